/*
 * Immutable error record holding a zzbko status code, a message and a duration in milliseconds,
 * with value equality, hashing, a text form and a toBuilder that copies all three fields back into
 * a builder. The constructor does no null checks of its own. build only reaches it with a non-null
 * code and message, and equals, hashCode and toString dereference both fields.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import com.google.android.gms.internal.transportation_consumer.zzbko;

final class TripUpdateErrorImpl extends TripUpdateError
{

    private final long durationMillis;
    private final String message;
    private final zzbko statusCode;

    public TripUpdateErrorImpl(zzbko statuscode, String s, long l, byte[] ignored)
    {
        statusCode = statuscode;
        message = s;
        durationMillis = l;
    }

    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (obj instanceof TripUpdateError)
        {
            obj = (TripUpdateError)obj;
            // Compares against any TripUpdateError through its getters, so an equal value from
            // another implementation matches; durations must match exactly.
            return statusCode.equals(((TripUpdateError) (obj)).getStatusCode()) && message.equals(((TripUpdateError) (obj)).getMessage()) && durationMillis == ((TripUpdateError) (obj)).getDurationMillis();
        } else
        {
            return false;
        }
    }

    public final long getDurationMillis()
    {
        return durationMillis;
    }

    public final String getMessage()
    {
        return message;
    }

    public final zzbko getStatusCode()
    {
        return statusCode;
    }

    public final int hashCode()
    {
        int i = statusCode.hashCode();
        int j = message.hashCode();
        long l = durationMillis;
        // Combines the fields in order: status code, then message, then duration. Each step
        // multiplies by 1000003 and XORs in the next field's hash, and the long duration is first
        // folded to 32 bits.
        return (int)(l ^ l >>> 32) ^ (j ^ (i ^ 0xf4243) * 1000003) * 1000003;
    }

    public final TripUpdateError.Builder toBuilder()
    {
        return new TripUpdateErrorBuilderImpl(this);
    }

    public final String toString()
    {
        String s = statusCode.toString();
        String s1 = message;
        long l = durationMillis;
        return (new StringBuilder(s.length() + 37 + s1.length() + 17 + String.valueOf(l).length() + 1)).append("TripUpdateError{statusCode=").append(s).append(", message=").append(s1).append(", durationMillis=").append(l).append("}").toString();
    }
}
