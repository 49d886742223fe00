/*
 * Builds the navigation requests that the rent home page uses to open three other pages: the rent
 * fleet list, the location search, and a web view. Each nested data class pairs a fixed action id
 * from the app resources with its values, and packs those values into a new Bundle on every read
 * of arguments. Callers use the companion functions, which return the NavDirections interface.
 * Only the web view factory supplies defaults for most of its values.
 */
package com.zalnelin.bluebird.ui.pages.renthome

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.rentfleetlist.RentFleetListParam
import com.zalnelin.bluebird.ui.pages.searchlocation.SearchLocationParam
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import java.io.Serializable

/**
 * The private constructor blocks instances, so callers use only the nested classes and the
 * companion functions.
 */
class RentHomeFragmentDirections private constructor() {
    data class ActionToRentFleetListFragment(val param: RentFleetListParam) :
        NavDirections {
        override val actionId: Int = R.id.actionToRentFleetListFragment

        /**
         * A new Bundle is built on each read, so changing a returned bundle does not change the
         * action or any later bundle.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The type check runs when arguments is read, not when the action is built, so an
                // unsupported param type fails only at navigation time. Parcelable is checked
                // first and wins if the type implements both interfaces. Either way the value goes
                // under the key "param".
                if (Parcelable::class.java.isAssignableFrom(RentFleetListParam::class.java)) {
                    result.putParcelable("param", this.param as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RentFleetListParam::class.java)) {
                    result.putSerializable("param", this.param as Serializable)
                } else {
                    throw UnsupportedOperationException(RentFleetListParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    data class ActionToSearchLocationFragment(val param: SearchLocationParam) :
        NavDirections {
        override val actionId: Int = R.id.actionToSearchLocationFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Uses the same rules as the fleet list action: Parcelable first, then
                // Serializable, then an exception, with the value stored under "param".
                if (Parcelable::class.java.isAssignableFrom(SearchLocationParam::class.java)) {
                    result.putParcelable("param", this.param as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SearchLocationParam::class.java)) {
                    result.putSerializable("param", this.param as Serializable)
                } else {
                    throw UnsupportedOperationException(SearchLocationParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * The receiving page reads these sixteen values back by the exact key strings written in
     * arguments, so renaming a key on one side alone breaks the hand-off.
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

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                // A null fileResourceIdentifier is cast to a nullable type and stored as a null
                // entry. If the type is neither Parcelable nor Serializable, the key is left out
                // with no exception, unlike the other two actions.
                if (Parcelable::class.java.isAssignableFrom(FileResourceIdentifierEnum::class.java)) {
                    result.putParcelable(
                        "fileResourceIdentifier",
                        this.fileResourceIdentifier as Parcelable?
                    )
                } else if (Serializable::class.java.isAssignableFrom(FileResourceIdentifierEnum::class.java)) {
                    result.putSerializable(
                        "fileResourceIdentifier",
                        this.fileResourceIdentifier as Serializable?
                    )
                }
                // Nullable strings such as url, finishUrl and promoCode are still written when
                // null, so the key exists with a null value.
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

    companion object {
        fun actionToSearchLocationFragment(param: SearchLocationParam): NavDirections =
            ActionToSearchLocationFragment(
                param
            )

        fun actionToRentFleetListFragment(param: RentFleetListParam): NavDirections =
            ActionToRentFleetListFragment(
                param
            )

        /**
         * Only title and dismissButtonRes are required. For example,
         * actionToWebViewFragment("Terms", res) gives method "GET", isTouchable true, isUseLoading
         * true, onFinish 0, a visible toolbar, and null url and param.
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
