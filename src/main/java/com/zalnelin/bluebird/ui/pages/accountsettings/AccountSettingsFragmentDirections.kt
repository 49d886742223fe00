/*
 * Holds the navigation actions out of the account settings page, one factory function per
 * destination, so callers can pass them to the NavController. Account management needs no
 * arguments and uses a plain action id. The security and notification actions each carry one
 * param, which is written into a new Bundle under the key "param" every time arguments is read.
 * Two actions of the same class are equal exactly when their params are equal.
 */
package com.zalnelin.bluebird.ui.pages.accountsettings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.notification.NotificationParam
import com.zalnelin.bluebird.ui.pages.securityaccount.SecurityAccountParam
import java.io.Serializable

/**
 * The private constructor prevents instances; only the companion factories are used.
 */
class AccountSettingsFragmentDirections private constructor() {
  companion object {
    fun actionToSecurityAccountFragment(param: SecurityAccountParam): NavDirections =
        ActionToSecurityAccountFragment(param)

    fun actionToAccountManagement(): NavDirections =
        ActionOnlyNavDirections(R.id.actionToAccountManagement)

    fun actionToNotificationFragment(param: NotificationParam): NavDirections =
        ActionToNotificationFragment(param)
  }

  class ActionToSecurityAccountFragment(
    public val param: SecurityAccountParam
  ) : NavDirections {
    /**
     * Fixed per class, which is why equals and hashCode compare only param.
     */
    override val actionId: Int = R.id.actionToSecurityAccountFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is checked first, so a param type that implements both Parcelable and
      // Serializable is stored as Parcelable.
      if (Parcelable::class.java.isAssignableFrom(SecurityAccountParam::class.java)) {
        result.putParcelable("param", this.param as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SecurityAccountParam::class.java)) {
        result.putSerializable("param", this.param as Serializable)
      } else {
        // Thrown only when arguments is read, not when the action is built.
        throw UnsupportedOperationException(SecurityAccountParam::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun hashCode(): Int {
      return param.hashCode()
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToSecurityAccountFragment) return false
      if (param != other.param) return false
      return true
    }

    override fun toString(): String {
      return "ActionToSecurityAccountFragment(param=${param})"
    }
  }

  class ActionToNotificationFragment(
    public val param: NotificationParam
  ) : NavDirections {
    override val actionId: Int = R.id.actionToNotificationFragment

    /**
     * Same packing rule as the security action: Parcelable first, then Serializable, else an
     * exception on read.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(NotificationParam::class.java)) {
        result.putParcelable("param", this.param as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(NotificationParam::class.java)) {
        result.putSerializable("param", this.param as Serializable)
      } else {
        throw UnsupportedOperationException(NotificationParam::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun hashCode(): Int {
      return param.hashCode()
    }

    /**
     * Any two notification actions with equal params count as the same navigation.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToNotificationFragment) return false
      if (param != other.param) return false
      return true
    }

    override fun toString(): String {
      return "ActionToNotificationFragment(param=${param})"
    }
  }
}
