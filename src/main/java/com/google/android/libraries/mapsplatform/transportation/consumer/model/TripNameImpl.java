/*
 * Immutable pair of a provider id and a trip id, with value equality, a hash and a readable string
 * form.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

final class TripNameImpl extends TripName
{

    public TripNameImpl(String s, String s1)
    {
        // Both ids are rejected here when null, so equals, hashCode and toString can dereference
        // them without checks.
        if (s == null)
        {
            throw new NullPointerException("Null providerId");
        }
        providerId = s;
        if (s1 == null)
        {
            throw new NullPointerException("Null tripId");
        } else
        {
            tripId = s1;
            return;
        }
    }

    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (obj instanceof TripName)
        {
            return providerId.equals(((TripName) obj).getProviderId()) && tripId.equals(((TripName) obj).getTripId());
        } else
        {
            return false;
        }
    }

    public final String getProviderId()
    {
        return providerId;
    }

    public final String getTripId()
    {
        return tripId;
    }

    public final int hashCode()
    {
        // Each field's hash is folded in by XOR and by multiplying with 1000003, so swapping the
        // two ids generally changes the result.
        return (providerId.hashCode() ^ 0xf4243) * 1000003 ^ tripId.hashCode();
    }

    public final String toString()
    {
        String s = providerId;
        String s1 = tripId;
        // For provider "p" and trip "t" this yields TripName{providerId=p, tripId=t}.
        return (new StringBuilder(s.length() + 29 + s1.length() + 1)).append("TripName{providerId=").append(s).append(", tripId=").append(s1).append("}").toString();
    }

    private final String providerId;
    private final String tripId;
}
