/*
 * Assembles TripUpdateErrorImpl values from a status code, a message and a duration, and all three
 * are required. The object setters reject null at once. durationMillis is a primitive, so setFlags
 * tracks whether it was set. The copy constructor marks every field as set, so calling toBuilder
 * and then build on an existing error succeeds without further setters.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import com.google.android.gms.internal.transportation_consumer.zzbko;

final class TripUpdateErrorBuilderImpl extends TripUpdateError.Builder
{

    public TripUpdateErrorBuilderImpl()
    {
    }

    public TripUpdateErrorBuilderImpl(TripUpdateError tripupdateerror)
    {
        statusCode = tripupdateerror.getStatusCode();
        message = tripupdateerror.getMessage();
        durationMillis = tripupdateerror.getDurationMillis();
        setFlags = 1;
    }

    public final TripUpdateError build()
    {
        if (setFlags == 1 && statusCode != null && message != null)
        {
            return new TripUpdateErrorImpl(statusCode, message, durationMillis, ((byte[]) (null)));
        }
        // Reports every missing property, not just the first. With only a message set, the
        // exception reads "Missing required properties: statusCode durationMillis".
        StringBuilder stringbuilder = new StringBuilder();
        if (statusCode == null)
        {
            stringbuilder.append(" statusCode");
        }
        if (message == null)
        {
            stringbuilder.append(" message");
        }
        if (setFlags == 0)
        {
            stringbuilder.append(" durationMillis");
        }
        throw new IllegalStateException((new StringBuilder(String.valueOf(stringbuilder).length() + 19)).append("Missing required properties:").append(stringbuilder).toString());
    }

    /**
     * Any value counts as set, including zero and negative numbers.
     */
    public final TripUpdateError.Builder setDurationMillis(long l)
    {
        durationMillis = l;
        setFlags = 1;
        return this;
    }

    public final TripUpdateError.Builder setMessage(String s)
    {
        if (s == null)
        {
            throw new NullPointerException("Null message");
        } else
        {
            message = s;
            return this;
        }
    }

    public final TripUpdateError.Builder setStatusCode(zzbko statuscode)
    {
        if (statuscode == null)
        {
            throw new NullPointerException("Null statusCode");
        } else
        {
            statusCode = statuscode;
            return this;
        }
    }

    private long durationMillis;
    private String message;
    private byte setFlags;
    private zzbko statusCode;
}
