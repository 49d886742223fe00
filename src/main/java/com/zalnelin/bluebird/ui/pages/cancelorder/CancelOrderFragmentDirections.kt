/*
 * Builds the navigation action from the cancel-order screen to the main screen, carrying a
 * MainParam under the "param" key. The companion factory wraps the param in ActionToMainFragment,
 * whose arguments getter builds a fresh Bundle on each read.
 */
package com.zalnelin.bluebird.ui.pages.cancelorder

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.main.MainParam
import java.io.Serializable

class CancelOrderFragmentDirections private constructor() {
    data class ActionToMainFragment(val param: MainParam) : NavDirections {
        override val actionId: Int = R.id.actionToMainFragment

        override val arguments: Bundle
            get() {
            val bundle = Bundle()
            // Parcelable is tried first, so a type implementing both is stored with putParcelable;
            // a type implementing neither throws UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(MainParam::class.java)) {
                bundle.putParcelable("param", this.param as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MainParam::class.java)) {
                bundle.putSerializable("param", this.param as Serializable)
            } else {
                throw UnsupportedOperationException(MainParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }
    }

    companion object {
        fun actionToMainFragment(param: MainParam): NavDirections = ActionToMainFragment(param)
    }
}
