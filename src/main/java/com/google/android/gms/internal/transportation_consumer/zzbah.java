package com.google.android.gms.internal.transportation_consumer;

import j$.util.DesugarTimeZone;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

// Provides a thread-local UTC DateFormat for ISO-8601 timestamps.
public final class zzbah extends ThreadLocal {
    @Override
    public final Object initialValue() {
        // Reading this field makes sure zzbai is initialized first.
        int classInit = zzbai.$r8$clinit;
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        GregorianCalendar calendar = new GregorianCalendar(DesugarTimeZone.getTimeZone("UTC"));
        // Use the proleptic Gregorian calendar for all dates.
        calendar.setGregorianChange(new Date(Long.MIN_VALUE));
        dateFormat.setCalendar(calendar);
        return dateFormat;
    }
}
