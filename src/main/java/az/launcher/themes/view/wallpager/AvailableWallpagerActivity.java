/*
 * Builds on BaseActivity: initViews fills a three-column grid with the bundled wallpaper ids, and
 * initData loads a banner ad. Each row's binding receives its wallpaper id and this activity;
 * onItemClick sets a given id as the system wallpaper, then closes the screen.
 */
package az.launcher.themes.view.wallpager;

import android.app.WallpaperManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import az.launcher.themes.R;
import az.launcher.themes.config.DataConfig;
import az.launcher.themes.databinding.ActivityAvailableWallpagerBinding;
import az.launcher.themes.databinding.ItemAvailableWallpagerBinding;
import az.launcher.themes.view.base.BaseActivity;
import az.launcher.themes.view.base.BasePresenter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.io.IOException;
import java.util.List;

/**
 * The bundled wallpapers in a grid; a tapped one becomes the system wallpaper and the screen
 * closes.
 */
public class AvailableWallpagerActivity extends BaseActivity<ActivityAvailableWallpagerBinding> {

    @Override
    protected void initializeInjector() {

    }

    @Override
    protected BasePresenter getPresenter() {
        // With no presenter, BaseActivity skips its subscribe, unsubscribe and onDestroy calls.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_available_wallpager;
    }

    @Override
    protected void initViews() {
        // initViews runs before initData, so the grid is filled before the ad request starts.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mBinding.recyclerView.setAdapter(new WallpagerAvailableAdapter(DataConfig.getWallpagersAvailable()));
    }

    @Override
    protected void initData() {
        // The ad unit id is set before loadAd, as the ads library requires.
        mBinding.adView.setAdUnitId(getString(R.string.AD_G_BANNER));
        mBinding.adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // isLoaded is a variable of the binding; it becomes true only once an ad has
                // arrived.
                mBinding.setIsLoaded(true);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                mBinding.setIsLoaded(false);
                // On failure the banner is also removed from the layout, so it leaves no empty
                // space.
                mBinding.adView.setVisibility(View.GONE);
            }
        });
        mBinding.adView.loadAd(new AdRequest.Builder().build());
    }

    public void onItemClick(Integer wallpager) {
        try {
            // setResource takes a resource id, so the list holds resource ids; a failure is only
            // printed and the screen closes anyway.
            WallpaperManager.getInstance(this).setResource(wallpager);
        } catch (IOException e) {
            e.printStackTrace();
        }
        finish();
    }

    class WallpagerAvailableAdapter extends RecyclerView.Adapter<WallpagerAvailableAdapter.ViewHolder> {

        /**
         * The list from DataConfig is held as given; adapter positions index straight into it.
         */
        private final List<Integer> mWallpagers;

        WallpagerAvailableAdapter(List<Integer> wallpagers) {
            mWallpagers = wallpagers;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(ItemAvailableWallpagerBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.mBinding.setItem(mWallpagers.get(position));
            holder.mBinding.setMain(AvailableWallpagerActivity.this);
        }

        @Override
        public int getItemCount() {
            return mWallpagers.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final ItemAvailableWallpagerBinding mBinding;

            ViewHolder(ItemAvailableWallpagerBinding binding) {
                super(binding.getRoot());
                mBinding = binding;
            }
        }
    }
}
