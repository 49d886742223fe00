package com.zalnelin.bluebird.util;

import com.zalnelin.bluebird.utils.EncryptionUtils;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

/**
 * Signs a value with a key as the trip voucher request sends its code and its owner: the app's
 * HMAC-SHA256 in hex (EncryptionUtils.sha256), the form the gateway checks.
 */
public final class EncryptionHelper {
    private EncryptionHelper() {
    }

    public static String encrypt(String key, String value) throws NoSuchAlgorithmException, InvalidKeyException {
        return EncryptionUtils.INSTANCE.sha256(key, value);
    }
}
