/*
 * Holds one information item as five immutable strings and implements Parcelable, so it can be put
 * in an Intent or Bundle and rebuilt on the other side. writeToParcel writes the strings in a
 * fixed order, the Parcel constructor reads them back in that same order, and CREATOR is the
 * static hook Android calls to do the rebuilding.
 */
package com.zalnelin.bluebird.model.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An information item: title, content, message, image and banner.
 */
public class InfoModel implements Parcelable {
    private final String title;
    private final String content;
    private final String message;
    private final String imageUrl;
    private final String bannerUrl;

    public InfoModel(String title, String content, String message, String imageUrl, String bannerUrl) {
        this.title = title;
        this.content = content;
        this.message = message;
        this.imageUrl = imageUrl;
        this.bannerUrl = bannerUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getMessage() {
        return message;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them; swapping or adding one on
     * only one side shifts every later string into the wrong field.
     */
    protected InfoModel(Parcel in) {
        title = in.readString();
        content = in.readString();
        message = in.readString();
        imageUrl = in.readString();
        bannerUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(message);
        dest.writeString(imageUrl);
        dest.writeString(bannerUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InfoModel> CREATOR = new Creator<InfoModel>() {
        @Override
        public InfoModel createFromParcel(Parcel in) {
            return new InfoModel(in);
        }

        @Override
        public InfoModel[] newArray(int size) {
            return new InfoModel[size];
        }
    };

}
