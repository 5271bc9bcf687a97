/*
 * Binds each theme entry to a row showing its main bitmap and download text; it has no click
 * handling and holds the caller's list by reference, reporting that list's size as the item count.
 */
package az.launcher.themes.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import az.launcher.themes.R;
import az.launcher.themes.model.ThemeModel;

import java.util.ArrayList;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ViewHolder> {
    ArrayList<ThemeModel> themeArrays;
    Context context;

    public ThemeAdapter(ArrayList<ThemeModel> themeArrays, Context context) {
        this.themeArrays = themeArrays;
        this.context = context;
    }

    @NonNull
    @Override
    public ThemeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_theme, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return themeArrays.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ThemeAdapter.ViewHolder viewHolder, int i) {
        // Both values are read from the entry on every bind, so a recycled row shows only the
        // current entry; a null bitmap leaves the image empty.
        viewHolder.textDownload.setText(themeArrays.get(i).getText_download());
        viewHolder.Img.setImageBitmap(themeArrays.get(i).getImgMain());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView Img;
        TextView textDownload;

        public ViewHolder(View itemView) {
            super(itemView);
            textDownload = itemView.findViewById(R.id.textDownload);
            Img = itemView.findViewById(R.id.imgMain);
        }
    }
}
