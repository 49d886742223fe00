/*
 * Immutable pair of addresses that can travel between components as a Parcelable. writeToParcel
 * and the Parcel constructor, reached through CREATOR, carry both strings in one fixed order.
 */
package com.zalnelin.bluebird.model.activation;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A wallet's activation page: the address to open and the address the wallet returns to once the
 * rider has activated it.
 */
public class ActivationUrl implements Parcelable {
    private final String url;
    private final String successUrl;

    public ActivationUrl(String url, String successUrl) {
        this.url = url;
        this.successUrl = successUrl;
    }

    /**
     * Reads url, then successUrl, the order writeToParcel writes them. Swapping the order on one
     * side only would swap the two addresses.
     */
    protected ActivationUrl(Parcel in) {
        url = in.readString();
        successUrl = in.readString();
    }

    public String getUrl() {
        return url;
    }

    public String getSuccessUrl() {
        return successUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(successUrl);
    }

    @Override
    public int describeContents() {
        // The object holds no file descriptors, so there are no content flags.
        return 0;
    }

    public static final Creator<ActivationUrl> CREATOR = new Creator<ActivationUrl>() {
        @Override
        public ActivationUrl createFromParcel(Parcel in) {
            return new ActivationUrl(in);
        }

        @Override
        public ActivationUrl[] newArray(int size) {
            return new ActivationUrl[size];
        }
    };
}
