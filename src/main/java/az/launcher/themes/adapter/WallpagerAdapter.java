/*
 * Shows wallpaper images from a list of image URLs, loaded with Glide and center-cropped. Tapping
 * an image opens the review screen with that URL in the "linkImage" extra. The payload-aware bind
 * defers to the default, which calls the two-argument bind, so partial updates rebind the whole
 * row.
 */
package az.launcher.themes.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import az.launcher.themes.R;
import az.launcher.themes.view.wallpager.tab.activity_review_wallpager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class WallpagerAdapter extends RecyclerView.Adapter<WallpagerAdapter.ViewHolder> {
    public ArrayList<String> datas = null;

    Context context;

    public WallpagerAdapter(ArrayList<String> list,Context context) {
        datas = list;
        this.context=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallpager, parent, false);
        return new ViewHolder(view);
    }



    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Center-crop fills the whole cell and trims whatever overflows it.
        RequestOptions options = new RequestOptions()
                .centerCrop()
              ;
        Glide.with(context).load(datas.get(position)).apply(options)
                .into(holder.imgMain).getSize((width, height) -> {
            if(!holder.imgMain.isShown()){
                holder.imgMain.setVisibility(View.VISIBLE);
            }
        });
        // The listener is replaced on each bind, so a recycled view opens the URL of its current
        // position.
        holder.imgMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, activity_review_wallpager.class);
                intent.putExtra("linkImage",datas.get(position));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgMain;
        public ViewHolder(View view) {
            super(view);
            imgMain = view.findViewById(R.id.imgMain);
        }
    }

}
