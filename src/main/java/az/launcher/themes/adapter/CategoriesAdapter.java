package az.launcher.themes.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import az.launcher.themes.R;
import az.launcher.themes.model.Categories;
import az.launcher.themes.view.home.HomeActivity;

import com.garbevio.huy.baseads.Banner;
import com.squareup.picasso.Picasso;
import com.yayandroid.parallaxrecyclerview.ParallaxViewHolder;

import java.util.ArrayList;

/**
 * Shows category cards with a parallax background. The slot at position 2 holds a banner instead
 * of a category.
 */
public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    ArrayList<Categories> categoriesArrayList;

    public CategoriesAdapter(Context context, ArrayList<Categories> categoriesArrayList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.categoriesArrayList = categoriesArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_categories, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Because of this branch, the list entry at index 2 is never displayed, although
        // getItemCount still counts it. A recycled holder may hold a banner, so the frame is
        // emptied first.
        viewHolder.fr.removeAllViews();
        if (position != 2) {
            Categories categories = categoriesArrayList.get(position);
            Picasso
                    .with(context)
                    .load(categories.getUrlImage())
                    .into(viewHolder.getBackgroundImage());

            viewHolder.getTextView().setText(categories.getType());
            // The like count is optional. When it is null, the like text is emptied.
            if (categories.getLike() != null) {
                viewHolder.tvlike.setText(categories.getLike() + " like");
            } else {
                viewHolder.tvlike.setText("");
            }
            viewHolder.getBackgroundImage().reuse();
        } else {
            // The banner is built on the home activity, not on the adapter context. Without that
            // activity the frame stays empty. A recycled holder's category is cleared first.
            Picasso.with(context).cancelRequest(viewHolder.getBackgroundImage());
            viewHolder.getBackgroundImage().setImageDrawable(null);
            viewHolder.getTextView().setText("");
            viewHolder.tvlike.setText("");
            if(HomeActivity.sHomeActivity != null) {
                Banner banner = new Banner(HomeActivity.sHomeActivity);
                banner.showAd(3,0,context.getString(R.string.AD_G_BANNER),context.getString(R.string.AD_F_BANNER));
                viewHolder.fr.addView(banner);
            }
        }
    }

    @Override
    public int getItemCount() {
        return categoriesArrayList.size();
    }

    public static class ViewHolder extends ParallaxViewHolder {

        TextView tvlike;
        FrameLayout fr;
        private final TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            tvlike = itemView.findViewById(R.id.like);
            textView = itemView.findViewById(R.id.label);
            fr = itemView.findViewById(R.id.frame);
        }

        public TextView getTextView() {
            return textView;
        }

        @Override
        public int getParallaxImageId() {
            return R.id.backgroundImage;
        }
    }
}
