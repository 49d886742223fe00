/*
 * Builds the navigation action that leads from the contact center to city selection. The companion
 * factory wraps a SelectCityParam in ActionToSelectCityFragment, which reports the action id and
 * packs the parameter into a Bundle under "param". The outer class has a private constructor, so
 * the factory is the only way to get a direction.
 */
package com.zalnelin.bluebird.ui.pages.contactcenter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.selectcity.SelectCityParam
import java.io.Serializable

class ContactCenterFragmentDirections private constructor() {
    data class ActionToSelectCityFragment(
        val param: SelectCityParam
    ) : NavDirections {
        /**
         * Ties this direction to the navigation-graph action with this id.
         */
        override val actionId: Int = R.id.actionToSelectCityFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(SelectCityParam::class.java)) {
                    result.putParcelable("param", this.param as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SelectCityParam::class.java)) {
                    result.putSerializable("param", this.param as Serializable)
                } else {
                    // Reached only when SelectCityParam is neither Parcelable nor Serializable,
                    // which fails navigation at runtime.
                    throw UnsupportedOperationException(SelectCityParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionToSelectCityFragment(param: SelectCityParam): NavDirections =
                ActionToSelectCityFragment(param)
    }
}
