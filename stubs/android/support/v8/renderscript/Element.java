// Stand-in for the support RenderScript runtime (not served here): the pixel format; only RGBA 8888 exists.
package android.support.v8.renderscript;

public class Element {
    private Element() {
    }

    public static Element U8_4(RenderScript rs) {
        return new Element();
    }
}
