package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for SpinKit's ThreeBounce spinner (com.github.ybq:Android-SpinKit, not served by Maven
 * Central): three dots in the set colour, drawn still.
 */
public class ThreeBounce extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    /**
     * Draws the dots once and animates nothing, unlike SpinKit's ThreeBounce, whose dots grow and
     * shrink in turn.
     */
    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width() / 6f, bounds.height() / 2f);
        for (int i = 0; i < 3; i++) {
            canvas.drawCircle(bounds.left + radius * (1 + 2 * i), bounds.exactCenterY(), radius * 0.8f, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
