/*
 * Draws an animated scanner overlay over the whole view: a gradient band that grows behind a scan
 * line as it sweeps down and then back up, plus four rounded corner brackets. Each onDraw rebuilds
 * the frame from the view's full bounds, paints the band, then paints the corners on top. It ends
 * by scheduling the next frame 50 ms later, so each frame sets up the one after it. The scan line
 * position, sweep direction and band length are kept in fields that persist between frames.
 */
package com.zalnelin.bluebird.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.zalnelin.bluebird.R;

public class QrScannerView extends View {
    /**
     * Stroke paint shared by all four corner brackets, set up once in initPaints with a 15-pixel
     * stroke.
     */
    private Paint cornerPaint;

    /**
     * Receives a new LinearGradient shader every frame before the band is drawn.
     */
    private Paint gradientPaint;

    /**
     * Recomputed at the start of each onDraw; it is null only before the first draw, which both
     * drawing methods check for.
     */
    private Rect framingRect;

    /**
     * Y of the band's leading edge in view pixels; 0 also serves as the not-yet-started state,
     * which starts a downward sweep from the top.
     */
    private int scanLineY;

    /**
     * Steps taken since the last turn-around; the band length is this count times one twentieth of
     * the height.
     */
    private int gradientOffset;

    /**
     * Sweep direction; it flips only at the two turn-around checks in drawScanLine.
     */
    private boolean movingDown;

    public QrScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPaints();
    }

    private void initPaints() {
        cornerPaint = new Paint();
        cornerPaint.setColor(ContextCompat.getColor(getContext(), R.color.darkSkyBlue));
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeWidth(15);
        cornerPaint.setAntiAlias(true);

        gradientPaint = new Paint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // get framing rect
        framingRect = getFramingRect();

        // The band is painted before the corners so the brackets stay visible over it.
        drawScanLine(canvas);
        drawCorners(canvas);
    }

    /**
     * Spans the full view size from the origin, so all drawing uses the whole view rather than an
     * inset window.
     */
    private Rect getFramingRect() {
        Rect rect = new Rect();
        rect.left = 0;
        rect.top = 0;
        rect.right = rect.left + getWidth();
        rect.bottom = rect.top + getHeight();
        return rect;
    }

    /**
     * Draws one frame of the band and advances the state by one step. While moving down, the band
     * spans from scanLineY minus the trail to scanLineY. With a 400-pixel height the step is 20:
     * after the start frame y is 20 with offset 1, then 40 with offset 2, so the band's top stays
     * at 0 and always reaches back to the top edge. Moving up mirrors this, so the band reaches
     * back to the bottom edge.
     */
    private void drawScanLine(Canvas canvas) {
        if (framingRect == null) {
            return;
        }

        // move scan line
        RectF scanLineRect = new RectF();

        // Turn-around at the top, and also the start case, because the field begins at 0 and the
        // frame's top is 0. Resetting the offset means the first frame after a turn draws a band
        // of zero height.
        if (scanLineY == 0 || scanLineY < framingRect.top) {
            movingDown = true;
            gradientOffset = 0;
            scanLineY = framingRect.top;
        } else if (scanLineY > framingRect.bottom) {
            movingDown = false;
            gradientOffset = 0;
            scanLineY = framingRect.bottom;
        }

        scanLineRect.left = framingRect.left;
        scanLineRect.right = framingRect.right;

        // draw gradient
        scanLineRect.bottom = scanLineY;
        LinearGradient gradient;
        // The gradient runs from the band's trailing end to the line, so the colours change along
        // the trail toward the moving edge; the stop positions depend on whether the line is past
        // the frame edge.
        if (movingDown) {
            scanLineRect.top = getGradientDownHeight();
            gradient = new LinearGradient(
                    framingRect.left, getGradientDownHeight(),
                    framingRect.left, scanLineY,
                    getColorFloat(), getDownFloat(),
                    Shader.TileMode.CLAMP
            );
        } else {
            scanLineRect.top = getGradientUpHeight();
            gradient = new LinearGradient(
                    framingRect.left, getGradientUpHeight(),
                    framingRect.left, scanLineY,
                    getColorFloat(), getUpFloat(),
                    Shader.TileMode.CLAMP
            );
        }
        gradientPaint.setShader(gradient);

        canvas.drawRect(scanLineRect, gradientPaint);

        // move further
        if (movingDown) {
            gradientOffset++;
            // The step is height / 20 in integer division, so a view under 20 pixels tall gets a
            // step of 0 and the line never moves.
            scanLineY += framingRect.height() / 20;
        } else {
            gradientOffset++;
            scanLineY -= framingRect.height() / 20;
        }

        // Asks for a redraw of the frame, widened by 6 pixels on each side, after 50 ms; this call
        // is what drives the animation, at about 20 frames per second at most.
        postInvalidateDelayed(50,
                framingRect.left - 6, framingRect.top - 6,
                framingRect.right + 6, framingRect.bottom + 6);
    }

    /**
     * One Path is reused for all four corners; each corner method resets it first so earlier
     * strokes are not drawn again.
     */
    private void drawCorners(Canvas canvas) {
        if (framingRect == null) {
            return;
        }

        // draw corners
        Path path = new Path();
        drawTopLeftCorner(canvas, path);
        drawTopRightCorner(canvas, path);
        drawBottomLeftCorner(canvas, path);
        drawBottomRightCorner(canvas, path);
    }

    /**
     * Top of the band while moving down: the line's position minus the trail length.
     */
    private int getGradientDownHeight() {
        return scanLineY - getAdditionalGradientHeight();
    }

    private int[] getColorFloat() {
        return new int[] {
            ContextCompat.getColor(getContext(), R.color.azure2),
            ContextCompat.getColor(getContext(), R.color.cerulean45),
            ContextCompat.getColor(getContext(), R.color.cerulean),
        };
    }

    private float[] getDownFloat() {
        return scanLineY < framingRect.top ? new float[] {0, 0.5f, 1} : new float[] {0, 1, 2};
    }

    /**
     * Far end of the band while moving up: the line's position plus the trail length.
     */
    private int getGradientUpHeight() {
        return scanLineY + getAdditionalGradientHeight();
    }

    private float[] getUpFloat() {
        return scanLineY > framingRect.bottom
                ? new float[] {0, 0.5f, 1}
                : new float[] {0, 1, 2};
    }

    /**
     * Each corner is a quarter arc in a 30-pixel box, so its radius is 15, followed by two
     * 80-pixel strokes that start where the arc meets each edge, 15 pixels from the corner. The
     * moveTo before each line keeps the segments separate, and the other three corners mirror
     * these offsets.
     */
    private void drawTopLeftCorner(Canvas canvas, Path path) {
        path.reset();
        RectF cornerBox = new RectF();
        cornerBox.set(
                framingRect.left,
                framingRect.top,
                framingRect.left + 30,
                framingRect.top + 30
        );
        // A start of -180 degrees with a 90-degree clockwise sweep covers the left-to-top quarter
        // of the box.
        path.arcTo(cornerBox, -180f, 90f);
        path.moveTo(framingRect.left, framingRect.top + 15 + 80);
        path.lineTo(framingRect.left, framingRect.top + 15);

        path.moveTo(framingRect.left + 15, framingRect.top);
        path.lineTo(framingRect.left + 15 + 80, framingRect.top);
        canvas.drawPath(path, cornerPaint);
    }

    private void drawTopRightCorner(Canvas canvas, Path path) {
        path.reset();
        RectF cornerBox = new RectF();
        cornerBox.set(
                framingRect.right - 30,
                framingRect.top,
                framingRect.right,
                framingRect.top + 30
        );
        path.arcTo(cornerBox, -90f, 90f);
        path.moveTo(framingRect.right, framingRect.top + 15 + 80);
        path.lineTo(framingRect.right, framingRect.top + 15);

        path.moveTo(framingRect.right - 15, framingRect.top);
        path.lineTo(framingRect.right - 15 - 80, framingRect.top);
        canvas.drawPath(path, cornerPaint);
    }

    private void drawBottomLeftCorner(Canvas canvas, Path path) {
        path.reset();
        RectF cornerBox = new RectF();
        cornerBox.set(
                framingRect.left,
                framingRect.bottom - 30,
                framingRect.left + 30,
                framingRect.bottom
        );
        path.arcTo(cornerBox, 90f, 90f);
        path.moveTo(framingRect.left, framingRect.bottom - 15 - 80);
        path.lineTo(framingRect.left, framingRect.bottom - 15);

        path.moveTo(framingRect.left + 15, framingRect.bottom);
        path.lineTo(framingRect.left + 15 + 80, framingRect.bottom);
        canvas.drawPath(path, cornerPaint);
    }

    private void drawBottomRightCorner(Canvas canvas, Path path) {
        path.reset();
        RectF cornerBox = new RectF();
        cornerBox.set(
                framingRect.right - 30,
                framingRect.bottom - 30,
                framingRect.right,
                framingRect.bottom
        );
        path.arcTo(cornerBox, 0f, 90f);
        path.moveTo(framingRect.right, framingRect.bottom - 15 - 80);
        path.lineTo(framingRect.right, framingRect.bottom - 15);

        path.moveTo(framingRect.right - 15, framingRect.bottom);
        path.lineTo(framingRect.right - 15 - 80, framingRect.bottom);
        canvas.drawPath(path, cornerPaint);
    }

    /**
     * Trail length in pixels, one step per frame since the last turn; for example, height 400 and
     * offset 5 give 20 * 5 = 100.
     */
    private int getAdditionalGradientHeight() {
        return (framingRect.height() / 20) * gradientOffset;
    }

}
