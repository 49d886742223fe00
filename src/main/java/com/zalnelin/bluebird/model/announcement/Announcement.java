/*
 * Mutable holder for an announcement, filled through its setters and passed between components as
 * a Parcelable. The Parcel constructor and writeToParcel move the three strings, the duration and
 * the seven flags in one fixed order. isValid is the only method that reads several fields
 * together.
 */
package com.zalnelin.bluebird.model.announcement;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An announcement shown to riders: its content and how long it shows, and the flags that decide whether it is shown.
 */
public class Announcement implements Parcelable {
    private String title;
    private String message;
    private String imageUrl;
    private long duration;
    private boolean cancelable;
    private boolean active;
    private boolean enabled;
    private boolean global;
    private boolean dismissed;
    private boolean read;
    private boolean shown;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isGlobal() {
        return global;
    }

    public void setGlobal(boolean global) {
        this.global = global;
    }

    public boolean isDismissed() {
        return dismissed;
    }

    public void setDismissed(boolean dismissed) {
        this.dismissed = dismissed;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    /**
     * A new announcement has null texts, zero duration and every flag false, so isValid stays
     * false until enabled is set and a title or message is given.
     */
    public Announcement() {
    }

    /**
     * Must read the fields in exactly the order writeToParcel writes them: the strings, the long,
     * then the flags from cancelable to shown. A Parcel carries no field names, so a mismatch
     * shifts every later value.
     */
    protected Announcement(Parcel in) {
        title = in.readString();
        message = in.readString();
        imageUrl = in.readString();
        duration = in.readLong();
        // Each flag is one byte, and any non-zero byte reads as true.
        cancelable = in.readByte() != 0;
        active = in.readByte() != 0;
        enabled = in.readByte() != 0;
        global = in.readByte() != 0;
        dismissed = in.readByte() != 0;
        read = in.readByte() != 0;
        shown = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(message);
        dest.writeString(imageUrl);
        dest.writeLong(duration);
        // true is written as 1 and false as 0, which the reader turns back with != 0.
        dest.writeByte((byte) (cancelable ? 1 : 0));
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeByte((byte) (global ? 1 : 0));
        dest.writeByte((byte) (dismissed ? 1 : 0));
        dest.writeByte((byte) (read ? 1 : 0));
        dest.writeByte((byte) (shown ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds announcements from a Parcel through this field; newArray only sizes arrays.
     */
    public static final Creator<Announcement> CREATOR = new Creator<Announcement>() {
        @Override
        public Announcement createFromParcel(Parcel in) {
            return new Announcement(in);
        }

        @Override
        public Announcement[] newArray(int size) {
            return new Announcement[size];
        }
    };

    /** Worth showing: enabled, with a title or a message. */
    public boolean isValid() {
        // An enabled announcement with a null title and the message "Hi" is valid. An enabled one
        // with both texts empty is not valid, and neither is a disabled one with any text.
        return enabled && ((title != null && !title.isEmpty()) || (message != null && !message.isEmpty()));
    }
}
