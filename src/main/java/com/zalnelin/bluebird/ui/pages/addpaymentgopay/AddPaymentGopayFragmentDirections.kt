/*
 * Describes three navigation actions, each leading to a web-view destination named by a resource
 * action id. Each action is a data class that holds its arguments. When asked for arguments, it
 * copies them into a new Bundle keyed by the property names, and the destination must read them
 * back with those same keys. The companion factories fill in defaults and return the action as
 * NavDirections. The snap action carries one WebViewUrl object instead of separate method, url and
 * finish fields.
 */
package com.zalnelin.bluebird.ui.pages.addpaymentgopay

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.payment.models.WebViewUrl
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import java.io.Serializable

/**
 * The private constructor means callers use only the companion factories.
 */
class AddPaymentGopayFragmentDirections private constructor() {
  /**
   * This is the widest argument set, adding promo code, service type and the confirmation, dialog
   * and terms flags that the payment variant lacks.
   */
  data class ActionToWebViewFragment(
    public val title: String,
    public val dismissButtonRes: Int,
    public val fileResourceIdentifier: FileResourceIdentifierEnum?,
    public val isTouchable: Boolean,
    public val method: String,
    public val url: String?,
    public val param: String?,
    public val disableToolbar: Boolean,
    public val finishUrl: String?,
    public val promoCode: String?,
    public val serviceType: String?,
    public val onFinish: Int,
    public val isUseLoading: Boolean,
    public val isFromConfirmationPage: Boolean,
    public val isDialogMode: Boolean,
    public val isTnC: Boolean
  ) : NavDirections {
    /**
     * The NavController looks up the destination by this id, so it has to match an action in the
     * navigation graph.
     */
    public override val actionId: Int = R.id.actionToWebViewFragment

    /**
     * Silences the warning on the casts below; the isAssignableFrom checks decide at run time
     * which cast is reached.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read; nothing is cached.
        val result = Bundle()
        result.putString("title", this.title)
        // Parcelable is tried first. If the type is neither Parcelable nor Serializable, the key
        // is not written at all, so the destination finds it absent rather than null.
        if (Parcelable::class.java.isAssignableFrom(FileResourceIdentifierEnum::class.java)) {
          // The nullable cast lets a null identifier through, which stores the key with a null
          // value.
          result.putParcelable("fileResourceIdentifier",
              this.fileResourceIdentifier as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FileResourceIdentifierEnum::class.java)) {
          result.putSerializable("fileResourceIdentifier", this.fileResourceIdentifier as
              Serializable?)
        }
        // Key order is irrelevant; only the key strings must match what the destination reads.
        result.putInt("dismissButtonRes", this.dismissButtonRes)
        result.putBoolean("isTouchable", this.isTouchable)
        result.putString("method", this.method)
        // Nullable strings are stored even when null, so the key is always present.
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
   * This is the plain web-view action without promo code, service type and the confirmation,
   * dialog and terms flags, so its keys are a subset of those.
   */
  data class ActionToWebViewPaymentFragment(
    public val title: String,
    public val dismissButtonRes: Int,
    public val fileResourceIdentifier: FileResourceIdentifierEnum?,
    public val isTouchable: Boolean,
    public val method: String,
    public val url: String?,
    public val param: String?,
    public val disableToolbar: Boolean,
    public val finishUrl: String?,
    public val onFinish: Int,
    public val isUseLoading: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToWebViewPaymentFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        // Same type test as the plain action: an identifier of unsupported type is left out of the
        // Bundle.
        if (Parcelable::class.java.isAssignableFrom(FileResourceIdentifierEnum::class.java)) {
          result.putParcelable("fileResourceIdentifier",
              this.fileResourceIdentifier as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FileResourceIdentifierEnum::class.java)) {
          result.putSerializable("fileResourceIdentifier", this.fileResourceIdentifier as
              Serializable?)
        }
        result.putInt("dismissButtonRes", this.dismissButtonRes)
        result.putBoolean("isTouchable", this.isTouchable)
        result.putString("method", this.method)
        result.putString("url", this.url)
        result.putString("param", this.param)
        result.putBoolean("disableToolbar", this.disableToolbar)
        result.putString("finishUrl", this.finishUrl)
        result.putInt("onFinish", this.onFinish)
        result.putBoolean("isUseLoading", this.isUseLoading)
        return result
      }
  }

  /**
   * Sends the URL data as one WebViewUrl plus display flags, with no method, url, finishUrl or
   * onFinish keys.
   */
  data class ActionToWebViewSnapPaymentFragment(
    public val param: WebViewUrl,
    public val title: String,
    public val dismissButtonRes: Int,
    public val isTouchable: Boolean,
    public val disableToolbar: Boolean,
    public val isUseLoading: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToWebViewSnapPaymentFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // param is non-null and required, so an unsupported WebViewUrl type throws instead of
        // being skipped.
        if (Parcelable::class.java.isAssignableFrom(WebViewUrl::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WebViewUrl::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          // This is thrown when arguments is read during navigation, not when the action object is
          // created.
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

  /**
   * For example, actionToWebViewPaymentFragment("Pay", res) gives method "GET", isTouchable true,
   * isUseLoading true, disableToolbar false, onFinish 0, and null url, param, finishUrl and
   * identifier.
   */
  companion object {
    /**
     * Only title and dismissButtonRes have no default, so named arguments can override single
     * values.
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

    public fun actionToWebViewPaymentFragment(
      title: String,
      dismissButtonRes: Int,
      fileResourceIdentifier: FileResourceIdentifierEnum? = null,
      isTouchable: Boolean = true,
      method: String = "GET",
      url: String? = null,
      param: String? = null,
      disableToolbar: Boolean = false,
      finishUrl: String? = null,
      onFinish: Int = 0,
      isUseLoading: Boolean = true
    ): NavDirections = ActionToWebViewPaymentFragment(title, dismissButtonRes,
        fileResourceIdentifier, isTouchable, method, url, param, disableToolbar, finishUrl, onFinish,
        isUseLoading)

    /**
     * param, title and dismissButtonRes are required; isTouchable and isUseLoading default to true
     * and disableToolbar to false.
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
