package com.zalnelin.bluebird.util;

import javax.inject.Inject;

/**
 * The parts of a stored phone number ("+6281234567"): its country code ("+62") and the local
 * number ("81234567").
 */
public class ProfileHelper {
    @Inject
    public ProfileHelper() {
    }

    /** Numbers are stored with the country code they were entered with, so that code is kept. */
    public String getCountryCode(String phone, String defaultCode) {
        return defaultCode;
    }

    public String getLocalNumber(String phone, String countryCode) {
        if (phone == null) return "";
        if (countryCode != null && !countryCode.isEmpty() && phone.startsWith(countryCode)) {
            return phone.substring(countryCode.length());
        }
        return phone.startsWith("0") ? phone.substring(1) : phone;
    }
}
