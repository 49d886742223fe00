/*
 * Builds the navigation action that leads from the receipt screen to the contact center screen.
 * The companion factory wraps a ContactCenterParam in ActionToContactCenterFragment. Its actionId
 * names the navigation action, and its arguments getter packs the param into a new Bundle under
 * "param" each time it is read.
 */
package com.zalnelin.bluebird.ui.pages.receipt

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterParam
import java.io.Serializable

/**
 * The private constructor leaves the class as a namespace for its nested action and factory.
 */
class ReceiptFragmentDirections private constructor() {
    data class ActionToContactCenterFragment(
        val param: ContactCenterParam
    ) : NavDirections {
        override val actionId: Int = R.id.actionToContactCenterFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The storage form follows what ContactCenterParam implements; if it is neither
                // Parcelable nor Serializable, reading arguments throws.
                if (Parcelable::class.java.isAssignableFrom(ContactCenterParam::class.java)) {
                    result.putParcelable("param", this.param as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ContactCenterParam::class.java)) {
                    result.putSerializable("param", this.param as Serializable)
                } else {
                    throw UnsupportedOperationException(ContactCenterParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionToContactCenterFragment(param: ContactCenterParam): NavDirections =
            ActionToContactCenterFragment(param)
    }
}
