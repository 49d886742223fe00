/*
 * A mutable builder that collects trip fields and turns them into a TripInfo2 through build(). It
 * starts either empty or as a copy of an existing TripInfo2. Each setter writes one field and
 * returns this, so calls can be chained. build succeeds only when tripName is non-null and all
 * four int properties have been marked by their setters in initBits; otherwise it throws an
 * IllegalStateException that names every missing property. Optional fields may be left unset or
 * set to null.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.libraries.mapsplatform.transportation.consumer.model.TerminalLocation;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficData;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripWaypoint;

import java.util.List;

/**
 * Fields are public and can be written directly; a direct write to an int field does not set its
 * bit in initBits, so build still reports that property missing.
 */
public final class TripInfoInternalBuilder extends TripInfoBuilder {
   public String tripName;
   public int tripStatus;
   public int currentTripStatus;
   public int tripType;
   public int currentTripType;
   public TerminalLocation pickupPoint;
   public Long pickupTimeMillis;
   public TerminalLocation dropoffPoint;
   public Long dropoffTimeMillis;
   public List remainingWaypoints;
   public String vehicleId;
   public Integer numberOfPassengers;
   public Integer intermediateDestinationIndex;
   public ProtoLiteMessage remainingWaypointsVersion;
   public ProtoLiteMessage remainingWaypointsRouteVersion;
   public LatLngPath currentRouteSegment;
   public Distance currentRouteSegmentRemainingDistance;
   public ProtoLiteMessage currentRouteSegmentVersion;
   public TripWaypoint currentRouteSegmentEndPoint;
   public TrafficData currentRouteSegmentTraffic;
   public ProtoLiteMessage currentRouteSegmentTrafficVersion;
   public ProtoLiteMessage etaToNextWaypoint;
   public ImmutableLatLngList intermediateDestinations;
   public ProtoLiteMessage intermediateDestinationsVersion;
   public InternalVehicleLocation vehicleLocationInternal;
   public AbstractDuration durationToNextWaypoint;
   // One bit per required int property: tripStatus (1), currentTripStatus (2), tripType (4), currentTripType (8).
   public byte initBits;

   /**
    * Starts with tripName null and initBits 0, so build() fails until setTripName and all four int
    * setters have been called.
    */
   public TripInfoInternalBuilder() {
   }

   /**
    * Takes each value from the source's getters as it stands. The intermediate destinations come
    * from getIntermediateDestinations2.
    */
   public TripInfoInternalBuilder(TripInfo2 source) {
      this.tripName = source.getTripName();
      this.tripStatus = source.getTripStatus();
      this.currentTripStatus = source.getCurrentTripStatus();
      this.tripType = source.getTripType();
      this.currentTripType = source.getCurrentTripType();
      this.pickupPoint = source.getPickupPoint();
      this.pickupTimeMillis = source.getPickupTimeMillis();
      this.dropoffPoint = source.getDropoffPoint();
      this.dropoffTimeMillis = source.getDropoffTimeMillis();
      this.remainingWaypoints = source.getRemainingWaypoints();
      this.vehicleId = source.getVehicleId();
      this.numberOfPassengers = source.getNumberOfPassengers();
      this.intermediateDestinationIndex = source.getIntermediateDestinationIndex();
      this.remainingWaypointsVersion = source.getRemainingWaypointsVersion();
      this.remainingWaypointsRouteVersion = source.getRemainingWaypointsRouteVersion();
      this.currentRouteSegment = source.getCurrentRouteSegment();
      this.currentRouteSegmentRemainingDistance = source.getCurrentRouteSegmentRemainingDistance();
      this.currentRouteSegmentVersion = source.getCurrentRouteSegmentVersion();
      this.currentRouteSegmentEndPoint = source.getCurrentRouteSegmentEndPoint();
      this.currentRouteSegmentTraffic = source.getCurrentRouteSegmentTraffic();
      this.currentRouteSegmentTrafficVersion = source.getCurrentRouteSegmentTrafficVersion();
      this.etaToNextWaypoint = source.getEtaToNextWaypoint();
      this.intermediateDestinations = source.getIntermediateDestinations2();
      this.intermediateDestinationsVersion = source.getIntermediateDestinationsVersion();
      this.vehicleLocationInternal = source.getVehicleLocationInternal();
      this.durationToNextWaypoint = source.getDurationToNextWaypoint();
      // 15 is all four bits (1|2|4|8): a TripInfo2 always reports its int properties, so they
      // count as set. tripName is not validated here, so a source returning null still makes build
      // throw.
      this.initBits = (byte)15;
   }

   @Override
   public final TripInfo2 build() {
      // Both conditions are required: initBits == 15 covers the four ints, and tripName is checked
      // separately because it has no bit. Optional fields are passed through, null or not.
      if(this.initBits == 15 && this.tripName != null) {
         return new MemoizedTripWaypoint(this.tripName, this.tripStatus, this.currentTripStatus, this.tripType, this.currentTripType, this.pickupPoint, this.pickupTimeMillis, this.dropoffPoint, this.dropoffTimeMillis, this.remainingWaypoints, this.vehicleId, this.numberOfPassengers, this.intermediateDestinationIndex, this.remainingWaypointsVersion, this.remainingWaypointsRouteVersion, this.currentRouteSegment, this.currentRouteSegmentRemainingDistance, this.currentRouteSegmentVersion, this.currentRouteSegmentEndPoint, this.currentRouteSegmentTraffic, this.currentRouteSegmentTrafficVersion, this.etaToNextWaypoint, this.intermediateDestinations, this.intermediateDestinationsVersion, this.vehicleLocationInternal, this.durationToNextWaypoint);
      } else {
         // The message names every missing property, not only the first. Each name is prefixed
         // with a space, so after only setTripName and setTripStatus the message reads "Missing
         // required properties: currentTripStatus tripType currentTripType".
         StringBuilder missing = new StringBuilder();
         if(this.tripName == null) {
            missing.append(" tripName");
         }

         if((this.initBits & 1) == 0) {
            missing.append(" tripStatus");
         }

         if((this.initBits & 2) == 0) {
            missing.append(" currentTripStatus");
         }

         if((this.initBits & 4) == 0) {
            missing.append(" tripType");
         }

         if((this.initBits & 8) == 0) {
            missing.append(" currentTripType");
         }

         throw new IllegalStateException("Missing required properties:" + missing);
      }
   }

   @Override
   public final TripInfoBuilder setCurrentRouteSegment(LatLngPath currentRouteSegment) {
      this.currentRouteSegment = currentRouteSegment;
      return this;
   }

   @Override
   public final TripInfoBuilder setCurrentRouteSegmentEndPoint(TripWaypoint currentRouteSegmentEndPoint) {
      this.currentRouteSegmentEndPoint = currentRouteSegmentEndPoint;
      return this;
   }

   @Override
   public final TripInfoBuilder setCurrentRouteSegmentRemainingDistance(Distance currentRouteSegmentRemainingDistance) {
      this.currentRouteSegmentRemainingDistance = currentRouteSegmentRemainingDistance;
      return this;
   }

   @Override
   public final TripInfoBuilder setCurrentRouteSegmentTraffic(TrafficData currentRouteSegmentTraffic) {
      this.currentRouteSegmentTraffic = currentRouteSegmentTraffic;
      return this;
   }

   @Override
   public final TripInfoBuilder setCurrentRouteSegmentTrafficVersion(ProtoLiteMessage currentRouteSegmentTrafficVersion) {
      this.currentRouteSegmentTrafficVersion = currentRouteSegmentTrafficVersion;
      return this;
   }

   @Override
   public final TripInfoBuilder setCurrentRouteSegmentVersion(ProtoLiteMessage currentRouteSegmentVersion) {
      this.currentRouteSegmentVersion = currentRouteSegmentVersion;
      return this;
   }

   @Override
   public final TripInfoBuilder setCurrentTripStatus(int currentTripStatus) {
      this.currentTripStatus = currentTripStatus;
      // The bit records that the setter was called, not the value passed, so an explicit 0 counts
      // as set.
      this.initBits = (byte)(this.initBits | 2);
      return this;
   }

   @Override
   public final TripInfoBuilder setCurrentTripType(int currentTripType) {
      this.currentTripType = currentTripType;
      this.initBits = (byte)(this.initBits | 8);
      return this;
   }

   @Override
   public final TripInfoBuilder setDropoffPoint(TerminalLocation dropoffPoint) {
      this.dropoffPoint = dropoffPoint;
      return this;
   }

   @Override
   public final TripInfoBuilder setDropoffTimeMillis(Long dropoffTimeMillis) {
      this.dropoffTimeMillis = dropoffTimeMillis;
      return this;
   }

   @Override
   public final TripInfoBuilder setDurationToNextWaypoint(AbstractDuration durationToNextWaypoint) {
      this.durationToNextWaypoint = durationToNextWaypoint;
      return this;
   }

   @Override
   public final TripInfoBuilder setEtaToNextWaypoint(ProtoLiteMessage etaToNextWaypoint) {
      this.etaToNextWaypoint = etaToNextWaypoint;
      return this;
   }

   @Override
   public final TripInfoBuilder setIntermediateDestinationIndex(Integer intermediateDestinationIndex) {
      this.intermediateDestinationIndex = intermediateDestinationIndex;
      return this;
   }

   @Override
   public final TripInfoBuilder setIntermediateDestinationsVersion(ProtoLiteMessage intermediateDestinationsVersion) {
      this.intermediateDestinationsVersion = intermediateDestinationsVersion;
      return this;
   }

   @Override
   public final TripInfoBuilder setNumberOfPassengers(Integer numberOfPassengers) {
      this.numberOfPassengers = numberOfPassengers;
      return this;
   }

   @Override
   public final TripInfoBuilder setPickupPoint(TerminalLocation pickupPoint) {
      this.pickupPoint = pickupPoint;
      return this;
   }

   @Override
   public final TripInfoBuilder setPickupTimeMillis(Long pickupTimeMillis) {
      this.pickupTimeMillis = pickupTimeMillis;
      return this;
   }

   @Override
   public final TripInfoBuilder setRemainingWaypoints(List remainingWaypoints) {
      this.remainingWaypoints = remainingWaypoints;
      return this;
   }

   /**
    * Despite the name, this fills intermediateDestinations, not remainingWaypoints. A null
    * argument clears the field; otherwise the list is converted with ImmutableLatLngList.copyOf.
    */
   @Override
   public final TripInfoBuilder setRemainingWaypointsList(List destinations) {
      ImmutableLatLngList copy;
      if(destinations == null) {
         copy = null;
      } else {
         copy = ImmutableLatLngList.copyOf(destinations);
      }

      this.intermediateDestinations = copy;
      return this;
   }

   @Override
   public final TripInfoBuilder setRemainingWaypointsRouteVersion(ProtoLiteMessage remainingWaypointsRouteVersion) {
      this.remainingWaypointsRouteVersion = remainingWaypointsRouteVersion;
      return this;
   }

   @Override
   public final TripInfoBuilder setRemainingWaypointsVersion(ProtoLiteMessage remainingWaypointsVersion) {
      this.remainingWaypointsVersion = remainingWaypointsVersion;
      return this;
   }

   @Override
   public final TripInfoBuilder setTripName(String tripName) {
      // Rejects null at set time, so after any setTripName call the field is non-null; only an
      // untouched builder, or one copied from a source with a null tripName, can reach build with
      // it still null.
      if(tripName == null) {
         throw new NullPointerException("Null tripName");
      } else {
         this.tripName = tripName;
         return this;
      }
   }

   @Override
   public final TripInfoBuilder setTripStatus(int tripStatus) {
      this.tripStatus = tripStatus;
      // Bit 1 marks tripStatus as set; calling the setter again only ORs in the same bit, so
      // repeated calls are harmless.
      this.initBits = (byte)(this.initBits | 1);
      return this;
   }

   @Override
   public final TripInfoBuilder setTripType(int tripType) {
      this.tripType = tripType;
      // Bit 4 marks tripType as set. Together with the other three setters it brings initBits to
      // 15.
      this.initBits = (byte)(this.initBits | 4);
      return this;
   }

   @Override
   public final TripInfoBuilder setVehicleId(String vehicleId) {
      // Optional: null is accepted here and at build time.
      this.vehicleId = vehicleId;
      return this;
   }

   @Override
   public final TripInfoBuilder setVehicleLocationInternal(InternalVehicleLocation vehicleLocationInternal) {
      this.vehicleLocationInternal = vehicleLocationInternal;
      return this;
   }
}
