// Stand-in for the material scroll bar library's DragScrollBar (not served): the drawer only
// looks it up in its layout and hides it, so a plain view is enough.
package com.turingtechnologies.materialscrollbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DragScrollBar extends View {

    public DragScrollBar(Context context) {
        super(context);
    }

    public DragScrollBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
