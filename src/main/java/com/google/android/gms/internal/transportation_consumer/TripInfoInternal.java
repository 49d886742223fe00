/*
 * Holds one immutable snapshot of a trip's state and gives it value semantics: equality, hashing
 * and a readable string all run over the same 26 fields in declaration order. The constructor
 * stores each argument as given, and every getter returns its field unchanged. Four int fields and
 * tripName are the required core, which the builder enforces before construction; every other
 * field may be null, and equals and hashCode treat null as a value of its own. toBuilder feeds the
 * snapshot back into TripInfoInternalBuilder, so edits are made on a builder and produce a new
 * object rather than changing this one.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.libraries.mapsplatform.transportation.consumer.model.TerminalLocation;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficData;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripWaypoint;

import java.util.List;

public abstract class TripInfoInternal extends TripInfo2 {
   /**
    * Must not be null: equals, hashCode and toString all dereference it without a null check, and
    * the builder refuses to build without it.
    */
   public final String tripName;
   /**
    * The four int fields are primitives, so they always hold a value; unlike the object fields
    * below them they are compared with == and never skipped as null.
    */
   public final int tripStatus;
   public final int currentTripStatus;
   public final int tripType;
   public final int currentTripType;
   public final TerminalLocation pickupPoint;
   /**
    * Pickup and dropoff times are boxed Longs so that null can mean "not set" rather than a real
    * 0.
    */
   public final Long pickupTimeMillis;
   public final TerminalLocation dropoffPoint;
   public final Long dropoffTimeMillis;
   /**
    * Raw List, compared and hashed through List.equals and List.hashCode, so element order and
    * element equality both count.
    */
   public final List remainingWaypoints;
   public final String vehicleId;
   public final Integer numberOfPassengers;
   public final Integer intermediateDestinationIndex;
   /**
    * The ProtoLiteMessage fields are compared only through their own equals and hashCode; this
    * class never reads inside them.
    */
   public final ProtoLiteMessage remainingWaypointsVersion;
   public final ProtoLiteMessage remainingWaypointsRouteVersion;
   public final LatLngPath currentRouteSegment;
   public final Distance currentRouteSegmentRemainingDistance;
   public final ProtoLiteMessage currentRouteSegmentVersion;
   public final TripWaypoint currentRouteSegmentEndPoint;
   public final TrafficData currentRouteSegmentTraffic;
   public final ProtoLiteMessage currentRouteSegmentTrafficVersion;
   public final ProtoLiteMessage etaToNextWaypoint;
   /**
    * Exposed through two getters with different static types, getIntermediateDestinations and
    * getIntermediateDestinations2; equals reads the other object's value through the second.
    */
   public final ImmutableLatLngList intermediateDestinations;
   public final ProtoLiteMessage intermediateDestinationsVersion;
   public final InternalVehicleLocation vehicleLocationInternal;
   public final AbstractDuration durationToNextWaypoint;

   /**
    * Performs no validation or null checks, so any argument combination is accepted here; the
    * required-field rules are enforced only in TripInfoInternalBuilder.build.
    */
   public TripInfoInternal(String tripName, int tripStatus, int currentTripStatus, int tripType, int currentTripType, TerminalLocation pickupPoint, Long pickupTimeMillis, TerminalLocation dropoffPoint, Long dropoffTimeMillis, List remainingWaypoints, String vehicleId, Integer numberOfPassengers, Integer intermediateDestinationIndex, ProtoLiteMessage remainingWaypointsVersion, ProtoLiteMessage remainingWaypointsRouteVersion, LatLngPath currentRouteSegment, Distance currentRouteSegmentRemainingDistance, ProtoLiteMessage currentRouteSegmentVersion, TripWaypoint currentRouteSegmentEndPoint, TrafficData currentRouteSegmentTraffic, ProtoLiteMessage currentRouteSegmentTrafficVersion, ProtoLiteMessage etaToNextWaypoint, ImmutableLatLngList intermediateDestinations, ProtoLiteMessage intermediateDestinationsVersion, InternalVehicleLocation vehicleLocationInternal, AbstractDuration durationToNextWaypoint) {
      this.tripName = tripName;
      this.tripStatus = tripStatus;
      this.currentTripStatus = currentTripStatus;
      this.tripType = tripType;
      this.currentTripType = currentTripType;
      this.pickupPoint = pickupPoint;
      this.pickupTimeMillis = pickupTimeMillis;
      this.dropoffPoint = dropoffPoint;
      this.dropoffTimeMillis = dropoffTimeMillis;
      this.remainingWaypoints = remainingWaypoints;
      this.vehicleId = vehicleId;
      this.numberOfPassengers = numberOfPassengers;
      this.intermediateDestinationIndex = intermediateDestinationIndex;
      this.remainingWaypointsVersion = remainingWaypointsVersion;
      this.remainingWaypointsRouteVersion = remainingWaypointsRouteVersion;
      this.currentRouteSegment = currentRouteSegment;
      this.currentRouteSegmentRemainingDistance = currentRouteSegmentRemainingDistance;
      this.currentRouteSegmentVersion = currentRouteSegmentVersion;
      this.currentRouteSegmentEndPoint = currentRouteSegmentEndPoint;
      this.currentRouteSegmentTraffic = currentRouteSegmentTraffic;
      this.currentRouteSegmentTrafficVersion = currentRouteSegmentTrafficVersion;
      this.etaToNextWaypoint = etaToNextWaypoint;
      this.intermediateDestinations = intermediateDestinations;
      this.intermediateDestinationsVersion = intermediateDestinationsVersion;
      this.vehicleLocationInternal = vehicleLocationInternal;
      this.durationToNextWaypoint = durationToNextWaypoint;
   }

   @Override
   public final boolean equals(Object object) {
      // Identity shortcut: an object always equals itself, and this skips the 26 field
      // comparisons.
      if(object == this) {
         return true;
      } else {
         // Accepts any TripInfo2, not only this class, so a different implementation with the same
         // getter values compares equal. Anything else, including null, falls through to the final
         // return false.
         if(object instanceof TripInfo2) {
            TripInfo2 that = (TripInfo2)object;
            // Required fields are checked first and cheaply: tripName with String.equals (which
            // throws if this.tripName is null) and the four ints with ==. A mismatch here skips
            // the optional block and returns false.
            if(this.tripName.equals(that.getTripName()) && this.tripStatus == that.getTripStatus() && this.currentTripStatus == that.getCurrentTripStatus() && this.tripType == that.getTripType() && this.currentTripType == that.getCurrentTripType()) {
               // Each optional field below follows the same null-safe pattern: equal when both
               // sides are null or when this side's equals accepts the other side's value. Any
               // mismatch breaks out of this labelled block, which jumps straight to return false.
               optionalFields: {
                  if(this.pickupPoint == null) {
                     if(that.getPickupPoint() != null) {
                        // For example, a null pickupPoint here against a non-null one on the other
                        // side ends the comparison at this break.
                        break optionalFields;
                     }
                  } else if(!this.pickupPoint.equals(that.getPickupPoint())) {
                     break optionalFields;
                  }

                  if(this.pickupTimeMillis == null) {
                     if(that.getPickupTimeMillis() != null) {
                        break optionalFields;
                     }
                  } else if(!this.pickupTimeMillis.equals(that.getPickupTimeMillis())) {
                     break optionalFields;
                  }

                  if(this.dropoffPoint == null) {
                     if(that.getDropoffPoint() != null) {
                        break optionalFields;
                     }
                  } else if(!this.dropoffPoint.equals(that.getDropoffPoint())) {
                     break optionalFields;
                  }

                  if(this.dropoffTimeMillis == null) {
                     if(that.getDropoffTimeMillis() != null) {
                        break optionalFields;
                     }
                  } else if(!this.dropoffTimeMillis.equals(that.getDropoffTimeMillis())) {
                     break optionalFields;
                  }

                  // Delegates to List.equals, so two lists with the same waypoints in a different
                  // order are not equal.
                  if(this.remainingWaypoints == null) {
                     if(that.getRemainingWaypoints() != null) {
                        break optionalFields;
                     }
                  } else if(!this.remainingWaypoints.equals(that.getRemainingWaypoints())) {
                     break optionalFields;
                  }

                  if(this.vehicleId == null) {
                     if(that.getVehicleId() != null) {
                        break optionalFields;
                     }
                  } else if(!this.vehicleId.equals(that.getVehicleId())) {
                     break optionalFields;
                  }

                  if(this.numberOfPassengers == null) {
                     if(that.getNumberOfPassengers() != null) {
                        break optionalFields;
                     }
                  } else if(!this.numberOfPassengers.equals(that.getNumberOfPassengers())) {
                     break optionalFields;
                  }

                  if(this.intermediateDestinationIndex == null) {
                     if(that.getIntermediateDestinationIndex() != null) {
                        break optionalFields;
                     }
                  } else if(!this.intermediateDestinationIndex.equals(that.getIntermediateDestinationIndex())) {
                     break optionalFields;
                  }

                  if(this.remainingWaypointsVersion == null) {
                     if(that.getRemainingWaypointsVersion() != null) {
                        break optionalFields;
                     }
                  } else if(!this.remainingWaypointsVersion.equals(that.getRemainingWaypointsVersion())) {
                     break optionalFields;
                  }

                  if(this.remainingWaypointsRouteVersion == null) {
                     if(that.getRemainingWaypointsRouteVersion() != null) {
                        break optionalFields;
                     }
                  } else if(!this.remainingWaypointsRouteVersion.equals(that.getRemainingWaypointsRouteVersion())) {
                     break optionalFields;
                  }

                  if(this.currentRouteSegment == null) {
                     if(that.getCurrentRouteSegment() != null) {
                        break optionalFields;
                     }
                  } else if(!this.currentRouteSegment.equals(that.getCurrentRouteSegment())) {
                     break optionalFields;
                  }

                  if(this.currentRouteSegmentRemainingDistance == null) {
                     if(that.getCurrentRouteSegmentRemainingDistance() != null) {
                        break optionalFields;
                     }
                  } else if(!this.currentRouteSegmentRemainingDistance.equals(that.getCurrentRouteSegmentRemainingDistance())) {
                     break optionalFields;
                  }

                  if(this.currentRouteSegmentVersion == null) {
                     if(that.getCurrentRouteSegmentVersion() != null) {
                        break optionalFields;
                     }
                  } else if(!this.currentRouteSegmentVersion.equals(that.getCurrentRouteSegmentVersion())) {
                     break optionalFields;
                  }

                  if(this.currentRouteSegmentEndPoint == null) {
                     if(that.getCurrentRouteSegmentEndPoint() != null) {
                        break optionalFields;
                     }
                  } else if(!this.currentRouteSegmentEndPoint.equals(that.getCurrentRouteSegmentEndPoint())) {
                     break optionalFields;
                  }

                  if(this.currentRouteSegmentTraffic == null) {
                     if(that.getCurrentRouteSegmentTraffic() != null) {
                        break optionalFields;
                     }
                  } else if(!this.currentRouteSegmentTraffic.equals(that.getCurrentRouteSegmentTraffic())) {
                     break optionalFields;
                  }

                  if(this.currentRouteSegmentTrafficVersion == null) {
                     if(that.getCurrentRouteSegmentTrafficVersion() != null) {
                        break optionalFields;
                     }
                  } else if(!this.currentRouteSegmentTrafficVersion.equals(that.getCurrentRouteSegmentTrafficVersion())) {
                     break optionalFields;
                  }

                  if(this.etaToNextWaypoint == null) {
                     if(that.getEtaToNextWaypoint() != null) {
                        break optionalFields;
                     }
                  } else if(!this.etaToNextWaypoint.equals(that.getEtaToNextWaypoint())) {
                     break optionalFields;
                  }

                  // Compared against getIntermediateDestinations2, the ImmutableLatLngList-typed
                  // getter, not getIntermediateDestinations.
                  if(this.intermediateDestinations == null) {
                     if(that.getIntermediateDestinations2() != null) {
                        break optionalFields;
                     }
                  } else if(!this.intermediateDestinations.equals(that.getIntermediateDestinations2())) {
                     break optionalFields;
                  }

                  if(this.intermediateDestinationsVersion == null) {
                     if(that.getIntermediateDestinationsVersion() != null) {
                        break optionalFields;
                     }
                  } else if(!this.intermediateDestinationsVersion.equals(that.getIntermediateDestinationsVersion())) {
                     break optionalFields;
                  }

                  if(this.vehicleLocationInternal == null) {
                     if(that.getVehicleLocationInternal() != null) {
                        break optionalFields;
                     }
                  } else if(!this.vehicleLocationInternal.equals(that.getVehicleLocationInternal())) {
                     break optionalFields;
                  }

                  // The last field is inverted: instead of breaking on a mismatch it returns true
                  // on a match, since reaching it means every earlier field already matched. A
                  // mismatch here drops out of the block to return false.
                  if(this.durationToNextWaypoint == null) {
                     if(that.getDurationToNextWaypoint() == null) {
                        return true;
                     }
                  } else if(this.durationToNextWaypoint.equals(that.getDurationToNextWaypoint())) {
                     return true;
                  }
               }
            }
         }

         // Reached for a non-TripInfo2 argument, a required-field mismatch, or any break from the
         // optional block.
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Mixes fields in the same order equals compares them: start from 1000003, then for each
      // field XOR in its hash and multiply by 1000003. The int arithmetic wraps silently. For
      // example, if tripName hashes to 0 the value stays 1000003, and the first multiply gives
      // 1000006000009, which wraps to -721379959.
      int hash = 1000003;
      // Dereferences tripName without a null check, matching the rule that it is always set.
      hash ^= this.tripName.hashCode();
      hash *= 1000003;
      // The int fields are XORed in directly as their own hash values.
      hash ^= this.tripStatus;
      hash *= 1000003;
      hash ^= this.currentTripStatus;
      hash *= 1000003;
      hash ^= this.tripType;
      hash *= 1000003;
      hash ^= this.currentTripType;
      hash *= 1000003;
      // A null field contributes 0, so XOR leaves the running value unchanged before the next
      // multiply; a null field and a value whose hash is 0 mix in the same way.
      hash ^= this.pickupPoint == null ? 0 : this.pickupPoint.hashCode();
      hash *= 1000003;
      hash ^= this.pickupTimeMillis == null ? 0 : this.pickupTimeMillis.hashCode();
      hash *= 1000003;
      hash ^= this.dropoffPoint == null ? 0 : this.dropoffPoint.hashCode();
      hash *= 1000003;
      hash ^= this.dropoffTimeMillis == null ? 0 : this.dropoffTimeMillis.hashCode();
      hash *= 1000003;
      hash ^= this.remainingWaypoints == null ? 0 : this.remainingWaypoints.hashCode();
      hash *= 1000003;
      hash ^= this.vehicleId == null ? 0 : this.vehicleId.hashCode();
      hash *= 1000003;
      hash ^= this.numberOfPassengers == null ? 0 : this.numberOfPassengers.hashCode();
      hash *= 1000003;
      hash ^= this.intermediateDestinationIndex == null ? 0 : this.intermediateDestinationIndex.hashCode();
      hash *= 1000003;
      hash ^= this.remainingWaypointsVersion == null ? 0 : this.remainingWaypointsVersion.hashCode();
      hash *= 1000003;
      hash ^= this.remainingWaypointsRouteVersion == null ? 0 : this.remainingWaypointsRouteVersion.hashCode();
      hash *= 1000003;
      hash ^= this.currentRouteSegment == null ? 0 : this.currentRouteSegment.hashCode();
      hash *= 1000003;
      hash ^= this.currentRouteSegmentRemainingDistance == null ? 0 : this.currentRouteSegmentRemainingDistance.hashCode();
      hash *= 1000003;
      hash ^= this.currentRouteSegmentVersion == null ? 0 : this.currentRouteSegmentVersion.hashCode();
      hash *= 1000003;
      hash ^= this.currentRouteSegmentEndPoint == null ? 0 : this.currentRouteSegmentEndPoint.hashCode();
      hash *= 1000003;
      hash ^= this.currentRouteSegmentTraffic == null ? 0 : this.currentRouteSegmentTraffic.hashCode();
      hash *= 1000003;
      hash ^= this.currentRouteSegmentTrafficVersion == null ? 0 : this.currentRouteSegmentTrafficVersion.hashCode();
      hash *= 1000003;
      hash ^= this.etaToNextWaypoint == null ? 0 : this.etaToNextWaypoint.hashCode();
      hash *= 1000003;
      hash ^= this.intermediateDestinations == null ? 0 : this.intermediateDestinations.hashCode();
      hash *= 1000003;
      hash ^= this.intermediateDestinationsVersion == null ? 0 : this.intermediateDestinationsVersion.hashCode();
      hash *= 1000003;
      hash ^= this.vehicleLocationInternal == null ? 0 : this.vehicleLocationInternal.hashCode();
      hash *= 1000003;
      hash ^= this.durationToNextWaypoint == null ? 0 : this.durationToNextWaypoint.hashCode();
      // Equal field values give equal results, because every field goes through its own hashCode
      // in a fixed order.
      return hash;
   }

   @Override
   public final String toString() {
      // Every field except tripName is turned into text with String.valueOf, so a null field
      // prints as "null" instead of throwing.
      String durationText = String.valueOf(this.durationToNextWaypoint);
      String vehicleLocationText = String.valueOf(this.vehicleLocationInternal);
      String destinationsVersionText = String.valueOf(this.intermediateDestinationsVersion);
      String destinationsText = String.valueOf(this.intermediateDestinations);
      String etaText = String.valueOf(this.etaToNextWaypoint);
      String trafficVersionText = String.valueOf(this.currentRouteSegmentTrafficVersion);
      String trafficText = String.valueOf(this.currentRouteSegmentTraffic);
      String endPointText = String.valueOf(this.currentRouteSegmentEndPoint);
      String segmentVersionText = String.valueOf(this.currentRouteSegmentVersion);
      String remainingDistanceText = String.valueOf(this.currentRouteSegmentRemainingDistance);
      String segmentText = String.valueOf(this.currentRouteSegment);
      String waypointsRouteVersionText = String.valueOf(this.remainingWaypointsRouteVersion);
      String waypointsVersionText = String.valueOf(this.remainingWaypointsVersion);
      String waypointsText = String.valueOf(this.remainingWaypoints);
      String dropoffPointText = String.valueOf(this.dropoffPoint);
      String pickupPointText = String.valueOf(this.pickupPoint);
      String pickupTimeText = String.valueOf(this.pickupTimeMillis);
      String dropoffTimeText = String.valueOf(this.dropoffTimeMillis);
      // Read directly, so name.length() below throws if tripName is null, in line with its
      // required status.
      String name = this.tripName;
      int tripStatusLength = String.valueOf(this.tripStatus).length();
      int currentTripStatusLength = String.valueOf(this.currentTripStatus).length();
      int tripTypeLength = String.valueOf(this.tripType).length();
      int currentTripTypeLength = String.valueOf(this.currentTripType).length();
      int pickupPointLength = pickupPointText.length();
      int pickupTimeLength = pickupTimeText.length();
      int dropoffPointLength = dropoffPointText.length();
      int dropoffTimeLength = dropoffTimeText.length();
      int waypointsLength = waypointsText.length();
      int nameLength = name.length();
      String vehicle = this.vehicleId;
      // String.valueOf makes a null vehicleId count as the 4 characters of "null", which is also
      // what StringBuilder.append writes for a null String.
      int vehicleLength = String.valueOf(vehicle).length();
      int passengersLength = String.valueOf(this.numberOfPassengers).length();
      int destinationIndexLength = String.valueOf(this.intermediateDestinationIndex).length();
      int waypointsVersionLength = waypointsVersionText.length();
      int waypointsRouteVersionLength = waypointsRouteVersionText.length();
      int segmentLength = segmentText.length();
      int remainingDistanceLength = remainingDistanceText.length();
      int segmentVersionLength = segmentVersionText.length();
      int endPointLength = endPointText.length();
      int trafficLength = trafficText.length();
      int trafficVersionLength = trafficVersionText.length();
      int etaLength = etaText.length();
      int destinationsLength = destinationsText.length();
      int destinationsVersionLength = destinationsVersionText.length();
      int vehicleLocationLength = vehicleLocationText.length();
      // The capacity is only an initial size for the StringBuilder: the sum of each value's text
      // length plus fixed counts meant to cover the labels. If it is too small the builder grows,
      // so a wrong constant affects allocation only, never the output.
      int capacity = nameLength + 39 + tripStatusLength + 20 + currentTripStatusLength + 11 + tripTypeLength + 18 + currentTripTypeLength + 14 + pickupPointLength + 19 + pickupTimeLength + 15 + dropoffPointLength + 20 + dropoffTimeLength + 21 + waypointsLength + 12 + vehicleLength + 21 + passengersLength + 31 + destinationIndexLength + 28 + waypointsVersionLength + 33 + waypointsRouteVersionLength + 22 + segmentLength + 39 + remainingDistanceLength + 29 + segmentVersionLength + 30 + endPointLength + 29 + trafficLength + 36 + trafficVersionLength + 20 + etaLength + 27 + destinationsLength + 34 + destinationsVersionLength + 26 + vehicleLocationLength + 25;
      // durationText is already a String and never null, because String.valueOf returned "null"
      // for a null field, so this is simply its length.
      int durationLength = String.valueOf(durationText).length();
      // The output lists fields in declaration order as "TripInfoInternal{tripName=..., ...}". The
      // label for etaToNextWaypoint is printed as "ETAToNextWaypoint".
      return (new StringBuilder(capacity + durationLength + 1)).append("TripInfoInternal{tripName=").append(name).append(", tripStatus=").append(this.tripStatus).append(", currentTripStatus=").append(this.currentTripStatus).append(", tripType=").append(this.tripType).append(", currentTripType=").append(this.currentTripType).append(", pickupPoint=").append(pickupPointText).append(", pickupTimeMillis=").append(pickupTimeText).append(", dropoffPoint=").append(dropoffPointText).append(", dropoffTimeMillis=").append(dropoffTimeText).append(", remainingWaypoints=").append(waypointsText).append(", vehicleId=").append(vehicle).append(", numberOfPassengers=").append(this.numberOfPassengers).append(", intermediateDestinationIndex=").append(this.intermediateDestinationIndex).append(", remainingWaypointsVersion=").append(waypointsVersionText).append(", remainingWaypointsRouteVersion=").append(waypointsRouteVersionText).append(", currentRouteSegment=").append(segmentText).append(", currentRouteSegmentRemainingDistance=").append(remainingDistanceText).append(", currentRouteSegmentVersion=").append(segmentVersionText).append(", currentRouteSegmentEndPoint=").append(endPointText).append(", currentRouteSegmentTraffic=").append(trafficText).append(", currentRouteSegmentTrafficVersion=").append(trafficVersionText).append(", ETAToNextWaypoint=").append(etaText).append(", intermediateDestinations=").append(destinationsText).append(", intermediateDestinationsVersion=").append(destinationsVersionText).append(", vehicleLocationInternal=").append(vehicleLocationText).append(", durationToNextWaypoint=").append(durationText).append("}").toString();
   }

   @Override
   public final TripInfoBuilder toBuilder() {
      // The copy constructor marks all four int properties as set, so with a non-null tripName a
      // build() called right away succeeds without any setter calls.
      return new TripInfoInternalBuilder(this);
   }

   @Override
   public final int getCurrentTripStatus() {
      return this.currentTripStatus;
   }

   @Override
   public final int getCurrentTripType() {
      return this.currentTripType;
   }

   @Override
   public final TerminalLocation getDropoffPoint() {
      return this.dropoffPoint;
   }

   @Override
   public final Long getDropoffTimeMillis() {
      return this.dropoffTimeMillis;
   }

   @Override
   public final Integer getIntermediateDestinationIndex() {
      return this.intermediateDestinationIndex;
   }

   /**
    * Returns the same field as getIntermediateDestinations2, but typed as a plain List.
    */
   @Override
   public final List getIntermediateDestinations() {
      return this.intermediateDestinations;
   }

   @Override
   public final Integer getNumberOfPassengers() {
      return this.numberOfPassengers;
   }

   @Override
   public final TerminalLocation getPickupPoint() {
      return this.pickupPoint;
   }

   @Override
   public final Long getPickupTimeMillis() {
      return this.pickupTimeMillis;
   }

   @Override
   public final List getRemainingWaypoints() {
      return this.remainingWaypoints;
   }

   @Override
   public final String getTripName() {
      return this.tripName;
   }

   @Override
   public final int getTripStatus() {
      return this.tripStatus;
   }

   @Override
   public final int getTripType() {
      return this.tripType;
   }

   @Override
   public final String getVehicleId() {
      return this.vehicleId;
   }

   @Override
   public final ProtoLiteMessage getRemainingWaypointsVersion() {
      return this.remainingWaypointsVersion;
   }

   @Override
   public final ProtoLiteMessage getRemainingWaypointsRouteVersion() {
      return this.remainingWaypointsRouteVersion;
   }

   @Override
   public final LatLngPath getCurrentRouteSegment() {
      return this.currentRouteSegment;
   }

   @Override
   public final Distance getCurrentRouteSegmentRemainingDistance() {
      return this.currentRouteSegmentRemainingDistance;
   }

   @Override
   public final ProtoLiteMessage getCurrentRouteSegmentVersion() {
      return this.currentRouteSegmentVersion;
   }

   @Override
   public final TripWaypoint getCurrentRouteSegmentEndPoint() {
      return this.currentRouteSegmentEndPoint;
   }

   @Override
   public final TrafficData getCurrentRouteSegmentTraffic() {
      return this.currentRouteSegmentTraffic;
   }

   @Override
   public final ProtoLiteMessage getCurrentRouteSegmentTrafficVersion() {
      return this.currentRouteSegmentTrafficVersion;
   }

   @Override
   public final ProtoLiteMessage getEtaToNextWaypoint() {
      return this.etaToNextWaypoint;
   }

   /**
    * Same object as getIntermediateDestinations; this is the getter that equals and the builder's
    * copy constructor read.
    */
   @Override
   public final ImmutableLatLngList getIntermediateDestinations2() {
      return this.intermediateDestinations;
   }

   @Override
   public final ProtoLiteMessage getIntermediateDestinationsVersion() {
      return this.intermediateDestinationsVersion;
   }

   @Override
   public final InternalVehicleLocation getVehicleLocationInternal() {
      return this.vehicleLocationInternal;
   }

   @Override
   public final AbstractDuration getDurationToNextWaypoint() {
      return this.durationToNextWaypoint;
   }
}
