/*
 * Stores launcher items in one SQLite table keyed by idValue and builds Item objects back from it.
 * setItem writes a whole row, including type, intent, icon, widget id and page. updateItem changes
 * either the layout fields or only the state. Reads go through query, which decodes each column
 * and loads a group's members by id, one level at a time. getDesktop groups the rows by page, and
 * deleteItem removes a group together with its members.
 */
package az.launcher.themes.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import az.launcher.themes.vo.Item;

import java.io.ByteArrayOutputStream;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * The items of the desktop pages (page >= 0), the dock (page DOCK_PAGE) and the groups' members
 * (page -1), one row each by idValue. A group's row keeps its members' ids. The "state" column
 * holds the third argument of setItem as given; nothing reads it to place items.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * -2 keeps dock rows out of getDesktop's page >= 0 query.
     */
    public static final int DOCK_PAGE = -2;
    private static final String TABLE = "items";
    /**
     * query reads columns by their index in this array; state is not in it, so index 10 is page
     * and index 11 is members.
     */
    private static final String[] COLUMNS = {"id", "type", "name", "intent", "icon", "x", "y", "spanX", "spanY", "widgetID", "page", "members"};

    public DatabaseHelper(Context context) {
        // The schema is at version 1 and onUpgrade does nothing, so raising the version would
        // leave the existing table unchanged.
        super(context, "launcher.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY, type TEXT, name TEXT, intent TEXT, icon BLOB, "
                + "x INTEGER, y INTEGER, spanX INTEGER, spanY INTEGER, widgetID INTEGER, page INTEGER, state INTEGER, members TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Inserts the item, or replaces the row with its idValue.
     */
    public void setItem(Item item, int page, int state) {
        // values() supplies the name, place, spans and members; the remaining columns are added
        // here.
        ContentValues values = values(item);
        values.put("id", item.idValue);
        values.put("type", item.type.name());
        // The intent is saved as a URI string, and query turns it back into an Intent with
        // Intent.parseUri.
        values.put("intent", item.appIntent == null ? null : item.appIntent.toUri(0));
        // When there is no icon the column is left out, so a replaced row ends up with a NULL
        // icon.
        if (item.icon != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 is ignored.
            item.icon.compress(Bitmap.CompressFormat.PNG, 100, out);
            values.put("icon", out.toByteArray());
        }
        values.put("widgetID", item.widgetID);
        values.put("page", page);
        values.put("state", state);
        // REPLACE deletes any row with the same id and then inserts this one, so calling setItem
        // again for an item overwrites its whole row.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Saves the place, spans, name and members of an existing row.
     */
    public void updateItem(Item item) {
        // Only the columns from values() change; type, intent, icon, widgetID, page and state keep
        // their stored values. If no row has this id, nothing happens.
        getWritableDatabase().update(TABLE, values(item), "id = ?", new String[]{String.valueOf(item.idValue)});
    }

    public void updateItem(Item item, int state) {
        ContentValues values = new ContentValues();
        values.put("state", state);
        // Only the state column is written.
        getWritableDatabase().update(TABLE, values, "id = ?", new String[]{String.valueOf(item.idValue)});
    }

    /**
     * Deletes the item's row; a group's members go with it.
     */
    public void deleteItem(Item item) {
        getWritableDatabase().delete(TABLE, "id = ?", new String[]{String.valueOf(item.idValue)});
        // The recursion follows the members in item.items, not the stored members column, so
        // members of nested groups are deleted too.
        for (Item member : item.items) {
            deleteItem(member);
        }
    }

    /**
     * The item (a group with its members), or null.
     */
    public Item getItem(int idValue) {
        // query also loads the members, so the result is a whole group tree.
        List<Item> items = query("id = ?", String.valueOf(idValue));
        return items.isEmpty() ? null : items.get(0);
    }

    /**
     * The page of the item's row, or -1 when there is none.
     */
    public int getPageItem(int idValue) {
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"page"}, "id = ?", new String[]{String.valueOf(idValue)}, null, null, null)) {
            // -1 is also the page stored for group members.
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        }
    }

    /**
     * The items of each desktop page; index = page (a page with no items is an empty list).
     */
    public List<List<Item>> getDesktop() {
        List<List<Item>> pages = new ArrayList<>();
        // Rows come sorted by page and then by id, so each page lists its items in id order.
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"id", "page"}, "page >= ?", new String[]{"0"}, null, null, "page, id")) {
            while (cursor.moveToNext()) {
                // Pads with empty lists up to the row's page; for example, rows only on pages 0
                // and 2 give [items0, [], items2].
                while (pages.size() <= cursor.getInt(1)) {
                    pages.add(new ArrayList<>());
                }
                // Each id is loaded again through getItem, one more query per item, so that its
                // members come with it.
                pages.get(cursor.getInt(1)).add(getItem(cursor.getInt(0)));
            }
        }
        return pages;
    }

    public List<Item> getDock() {
        // Returns the dock rows in id order.
        return query("page = ?", String.valueOf(DOCK_PAGE));
    }

    private ContentValues values(Item item) {
        ContentValues values = new ContentValues();
        values.put("name", item.name);
        values.put("x", item.x);
        values.put("y", item.y);
        values.put("spanX", item.spanX);
        values.put("spanY", item.spanY);
        StringBuilder members = new StringBuilder();
        for (Item member : item.items) {
            // Writes comma-separated member ids; for example, members 7 and 9 give "7,9", and no
            // members give "".
            members.append(members.length() == 0 ? "" : ",").append(member.idValue);
        }
        values.put("members", members.toString());
        return values;
    }

    private List<Item> query(String selection, String arg) {
        List<Item> items = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE, COLUMNS, selection, new String[]{arg}, null, null, "id")) {
            while (cursor.moveToNext()) {
                // type holds Type.name(), so valueOf rebuilds it, and an unknown name throws
                // IllegalArgumentException.
                Item item = new Item(Item.Type.valueOf(cursor.getString(1)));
                item.idValue = cursor.getInt(0);
                item.name = cursor.getString(2);
                try {
                    // A URI that fails to parse is logged, and appIntent is not set from this row.
                    item.appIntent = cursor.isNull(3) ? null : Intent.parseUri(cursor.getString(3), 0);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                byte[] icon = cursor.getBlob(4);
                // decodeByteArray returns null for bytes it cannot decode.
                item.icon = icon == null ? null : BitmapFactory.decodeByteArray(icon, 0, icon.length);
                item.x = cursor.getInt(5);
                item.y = cursor.getInt(6);
                item.spanX = cursor.getInt(7);
                item.spanY = cursor.getInt(8);
                item.widgetID = cursor.getInt(9);
                // Splitting "" gives one empty string, which is skipped, so a row with no members
                // gets none; an id with no row is dropped.
                for (String id : cursor.getString(11).split(",")) {
                    // getItem runs query again, so members load depth-first.
                    Item member = id.isEmpty() ? null : getItem(Integer.parseInt(id));
                    if (member != null) {
                        item.items.add(member);
                    }
                }
                items.add(item);
            }
        }
        return items;
    }
}
