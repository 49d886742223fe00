/*
 * Describes one shuttle route by id, name, group and sub-type id, with a pickup id, a destination
 * id and the list of points on the route. Every field has both a getter and a setter, so an
 * instance can be built or changed in code as well as read from a payload.
 */
package com.zalnelin.bluebird.data.shuttle;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class RouterShuttleEntity {

    /**
     * These are plain ints, so an unset id reads as 0 rather than null, and a missing id cannot be
     * told apart from id 0.
     */
    private int destination_id;
    private int pickup_id;

    private String route_group;
    private String route_name;
    private int shuttle_sub_type_id;
    private int route_id;
    /**
     * The list is held by reference: setPoint_locations stores the caller's list and the getter
     * returns that same list, so changes made through either side are shared.
     */
    private List<PointLocationEntity> point_locations;

    public int getDestination_id() {
        return destination_id;
    }

    public int getPickup_id() {
        return pickup_id;
    }

    public List<PointLocationEntity> getPoint_locations() {
        return point_locations;
    }

    public String getRoute_group() {
        return route_group;
    }

    public int getRoute_id() {
        return route_id;
    }

    public String getRoute_name() {
        return route_name;
    }

    public void setDestination_id(int destination_id) {
        this.destination_id = destination_id;
    }

    public void setPickup_id(int pickup_id) {
        this.pickup_id = pickup_id;
    }

    public void setPoint_locations(List<PointLocationEntity> point_locations) {
        this.point_locations = point_locations;
    }

    public void setRoute_group(String route_group) {
        this.route_group = route_group;
    }

    public void setRoute_id(int route_id) {
        this.route_id = route_id;
    }

    public void setRoute_name(String route_name) {
        this.route_name = route_name;
    }

    public int getShuttle_sub_type_id() {
        return shuttle_sub_type_id;
    }

    public void setShuttle_sub_type_id(int shuttle_sub_type_id) {
        this.shuttle_sub_type_id = shuttle_sub_type_id;
    }
}
