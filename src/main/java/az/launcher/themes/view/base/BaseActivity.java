/*
 * Ties an optional presenter to the screen's lifecycle: it is subscribed on each resume,
 * unsubscribed on each pause, and told onDestroy before the activity itself is destroyed.
 */
package az.launcher.themes.view.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;

import az.launcher.themes.LauncherApplication;

import com.garbevio.huy.baseads.base.BaseActivityCompat;

/**
 * Sets the data-bound layout of getLayoutId() as content, then runs initializeInjector, initViews
 * and initData in that order. A screen without a presenter returns null from getPresenter.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends BaseActivityCompat implements BaseView {

    protected B mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mBinding is assigned before any hook runs, so initViews and initData can read it.
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        initializeInjector();
        initViews();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getPresenter is called anew at each use and checked for null each time; it should give
        // the same presenter on every call, so that subscribe and unsubscribe reach one object.
        if (getPresenter() != null) {
            getPresenter().subscribe();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getPresenter() != null) {
            getPresenter().unsubscribe();
        }
    }

    @Override
    protected void onDestroy() {
        if (getPresenter() != null) {
            getPresenter().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public LauncherApplication getApp() {
        return (LauncherApplication) getApplication();
    }

    protected abstract void initializeInjector();

    protected abstract BasePresenter getPresenter();

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();
}
