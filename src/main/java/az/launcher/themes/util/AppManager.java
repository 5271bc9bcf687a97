package az.launcher.themes.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import az.launcher.themes.config.AppSettings;
import az.launcher.themes.model.AppRecents;
import az.launcher.themes.model.ModelIcon;
import az.launcher.themes.vo.Item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The launchable apps (MAIN/LAUNCHER activities), sorted by label. getAllApps() loads them on the
 * calling thread and tells the listeners on the main thread.
 */
public class AppManager {
    private static AppManager ref;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AppUpdatedListener> updatedListeners = new ArrayList<>();
    private final List<AppDeletedListener> deletedListeners = new ArrayList<>();
    // Replaced as a whole on each load, so a reader keeps a list that does not change under it.
    private volatile List<App> apps = new ArrayList<>();
    private boolean loaded = false;
    /**
     * Promoted apps, from the ad layer (initData).
     */
    public List<AppRecents> appRecents = new ArrayList<>();

    private AppManager(Context context) {
        this.context = context;
    }

    /**
     * One manager per application.
     */
    public static AppManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (ref == null || ref.context != app) {
            ref = new AppManager(app);
        }
        return ref;
    }

    public List<App> getApps() {
        return apps;
    }

    /**
     * Loads every launchable app, then, on the main thread, gives each AppUpdatedListener its own
     * copy of the list and each AppDeletedListener every app that is gone since the last load.
     */
    public void getAllApps() {
        final List<App> old = apps;
        final List<App> list = loadApps();
        apps = list;
        loaded = true;
        handler.post(() -> {
            for (AppUpdatedListener listener : new ArrayList<>(updatedListeners)) {
                listener.onAppUpdated(new ArrayList<>(list));
            }
            for (App app : old) {
                if (findApp(app.className, app.packageName) == null) {
                    for (AppDeletedListener listener : new ArrayList<>(deletedListeners)) {
                        listener.onAppDeleted(app);
                    }
                }
            }
        });
    }

    private List<App> loadApps() {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        String iconPack = AppSettings.get().getIconPack();
        List<ModelIcon> defaults = IconDefault.listicon();
        List<App> list = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            ActivityInfo activity = info.activityInfo;
            Drawable icon = null;
            if (!iconPack.equals("")) {
                icon = IconPackHelper.getIcon(context, iconPack, "ComponentInfo{" + activity.packageName + "/" + activity.name + "}");
            }
            if (icon == null) {
                icon = defaultIcon(defaults, activity.packageName, activity.name);
            }
            if (icon == null) {
                icon = info.loadIcon(pm);
            }
            list.add(new App(info.loadLabel(pm).toString(), activity.packageName, icon, activity.name));
        }
        Collections.sort(list, (a, b) -> a.label.compareToIgnoreCase(b.label));
        return list;
    }

    /**
     * The drawable of the longest IconDefault key found in the package or class name (ignoring
     * case, so "shortcut" finds ShortCutActivity, and "videocall" wins over "video"), or null.
     */
    private Drawable defaultIcon(List<ModelIcon> defaults, String packageName, String className) {
        String names = (packageName + "/" + className).toLowerCase();
        ModelIcon found = null;
        for (ModelIcon icon : defaults) {
            if (names.contains(icon.getName().toLowerCase()) && (found == null || icon.getName().length() > found.getName().length())) {
                found = icon;
            }
        }
        return found == null ? null : context.getResources().getDrawable(found.getIcon());
    }

    public App findApp(Intent intent) {
        ComponentName component = intent == null ? null : intent.getComponent();
        return component == null ? null : findApp(component.getClassName(), component.getPackageName());
    }

    public App findApp(Item item) {
        return findApp(item.appIntent);
    }

    public App findApp(String className, String packageName) {
        for (App app : apps) {
            if (app.className.equals(className) && app.packageName.equals(packageName)) {
                return app;
            }
        }
        return null;
    }

    /**
     * A listener added after the apps were loaded gets them at once.
     */
    public void addAppUpdatedListener(AppUpdatedListener listener) {
        updatedListeners.add(listener);
        if (loaded) {
            listener.onAppUpdated(new ArrayList<>(apps));
        }
    }

    public void removeAppUpdatedListener(AppUpdatedListener listener) {
        updatedListeners.remove(listener);
    }

    public void addAppDeletedListener(AppDeletedListener listener) {
        deletedListeners.add(listener);
    }

    public void removeAppDeletedListener(AppDeletedListener listener) {
        deletedListeners.remove(listener);
    }

    /**
     * A package was added, removed or changed (AppUpdateReceiver): the list is loaded again.
     */
    public void onReceive(Context context, Intent intent) {
        getAllApps();
    }

    /**
     * Promoted apps come from the ad layer, which has none, so appRecents stays empty.
     */
    public void initData() {
    }

    public static class App {
        public String label, packageName, className;
        public Drawable icon;

        public App(String label, String packageName, Drawable icon, String className) {
            this.label = label;
            this.packageName = packageName;
            this.icon = icon;
            this.className = className;
        }
    }

    public interface AppUpdatedListener {
        void onAppUpdated(List<App> apps);
    }

    public interface AppDeletedListener {
        void onAppDeleted(App app);
    }
}
