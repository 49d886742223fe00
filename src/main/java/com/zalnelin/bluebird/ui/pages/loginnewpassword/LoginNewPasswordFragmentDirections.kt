/*
 * Supplies the only navigation action from the new-password screen, to the main screen with a
 * MainParam. The factory wraps the object in ActionToMainFragment, whose arguments getter builds a
 * new Bundle on each read. It stores the object under "param" as Parcelable when its declared
 * class allows, otherwise as Serializable, and otherwise throws.
 */
package com.zalnelin.bluebird.ui.pages.loginnewpassword

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.main.MainParam
import java.io.Serializable

class LoginNewPasswordFragmentDirections private constructor() {
    data class ActionToMainFragment(val param: MainParam) : NavDirections {
        override val actionId: Int = R.id.actionToMainFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable wins when both interfaces are implemented.
                if (Parcelable::class.java.isAssignableFrom(MainParam::class.java)) {
                    result.putParcelable("param", this.param as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MainParam::class.java)) {
                    result.putSerializable("param", this.param as Serializable)
                } else {
                    throw UnsupportedOperationException(MainParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionToMainFragment(param: MainParam): NavDirections = ActionToMainFragment(param)
    }
}
