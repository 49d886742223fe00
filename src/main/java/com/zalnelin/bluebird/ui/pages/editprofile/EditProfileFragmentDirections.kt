/*
 * Builds the navigation actions for the edit-profile screen. Each nested data class pairs a
 * navigation action id with a Bundle of arguments, which the destination reads back under the same
 * string keys. Callers use the companion factories, which return the action typed only as
 * NavDirections and fill in defaults for the optional web view arguments. The Bundle is rebuilt on
 * every read of arguments, so it always reflects the instance's current values.
 */
package com.zalnelin.bluebird.ui.pages.editprofile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.editprofileconfirmation.EditProfileConfirmationParam
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import java.io.Serializable

/**
 * The private constructor keeps this class as a namespace, so only the nested action classes and
 * the companion factories are used.
 */
class EditProfileFragmentDirections private constructor() {
  data class ActionToEditProfileConfirmationFragment(
    val param: EditProfileConfirmationParam
  ) : NavDirections {
    override val actionId: Int = R.id.actionToEditProfileConfirmationFragment

    /**
     * Chooses how to store param by checking at runtime whether EditProfileConfirmationParam
     * implements Parcelable, then Serializable, and casts to match the branch taken. If the type
     * implements neither, reading arguments throws instead of producing a Bundle.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(EditProfileConfirmationParam::class.java)) {
        result.putParcelable("param", this.param as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(EditProfileConfirmationParam::class.java)) {
        result.putSerializable("param", this.param as Serializable)
      } else {
        throw UnsupportedOperationException(EditProfileConfirmationParam::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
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
    override val actionId: Int = R.id.actionToWebViewFragment

    /**
     * Unlike the confirmation action, a fileResourceIdentifier type that is neither Parcelable nor
     * Serializable is left out of the Bundle without throwing. The nullable casts let a null
     * identifier be stored as an entry with a null value.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("title", this.title)
      if (Parcelable::class.java.isAssignableFrom(FileResourceIdentifierEnum::class.java)) {
        result.putParcelable("fileResourceIdentifier", this.fileResourceIdentifier as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(FileResourceIdentifierEnum::class.java)) {
        result.putSerializable("fileResourceIdentifier", this.fileResourceIdentifier as
            Serializable?)
      }
      result.putInt("dismissButtonRes", this.dismissButtonRes)
      result.putBoolean("isTouchable", this.isTouchable)
      result.putString("method", this.method)
      // url, param, finishUrl, promoCode and serviceType are put even when null, so each key is
      // present in the Bundle with a null value.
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

  companion object {
    /**
     * Wraps param in the confirmation action, so callers depend only on the NavDirections type.
     */
    fun actionToEditProfileConfirmationFragment(param: EditProfileConfirmationParam): NavDirections =
        ActionToEditProfileConfirmationFragment(param)

    /**
     * Only title and dismissButtonRes are required. For example, actionToWebViewFragment("Terms",
     * res) gives method "GET", isTouchable true, isUseLoading true, no url, onFinish 0 and every
     * other flag false.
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
        title = title,
        dismissButtonRes = dismissButtonRes,
        fileResourceIdentifier = fileResourceIdentifier,
        isTouchable = isTouchable,
        method = method,
        url = url,
        param = param,
        disableToolbar = disableToolbar,
        finishUrl = finishUrl,
        promoCode = promoCode,
        serviceType = serviceType,
        onFinish = onFinish,
        isUseLoading = isUseLoading,
        isFromConfirmationPage = isFromConfirmationPage,
        isDialogMode = isDialogMode,
        isTnC = isTnC
    )
  }
}
