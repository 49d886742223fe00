/*
 * Builds the navigation action from the forgot-password screen to onboarding, carrying two
 * NotificationTypeEnum values. The companion factory wraps them in ActionToOnBoardingFragment.
 * That class exposes a fixed action id and packs both values into a new Bundle each time arguments
 * is read. Either value left out defaults to UNKNOWN.
 */
package com.zalnelin.bluebird.ui.pages.resetpasswordforget

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.utils.constant.type.NotificationTypeEnum
import java.io.Serializable

/**
 * The private constructor means callers use only the companion factory.
 */
class ResetPasswordForgetFragmentDirections private constructor() {
    companion object {
        fun actionToOnBoardingFragment(
            notificationTypeEnum: NotificationTypeEnum = NotificationTypeEnum.UNKNOWN,
            notificationTypeBadge: NotificationTypeEnum = NotificationTypeEnum.UNKNOWN
        ): NavDirections = ActionToOnBoardingFragment(
            notificationTypeEnum = notificationTypeEnum, 
            notificationTypeBadge = notificationTypeBadge
        )
    }

    data class ActionToOnBoardingFragment(
        val notificationTypeEnum: NotificationTypeEnum = NotificationTypeEnum.UNKNOWN,
        val notificationTypeBadge: NotificationTypeEnum = NotificationTypeEnum.UNKNOWN
    ) : NavDirections {
        /**
         * The navigation graph action that these directions trigger.
         */
        override val actionId: Int = R.id.actionToOnBoardingFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                // The enum type is checked at runtime. Parcelable is preferred and Serializable is
                // the fallback. Kotlin enums are Serializable through java.lang.Enum, so the
                // second branch applies unless the enum also implements Parcelable. If neither
                // matches, the key is left out of the Bundle.
                if (Parcelable::class.java.isAssignableFrom(NotificationTypeEnum::class.java)) {
                    putParcelable("notificationTypeEnum", this@ActionToOnBoardingFragment.notificationTypeEnum as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(NotificationTypeEnum::class.java)) {
                    putSerializable("notificationTypeEnum", this@ActionToOnBoardingFragment.notificationTypeEnum as Serializable)
                }
                // The badge key follows the same rule under its own key.
                if (Parcelable::class.java.isAssignableFrom(NotificationTypeEnum::class.java)) {
                    putParcelable("notificationTypeBadge", this@ActionToOnBoardingFragment.notificationTypeBadge as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(NotificationTypeEnum::class.java)) {
                    putSerializable("notificationTypeBadge", this@ActionToOnBoardingFragment.notificationTypeBadge as Serializable)
                }
            }
    }
}
