/*
 * Holds a user's profile data, password and session token, privileges, account flags, a push token
 * and the result of a push notification subscription. Nearly everything is read-only and filled
 * from the payload, and only the exists flag can be changed in code, through setIs_exist. The
 * nested status type describes a subscription error with a code and a localized message.
 */
package com.zalnelin.bluebird.data.user;

import androidx.annotation.Keep;

import com.zalnelin.bluebird.data.network.response.LocalizedMessage;

import java.util.List;

@Keep
public class UserEntity {

    private String name;
    private String email;
    private String password;
    private String phone;
    private String token;
    private String profile_image;
    private List<String> privileges;

    /**
     * Unlike the neighbouring fields, these two use camel case names, and nothing in this class
     * assigns them, so they stay 0 and null unless filled reflectively.
     */
    private int countryFlagResId;
    private String countryCode;

    private String user_id;
    private boolean is_activated;
    private boolean is_legacy;
    private boolean is_white_list_user;
    private String firebase_token;
    private boolean is_exist;

    /**
     * Read from the subscribe_error key but exposed as getPushNotifSubscriptionStatus. It is null
     * when the payload has no such key.
     */
    private PushNotifSubscriptionStatus subscribe_error;

    public String getCountryCode() {
        return countryCode;
    }

    public int getCountryFlagResId() {
        return countryFlagResId;
    }

    public String getEmail() {
        return email;
    }

    public String getFirebase_token() {
        return firebase_token;
    }

    public boolean is_activated() {
        return is_activated;
    }

    public boolean is_legacy() {
        return is_legacy;
    }

    public boolean is_white_list_user() {
        return is_white_list_user;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getProfile_image() {
        return profile_image;
    }

    public String getToken() {
        return token;
    }

    public String getUser_id() {
        return user_id;
    }

    public PushNotifSubscriptionStatus getPushNotifSubscriptionStatus() {
        return subscribe_error;
    }

    public List<String> getPrivileges() {
        return privileges;
    }

    public boolean is_exist() {
        return is_exist;
    }

    public void setIs_exist(boolean isExist) {
        is_exist = isExist;
    }

    @Keep
    public final class PushNotifSubscriptionStatus {

        private String error_code;
        private LocalizedMessage localized_message;

        public String getError_code() {
            return error_code;
        }

        public LocalizedMessage getLocalized_message() {
            return localized_message;
        }
    }
}
