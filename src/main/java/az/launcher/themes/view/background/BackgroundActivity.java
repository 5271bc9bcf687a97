/*
 * Shows the available backgrounds in a three-column grid. When one is picked, it saves that
 * background through the injected DataReference and closes the screen. Injection through the
 * background component fills mDataReference. The adapter receives this activity and hands it to
 * each item binding as its main object, next to the item's integer value.
 */
package az.launcher.themes.view.background;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import az.launcher.themes.R;
import az.launcher.themes.config.DataConfig;
import az.launcher.themes.config.DataReference;
import az.launcher.themes.databinding.ActivityBackgroundBinding;
import az.launcher.themes.view.base.BaseActivity;
import az.launcher.themes.view.base.BasePresenter;

import javax.inject.Inject;

public class BackgroundActivity extends BaseActivity<ActivityBackgroundBinding> {

    @Inject
    DataReference mDataReference;
    private BackgroundAdapter mAdapter;
    private RecyclerView mRecyclerView;

    @Override
    protected void initializeInjector() {
        DaggerBackgroundComponent.builder().applicationComponent(getApp().getAppComponent())
                .build()
                .inject(this);
    }


    @Override
    protected BasePresenter getPresenter() {
        // No presenter backs this screen, so the base class receives null here.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_background;
    }

    @Override
    protected void initViews() {
        mRecyclerView = mBinding.recyclerView;
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Declares that item changes never resize the list view itself, which lets the grid skip
        // relayout of the whole list.
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new BackgroundAdapter(this, DataConfig.getBackgroundAvailable(), this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {

    }

    public void onItemClick(int background) {
        // Stores the picked value first, then closes the picker.
        mDataReference.putBackground(background);
        finish();
    }
}
