/*
 * Draws one dot per page, with centres twice the slider height apart. The colours are fixed here,
 * whereas the library's view takes them from setSliderColor.
 */
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Stand-in for com.zhpan.indicator.IndicatorView (the viewpagerindicator library is not on Maven
 * Central): a row of dots, one per page of the ViewPager2 it follows, the current one highlighted.
 * Only the members the app calls.
 */
public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float sliderHeight;
    private int pageCount;
    private int current;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sliderHeight = 6f * getResources().getDisplayMetrics().density;
    }

    public IndicatorView setSliderHeight(float height) {
        sliderHeight = height;
        requestLayout();
        return this;
    }

    public void setupWithViewPager(ViewPager2 pager) {
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        pageCount = adapter == null ? 0 : adapter.getItemCount();
        current = pager.getCurrentItem();
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                RecyclerView.Adapter<?> a = pager.getAdapter();
                pageCount = a == null ? 0 : a.getItemCount();
                current = position;
                invalidate();
            }
        });
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) (pageCount * sliderHeight * 2) + getPaddingLeft() + getPaddingRight();
        int h = (int) sliderHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = sliderHeight / 2f;
        for (int i = 0; i < pageCount; i++) {
            paint.setColor(i == current ? 0xFF1565C0 : 0xFFBDBDBD);
            canvas.drawCircle(getPaddingLeft() + r + i * sliderHeight * 2, getPaddingTop() + r, r, paint);
        }
    }
}
