// Stand-in for the support RenderScript runtime (not served here): a plain Java box blur
// (a horizontal then a vertical pass over each ARGB channel) with the given radius.
package android.support.v8.renderscript;

public class ScriptIntrinsicBlur {
    private float radius = 5f;
    private Allocation input;

    private ScriptIntrinsicBlur() {
    }

    public static ScriptIntrinsicBlur create(RenderScript rs, Element e) {
        return new ScriptIntrinsicBlur();
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setInput(Allocation input) {
        this.input = input;
    }

    public void forEach(Allocation output) {
        int r = Math.round(radius);
        int w = input.width;
        int h = input.height;
        int[] tmp = new int[w * h];
        pass(input.pixels, tmp, w, h, 1, w, r);
        pass(tmp, output.pixels, h, w, w, 1, r);
    }

    // Averages each pixel with its neighbours within r along one direction (step), for each line.
    private static void pass(int[] src, int[] dst, int len, int lines, int step, int lineStep, int r) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                int from = Math.max(0, i - r);
                int to = Math.min(len - 1, i + r);
                int a = 0, red = 0, g = 0, b = 0;
                for (int k = from; k <= to; k++) {
                    int c = src[base + k * step];
                    a += c >>> 24;
                    red += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                }
                int n = to - from + 1;
                dst[base + i * step] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
