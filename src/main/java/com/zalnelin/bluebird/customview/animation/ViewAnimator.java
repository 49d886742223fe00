package com.zalnelin.bluebird.customview.animation;

import android.view.View;

import javax.inject.Inject;

/**
 * Moves the booking home's views between its map and booking panel layouts: slides a view up by
 * a height and back (reset), shifts a view sideways by an offset (moveLeft and moveRight cancel
 * out), and folds a view into the one above it (collapse) or out of it again (expand).
 */
public class ViewAnimator {
    private static final long DURATION_MILLIS = 300L;

    @Inject
    public ViewAnimator() {
    }

    public void slideUp(View view, int height) {
        view.animate().translationY(-height).setDuration(DURATION_MILLIS).start();
    }

    public void reset(View view) {
        view.animate().translationX(0f).translationY(0f).setDuration(DURATION_MILLIS).start();
    }

    public void moveLeft(View view, int offset) {
        view.animate().translationXBy(-offset).setDuration(DURATION_MILLIS).start();
    }

    public void moveRight(View view, int offset) {
        view.animate().translationXBy(offset).setDuration(DURATION_MILLIS).start();
    }

    public void collapse(View view, View into) {
        view.animate().translationY(into.getY() - view.getY()).alpha(0f).setDuration(DURATION_MILLIS)
                .withEndAction(() -> view.setVisibility(View.GONE)).start();
    }

    public void expand(View view, View from) {
        view.setVisibility(View.VISIBLE);
        view.animate().translationY(0f).alpha(1f).setDuration(DURATION_MILLIS).start();
    }
}
