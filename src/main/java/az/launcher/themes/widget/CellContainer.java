/*
 * Places child views on a fixed grid and tracks which cells are taken. setGridSize allocates
 * occupied as [column][row], and onViewAdded and onViewRemoved mark and clear a child's cells from
 * its LayoutParams, so a child's params must stay the same while it is attached. onMeasure splits
 * the padded size into equal cells and sizes each child exactly to its span, and onLayout puts it
 * at its cell's top-left corner. Desktop.drop uses touchPosToCoordinate, coordinateToChildView and
 * checkOccupied to turn a drop point into a cell and test it.
 */
package az.launcher.themes.widget;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A grid of cellSpanH x cellSpanV cells. Each child sits at its LayoutParams cell and covers
 * spanX x spanY cells; the cells a child covers are marked occupied while it is attached.
 */
public class CellContainer extends ViewGroup {
    /**
     * cellWidth and cellHeight stay zero until the first onMeasure.
     */
    public int cellSpanH = 4, cellSpanV = 5, cellWidth, cellHeight;
    private boolean[][] occupied;

    public CellContainer(Context context) {
        super(context);
        setGridSize(cellSpanH, cellSpanV);
    }

    public CellContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGridSize(cellSpanH, cellSpanV);
    }

    public void setGridSize(int h, int v) {
        cellSpanH = h;
        cellSpanV = v;
        // The new array has every cell free, so children that are already attached are no longer
        // marked.
        occupied = new boolean[h][v];
    }

    public void setOccupied(boolean b, LayoutParams lp) {
        // Cells past the grid's edge are skipped: a child at column 3 with spanX 2 on a 4-column
        // grid marks only column 3.
        for (int x = lp.x; x < lp.x + lp.spanX && x < cellSpanH; x++)
            for (int y = lp.y; y < lp.y + lp.spanY && y < cellSpanV; y++)
                occupied[x][y] = b;
    }

    /**
     * True when a cell of the span at point is taken or lies outside the grid.
     */
    public boolean checkOccupied(Point point, int spanX, int spanY) {
        // The bounds test comes before the loop so that it never indexes outside the array; point
        // (3,0) with spanX 2 on 4 columns gives 3 + 2 > 4, so the answer is true.
        if (point.x < 0 || point.y < 0 || point.x + spanX > cellSpanH || point.y + spanY > cellSpanV)
            return true;
        for (int x = point.x; x < point.x + spanX; x++)
            for (int y = point.y; y < point.y + spanY; y++)
                if (occupied[x][y]) return true;
        return false;
    }

    /**
     * The first free cell, row by row, or null on a full grid.
     */
    public Point findFreeSpace() {
        // Rows are the outer loop, so the top row is scanned left to right first; only one cell is
        // tested, whatever span the item needs.
        for (int y = 0; y < cellSpanV; y++)
            for (int x = 0; x < cellSpanH; x++)
                if (!occupied[x][y]) return new Point(x, y);
        return null;
    }

    /**
     * The cell under a point in this view's coordinates, kept inside the grid.
     */
    public Point touchPosToCoordinate(float px, float py) {
        // A zero cell size, as before the first measure, gives cell 0; padding is not subtracted,
        // and px 250 with cellWidth 100 gives column 2.
        int x = cellWidth == 0 ? 0 : (int) (px / cellWidth);
        int y = cellHeight == 0 ? 0 : (int) (py / cellHeight);
        // Points past an edge are clamped to the nearest cell, so a drop beyond the right edge
        // lands in the last column.
        return new Point(Math.max(0, Math.min(x, cellSpanH - 1)), Math.max(0, Math.min(y, cellSpanV - 1)));
    }

    /**
     * The child covering a cell, or null.
     */
    public View coordinateToChildView(Point point) {
        // Children are checked in child order, and the first one whose span holds the cell is
        // returned.
        for (int i = 0; i < getChildCount(); i++) {
            LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
            if (point.x >= lp.x && point.x < lp.x + lp.spanX && point.y >= lp.y && point.y < lp.y + lp.spanY)
                return getChildAt(i);
        }
        return null;
    }

    public void addViewToGrid(View view, int x, int y, int spanX, int spanY) {
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, x, y, spanX, spanY));
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // The cells are marked from the params the child was added with, after the superclass has
        // handled the addition.
        setOccupied(true, (LayoutParams) child.getLayoutParams());
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        setOccupied(false, (LayoutParams) child.getLayoutParams());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec), h = MeasureSpec.getSize(heightMeasureSpec);
        // Integer division leaves any remainder unused at the right: a width of 1081 with no
        // padding and 4 columns gives cells of 270, with 1 px left over.
        cellWidth = (w - getPaddingLeft() - getPaddingRight()) / cellSpanH;
        cellHeight = (h - getPaddingTop() - getPaddingBottom()) / cellSpanV;
        for (int i = 0; i < getChildCount(); i++) {
            LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
            // Children are measured EXACTLY to their span, so a spanX of 2 with 270 px cells gives
            // a width of 540.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(lp.spanX * cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(lp.spanY * cellHeight, MeasureSpec.EXACTLY));
        }
        // The spec sizes are taken as they are, whatever the measure mode.
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // With no padding, x 2 and a cellWidth of 270 put the child's left edge at 540.
            int left = getPaddingLeft() + lp.x * cellWidth, top = getPaddingTop() + lp.y * cellHeight;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // A child added without params takes one cell at column 0, row 0.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 0, 1, 1);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int x, y, spanX, spanY;

        public LayoutParams(int w, int h, int x, int y, int spanX, int spanY) {
            super(w, h);
            this.x = x;
            this.y = y;
            this.spanX = spanX;
            this.spanY = spanY;
        }
    }
}
