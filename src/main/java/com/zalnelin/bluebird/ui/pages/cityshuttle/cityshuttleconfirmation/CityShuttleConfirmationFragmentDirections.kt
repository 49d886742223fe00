/*
 * Builds the two navigation actions that leave the confirmation screen. Each one pairs a
 * destination action id with a Bundle that holds its param under the "param" key. The companion
 * factories return them typed only as NavDirections. Each read of arguments builds a fresh Bundle,
 * using putParcelable when the param class is Parcelable and putSerializable otherwise.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.cityshuttle.shuttlepreviewimage.ShuttlePreviewImageParam
import com.zalnelin.bluebird.ui.pages.main.MainParam
import java.io.Serializable

/**
 * The private constructor leaves the nested classes and companion factories as the only usable
 * members.
 */
class CityShuttleConfirmationFragmentDirections private constructor() {
    data class ActionToShuttlePreviewImageFragment(val param: ShuttlePreviewImageParam) : NavDirections {
        override val actionId: Int = R.id.actionToShuttlePreviewImageFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked first, so a class that implements both interfaces is
                // stored as a Parcelable.
                if (Parcelable::class.java.isAssignableFrom(ShuttlePreviewImageParam::class.java)) {
                    result.putParcelable("param", this.param as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ShuttlePreviewImageParam::class.java)) {
                    result.putSerializable("param", this.param as Serializable)
                } else {
                    // Reached only when the param class implements neither interface; enums are
                    // Serializable and take the branch above.
                    throw UnsupportedOperationException(ShuttlePreviewImageParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }
    }

    /**
     * Same shape as the preview action; only the action id and the param type differ.
     */
    data class ActionToMainFragment(val param: MainParam) : NavDirections {
        override val actionId: Int = R.id.actionToMainFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(MainParam::class.java)) {
                    result.putParcelable("param", this.param as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MainParam::class.java)) {
                    result.putSerializable("param", this.param as Serializable)
                } else {
                    throw UnsupportedOperationException(MainParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }
    }

    companion object {
        fun actionToShuttlePreviewImageFragment(param: ShuttlePreviewImageParam): NavDirections = ActionToShuttlePreviewImageFragment(param)

        /**
         * Callers get the NavDirections interface, so they depend only on actionId and arguments.
         */
        fun actionToMainFragment(param: MainParam): NavDirections = ActionToMainFragment(param)
    }
}
