/*
 * Builds the navigation actions that leave the add-payment screen for three web view destinations,
 * each pairing a fixed action resource id with a Bundle of arguments. Callers use the companion
 * factories, which pass every parameter unchanged into the matching data class. The navigation
 * component then reads actionId and arguments from the returned NavDirections. Each access to
 * arguments builds a new Bundle, so the classes hold no shared state and compare by value.
 * Receiving screens must read the same string keys that are written here.
 */
package com.zalnelin.bluebird.ui.pages.addpaymentshopeepay

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.payment.models.WebViewUrl
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum

import java.io.Serializable

/**
 * The private constructor stops outside code from creating this class; it only groups the nested
 * actions and their factories.
 */
class AddPaymentShopeepayFragmentDirections private constructor() {
    /**
     * The general web view action. Unlike the payment variant, it also carries promoCode and
     * serviceType, plus the isFromConfirmationPage, isDialogMode and isTnC flags.
     */
    data class ActionToWebViewFragment(
        val title: String,
        val dismissButtonRes: Int,
        val fileResourceIdentifier: FileResourceIdentifierEnum? = null,
        val isTouchable: Boolean = true,
        val method: String = "GET",
        val url: String? = null,
        val param: String? = null,
        val disableToolbar: Boolean = false,
        val finishUrl: String? = null,
        val promoCode: String? = null,
        val serviceType: String? = null,
        val onFinish: Int = 0,
        val isUseLoading: Boolean = true,
        val isFromConfirmationPage: Boolean = false,
        val isDialogMode: Boolean = false,
        val isTnC: Boolean = false
    ) : NavDirections {
        /**
         * The id names this action in the navigation graph, and navigate() resolves the
         * destination from it, so the graph reachable from this screen must define it.
         */
        override val actionId: Int = R.id.actionToWebViewFragment

        /**
         * Every property is written, defaults included, so the destination gets an explicit value
         * for each key. Nullable strings are stored as null entries rather than left out.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                // The check is on the declared class, not on the value, so a null
                // fileResourceIdentifier is still stored under its key. Parcelable is tested
                // first, so a type that implements both interfaces goes through putParcelable. If
                // the type is neither, the key is left out instead of the call failing.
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
     * Takes the same arguments as the general web view action without promoCode, serviceType and
     * the last three flags, and routes to a separate destination id.
     */
    data class ActionToWebViewPaymentFragment(
        val title: String,
        val dismissButtonRes: Int,
        val fileResourceIdentifier: FileResourceIdentifierEnum? = null,
        val isTouchable: Boolean = true,
        val method: String = "GET",
        val url: String? = null,
        val param: String? = null,
        val disableToolbar: Boolean = false,
        val finishUrl: String? = null,
        val onFinish: Int = 0,
        val isUseLoading: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.actionToWebViewPaymentFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                // Uses the same type-based dispatch as the general action, so an unsupported type
                // again drops the key without an error.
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
                result.putInt("onFinish", this.onFinish)
                result.putBoolean("isUseLoading", this.isUseLoading)
                return result
            }
    }

    /**
     * The Snap variant takes a required WebViewUrl object as param, in place of the method, url
     * and param strings, and carries no finishUrl or onFinish.
     */
    data class ActionToWebViewSnapPaymentFragment(
        val param: WebViewUrl,
        val title: String,
        val dismissButtonRes: Int,
        val isTouchable: Boolean = true,
        val disableToolbar: Boolean = false,
        val isUseLoading: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.actionToWebViewSnapPaymentFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Because param is non-null here, the casts are non-null. Unlike the optional
                // field above, an unsupported type throws on every access to arguments instead of
                // dropping the key.
                if (Parcelable::class.java.isAssignableFrom(WebViewUrl::class.java)) {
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
         * The defaults mirror the data class. For example, actionToWebViewFragment("T", r) gives a
         * Bundle with method "GET", onFinish 0, isTouchable and isUseLoading true, and url, param
         * and finishUrl null.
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
                isTnC)

        /**
         * Arguments are passed by position, so their order must match the
         * ActionToWebViewPaymentFragment constructor. Swapping two arguments of the same type,
         * such as url and param, would still compile but would mix up the values.
         */
        fun actionToWebViewPaymentFragment(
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
        ): NavDirections =
                ActionToWebViewPaymentFragment(
                title,
                dismissButtonRes,
                fileResourceIdentifier,
                isTouchable,
                method,
                url,
                param,
                disableToolbar,
                finishUrl,
                onFinish,
                isUseLoading)

        /**
         * Returns the Snap action typed as NavDirections. Its Bundle is built only when navigation
         * reads arguments, so an unsupported WebViewUrl type fails at navigate time, not when this
         * factory is called.
         */
        fun actionToWebViewSnapPaymentFragment(
            param: WebViewUrl,
            title: String,
            dismissButtonRes: Int,
            isTouchable: Boolean = true,
            disableToolbar: Boolean = false,
            isUseLoading: Boolean = true
        ): NavDirections = ActionToWebViewSnapPaymentFragment(
                param,
                title,
                dismissButtonRes,
                isTouchable,
                disableToolbar,
                isUseLoading)
    }
}
