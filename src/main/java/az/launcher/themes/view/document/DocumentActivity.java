/*
 * Lets the user edit a lock text and pick its colour, both kept in the injected DataReference.
 * initializeInjector() fills mDataReference and hands the activity to the layout binding.
 * initViews() then shows the stored text and paints the colour button from the stored colour
 * string. onTextDocumentClick() and onColorDocumentClick() open dialogs whose confirmations write
 * the new value to DataReference and then refresh the binding or button, so screen and storage
 * stay in step.
 */
package az.launcher.themes.view.document;

import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import az.launcher.themes.R;
import az.launcher.themes.config.DataReference;
import az.launcher.themes.databinding.ActivityDocumentBinding;
import az.launcher.themes.view.base.BaseActivity;
import az.launcher.themes.view.base.BasePresenter;

import com.thebluealliance.spectrum.SpectrumDialog;

import javax.inject.Inject;

public class DocumentActivity extends BaseActivity<ActivityDocumentBinding> {

    @Inject
    DataReference mDataReference;

    private TextView mTvLock;
    private Button mBtnColor;

    @Override
    protected void initializeInjector() {
        DocumentComponent component = DaggerDocumentComponent
                .builder()
                .applicationComponent(getApp().getAppComponent())
                .build();

        component.inject(this);
        // Exposes this activity to the layout binding as its main variable.
        mBinding.setMain(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_document;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        mBinding.toolbar.setTitle("Document");
        setSupportActionBar(mBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mTvLock = mBinding.tvDocument;
        mBtnColor = mBinding.btnColor;

        // Needs mDataReference already injected, and the stored colour string must be one
        // Color.parseColor accepts, such as #RRGGBB or #AARRGGBB, or it throws
        // IllegalArgumentException.
        mBinding.setDocument(mDataReference.getTextLock());
        mBinding.btnColor.setBackgroundColor(Color.parseColor(mDataReference.getTextColor()));
    }

    @Override
    protected BasePresenter getPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow closes the screen, and the item is still passed on to the superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void onTextDocumentClick() {
        View v = LayoutInflater.from(DocumentActivity.this).inflate(R.layout.dialog_change_text_document, null, false);
        new AlertDialog.Builder(DocumentActivity.this)
                .setView(v)
                .setTitle("Input Text")
                .setNegativeButton(R.string.dialog_action_cancel,
                        (dialog, i) -> {
                            dialog.dismiss();
                        })
                .setPositiveButton(R.string.dialog_action_ok,
                        (dialog, i) -> {
                            // Blank input leaves both the binding and the stored text untouched;
                            // otherwise the text is shown first and then saved from the binding's
                            // value.
                            if (!TextUtils.isEmpty(((EditText) v.findViewById(R.id.ed_password)).getText().toString())) {
                                mBinding.setDocument(((EditText) v.findViewById(R.id.ed_password)).getText().toString());
                                mDataReference.putTextLock(mBinding.getDocument());
                            }

                        })
                .show();
    }

    public void onColorDocumentClick() {
        SpectrumDialog.Builder builder = new SpectrumDialog.Builder(DocumentActivity.this)
                .setColors(R.array.demo_colors)
                .setSelectedColor(Color.parseColor(mDataReference.getTextColor()))
                .setDismissOnColorSelected(true)
                .setOutlineWidth(2)
                .setOnColorSelectedListener((positiveResult, color) -> {
                    if (positiveResult) {
                        // The picked ARGB int becomes a hex string: opaque red 0xFFFF0000 gives
                        // #ffff0000, which parseColor reads back to paint the button.
                        mDataReference.putTextColor("#" + Integer.toHexString(color));
                        mBinding.btnColor.setBackgroundColor(Color.parseColor(mDataReference.getTextColor()));
                    }
                });

        SpectrumDialog dialog = builder.build();
        dialog.show(getSupportFragmentManager(), "dialog_demo_1");
    }
}
