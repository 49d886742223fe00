/*
 * Restarts an animator whenever it ends unless a cancel came first; onAnimationCancel sets the
 * flag and each new start clears it, so a cancelled animator loops again once restarted.
 */
package io.evdezo.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

// Restarts the animator every time it ends, until it is cancelled.
public final class LoopAnimatorListener extends AnimatorListenerAdapter {
    public boolean cancelled;

    @Override
    public final void onAnimationStart(Animator animation) {
        this.cancelled = false;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (!this.cancelled) {
            // Android calls onAnimationEnd after onAnimationCancel as well, so this flag is the
            // only thing that stops the restart.
            animation.start();
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        this.cancelled = true;
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
