/*
 * Describes the two navigation moves out of the change-password screen, one to the OTP screen and
 * one to the confirmation screen, each storing its typed argument under the "param" key. Callers
 * use the companion factories, which return a NavDirections whose actionId selects the navigation
 * graph action and whose arguments Bundle is built anew on each read. Equality and hashing depend
 * only on the argument, so two directions with equal params compare equal.
 */
package com.zalnelin.bluebird.ui.pages.changepassword

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.changepasswordconfirmation.ChangePasswordConfirmationParam
import com.zalnelin.bluebird.ui.pages.otp.OtpParam
import java.io.Serializable

/**
 * The private constructor keeps this class a namespace, so only the nested classes and companion
 * factories are used.
 */
class ChangePasswordFragmentDirections private constructor() {
    class ActionToOtpFragment(
        val param: OtpParam
    ) : NavDirections {
        override val actionId: Int = R.id.actionToOtpFragment

        /**
         * The suppression covers the casts to Parcelable and Serializable, and each cast is
         * reached only after its matching isAssignableFrom check succeeds.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // Each read builds a new Bundle, so a caller can change the returned Bundle
                // without affecting later reads.
                val result = Bundle()
                // Parcelable is checked before Serializable, so a type that implements both is
                // written with putParcelable.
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

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as ActionToOtpFragment

            if (param != other.param) return false

            return true
        }

        override fun hashCode(): Int {
            var result = param.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionToOtpFragment(param=$param)"
        }
    }

    class ActionToChangePasswordConfirmationFragment(
        val param: ChangePasswordConfirmationParam
    ) : NavDirections {
        override val actionId: Int = R.id.actionToChangePasswordConfirmationFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This uses the same order as the OTP action: Parcelable first, then Serializable,
                // and otherwise an exception when arguments is read.
                if (Parcelable::class.java.isAssignableFrom(ChangePasswordConfirmationParam::class.java)
                        ) {
                    result.putParcelable("param", this.param as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ChangePasswordConfirmationParam::class.java)) {
                    result.putSerializable("param", this.param as Serializable)
                } else {
                    throw UnsupportedOperationException(ChangePasswordConfirmationParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as ActionToChangePasswordConfirmationFragment

            if (param != other.param) return false

            return true
        }

        override fun hashCode(): Int {
            var result = param.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionToChangePasswordConfirmationFragment(param=$param)"
        }
    }

    companion object {
        /**
         * Exposing only the NavDirections type keeps the nested classes out of callers' code.
         */
        fun actionToOtpFragment(param: OtpParam): NavDirections = ActionToOtpFragment(param)

        fun actionToChangePasswordConfirmationFragment(param: ChangePasswordConfirmationParam):
                NavDirections = ActionToChangePasswordConfirmationFragment(param)
    }
}
