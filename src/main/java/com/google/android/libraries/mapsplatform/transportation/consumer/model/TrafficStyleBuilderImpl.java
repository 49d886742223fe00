/*
 * Collects an optional traffic visibility flag and a map from speed type to color, then freezes
 * them into a TrafficStyleImpl when build is called. setTrafficColor accepts only speed types
 * found in TrafficData.SpeedReadingInterval.zza(); it logs and ignores any other type, and a null
 * color clears an entry. The second constructor lets TrafficStyleImpl.toBuilder seed a builder
 * with that style's current state.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import android.util.Log;

import com.google.android.gms.internal.transportation_consumer.zzym;

import java.util.HashMap;
import java.util.Map;

public final class TrafficStyleBuilderImpl extends TrafficStyle.Builder
{

    private Boolean trafficVisibility;
    /**
     * Keys are speed types and values are colors; build passes this map through zzym.zzj before
     * handing it to TrafficStyleImpl.
     */
    final Map trafficColors;

    public TrafficStyleBuilderImpl()
    {
        trafficColors = new HashMap();
    }

    public TrafficStyleBuilderImpl(Boolean boolean1, HashMap hashmap)
    {
        trafficVisibility = boolean1;
        trafficColors = hashmap;
    }

    public final TrafficStyle build()
    {
        Map map = trafficColors;
        return new TrafficStyleImpl(trafficVisibility, zzym.zzj(map), null);
    }

    public final TrafficStyle.Builder setTrafficColor(int i, Integer integer)
    {
        if (!TrafficData.SpeedReadingInterval.zza().contains(Integer.valueOf(i)))
        {
            Log.e("TrafficStyleImpl", (new StringBuilder(String.valueOf(i).length() + 20)).append("Invalid speed type: ").append(i).toString());
        } else
        {
            Map map1 = trafficColors;
            Integer integer1 = Integer.valueOf(i);
            Map map = map1;
            // A null color on a key already present removes that key. A null color on an absent
            // key changes nothing. Any non-null color adds the entry or replaces the old one.
            if (map.containsKey(integer1) && integer == null)
            {
                map.remove(integer1);
            } else
            if (integer != null)
            {
                map.put(integer1, integer);
            }
        }
        return this;
    }

    public final TrafficStyle.Builder setTrafficVisibility(Boolean boolean1)
    {
        trafficVisibility = boolean1;
        return this;
    }
}
