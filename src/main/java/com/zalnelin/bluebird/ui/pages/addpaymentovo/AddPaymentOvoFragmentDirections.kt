/*
 * Builds the navigation requests for two actions out of the add-payment screen. Each data class
 * carries its arguments and a fixed action id. Its arguments getter packs those values into a new
 * Bundle under string keys each time it is read. The companion factories fill in defaults and
 * return the objects typed only as NavDirections. The navigation library then reads actionId and
 * arguments from them.
 */
package com.zalnelin.bluebird.ui.pages.addpaymentovo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.payment.models.WebViewUrl
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import java.io.Serializable

/**
 * The constructor is private, so this class only groups the action types, and callers go through
 * the companion factories.
 */
class AddPaymentOvoFragmentDirections private constructor() {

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
    ) : NavDirections{

        /**
         * The action id is fixed for the class, so every instance targets the same action whatever
         * its argument values are.
         */
        override val actionId: Int = R.id.actionToWebViewFragment

        override val arguments: Bundle
            get() {
            // A new Bundle is built on every read, so changes made to one returned Bundle do not
            // affect the next one.
            val result = Bundle()
            result.putString("title", this.title)
            // The test is on the enum class, not on the value, so a null fileResourceIdentifier is
            // still written under the key as null. Kotlin enums extend java.lang.Enum, which is
            // Serializable, so unless the enum also implements Parcelable the second branch runs.
            if (Parcelable::class.java.isAssignableFrom(FileResourceIdentifierEnum::class.java)) {
                result.putParcelable("fileResourceIdentifier", this.fileResourceIdentifier as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(FileResourceIdentifierEnum::class.java)) {
                result.putSerializable("fileResourceIdentifier", this.fileResourceIdentifier as Serializable?)
            }
            result.putInt("dismissButtonRes", this.dismissButtonRes)
            result.putBoolean("isTouchable", this.isTouchable)
            result.putString("method", this.method)
            // Nullable strings are written even when they are null, so keys such as url and
            // finishUrl are present with a null value rather than missing.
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

    data class ActionToWebViewSnapPaymentFragment(
            val param: WebViewUrl,
            val title: String,
            val dismissButtonRes: Int,
            val isTouchable: Boolean,
            val disableToolbar: Boolean,
            val isUseLoading: Boolean
    ) : NavDirections{

        override val actionId: Int = R.id.actionToWebViewSnapPaymentFragment

        override val arguments: Bundle
            get() {
            val result = Bundle()
                // Unlike the first action, a WebViewUrl type that is neither Parcelable nor
                // Serializable makes reading arguments throw. The object can still be built, and
                // the failure only shows up when the Bundle is requested.
                if (Parcelable::class.java.isAssignableFrom(WebViewUrl::class.java)) {
                    // param is non-null here, so these casts never need to handle a null value.
                    result.putParcelable("param", this.param as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(WebViewUrl::class.java)) {
                    result.putSerializable("param", this.param as Serializable)
                } else {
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
         * Only title and dismissButtonRes are required. Calling with just those gives method
         * "GET", isTouchable and isUseLoading true, every other Boolean false, onFinish 0, and
         * every nullable argument null.
         */
        fun actionToWebViewFragment(
                title: String,
                dismissButtonRes: Int,
                fileResourceIdentifier: FileResourceIdentifierEnum? = null,
                isTouchable: Boolean = true,
                method: String = "GET",
                url: String? = null,
                param: String?=null,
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
               isTouchable, method, url,param, disableToolbar, finishUrl, promoCode, serviceType,
                onFinish, isUseLoading, isFromConfirmationPage, isDialogMode, isTnC)

        /**
         * param and title are required. The three Booleans default to touchable, toolbar shown and
         * loading on, matching the other factory's defaults for the same names.
         */
        fun actionToWebViewSnapPaymentFragment(
                param: WebViewUrl,
                title: String,
                dismissButtonRes: Int,
                isTouchable: Boolean = true,
                disableToolbar: Boolean = false,
                isUseLoading: Boolean = true
        ): NavDirections = ActionToWebViewSnapPaymentFragment(param,title, dismissButtonRes, isTouchable,
                disableToolbar, isUseLoading)
    }
}
