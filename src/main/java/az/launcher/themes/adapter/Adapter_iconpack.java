/*
 * Lists icon packs in a RecyclerView and applies one when its row is tapped. Each row shows a
 * modelApp's label and icon. A tap shows the shared progress dialog. If READ_EXTERNAL_STORAGE is
 * granted, a background thread stores the pack name in AppSettings, sets the "reset" preference
 * and reloads apps through AppManager. When the pack supplies a background bitmap, the thread also
 * sets it as the wallpaper, then closes the dialog on the UI thread. Without the permission the
 * user gets a toast and a permission request made through HomeActivity.sHomeActivity.
 */
package az.launcher.themes.adapter;

import android.Manifest;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import az.launcher.themes.R;
import az.launcher.themes.config.AppSettings;
import az.launcher.themes.helper.SharedPref;
import az.launcher.themes.model.modelApp;
import az.launcher.themes.util.AppManager;
import az.launcher.themes.util.IconPackHelper;
import az.launcher.themes.util.Tool;
import az.launcher.themes.view.home.HomeActivity;

import com.garbevio.huy.baseads.utils.UtilTouch;

import java.io.IOException;
import java.util.ArrayList;

public class Adapter_iconpack extends RecyclerView.Adapter<Adapter_iconpack.ViewHolder> {
    ArrayList<modelApp> appArrayList;
    Context context;

    /**
     * Created once in the constructor from context and reused by the tap handler of every row.
     */
    ProgressDialog progressDialog;

    public Adapter_iconpack(ArrayList<modelApp> appArrayList, Context context) {
        this.appArrayList = appArrayList;
        this.context = context;
        progressDialog = new ProgressDialog(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_iconpack, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list passed to the constructor, with no copy made
        // here.
        return appArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        final View view = viewHolder.itemView;

        viewHolder.tvlabel.setText(appArrayList.get(position).getLabel());
        viewHolder.Img.setImageDrawable(appArrayList.get(position).getIcon());

        // The listener is set on the whole row view at each bind. It captures the final position
        // bound at that moment, and the tap uses it to pick the pack.
        UtilTouch.getInstance().setOnCustomTouchViewScaleNotOther(view, new UtilTouch.OnCustomClickListener() {
            @Override
            public void OnCustomClick(View view, MotionEvent motionEvent) {
                // If an earlier tap's dialog is still up, it is closed first and then shown again
                // with the message.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog.setMessage("Waitting...");
                progressDialog.show();
                // The dialog is shown before this check. The branch that only asks for the
                // permission closes it again, and the work closes it when it is done.
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // Reloading apps and WallpaperManager.setBitmap both do slow work, so they run
                    // off the UI thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            AppSettings.get().setIconPack(appArrayList.get(position).packageName);
                            new SharedPref(context).setSharedPref("reset", "true");
                            AppManager.getInstance(context).getAllApps();

                            WallpaperManager myWallpaperManager
                                    = WallpaperManager.getInstance(context);

                            Bitmap myBitmap;
                            // Returns null when the pack has no such background, and in that case
                            // the wallpaper is left as it is.
                            myBitmap = IconPackHelper.background(context, appArrayList.get(position).packageName, "ComponentInfo{background}");

                            if (myBitmap != null) {
                                try {
                                    myWallpaperManager.setBitmap(myBitmap);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } finally {
                                    AppSettings.get().setIconPack(appArrayList.get(position).packageName);
                                    new SharedPref(context).setSharedPref("reset", "true");
                                    AppManager.getInstance(context).getAllApps();
                                }
                            }
                            // The dialog must be touched on the UI thread, so the dismiss call is
                            // queued through the row view's post.
                            view.post(() -> progressDialog.dismiss());
                        }
                    }).start();

                } else {
                    progressDialog.dismiss();
                    Tool.toast(context, context.getString(R.string.dialog__icon_pack_info_toast));
                    try {
                        // The request goes through the static HomeActivity reference, not through
                        // context. Any exception it throws is caught and ignored, which leaves
                        // only the toast.
                        ActivityCompat.requestPermissions(HomeActivity.sHomeActivity
                                , new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                1638);
                    } catch (Exception e) {
                    }
                }


            }
        });

    }


    /**
     * Caches the label and icon views of item_iconpack so each bind skips findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvlabel;
        ImageView Img;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvlabel = itemView.findViewById(R.id.tvLabel);
            Img = itemView.findViewById(R.id.img);
        }
    }

}
