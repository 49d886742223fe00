package com.zalnelin.bluebird.model.booking;

import com.zalnelin.bluebird.data.cancelbooking.CancellingReasonEntity;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The reasons a rider can give for cancelling, by booking stage and by method service; a service
 * without its own list gets the "default" one.
 */
public class BookingCancelReason {
    private final CancellingReasonEntity reasons;

    public BookingCancelReason(CancellingReasonEntity reasons) {
        this.reasons = reasons;
    }

    /** While a driver is being looked for. */
    public List<String> getInReserveReasons(String methodService) {
        return pick(reasons.getFindingYourTaxi(), methodService);
    }

    /** While the driver is on the way. */
    public List<String> getAtdReasons(String methodService) {
        return pick(reasons.getOnTheWay(), methodService);
    }

    /** Once the driver has arrived. */
    public List<String> getArrivedReasons(String methodService) {
        return pick(reasons.getOnTrip(), methodService);
    }

    public List<String> getDefaultReasons(String methodService) {
        return pick(reasons.getCreateBooking(), methodService);
    }

    private static List<String> pick(Map<String, List<String>> byService, String methodService) {
        if (byService == null) return Collections.emptyList();
        List<String> list = byService.get(methodService);
        if (list == null) list = byService.get("default");
        return list == null ? Collections.<String>emptyList() : list;
    }
}
