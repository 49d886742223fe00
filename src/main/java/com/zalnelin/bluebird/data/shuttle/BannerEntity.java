/*
 * Holds one banner's image URL, filled from the image_url key and read-only.
 */
package com.zalnelin.bluebird.data.shuttle;

import androidx.annotation.Keep;

@Keep
public class BannerEntity {
    private String image_url;

    public String getImage_url() {
        return image_url;
    }
}
