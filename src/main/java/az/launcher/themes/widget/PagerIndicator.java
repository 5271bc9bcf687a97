/*
 * Draws a row of white dots, one per adapter page of the attached ViewPager, centred in the view.
 * The current page's dot is drawn at alpha 255 and the others at 100. setViewPager makes page
 * selection and adapter changes call invalidate, so onDraw reads the page count and current item
 * again on every redraw.
 */
package az.launcher.themes.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * One dot per page of a ViewPager; the current page's dot is opaque, the others faded.
 */
public class PagerIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    /**
     * The pager must already have its adapter, because it is dereferenced here; each call adds one
     * more listener and observer.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        pager.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                invalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pager == null) return;
        int count = pager.getAdapter().getCount();
        // The radius is a quarter of the height and the dots sit one height apart. For example,
        // with height 20, width 100 and three pages: radius 5, step 20, x = (100 - 40) / 2 = 30,
        // so the centres are at 30, 50 and 70.
        float radius = getHeight() / 4f, step = radius * 4;
        float x = (getWidth() - step * (count - 1)) / 2;
        for (int i = 0; i < count; i++) {
            paint.setAlpha(i == pager.getCurrentItem() ? 255 : 100);
            canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
