/*
 * Builds navigation actions that each carry one screen parameter, with a fixed action id and a
 * Bundle holding that parameter under the key "param". The companion functions are the entry
 * points: each wraps its parameter in the matching data class and returns it as NavDirections. The
 * Bundle is built anew on every read of arguments.
 */
package com.zalnelin.bluebird

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.ui.pages.deleteaccount.DeleteAccountParam
import com.zalnelin.bluebird.ui.pages.main.MainParam
import java.io.Serializable

/**
 * The private constructor prevents instances, so only the nested classes and companion functions
 * are usable.
 */
class AppNavigationDirections private constructor() {
  public data class ActionToDeleteAccount(
    public val param: DeleteAccountParam,
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToDeleteAccount

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type implementing both is stored as
        // Parcelable. A type implementing neither throws on each read of arguments, not when the
        // action is created.
        if (Parcelable::class.java.isAssignableFrom(DeleteAccountParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeleteAccountParam::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          throw UnsupportedOperationException(DeleteAccountParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public data class ActionToMainFragment(
    public val param: MainParam,
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToMainFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Same order as above: Parcelable wins over Serializable, and neither throws.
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

  public companion object {
    public fun actionToDeleteAccount(param: DeleteAccountParam): NavDirections =
        ActionToDeleteAccount(param)

    public fun actionToMainFragment(param: MainParam): NavDirections = ActionToMainFragment(param)
  }
}
