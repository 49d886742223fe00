/*
 * Builds navigation actions from the rent fleet list screen to a web view, a location search and
 * an order confirmation screen. Each action is a data class that pairs a fixed action id with a
 * getter, and the getter packs the action's fields into a fresh Bundle under keys named after
 * those fields. The companion factories build these actions and return them as NavDirections. The
 * web view action carries many settings, and only its factory supplies default values for them.
 */
package com.zalnelin.bluebird.ui.pages.rentfleetlist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.orderconfirmation.OrderConfirmationParam
import com.zalnelin.bluebird.ui.pages.searchlocation.SearchLocationParam
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import java.io.Serializable

class RentFleetListFragmentDirections private constructor() {
    /**
     * Holds every web view setting; the primary constructor has no defaults, so callers normally
     * go through actionToWebViewFragment.
     */
    data class ActionToWebViewFragment(
        @JvmField
        val title: String,
        @JvmField
        val dismissButtonRes: Int,
        @JvmField
        val fileResourceIdentifier: FileResourceIdentifierEnum?,
        @JvmField
        val isTouchable: Boolean,
        @JvmField
        val method: String,
        @JvmField
        val url: String?,
        @JvmField
        val param: String?,
        @JvmField
        val disableToolbar: Boolean,
        @JvmField
        val finishUrl: String?,
        @JvmField
        val promoCode: String?,
        @JvmField
        val serviceType: String?,
        @JvmField
        val onFinish: Int,
        @JvmField
        val isUseLoading: Boolean,
        @JvmField
        val isFromConfirmationPage: Boolean,
        @JvmField
        val isDialogMode: Boolean,
        @JvmField
        val isTnC: Boolean
    ) : NavDirections {
        /**
         * Each read builds a new Bundle, so changing a returned Bundle does not affect the action
         * or later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                // fileResourceIdentifier is stored as Parcelable if its type is Parcelable, and
                // otherwise as Serializable. If the type is neither, the key is left out of the
                // Bundle, whereas the other two actions throw in that case. A null value is stored
                // as null under the chosen key.
                if (Parcelable::class.java.isAssignableFrom(FileResourceIdentifierEnum::class.java)) {
                    result.putParcelable("fileResourceIdentifier", this.fileResourceIdentifier as
                            Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(FileResourceIdentifierEnum::class.java)) {
                    result.putSerializable("fileResourceIdentifier", this.fileResourceIdentifier as
                            Serializable?)
                }
                // dismissButtonRes and onFinish go in as ints and the flags as booleans, so a
                // reader gets the same primitive types back.
                result.putInt("dismissButtonRes", this.dismissButtonRes)
                result.putBoolean("isTouchable", this.isTouchable)
                result.putString("method", this.method)
                // The nullable strings url, param, finishUrl, promoCode and serviceType are put
                // even when null, so these keys are always present.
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

        /**
         * Constant for the class; it sits outside the constructor, so it takes no part in
         * data-class equality or copy.
         */
        override val actionId: Int = R.id.actionToWebViewFragment
    }

    /**
     * Carries one required SearchLocationParam under the key param.
     */
    data class ActionToSearchLocationFragment(
        @JvmField
        val param: SearchLocationParam
    ) : NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A param type that is neither Parcelable nor Serializable throws
                // UnsupportedOperationException when arguments is read, not when the action is
                // built.
                if (Parcelable::class.java.isAssignableFrom(SearchLocationParam::class.java)) {
                    result.putParcelable("param", this.param as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SearchLocationParam::class.java)) {
                    result.putSerializable("param", this.param as Serializable)
                } else {
                    throw UnsupportedOperationException(SearchLocationParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override val actionId: Int = R.id.actionToSearchLocationFragment
    }

    data class ActionToOrderConfirmationFragment(
        @JvmField
        val param: OrderConfirmationParam
    ) : NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Uses the same packing rule as the location search action, here applied to
                // OrderConfirmationParam.
                if (Parcelable::class.java.isAssignableFrom(OrderConfirmationParam::class.java)) {
                    result.putParcelable("param", this.param as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OrderConfirmationParam::class.java)) {
                    result.putSerializable("param", this.param as Serializable)
                } else {
                    throw UnsupportedOperationException(OrderConfirmationParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override val actionId: Int = R.id.actionToOrderConfirmationFragment
    }

    companion object {
        /**
         * Only title and dismissButtonRes are required. For example, passing just those two gives
         * method GET, isTouchable and isUseLoading true, onFinish 0, every other boolean false and
         * every nullable field null.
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
                isTouchable, method, url, param, disableToolbar, finishUrl, promoCode, serviceType,
                onFinish, isUseLoading, isFromConfirmationPage, isDialogMode, isTnC)

        /**
         * Only wraps the param; no Bundle is built until arguments is read.
         */
        fun actionToSearchLocationFragment(param: SearchLocationParam): NavDirections =
        ActionToSearchLocationFragment(param)

        fun actionToOrderConfirmationFragment(param: OrderConfirmationParam): NavDirections =
        ActionToOrderConfirmationFragment(param)
    }
}
