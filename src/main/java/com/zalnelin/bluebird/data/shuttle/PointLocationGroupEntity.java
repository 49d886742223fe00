/*
 * Splits location points into two lists, airports and hotels, each read from its own key.
 */
package com.zalnelin.bluebird.data.shuttle;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class PointLocationGroupEntity {
    private List<PointLocationEntity> airports;
    private List<PointLocationEntity> hotels;

    public List<PointLocationEntity> getAirports() {
        return airports;
    }

    public List<PointLocationEntity> getHotels() {
        return hotels;
    }
}
