/*
 * Describes the navigation action from the subscription order-buy screen to the subscription
 * detail screen. The companion factory wraps a SubscriptionDetailParam in an action object. The
 * navigator then reads its actionId and arguments. Reading arguments packs the param under
 * "param": as a Parcelable if the type supports it, otherwise as a Serializable, and otherwise it
 * throws UnsupportedOperationException.
 */
package com.zalnelin.bluebird.ui.pages.subscriptionorderbuy

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.subscriptiondetail.SubscriptionDetailParam
import java.io.Serializable

class SubscriptionOrderBuyFragmentDirections private constructor() {
    data class ActionToSubscriptionDetailFragment(
        val param: SubscriptionDetailParam
    ) : NavDirections {
        /**
         * Points at the action id in the navigation graph, which decides the destination.
         */
        override val actionId: Int = R.id.actionToSubscriptionDetailFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // Each read of arguments builds a new Bundle.
                val result = Bundle()
                // Parcelable is checked first, so a type that implements both interfaces is stored
                // as a Parcelable.
                if (Parcelable::class.java.isAssignableFrom(SubscriptionDetailParam::class.java)) {
                    result.putParcelable("param", this.param as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SubscriptionDetailParam::class.java)) {
                    result.putSerializable("param", this.param as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        SubscriptionDetailParam::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object {
        /**
         * Returns the NavDirections interface type rather than the concrete data class.
         */
        fun actionToSubscriptionDetailFragment(param: SubscriptionDetailParam): NavDirections =
                ActionToSubscriptionDetailFragment(
                    param
                )
    }
}
