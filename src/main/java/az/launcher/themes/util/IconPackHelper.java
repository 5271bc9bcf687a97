package az.launcher.themes.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads an icon pack's appfilter (res/xml/appfilter, else assets/appfilter.xml): each
 * {@code <item component="ComponentInfo{pkg/cls}" drawable="name"/>} maps a component to a
 * drawable of the pack.
 */
public class IconPackHelper {

    // The appfilter of the pack read last.
    private static String sPack;
    private static Map<String, String> sFilter;

    /**
     * The pack's drawable for the component ("ComponentInfo{pkg/cls}"), or null when the pack is
     * missing or has none for it.
     */
    public static Drawable getIcon(Context context, String packageName, String component) {
        try {
            Resources res = context.getPackageManager().getResourcesForApplication(packageName);
            String name = appFilter(res, packageName).get(component);
            int id = name == null ? 0 : res.getIdentifier(name, "drawable", packageName);
            return id == 0 ? null : res.getDrawable(id);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The pack's wallpaper, mapped like an icon (component "ComponentInfo{background}"), or null.
     */
    public static Bitmap background(Context context, String packageName, String component) {
        return Tool.drawableToBitmap(getIcon(context, packageName, component));
    }

    private static synchronized Map<String, String> appFilter(Resources res, String packageName) throws Exception {
        if (packageName.equals(sPack)) {
            return sFilter;
        }
        XmlPullParser parser;
        int id = res.getIdentifier("appfilter", "xml", packageName);
        if (id != 0) {
            parser = res.getXml(id);
        } else {
            parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(res.getAssets().open("appfilter.xml"), "UTF-8");
        }
        Map<String, String> filter = new HashMap<>();
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                String component = parser.getAttributeValue(null, "component");
                String drawable = parser.getAttributeValue(null, "drawable");
                if (component != null && drawable != null) {
                    filter.put(component, drawable);
                }
            }
        }
        sPack = packageName;
        sFilter = filter;
        return filter;
    }
}
