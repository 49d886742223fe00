/*
 * Stores one taxi position sample as a Sugar ORM record: car coordinates, car number, creation
 * time and order id. Each instance maps to a row in a local table that is saved and queried
 * through the SugarRecord base class. The full constructor builds a new sample, and the setters
 * let a loaded row be changed before it is saved again.
 */
package com.zalnelin.bluebird.data.taxi.repository.source.local.sugar;

import androidx.annotation.Keep;

import com.orm.SugarRecord;

@Keep
public class TaxiLocationLocal extends SugarRecord {

    private double carLatitude;
    private double carLongitude;
    private String carNumber;
    private long createAt;
    private long orderId;

    /**
     * Sugar ORM needs this empty constructor to create instances when it reads rows back from the
     * table.
     */
    public TaxiLocationLocal() {
    }

    public TaxiLocationLocal(double carLatitude, double carLongitude, String carNumber, long createAt, long orderId) {
        this.carLatitude = carLatitude;
        this.carLongitude = carLongitude;
        this.carNumber = carNumber;
        this.createAt = createAt;
        this.orderId = orderId;
    }

    public double getCarLatitude() {
        return carLatitude;
    }

    public void setCarLatitude(double carLatitude) {
        this.carLatitude = carLatitude;
    }

    public double getCarLongitude() {
        return carLongitude;
    }

    public void setCarLongitude(double carLongitude) {
        this.carLongitude = carLongitude;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }
}
