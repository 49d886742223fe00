/*
 * Holds a web view URL and its success URL. The fields are package-private, so code in the same
 * package can also write them.
 */
package com.zalnelin.bluebird.data.wallet;

import androidx.annotation.Keep;

@Keep
public class WebViewUrlEntity {
    String url;
    String success_url;

    public String getSuccess_url() {
        return success_url;
    }

    public String getUrl() {
        return url;
    }
}
