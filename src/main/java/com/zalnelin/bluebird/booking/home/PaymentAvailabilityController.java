package com.zalnelin.bluebird.booking.home;

import com.zalnelin.bluebird.model.cartype.CarType;
import com.zalnelin.bluebird.model.payment.PaymentMethod;
import com.zalnelin.bluebird.util.DateFormatter;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Whether the chosen payment can book the trip as it stands: the method is usable on the pickup
 * day for the car type, and the drop-off and trip purpose it asks for are given. The booking
 * screens are told each time the trip changes.
 */
public class PaymentAvailabilityController {
    private final BehaviorSubject<Boolean> availability = BehaviorSubject.create();

    @Inject
    public PaymentAvailabilityController() {
    }

    public Observable<Boolean> observeAvailability() {
        return availability.distinctUntilChanged();
    }

    /** The booking home's trip: the pickup time (0 is now), whether a drop-off and purpose are missing. */
    public void update(PaymentMethod method, CarType carType, long pickupTime, boolean noDropOff,
                       boolean noTripPurpose, int carTypeId) {
        String day = pickupTime > 0L ? DateFormatter.toDate(pickupTime) : DateFormatter.today();
        availability.onNext(method != null
            && method.isAvailable(day, carTypeId)
            && !(noDropOff && method.isDropOffRequired())
            && !(noTripPurpose && method.isTripPurposeRequired()));
    }

    /** An EasyRide trip: today, for the taxi's product, with no drop-off asked for. */
    public void refresh(PaymentMethod method, boolean noTripPurpose, String productCode) {
        availability.onNext(method != null
            && method.isAvailable(DateFormatter.getDay(), productCode)
            && !(noTripPurpose && method.isTripPurposeRequired()));
    }
}
