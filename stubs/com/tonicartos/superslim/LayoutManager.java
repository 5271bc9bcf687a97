// Stand-in for the superslim library's sectioned LayoutManager (not served): a vertical grid.
// A row whose first position (GridSLM.LayoutParams.getFirstPosition) is its own position and whose
// width is MATCH_PARENT (as CustomAdapter gives its headers) is a full-width section header; the
// other rows of a section share it in numColumns equal columns. A flat list, whose rows all carry
// first position 0, thus has no header.
package com.tonicartos.superslim;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class LayoutManager extends RecyclerView.LayoutManager {
    private int mAnchor;    // adapter position of the first item of the top row
    private int mOffset;    // top of that row below the top padding (<= 0 once settled)
    private int mBottom;    // bottom of the last row laid out
    private boolean mEnd;   // the last row laid out holds the last item

    public LayoutManager(Context context) {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new GridSLM.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new GridSLM.LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return GridSLM.LayoutParams.from(lp);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof GridSLM.LayoutParams;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public void onItemsChanged(RecyclerView recyclerView) {
        mAnchor = 0;
        mOffset = 0;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (mAnchor >= state.getItemCount()) {
            mAnchor = 0;
            mOffset = 0;
        }
        fill(recycler, state);
        fitEnd(recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0) {
            return 0;
        }
        mOffset -= dy;
        int done = dy + settle(recycler, state);
        fill(recycler, state);
        return done - fitEnd(recycler, state);
    }

    // Brings back the rows above the anchor while the top row starts below the top; returns how
    // far the first row had gone below the top (then put back at the top).
    private int settle(RecyclerView.Recycler recycler, RecyclerView.State state) {
        while (mOffset > 0 && mAnchor > 0) {
            mAnchor = rowStart(recycler, mAnchor - 1);
            List<View> row = row(recycler, mAnchor, state.getItemCount());
            mOffset -= layoutRow(row, mAnchor, 0, false);
            for (View v : row) {
                recycler.recycleView(v);
            }
        }
        int over = Math.max(0, mOffset);
        mOffset -= over;
        return over;
    }

    // When the last row ends above the bottom, moves the rows down to it; returns by how much.
    private int fitEnd(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int gap = getHeight() - getPaddingBottom() - mBottom;
        if (!mEnd || gap <= 0 || (mAnchor == 0 && mOffset == 0)) {
            return 0;
        }
        mOffset += gap;
        gap -= settle(recycler, state);
        fill(recycler, state);
        return gap;
    }

    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        int top = getPaddingTop() + mOffset;
        int pos = mAnchor;
        while (pos < count && top < getHeight() - getPaddingBottom()) {
            List<View> row = row(recycler, pos, count);
            int height = layoutRow(row, pos, top, true);
            if (top + height <= getPaddingTop() && pos + row.size() < count) {
                // wholly above the top: the next row becomes the anchor
                for (View v : row) {
                    removeAndRecycleView(v, recycler);
                }
                mAnchor = pos + row.size();
                mOffset += height;
            }
            top += height;
            pos += row.size();
        }
        mBottom = top;
        mEnd = pos >= count;
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            removeAndRecycleView(holder.itemView, recycler);
        }
    }

    // The views of the row starting at pos: a header alone, else up to numColumns items of its
    // section.
    private List<View> row(RecyclerView.Recycler recycler, int pos, int count) {
        List<View> row = new ArrayList<>();
        View first = recycler.getViewForPosition(pos);
        row.add(first);
        if (!isHeader(first, pos)) {
            GridSLM.LayoutParams lp = lp(first);
            for (int p = pos + 1; p < count && row.size() < lp.numColumns; p++) {
                View v = recycler.getViewForPosition(p);
                if (isHeader(v, p) || lp(v).getFirstPosition() != lp.getFirstPosition()) {
                    recycler.recycleView(v);
                    break;
                }
                row.add(v);
            }
        }
        return row;
    }

    // The first position of the row that holds position p.
    private int rowStart(RecyclerView.Recycler recycler, int p) {
        View v = recycler.getViewForPosition(p);
        GridSLM.LayoutParams lp = lp(v);
        boolean header = isHeader(v, p);
        recycler.recycleView(v);
        if (header || lp.getFirstPosition() >= p) {
            return p;
        }
        int base = lp.getFirstPosition();
        View first = recycler.getViewForPosition(base);
        if (isHeader(first, base)) {
            base++;
        }
        recycler.recycleView(first);
        return base + (p - base) / lp.numColumns * lp.numColumns;
    }

    // Measures (and, when add, adds and places) the row's views; returns the row's height.
    private int layoutRow(List<View> row, int pos, int top, boolean add) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int cell = isHeader(row.get(0), pos) ? width : width / Math.max(1, lp(row.get(0)).numColumns);
        int height = 0;
        for (int i = 0; i < row.size(); i++) {
            View v = row.get(i);
            GridSLM.LayoutParams lp = lp(v);
            if (add) {
                addView(v);
            }
            v.measure(View.MeasureSpec.makeMeasureSpec(Math.max(0, cell - lp.leftMargin - lp.rightMargin), View.MeasureSpec.EXACTLY),
                    getChildMeasureSpec(getHeight(), getHeightMode(), getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin, lp.height, true));
            int h = v.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (add) {
                int left = getPaddingLeft() + i * cell;
                layoutDecoratedWithMargins(v, left, top, left + cell, top + h);
            }
            height = Math.max(height, h);
        }
        return height;
    }

    private static boolean isHeader(View v, int pos) {
        GridSLM.LayoutParams lp = lp(v);
        return lp.getFirstPosition() == pos && lp.width == ViewGroup.LayoutParams.MATCH_PARENT;
    }

    private static GridSLM.LayoutParams lp(View v) {
        return (GridSLM.LayoutParams) v.getLayoutParams();
    }
}
