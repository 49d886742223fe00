/*
 * Immutable value holding a location snapped onto a route, the remaining route, the traveled
 * fraction and the closest edge index. These are exposed through the RoutePosition getters.
 * Equality accepts any RoutePosition whose getters return equal values, and hashing folds the same
 * four fields in a fixed order.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class RouteProjection extends RoutePosition {
   public final ConsumerLocation snappedLocation;
   public final LatLngPath remainingRoute;
   public final double traveledFraction;
   public final int closestEdgeIndex;

   public RouteProjection(ConsumerLocation snappedLocation, LatLngPath remainingRoute, double traveledFraction, int closestEdgeIndex) {
      // Only snappedLocation is rejected when null.
      if(snappedLocation == null) {
         throw new NullPointerException("Null snappedLocation");
      } else {
         this.snappedLocation = snappedLocation;
         this.remainingRoute = remainingRoute;
         this.traveledFraction = traveledFraction;
         this.closestEdgeIndex = closestEdgeIndex;
      }
   }

   @Override
   public final ConsumerLocation getPoint() {
      return this.snappedLocation;
   }

   @Override
   public final LatLngPath getRoute() {
      return this.remainingRoute;
   }

   @Override
   public final double getDistanceAlongRoute() {
      return this.traveledFraction;
   }

   @Override
   public final int getSegmentIndex() {
      return this.closestEdgeIndex;
   }

   @Override
   public final String toString() {
      String location = this.snappedLocation.toString();
      String route = this.remainingRoute.toString();
      double fraction = this.traveledFraction;
      int edgeIndex = this.closestEdgeIndex;
      // Presizes the builder. 49 is the length of the first two labels (32 + 17), each 19 is one
      // of the next two labels, and the final +1 covers the closing brace.
      int capacity = location.length() + 49 + route.length() + 19 + String.valueOf(fraction).length() + 19 + String.valueOf(edgeIndex).length();
      StringBuilder builder = new StringBuilder(capacity + 1);
      builder.append("RouteProjection{snappedLocation=").append(location).append(", remainingRoute=").append(route).append(", traveledFraction=").append(fraction).append(", closestEdgeIndex=").append(edgeIndex).append("}");
      return builder.toString();
   }

   @Override
   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else {
         if(other instanceof RoutePosition) {
            RoutePosition that = (RoutePosition)other;
            // Comparing doubles by their bits makes NaN equal to NaN and 0.0 differ from -0.0,
            // which matches how hashCode treats the fraction.
            if(this.snappedLocation.equals(that.getPoint()) && this.remainingRoute.equals(that.getRoute()) && Double.doubleToLongBits(this.traveledFraction) == Double.doubleToLongBits(that.getDistanceAlongRoute()) && this.closestEdgeIndex == that.getSegmentIndex()) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Each step multiplies by 1000003 and XORs in the next field's hash. The double contributes
      // its high 32 bits XORed with its low 32 bits.
      return (((this.snappedLocation.hashCode() ^ 1000003) * 1000003 ^ this.remainingRoute.hashCode()) * 1000003 ^ (int)(Double.doubleToLongBits(this.traveledFraction) >>> 32 ^ Double.doubleToLongBits(this.traveledFraction))) * 1000003 ^ this.closestEdgeIndex;
   }
}
