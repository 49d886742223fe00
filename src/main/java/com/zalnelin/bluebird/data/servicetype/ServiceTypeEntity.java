/*
 * Read-only description of one service type: its name, car type, icon, radius, id and flags for
 * e-payment, fixed fare and newness. Getters only, so values arrive reflectively. Unset booleans
 * read false and numbers 0.
 */
package com.zalnelin.bluebird.data.servicetype;

import androidx.annotation.Keep;

/**
 * class entity for service type
 */
@Keep
public class ServiceTypeEntity {

    private boolean allow_epayment;
    private String car_type;
    private String icon;
    private boolean is_fixed_fare;
    private boolean is_new;
    private String name;
    private long radius;
    private int service_type_id;

    public boolean isAllow_epayment() {
        return allow_epayment;
    }

    public String getCar_type() {
        return car_type;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Named after the field, not with the usual isX or getX prefix, unlike isAllow_epayment above.
     */
    public boolean is_fixed_fare() {
        return is_fixed_fare;
    }

    public boolean is_new() {
        return is_new;
    }

    public String getName() {
        return name;
    }

    public long getRadius() {
        return radius;
    }

    public int getService_type_id() {
        return service_type_id;
    }

}
