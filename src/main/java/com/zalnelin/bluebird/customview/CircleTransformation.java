package com.zalnelin.bluebird.customview;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Crops a loaded image to a circle (avatars).
 */
public class CircleTransformation extends CircleCrop {
    public CircleTransformation(Context context) {
        super();
    }
}
