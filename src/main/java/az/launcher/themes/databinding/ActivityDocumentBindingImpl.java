/*
 * Binds the activity_document views to the main and document variables and routes clicks from two
 * containers to DocumentActivity. Three dirty bits drive executeBindings: 0x1L for main, 0x2L for
 * document and 0x4L for a full refresh. A full refresh attaches the click listeners and a text
 * watcher, and document text is pushed to tvDocument whenever 0x2L or 0x4L is set. Clicks reach
 * _internalCallbackOnClick through OnClickListener objects tagged with source ids 1 and 2, and
 * edits to tvDocument flow back into setDocument. Setters mark a bit, notify the property and
 * request a rebind, so views update later, not inside the setter.
 */
package az.launcher.themes.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import az.launcher.themes.BR;
import az.launcher.themes.R;
import az.launcher.themes.view.document.DocumentActivity;

public class ActivityDocumentBindingImpl extends ActivityDocumentBinding implements az.launcher.themes.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 7 are views with ids. Slots 1 to 3 (linerTextDocument, tvDocument,
        // linerColor) are not listed here but are still filled by mapBindings, and slot 0 is the
        // root.
        sViewsWithIds.put(R.id.actionbar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.linear_input_data, 6);
        sViewsWithIds.put(R.id.btn_color, 7);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    /**
     * Listener for linerColor; its source id 2 selects onColorDocumentClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Listener for linerTextDocument; its source id 1 selects onTextDocumentClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private InverseBindingListener tvDocumentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes the edited text back into the document variable
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tvDocument);
            // localize variables for thread safety
            // document
            java.lang.String document = mDocument;
            // Going through setDocument sets bit 0x2L and notifies BR.document, and the following
            // rebind passes the text to tvDocument again through setText.
            setDocument(callbackArg_0);
        }
    };

    public ActivityDocumentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root, three views without ids and four views with ids; the count must stay
        // above the largest index, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityDocumentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[4]
            , (android.support.v7.widget.AppCompatButton) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.support.v7.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.linerColor.setTag(null);
        this.linerTextDocument.setTag(null);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags on the bound views are cleared once mapBindings has located them.
        this.tvDocument.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new az.launcher.themes.generated.callback.OnClickListener(this, 2);
        // The int passed is the source id later handed to _internalCallbackOnClick; mCallback4
        // above uses 2.
        mCallback3 = new az.launcher.themes.generated.callback.OnClickListener(this, 1);
        // Called last so both listeners exist before the first executeBindings installs them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is the full-refresh bit; executeBindings also applies the document text
                // under it, since its text mask 0x6L includes 0x4L.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of the wrong type for either id throws ClassCastException; null is accepted for
        // both.
        if (BR.main == variableId) {
            setMain((DocumentActivity) variable);
        }
        else if (BR.document == variableId) {
            setDocument((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMain(@Nullable DocumentActivity Main) {
        this.mMain = Main;
        synchronized(this) {
            // executeBindings has no branch for 0x1L alone, so a new main takes effect at the next
            // click, which reads mMain at that moment.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.main);
        super.requestRebind();
    }

    @Override
    public void setDocument(@Nullable String Document) {
        this.mDocument = Document;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners on BR.document hear of the change before the rebind refreshes the views.
        notifyPropertyChanged(BR.document);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear happen under the lock, so bits that setters raise during a rebind
            // stay for the next pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // localize variables for thread safety
            // main
            DocumentActivity main = mMain;
            // document
            java.lang.String document = mDocument;

        // Runs only on a full refresh, after construction or invalidateAll; rebinds caused only by
        // setDocument or setMain skip installing the listeners again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.linerColor.setOnClickListener(mCallback4);
            this.linerTextDocument.setOnClickListener(mCallback3);
            // No before, on or after text callbacks are given; only the inverse listener reacts to
            // text changes.
            TextViewBindingAdapter.setTextWatcher(this.tvDocument, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvDocumentandroidTextAttrChanged);
        }
        // 0x6L is 0x2L | 0x4L, so text is applied after setDocument or a full refresh; for
        // example, dirtyFlags 0x1L from setMain alone gives 0x1 & 0x6 = 0 and leaves tvDocument
        // untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            // A null document is passed to the adapter as is.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDocument, document);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the OnClickListener built in the constructor; any other id matches
        // no case and does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // main != null
                boolean mainJavaLangObjectNull = false;
                // main
                DocumentActivity main = mMain;



                // mMain is read once into a local, so a concurrent setMain cannot null it between
                // the check and the call.
                mainJavaLangObjectNull = (main) != (null);
                if (mainJavaLangObjectNull) {


                    main.onColorDocumentClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // main != null
                boolean mainJavaLangObjectNull = false;
                // main
                DocumentActivity main = mMain;



                // Same null guard as case 2: without main, a tap on linerTextDocument is ignored.
                mainJavaLangObjectNull = (main) != (null);
                if (mainJavaLangObjectNull) {


                    main.onTextDocumentClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): main
        flag 1 (0x2L): document
        flag 2 (0x4L): null
    flag mapping end*/
}
