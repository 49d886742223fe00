/*
 * Holds the consumer UI state that outlives any single Session: styling maps for markers,
 * polylines and traffic, plus merged LiveData holders that views observe. Changing the session
 * through setSession triggers an observer. That observer detaches the previous session's sources
 * from the merged holders, attaches the new session's sources, replays every stored style onto it
 * and starts it. The style setters write to the maps and also forward to the current session, so
 * styles set before any session exists are applied when one arrives.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficStyle;
import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.Session;

import java.util.EnumMap;
import java.util.Iterator;
import java.util.Map;

public final class SessionViewModel extends BaseSessionViewModel {
  public static final String TAG = "zzhn";

  /**
   * Raw type. It receives the consumer object once the initialization task succeeds and stays
   * unset if the task fails.
   */
  public final MutableLiveData consumerLiveData = new MutableLiveData();
  public final MutableLiveData<Session> sessionLiveData = new MutableLiveData<>();
  /**
   * Each merged holder outlives sessions. The session observer swaps which session's LiveData
   * feeds it.
   */
  public final MergedLiveData pickupSources = new MergedLiveData();
  public final MergedLiveData dropoffSources = new MergedLiveData();
  public final MergedLiveData routeSources = new MergedLiveData();
  public final MergedLiveData tripStatus = new MergedLiveData();
  public final MergedLiveData tripSource = new MergedLiveData();
  public final Map<LocationType, MarkerOptions> markerOptionsByType = new EnumMap<>(
      LocationType.class);
  public final Map<RouteType, PolylineOptions> polylineOptionsByType = new EnumMap<>(
      RouteType.class);
  public final Map<RouteType, TrafficStyle> trafficStylesByType = new EnumMap<>(RouteType.class);

  /**
   * The last session handled by the observer. Setters forward to it, and it is the one detached on
   * the next switch.
   */
  public Session session;
  public boolean active;

  @Override
  public MarkerOptions getMarkerOptions(LocationType locationType) {
    return markerOptionsByType.get(locationType);
  }

  @Override
  public PolylineOptions getPolylineOptions(RouteType routeType) {
    return polylineOptionsByType.get(routeType);
  }

  @Override
  public TrafficStyle getTrafficStyle(RouteType routeType) {
    return trafficStylesByType.get(routeType);
  }

  @Override
  public void setMarkerOptions(LocationType locationType, MarkerOptions markerOptions) {
    // A null option removes the stored entry, so no later session gets that type replayed. The
    // null is still forwarded to the current session.
    if (markerOptions != null) {
      markerOptionsByType.put(locationType, markerOptions);
    } else {
      markerOptionsByType.remove(locationType);
    }
    if (session != null) {
      session.setMarkerOptions(locationType, markerOptions);
    }
  }

  @Override
  public void setPolylineOptions(RouteType routeType, PolylineOptions polylineOptions) {
    // Follows the same store-or-remove rule as the marker setter, keyed by route type.
    if (polylineOptions != null) {
      polylineOptionsByType.put(routeType, polylineOptions);
    } else {
      polylineOptionsByType.remove(routeType);
    }
    if (session != null) {
      session.setPolylineOptions(routeType, polylineOptions);
    }
  }

  @Override
  public void setTrafficStyle(RouteType routeType, TrafficStyle trafficStyle) {
    // Follows the same store-or-remove rule, so a removed traffic style is never replayed onto a
    // later session.
    if (trafficStyle != null) {
      trafficStylesByType.put(routeType, trafficStyle);
    } else {
      trafficStylesByType.remove(routeType);
    }
    if (session != null) {
      session.setTrafficStyle(routeType, trafficStyle);
    }
  }

  @Override
  public void setSession(Session session) {
    // LiveData.setValue must be called on the main thread. The observer registered with
    // observeForever is always active, so the session switch runs synchronously inside this call.
    sessionLiveData.setValue(session);
  }

  @Override
  public MergedLiveData getPickupSources() {
    return pickupSources;
  }

  @Override
  public MergedLiveData getRouteSources() {
    return routeSources;
  }

  @Override
  public MergedLiveData getDropoffSources() {
    return dropoffSources;
  }

  @Override
  public MergedLiveData getTripStatus() {
    return tripStatus;
  }

  @Override
  public LiveData getConsumerData() {
    return consumerLiveData;
  }

  @Override
  public LiveData getTripSource() {
    return tripSource;
  }

  @Override
  public LiveData getSessionLiveData() {
    return sessionLiveData;
  }

  public SessionViewModel(Task<SessionApi> initialization) {
    // With no executor given, the listener runs on the main thread, which setValue requires.
    initialization.addOnCompleteListener(task -> {
      if (task.isSuccessful()) {
        consumerLiveData.setValue(task.getResult().getConsumerContext().getConsumer());
      } else {
        Log.e(TAG, "Error initializing ConsumerApi: " + task.getException());
      }
    });
    // Moves the merged sources from the previous session to the new one and applies the stored styles.
    sessionLiveData.observeForever(session -> {
      // Detaching first stops the old session's updates from reaching the merged holders. Without
      // this step, both sessions would feed them.
      if (this.session != null) {
        Iterator routeIterator = this.session.getRoutes().sourceIterator();
        while (routeIterator.hasNext()) {
          LiveData data = (LiveData) routeIterator.next();
          routeSources.removeSource(data);
        }
        Iterator pickupIterator = this.session.getPickupMarkers().sourceIterator();
        while (pickupIterator.hasNext()) {
          LiveData data = (LiveData) pickupIterator.next();
          pickupSources.removeSource(data);
        }
        Iterator dropoffIterator = this.session.getDropoffMarkers().sourceIterator();
        while (dropoffIterator.hasNext()) {
          LiveData data = (LiveData) dropoffIterator.next();
          dropoffSources.removeSource(data);
        }
        tripStatus.removeSource(this.session.getTripStatus());
        tripSource.removeSource(this.session.getTripData());
      }
      if (session != null) {
        Iterator routeIterator = session.getRoutes().sourceIterator();
        while (routeIterator.hasNext()) {
          MutableLiveData data = (MutableLiveData) routeIterator.next();
          // The callback passes each value the source emits into the merged holder's setValue, so
          // the holder shows whatever was emitted most recently.
          routeSources.addSource(data, routeSources::setValue);
        }
        Iterator pickupIterator = session.getPickupMarkers().sourceIterator();
        while (pickupIterator.hasNext()) {
          MutableLiveData data = (MutableLiveData) pickupIterator.next();
          pickupSources.addSource(data, pickupSources::setValue);
        }
        Iterator dropoffIterator = session.getDropoffMarkers().sourceIterator();
        while (dropoffIterator.hasNext()) {
          MutableLiveData data = (MutableLiveData) dropoffIterator.next();
          dropoffSources.addSource(data, dropoffSources::setValue);
        }
        tripStatus.addSource(session.getTripStatus(), tripStatus::setValue);
        tripSource.addSource(session.getTripData(), tripSource::setValue);
        // Stored styles are replayed before start(), so start sees every one of them.
        for (Map.Entry<LocationType, MarkerOptions> entry : markerOptionsByType.entrySet()) {
          session.setMarkerOptions(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<RouteType, PolylineOptions> entry : polylineOptionsByType.entrySet()) {
          session.setPolylineOptions(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<RouteType, TrafficStyle> entry : trafficStylesByType.entrySet()) {
          session.setTrafficStyle(entry.getKey(), entry.getValue());
        }
        session.start();
      }
      // Assigned last. Passing the same session again detaches and re-adds its sources and calls
      // start a second time. Passing null detaches the old session and leaves none.
      this.session = session;
    });
  }

  @Override
  public boolean isActive() {
    return active;
  }

  @Override
  public void setActive(boolean active) {
    // Only stores the flag; nothing in this class reacts to it.
    this.active = active;
  }
}
