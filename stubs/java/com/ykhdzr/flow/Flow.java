package com.ykhdzr.flow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the Flow navigation helper (com.ykhdzr:flow, not served by Maven Central): builds an
 * explicit Intent from extras and flags and starts it from an Activity or a Fragment, for a result
 * when a request code is given.
 */
public class Flow {
    private final Activity activity;
    private final Fragment fragment;
    private Bundle extras;
    private int flags;
    private int requestCode = -1;

    private Flow(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static Flow with(Activity activity) {
        return new Flow(activity, null);
    }

    public static Flow with(Fragment fragment) {
        return new Flow(null, fragment);
    }

    public Flow extras(Bundle extras) {
        this.extras = extras;
        return this;
    }

    public Flow flags(int flags) {
        this.flags = flags;
        return this;
    }

    public Flow requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public void start(Class<? extends Activity> target) {
        Context context = activity != null ? activity : fragment.requireContext();
        Intent intent = new Intent(context, target);
        if (extras != null) intent.putExtras(extras);
        if (flags != 0) intent.addFlags(flags);
        if (requestCode >= 0) {
            if (activity != null) activity.startActivityForResult(intent, requestCode);
            else fragment.startActivityForResult(intent, requestCode);
        } else if (activity != null) {
            activity.startActivity(intent);
        } else {
            fragment.startActivity(intent);
        }
    }
}
