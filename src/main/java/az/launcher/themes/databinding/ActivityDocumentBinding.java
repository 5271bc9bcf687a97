/*
 * Typed access to the activity_document layout: an AppBarLayout with its Toolbar, a colour button,
 * two LinearLayouts, a RelativeLayout and the tvDocument text view. It also holds two bindable
 * variables, main and document, and leaves their setters to the subclass. main is a
 * DocumentActivity that receives clicks, and document is the text shown in tvDocument. The static
 * inflate and bind overloads go through DataBindingUtil or ViewDataBinding.bind with the
 * activity_document id and cast the result to this type. They use the default component when none
 * is passed.
 */
package az.launcher.themes.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import az.launcher.themes.R;
import az.launcher.themes.view.document.DocumentActivity;

public abstract class ActivityDocumentBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout actionbar;
    @NonNull
    public final AppCompatButton btnColor;
    @NonNull
    public final LinearLayout linearInputData;
    @NonNull
    public final RelativeLayout linerColor;
    @NonNull
    public final LinearLayout linerTextDocument;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvDocument;
    /**
     * Target of the click callbacks; while it is null, the subclass skips the call, so clicks do
     * nothing.
     */
    @Bindable
    protected DocumentActivity mMain;
    /**
     * The subclass also writes edits from tvDocument back into this field through setDocument, so
     * its value can change without a caller setting it.
     */
    @Bindable
    protected String mDocument;

    /**
     * The seven views arrive in the order the subclass pulls them from its bindings array; a
     * swapped pair of same-typed arguments would compile but store the wrong view.
     */
    protected ActivityDocumentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AppBarLayout actionbar, AppCompatButton btnColor, LinearLayout linearInputData, RelativeLayout linerColor, LinearLayout linerTextDocument, Toolbar toolbar, TextView tvDocument) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionbar = actionbar;
        this.btnColor = btnColor;
        this.linearInputData = linearInputData;
        this.linerColor = linerColor;
        this.linerTextDocument = linerTextDocument;
        this.toolbar = toolbar;
        this.tvDocument = tvDocument;
    }

    /**
     * The implementation sets dirty bit 0x1L, notifies BR.main and requests a rebind.
     */
    public abstract void setMain(@Nullable DocumentActivity Main);

    @Nullable
    public DocumentActivity getMain() {
        return mMain;
    }

    /**
     * The implementation sets dirty bit 0x2L, notifies BR.document and requests a rebind, so
     * tvDocument shows the new text.
     */
    public abstract void setDocument(@Nullable String Document);

    @Nullable
    public String getDocument() {
        return mDocument;
    }

    @NonNull
    public static ActivityDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the new views are added to root; the cast requires that the
        // layout id maps to this binding class.
        return (ActivityDocumentBinding) DataBindingUtil.inflate(inflater, R.layout.activity_document, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Builds a detached hierarchy; the caller must attach getRoot() itself, for example via
        // setContentView.
        return (ActivityDocumentBinding) DataBindingUtil.inflate(inflater,
                R.layout.activity_document, null, false, bindingComponent);
    }

    public static ActivityDocumentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDocumentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated activity_document, or the cast fails.
        return (ActivityDocumentBinding) bind(bindingComponent, view, R.layout.activity_document);
    }
}
