/*
 * Packs the arguments for the navigation action that opens the web view screen. The companion
 * factory fills a default for every optional argument and wraps all sixteen values in an
 * ActionToWebViewFragment. Navigation reads that object's actionId and arguments when it is passed
 * to navigate. The arguments getter writes each value into a Bundle under its own name, and the
 * destination reads the values back under those names. Equality and hashing cover all sixteen
 * fields, so two actions built with the same arguments compare equal.
 */
package com.zalnelin.bluebird.ui.pages.modalinfogbrent

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import java.io.Serializable

/**
 * The private constructor means no instance of the outer class is ever made; only the companion
 * factory is used.
 */
class ModalInfoGbRentFragmentDirections private constructor() {
  companion object {
    /**
     * Defaults are "GET" for method, true for isTouchable and isUseLoading, false for the other
     * flags, 0 for onFinish and null for the optional strings and identifier.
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
    ): NavDirections =
        ActionToWebViewFragment(title, dismissButtonRes, fileResourceIdentifier, isTouchable,
        method, url, param, disableToolbar, finishUrl, promoCode, serviceType, onFinish,
        isUseLoading, isFromConfirmationPage, isDialogMode, isTnC)
  }

  /**
   * An immutable value holder. Every property is a val, so an action cannot change after it is
   * built.
   */
  class ActionToWebViewFragment(
    private val title: String,
    private val dismissButtonRes: Int,
    private val fileResourceIdentifier: FileResourceIdentifierEnum?,
    private val isTouchable: Boolean,
    private val method: String,
    private val url: String?,
    private val param: String?,
    private val disableToolbar: Boolean,
    private val finishUrl: String?,
    private val promoCode: String?,
    private val serviceType: String?,
    private val onFinish: Int,
    private val isUseLoading: Boolean,
    private val isFromConfirmationPage: Boolean,
    private val isDialogMode: Boolean,
    private val isTnC: Boolean
  ) : NavDirections {
    /**
     * This must match the action id declared in the navigation graph, or navigate cannot resolve
     * the action.
     */
    override val actionId: Int = R.id.actionToWebViewFragment

    override val arguments: Bundle
        get() {
        // A new Bundle is built on each read, so callers never share or mutate a previous result.
        val result = Bundle()
        result.putString("title", this.title)
        // The check is made at runtime against the enum class, and Parcelable is tried first.
        // Kotlin enums are Serializable through java.lang.Enum, so the second branch runs unless
        // the enum also implements Parcelable. A null identifier is still stored under the key, as
        // a null value.
        if (Parcelable::class.java.isAssignableFrom(FileResourceIdentifierEnum::class.java)) {
          result.putParcelable("fileResourceIdentifier", this.fileResourceIdentifier as
              Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FileResourceIdentifierEnum::class.java)
            ) {
          result.putSerializable("fileResourceIdentifier", this.fileResourceIdentifier as
              Serializable?)
        }
        result.putInt("dismissButtonRes", this.dismissButtonRes)
        result.putBoolean("isTouchable", this.isTouchable)
        result.putString("method", this.method)
        // putString keeps a null url under its key, so the destination finds the key with a null
        // value.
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

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Comparing javaClass rejects null and any other class, including subclasses.
      if (other?.javaClass != javaClass) return false

      other as ActionToWebViewFragment

      if (title != other.title) return false
      if (dismissButtonRes != other.dismissButtonRes) return false
      // Enum constants compare by identity, so both sides must hold the same constant or both be
      // null.
      if (fileResourceIdentifier != other.fileResourceIdentifier) return false
      if (isTouchable != other.isTouchable) return false
      if (method != other.method) return false
      if (url != other.url) return false
      if (param != other.param) return false
      if (disableToolbar != other.disableToolbar) return false
      if (finishUrl != other.finishUrl) return false
      if (promoCode != other.promoCode) return false
      if (serviceType != other.serviceType) return false
      if (onFinish != other.onFinish) return false
      if (isUseLoading != other.isUseLoading) return false
      if (isFromConfirmationPage != other.isFromConfirmationPage) return false
      if (isDialogMode != other.isDialogMode) return false
      if (isTnC != other.isTnC) return false

      return true
    }

    override fun hashCode(): Int {
      // Each step multiplies the running result by 31 and adds the next field. For example, a
      // title hash h and a dismissButtonRes r give 31*h + r so far. Null fields add 0, Ints are
      // added as they are, and Booleans add 1231 for true or 1237 for false.
      var result = title.hashCode()
      result = 31 * result + dismissButtonRes
      result = 31 * result + (fileResourceIdentifier?.hashCode() ?: 0)
      result = 31 * result + isTouchable.hashCode()
      result = 31 * result + method.hashCode()
      result = 31 * result + (url?.hashCode() ?: 0)
      result = 31 * result + (param?.hashCode() ?: 0)
      result = 31 * result + disableToolbar.hashCode()
      result = 31 * result + (finishUrl?.hashCode() ?: 0)
      result = 31 * result + (promoCode?.hashCode() ?: 0)
      result = 31 * result + (serviceType?.hashCode() ?: 0)
      result = 31 * result + onFinish
      result = 31 * result + isUseLoading.hashCode()
      result = 31 * result + isFromConfirmationPage.hashCode()
      result = 31 * result + isDialogMode.hashCode()
      result = 31 * result + isTnC.hashCode()
      return result
    }

    /**
     * Lists every field, so two actions that print alike also compare equal.
     */
    override fun toString(): String {
      return "ActionToWebViewFragment(title=$title, dismissButtonRes=$dismissButtonRes, " +
          "fileResourceIdentifier=$fileResourceIdentifier, isTouchable=$isTouchable, " +
          "method=$method, url=$url, param=$param, disableToolbar=$disableToolbar, " +
          "finishUrl=$finishUrl, promoCode=$promoCode, serviceType=$serviceType, " +
          "onFinish=$onFinish, isUseLoading=$isUseLoading, " +
          "isFromConfirmationPage=$isFromConfirmationPage, isDialogMode=$isDialogMode, " +
          "isTnC=$isTnC)"
    }
  }
}
