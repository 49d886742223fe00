package com.ykhdzr.flow;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the Flow library's Navigator entry (com.ykhdzr:flow, not served by Maven Central):
 * the same builder as {@link Flow} under the names from/withExtras.
 */
public class Navigator {
    private final Flow flow;

    private Navigator(Flow flow) {
        this.flow = flow;
    }

    public static Navigator from(Fragment fragment) {
        return new Navigator(Flow.with(fragment));
    }

    public Navigator withExtras(Bundle extras) {
        flow.extras(extras);
        return this;
    }

    public void start(Class<? extends Activity> target) {
        flow.start(target);
    }
}
