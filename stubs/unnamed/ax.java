// Stand-in for AndroidX core's Insets (obfuscated name unnamed.ax): left, top, right, bottom in pixels.
package unnamed;

public class ax {
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    ax(int left, int top, int right, int bottom) {
        a = left;
        b = top;
        c = right;
        d = bottom;
    }
}
