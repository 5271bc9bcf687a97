/*
 * Adapts a list of integer background values to rows in a RecyclerView, with one data binding per
 * row. Each row's binding receives its integer as the item and the owning BackgroundActivity as
 * the main object. addItems appends to the list and announces only the new range, so existing rows
 * are not rebound.
 */
package az.launcher.themes.view.background;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import az.launcher.themes.databinding.ItemBackgroundBinding;

import java.util.List;

public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.BackgroundViewHolder> {

    /**
     * The list passed to the constructor is kept as is, so addItems grows that same list.
     */
    private List<Integer> mWallpagers;
    private Context mContext;
    private BackgroundActivity mActivity;

    public BackgroundAdapter(Context context, List<Integer> wallpagers, BackgroundActivity activity) {
        mWallpagers = wallpagers;
        mContext = context;
        mActivity = activity;
    }

    public void addItems(List<Integer> mWallpapersList) {
        int prevSize = mWallpagers.size();
        mWallpagers.addAll(mWallpapersList);
        // Example: with 9 items and 3 added, positions 9 through 11 are reported as inserted.
        notifyItemRangeInserted(prevSize, mWallpapersList.size());
    }

    @Override
    public BackgroundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ItemBackgroundBinding binding = ItemBackgroundBinding.inflate(layoutInflater, parent, false);
        return new BackgroundViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BackgroundViewHolder holder, int position) {
        ItemBackgroundBinding binding = holder.getBinding();
        // Both variables are set on every bind because a recycled holder still carries the
        // previous row's values.
        binding.setItem(mWallpagers.get(position));
        binding.setMain(mActivity);
    }

    @Override
    public int getItemCount() {
        return mWallpagers.size();
    }

    class BackgroundViewHolder extends RecyclerView.ViewHolder {

        private ItemBackgroundBinding mBinding;

        public BackgroundViewHolder(ItemBackgroundBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public ItemBackgroundBinding getBinding() {
            return mBinding;
        }
    }
}
