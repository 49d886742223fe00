/*
 * Builds the two navigation actions that leave the seat page: one to the shuttle confirmation page
 * and one to the shuttle fleet list. Each action is a data class that pairs a resource action id
 * with its parameter object. Its arguments getter packs that object into a new Bundle under the
 * key "param" on every read. The companion factories return these actions as plain NavDirections
 * for callers such as navigateToNextPage.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.pickseat

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmation.CityShuttleConfirmationParam
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlefleetlist.CityShuttleFleetListParam

import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; it only groups the action types
 * and their factories.
 */
class PickSeatFragmentDirections private constructor() {
    data class ActionToCityShuttleConfirmationFragment(
        val param: CityShuttleConfirmationParam
    ) : NavDirections {
        override val actionId: Int = R.id.actionToCityShuttleConfirmationFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked first, so a type implementing both interfaces is stored
                // with putParcelable; a type implementing neither makes every read of arguments
                // throw.
                if (Parcelable::class.java.isAssignableFrom(CityShuttleConfirmationParam::class.java)) {
                    result.putParcelable("param", this.param as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CityShuttleConfirmationParam::class.java)) {
                    result.putSerializable("param", this.param as Serializable)
                } else {
                    throw UnsupportedOperationException(CityShuttleConfirmationParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    data class ActionToShuttleFleetListFragment(
        val param: CityShuttleFleetListParam
    ) : NavDirections {
        override val actionId: Int = R.id.actionToShuttleFleetListFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The fleet-list parameter is packed by the same rule, under the same "param" key.
                if (Parcelable::class.java.isAssignableFrom(CityShuttleFleetListParam::class.java)) {
                    result.putParcelable("param", this.param as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CityShuttleFleetListParam::class.java)) {
                    result.putSerializable("param", this.param as Serializable)
                } else {
                    throw UnsupportedOperationException(CityShuttleFleetListParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * The factories are typed as NavDirections, so callers depend only on the interface and not on
     * the concrete action classes.
     */
    companion object {
        fun actionToCityShuttleConfirmationFragment(param: CityShuttleConfirmationParam):
                NavDirections = ActionToCityShuttleConfirmationFragment(param)

        fun actionToShuttleFleetListFragment(param: CityShuttleFleetListParam): NavDirections =
            ActionToShuttleFleetListFragment(param)
    }
}
