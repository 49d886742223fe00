/*
 * Defines the one navigation action out of the subscription-active page, which leads to the main
 * page and carries a MainParam. The companion factory builds it, and the navigation library reads
 * actionId and arguments from the returned NavDirections.
 */
package com.zalnelin.bluebird.ui.pages.mysubscription.mysubscriptionactive

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.main.MainParam

import java.io.Serializable

class MySubscriptionActiveFragmentDirections private constructor() {
    class ActionToMainFragment(val param: MainParam) : NavDirections {

        /**
         * Resource id of the navigation graph action that this direction triggers.
         */
        override val actionId: Int = R.id.actionToMainFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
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

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToMainFragment) return false
            if (param != other.param) return false
            return true
        }

        override fun hashCode(): Int {
            return param.hashCode()
        }

        override fun toString(): String {
            return "ActionToMainFragment(param=$param)"
        }
    }

    companion object {
        fun actionToMainFragment(param: MainParam): NavDirections = ActionToMainFragment(param)
    }

}
