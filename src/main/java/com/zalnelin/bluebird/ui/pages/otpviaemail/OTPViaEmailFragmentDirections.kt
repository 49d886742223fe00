/*
 * Describes the single navigation from the email OTP screen to the OTP screen. actionToOtpFragment
 * wraps an OtpParam in ActionToOtpFragment. Its actionId names the navigation action, and its
 * arguments getter packs the param into a new Bundle under "param" every time it is read.
 */
package com.zalnelin.bluebird.ui.pages.otpviaemail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.otp.OtpParam
import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class OTPViaEmailFragmentDirections private constructor() {
    data class ActionToOtpFragment(
        val param: OtpParam
    ) : NavDirections {
        override val actionId: Int = R.id.actionToOtpFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // Parcelable is tested first, so a type implementing both interfaces is stored as
                // Parcelable. A type implementing neither makes every read of arguments throw.
                if (Parcelable::class.java.isAssignableFrom(OtpParam::class.java)) {
                    result.putParcelable("param", this.param as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OtpParam::class.java)) {
                    result.putSerializable("param", this.param as Serializable)
                } else {
                    throw UnsupportedOperationException(OtpParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionToOtpFragment(param: OtpParam): NavDirections = ActionToOtpFragment(param)
    }
}
