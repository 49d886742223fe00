/*
 * Describes one place of a booking as a mutable Parcelable bean. The constructors build it from a
 * label resource, a reverse-geocoding result, the device position or an existing booking, and each
 * of them ends in setLatLng. The position is kept as two doubles plus a hasCoordinates flag, so
 * getLatLng can return null while the position is unknown. The kind of entry is derived from the
 * label: the add-location label gives TYPE_ADD and any other label gives TYPE_PLACE. Favourite
 * icons are resolved by name through reflection on R.drawable.
 */
package com.zalnelin.bluebird.model.location;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.maps.model.LatLng;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.model.geocode.LocationInfo;

/**
 * A place of a booking (pickup, drop-off or a saved favourite): its names, address, position and what kind of entry it is (0 a saved favourite, 1 a found place, 2 the empty add-a-favourite slot).
 */
public class BookingLocation implements Parcelable {
    private String placeId;
    private String name;
    private String address;
    /**
     * In the label constructors, customName holds the label's text (for example the
     * current-location string), while name holds the place's own name.
     */
    private String customName;
    private String customAddress;
    /** The place's own name and address, kept when the rider edits them. */
    private String originalName;
    private String originalAddress;
    private String noteToDriver;
    private String favoriteId;
    private String favoriteKey;
    private String icon;
    private int position;
    /**
     * One of the TYPE_ constants; the no-argument constructor leaves it at 0, which is
     * TYPE_FAVORITE.
     */
    private int type;
    private int actionType;
    private double latitude;
    private double longitude;
    /**
     * Latitude and longitude count only while this is true, because (0, 0) is also the doubles'
     * default and cannot by itself mark a missing position.
     */
    private boolean hasCoordinates;

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public String getCustomAddress() {
        return customAddress;
    }

    public void setCustomAddress(String customAddress) {
        this.customAddress = customAddress;
    }

    public void setOriginalName(String originalName) {
        this.originalName = originalName;
    }

    public void setOriginalAddress(String originalAddress) {
        this.originalAddress = originalAddress;
    }

    public String getNoteToDriver() {
        return noteToDriver;
    }

    public void setNoteToDriver(String noteToDriver) {
        this.noteToDriver = noteToDriver;
    }

    public String getFavoriteId() {
        return favoriteId;
    }

    public void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }

    public String getFavoriteKey() {
        return favoriteKey;
    }

    public void setFavoriteKey(String favoriteKey) {
        this.favoriteKey = favoriteKey;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public BookingLocation() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; adding a field means adding it at the same
     * position on both sides, or every later value is read into the wrong field.
     */
    protected BookingLocation(Parcel in) {
        placeId = in.readString();
        name = in.readString();
        address = in.readString();
        customName = in.readString();
        customAddress = in.readString();
        noteToDriver = in.readString();
        favoriteId = in.readString();
        favoriteKey = in.readString();
        icon = in.readString();
        position = in.readInt();
        type = in.readInt();
        actionType = in.readInt();
        latitude = in.readDouble();
        longitude = in.readDouble();
        // The flag travels as one byte: 1 for true, 0 for false, and any non-zero byte is read
        // back as true.
        hasCoordinates = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(placeId);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(customName);
        dest.writeString(customAddress);
        dest.writeString(noteToDriver);
        dest.writeString(favoriteId);
        dest.writeString(favoriteKey);
        dest.writeString(icon);
        dest.writeInt(position);
        dest.writeInt(type);
        dest.writeInt(actionType);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeByte((byte) (hasCoordinates ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BookingLocation> CREATOR = new Creator<BookingLocation>() {
        @Override
        public BookingLocation createFromParcel(Parcel in) {
            return new BookingLocation(in);
        }

        @Override
        public BookingLocation[] newArray(int size) {
            return new BookingLocation[size];
        }
    };

    public static final int TYPE_FAVORITE = 0;
    public static final int TYPE_PLACE = 1;
    public static final int TYPE_ADD = 2;

    /** A place with a label (current or searched location, or the add-a-favourite slot). */
    public BookingLocation(Context context, String placeId, int labelRes, String name, String address, LatLng latLng) {
        this.placeId = placeId;
        this.customName = context.getString(labelRes);
        this.name = name;
        this.address = address;
        // Only the add-location label yields TYPE_ADD; every other label yields TYPE_PLACE, so
        // none of these constructors produce a TYPE_FAVORITE.
        this.type = labelRes == R.string.add_location ? TYPE_ADD : TYPE_PLACE;
        // Runs last, so a null latLng leaves hasCoordinates false and the place is not valid for
        // booking.
        setLatLng(latLng);
    }

    public BookingLocation(Context context, String placeId, int labelRes, String name, String address, LatLng latLng,
                           boolean hasCoordinates) {
        this(context, placeId, labelRes, name, address, latLng);
        // The flag can only be lowered here: passing false keeps the stored latitude and longitude
        // but makes getLatLng return null, and passing true with a null latLng still leaves it
        // false.
        this.hasCoordinates = hasCoordinates && latLng != null;
    }

    /** A place found by reverse geocoding; without an answer yet, only its label. */
    public BookingLocation(Context context, int labelRes, LocationInfo info) {
        // Without info, the name falls back to the label text, the address is empty and there are
        // no coordinates; the place id is empty in both cases.
        this(context, "", labelRes, info == null ? context.getString(labelRes) : info.getName(),
                info == null ? "" : info.getAddress(), info == null ? null : info.getLocation());
    }

    public BookingLocation(Context context, int labelRes, LocationInfo info, LatLng latLng) {
        this(context, labelRes, info);
        // The fallback position is used only when there is no info; with info present, info's
        // location is kept even when that location is null.
        if (info == null) setLatLng(latLng);
    }

    /** The device's position, before it has a name. */
    public BookingLocation(Context context, LatLng latLng) {
        // The label and the name both become the current-location text and the address is empty
        // until a geocoding answer replaces them.
        this(context, "", R.string.current_location, context.getString(R.string.current_location), "", latLng);
    }

    /** A place of an existing booking. */
    public BookingLocation(String name, double latitude, double longitude, String address) {
        // Needs no Context: sets no label, place id or custom name, marks the entry as TYPE_PLACE
        // and always has coordinates.
        this.name = name;
        this.address = address;
        this.type = TYPE_PLACE;
        setLatLng(new LatLng(latitude, longitude));
    }

    private void setLatLng(LatLng latLng) {
        // The flag is set first; a null latLng leaves the previous latitude and longitude in their
        // fields but hidden behind the flag.
        hasCoordinates = latLng != null;
        if (latLng != null) {
            latitude = latLng.latitude;
            longitude = latLng.longitude;
        }
    }

    public LatLng getLatLng() {
        // Builds a new LatLng on each call from the stored doubles, so changing the returned
        // object does not change this place.
        return hasCoordinates ? new LatLng(latitude, longitude) : null;
    }

    public boolean hasCoordinates() {
        return hasCoordinates;
    }

    /** A place can be booked to when it has a position. */
    public boolean isValid() {
        return hasCoordinates;
    }

    /** The address, or the name when there is no address. */
    public String getDisplayAddress() {
        // An empty address counts the same as a null one, for example address "" with name "Home"
        // gives "Home".
        return address == null || address.isEmpty() ? name : address;
    }

    /** The drawable of a favourite icon name such as "fav_icon_3"; 0 when there is none. */
    public static int getIconResId(String iconName) {
        try {
            // Looks up a static field of the generated R.drawable class by name and reads it with
            // getInt(null); an unknown name throws NoSuchFieldException and a null name throws
            // NullPointerException, and both end in 0.
            return R.drawable.class.getField(iconName).getInt(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return 0;
        }
    }

    /** The highlighted variant of this favourite's icon. */
    public int getSelectedIcon() {
        // Tries the name with "_selected" appended first, for example "fav_icon_3" gives
        // "fav_icon_3_selected", and falls back to the plain icon; 0 when neither exists.
        int selected = getIconResId(icon + "_selected");
        return selected != 0 ? selected : getIconResId(icon);
    }
}
