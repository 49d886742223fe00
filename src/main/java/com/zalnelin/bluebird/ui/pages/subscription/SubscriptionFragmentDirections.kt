/*
 * Builds the navigation requests that lead out of the subscription screen. Each nested data class
 * pairs one destination action id from R with one argument. Its arguments getter packs that
 * argument into a new Bundle under the key "param". The companion factories are the entry points,
 * and they return these objects typed as NavDirections. The private constructor keeps the outer
 * class from being instantiated, so it serves only as a namespace.
 */
package com.zalnelin.bluebird.ui.pages.subscription

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.mysubscription.mysubscriptionactive.MySubscriptionActiveParam
import com.zalnelin.bluebird.ui.pages.subscriptiondetail.SubscriptionDetailParam
import java.io.Serializable

class SubscriptionFragmentDirections private constructor() {
    data class ActionToMySubscriptionFragment(
        val param: MySubscriptionActiveParam
    ) : NavDirections {
        override val actionId: Int = R.id.actionToMySubscriptionFragment

        /**
         * The getter builds a new Bundle on each read instead of caching one, so it reflects param
         * as it is at that moment. It throws UnsupportedOperationException when the type
         * implements neither Parcelable nor Serializable.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(MySubscriptionActiveParam::class.java)) {
                    result.putParcelable("param", this.param as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MySubscriptionActiveParam::class.java)) {
                    result.putSerializable("param", this.param as Serializable)
                } else {
                    throw UnsupportedOperationException(MySubscriptionActiveParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    data class ActionToSubscriptionDetailFragment(
        val param: SubscriptionDetailParam
    ) : NavDirections {
        override val actionId: Int = R.id.actionToSubscriptionDetailFragment

        /**
         * The packing is the same as the other action and also uses the key "param", so a
         * receiving screen reads it with that single key.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(SubscriptionDetailParam::class.java)) {
                    result.putParcelable("param", this.param as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SubscriptionDetailParam::class.java)) {
                    result.putSerializable("param", this.param as Serializable)
                } else {
                    throw UnsupportedOperationException(SubscriptionDetailParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        @JvmStatic
        fun actionToMySubscriptionFragment(param: MySubscriptionActiveParam): NavDirections = ActionToMySubscriptionFragment(
                param)

        @JvmStatic
        fun actionToSubscriptionDetailFragment(param: SubscriptionDetailParam): NavDirections = ActionToSubscriptionDetailFragment(param)
    }
}
