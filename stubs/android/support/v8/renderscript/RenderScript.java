// Stand-in for the support RenderScript runtime (not served here): no renderer; the blur runs in plain Java.
package android.support.v8.renderscript;

import android.content.Context;

public class RenderScript {
    private RenderScript() {
    }

    public static RenderScript create(Context context) {
        return new RenderScript();
    }
}
