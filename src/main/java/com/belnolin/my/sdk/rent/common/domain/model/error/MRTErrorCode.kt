/*
 * Defines the fixed set of rental error codes the server can return, each as a singleton object
 * holding its code string and a readable description. The companion's fromCode maps a raw code
 * string back to its object and returns null for any code not listed. Because the class is sealed,
 * callers can branch over these objects with exhaustive when expressions.
 */
package com.belnolin.my.sdk.rent.common.domain.model.error

/**
 * fromCode matches code exactly and case-sensitively; it does not read description.
 */
internal sealed class MRTErrorCode(val code: String, val description: String) {

  data object PickupOutsideArea : MRTErrorCode(
    code = "SVIF-40051",
    description = "Pickup location is outside rental service area",
  )

  data object DropoffOutsideArea : MRTErrorCode(
    code = "SVIF-40052",
    description = "Drop-off location is outside rental service area",
  )

  data object BothOutsideArea : MRTErrorCode(
    code = "SVIF-40053",
    description = "Both pickup and drop-off locations are outside rental area",
  )

  /**
   * The GS-prefixed codes are separate strings from the SVIF outside-area codes, so a similar
   * outside-area case can arrive under either prefix and map to a different object.
   */
  data object GeoServicePickupOutsideArea : MRTErrorCode(
    code = "GS-40010",
    description = "Pickup location is outside operational area (GeoService)",
  )

  data object GeoServiceDropoffOutsideArea : MRTErrorCode(
    code = "GS-40011",
    description = "Dropoff location is outside operational area (GeoService)",
  )

  data object MinimumDurationNotMet : MRTErrorCode(
    code = "SVIF-40054",
    description = "Selected duration is below minimum requirement",
  )

  data object FleetNotAvailable : MRTErrorCode(
    code = "SVIF-40401",
    description = "Selected fleet is no longer available",
  )

  data object DurationChangedRefreshNeeded : MRTErrorCode(
    code = "SVIF-40402",
    description = "Duration changed, fleet list needs refresh",
  )

  data object PreorderSessionExpired : MRTErrorCode(
    code = "SVIF-40404",
    description = "Preorder session has expired, user needs to restart booking flow",
  )

  data object PickupExpired : MRTErrorCode(
    code = "SVIF-41001",
    description = "Pick-up time has expired, user needs to adjust pick-up time",
  )

  data object FlightNumberRequired : MRTErrorCode(
    code = "SVIF-40002",
    description = "Flight number is required for this pickup location",
  )

  companion object {
    // Each branch compares against the object's code property rather than a literal, so editing a
    // code in its declaration keeps the lookup in step. A newly added object also needs its own
    // branch here, or fromCode returns null for it. For example "SVIF-41001" gives PickupExpired,
    // while "svif-41001" or an unknown code gives null.
    fun fromCode(code: String): MRTErrorCode? {
      return when (code) {
        PickupOutsideArea.code -> PickupOutsideArea
        DropoffOutsideArea.code -> DropoffOutsideArea
        BothOutsideArea.code -> BothOutsideArea
        GeoServicePickupOutsideArea.code -> GeoServicePickupOutsideArea
        GeoServiceDropoffOutsideArea.code -> GeoServiceDropoffOutsideArea
        MinimumDurationNotMet.code -> MinimumDurationNotMet
        FleetNotAvailable.code -> FleetNotAvailable
        DurationChangedRefreshNeeded.code -> DurationChangedRefreshNeeded
        PreorderSessionExpired.code -> PreorderSessionExpired
        PickupExpired.code -> PickupExpired
        FlightNumberRequired.code -> FlightNumberRequired
        else -> null
      }
    }
  }
}
