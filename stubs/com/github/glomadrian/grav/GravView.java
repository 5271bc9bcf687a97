// Stand-in for the Grav animated-background library (not served here): a plain view, used only by type.
package com.github.glomadrian.grav;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GravView extends View {
    public GravView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
