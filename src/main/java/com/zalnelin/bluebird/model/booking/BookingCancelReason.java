package com.zalnelin.bluebird.model.booking;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnelin.bluebird.data.cancelbooking.CancellingReasonEntity;
import com.zalnelin.bluebird.data.common.models.CancelReasons;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The reasons a rider can give for cancelling, by booking stage and by method service; a service
 * without its own list gets the "default" one.
 */
public class BookingCancelReason implements Parcelable {
    private final CancellingReasonEntity reasons;

    public BookingCancelReason(CancellingReasonEntity reasons) {
        this.reasons = reasons;
    }

    /**
     * The gateway's reasons by stage, as the older screens group them. The gateway keys each
     * stage's lists by language; the list in the rider's [language] is the one every method service
     * reads ("default").
     */
    public static BookingCancelReason from(CancelReasons gateway, String language) {
        CancellingReasonEntity entity = new CancellingReasonEntity();
        entity.setCreateBooking(inLanguage(gateway.getOrderCreated(), language));
        entity.setFindingYourTaxi(inLanguage(gateway.getFindingTaxi(), language));
        entity.setOnTheWay(inLanguage(gateway.getOnTheWay(), language));
        entity.setOnTrip(inLanguage(gateway.getOnTrip(), language));
        return new BookingCancelReason(entity);
    }

    private static Map<String, List<String>> inLanguage(Map<String, List<String>> byLanguage, String language) {
        if (byLanguage == null || !byLanguage.containsKey(language)) return byLanguage;
        return Collections.singletonMap("default", byLanguage.get(language));
    }

    @SuppressWarnings("unchecked")
    protected BookingCancelReason(Parcel in) {
        reasons = new CancellingReasonEntity();
        ClassLoader loader = getClass().getClassLoader();
        reasons.setCreateBooking(in.readHashMap(loader));
        reasons.setFindingYourTaxi(in.readHashMap(loader));
        reasons.setOnTheWay(in.readHashMap(loader));
        reasons.setOnTrip(in.readHashMap(loader));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeMap(reasons.getCreateBooking());
        dest.writeMap(reasons.getFindingYourTaxi());
        dest.writeMap(reasons.getOnTheWay());
        dest.writeMap(reasons.getOnTrip());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BookingCancelReason> CREATOR = new Creator<BookingCancelReason>() {
        @Override
        public BookingCancelReason createFromParcel(Parcel in) {
            return new BookingCancelReason(in);
        }

        @Override
        public BookingCancelReason[] newArray(int size) {
            return new BookingCancelReason[size];
        }
    };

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
