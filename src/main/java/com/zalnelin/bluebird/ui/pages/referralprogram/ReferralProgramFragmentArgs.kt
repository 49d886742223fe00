/*
 * Rebuilds the referral program screen's navigation argument from a Bundle and wraps it so two
 * instances compare by that argument alone. fromBundle reads the "param" key, checks that the type
 * can travel in a Bundle, and rejects a missing or null value, so any instance it returns holds a
 * non-null ReferralProgramParam.
 */
package com.zalnelin.bluebird.ui.pages.referralprogram

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class ReferralProgramFragmentArgs(
        val param: ReferralProgramParam
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReferralProgramFragmentArgs {
            // Setting this class loader lets the Bundle unparcel ReferralProgramParam, which is an
            // app class rather than a platform one.
            bundle.classLoader = ReferralProgramFragmentArgs::class.java.classLoader
            val __param : ReferralProgramParam?
            if (bundle.containsKey("param")) {
                // ReferralProgramParam is Parcelable, so this check passes and the exception
                // branch is not reached for it.
                if (Parcelable::class.java.isAssignableFrom(ReferralProgramParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(ReferralProgramParam::class.java)) {
                    __param = bundle.get("param") as ReferralProgramParam?
                } else {
                    throw UnsupportedOperationException(ReferralProgramParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does " +
                        "not have an android:defaultValue")
            }
            // A key that is present but holds null gets past the containsKey check, so null is
            // caught here instead.
            if (__param == null) {
                throw IllegalArgumentException("Argument \"param\" is marked as non-null but was " +
                        "passed a null value.")
            }
            return ReferralProgramFragmentArgs(__param)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReferralProgramFragmentArgs) return false

        if (param != other.param) return false

        return true
    }

    override fun hashCode(): Int {
        return param.hashCode()
    }

    override fun toString(): String {
        return "ReferralProgramFragmentArgs(param=$param)"
    }
}
