/*
 * Holds one bookable car type, filled through its setters or the id-only constructor, and passed
 * between screens as a `Parcelable`. `writeToParcel` and the `Parcel` constructor handle the
 * fields in one fixed order, and that order must stay the same in both. Identity rests on
 * `carTypeId` alone, so changing the name, selection or any other field never changes equality or
 * the hash code. The nested `Type` enum holds the product values of street-hailed cars, and
 * `Selection` carries only an id.
 */
package com.zalnelin.bluebird.model.cartype;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import com.zalnelin.bluebird.R;

/**
 * A taxi service type (car type) that can be booked: its ids, names, icon and fare kind. Two car types are equal when their ids are.
 */
public class CarType implements Parcelable {
    /**
     * `carTypeId` is the only field that `equals` and `hashCode` read.
     */
    private int carTypeId;
    private int serviceTypeId;
    private String name;
    private String title;
    private String type;
    private String productCode;
    private int iconRes;
    private boolean fixedFare;
    private boolean newType;
    /**
     * The `selected` flag is written into the parcel too, so a car type's selection travels with
     * it.
     */
    private boolean selected;

    public int getCarTypeId() {
        return carTypeId;
    }

    public void setCarTypeId(int carTypeId) {
        this.carTypeId = carTypeId;
    }

    public int getServiceTypeId() {
        return serviceTypeId;
    }

    public void setServiceTypeId(int serviceTypeId) {
        this.serviceTypeId = serviceTypeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public boolean isFixedFare() {
        return fixedFare;
    }

    public void setFixedFare(boolean fixedFare) {
        this.fixedFare = fixedFare;
    }

    public boolean isNewType() {
        return newType;
    }

    public void setNewType(boolean newType) {
        this.newType = newType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public CarType() {
    }

    /**
     * Reads must mirror `writeToParcel` field for field, because a `Parcel` has no names: swapping
     * two `readString` calls would silently swap `name` and `title`. Each boolean comes back as
     * true for any non-zero byte.
     */
    protected CarType(Parcel in) {
        carTypeId = in.readInt();
        serviceTypeId = in.readInt();
        name = in.readString();
        title = in.readString();
        type = in.readString();
        productCode = in.readString();
        iconRes = in.readInt();
        fixedFare = in.readByte() != 0;
        newType = in.readByte() != 0;
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(carTypeId);
        dest.writeInt(serviceTypeId);
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(type);
        dest.writeString(productCode);
        dest.writeInt(iconRes);
        // Each boolean is written as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (fixedFare ? 1 : 0));
        dest.writeByte((byte) (newType ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CarType> CREATOR = new Creator<CarType>() {
        @Override
        public CarType createFromParcel(Parcel in) {
            return new CarType(in);
        }

        @Override
        public CarType[] newArray(int size) {
            return new CarType[size];
        }
    };

    /**
     * All fields except the id keep their defaults: null strings, zero ints and false flags. That
     * is still enough to find an equal car type in a list, since equality looks only at the id.
     */
    public CarType(int carTypeId) {
        this.carTypeId = carTypeId;
    }

    /** The product kinds of a street-hailed (EasyRide) car. */
    public enum Type {
        /**
         * The enum values are lower case, with underscores between words.
         */
        BLUE_BIRD("blue_bird"), SILVER_BIRD_MPV("silver_bird_mpv");

        private final String value;

        Type(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /** A car type chosen before the list of car types is known (a deep link), by its id. */
    public static class Selection {
        private final int id;

        public Selection(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Reads the same field as `isNewType`.
     */
    public boolean isNew() {
        return newType;
    }

    public String getAnalyticsName() {
        // Lower-cases with `Locale.ENGLISH`, so the device language cannot change the result, and
        // replaces only spaces. For example, "Silver Bird" becomes "silver_bird", and a null name
        // gives "".
        return name == null ? "" : name.toLowerCase(java.util.Locale.ENGLISH).replace(' ', '_');
    }

    public String getSubmitButtonText(Context context) {
        // Returns the same text whatever this car type's fields hold.
        return context.getString(R.string.book_now);
    }

    @Override
    public boolean equals(Object other) {
        // `instanceof` is false for null, so `equals(null)` returns false. Two car types with the
        // same id are equal even when every other field differs.
        return other instanceof CarType && ((CarType) other).carTypeId == carTypeId;
    }

    @Override
    public int hashCode() {
        // Uses the id itself as the hash, which keeps it consistent with `equals`.
        return carTypeId;
    }
}
