/*
 * Builds the navigation action from the ride home page to ride confirmation, carrying a
 * RideConfirmationParam. The companion factory wraps the param in
 * ActionToRideConfirmationFragment. Each read of its arguments getter packs the param into a fresh
 * Bundle under "param".
 */
package com.zalnelin.bluebird.ui.pages.ridehome

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.rideconfirmation.RideConfirmationParam

import java.io.Serializable

class RideHomeFragmentDirections private constructor() {
    data class ActionToRideConfirmationFragment(val param: RideConfirmationParam) : NavDirections {
        override val actionId: Int = R.id.actionToRideConfirmationFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked before Serializable, so a type that implements both is
                // stored as a parcelable. A type that implements neither throws
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(RideConfirmationParam::class.java)) {
                    result.putParcelable("param", this.param as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RideConfirmationParam::class.java)) {
                    result.putSerializable("param", this.param as Serializable)
                } else {
                    throw UnsupportedOperationException(RideConfirmationParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionToRideConfirmationFragment(param: RideConfirmationParam): NavDirections = ActionToRideConfirmationFragment(param)
    }
}
