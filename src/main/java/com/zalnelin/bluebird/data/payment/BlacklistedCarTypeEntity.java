/*
 * Read-only record of one blacklisted car type, holding a car type code, a message and a name;
 * with no setters or constructor, its fields can only be filled reflectively.
 */
package com.zalnelin.bluebird.data.payment;

import androidx.annotation.Keep;

@Keep
public class BlacklistedCarTypeEntity {

    private String car_type;
    private String message;
    private String name;

    public String getCar_type() {
        return car_type;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

}
