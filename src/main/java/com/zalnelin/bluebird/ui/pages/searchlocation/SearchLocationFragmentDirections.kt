/*
 * Builds the navigation actions that leave the search-location screen for the set-on-map or
 * ride-confirmation screen, each carrying one parameter object. A caller gets a NavDirections from
 * a companion factory, and the Navigation library reads actionId to pick the destination and
 * arguments to get a Bundle holding the parameter under the key "param". A new Bundle is built on
 * every read of arguments.
 */
package com.zalnelin.bluebird.ui.pages.searchlocation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.rideconfirmation.RideConfirmationParam
import com.zalnelin.bluebird.ui.pages.setonmap.SetOnMapParam
import java.io.Serializable

class SearchLocationFragmentDirections private constructor() {
  data class ActionToSetOnMapFragment(
    val param: SetOnMapParam
  ) : NavDirections {
    override val actionId: Int = R.id.actionToSetOnMapFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type implementing both is stored as a
        // Parcelable; the test is on the declared class, not the runtime object.
        if (Parcelable::class.java.isAssignableFrom(SetOnMapParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SetOnMapParam::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          // Reached only when the parameter type implements neither interface, so reading
          // arguments throws instead of returning a Bundle.
          throw UnsupportedOperationException(SetOnMapParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class ActionToRideConfirmationFragment(
    val param: RideConfirmationParam
  ) : NavDirections {
    override val actionId: Int = R.id.actionToRideConfirmationFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RideConfirmationParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RideConfirmationParam::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          throw UnsupportedOperationException(RideConfirmationParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionToSetOnMapFragment(param: SetOnMapParam): NavDirections =
        ActionToSetOnMapFragment(param)

    fun actionToRideConfirmationFragment(param: RideConfirmationParam): NavDirections =
        ActionToRideConfirmationFragment(param)
  }
}
