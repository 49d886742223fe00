package com.zalnelin.bluebird.customview;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that takes one tap at a time: whoever hands it taps asks acceptClick() first,
 * which refuses taps that follow the last taken one within a second, so a double tap does not
 * open a page twice.
 */
public abstract class SafeClickListener implements View.OnClickListener {
    private static final long INTERVAL_MILLIS = 1000L;

    private long lastClickTime = -INTERVAL_MILLIS;

    @Override
    public abstract void onClick(View v);

    public boolean acceptClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < INTERVAL_MILLIS) return false;
        lastClickTime = now;
        return true;
    }
}
