/*
 * Builds the desktop view for a launcher Item according to its type, in getItemView. App icons,
 * groups, shortcuts and actions go through AppItemView.Builder, while the DONGHO, WIDGET and ADS
 * slots are inflated from layouts by addLayout. Every non-null view is tagged with its Item, and
 * draggable views hand the item and view to the DesktopCallBack after a drag. The DONGHO view
 * shares the static tvStatus and tvPin fields with the battery receiver, which writes into
 * whichever views were stored last. The launcher's own ShortCutActivity tile plays a wave
 * animation and then calls boost, while scaleWidget and updateWidgetOption clamp a widget's span
 * to the current page, move its cells and send the new size to the widget manager.
 */
package az.launcher.themes.viewutil;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import az.launcher.themes.R;
import az.launcher.themes.config.AppSettings;
import az.launcher.themes.util.AppManager;
import az.launcher.themes.util.AppUtils;
import az.launcher.themes.util.CacheUtil;
import az.launcher.themes.util.DragAction;
import az.launcher.themes.util.IconPackHelper;
import az.launcher.themes.view.home.HomeActivity;
import az.launcher.themes.vo.Item;
import az.launcher.themes.widget.AppItemView;
import az.launcher.themes.widget.CellContainer;

import com.github.florent37.viewanimator.ViewAnimator;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.jaredrummler.android.processes.AndroidProcesses;
import com.jaredrummler.android.processes.models.AndroidAppProcess;
import com.garbevio.huy.baseads.asyntask.IDoBackGround;
import com.garbevio.huy.baseads.utils.UtilWork;
import com.race604.drawable.wave.WaveDrawable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemViewFactory {


    /**
     * Bit flags for getItemView, where only NO_LABEL is tested: flags 2 or 3 hide the label, and
     * flags 0 or 1 show it.
     */
    public static final int NO_FLAGS = 0x000000001;//01
    public static final int NO_LABEL = 0x000000002;//10

    @SuppressWarnings("deprecation")
    public static View getItemView(Context context, final DesktopCallBack callBack, final Item item, int flags) {

        // One-element holder for the view being built; it stays null when a case produces nothing,
        // and then null is returned without a tag.
        final View[] v = {null};
        // Items without a type cannot be dispatched to a case, so no view is made.
        if (item.type == null) {
            return null;
        }

        switch (item.type) {
            case APP:
                final AppManager.App app = AppManager.getInstance(context).findApp(item);
                // An app item whose app AppManager no longer finds yields null.
                if (app == null) {
                    break;
                }
                // The launcher's own entries are handled apart: the ShortCutActivity entry becomes
                // the animated boost tile, and any other matching entry is built like an app but
                // dragged as a SHORTCUT.
                if (app.packageName.contains("az.launcher")) {
                    if (app.className.contains("az.launcher.themes.view.home.ShortCutActivity")) {

                        View view = LayoutInflater.from(context).inflate(R.layout.item_boost, null);
                        final ImageView imageView = view.findViewById(R.id.img);
                        TextView tvLabel = view.findViewById(R.id.tvLabel);
                        Drawable d;
                        final WaveDrawable drawable;
                        // The wave drawable comes from the active icon pack when one is set and
                        // has an entry for this component, otherwise from the bundled booster
                        // image; it only replaces the app's own icon once the tile is clicked.
                        if (AppSettings.get().getIconPack().equals("")) {
                            drawable = new WaveDrawable(context, R.drawable.booster);
                        } else {
                            d = IconPackHelper.getIcon(context, AppSettings.get().getIconPack(),
                                    "ComponentInfo{az.launcher.themes/az.launcher.themes.view.home.ShortCutActivity}");
                            if (d != null) {
                                drawable = new WaveDrawable(d);
                            } else {
                                drawable = new WaveDrawable(context, R.drawable.booster);
                            }
                        }

                        imageView.setImageDrawable(app.icon);
                        tvLabel.setText(app.label);
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                imageView.setImageDrawable(drawable);

                                // Timeline on click: this animator runs 1000 ms forward and 1000
                                // ms back (repeat count 1 with REVERSE), the handler swaps in a
                                // single 5000 ms pass at 2000 ms, and boost runs 4000 ms after
                                // that, 6000 ms after the click.
                                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                                valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
                                valueAnimator.setRepeatCount(1);
                                valueAnimator.setDuration(1000);
                                valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                                drawable.setIndeterminateAnimator(valueAnimator);
                                drawable.setWaveAmplitude(40);
                                drawable.setIndeterminate(true);

                                // The Handler binds to the looper of the thread running onClick,
                                // so both delayed runnables run on that same thread.
                                final Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {

                                    @Override
                                    public void run() {
                                        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                                        valueAnimator.setRepeatCount(0);
                                        valueAnimator.setDuration(5000);
                                        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                                        drawable.setIndeterminateAnimator(valueAnimator);
                                        drawable.setIndeterminate(true);

                                        handler.postDelayed(new Runnable() {

                                            @Override
                                            public void run() {
                                                boost();
                                            }
                                        }, 4000);
                                    }
                                }, 2000);

                            }
                        });

                        v[0] = view;
                        break;
                    }
                    // Same builder chain as a regular app below; only the drag action differs.
                    v[0] = new AppItemView.Builder(context)
                            .setAppItem(item, app)
                            .withOnTouchGetPosition()
                            .vibrateWhenLongPress()
                            .withOnLongPressDrag(item, DragAction.Action.SHORTCUT, new AppItemView.Builder.LongPressCallBack() {
                                @Override
                                public boolean readyForDrag(View view) {
                                    return true;
                                }

                                @Override
                                public void afterDrag(View view) {
                                    callBack.setLastItem(item, view);
                                }
                            })
                            .setLabelVisibility((flags & NO_LABEL) != NO_LABEL)
                            .setTextColor(Color.WHITE)
                            .getView();
                    break;
                }
                // Regular apps report their touch position, vibrate on long press and start an APP
                // drag; after the drag the item and view go to the callback as the last item.
                v[0] = new AppItemView.Builder(context)
                        .setAppItem(item, app)
                        .withOnTouchGetPosition()
                        .vibrateWhenLongPress()
                        .withOnLongPressDrag(item, DragAction.Action.APP, new AppItemView.Builder.LongPressCallBack() {
                            @Override
                            public boolean readyForDrag(View view) {
                                return true;
                            }

                            @Override
                            public void afterDrag(View view) {
                                callBack.setLastItem(item, view);
                            }
                        })
                        .setLabelVisibility((flags & NO_LABEL) != NO_LABEL)
                        .setTextColor(Color.WHITE)
                        .getView();
                break;
            case DONGHO:
                v[0] = addLayout(R.layout.view_widget_container, item, context, callBack, 2);
                TextView tvlocation = v[0].findViewById(R.id.location);
                // These statics are overwritten on every pass through this case, so the battery
                // receiver always writes to the most recently built views.
                tvStatus = v[0].findViewById(R.id.tvStatus);
                tvPin = v[0].findViewById(R.id.tvPin);
                // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current
                // battery state right after registering, not only on the next change.
                context.registerReceiver(mBatInfoReceiver,
                        new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

                // Without a network the location label is hidden instead of fetched.
                if (AppUtils.isNetworkAvailable(context)) {
                    // The response text passes from the background step to onCompleted through
                    // this one-element array; it stays null if the request fails or returns a
                    // non-200 status.
                    final String[] responseString = {null};
                    UtilWork.doBackGround(new IDoBackGround() {
                        @Override
                        public void onDoBackGround(boolean b) {
                            HttpClient httpClient = new DefaultHttpClient();
                            HttpGet httpGet = new HttpGet("https://extreme-ip-lookup.com/json/");
                            try {
                                HttpResponse response = httpClient.execute(httpGet);
                                StatusLine statusLine = response.getStatusLine();
                                int statusCode = statusLine.getStatusCode();
                                // Only a 200 response is read in full into memory; any other
                                // status closes the body and is turned into an IOException, so it
                                // is logged along the same path as network errors.
                                if (statusCode == HttpStatus.SC_OK) {
                                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                                    response.getEntity().writeTo(out);

                                    responseString[0] = out.toString();
                                    out.close();
                                } else {
                                    //Closes the connection.
                                    response.getEntity().getContent().close();
                                    throw new IOException(statusLine.getReasonPhrase());
                                }
                            } catch (ClientProtocolException e) {
                                Log.e("ClientProtocolException", String.valueOf(e.getMessage()));
                            } catch (IOException e) {
                                Log.e("IOException", String.valueOf(e.getMessage()));
                            } finally {
                                // Runs on success and failure alike, releasing the client's
                                // connections.
                                httpClient.getConnectionManager().shutdown();
                            }
                        }

                        @Override
                        public void onCompleted() {
                            try {
                                // A null response leaves the label's layout text in place; a body
                                // without a city field makes get throw JSONException, which is
                                // only printed.
                                if (responseString[0] != null) {
                                    JSONObject jsonObject = new JSONObject(responseString[0]);

                                    tvlocation.setText(jsonObject.get("city").toString());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    tvlocation.setVisibility(View.INVISIBLE);
                }

                break;
            case WIDGET:
                v[0] = addLayout(R.layout.view_widget_container, item, context, callBack, 0);

                Log.e("arm", "1");
                // no break: continues into ADS
            case ADS:
                // Ad slots inflate their own container and start loading an ad at once; the WIDGET
                // case also reaches this line, so v[0] ends as the ad container for both cases.
                v[0] = addLayout(R.layout.view_widget_ads, item, context, callBack, 1);
                AdView mAdView = v[0].findViewById(R.id.adView);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
                break;
            case ACTION:
                v[0] = new AppItemView.Builder(context)
                        .setActionItem(item)
                        .withOnTouchGetPosition()
                        .vibrateWhenLongPress()
                        .setLabelVisibility((flags & NO_LABEL) != NO_LABEL)
                        .setTextColor(Color.WHITE)
                        .getView();
                break;
            case GROUP:
                v[0] = new AppItemView.Builder(context)
                        .setGroupItem(context, item, callBack)
                        .withOnTouchGetPosition()
                        .vibrateWhenLongPress()
                        .withOnLongPressDrag(item, DragAction.Action.GROUP, new AppItemView.Builder.LongPressCallBack() {
                            @Override
                            public boolean readyForDrag(View view) {
                                return true;
                            }

                            @Override
                            public void afterDrag(View view) {
                                callBack.setLastItem(item, view);
                            }
                        })
                        .setLabelVisibility((flags & NO_LABEL) != NO_LABEL)
                        .setTextColor(Color.WHITE)
                        .getView();
                v[0].setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                break;
            case SHORTCUT:
                // Shortcuts without a name produce no view, so null is returned for them.
                if (item.name != null) {
                    v[0] = new AppItemView.Builder(context)
                            .setShortcutItem(item.appIntent)

                            .withOnTouchGetPosition()
                            .vibrateWhenLongPress()
                            .withOnLongPressDrag(item, DragAction.Action.SHORTCUT, new AppItemView.Builder.LongPressCallBack() {
                                @Override
                                public boolean readyForDrag(View view) {
                                    return true;
                                }

                                @Override
                                public void afterDrag(View view) {
                                    callBack.setLastItem(item, view);
                                }
                            })
                            .setLabelVisibility((flags & NO_LABEL) != NO_LABEL)
                            .setTextColor(Color.WHITE)
                            .getView();
                }

                break;
            default:
                break;
        }

        // Tagging the view with its Item lets code that only holds the view find the item it
        // shows.
        if (v[0] != null) {
            v[0].setTag(item);
        }

        return v[0];
    }

    /**
     * Shared by every DONGHO view and the battery receiver; they stay null until that case has run
     * once.
     */
    static TextView tvStatus, tvPin;
    public static BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // level is shown as the raw number with a percent sign, e.g. 87 gives "87%"; plugged
            // is 0 on battery and nonzero on any charger, which is all the status text
            // distinguishes.
            int level = intent.getIntExtra("level", 0);
            int plugged = intent.getIntExtra("plugged", 0);

            tvPin.setText(String.valueOf(level) + "%");

            if (plugged == 0) {
                tvStatus.setText("Not Plugged");
            } else {
                tvStatus.setText("Plugged");
            }
        }
    };

    /**
     * Inflates res without a parent, so its root must be a FrameLayout or the cast fails; the
     * click listener only logs the type number passed in (0 for WIDGET, 1 for ADS, 2 for DONGHO).
     */
    private static FrameLayout addLayout(int res, Item item, Context context, DesktopCallBack callBack, int type) {
        FrameLayout widget = (FrameLayout) LayoutInflater.from(context).inflate(res, null);
        widget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("arm", "click " + type);

            }
        });
        return widget;
    }

    /**
     * Clamps the item's span to between 1 and the current page's cell counts, e.g. spanX 5 on a
     * page with cellSpanH 4 becomes 4 and spanX 0 becomes 1, then tries to place it at the same x
     * and y.
     */
    private static void scaleWidget(View view, Item item) {
        if (item.spanX > HomeActivity.sHomeActivity.desktop.getCurrentPage().cellSpanH) {
            item.spanX = HomeActivity.sHomeActivity.desktop.getCurrentPage().cellSpanH;
        }
        if (item.spanX < 1) {
            item.spanX = 1;
        }
        if (item.spanY > HomeActivity.sHomeActivity.desktop.getCurrentPage().cellSpanV) {
            item.spanY = HomeActivity.sHomeActivity.desktop.getCurrentPage().cellSpanV;
        }
        if (item.spanY < 1) {
            item.spanY = 1;
        }

        // The view's old cells are freed first so the check below does not count the widget
        // against itself; if the new area is taken, the old cells are claimed again and the page
        // is left as it was.
        HomeActivity.sHomeActivity.desktop.getCurrentPage().setOccupied(false, (CellContainer.LayoutParams) view.getLayoutParams());
        if (!HomeActivity.sHomeActivity.desktop.getCurrentPage().checkOccupied(new Point(item.x, item.y), item.spanX, item.spanY)) {
            CellContainer.LayoutParams lp = new CellContainer.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    item.x,
                    item.y,
                    item.spanX,
                    item.spanY);
            // On success the order is: mark the new cells, apply the params, push the size to the
            // widget, then save the item.
            HomeActivity.sHomeActivity.desktop.getCurrentPage().setOccupied(true, lp);
            view.setLayoutParams(lp);
            updateWidgetOption(item);
            HomeActivity.sDatabaseHelper.updateItem(item);
        } else {
            Toast.makeText(HomeActivity.sHomeActivity.desktop.getContext(), R.string.toast_not_enough_space, Toast.LENGTH_SHORT).show();
            HomeActivity.sHomeActivity.desktop.getCurrentPage().setOccupied(true, (CellContainer.LayoutParams) view.getLayoutParams());
        }
    }

    private static void updateWidgetOption(Item item) {
        Bundle options = new Bundle();
        // Minimum and maximum are the same value, span times cell size; e.g. spanX 2 with
        // cellWidth 150 gives 300 for both width bounds.
        int minW = item.spanX * HomeActivity.sHomeActivity.desktop.getCurrentPage().cellWidth;
        int maxW = item.spanX * HomeActivity.sHomeActivity.desktop.getCurrentPage().cellWidth;
        int minH = item.spanY * HomeActivity.sHomeActivity.desktop.getCurrentPage().cellHeight;
        int maxH = item.spanY * HomeActivity.sHomeActivity.desktop.getCurrentPage().cellHeight;
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, minW);
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, maxW);
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, minH);
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, maxH);
        // AppWidgetManager passes these options on to the widget's provider so it can lay itself
        // out for the new size.
        HomeActivity.sAppWidgetManager.updateAppWidgetOptions(item.widgetID, options);
    }

    /**
     * Walks the running app processes, has CacheUtil kill the background processes of each package
     * it can resolve, then shows a dialog reporting a random figure as expanded memory.
     */
    private static void boost() {
        List<AndroidAppProcess> processList = AndroidProcesses.getRunningAppProcesses();
        for (AndroidAppProcess androidAppProcess : processList) {
            PackageInfo packageInfo = null;
            // Processes whose package cannot be resolved leave packageInfo null and are skipped.
            try {
                packageInfo = androidAppProcess.getPackageInfo(HomeActivity.sHomeActivity, 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (packageInfo == null) {
                continue;
            }
            CacheUtil.killBackgroundProcesses(packageInfo.applicationInfo.packageName, HomeActivity.sHomeActivity);
        }

        // nextInt(331) gives 0..330, so the figure is always between 250 and 580.
        int expandedMemory = 250 + new Random().nextInt(581 - 250);
        AlertDialog.Builder alertadd = new AlertDialog.Builder(HomeActivity.sHomeActivity);
        alertadd.setCancelable(true);
        LayoutInflater factory = HomeActivity.sHomeActivity.getLayoutInflater();

        final View view = factory.inflate(R.layout.dialog_done_boost, null);
        RelativeLayout layout = view.findViewById(R.id.layout);
        TextView tvAlert = view.findViewById(R.id.tvAlert);
        tvAlert.setText("Expanded memory " + String.valueOf(expandedMemory) + " MB");
        // The layout is not measured yet, so its height is taken when the animation starts.
        TranslateAnimation trans = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 50,
                Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_SELF, 1f);
        // The slide moves the layout 50 px right and down by its own height in 300 ms, and
        // fill-after keeps it in that end position when the animation ends.
        trans.setDuration(300);
        trans.setFillAfter(true);
        layout.startAnimation(trans);
        alertadd.setView(view);
        AlertDialog dialog = alertadd.create();
        // The title feature is removed on the created dialog before show, because window features
        // cannot be requested once the content is set; dimming behind the dialog is then turned
        // off.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();

        // With TOP|LEFT gravity, x and y are offsets from the screen's top-left corner, so the
        // dialog opens near that corner instead of centred.
        wmlp.gravity = Gravity.TOP | Gravity.LEFT;
        wmlp.x = 70;   //x position
        wmlp.y = 70;
        dialog.show();
        // The pulse runs on the dialog's whole content once it is showing, on top of the slide of
        // the inner layout.
        ViewAnimator.animate(view).pulse().start();
    }

}
