/*
 * Builds the navigation action from the Isaku payment screen to a web view screen and packs that
 * action's arguments into a Bundle. Callers go through the companion factory, which fills in
 * defaults, and get back an ActionToWebViewFragment. That object supplies the action id and builds
 * a fresh Bundle each time its arguments are read.
 */
package com.zalnelin.bluebird.ui.pages.addpaymentisaku

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum

import java.io.Serializable

class AddPaymentIsakuFragmentDirections private constructor() {
  companion object {
    /**
     * Only title and dismissButtonRes must be passed; every other argument takes the default shown
     * here, so a call with just those two sends method "GET", isTouchable true, onFinish 0 and all
     * nullable values as null.
     */
    fun actionToWebViewFragment(
        title: String,
        dismissButtonRes: Int,
        fileResourceIdentifier: FileResourceIdentifierEnum? = null,
        isTouchable: Boolean = true,
        method: String = "GET",
        url: String? = null,
        param: String? = null,
        disableToolbar: Boolean = false,
        finishUrl: String? = null,
        promoCode: String? = null,
        serviceType: String? = null,
        onFinish: Int = 0,
        isUseLoading: Boolean = true,
        isFromConfirmationPage: Boolean = false,
        isDialogMode: Boolean = false,
        isTnC: Boolean = false
    ): NavDirections = ActionToWebViewFragment(
        title,
        dismissButtonRes,
        fileResourceIdentifier,
        isTouchable,
        method,
        url,
        param,
        disableToolbar,
        finishUrl,
        promoCode,
        serviceType,
        onFinish,
        isUseLoading,
        isFromConfirmationPage,
        isDialogMode,
        isTnC
        )
  }

  data class ActionToWebViewFragment(
    val title: String,
    val dismissButtonRes: Int,
    val fileResourceIdentifier: FileResourceIdentifierEnum?,
    val isTouchable: Boolean,
    val method: String,
    val url: String?,
    val param: String?,
    val disableToolbar: Boolean,
    val finishUrl: String?,
    val promoCode: String?,
    val serviceType: String?,
    val onFinish: Int,
    val isUseLoading: Boolean,
    val isFromConfirmationPage: Boolean,
    val isDialogMode: Boolean,
    val isTnC: Boolean
  ) : NavDirections {
    /**
     * The navigation controller uses this id to find the matching action in the navigation graph.
     */
    override val actionId: Int = R.id.actionToWebViewFragment

    /**
     * This is a getter, so every read builds a new Bundle from the current property values; each
     * key must match the argument name the destination reads.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("title", this.title)
      // The enum is stored as a Parcelable if its class implements Parcelable and otherwise as a
      // Serializable; Kotlin enums are Serializable through java.lang.Enum, so one of the two
      // branches always runs, and a null value is stored as null under the key.
      if (Parcelable::class.java.isAssignableFrom(FileResourceIdentifierEnum::class.java)) {
        result.putParcelable("fileResourceIdentifier", this.fileResourceIdentifier as
            Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(FileResourceIdentifierEnum::class.java))
          {
        result.putSerializable("fileResourceIdentifier", this.fileResourceIdentifier as
            Serializable?)
      }
      // The remaining values go in under their property names; nullable strings such as url or
      // promoCode are stored as null when they were not given.
      result.putInt("dismissButtonRes", this.dismissButtonRes)
      result.putBoolean("isTouchable", this.isTouchable)
      result.putString("method", this.method)
      result.putString("url", this.url)
      result.putString("param", this.param)
      result.putBoolean("disableToolbar", this.disableToolbar)
      result.putString("finishUrl", this.finishUrl)
      result.putString("promoCode", this.promoCode)
      result.putString("serviceType", this.serviceType)
      result.putInt("onFinish", this.onFinish)
      result.putBoolean("isUseLoading", this.isUseLoading)
      result.putBoolean("isFromConfirmationPage", this.isFromConfirmationPage)
      result.putBoolean("isDialogMode", this.isDialogMode)
      result.putBoolean("isTnC", this.isTnC)
      return result
    }
  }
}
