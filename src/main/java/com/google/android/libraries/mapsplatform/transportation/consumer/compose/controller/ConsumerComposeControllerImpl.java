/*
 * Bridges a Session's LiveData sources into the ConsumerComposeViewModel for compose views.
 * initialize subscribes to the view model's current active session, and each change runs
 * onSessionChanged. That method detaches every observer left from the previous session. Then, for
 * each polyline, marker and marker-list source in the new session, it creates a converted
 * MutableLiveData, hands the sets to the view model and keeps each one updated through a
 * forever-observer recorded in a map. Camera state and projected route ETA go to the view model
 * directly and are tracked in paired fields. observeForever subscriptions are tied to no
 * lifecycle, so cleanUp must undo them.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.compose.controller;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.android.gms.internal.transportation_consumer.zzgk;
import com.google.android.gms.internal.transportation_consumer.zzgm;
import com.google.android.gms.internal.transportation_consumer.zzgo;
import com.google.android.gms.internal.transportation_consumer.zzgr;
import com.google.android.gms.internal.transportation_consumer.zzgu;
import com.google.android.gms.internal.transportation_consumer.zzyo;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel.CameraStateData;
import com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel.ConsumerComposeViewModel;
import com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel.ConsumerMarkerData;
import com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel.ConsumerMarkerListData;
import com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel.ConsumerPolylineData;
import com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel.zzo;
import com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel.zzp;
import com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel.zzq;
import com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel.zzr;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.ProjectedRouteEta;
import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.Session;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Uses a ConsumerComposeViewModel to convert the current session into data that the compose views
 * can use.
 */
public final class ConsumerComposeControllerImpl implements ConsumerComposeController {

  private final ConsumerComposeViewModel viewModel;

  /**
   * Keyed by the session's source LiveData so that each observer can be removed from the exact
   * LiveData it was added to; the map is emptied on every session change and in cleanUp.
   */
  private final Map<LiveData<zzgr>, Observer<zzgr>> polylineObservers = new HashMap<>();

  private final Map<LiveData<zzgu>, Observer<zzgu>> markerObservers = new HashMap<>();

  private final Map<LiveData<zzgm>, Observer<zzgm>> markerListObservers = new HashMap<>();

  /**
   * Held as a single instance so that cleanUp can pass the same reference to removeObserver; a
   * newly created lambda would not match the registered one.
   */
  private final Observer<Session> sessionObserver = session -> onSessionChanged(session);

  // Cam state observer should be null when there is no camera state
  private Observer<zzgk> cameraStateObserver;
  /**
   * Assigned together with cameraStateObserver in onSessionChanged, and both are reset in
   * removeCameraStateObserver, so the two are either both null or both set.
   */
  private LiveData<zzgk> cameraStateData;

  /**
   * Paired with routeEtaData in the same way as the two camera-state fields.
   */
  private Observer<ProjectedRouteEta> routeEtaObserver;
  private LiveData<ProjectedRouteEta> routeEtaData;

  public ConsumerComposeControllerImpl(ConsumerComposeViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void initialize() {
    viewModel.getCurrentActiveSession().observeForever(sessionObserver);
  }

  /**
   * Only detaches observers and leaves the entries in place; callers clear the map afterwards.
   */
  private void removePolylineObservers() {
    for (Map.Entry<LiveData<zzgr>, Observer<zzgr>> entry : polylineObservers.entrySet()) {
      entry.getKey().removeObserver(entry.getValue());
    }
  }

  private void removeMarkerObservers() {
    for (Map.Entry<LiveData<zzgu>, Observer<zzgu>> entry : markerObservers.entrySet()) {
      entry.getKey().removeObserver(entry.getValue());
    }
  }

  private void removeMarkerListObservers() {
    for (Map.Entry<LiveData<zzgm>, Observer<zzgm>> entry : markerListObservers.entrySet()) {
      entry.getKey().removeObserver(entry.getValue());
    }
  }

  /**
   * When no camera state is tracked, this only resets both fields to null.
   */
  private void removeCameraStateObserver() {
    if (cameraStateData != null && cameraStateObserver != null) {
      cameraStateData.removeObserver(cameraStateObserver);
    }
    cameraStateData = null;
    cameraStateObserver = null;
  }

  private void removeRouteEtaObserver() {
    if (routeEtaData != null && routeEtaObserver != null) {
      routeEtaData.removeObserver(routeEtaObserver);
    }
    routeEtaData = null;
    routeEtaObserver = null;
  }

  /**
   * Looks up the style integer by metadata.zza() in the zzgr.zza.zzb() map; if that key has no
   * entry, the unboxing cast throws a NullPointerException. The returned LiveData is only a
   * carrier, because the observers read just its value.
   */
  private static LiveData<ConsumerPolylineData> createPolylineLiveData(zzgr metadata) {
    int style = (Integer) zzgr.zza.zzb().get(metadata.zza());

    zzr builder = ConsumerPolylineData.zza();
    builder.zza(style);
    builder.zzb(metadata.zzb());
    builder.zzc(metadata.zzc());
    return new MutableLiveData<>(builder.zzd());
  }

  /**
   * When metadata.zzb() is null, the result is a LiveData with no value set. The LatLng is copied
   * only when it is present.
   */
  private static LiveData<ConsumerMarkerData> createMarkerLiveData(zzgu metadata) {
    zzgo markerBase = metadata.zzb();
    if (markerBase != null) {
      int style = (Integer) zzgu.zza.zzb().get(metadata.zza());

      zzp builder = ConsumerMarkerData.zza();
      builder.zza(style);
      builder.zzc(markerBase.zzb());

      LatLng latLng = markerBase.zza();
      if (latLng != null) {
        builder.zzb(latLng);
      }

      return new MutableLiveData<>(builder.zzd());
    }

    return new MutableLiveData<>();
  }

  private static LiveData<ConsumerMarkerListData> createMarkerListLiveData(zzgm metadata) {
    // The style comes from the same zzgu.zza.zzb() lookup that the marker path uses, keyed by
    // metadata.zza().
    int style = (Integer) zzgu.zza.zzb().get(metadata.zza());

    zzq consumerMarkerListDataBuilder = ConsumerMarkerListData.zza();
    consumerMarkerListDataBuilder.zza(style);
    consumerMarkerListDataBuilder.zzb(metadata.zzc());

    return new MutableLiveData<>(consumerMarkerListDataBuilder.zzc());
  }

  /**
   * Null metadata gives CameraStateData built with none of the three fields set; this happens when
   * the session has no camera state yet.
   */
  private static final CameraStateData createCameraState(zzgk cameraStateMetadata) {
    zzo builder = CameraStateData.zza();
    if (cameraStateMetadata != null) {
      builder.zza(cameraStateMetadata.zza());
      builder.zzc(cameraStateMetadata.zze());
      builder.zzb(cameraStateMetadata.zzb());
    }
    return builder.zzd();
  }

  /**
   * Tears down before it builds. All three maps are detached and cleared, and the camera and ETA
   * subscriptions are dropped, so no earlier session keeps posting into the view model.
   */
  public void onSessionChanged(Session session) {
    removePolylineObservers();
    removeMarkerObservers();
    removeMarkerListObservers();
    polylineObservers.clear();
    markerObservers.clear();
    markerListObservers.clear();
    removeCameraStateObserver();
    removeRouteEtaObserver();

    if (session != null) {
      Set<LiveData<ConsumerPolylineData>> polylineLiveDataList = new HashSet<>();
      // The iterator is raw, so each element is cast to MutableLiveData<zzgr>. The first
      // conversion reads the current value, which must not be null because createPolylineLiveData
      // dereferences it.
      Iterator polylineIterator = session.zzm().zza_3();
      while (polylineIterator.hasNext()) {
        MutableLiveData<zzgr> deviceLiveData = (MutableLiveData<zzgr>) polylineIterator.next();
        LiveData<ConsumerPolylineData> consumerLiveData =
            createPolylineLiveData(deviceLiveData.getValue());
        polylineLiveDataList.add(consumerLiveData);
        // postValue lets the source emit on any thread. The view-side value is set later on the
        // main thread, and several quick updates may be merged into the last one.
        Observer<zzgr> observer =
            metadata ->
                ((MutableLiveData<ConsumerPolylineData>) consumerLiveData)
                    .postValue(createPolylineLiveData(metadata).getValue());
        // observeForever delivers the current value at once if one is set, so consumerLiveData is
        // posted again right after it is created.
        deviceLiveData.observeForever(observer);
        // Recorded so that the next session change or cleanUp can remove this observer.
        polylineObservers.put(deviceLiveData, observer);
      }
      // The view model receives the set only after every observer in it is attached.
      viewModel.zzc(polylineLiveDataList);

      Set<LiveData<ConsumerMarkerData>> markerLiveDataSet = new HashSet<>();
      Iterator markerIterator = session.zzk().zza_3();
      while (markerIterator.hasNext()) {
        MutableLiveData<zzgu> deviceLiveData = (MutableLiveData<zzgu>) markerIterator.next();
        LiveData<ConsumerMarkerData> consumerLiveData =
            createMarkerLiveData(deviceLiveData.getValue());
        markerLiveDataSet.add(consumerLiveData);
        // If the new metadata has no zzb() base, createMarkerLiveData returns an empty LiveData,
        // so null is posted to the view.
        Observer<zzgu> observer =
            metadata ->
                ((MutableLiveData<ConsumerMarkerData>) consumerLiveData)
                    .postValue(createMarkerLiveData(metadata).getValue());
        deviceLiveData.observeForever(observer);
        markerObservers.put(deviceLiveData, observer);
      }
      viewModel.zza(markerLiveDataSet);

      Set<LiveData<ConsumerMarkerListData>> markerListLiveDataSet = new HashSet<>();
      Iterator markerListIterator = session.zzl().zza_3();
      while (markerListIterator.hasNext()) {
        MutableLiveData<zzgm> deviceLiveData = (MutableLiveData<zzgm>) markerListIterator.next();
        LiveData<ConsumerMarkerListData> consumerLiveData =
            createMarkerListLiveData(deviceLiveData.getValue());
        markerListLiveDataSet.add(consumerLiveData);
        Observer<zzgm> observer =
            metadata ->
                ((MutableLiveData<ConsumerMarkerListData>) consumerLiveData)
                    .postValue(createMarkerListLiveData(metadata).getValue());
        deviceLiveData.observeForever(observer);
        markerListObservers.put(deviceLiveData, observer);
      }
      viewModel.zzb(markerListLiveDataSet);

      // Get the camera state.
      viewModel.zzd(createCameraState((zzgk) session.zzn().getValue()));
      // Camera state skips the converted LiveData used above. The current value is pushed first,
      // then each change goes straight to viewModel.zzd.
      Observer<zzgk> consumerCameraStateObserver =
          cameraStateMetadata -> viewModel.zzd(createCameraState(cameraStateMetadata));
      LiveData<zzgk> sessionCameraState = session.zzn();
      sessionCameraState.observeForever(consumerCameraStateObserver);
      cameraStateData = sessionCameraState;
      cameraStateObserver = consumerCameraStateObserver;

      // Get the ETA to projected
      viewModel.zze((ProjectedRouteEta) session.zzo().getValue());
      // The ETA is forwarded unchanged, null included: first the current value, then every change.
      Observer<ProjectedRouteEta> consumerRouteEtaObserver =
          projectedRouteEta -> viewModel.zze(projectedRouteEta);
      LiveData<ProjectedRouteEta> sessionRouteEta = session.zzo();
      sessionRouteEta.observeForever(consumerRouteEtaObserver);
      routeEtaData = sessionRouteEta;
      routeEtaObserver = consumerRouteEtaObserver;
      // Runs last, after every subscription for this session is attached.
      session.zzs();
    } else {
      // With no session, the view model's five values are replaced: the three sets with
      // zzyo.zzh(), and the camera state and ETA with null.
      viewModel.zza(zzyo.zzh());
      viewModel.zzb(zzyo.zzh());
      viewModel.zzc(zzyo.zzh());
      viewModel.zzd(null);
      viewModel.zze(null);
    }
  }

  /** This will remove all observers from the viewmodel. */
  @Override
  public void cleanUp() {
    // Unsubscribing from the session first stops any later session change from attaching new
    // observers after this teardown.
    viewModel.getCurrentActiveSession().removeObserver(sessionObserver);
    removePolylineObservers();
    removeMarkerObservers();
    removeMarkerListObservers();
    polylineObservers.clear();
    markerObservers.clear();
    markerListObservers.clear();
    removeCameraStateObserver();
    removeRouteEtaObserver();
  }

}
