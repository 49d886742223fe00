/*
 * Builds the navigation requests the login screen can issue: two carry a single object under the
 * key "param", and one carries no arguments. The companion factories are the entry points, and
 * each returns a NavDirections whose actionId names the action to follow. The arguments bundle is
 * built fresh on every read, and whether the object goes in as Parcelable or Serializable is
 * decided at run time from its declared class, not from the instance.
 */
package com.zalnelin.bluebird.ui.pages.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.ui.pages.otp.OtpParam
import java.io.Serializable

class LoginFragmentDirections private constructor() {
    data class ActionToMainFragment(val param: MainParam) : NavDirections {
        override val actionId: Int = R.id.actionToMainFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tested first, so a class implementing both interfaces is stored
                // with putParcelable, and the receiving side must read "param" the same way.
                if (Parcelable::class.java.isAssignableFrom(MainParam::class.java)) {
                    result.putParcelable("param", this.param as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MainParam::class.java)) {
                    result.putSerializable("param", this.param as Serializable)
                } else {
                    // Thrown from the arguments getter, so a class implementing neither interface
                    // fails only when the bundle is read, not when the action is created.
                    throw UnsupportedOperationException(MainParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    data class ActionToOtpFragment(val param: OtpParam) : NavDirections {
        override val actionId: Int = R.id.actionToOtpFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(OtpParam::class.java)) {
                    result.putParcelable("param", this.param as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OtpParam::class.java)) {
                    result.putSerializable("param", this.param as Serializable)
                } else {
                    throw UnsupportedOperationException(OtpParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionToMainFragment(param: MainParam): NavDirections = ActionToMainFragment(param)

        /**
         * The action-only directions object carries an empty arguments bundle.
         */
        fun actionToForgotPasswordEmailFragment(): NavDirections = ActionOnlyNavDirections(R.id.actionToForgotPasswordEmailFragment)

        fun actionToOtpFragment(param: OtpParam): NavDirections = ActionToOtpFragment(param)
    }
}
