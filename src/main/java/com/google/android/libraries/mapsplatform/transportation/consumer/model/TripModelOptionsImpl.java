/*
 * Immutable holder for a refresh interval in milliseconds, with value equality and a toBuilder
 * that copies the interval into a new builder.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

final class TripModelOptionsImpl extends TripModelOptions
{

    private final long refreshIntervalMillis;

    public TripModelOptionsImpl(long l, byte[] ignored)
    {
        refreshIntervalMillis = l;
    }

    public final long getRefreshIntervalMillis()
    {
        return refreshIntervalMillis;
    }

    public final TripModelOptions.Builder toBuilder()
    {
        return new TripModelOptionsBuilderImpl(this);
    }

    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        // Accepts any TripModelOptions, not only this class, and compares through the getter, so
        // two implementations with the same interval are equal.
        if (obj instanceof TripModelOptions)
        {
            obj = (TripModelOptions)obj;
            return refreshIntervalMillis == ((TripModelOptions) (obj)).getRefreshIntervalMillis();
        } else
        {
            return false;
        }
    }

    public final int hashCode()
    {
        long l = refreshIntervalMillis;
        // Folds the 64-bit interval into 32 bits by XORing its two halves, then XORs in a
        // constant. For 5000 this gives 5000 ^ 0xf4243 = 1003979.
        return (int)(l ^ l >>> 32) ^ 0xf4243;
    }

    public final String toString()
    {
        long l = refreshIntervalMillis;
        return (new StringBuilder(String.valueOf(l).length() + 40)).append("TripModelOptions{refreshIntervalMillis=").append(l).append("}").toString();
    }
}
