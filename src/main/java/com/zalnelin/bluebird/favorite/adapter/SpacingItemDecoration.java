/*
 * Adds fixed pixel insets to each RecyclerView item, without looking at its position or at the
 * adapter.
 */
package com.zalnelin.bluebird.favorite.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the same space around every item: left, top, right and bottom, in pixels.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public SpacingItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbouring insets add up: with top and bottom both 8, two stacked items are 16 pixels
        // apart, while the first and last items get only 8 at the list's edges.
        outRect.set(left, top, right, bottom);
    }
}
