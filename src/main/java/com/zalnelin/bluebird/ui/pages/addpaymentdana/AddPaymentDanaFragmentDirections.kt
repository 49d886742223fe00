/*
 * Builds the navigation actions that open two web view destinations, and turns each action's
 * fields into a Bundle keyed by field name. Callers use the companion factory functions, which
 * fill in defaults and return a NavDirections. Its actionId selects the destination, and its
 * arguments getter builds the Bundle. The private constructor leaves the outer class as a
 * namespace only.
 */
package com.zalnelin.bluebird.ui.pages.addpaymentdana

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.payment.models.WebViewUrl
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import java.io.Serializable

class AddPaymentDanaFragmentDirections private constructor() {
    /**
     * Holds sixteen values for the web view destination; nullable strings are written to the
     * Bundle as null entries rather than omitted.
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
         * Resource id of this action in the navigation graph, which NavController uses to find the
         * destination.
         */
        override val actionId: Int = R.id.actionToWebViewFragment

        /**
         * A getter, not a stored value: every read builds a new Bundle from the immutable fields,
         * so editing a returned Bundle changes nothing here.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("title", this.title)
            // Parcelable is tested before Serializable, so a type implementing both goes through
            // putParcelable. The test is on the class, not the value, so a null value is still
            // written. If neither test matches, the key is left out with no error.
            if (Parcelable::class.java.isAssignableFrom(FileResourceIdentifierEnum::class.java)) {
                result.putParcelable("fileResourceIdentifier", this.fileResourceIdentifier as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(FileResourceIdentifierEnum::class.java)) {
                result.putSerializable("fileResourceIdentifier", this.fileResourceIdentifier as Serializable?)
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
     * Here param is required and non-null, and a WebViewUrl that cannot be stored makes the getter
     * throw instead of skipping the key.
     */
    data class ActionToWebViewSnapPaymentFragment(
        val param: WebViewUrl,
        val title: String,
        val dismissButtonRes: Int,
        val isTouchable: Boolean,
        val disableToolbar: Boolean,
        val isUseLoading: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.actionToWebViewSnapPaymentFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(WebViewUrl::class.java)) {
                result.putParcelable("param", this.param as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(WebViewUrl::class.java)) {
                result.putSerializable("param", this.param as Serializable)
            } else {
                // Thrown on each read of arguments, not when the action is built, so construction
                // succeeds and the failure appears only when navigation reads the Bundle.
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
         * Only title and dismissButtonRes are required: actionToWebViewFragment(t, r) gives method
         * GET, isTouchable and isUseLoading true, onFinish 0, every nullable argument null and the
         * other flags false.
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

        /**
         * param, title and dismissButtonRes are required; isTouchable defaults to true,
         * disableToolbar to false and isUseLoading to true, as in the other factory.
         */
        fun actionToWebViewSnapPaymentFragment(
            param: WebViewUrl,
            title: String,
            dismissButtonRes: Int,
            isTouchable: Boolean = true,
            disableToolbar: Boolean = false,
            isUseLoading: Boolean = true
        ): NavDirections = ActionToWebViewSnapPaymentFragment(
                param = param,
                title = title,
                dismissButtonRes = dismissButtonRes,
                isTouchable = isTouchable,
                disableToolbar = disableToolbar,
                isUseLoading = isUseLoading
            )
    }
}
