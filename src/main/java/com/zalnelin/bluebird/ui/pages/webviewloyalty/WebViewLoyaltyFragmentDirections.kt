/*
 * Builds the navigation action from the loyalty WebView screen to the contact center screen. The
 * companion factory wraps a ContactCenterParam in a private NavDirections. Its action id points at
 * the contact center route, and its arguments bundle is built fresh on every read.
 */
package com.zalnelin.bluebird.ui.pages.webviewloyalty

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterParam
import java.io.Serializable

class WebViewLoyaltyFragmentDirections private constructor() {
  private data class ActionToContactCenterFragment(
    val param: ContactCenterParam
  ) : NavDirections {
    override val actionId: Int = R.id.actionToContactCenterFragment

    /**
     * Parcelable is checked before Serializable, so a type that implements both is stored as
     * Parcelable. A type that implements neither throws here, when the arguments are read, not
     * when the action is created.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ContactCenterParam::class.java)) {
        result.putParcelable("param", this.param as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ContactCenterParam::class.java)) {
        result.putSerializable("param", this.param as Serializable)
      } else {
        throw UnsupportedOperationException(ContactCenterParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionToContactCenterFragment(param: ContactCenterParam): NavDirections = ActionToContactCenterFragment(param)
  }
}
