/*
 * Builds navigation actions from the LinkAja add-payment page to either a general web view screen
 * or a snap-payment web view screen. Callers use the companion factories, which fill in defaults
 * and return a NavDirections. The navigation component then reads actionId to pick the destination
 * and arguments to fill that screen's Bundle. Each arguments getter creates a fresh Bundle keyed
 * by property name, so these keys must match what the target screens read.
 */
package com.zalnelin.bluebird.ui.pages.addpaymentlinkaja

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.payment.models.WebViewUrl
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import java.io.Serializable

class AddPaymentLinkajaFragmentDirections private constructor() {
  /**
   * Holds the sixteen values for the general web view screen; nullable strings are still written
   * when null, so their keys are present in the Bundle.
   */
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
     * Resource id of the navigation action that is followed when these directions are used.
     */
    public override val actionId: Int = R.id.actionToWebViewFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        // The enum type is checked for Parcelable first, then Serializable; if it is neither, no
        // entry is written for this key.
        if (Parcelable::class.java.isAssignableFrom(FileResourceIdentifierEnum::class.java)) {
          result.putParcelable("fileResourceIdentifier",
              this.fileResourceIdentifier as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FileResourceIdentifierEnum::class.java)) {
          result.putSerializable("fileResourceIdentifier",
              this.fileResourceIdentifier as Serializable?)
        }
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

  /**
   * Holds the six values for the snap-payment web view; the WebViewUrl param is required and never
   * null.
   */
  data class ActionToWebViewSnapPaymentFragment(
    val param: WebViewUrl,
    val title: String,
    val dismissButtonRes: Int,
    val isTouchable: Boolean,
    val disableToolbar: Boolean,
    val isUseLoading: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToWebViewSnapPaymentFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is preferred when WebViewUrl implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(WebViewUrl::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WebViewUrl::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          // This depends only on the class and not on the value, so it would fail on every read of
          // arguments.
          throw UnsupportedOperationException(WebViewUrl::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("title", this.title)
        result.putInt("dismissButtonRes", this.dismissButtonRes)
        result.putBoolean("isTouchable", this.isTouchable)
        result.putBoolean("disableToolbar", this.disableToolbar)
        result.putBoolean("isUseLoading", this.isUseLoading)
        return result
      }
  }

  companion object {
    /**
     * Only title and dismissButtonRes are required; for example, actionToWebViewFragment(t, r)
     * gives method GET, isTouchable and isUseLoading true, every other flag false, onFinish 0 and
     * every nullable value null.
     */
    public fun actionToWebViewFragment(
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
    ): NavDirections = ActionToWebViewFragment(title, dismissButtonRes, fileResourceIdentifier,
        isTouchable, method, url, param, disableToolbar, finishUrl, promoCode, serviceType, onFinish,
        isUseLoading, isFromConfirmationPage, isDialogMode, isTnC)

    /**
     * Needs param, title and dismissButtonRes; the defaults make the view touchable, keep the
     * toolbar shown and turn loading on.
     */
    public fun actionToWebViewSnapPaymentFragment(
      param: WebViewUrl,
      title: String,
      dismissButtonRes: Int,
      isTouchable: Boolean = true,
      disableToolbar: Boolean = false,
      isUseLoading: Boolean = true
    ): NavDirections = ActionToWebViewSnapPaymentFragment(param, title, dismissButtonRes,
        isTouchable, disableToolbar, isUseLoading)
  }
}
