/*
 * Route path held as a zzyj of ConsumerLocation. It has three factories: one from a list of
 * LatLng, one from an encoded polyline string and one from an already parsed zzagl message. Each
 * converts the points one by one through ConsumerLocation and hands the list to
 * AutoValueLatLngPathBuilder. builder() returns a fresh builder with nothing preset.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The path of a route described as a list of latitudes and longitudes. */
public abstract class LatLngPath {

  public abstract zzyj getLatLngs();

  public static LatLngPath fromLatLngs(zzyj latLngs) {
    if (latLngs == null) {
      throw new NullPointerException("Null latLngs");
    }

    LatLngPathBuilder builder = new AutoValueLatLngPathBuilder();

    zzyf listBuilder = new zzyf();
    int size = latLngs.size();
    for (int i = 0; i < size; i++) {
      // Each element is cast to LatLng; a null element fails inside ConsumerLocation.fromLatLng.
      // An empty input yields an empty path.
      listBuilder.zze(ConsumerLocation.fromLatLng((LatLng) latLngs.get(i)));
    }
    builder.setLatLngs(listBuilder.zzh());

    return builder.build();
  }

  public static LatLngPath fromEncodedPolyline(String encodedPolyline) {
    if (encodedPolyline == null) {
      throw new NullPointerException("Null encodedPolyline");
    }

    LatLngPathBuilder builder = new AutoValueLatLngPathBuilder();
    // Setup empty list in case of early return.

    zzyf listBuilder = new zzyf();
    // An empty string skips decoding and yields an empty path.
    if (!encodedPolyline.isEmpty()) {
      zzagl proto;
      try {
        ByteArrayInputStream protoStream =
            new ByteArrayInputStream(zzahm.zzl().zzj(encodedPolyline));
        proto = zzagl.zzg(protoStream);
      } catch (IOException e) {
        Log.e("LocationConverters", "Could not decode s2 polyline");
        // Use the initial empty list.
        builder.setLatLngs(listBuilder.zzh());
        return builder.build();
      }
      for (zzagf latLng : (List<zzagf>) proto.zza()) {
        listBuilder.zze(ConsumerLocation.fromProto(latLng));
      }
    }
    builder.setLatLngs(listBuilder.zzh());
    return builder.build();
  }

  public static LatLngPath fromS2Polyline(zzagl proto) {
    // A null proto throws NullPointerException at proto.zza(). Points go into a plain ArrayList
    // rather than the zzyf builder used by the other factories.
    List<ConsumerLocation> latLngs = new ArrayList<>();

    for (zzagf latLng : (List<zzagf>) proto.zza()) {
      latLngs.add(ConsumerLocation.fromProto(latLng));
    }

    LatLngPathBuilder builder = new AutoValueLatLngPathBuilder();
    builder.setLatLngs(latLngs);
    return builder.build();
  }

  public zzyj toLatLngs() {
    throw new NullPointerException();
  }

  public zzagl toS2Polyline() {
    throw new NullPointerException();
  }

  public static LatLngPathBuilder builder() {
    return new AutoValueLatLngPathBuilder();
  }
}
