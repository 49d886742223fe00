/*
 * Holds the consumer map's UI state as one LiveData stream per item: the session, auto-camera flag
 * and camera state, the marker and polyline sets, per-type marker and polyline styling, and the
 * projected arrival. Producers push values through the setters, which all use postValue. Consumers
 * observe the streams returned by the getters. Each getter returns the same MutableLiveData that
 * its setter writes to, typed as LiveData. Only the auto-camera stream starts with a value; the
 * others hold none until they are first set.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.libraries.mapsplatform.transportation.consumer.model.ProjectedRouteEta;
import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.Session;

import java.util.Set;

public final class ConsumerComposeViewModel {
   /**
    * A LiveData built with the no-arg constructor holds no value, so getValue returns null and
    * observers are not called until the first post arrives.
    */
   private final MutableLiveData activeSession = new MutableLiveData();
   /**
    * Auto camera starts enabled, so a new observer receives true straight away without any setter
    * having been called.
    */
   private final MutableLiveData autoCameraEnabled = new MutableLiveData(true);
   private final MutableLiveData markers = new MutableLiveData();
   private final MutableLiveData markerLists = new MutableLiveData();
   private final MutableLiveData polylines = new MutableLiveData();
   private final MutableLiveData cameraState = new MutableLiveData();
   private final MutableLiveData tripPickupPointMarkerOptions = new MutableLiveData();
   private final MutableLiveData tripDropoffPointMarkerOptions = new MutableLiveData();
   private final MutableLiveData tripIntermediateDestinationMarkerOptions = new MutableLiveData();
   private final MutableLiveData undefinedTypeMarkerOptions = new MutableLiveData();
   private final MutableLiveData tripVehicleMarkerOptions = new MutableLiveData();
   private final MutableLiveData activeRoutePolylineOptions = new MutableLiveData();
   private final MutableLiveData remainingRoutePolylineOptions = new MutableLiveData();
   private final MutableLiveData activeRoutePolylineTrafficStyle = new MutableLiveData();
   private final MutableLiveData remainingRoutePolylineTrafficStyle = new MutableLiveData();
   private final MutableLiveData projectedArrival = new MutableLiveData();

   /**
    * The object is returned typed as LiveData, so callers that only observe it cannot post through
    * that type; it is the same instance the matching setter writes to.
    */
   public LiveData getActiveRoutePolylineOptions() {
      return this.activeRoutePolylineOptions;
   }

   public LiveData getActiveRoutePolylineTrafficStyle() {
      return this.activeRoutePolylineTrafficStyle;
   }

   public LiveData getCameraState() {
      return this.cameraState;
   }

   public LiveData getCurrentActiveSession() {
      return this.activeSession;
   }

   public LiveData getIsAutoCameraEnabled() {
      return this.autoCameraEnabled;
   }

   public LiveData getMarkerLists() {
      return this.markerLists;
   }

   public LiveData getMarkers() {
      return this.markers;
   }

   public LiveData getPolylines() {
      return this.polylines;
   }

   public LiveData getProjectedArrival() {
      return this.projectedArrival;
   }

   public LiveData getRemainingRoutePolylineOptions() {
      return this.remainingRoutePolylineOptions;
   }

   public LiveData getRemainingRoutePolylineTrafficStyle() {
      return this.remainingRoutePolylineTrafficStyle;
   }

   public LiveData getTripDropoffPointMarkerOptions() {
      return this.tripDropoffPointMarkerOptions;
   }

   public LiveData getTripIntermediateDestinationMarkerOptions() {
      return this.tripIntermediateDestinationMarkerOptions;
   }

   public LiveData getTripPickupPointMarkerOptions() {
      return this.tripPickupPointMarkerOptions;
   }

   public LiveData getTripVehicleMarkerOptions() {
      return this.tripVehicleMarkerOptions;
   }

   public LiveData getUndefinedTypeMarkerOptions() {
      return this.undefinedTypeMarkerOptions;
   }

   /**
    * postValue hands the value to the main thread, so any setter may be called from any thread. If
    * several posts land before the main thread runs, observers see only the last one.
    */
   public void setActiveRoutePolylineOptions(ConsumerPolylineOptions value) {
      this.activeRoutePolylineOptions.postValue(value);
   }

   public void setActiveRoutePolylineTrafficStyle(ConsumerPolylineTrafficStyle value) {
      this.activeRoutePolylineTrafficStyle.postValue(value);
   }

   /**
    * null is accepted and posted like any other value, and observers then receive null.
    */
   public final void setCameraState(CameraStateData newState) {
      this.cameraState.postValue(newState);
   }

   public void setCurrentActiveSession(Session activeSession) {
      this.activeSession.postValue(activeSession);
   }

   /**
    * Takes a boxed Boolean, so null can be posted, and that replaces the initial true.
    */
   public void setIsAutoCameraEnabled(Boolean enableAutoCamera) {
      this.autoCameraEnabled.postValue(enableAutoCamera);
   }

   /**
    * Marker lists, markers and polylines each have their own stream, so replacing one set leaves
    * the other two as they were.
    */
   public final void setMarkerLists(Set markerListsData) {
      this.markerLists.postValue(markerListsData);
   }

   public final void setMarkers(Set markersData) {
      this.markers.postValue(markersData);
   }

   public final void setPolylines(Set polylinesData) {
      this.polylines.postValue(polylinesData);
   }

   /**
    * The new estimate replaces the previous one as a whole; nothing is merged.
    */
   public final void setProjectedArrival(ProjectedRouteEta projectedArrival) {
      this.projectedArrival.postValue(projectedArrival);
   }

   public void setRemainingRoutePolylineOptions(ConsumerPolylineOptions value) {
      this.remainingRoutePolylineOptions.postValue(value);
   }

   public void setRemainingRoutePolylineTrafficStyle(ConsumerPolylineTrafficStyle value) {
      this.remainingRoutePolylineTrafficStyle.postValue(value);
   }

   public void setTripDropoffPointMarkerOptions(ConsumerMarkerOptions value) {
      this.tripDropoffPointMarkerOptions.postValue(value);
   }

   public void setTripIntermediateDestinationMarkerOptions(ConsumerMarkerOptions value) {
      this.tripIntermediateDestinationMarkerOptions.postValue(value);
   }

   public void setTripPickupPointMarkerOptions(ConsumerMarkerOptions value) {
      this.tripPickupPointMarkerOptions.postValue(value);
   }

   public void setTripVehicleMarkerOptions(ConsumerMarkerOptions value) {
      this.tripVehicleMarkerOptions.postValue(value);
   }

   public void setUndefinedTypeMarkerOptions(ConsumerMarkerOptions value) {
      this.undefinedTypeMarkerOptions.postValue(value);
   }
}
