/*
 * Stand-in for the Maps transportation consumer SDK's public API (not served; the trip data comes
 * from Fleet Engine, a server that commands vehicles, so it is not rebuilt). Only what the app calls.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.JourneySharingSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows journey sharing sessions on one map. Without trip data (Fleet Engine is not rebuilt) it
 * has no route to frame, so it gives no camera update.
 */
public final class ConsumerController {
  private final ConsumerMapStyle consumerMapStyle = new ConsumerMapStyle();
  private final List<JourneySharingSession> sessions = new ArrayList<>();
  private boolean autoCameraEnabled = true;

  public ConsumerMapStyle getConsumerMapStyle() {
    return consumerMapStyle;
  }

  public boolean isAutoCameraEnabled() {
    return autoCameraEnabled;
  }

  public void setAutoCameraEnabled(boolean enabled) {
    autoCameraEnabled = enabled;
  }

  public CameraUpdate getCameraUpdate() {
    return null;
  }

  public void showSession(JourneySharingSession session) {
    if (session != null && !sessions.contains(session)) sessions.add(session);
  }

  public void hideAllSessions() {
    sessions.clear();
  }
}
