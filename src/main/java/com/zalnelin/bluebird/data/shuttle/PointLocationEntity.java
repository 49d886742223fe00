/*
 * Describes one pickup or drop-off location: id, name, tag, coordinates, address and arrival and
 * departure times. The id and the name each accept several wire key spellings, so this one type
 * can read location lists from payloads that name those keys differently. Only the tag and the
 * address can be changed after reading.
 */
package com.zalnelin.bluebird.data.shuttle;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class PointLocationEntity {

    /**
     * Filled from location_point_id or location_id, whichever the payload uses, and written out as
     * location_point_id.
     */
    @SerializedName(value = "location_point_id", alternate = "location_id")
    private int location_point_id;
    /**
     * Any of the three keys fills the name, and it is written out as location_point_name.
     */
    @SerializedName(value = "location_point_name", alternate = {"name_point", "point_name"})
    private String location_point_name;
    private String tag;
    private boolean is_pickup_point;
    private boolean is_dropoff_point;
    private double latitude;
    private double longitude;
    private String address;
    private String arrival_time;
    private String departure_time;

    public String getArrival_time() {
        return arrival_time;
    }

    public String getDeparture_time() {
        return departure_time;
    }

    public int getLocation_point_id() {
        return location_point_id;
    }

    public String getLocation_point_name() {
        return location_point_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean is_Pickup_Point() {
        return is_pickup_point;
    }

    public boolean is_DropOff_Point() {
        return is_dropoff_point;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
