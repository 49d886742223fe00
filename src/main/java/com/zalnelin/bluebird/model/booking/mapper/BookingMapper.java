package com.zalnelin.bluebird.model.booking.mapper;

import com.zalnelin.bluebird.model.booking.Booking;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import javax.inject.Inject;

/**
 * Merges a booking's update into the booking a screen holds: each value the update carries
 * (not null, not zero, not false) takes the place of the held one; the rest stay as held.
 */
public class BookingMapper {

    @Inject
    public BookingMapper() {
    }

    public Booking merge(Booking current, Booking updated) {
        if (current == null) return updated;
        if (updated == null) return current;
        try {
            for (Field field : Booking.class.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) continue;
                field.setAccessible(true);
                Object value = field.get(updated);
                if (carries(value)) field.set(current, value);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return current;
    }

    private static boolean carries(Object value) {
        if (value == null || Boolean.FALSE.equals(value)) return false;
        if (value instanceof Number) return ((Number) value).doubleValue() != 0;
        return true;
    }
}
