/*
 * Builds the navigation actions that lead from the city shuttle fleet list to the image preview,
 * location search, seat picking and web view screens. Each nested data class pairs one action id
 * with the values that screen needs, and its arguments getter packs those values into a new Bundle
 * under fixed keys on every read. The companion functions are the intended entry points: they
 * return these objects as NavDirections, and the web view function also supplies defaults for most
 * of its inputs.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlefleetlist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlesearchlocation.CityShuttleSearchLocationParam
import com.zalnelin.bluebird.ui.pages.cityshuttle.pickseat.PickSeatParam
import com.zalnelin.bluebird.ui.pages.cityshuttle.shuttlepreviewimage.ShuttlePreviewImageParam
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import java.io.Serializable

/**
 * The constructor is private, so this class is never instantiated; callers use only its companion
 * functions and nested classes.
 */
class CityShuttleFleetListFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with equal param compare equal, which also makes them equal
   * as NavDirections.
   */
  data class ActionToShuttlePreviewImageFragment(
    val param: ShuttlePreviewImageParam
  ) : NavDirections {
    override val actionId: Int = R.id.actionToShuttlePreviewImageFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check looks at the declared parameter class at runtime, so Parcelable wins when a
        // class implements both interfaces; if it implements neither, every read of arguments
        // throws rather than navigating.
        if (Parcelable::class.java.isAssignableFrom(ShuttlePreviewImageParam::class.java)) {
          // The "param" key must match the argument name the destination screen reads back.
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ShuttlePreviewImageParam::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          throw UnsupportedOperationException(ShuttlePreviewImageParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A fresh Bundle is built on each access, so changing the returned Bundle does not affect
        // later reads.
        return result
      }
  }

  data class ActionToShuttleSearchLocationFragment(
    val param: CityShuttleSearchLocationParam
  ) : NavDirections {
    override val actionId: Int = R.id.actionToShuttleSearchLocationFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Same selection as the preview action: Parcelable first, then Serializable, otherwise an
        // exception on each read.
        if (Parcelable::class.java.isAssignableFrom(CityShuttleSearchLocationParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CityShuttleSearchLocationParam::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          throw UnsupportedOperationException(CityShuttleSearchLocationParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class ActionToPickSeatFragment(
    val param: PickSeatParam
  ) : NavDirections {
    override val actionId: Int = R.id.actionToPickSeatFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Same selection again, this time for the seat picking parameter.
        if (Parcelable::class.java.isAssignableFrom(PickSeatParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PickSeatParam::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          throw UnsupportedOperationException(PickSeatParam::class.java.name +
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

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        // A Kotlin enum always extends java.lang.Enum, which is Serializable, so when the enum is
        // not Parcelable the second branch runs; there is no throwing fallback here, and a null
        // value is stored under the key as null.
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
        // Nullable strings are stored even when null, so the key is present with a null value
        // rather than missing.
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
    fun actionToShuttlePreviewImageFragment(param: ShuttlePreviewImageParam): NavDirections =
        ActionToShuttlePreviewImageFragment(param)

    fun actionToShuttleSearchLocationFragment(param: CityShuttleSearchLocationParam): NavDirections =
        ActionToShuttleSearchLocationFragment(param)

    fun actionToPickSeatFragment(param: PickSeatParam): NavDirections =
        ActionToPickSeatFragment(param)

    /**
     * Only title and dismissButtonRes are required; for example, calling it with just those two
     * gives method "GET", isTouchable and isUseLoading true, onFinish 0, other flags false and
     * every nullable value null.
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
}
