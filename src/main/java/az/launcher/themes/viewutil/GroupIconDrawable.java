package az.launcher.themes.viewutil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import az.launcher.themes.util.AppManager;
import az.launcher.themes.vo.Item;
import az.launcher.themes.widget.GroupPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * A group's desktop icon: its members' icons in the grid GroupPopupView.GroupDef gives for their
 * count (for example 2 side by side, 5 in 3x2), over a rounded translucent square of iconSize.
 */
public class GroupIconDrawable extends Drawable {

    private Context context;
    private Item group;
    private int iconSize;
    private List<Drawable> icons = new ArrayList<>();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GroupIconDrawable(Context context, Item group, int iconSize) {
        this.context = context;
        this.group = group;
        this.iconSize = iconSize;
        paint.setColor(0x66FFFFFF);
        loadIcons();
    }

    /**
     * Called when the group popup closes: reads the members again, so the icon shows them as the
     * popup's dialog left them.
     */
    public void popBack() {
        loadIcons();
        invalidateSelf();
    }

    // Members whose app is no longer installed are left out; the grid holds at most maxItem.
    private void loadIcons() {
        icons.clear();
        for (Item member : group.items) {
            AppManager.App app = AppManager.getInstance(context).findApp(member);
            if (app != null && app.icon != null && icons.size() < GroupPopupView.GroupDef.maxItem) {
                icons.add(app.icon);
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float size = Math.min(b.width(), b.height());
        float left = b.left + (b.width() - size) / 2, top = b.top + (b.height() - size) / 2;
        canvas.drawRoundRect(new RectF(left, top, left + size, top + size), size / 5, size / 5, paint);

        // Cells are square, so a 2x1 or 3x2 grid is centred vertically.
        int[] cells = GroupPopupView.GroupDef.getCellSize(icons.size());
        int cols = cells[0], rows = cells[1];
        float pad = size / 10;
        float cell = (size - 2 * pad) / Math.max(cols, rows);
        float x0 = left + (size - cell * cols) / 2, y0 = top + (size - cell * rows) / 2;
        int gap = (int) (cell / 10);
        for (int i = 0; i < icons.size(); i++) {
            Drawable icon = icons.get(i);
            int x = (int) (x0 + (i % cols) * cell), y = (int) (y0 + (i / cols) * cell);
            // The app's drawable is shared with its own views, so its bounds are put back.
            Rect old = icon.copyBounds();
            icon.setBounds(x + gap, y + gap, (int) (x + cell) - gap, (int) (y + cell) - gap);
            icon.draw(canvas);
            icon.setBounds(old);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return iconSize;
    }

    @Override
    public int getIntrinsicHeight() {
        return iconSize;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
