/*
 * Describes the move from the security account screen to the change-password screen. The factory
 * wraps a ChangePasswordParam in an action. Each read of that action's arguments builds a new
 * Bundle holding the param under "param". The type check picks putParcelable or putSerializable.
 */
package com.zalnelin.bluebird.ui.pages.securityaccount

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.changepassword.ChangePasswordParam
import java.io.Serializable

class SecurityAccountFragmentDirections private constructor() {
  data class ActionToChangePasswordFragment(
    val param: ChangePasswordParam
  ) : NavDirections {
    /**
     * Must match an action id in the navigation graph, or navigation fails.
     */
    override val actionId: Int = R.id.actionToChangePasswordFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ChangePasswordParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChangePasswordParam::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          // Thrown only when the arguments are read, not when the action is created.
          throw UnsupportedOperationException(ChangePasswordParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionToChangePasswordFragment(param: ChangePasswordParam): NavDirections =
        ActionToChangePasswordFragment(param)
  }
}
