/*
 * Describes the single navigation from the receipt screen to the contact center screen. The
 * companion factory wraps a ShuttleContactCenterParam in an action whose id is
 * R.id.actionToShuttleContactCenterFragment. Its arguments bundle passes that parameter on under
 * the key "param". Equality and hashing use only the parameter, so two actions with equal
 * parameters compare equal.
 */
package com.zalnelin.bluebird.ui.pages.shuttlereceipt

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.shuttlecontactcenter.ShuttleContactCenterParam
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; actions are built through the
 * companion function.
 */
class ShuttleReceiptFragmentDirections private constructor() {
    class ActionToShuttleContactCenterFragment(
        val param: ShuttleContactCenterParam,
    ) : NavDirections {
        override val actionId: Int = R.id.actionToShuttleContactCenterFragment

        /**
         * The getter builds a new Bundle on every read and stores the parameter as Parcelable or
         * Serializable according to its class. A class that is neither makes reading arguments
         * throw.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                when {
                    Parcelable::class.java.isAssignableFrom(ShuttleContactCenterParam::class.java) -> {
                        putParcelable("param", this@ActionToShuttleContactCenterFragment.param as Parcelable)
                    }

                    Serializable::class.java.isAssignableFrom(ShuttleContactCenterParam::class.java) -> {
                        putSerializable("param", this@ActionToShuttleContactCenterFragment.param as Serializable)
                    }

                    else -> throw UnsupportedOperationException(ShuttleContactCenterParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ActionToShuttleContactCenterFragment

            return param == other.param
        }

        override fun hashCode(): Int {
            return param.hashCode()
        }

        override fun toString(): String {
            return "ActionToShuttleContactCenterFragment(param=$param)"
        }
    }

    companion object {
        /**
         * The return type is NavDirections, so callers see only the interface and not the concrete
         * action class.
         */
        fun actionToShuttleContactCenterFragment(param: ShuttleContactCenterParam): NavDirections =
            ActionToShuttleContactCenterFragment(param)
    }
}
