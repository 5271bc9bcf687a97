package az.launcher.themes.vo;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import az.launcher.themes.util.AppManager;

import java.util.ArrayList;
import java.util.List;

/**
 * One thing on the desktop, the dock or in a group. It travels in drags (ClipData extra
 * "mDragData") and Bundles ("item") as a Parcelable, and is saved by DatabaseHelper.
 */
public class Item implements Parcelable {

    public enum Type {APP, SHORTCUT, GROUP, ACTION, WIDGET, ADS, DONGHO}

    // Seeded from the clock in milliseconds: loads and new items take far fewer than one id a
    // millisecond, so ids made after a restart do not meet those saved before it.
    private static int sNextId = (int) (System.currentTimeMillis() % Integer.MAX_VALUE);

    public Type type;
    public int idValue;
    public String name;
    public Intent appIntent;
    /**
     * A group's members; empty for the other types.
     */
    public List<Item> items = new ArrayList<>();
    public int x, y, spanX = 1, spanY = 1, widgetID;
    /**
     * A shortcut's icon (may be null).
     */
    public Bitmap icon;

    public Item(Type type) {
        this.type = type;
        idValue = nextId();
    }

    private static synchronized int nextId() {
        return sNextId++;
    }

    /**
     * name = the app's label; appIntent starts its exact component.
     */
    public static Item newAppItem(AppManager.App app) {
        Item item = new Item(Type.APP);
        item.name = app.label;
        item.appIntent = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(app.packageName, app.className));
        return item;
    }

    public static Item newShortcutItem(Context context, String name, Intent intent, Bitmap icon) {
        Item item = new Item(Type.SHORTCUT);
        item.name = name;
        item.appIntent = intent;
        item.icon = icon;
        return item;
    }

    public static Item newGroupItem() {
        Item item = new Item(Type.GROUP);
        item.name = "Group";
        return item;
    }

    public static Item newWidgetItem(Type type) {
        Item item = new Item(type);
        item.name = type.name();
        return item;
    }

    protected Item(Parcel in) {
        String t = in.readString();
        type = t == null ? null : Type.valueOf(t);
        idValue = in.readInt();
        name = in.readString();
        appIntent = in.readParcelable(Intent.class.getClassLoader());
        in.readTypedList(items, CREATOR);
        x = in.readInt();
        y = in.readInt();
        spanX = in.readInt();
        spanY = in.readInt();
        widgetID = in.readInt();
        icon = in.readParcelable(Bitmap.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type == null ? null : type.name());
        dest.writeInt(idValue);
        dest.writeString(name);
        dest.writeParcelable(appIntent, flags);
        dest.writeTypedList(items);
        dest.writeInt(x);
        dest.writeInt(y);
        dest.writeInt(spanX);
        dest.writeInt(spanY);
        dest.writeInt(widgetID);
        dest.writeParcelable(icon, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            return new Item(in);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}
