/*
 * Holds one process-wide Glide RequestManager: init builds it once from the application context,
 * and getInstance returns it but throws if init has not been called first.
 */
package com.peldavik.nirmana;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class Nirmana {
    public RequestManager requestManager;

    public static Nirmana instance;

    public Nirmana(Context context) {
        // Using the application context ties image requests to the application's lifecycle rather
        // than to the calling Activity or Fragment.
        requestManager = Glide.with(context.getApplicationContext());
    }

    public static void init(Context context) {
        if (instance == null) {
            synchronized (Nirmana.class) {
                if (instance == null) {
                    instance = new Nirmana(context);
                }
            }
        }
    }

    public static Nirmana getInstance() {
        if (instance == null) {
            synchronized (Nirmana.class) {
                if (instance == null) {
                    throw new RuntimeException("Please init Nirmana before. Call Nirmana.init(context)");
                }
            }
        }

        return instance;
    }

    public RequestManager get() {
        return requestManager;
    }
}
