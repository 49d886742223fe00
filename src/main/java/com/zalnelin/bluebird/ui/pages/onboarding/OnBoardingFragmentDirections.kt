/*
 * Builds the navigation actions that leave the onboarding page: one with no arguments toward phone
 * number entry, and two that pack a MainParam or RegisterParam into a Bundle under the key
 * "param". The companion functions are the only way to obtain them, because the outer constructor
 * and both action classes are private, so callers see only NavDirections. Each arguments getter
 * builds a fresh Bundle on every read.
 */
package com.zalnelin.bluebird.ui.pages.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.ui.pages.register.RegisterParam
import java.io.Serializable

class OnBoardingFragmentDirections private constructor() {
    /**
     * As a data class, two actions with equal params compare equal.
     */
    private data class ActionToMainFragment(
        val param: MainParam
    ) : NavDirections {
        override val actionId: Int = R.id.actionToMainFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // Parcelable is checked before Serializable, so a class implementing both is
                // stored with putParcelable. A class implementing neither makes reading arguments
                // throw UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(MainParam::class.java)) {
                    result.putParcelable("param", this.param as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MainParam::class.java)) {
                    result.putSerializable("param", this.param as Serializable)
                } else {
                    throw UnsupportedOperationException(MainParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Same packing as ActionToMainFragment, applied to RegisterParam under the same key.
     */
    private data class ActionToRegisterFragment(
        val param: RegisterParam
    ) : NavDirections {
        override val actionId: Int = R.id.actionToRegisterFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(RegisterParam::class.java)) {
                    result.putParcelable("param", this.param as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RegisterParam::class.java)) {
                    result.putSerializable("param", this.param as Serializable)
                } else {
                    throw UnsupportedOperationException(RegisterParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * ActionOnlyNavDirections carries only the action id, so its arguments Bundle is empty.
         */
        fun actionToPhoneNumberFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.actionToPhoneNumberFragment)

        fun actionToMainFragment(param: MainParam): NavDirections = ActionToMainFragment(param)

        fun actionToRegisterFragment(param: RegisterParam): NavDirections =
                ActionToRegisterFragment(param)
    }
}
