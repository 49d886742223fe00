/*
 * Builds the navigation actions that leave the create-order screen. One action carries an
 * OrderDetail and a street-hailing flag in a Bundle; the other carries no arguments. The private
 * constructor leaves the companion factories as the entry points.
 */
package com.zalnelin.bluebird.ui.pages.createorder

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.OrderDetail
import java.io.Serializable

class CreateOrderFragmentDirections private constructor() {
    data class ActionToPasscodeEasyRideFragment(
        val order: OrderDetail,
        val isFromStreetHailing: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.actionToPasscodeEasyRideFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // Parcelable is checked first, so an OrderDetail that implements both interfaces
                // is stored as a Parcelable under the "order" key.
                if (Parcelable::class.java.isAssignableFrom(OrderDetail::class.java)) {
                    result.putParcelable("order", this.order as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OrderDetail::class.java)) {
                    result.putSerializable("order", this.order as Serializable)
                } else {
                    throw UnsupportedOperationException(OrderDetail::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("isFromStreetHailing", this.isFromStreetHailing)
                return result
            }
    }

    companion object {
        /**
         * isFromStreetHailing defaults to false, so a call with only an order produces a bundle
         * whose "isFromStreetHailing" entry is false.
         */
        fun actionToPasscodeEasyRideFragment(
            order: OrderDetail,
            isFromStreetHailing: Boolean = false
        ): NavDirections = ActionToPasscodeEasyRideFragment(order, isFromStreetHailing)	

        /**
         * This action has no arguments, so ActionOnlyNavDirections supplies an empty bundle.
         */
        fun actionToEasyRideFragment(): NavDirections = ActionOnlyNavDirections(R.id.actionToEasyRideFragment)
    }
}
