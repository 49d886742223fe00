package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Stand-in for the ViewPagerIndicator library's IndicatorView (not on Maven Central): one dot per
 * page of a ViewPager2, the current page's dot darker, redrawn as the pages change.
 */
public class IndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float sliderHeight;
    private int pageCount;
    private int current;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        sliderHeight = 6 * getResources().getDisplayMetrics().density;
    }

    public IndicatorView setSliderHeight(float height) {
        sliderHeight = height * getResources().getDisplayMetrics().density;
        invalidate();
        return this;
    }

    public void setupWithViewPager(@NonNull ViewPager2 viewPager) {
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        pageCount = adapter == null ? 0 : adapter.getItemCount();
        current = viewPager.getCurrentItem();
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                RecyclerView.Adapter<?> pages = viewPager.getAdapter();
                pageCount = pages == null ? 0 : pages.getItemCount();
                current = position;
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        float radius = sliderHeight / 2;
        float gap = sliderHeight;
        float width = pageCount * sliderHeight + Math.max(0, pageCount - 1) * gap;
        float x = (getWidth() - width) / 2 + radius;
        for (int i = 0; i < pageCount; i++) {
            paint.setColor(i == current ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(x, getHeight() / 2f, radius, paint);
            x += sliderHeight + gap;
        }
    }
}
