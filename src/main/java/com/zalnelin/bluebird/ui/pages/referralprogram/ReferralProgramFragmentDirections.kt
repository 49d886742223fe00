/*
 * Describes the single navigation action from the referral program screen to the used-referrals
 * screen, carrying an optional MyReferralUsedParam. The companion factory builds the action
 * object, and navigation then reads actionId and arguments. Each read of arguments packs param
 * into a new Bundle under the "param" key.
 */
package com.zalnelin.bluebird.ui.pages.referralprogram

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.myreferralused.MyReferralUsedParam
import java.io.Serializable

class ReferralProgramFragmentDirections private constructor() {
    class ActionToMyReferralUsedFragment(
            val param: MyReferralUsedParam?
    ) : NavDirections {
        override val actionId: Int = R.id.actionToMyReferralUsedFragment

        /**
         * Built anew on every access. The branch is chosen by whether MyReferralUsedParam is
         * Parcelable or Serializable, and a null param is still stored under the key.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(MyReferralUsedParam::class.java)) {
                    result.putParcelable("param", this.param)
                } else if (Serializable::class.java.isAssignableFrom(MyReferralUsedParam::class.java)) {
                    result.putSerializable("param", this.param as Serializable?)
                } else {
                    throw UnsupportedOperationException(MyReferralUsedParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToMyReferralUsedFragment) return false

            if (param != other.param) return false

            return true
        }

        override fun hashCode(): Int {
            // A null param hashes to 0, which agrees with equals treating two null params as
            // equal.
            return param?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "ActionToMyReferralUsedFragment(param=$param)"
        }
    }

    companion object {
        fun actionToMyReferralUsedFragment(param: MyReferralUsedParam?): NavDirections =
                ActionToMyReferralUsedFragment(param)
    }
}
