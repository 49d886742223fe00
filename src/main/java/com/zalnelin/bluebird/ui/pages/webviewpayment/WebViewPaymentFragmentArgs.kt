/*
 * Holds the arguments of the web payment screen and rebuilds them from a navigation Bundle.
 * fromBundle reads each key, rejects a missing required key or a null non-null value, and falls
 * back to a default for every other absent key before calling the constructor. equals, hashCode
 * and toString then compare, hash and print all eleven properties, so two argument sets with the
 * same values are interchangeable.
 */
package com.zalnelin.bluebird.ui.pages.webviewpayment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import java.io.Serializable

/**
 * title, dismissButtonRes and isUseLoading have no constructor default, so code that builds this
 * object directly must pass all three.
 */
class WebViewPaymentFragmentArgs(
    val title: String,
    val dismissButtonRes: Int,
    val fileResourceIdentifier: FileResourceIdentifierEnum?,
    val isTouchable: Boolean = true,
    val method: String = "GET",
    val url: String?,
    val param: String?,
    val disableToolbar: Boolean = false,
    val finishUrl: String?,
    val onFinish: Int = 0,
    val isUseLoading: Boolean
) : NavArgs {
  /**
   * Compares the properties one by one in declaration order and stops at the first difference;
   * nullable properties match when both are null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WebViewPaymentFragmentArgs) return false
    if (this.title != other.title) return false
    if (this.dismissButtonRes != other.dismissButtonRes) return false
    if (this.fileResourceIdentifier != other.fileResourceIdentifier) return false
    if (this.isTouchable != other.isTouchable) return false
    if (this.method != other.method) return false
    if (this.url != other.url) return false
    if (this.param != other.param) return false
    if (this.disableToolbar != other.disableToolbar) return false
    if (this.finishUrl != other.finishUrl) return false
    if (this.onFinish != other.onFinish) return false
    if (this.isUseLoading != other.isUseLoading) return false
    return true
  }

  /**
   * Folds each property into a running result with the multiplier 31, so objects that are equal
   * under equals get the same hash. Null properties count as 0, Int properties are added directly
   * and Booleans go through their hashCode. Int overflow simply wraps around.
   */
  override fun hashCode(): Int {
    var result = title.hashCode()
    result = 31 * result + dismissButtonRes
    result = 31 * result + (fileResourceIdentifier?.hashCode() ?: 0)
    result = 31 * result + isTouchable.hashCode()
    result = 31 * result + method.hashCode()
    result = 31 * result + (url?.hashCode() ?: 0)
    result = 31 * result + (param?.hashCode() ?: 0)
    result = 31 * result + disableToolbar.hashCode()
    result = 31 * result + (finishUrl?.hashCode() ?: 0)
    result = 31 * result + onFinish
    result = 31 * result + isUseLoading.hashCode()
    return result
  }

  override fun toString(): String {
    return "WebViewPaymentFragmentArgs(title=$title, dismissButtonRes=$dismissButtonRes, fileResourceIdentifier=$fileResourceIdentifier, isTouchable=$isTouchable, method=$method, url=$url, param=$param, disableToolbar=$disableToolbar, finishUrl=$finishUrl, onFinish=$onFinish, isUseLoading=$isUseLoading)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WebViewPaymentFragmentArgs {
      // Points the bundle at this class's loader before any get call, so that a stored custom
      // object such as the fileResourceIdentifier value can be rebuilt from its parcelled form.
      bundle.classLoader = WebViewPaymentFragmentArgs::class.java.classLoader
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        // A title key that is present but holds null is rejected just like a missing key, because
        // title is non-null.
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __fileResourceIdentifier : FileResourceIdentifierEnum?
      if (bundle.containsKey("fileResourceIdentifier")) {
        // This type check only decides whether the value may be read at all. When it passes, the
        // stored value is cast, and a null stored value yields null.
        if (Parcelable::class.java.isAssignableFrom(FileResourceIdentifierEnum::class.java) ||
            Serializable::class.java.isAssignableFrom(FileResourceIdentifierEnum::class.java)) {
          __fileResourceIdentifier =
              bundle.get("fileResourceIdentifier") as FileResourceIdentifierEnum?
        } else {
          throw UnsupportedOperationException(FileResourceIdentifierEnum::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __fileResourceIdentifier = null
      }
      val __dismissButtonRes : Int
      if (bundle.containsKey("dismissButtonRes")) {
        // dismissButtonRes has no fallback, so a bundle without it fails here even though the
        // value is an Int.
        __dismissButtonRes = bundle.getInt("dismissButtonRes")
      } else {
        throw IllegalArgumentException("Required argument \"dismissButtonRes\" is missing and does not have an android:defaultValue")
      }
      val __isTouchable : Boolean
      if (bundle.containsKey("isTouchable")) {
        __isTouchable = bundle.getBoolean("isTouchable")
      } else {
        __isTouchable = true
      }
      val __method : String?
      if (bundle.containsKey("method")) {
        __method = bundle.getString("method")
        if (__method == null) {
          throw IllegalArgumentException("Argument \"method\" is marked as non-null but was passed a null value.")
        }
      } else {
        // An absent method becomes "GET", matching the constructor default, while a method that is
        // present but null throws instead.
        __method = "GET"
      }
      val __url : String?
      if (bundle.containsKey("url")) {
        // url, param and finishUrl accept both an absent key and a stored null, and either way
        // they end up null.
        __url = bundle.getString("url")
      } else {
        __url = null
      }
      val __param : String?
      if (bundle.containsKey("param")) {
        __param = bundle.getString("param")
      } else {
        __param = null
      }
      val __disableToolbar : Boolean
      if (bundle.containsKey("disableToolbar")) {
        __disableToolbar = bundle.getBoolean("disableToolbar")
      } else {
        __disableToolbar = false
      }
      val __finishUrl : String?
      if (bundle.containsKey("finishUrl")) {
        __finishUrl = bundle.getString("finishUrl")
      } else {
        __finishUrl = null
      }
      val __onFinish : Int
      if (bundle.containsKey("onFinish")) {
        __onFinish = bundle.getInt("onFinish")
      } else {
        __onFinish = 0
      }
      val __isUseLoading : Boolean
      if (bundle.containsKey("isUseLoading")) {
        __isUseLoading = bundle.getBoolean("isUseLoading")
      } else {
        // An absent isUseLoading becomes true here, although the constructor has no default for
        // it.
        __isUseLoading = true
      }
      // Keys are read in a different order from the constructor parameters, so the values are
      // passed here by position in constructor order.
      return WebViewPaymentFragmentArgs(__title, __dismissButtonRes, __fileResourceIdentifier,
          __isTouchable, __method, __url, __param, __disableToolbar, __finishUrl, __onFinish,
          __isUseLoading)
    }
  }
}
