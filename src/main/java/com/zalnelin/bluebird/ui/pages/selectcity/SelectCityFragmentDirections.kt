/*
 * Describes the navigation action from the select-city page to the contact center page, which
 * carries a ContactCenterParam under the key "param". Each read of arguments builds a new Bundle,
 * using the same Parcelable-then-Serializable check as the args class.
 */
package com.zalnelin.bluebird.ui.pages.selectcity

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterParam
import java.io.Serializable

class SelectCityFragmentDirections private constructor() {
  data class ActionToContactCenterFragment(val param: ContactCenterParam) : NavDirections {
    override val actionId: Int = R.id.actionToContactCenterFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ContactCenterParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ContactCenterParam::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          // Thrown on read, when navigation asks for the arguments, not when the action is
          // created.
          throw UnsupportedOperationException(ContactCenterParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Returned as plain NavDirections; SelectCityFragment passes the result to
     * navigateSlideHorizontal.
     */
    fun actionToContactCenterFragment(param: ContactCenterParam): NavDirections =
        ActionToContactCenterFragment(param)
  }
}
