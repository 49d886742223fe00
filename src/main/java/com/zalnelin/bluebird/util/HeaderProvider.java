package com.zalnelin.bluebird.util;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * The request headers of the signed-in app (access token, language, device), for web pages opened
 * in the app; and the query parameters of a page's address.
 */
public final class HeaderProvider {
    private HeaderProvider() {
    }

    public static Map<String, String> getHeaders(Context context) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + AppSettings.getAccessToken(context));
        headers.put("Accept-Language", AppSettings.getLanguage(context));
        headers.put("Device-Id", AppSettings.getDeviceId(context));
        return headers;
    }

    /** The address with each header added as a query parameter. */
    public static String appendHeaders(String url, Map<String, String> headers) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.appendQueryParameter(header.getKey(), header.getValue());
        }
        return builder.build().toString();
    }

    /** The query parameters of an address; null when it has none. */
    public static Map<String, String> getQueryParams(String url) {
        Uri uri = Uri.parse(url);
        if (uri.getQueryParameterNames().isEmpty()) return null;
        Map<String, String> params = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) params.put(name, uri.getQueryParameter(name));
        return params;
    }
}
