// Stand-in for AppCompat's DrawerArrowDrawable: three bars (a "hamburger") at progress 0 that turn
// into an arrow pointing to the start edge at progress 1.
package androidx.appcompat.graphics.drawable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawerArrowDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float progress;

    public DrawerArrowDrawable(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.colorControlNormal});
        paint.setColor(a.getColor(0, Color.WHITE));
        a.recycle();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setStrokeCap(Paint.Cap.SQUARE);
    }

    // 0 = closed (three bars), 1 = open (arrow).
    public void setProgress(float progress) {
        progress = Math.max(0f, Math.min(1f, progress));
        if (progress != this.progress) {
            this.progress = progress;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        float half = 9 * density;   // half of a bar's length
        float gap = 6 * density;    // distance between bars
        float left = cx - half;
        float right = cx + half;
        float p = progress;

        boolean rtl = getLayoutDirection() == android.util.LayoutDirection.RTL;
        if (rtl) {
            // the arrow points to the start edge: mirror it
            canvas.save();
            canvas.scale(-1f, 1f, cx, cy);
        }
        // middle bar: stays, the arrow's shaft
        canvas.drawLine(left, cy, right, cy, paint);
        // top bar: its left end moves to the tip, its right end to the upper barb
        canvas.drawLine(left, lerp(cy - gap, cy, p), lerp(right, cx, p), lerp(cy - gap, cy - half, p), paint);
        // bottom bar: its left end moves to the tip, its right end to the lower barb
        canvas.drawLine(left, lerp(cy + gap, cy, p), lerp(right, cx, p), lerp(cy + gap, cy + half, p), paint);
        if (rtl) {
            canvas.restore();
        }
    }

    private static float lerp(float from, float to, float p) {
        return from + (to - from) * p;
    }

    @Override
    public int getIntrinsicWidth() {
        return Math.round(24 * density);
    }

    @Override
    public int getIntrinsicHeight() {
        return Math.round(24 * density);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
