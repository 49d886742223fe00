/*
 * Describes the one move from the passcode screen to the main screen. actionToMainFragment wraps a
 * MainParam in an ActionToMainFragment. Its actionId picks the navigation action, and its
 * arguments getter builds a new Bundle holding the param each time it is read.
 */
package com.zalnelin.bluebird.ui.pages.passcodeeasyride

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.main.MainParam
import java.io.Serializable

/**
 * The private constructor blocks instances, so the class only groups the nested action and its
 * factory.
 */
class PasscodeEasyRideFragmentDirections private constructor() {
    class ActionToMainFragment(
        val param: MainParam
    ) : NavDirections {
        override val actionId: Int = R.id.actionToMainFragment

        @get:Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked before Serializable, so a type implementing both is stored
                // with putParcelable. The destination must read it under the key "param".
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

        /**
         * Only param takes part in equality and hashing, because actionId is the same for every
         * instance.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToMainFragment) return false
            return param == other.param
        }

        override fun hashCode(): Int {
            return param.hashCode()
        }

        override fun toString(): String {
            return "ActionToMainFragment(param=$param)"
        }
    }

    /**
     * The factory returns the NavDirections interface, so callers pass the result to a navigate
     * call and need not know the concrete class.
     */
    companion object {
        fun actionToMainFragment(param: MainParam): NavDirections =
                ActionToMainFragment(param)
    }
}
