/*
 * Builds TripModelOptionsImpl values, in which refreshIntervalMillis is required. A long has no
 * null to mark a missing value, so setFlags records whether the interval was set. zza throws until
 * setRefreshIntervalMillis has run or the builder was copied from existing options.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

final class TripModelOptionsBuilderImpl extends TripModelOptions.Builder
{

    public TripModelOptionsBuilderImpl()
    {
    }

    public TripModelOptionsBuilderImpl(TripModelOptions tripmodeloptions)
    {
        refreshIntervalMillis = tripmodeloptions.getRefreshIntervalMillis();
        setFlags = 1;
    }

    public final TripModelOptions zza()
    {
        if (setFlags == 1)
        {
            return new TripModelOptionsImpl(refreshIntervalMillis, ((byte[]) (null)));
        } else
        {
            throw new IllegalStateException("Missing required properties: refreshIntervalMillis");
        }
    }

    public final TripModelOptions.Builder setRefreshIntervalMillis(long l)
    {
        refreshIntervalMillis = l;
        setFlags = 1;
        return this;
    }

    private long refreshIntervalMillis;
    private byte setFlags;
}
