/*
 * Image view with a fixed 100:60 width-to-height shape whose image is scaled to cover the content
 * area without translation. The top-left of the picture stays anchored and any overflow is cut off
 * at the right or bottom. The matrix scale type is set in every constructor, and the scale is
 * recomputed on each layout, once the final size is known.
 */
package com.zalnelin.bluebird.customview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TopCropImageView extends AppCompatImageView {

    public TopCropImageView(Context context) {
        super(context);
        configureScaleType();
    }

    private void configureScaleType() {
        // The matrix scale type is needed for setImageMatrix to take effect; the other scale types
        // compute their own matrix.
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    public TopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configureScaleType();
    }

    public TopCropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        configureScaleType();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = this.getMeasuredWidth();

        // Height is 60 percent of the width in integer division; for example, a width of 301 gives
        // a height of 180.
        setMeasuredDimension(width, width * 60 / 100);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyTopCropMatrix();
    }

    // Scales the drawable to fill the view without translation, so the top part stays visible.
    private void applyTopCropMatrix() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            Matrix matrix = getImageMatrix();
            float scale;
            int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            int drawableWidth = drawable.getIntrinsicWidth();
            int drawableHeight = drawable.getIntrinsicHeight();
            // Compares aspect ratios by cross-multiplying instead of dividing: if the drawable is
            // relatively wider than the view, fitting the height makes it cover the view. A
            // 300x180 view with a 400x200 drawable gives 72000 > 60000 and a scale of 0.9, so the
            // image is 360x180 with 60 pixels cut at the right. A 300x300 drawable gives 54000 <
            // 90000 and a scale of 1, with 120 pixels cut at the bottom.
            if (drawableWidth * viewHeight > drawableHeight * viewWidth) {
                scale = (float) viewHeight / (float) drawableHeight;
            } else {
                scale = (float) viewWidth / (float) drawableWidth;
            }
            matrix.setScale(scale, scale);
            setImageMatrix(matrix);
        }
    }
}
