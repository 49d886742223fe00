/*
 * Holds an app version and a URL. The constructors that take a version swap an empty or malformed
 * one for 0.0.0, while the no-arg constructor leaves both fields null.
 */
package com.zalnelin.bluebird.data.appversion.repository.source.firebase.response;

import androidx.annotation.Keep;
import android.text.TextUtils;

@Keep
public class AppVersionFirebase {
    private String version;
    private String url;

    private static final String DEFAULT_VERSION = "0.0.0";
    /**
     * Matches groups of digits joined by dots, such as "2" or "1.10.3"; "1." or "v1.2" fails the
     * match and becomes 0.0.0.
     */
    private static final String VERSION_PATTERN = "[0-9]+(\\.[0-9]+)*";

    public AppVersionFirebase() {
    }

    public AppVersionFirebase(String version) {
        // The URL defaults to an empty string here rather than null.
        this(version, "");
    }

    public AppVersionFirebase(String version, String url) {
        this.version = getValidVersion(version);
        this.url = url;
    }

    private String getValidVersion(String version) {
        if (TextUtils.isEmpty(version) || !version.matches(VERSION_PATTERN)) {
            return DEFAULT_VERSION;
        } else {
            return version;
        }
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }


}
