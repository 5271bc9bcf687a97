/*
 * Holds app-wide mutable static state shared across classes: a bitmap, an item, a card view and an
 * item view reference, plus lists of recent apps, default apps and item views.
 */
package az.launcher.themes.helper;

import android.graphics.Bitmap;
import android.support.v7.widget.CardView;

import az.launcher.themes.model.AppRecents;
import az.launcher.themes.util.AppManager;
import az.launcher.themes.vo.Item;
import az.launcher.themes.widget.AppItemView;

import java.util.ArrayList;

public class Constants {
    public static Bitmap bitmap_view;
    public static Item item;
    /**
     * Created once at class load; every caller shares these same list instances.
     */
    public static ArrayList<AppRecents> ListRecent=new ArrayList<>();
    public static ArrayList<AppManager.App> ListDefault=new ArrayList<>();

    public static ArrayList<AppItemView> appItemViews=new ArrayList<>();
    public static AppItemView appItemView;

    public static CardView cardView;
}
