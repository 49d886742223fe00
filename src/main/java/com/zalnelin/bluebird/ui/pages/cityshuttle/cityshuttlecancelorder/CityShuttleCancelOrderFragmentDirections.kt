/*
 * Describes the single navigation action from the cancel-order screen to the main screen.
 * actionToMainFragment wraps a MainParam in ActionToMainFragment. That object exposes the
 * destination action id, and it packs the param into a Bundle under the "param" key whenever its
 * arguments are read. Equality and hashing depend only on param, so two actions carrying equal
 * params compare equal.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlecancelorder

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.main.MainParam
import java.io.Serializable

class CityShuttleCancelOrderFragmentDirections private constructor() {

    companion object {
        fun actionToMainFragment(param: MainParam): NavDirections = ActionToMainFragment(param)
    }

    // @formatter:off
    class ActionToMainFragment(val param: MainParam) : NavDirections {

        override val actionId: Int = R.id.actionToMainFragment

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as ActionToMainFragment
            if (param != other.param) return false
            return true
        }

        override fun hashCode(): Int {
            return param.hashCode()
        }

        override fun toString(): String {
            return "ActionToMainFragment(param=$param)"
        }

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // Parcelable is checked before Serializable, so a type implementing both is stored
                // as Parcelable. A type implementing neither makes every read of arguments throw.
                if (Parcelable::class.java.isAssignableFrom(MainParam::class.java)) {
                    bundle.putParcelable("param", param as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MainParam::class.java)) {
                    bundle.putSerializable("param", param as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        MainParam::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return bundle
            }
    }
    // @formatter:on
}
