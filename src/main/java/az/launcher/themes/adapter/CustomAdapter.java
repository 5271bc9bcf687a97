/*
 * Feeds a sectioned app grid in a RecyclerView laid out by SuperSLim's GridSLM. Each list entry is
 * either a header row or an app cell, and getItemViewType, onCreateViewHolder and onBindViewHolder
 * all branch on the entry's isHeader flag. Binding sets GridSLM layout params for four columns and
 * the entry's section start. A tap on an app cell takes one of three paths: ad entries open a
 * store page, the shortcut entry plays a wave animation and then runs boost(), and any other app
 * is recorded in the shared Constants.ListRecent list before its activity starts. boost() works on
 * the static HomeActivity.sHomeActivity, so that field must be set when it runs.
 */
package az.launcher.themes.adapter;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import az.launcher.themes.R;
import az.launcher.themes.helper.Constants;
import az.launcher.themes.helper.SharedPref;
import az.launcher.themes.model.AppRecents;
import az.launcher.themes.model.modelApp;
import az.launcher.themes.util.AppManager;
import az.launcher.themes.util.CacheUtil;
import az.launcher.themes.view.home.HomeActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.florent37.viewanimator.ViewAnimator;
import com.jaredrummler.android.processes.AndroidProcesses;
import com.jaredrummler.android.processes.models.AndroidAppProcess;
import com.garbevio.huy.baseads.utils.UtilTouch;
import com.race604.drawable.wave.WaveDrawable;
import com.tonicartos.superslim.GridSLM;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.ViewHolder> {

    Context context;
    /**
     * When true, non-overlay headers get full width and automatic header margins are turned off in
     * onBindViewHolder.
     */
    private boolean mMarginsFixed = true;
    /**
     * Copied unchanged into each header's GridSLM headerDisplay field.
     */
    private int mHeaderDisplay = 18;


    ArrayList<modelApp> apps;
    SharedPref mysp;
    ArrayList<AppRecents> appRecents;
    ArrayList<modelApp> OldApps;

    /**
     * Keeps a reference to the caller's list, not a copy, so the caller's later changes show up
     * after a notify call.
     */
    public CustomAdapter(ArrayList<modelApp> apps, Context context) {
        this.apps = apps;
        this.context = context;
        mysp = new SharedPref(context);
        appRecents = new ArrayList<>();
        OldApps = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view;
        // Header entries get the header layout and all others get the grid cell layout; both use
        // the same ViewHolder class.
        if (viewType == VIEW_TYPE_HEADER) {
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.header_item, viewGroup, false);
        } else {
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_rows_grid, viewGroup, false);
        }
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final modelApp item;
        boolean isAd;
        item = apps.get(i);
        final AppManager.App app;
        final View child = viewHolder.itemView;
        // Builds GridSLM params from the row's current params so both branches can edit them
        // before they are set back on the view at the end.
        final GridSLM.LayoutParams lp = GridSLM.LayoutParams.from(child.getLayoutParams());

        if (item.isHeader) {
            // A header text containing '#' is drawn as the recent icon with no text; any other
            // header shows its text as is.
            if (apps.get(i).text.contains("#")) {
                viewHolder.header.setText("");
                viewHolder.header.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_recent_white_24dp), null, null, null);

            } else {
                viewHolder.header.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                viewHolder.header.setText(apps.get(i).text);
            }
            // mHeaderDisplay is passed through as-is. Inline headers span the full width, and so
            // do non-overlay headers while margins are fixed.
            lp.headerDisplay = mHeaderDisplay;
            if (lp.isHeaderInline() || (mMarginsFixed && !lp.isHeaderOverlay())) {
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            // Header margins are automatic unless margins are fixed.
            lp.headerEndMarginIsAuto = !mMarginsFixed;
            lp.headerStartMarginIsAuto = !mMarginsFixed;
        } else {
            // Set item views based on your views and data model
            app = apps.get(i).app;
            // Ad entries are recognised only by "appdown" inside className; the click handler
            // below repeats the same test.
            isAd = app.className.contains("appdown");
            if (isAd) {
                // Ad entries carry the icon URL after the comma in className
                String[] strs = app.className.split(",");
                // Loads the URL at 300 by 300 with all disk caching on; strs[1] requires at least
                // one comma in className.
                Glide.with(context)
                        .asDrawable()
                        .load(strs[1])
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).override(300, 300))
                        .into(viewHolder.img);
                viewHolder.tvAD.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvAD.setVisibility(View.INVISIBLE);
                // An ad icon still loading into a recycled row is cancelled first.
                Glide.with(context).clear(viewHolder.img);
                viewHolder.img.setImageDrawable(apps.get(i).icon);
            }
            // For a label such as "x#Name" the cell shows "Name", the part after the first '#' and
            // before any second one.
            if (app.label.contains("#")) {
                viewHolder.tvLabel.setText(app.label.split("#")[1]);
            } else
                viewHolder.tvLabel.setText(app.label);
            View.OnClickListener onclick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (app.className.contains("appdown")) {
                        showAppInPlayStore(context, app.packageName);
                    } else {
                        // The shortcut entry swaps its icon for a wave drawable: a 2000 ms rise
                        // and a 2000 ms fall, then after 4000 ms a single 10000 ms pass, and 10000
                        // ms after that boost() runs, 14 seconds after the tap in all.
                        if (app.className.contains("az.launcher.themes.view.home.ShortCutActivity")) {
                            final WaveDrawable waveDrawable = new WaveDrawable(context, R.drawable.booster);
                            viewHolder.img.setImageDrawable(waveDrawable);
                            final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
                            animator.setRepeatMode(ValueAnimator.REVERSE);
                            animator.setRepeatCount(1);
                            animator.setDuration(2000);
                            animator.setInterpolator(new AccelerateDecelerateInterpolator());
                            waveDrawable.setIndeterminateAnimator(animator);
                            waveDrawable.setWaveAmplitude(40);

                            // Set the wave to be indeterminate
                            waveDrawable.setIndeterminate(true);
                            // The Handler binds to the thread running the click, the main thread,
                            // so boost() builds and shows its dialog there.
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
                                    animator.setRepeatCount(0);
                                    animator.setDuration(10000);
                                    animator.setInterpolator(new AccelerateDecelerateInterpolator());
                                    waveDrawable.setIndeterminateAnimator(animator);
                                    // Set the wave to be indeterminate
                                    waveDrawable.setIndeterminate(true);
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            boost();
                                        }
                                    }, 10000);
                                }
                            }, 4000);
                        } else {
                            // Records the app in the recent list and then starts it.
                            AddAppRecent(app);
                        }
                    }
                }
            };

            // The click goes through UtilTouch's custom touch callback on the whole row rather
            // than a plain click listener on the image.
            UtilTouch.getInstance().setOnCustomTouchViewScaleNotOther(child, new UtilTouch.OnCustomClickListener() {
                @Override
                public void OnCustomClick(View v, MotionEvent event) {
                    onclick.onClick(v);
                }
            });
        }

        // Applies to headers and cells alike: GridSLM with four columns, and sectionFirstPosition
        // ties each row to its section's header.
        lp.setSlm(GridSLM.ID);
        lp.setNumColumns(4);
        lp.setFirstPosition(item.sectionFirstPosition);

        // The params must be set back on the view for the changes above to take effect.
        child.setLayoutParams(lp);


    }

    @Override
    public int getItemViewType(int position) {
        return apps.get(position).isHeader ? VIEW_TYPE_HEADER : VIEW_TYPE_CONTENT;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView header, tvLabel, tvAD;
        ImageView img;

        public ViewHolder(View v) {
            super(v);
            img = v.findViewById(R.id.img);
            header = v.findViewById(R.id.text);
            tvLabel = v.findViewById(R.id.tvLabel);
            tvAD = v.findViewById(R.id.tvAd);
        }
    }

    /**
     * Tries the market: URI first and falls back to the web store page when no app handles it;
     * FLAG_ACTIVITY_NEW_TASK lets both starts work from a non-Activity context.
     */
    public void showAppInPlayStore(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(
                    new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)).
                            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }

    }

    /**
     * Kills the background processes of each running app whose package resolves, then shows an
     * untitled, undimmed dialog near the top-left corner with a memory figure. Processes whose
     * package lookup fails are logged and skipped.
     */
    private static void boost() {
        final List<AndroidAppProcess> processes = AndroidProcesses.getRunningAppProcesses();
        PackageInfo packageInfo = null;
        for (AndroidAppProcess process : processes) {
            try {
                packageInfo = process.getPackageInfo(HomeActivity.sHomeActivity, 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                continue;
            }
            CacheUtil.killBackgroundProcesses(packageInfo.applicationInfo.packageName, HomeActivity.sHomeActivity);
        }

        // The figure is random: nextInt(331) gives 0 to 330, so the text reads between 250 and 580
        // MB, for example 250 + 97 = 347.
        int expandedMemory = 250 + new Random().nextInt(331);
        AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.sHomeActivity);
        builder.setCancelable(true);
        final View view = HomeActivity.sHomeActivity.getLayoutInflater().inflate(R.layout.dialog_done_boost, null);
        RelativeLayout layout = view.findViewById(R.id.layout);
        TextView tvMemory = view.findViewById(R.id.tvAlert);
        tvMemory.setText("Expanded memory " + String.valueOf(expandedMemory) + " MB");

        // Slides the layout 50 px right and down by its current height over 500 ms, keeping the
        // end position.
        TranslateAnimation animation = new TranslateAnimation(0, 50, 0, layout.getHeight());
        animation.setDuration(500);
        animation.setFillAfter(true);
        layout.startAnimation(animation);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        // requestWindowFeature has to run before the dialog is shown, so it sits between create()
        // and show().
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams wmlp = alertDialog.getWindow().getAttributes();
        // With TOP|LEFT gravity, x and y act as 70 px offsets from the top-left corner.
        wmlp.gravity = Gravity.TOP | Gravity.LEFT;
        wmlp.x = 70;   //x position
        wmlp.y = 70;   //y position
        alertDialog.show();
        // The pulse starts after show() so it animates the view once it is on screen.
        ViewAnimator.animate(view).pulse().start();
    }

    private static final int VIEW_TYPE_HEADER = 1;
    private static final int VIEW_TYPE_CONTENT = 0;

    /**
     * The list lives in Constants, so it is shared beyond this adapter. A package already in it is
     * opened with no change; a new one is appended, after the oldest entry at index 0 is dropped
     * when there are more than five, so adding at size 6 removes one and adds one, keeping six.
     */
    private void AddAppRecent(AppManager.App app) {
        if (Constants.ListRecent.size() != 0) {
            String packageName = app.packageName;
            boolean isCheck = false;
            for (int j = 0; j < Constants.ListRecent.size(); j++) {
                if (Constants.ListRecent.get(j).packageName.equals(packageName)) {
                    isCheck = true;
                    break;
                }
            }
            if (!isCheck) {
                if (Constants.ListRecent.size() > 5)
                    Constants.ListRecent.remove(0);
                Constants.ListRecent.add(new AppRecents(app.label, app.packageName, app.className, app.icon, false));
                openApp(app.packageName, app.className);
            } else {
                openApp(app.packageName, app.className);
            }
        } else {
            // An empty list skips the duplicate scan and just appends.
            Constants.ListRecent.add(new AppRecents(app.label, app.packageName, app.className, app.icon, false));
            openApp(app.packageName, app.className);
        }
    }

    /**
     * Starts the exact component named by package and class, with no flags, on the adapter's
     * context.
     */
    public void openApp(String packagename, String classname) {
        Intent i = new Intent();
        i.setComponent(new ComponentName(packagename, classname));
        context.startActivity(i);
    }

    /**
     * Returns null and non-bitmap drawables unchanged; a BitmapDrawable is scaled to exactly x by
     * y pixels, ignoring aspect ratio and without filtering, and wrapped in a new drawable.
     */
    public Drawable scaleImage(Drawable image, int x, int y) {
        //scale image bitmap
        if ((image == null) || !(image instanceof BitmapDrawable)) {
            return image;
        }

        Bitmap b = ((BitmapDrawable) image).getBitmap();

        Bitmap bitmapResized = Bitmap.createScaledBitmap(b, x, y, false);

        image = new BitmapDrawable(context.getResources(), bitmapResized);

        return image;

    }
}
