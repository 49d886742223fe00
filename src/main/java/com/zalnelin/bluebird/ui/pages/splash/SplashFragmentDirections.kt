/*
 * Describes navigation from the splash screen to a web view screen and to a contact center screen.
 * Each nested data class implements NavDirections by pairing a fixed action id with a Bundle that
 * is rebuilt on every read of arguments. Callers create these actions through the companion
 * factory functions, because the outer class has a private constructor and is never instantiated.
 */
package com.zalnelin.bluebird.ui.pages.splash

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterParam
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import java.io.Serializable

class SplashFragmentDirections private constructor() {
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
     * This id must match an action in the navigation graph; the navigator uses it to pick the
     * destination.
     */
    override val actionId: Int = R.id.actionToWebViewFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        // A fresh Bundle is created on every read, so changing a returned Bundle never affects
        // later reads.
        val result = Bundle()
        result.putString("title", this.title)
        // The runtime type check picks the put method, with Parcelable tried first; when
        // fileResourceIdentifier is null, a null entry is still stored under the key. If the type
        // implements neither interface, the key is silently omitted.
        if (Parcelable::class.java.isAssignableFrom(FileResourceIdentifierEnum::class.java)) {
          result.putParcelable("fileResourceIdentifier", this.fileResourceIdentifier as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FileResourceIdentifierEnum::class.java)) {
          result.putSerializable("fileResourceIdentifier", this.fileResourceIdentifier as Serializable?)
        }
        // Every key is the property name, so the receiving screen must read arguments under
        // exactly these strings.
        result.putInt("dismissButtonRes", this.dismissButtonRes)
        result.putBoolean("isTouchable", this.isTouchable)
        result.putString("method", this.method)
        // Nullable strings are written even when null, so the key is present with a null value
        // rather than absent.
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

  data class ActionToContactCenterFragment(
    val param: ContactCenterParam
  ) : NavDirections {
    override val actionId: Int = R.id.actionToContactCenterFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Unlike the web view action, an unsupported type throws here instead of dropping the key.
        if (Parcelable::class.java.isAssignableFrom(ContactCenterParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ContactCenterParam::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          // This is thrown when arguments is read, typically at navigation time, not when the
          // action is constructed.
          throw UnsupportedOperationException(ContactCenterParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Only title and dismissButtonRes are required; for example, actionToWebViewFragment("Help",
     * id) yields method "GET", isTouchable and isUseLoading true, onFinish 0, every other flag
     * false and every nullable field null.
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

    public fun actionToContactCenterFragment(param: ContactCenterParam): NavDirections =
        ActionToContactCenterFragment(param)
  }
}
