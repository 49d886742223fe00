/*
 * Builds the NavDirections that a promo-for-you screen hands to navigation, each pairing a fixed
 * action id with a Bundle of arguments. Three nested action classes carry an optional param stored
 * under the key "param", and two companion functions return id-only directions with no arguments.
 * The private constructor leaves the companion functions as the way to obtain directions. Every
 * read of arguments builds a new Bundle from the current param, and equality and hashing use param
 * alone because the action id is fixed per class.
 */
package com.zalnelin.bluebird.ui.pages.promoforyou

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.deliveryhome.DeliveryHomeParam
import com.zalnelin.bluebird.ui.pages.promodetailv2.PromoDetailV2Param
import com.zalnelin.bluebird.ui.pages.rideflow.RideFlowParam
import java.io.Serializable

class PromoForYouFragmentDirections private constructor() {
    class ActionToPromoDetailV2Fragment(
        val param: PromoDetailV2Param? = null
    ) : NavDirections {
        /**
         * The id ties this object to one action in the navigation resources; it is the same for
         * every instance.
         */
        override val actionId: Int = R.id.actionToPromoDetailV2Fragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tested before Serializable, so a type implementing both goes in
                // with putParcelable; if the type implements neither, the returned Bundle has no
                // "param" key.
                if (Parcelable::class.java.isAssignableFrom(PromoDetailV2Param::class.java)) {
                    // A null param turns into null through as?, so the "param" key is still
                    // written with a null value.
                    result.putParcelable("param", this.param as? Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PromoDetailV2Param::class.java)) {
                    result.putSerializable("param", this.param as? Serializable)
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToPromoDetailV2Fragment) return false
            if (this.param != other.param) return false

            return true
        }

        override fun hashCode(): Int {
            return this.param?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "ActionToPromoDetailV2Fragment(param=${param})"
        }}

    class ActionToDeliveryHomeFragment(
        val param: DeliveryHomeParam? = null
    ) : NavDirections {
        /**
         * The id is fixed for every instance of this class, so equality only needs to compare
         * param.
         */
        override val actionId: Int = R.id.actionToDeliveryHomeFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Same choice as the other actions: the Parcelable branch wins over the
                // Serializable branch for DeliveryHomeParam.
                if (Parcelable::class.java.isAssignableFrom(DeliveryHomeParam::class.java)) {
                    result.putParcelable("param", this.param as? Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeliveryHomeParam::class.java)) {
                    result.putSerializable("param", this.param as? Serializable)
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToDeliveryHomeFragment) return false
            if (this.param != other.param) return false

            return true
        }

        override fun hashCode(): Int {
            return this.param?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "ActionToDeliveryHomeFragment(param=${param})"
        }}

    class ActionToRideFlowFragment(
        val param: RideFlowParam? = null
    ) : NavDirections {
        /**
         * The id is fixed for every instance of this class.
         */
        override val actionId: Int = R.id.actionToRideFlowFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // RideFlowParam is stored the same way, under the same "param" key the destination
                // reads back.
                if (Parcelable::class.java.isAssignableFrom(RideFlowParam::class.java)) {
                    result.putParcelable("param", this.param as? Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RideFlowParam::class.java)) {
                    result.putSerializable("param", this.param as? Serializable)
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToRideFlowFragment) return false
            if (this.param != other.param) return false

            return true
        }

        override fun hashCode(): Int {
            return this.param?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "ActionToRideFlowFragment(param=${param})"
        }}

    companion object {
        /**
         * ActionOnlyNavDirections carries only the action id, so the destination gets an empty
         * argument Bundle.
         */
        fun actionToRentHomeFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.actionToRentHomeFragment)

        fun actionToEasyRideFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.actionToEasyRideFragment)

        /**
         * The param may be null; the resulting direction then carries a null "param" entry, or no
         * entry if the type is neither Parcelable nor Serializable.
         */
        fun actionToPromoDetailV2Fragment(param: PromoDetailV2Param?): NavDirections =
                ActionToPromoDetailV2Fragment(param)

        fun actionToDeliveryHomeFragment(param: DeliveryHomeParam?): NavDirections =
                ActionToDeliveryHomeFragment(param)

        /**
         * Returns the NavDirections type, so callers see only actionId and arguments, not the
         * concrete class.
         */
        fun actionToRideFlowFragment(param: RideFlowParam?): NavDirections =
                ActionToRideFlowFragment(param)

    }
}
