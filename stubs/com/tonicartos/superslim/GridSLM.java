// Stand-in for the superslim library's GridSLM (not served): only the id and the layout params
// that CustomAdapter sets. The grid itself is laid out by the stand-in LayoutManager.
package com.tonicartos.superslim;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class GridSLM {
    public static final String ID = "grid";

    public static class LayoutParams extends RecyclerView.LayoutParams {
        public static final int HEADER_INLINE = 0x01;
        public static final int HEADER_OVERLAY = 0x08;

        public int headerDisplay = HEADER_INLINE;
        public boolean headerStartMarginIsAuto, headerEndMarginIsAuto;
        public int numColumns = 1;
        private int firstPosition;
        private String slm = ID;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(LayoutParams source) {
            super(source);
            headerDisplay = source.headerDisplay;
            headerStartMarginIsAuto = source.headerStartMarginIsAuto;
            headerEndMarginIsAuto = source.headerEndMarginIsAuto;
            numColumns = source.numColumns;
            firstPosition = source.firstPosition;
            slm = source.slm;
        }

        /**
         * A copy of the given params as grid params.
         */
        public static LayoutParams from(ViewGroup.LayoutParams other) {
            if (other == null) {
                return new LayoutParams(MATCH_PARENT, WRAP_CONTENT);
            } else if (other instanceof LayoutParams) {
                return new LayoutParams((LayoutParams) other);
            } else if (other instanceof ViewGroup.MarginLayoutParams) {
                return new LayoutParams((ViewGroup.MarginLayoutParams) other);
            }
            return new LayoutParams(other);
        }

        public boolean isHeaderInline() {
            return (headerDisplay & HEADER_INLINE) != 0;
        }

        public boolean isHeaderOverlay() {
            return (headerDisplay & HEADER_OVERLAY) != 0;
        }

        public void setSlm(String slm) {
            this.slm = slm;
        }

        public void setNumColumns(int numColumns) {
            this.numColumns = numColumns;
        }

        /**
         * The adapter position of the section's first row (its header).
         */
        public void setFirstPosition(int firstPosition) {
            // This stub stores a negative position as given, with no check, whereas the superslim
            // library's setFirstPosition throws on a negative value.
            this.firstPosition = firstPosition;
        }

        public int getFirstPosition() {
            return firstPosition;
        }
    }
}
