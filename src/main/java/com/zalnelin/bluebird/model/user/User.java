/*
 * Holds the signed-in customer as a mutable bean of eleven fields, each with a getter and a
 * setter, and moves it between Android components as a Parcelable. Callers fill an empty user
 * through the setters, as toUser does from a gateway account, while the Parcel constructor
 * rebuilds one field by field. writeToParcel and the Parcel constructor must keep the same field
 * order and types, because a Parcel is read back only by position.
 */
package com.zalnelin.bluebird.model.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The signed-in customer as the older screens know it.
 */
public class User implements Parcelable {
    private String id;
    private String name;
    private String email;
    private String phone;
    private String password;
    private String countryCode;
    private int countryFlag;
    private String avatarUrl;
    private String userType;
    private boolean activated;
    private boolean ecvRulesVisible;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int getCountryFlag() {
        return countryFlag;
    }

    public void setCountryFlag(int countryFlag) {
        this.countryFlag = countryFlag;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public boolean isActivated() {
        return activated;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    public boolean isEcvRulesVisible() {
        return ecvRulesVisible;
    }

    public void setEcvRulesVisible(boolean ecvRulesVisible) {
        this.ecvRulesVisible = ecvRulesVisible;
    }

    /**
     * toUser fills id, name, email, phone, avatar and activated through setters. That leaves
     * password, countryCode, countryFlag, userType and ecvRulesVisible at null, 0 or false.
     */
    public User() {
    }

    protected User(Parcel in) {
        id = in.readString();
        name = in.readString();
        email = in.readString();
        phone = in.readString();
        password = in.readString();
        countryCode = in.readString();
        // countryFlag is the only int in the stream, read between countryCode and avatarUrl
        // exactly where writeInt put it; reading anything else here would shift every later field.
        countryFlag = in.readInt();
        avatarUrl = in.readString();
        userType = in.readString();
        // Both flags travel as single bytes, 1 or 0, and any non-zero byte reads back as true.
        activated = in.readByte() != 0;
        ecvRulesVisible = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeString(password);
        dest.writeString(countryCode);
        dest.writeInt(countryFlag);
        dest.writeString(avatarUrl);
        dest.writeString(userType);
        dest.writeByte((byte) (activated ? 1 : 0));
        dest.writeByte((byte) (ecvRulesVisible ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

}
