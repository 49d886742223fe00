/*
 * Pairs a reference number with a token, both read-only strings filled from the reference_number
 * and token keys.
 */
package com.zalnelin.bluebird.data.wallet;

import androidx.annotation.Keep;

@Keep
public class TokenAuthWebViewEntity {
    private String reference_number;
    private String token;

    public String getReference_number() {
        return reference_number;
    }

    public String getToken() {
        return token;
    }
}
