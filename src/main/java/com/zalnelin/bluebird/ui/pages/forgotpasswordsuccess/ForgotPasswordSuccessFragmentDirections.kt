/*
 * Builds the navigation request from the success screen to the onboarding screen, carrying two
 * NotificationTypeEnum values that default to UNKNOWN. The arguments getter writes each value into
 * a new Bundle, as a Parcelable if the enum type implements Parcelable, otherwise as a
 * Serializable.
 */
package com.zalnelin.bluebird.ui.pages.forgotpasswordsuccess

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.utils.constant.type.NotificationTypeEnum
import java.io.Serializable

class ForgotPasswordSuccessFragmentDirections private constructor() {
  
  companion object {
    fun actionToOnBoardingFragment(notificationTypeEnum: NotificationTypeEnum =
        NotificationTypeEnum.UNKNOWN, notificationTypeBadge: NotificationTypeEnum =
        NotificationTypeEnum.UNKNOWN): NavDirections = ActionToOnBoardingFragment(notificationTypeEnum, notificationTypeBadge)
  }
  
  data class ActionToOnBoardingFragment(
      val notificationTypeEnum: NotificationTypeEnum = NotificationTypeEnum.UNKNOWN,
      val notificationTypeBadge: NotificationTypeEnum = NotificationTypeEnum.UNKNOWN
  ) : NavDirections {
    override val actionId: Int = R.id.actionToOnBoardingFragment
    
    override val arguments: Bundle
      @SuppressWarnings("CyclomaticComplexMethod") get() {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both is stored with putParcelable;
        // Kotlin enums are Serializable through java.lang.Enum, so the second branch applies when
        // the enum is not Parcelable.
        if (Parcelable::class.java.isAssignableFrom(NotificationTypeEnum::class.java)) {
          result.putParcelable("notificationTypeEnum", this.notificationTypeEnum as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NotificationTypeEnum::class.java)) {
          result.putSerializable("notificationTypeEnum", this.notificationTypeEnum as Serializable)
        }
        // The badge follows the same rule under its own key.
        if (Parcelable::class.java.isAssignableFrom(NotificationTypeEnum::class.java)) {
          result.putParcelable("notificationTypeBadge", this.notificationTypeBadge as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NotificationTypeEnum::class.java)) {
          result.putSerializable("notificationTypeBadge", this.notificationTypeBadge as Serializable)
        }
        return result
      }
  }
}
