/*
 * Holds a built traffic style: a nullable visibility flag and a speed-type-to-color mapping stored
 * in a zzym. getTrafficColor checks the speed type against the same zza() set the builder uses. An
 * unknown type logs an error and returns null, as does a known type that has no color. toBuilder
 * copies the mapping into a new HashMap, so edits made through the builder leave this instance
 * unchanged.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import android.util.Log;

import com.google.android.gms.internal.transportation_consumer.zzym;

import java.util.HashMap;

public final class TrafficStyleImpl extends TrafficStyle
{

    private final zzym trafficColors;
    private final Boolean trafficVisibility;

    public TrafficStyleImpl(Boolean boolean1, zzym speedreadingmap, byte[] ignored)
    {
        trafficVisibility = boolean1;
        trafficColors = speedreadingmap;
    }

    public final boolean equals(Object obj)
    {
        if (!(obj instanceof TrafficStyleImpl))
        {
            return false;
        } else
        {
            obj = (TrafficStyleImpl)obj;
            // j$.util.Objects.equals accepts a null visibility on either side, so two styles that
            // both have no flag are equal when their colors match.
            return j$.util.Objects.equals(trafficVisibility, ((TrafficStyleImpl) (obj)).trafficVisibility) && j$.util.Objects.equals(trafficColors, ((TrafficStyleImpl) (obj)).trafficColors);
        }
    }

    public final Integer getTrafficColor(int i)
    {
        if (!TrafficData.SpeedReadingInterval.zza().contains(Integer.valueOf(i)))
        {
            Log.e("TrafficStyleImpl", (new StringBuilder(String.valueOf(i).length() + 20)).append("Invalid speed type: ").append(i).toString());
            return null;
        } else
        {
            return (Integer) trafficColors.get(Integer.valueOf(i));
        }
    }

    public final Boolean getTrafficVisibility()
    {
        return trafficVisibility;
    }

    public final int hashCode()
    {
        return j$.util.Objects.hash(new Object[] {
            trafficVisibility, trafficColors
        });
    }

    public final TrafficStyle.Builder toBuilder()
    {
        zzym speedreadingmap = trafficColors;
        return new TrafficStyleBuilderImpl(trafficVisibility, new HashMap(speedreadingmap));
    }
}
