/*
 * Shows the recent-apps list in rows, each with an icon, a label in the given text color and a
 * check button whose look mirrors the entry's choose flag. Tapping a row flips that flag on the
 * shared AppRecents object and repaints the button, so the caller can read the selection back from
 * the same list it passed in.
 */
package az.launcher.themes.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import az.launcher.themes.R;
import az.launcher.themes.model.AppRecents;
import az.launcher.themes.vo.Item;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.garbevio.huy.baseads.utils.UtilTouch;

import java.util.ArrayList;

public class RecentAdapter extends RecyclerView.Adapter<RecentAdapter.ViewHolder> {

    ArrayList<AppRecents> appRecents;
    Context context;
    int color;
    /**
     * Passed straight to setVisibility on each check button, so it takes View.VISIBLE, INVISIBLE
     * or GONE.
     */
    int isEnable;
    boolean check = true;

    Item item;

    public RecentAdapter(ArrayList<AppRecents> appRecents, Context context, int color, int isEnable) {
        this.color = color;
        this.appRecents = appRecents;
        this.context = context;
        this.isEnable = isEnable;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_rows_linear, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        AppRecents appRecent = appRecents.get(i);
        // A non-null icon URL marks an ad entry: its icon loads through Glide and the ad tag is
        // shown. Other entries use their stored drawable, after any load still pending on a
        // recycled view is cancelled.
        if (appRecent.getUrlicon() != null) {
            Glide.with(context)
                    .asDrawable()
                    .load(appRecent.getUrlicon())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(viewHolder.imageView);
            viewHolder.tvAd.setVisibility(View.VISIBLE);
        } else {
            Glide.with(context).clear(viewHolder.imageView);
            viewHolder.imageView.setImageDrawable(appRecent.getIcon());
            viewHolder.tvAd.setVisibility(View.INVISIBLE);
        }
        viewHolder.tvLabel.setText(appRecent.getLabel());
        viewHolder.tvLabel.setTextColor(color);
        viewHolder.btnCheck.setVisibility(isEnable);
        // The background is set on every bind so a recycled row never keeps another entry's check
        // state.
        if (appRecent.isChoose()) {
            viewHolder.btnCheck.setBackgroundResource(R.drawable.button_check);

        } else {
            viewHolder.btnCheck.setBackgroundResource(R.drawable.button_uncheck);

        }
        // Toggles the bound entry's flag and updates this row's button at once, without a notify
        // call; a fresh listener replaces the old one on each bind.
        UtilTouch.getInstance().setOnCustomTouchViewScaleNotOther(viewHolder.itemView, new UtilTouch.OnCustomClickListener() {
            @Override
            public void OnCustomClick(View v, MotionEvent event) {
                if (appRecent.isChoose()) {
                    appRecent.setChoose(false);
                    viewHolder.btnCheck.setBackgroundResource(R.drawable.button_uncheck);

                } else {
                    appRecent.setChoose(true);
                    viewHolder.btnCheck.setBackgroundResource(R.drawable.button_check);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return appRecents.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        TextView tvLabel, tvAd;
        Button btnCheck;

        public ViewHolder(View itemView) {
            super(itemView);
            btnCheck = itemView.findViewById(R.id.button_check);
            imageView = itemView.findViewById(R.id.img);
            tvLabel = itemView.findViewById(R.id.tvLabel);
            tvAd = itemView.findViewById(R.id.tvAd);
        }
    }
}
