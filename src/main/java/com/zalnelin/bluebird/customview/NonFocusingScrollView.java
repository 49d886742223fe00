/*
 * Nested scroll view that claims focus requests aimed at its descendants without passing focus to
 * any child.
 */
package com.zalnelin.bluebird.customview;

import android.content.Context;
import android.graphics.Rect;
import androidx.core.widget.NestedScrollView;
import android.util.AttributeSet;

public class NonFocusingScrollView extends NestedScrollView {
    public NonFocusingScrollView(Context context) {
        super(context);
    }

    public NonFocusingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonFocusingScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        // Returning true reports focus as already taken, so no child is given focus by this
        // request.
        return true;
    }
}
