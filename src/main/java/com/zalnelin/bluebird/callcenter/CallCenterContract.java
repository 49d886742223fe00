package com.zalnelin.bluebird.callcenter;

import com.zalnelin.bluebird.model.callcenter.CallCenterItem;
import com.zalnelin.bluebird.model.filter.CallCenterFilter;

import java.util.List;

/**
 * The call center screen and what its presenter tells it: the call centers, and which city's come
 * first once the rider's location is known.
 */
public interface CallCenterContract {
    interface View {
        void showCallCenters(List<CallCenterItem> callCenters);

        void showError(String error);

        void setFilter(CallCenterFilter filter);

        void showMessage(String message);
    }
}
