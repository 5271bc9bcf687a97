/*
 * Turns a shortcut-install broadcast into a desktop item. It reads the name, launch intent and
 * icon from the extras, builds an item, then places it in a free cell of the home screen's current
 * page. The item is saved to the database before it is added to the page.
 */
package az.launcher.themes.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;

import az.launcher.themes.R;
import az.launcher.themes.util.Tool;
import az.launcher.themes.view.home.HomeActivity;
import az.launcher.themes.vo.Item;

public class ShortcutReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without extras there is no name, intent or icon to read, so nothing is done.
        if (intent.getExtras() == null)
            return;
        String name = intent.getExtras().getString(Intent.EXTRA_SHORTCUT_NAME);
        Intent launchIntent = (Intent) intent.getExtras().get(Intent.EXTRA_SHORTCUT_INTENT);

        Drawable originalIcon = null;
        try {
            // The icon is looked up first as a resource in the shortcut's source package, resolved
            // by its full resource name.
            Parcelable parcelable = intent.getExtras().getParcelable(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
            if (parcelable != null && parcelable instanceof Intent.ShortcutIconResource) {
                Intent.ShortcutIconResource shortcutIconResource = (Intent.ShortcutIconResource) parcelable;
                Resources resources = context.getPackageManager().getResourcesForApplication(shortcutIconResource.packageName);
                if (resources != null) {
                    int id = resources.getIdentifier(shortcutIconResource.resourceName, null, null);
                    originalIcon = resources.getDrawable(id);
                }
            }

            // If no resource icon was found, or loading it threw, the bitmap passed in the icon
            // extra is wrapped instead.
            if (originalIcon == null)
                originalIcon = new BitmapDrawable(context.getResources(), (Bitmap) intent.getExtras().getParcelable(Intent.EXTRA_SHORTCUT_ICON));
        } catch (Exception e) {
            originalIcon = new BitmapDrawable(context.getResources(), (Bitmap) intent.getExtras().getParcelable(Intent.EXTRA_SHORTCUT_ICON));
        }
        Item item = Item.newShortcutItem(context, name, launchIntent, Tool.drawableToBitmap(originalIcon));
        try {
            // Any exception while finding space or saving is caught below and only printed, so the
            // shortcut is then not placed.
            Point point = HomeActivity.sHomeActivity.desktop.pages.get(HomeActivity.sHomeActivity.desktop.getCurrentItem()).findFreeSpace();
            // A null point means the current page has no free cell, so the user is told and the
            // item is not saved.
            if (point == null) {
                Tool.toast(HomeActivity.sHomeActivity, R.string.toast_not_enough_space);
            } else {
                item.x = point.x;
                item.y = point.y;
                // The item is stored for the current page before it is added to that page's view.
                HomeActivity.sDatabaseHelper.setItem(item, HomeActivity.sHomeActivity.desktop.getCurrentItem(),0);
                HomeActivity.sHomeActivity.desktop.addItemToPage(item, HomeActivity.sHomeActivity.desktop.getCurrentItem());
            }
        } catch (Exception e) {
            System.out.println("Loi shotcutReceiver "+e.getMessage());
        }
    }
}
