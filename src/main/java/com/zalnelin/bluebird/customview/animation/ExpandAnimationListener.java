package com.zalnelin.bluebird.customview.animation;

import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * Turns the expand/collapse arrow once an expand or collapse animation ends: pointing up when
 * expanded, down when collapsed.
 */
public class ExpandAnimationListener implements Animation.AnimationListener {
    private final boolean expand;
    private final ImageView arrow;

    public ExpandAnimationListener(boolean expand, ImageView arrow) {
        this.expand = expand;
        this.arrow = arrow;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        arrow.setRotation(expand ? 180f : 0f);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
