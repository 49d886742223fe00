/*
 * Builds the NavDirections that leave the order detail screen: each nested data class pairs a
 * navigation action id with arguments packed into a fresh Bundle on every read, and the companion
 * functions are the entry points that construct them. Typed parameter objects travel as Parcelable
 * or Serializable under one key, while the web view action spreads its values over separate keys.
 * The main-screen action is forwarded to AppNavigationDirections instead of being defined here.
 */
package com.zalnelin.bluebird.ui.pages.orderdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.AppNavigationDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterParam
import com.zalnelin.bluebird.ui.pages.feedback.FeedbackParam
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.ui.pages.modalphotodetail.ModalPhotoDetailParam
import com.zalnelin.bluebird.ui.pages.webviewmarketing.WebViewMarketingParam
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import java.io.Serializable

/**
 * The private constructor leaves the companion functions as the only way in; the class itself
 * keeps no state.
 */
class OrderDetailFragmentDirections private constructor() {
  /**
   * Carries the whole OrderDetail under the key "order", the one typed action here that does not
   * use "param".
   */
  data class ActionToCancelOrderFragment(
    val order: OrderDetail
  ) : NavDirections {
    /**
     * Identifies the action in the navigation graph; the navigator pairs it with the arguments
     * bundle below.
     */
    override val actionId: Int = R.id.actionToCancelOrderFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
      // A new Bundle is built on every read, so changes to a returned bundle do not reach later
      // reads.
      val result = Bundle()
      // Parcelable is tested first, so a type implementing both interfaces is stored as
      // Parcelable; the test is on the declared class, not the runtime value.
      if (Parcelable::class.java.isAssignableFrom(OrderDetail::class.java)) {
        result.putParcelable("order", this.order as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(OrderDetail::class.java)) {
        result.putSerializable("order", this.order as Serializable)
      } else {
        // Reached only if OrderDetail implements neither interface; the failure shows up when
        // arguments is read, not when the action is built.
        throw UnsupportedOperationException(OrderDetail::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Packs its ModalPhotoDetailParam under "param" the same way.
   */
  data class ActionToModalPhotoDetail(
    val param: ModalPhotoDetailParam
  ) : NavDirections {
    override val actionId: Int = R.id.actionToModalPhotoDetail

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ModalPhotoDetailParam::class.java)) {
        result.putParcelable("param", this.param as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ModalPhotoDetailParam::class.java)) {
        result.putSerializable("param", this.param as Serializable)
      } else {
        throw UnsupportedOperationException(ModalPhotoDetailParam::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Same packing for the ContactCenterParam under "param".
   */
  data class ActionToContactCenterFragment(
    val param: ContactCenterParam
  ) : NavDirections {
    override val actionId: Int = R.id.actionToContactCenterFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ContactCenterParam::class.java)) {
        result.putParcelable("param", this.param as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ContactCenterParam::class.java)) {
        result.putSerializable("param", this.param as Serializable)
      } else {
        throw UnsupportedOperationException(ContactCenterParam::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Keeps every web view option as a plain field; the defaults live only in the companion factory,
   * so building this class directly needs all sixteen values.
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
    override val actionId: Int = R.id.actionToWebViewFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
      val result = Bundle()
      result.putString("title", this.title)
      // There is no throwing else here; enums are Serializable, so unless the enum also implements
      // Parcelable the second branch stores it, and a null identifier goes in as a null entry
      // through the nullable cast.
      if (Parcelable::class.java.isAssignableFrom(FileResourceIdentifierEnum::class.java)) {
        result.putParcelable("fileResourceIdentifier", this.fileResourceIdentifier as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(FileResourceIdentifierEnum::class.java)) {
        result.putSerializable("fileResourceIdentifier", this.fileResourceIdentifier as Serializable?)
      }
      // The rest go in under their own names; null strings such as url are still written, so a
      // reader finds each key present with a null value.
      result.putInt("dismissButtonRes", this.dismissButtonRes)
      result.putBoolean("isTouchable", this.isTouchable)
      result.putString("method", this.method)
      result.putString("url", this.url)
      // Here "param" holds a plain String, not a parameter object as in the other actions.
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
   * Packs its WebViewMarketingParam under "param" as the other typed actions do.
   */
  data class ActionToWebViewMarketingFragment(
    val param: WebViewMarketingParam
  ) : NavDirections {
    override val actionId: Int = R.id.actionToWebViewMarketingFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(WebViewMarketingParam::class.java)) {
        result.putParcelable("param", this.param as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(WebViewMarketingParam::class.java)) {
        result.putSerializable("param", this.param as Serializable)
      } else {
        throw UnsupportedOperationException(WebViewMarketingParam::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Same packing for the FeedbackParam under "param".
   */
  data class ActionToFeedbackFragment(
    val param: FeedbackParam
  ) : NavDirections {
    override val actionId: Int = R.id.actionToFeedbackFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(FeedbackParam::class.java)) {
        result.putParcelable("param", this.param as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(FeedbackParam::class.java)) {
        result.putSerializable("param", this.param as Serializable)
      } else {
        throw UnsupportedOperationException(FeedbackParam::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Each factory returns the NavDirections interface, hiding which class backs the action.
   */
  companion object {
    fun actionToCancelOrderFragment(order: OrderDetail): NavDirections = ActionToCancelOrderFragment(order)

    /**
     * No local class exists for this action; the call is handed to AppNavigationDirections, which
     * builds it.
     */
    fun actionToMainFragment(param: MainParam): NavDirections =
        AppNavigationDirections.actionToMainFragment(param)

    fun actionToModalPhotoDetail(param: ModalPhotoDetailParam): NavDirections =
        ActionToModalPhotoDetail(param)

    fun actionToContactCenterFragment(param: ContactCenterParam): NavDirections =
        ActionToContactCenterFragment(param)

    /**
     * Only title and dismissButtonRes are required; for example actionToWebViewFragment("Help",
     * res) yields method "GET", isTouchable and isUseLoading true, onFinish 0, every other flag
     * false, and the identifier and every optional string null.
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
    ): NavDirections = ActionToWebViewFragment(title, dismissButtonRes, fileResourceIdentifier,
        isTouchable, method, url, param, disableToolbar, finishUrl, promoCode, serviceType, onFinish,
        isUseLoading, isFromConfirmationPage, isDialogMode, isTnC)

    fun actionToWebViewMarketingFragment(param: WebViewMarketingParam): NavDirections =
        ActionToWebViewMarketingFragment(param)

    fun actionToFeedbackFragment(param: FeedbackParam): NavDirections =
        ActionToFeedbackFragment(param)
  }
}
