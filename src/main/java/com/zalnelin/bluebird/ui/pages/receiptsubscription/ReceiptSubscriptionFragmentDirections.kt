/*
 * Builds the navigation actions that leave the receipt subscription screen, each carrying its
 * destination's parameter in a Bundle under the key "param". The companion factories are the entry
 * points. actionToMainFragment delegates to the app-wide AppNavigationDirections, while the other
 * two wrap the parameter in the nested data classes below. The private constructor means the outer
 * class is never instantiated and serves only as a namespace.
 */
package com.zalnelin.bluebird.ui.pages.receiptsubscription

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.AppNavigationDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterParam
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.ui.pages.mysubscription.mysubscriptionactive.MySubscriptionActiveParam
import java.io.Serializable

class ReceiptSubscriptionFragmentDirections private constructor() {
    data class ActionToMySubscriptionFragment(
        val param: MySubscriptionActiveParam
    ) : NavDirections {
        /**
         * actionId must match the action id declared in the navigation graph, or navigating with
         * this object fails to resolve.
         */
        override val actionId: Int = R.id.actionToMySubscriptionFragment
        /**
         * The Bundle is rebuilt on every read of arguments. As in the args class, Parcelable is
         * preferred over Serializable, and a type implementing neither throws
         * UnsupportedOperationException at that point.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(MySubscriptionActiveParam::class.java)) {
                    result.putParcelable("param", this.param as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MySubscriptionActiveParam::class.java)) {
                    result.putSerializable("param", this.param as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        MySubscriptionActiveParam::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    /**
     * Same pattern as ActionToMySubscriptionFragment, but targeting
     * R.id.actionToContactCenterFragment with a ContactCenterParam.
     */
    data class ActionToContactCenterFragment(
        val param: ContactCenterParam
    ) : NavDirections {
        override val actionId: Int = R.id.actionToContactCenterFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ContactCenterParam::class.java)) {
                    result.putParcelable("param", this.param as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ContactCenterParam::class.java)) {
                    result.putSerializable("param", this.param as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        ContactCenterParam::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object {
        /**
         * The main-screen action comes from the global AppNavigationDirections, so this screen
         * reuses the shared action instead of declaring its own.
         */
        fun actionToMainFragment(param: MainParam): NavDirections =
            AppNavigationDirections.actionToMainFragment(param)

        fun actionToMySubscriptionFragment(param: MySubscriptionActiveParam): NavDirections =
            ActionToMySubscriptionFragment(param)

        fun actionToContactCenterFragment(param: ContactCenterParam): NavDirections =
            ActionToContactCenterFragment(param)
    }
}
