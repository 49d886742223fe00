package com.zalnelin.bluebird.booking;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * How many shuttle trips the rider has booked, as the screens last loaded them; the drawer shows
 * the count on its trips row.
 */
@Singleton
public class TripRepository {
    private final BehaviorSubject<Integer> count = BehaviorSubject.createDefault(0);

    @Inject
    public TripRepository() {
    }

    public Observable<Integer> observeCount() {
        return count;
    }
}
