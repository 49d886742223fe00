package com.zalnelin.bluebird.model.showcase;

import android.view.View;

/**
 * One step of a tour: the view it points at, its title, content and dismiss texts (string
 * resources; 0 for no dismiss text), the key under which it is shown only once, and the padding
 * around the target's shape.
 */
public class ShowcaseConfig {

    public static final int DEFAULT_SHAPE_PADDING = 10;

    private final View target;
    private final int titleRes;
    private final int contentRes;
    private final int dismissRes;
    private final String key;
    private final int shapePadding;

    public ShowcaseConfig(View target, int titleRes, int contentRes, int dismissRes, String key) {
        this(target, titleRes, contentRes, dismissRes, key, DEFAULT_SHAPE_PADDING);
    }

    public ShowcaseConfig(View target, int titleRes, int contentRes, String key, int shapePadding) {
        this(target, titleRes, contentRes, 0, key, shapePadding);
    }

    public ShowcaseConfig(View target, int titleRes, int contentRes, int dismissRes, String key, int shapePadding) {
        this.target = target;
        this.titleRes = titleRes;
        this.contentRes = contentRes;
        this.dismissRes = dismissRes;
        this.key = key;
        this.shapePadding = shapePadding;
    }

    public View getTarget() {
        return target;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getContentRes() {
        return contentRes;
    }

    public int getDismissRes() {
        return dismissRes;
    }

    public String getKey() {
        return key;
    }

    public int getShapePadding() {
        return shapePadding;
    }
}
