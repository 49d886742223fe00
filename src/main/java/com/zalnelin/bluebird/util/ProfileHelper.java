package com.zalnelin.bluebird.util;

import android.content.Context;

import com.zalnelin.bluebird.dialog.countrycode.CountryCodeDialog;

import org.json.JSONArray;
import org.json.JSONException;

import javax.inject.Inject;

/**
 * The parts of a stored phone number ("+6281234567"): its country code ("+62") and the local
 * number ("81234567").
 */
public class ProfileHelper {
    private final Context context;

    @Inject
    public ProfileHelper(Context context) {
        this.context = context;
    }

    /**
     * The dial code of the country list that the stored phone starts with (the longest one that
     * fits); defaultCode when none does.
     */
    public String getCountryCode(String phone, String defaultCode) {
        String code = null;
        try {
            JSONArray countries = new JSONArray(CountryCodeDialog.loadCountriesJson(context));
            for (int i = 0; phone != null && i < countries.length(); i++) {
                String dialCode = countries.getJSONObject(i).getString("dial_code");
                if (phone.startsWith(dialCode) && (code == null || dialCode.length() > code.length())) code = dialCode;
            }
        } catch (JSONException ignored) {
        }
        return code != null ? code : defaultCode;
    }

    public String getLocalNumber(String phone, String countryCode) {
        if (phone == null) return "";
        // Without the code it was entered with, the phone's own country code is taken off.
        String code = countryCode != null && !countryCode.isEmpty() && phone.startsWith(countryCode)
                ? countryCode : getCountryCode(phone, null);
        if (code != null) return phone.substring(code.length());
        return phone.startsWith("0") ? phone.substring(1) : phone;
    }
}
