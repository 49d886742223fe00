/*
 * Image view that lays itself out as a square, taking its side from the width the standard
 * measurement chose.
 */
package com.vanniktech.emoji;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public final class SquareImageView extends AppCompatImageView {

  public SquareImageView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Height is discarded, so a measured 120x80 becomes 120x120.
    final int size = getMeasuredWidth();
    setMeasuredDimension(size, size);
  }
}
