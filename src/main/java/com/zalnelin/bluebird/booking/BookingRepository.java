package com.zalnelin.bluebird.booking;

import com.zalnelin.bluebird.model.booking.Booking;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The rider's current bookings as the screens last loaded them, shared by the screens; the drawer
 * shows how many there are.
 */
@Singleton
public class BookingRepository {
    private final List<Booking> bookings = new ArrayList<>();
    private final BehaviorSubject<Integer> count = BehaviorSubject.createDefault(0);

    @Inject
    public BookingRepository() {
    }

    /** The loaded list takes the place of the kept one. */
    public synchronized void saveBookings(List<Booking> loaded) {
        bookings.clear();
        bookings.addAll(loaded);
        count.onNext(bookings.size());
    }

    /** A new or changed booking: it replaces the kept booking of its order, else is added. */
    public synchronized void save(Booking booking) {
        for (int i = 0; i < bookings.size(); i++) {
            if (bookings.get(i).getOrderId() == booking.getOrderId()) {
                bookings.set(i, booking);
                return;
            }
        }
        bookings.add(booking);
        count.onNext(bookings.size());
    }

    public Observable<Integer> observeCount() {
        return count;
    }
}
