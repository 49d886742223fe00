package com.zalnelin.bluebird.callcenter;

import com.zalnelin.bluebird.model.callcenter.CallCenterItem;
import com.zalnelin.bluebird.model.filter.CallCenterFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts the call centers of the filter's city (matched without regard to case) before the others,
 * each group in its given order.
 */
final class CallCenterFilterHelper {
    private CallCenterFilterHelper() {
    }

    static List<CallCenterItem> apply(List<CallCenterItem> items, CallCenterFilter filter) {
        List<CallCenterItem> inCity = new ArrayList<>();
        List<CallCenterItem> others = new ArrayList<>();
        for (CallCenterItem item : items) {
            if (item.getCity() != null && item.getCity().equalsIgnoreCase(filter.getCity())) inCity.add(item);
            else others.add(item);
        }
        inCity.addAll(others);
        return inCity;
    }
}
