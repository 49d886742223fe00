/*
 * Builds the navigation action from the reset password screen to onboarding, carrying two
 * notification type values. The companion factory returns an ActionToOnBoardingFragment, whose
 * actionId names the action and whose arguments getter builds a fresh Bundle on each read, storing
 * each value under a key equal to its property name.
 */
package com.zalnelin.bluebird.ui.pages.resetpassword

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.utils.constant.type.NotificationTypeEnum
import java.io.Serializable

class ResetPasswordFragmentDirections private constructor() {
  /**
   * Both values default to UNKNOWN, so the Bundle holds a value even when the caller passes none.
   */
  public data class ActionToOnBoardingFragment(
    public val notificationTypeEnum: NotificationTypeEnum =
        NotificationTypeEnum.UNKNOWN,
    public val notificationTypeBadge: NotificationTypeEnum =
        NotificationTypeEnum.UNKNOWN
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToOnBoardingFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Any Kotlin enum class is Serializable, so unless NotificationTypeEnum also implements
        // Parcelable the second branch stores the value.
        if (Parcelable::class.java.isAssignableFrom(NotificationTypeEnum::class.java)) {
          result.putParcelable("notificationTypeEnum", this.notificationTypeEnum as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NotificationTypeEnum::class.java)) {
          result.putSerializable("notificationTypeEnum", this.notificationTypeEnum as Serializable)
        }
        // Same check for the badge value, which gets its own key so the receiver can read the two
        // values separately.
        if (Parcelable::class.java.isAssignableFrom(NotificationTypeEnum::class.java)) {
          result.putParcelable("notificationTypeBadge", this.notificationTypeBadge as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NotificationTypeEnum::class.java)) {
          result.putSerializable("notificationTypeBadge", this.notificationTypeBadge as Serializable)
        }
        return result
      }
  }

  public companion object {
    public fun actionToOnBoardingFragment(
      notificationTypeEnum: NotificationTypeEnum = NotificationTypeEnum.UNKNOWN,
      notificationTypeBadge: NotificationTypeEnum = NotificationTypeEnum.UNKNOWN
    ): NavDirections = ActionToOnBoardingFragment(notificationTypeEnum,
        notificationTypeBadge)
  }
}
