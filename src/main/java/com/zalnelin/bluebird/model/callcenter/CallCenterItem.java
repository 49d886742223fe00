package com.zalnelin.bluebird.model.callcenter;

/**
 * One call centre line: the city it serves and its number.
 */
public class CallCenterItem {
    private final String city;
    private final String number;

    public CallCenterItem(String city, String number) {
        this.city = city;
        this.number = number;
    }

    public String getCity() {
        return city;
    }

    public String getNumber() {
        return number;
    }
}
