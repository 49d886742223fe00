/*
 * Builds the NavDirections for each route leaving the order-created screen. Nested data classes
 * pair an R.id action id with a Bundle that is rebuilt on every read of arguments. Companion
 * factories return them typed only as NavDirections. Object arguments are stored as Parcelable
 * when their class implements it, else as Serializable. The main-screen route is handed off to the
 * app-wide AppNavigationDirections.
 */
package com.zalnelin.bluebird.ui.pages.ordercreated

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.AppNavigationDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.ui.pages.modalphotodetail.ModalPhotoDetailParam
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import java.io.Serializable

class OrderCreatedFragmentDirections private constructor() {

    data class ActionToCancelOrderFragment(
        val order: OrderDetail

    ) : NavDirections {

        override val actionId: Int = R.id.actionToCancelOrderFragment

        override val arguments: Bundle
            get() = Bundle().apply {

                // The check looks at the declared class, not the runtime value, so every read
                // takes the same branch, and Parcelable wins if both are implemented; the
                // exception is raised only when arguments is read, not at construction.
                when {
                    Parcelable::class.java.isAssignableFrom(OrderDetail::class.java) ->
                        putParcelable("order", order as Parcelable)
                    Serializable::class.java.isAssignableFrom(OrderDetail::class.java) ->
                        putSerializable("order", order as Serializable)
                    else -> throw UnsupportedOperationException(OrderDetail::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }

    }

    data class ActionToModalPhotoDetail(
        val param: ModalPhotoDetailParam

    ) : NavDirections {

        override val actionId: Int = R.id.actionToModalPhotoDetail

        override val arguments: Bundle
            get() = Bundle().apply {

                when {
                    // Same rule as the cancel action, stored under the key "param", which the
                    // receiving side must read by that name.
                    Parcelable::class.java.isAssignableFrom(ModalPhotoDetailParam::class.java) ->
                        putParcelable("param", param as Parcelable)
                    Serializable::class.java.isAssignableFrom(ModalPhotoDetailParam::class.java) ->
                        putSerializable("param", param as Serializable)
                    else -> throw UnsupportedOperationException(ModalPhotoDetailParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }

    }

    /**
     * Carries sixteen values for the web view route, each stored under a key equal to its property
     * name; fileResourceIdentifier is stored only when one branch of its check matches.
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
            get() = Bundle().apply {

                putString("title", title)

                // This when has no else, so no exception is possible here; Kotlin enums extend
                // java.lang.Enum, which is Serializable, so the second branch matches at the
                // latest, and a null value is still stored because the casts are to nullable
                // types.
                when {
                    Parcelable::class.java.isAssignableFrom(FileResourceIdentifierEnum::class.java) ->
                        putParcelable("fileResourceIdentifier", fileResourceIdentifier as Parcelable?)
                    Serializable::class.java.isAssignableFrom(FileResourceIdentifierEnum::class.java) ->
                        putSerializable("fileResourceIdentifier", fileResourceIdentifier as Serializable?)
                }

                // Primitives and Strings need no type check; a null String is stored as null under
                // its key.
                putInt("dismissButtonRes", dismissButtonRes)
                putBoolean("isTouchable", isTouchable)
                putString("method", method)
                putString("url", url)
                putString("param", param)
                putBoolean("disableToolbar", disableToolbar)
                putString("finishUrl", finishUrl)
                putString("promoCode", promoCode)
                putString("serviceType", serviceType)
                putInt("onFinish", onFinish)
                putBoolean("isUseLoading", isUseLoading)
                putBoolean("isFromConfirmationPage", isFromConfirmationPage)
                putBoolean("isDialogMode", isDialogMode)
                putBoolean("isTnC", isTnC)
            }

    }

    /**
     * Each factory returns the NavDirections interface, so callers never name the nested classes.
     */
    companion object {

        fun actionToCancelOrderFragment(order: OrderDetail): NavDirections =
            ActionToCancelOrderFragment(order)

        fun actionToModalPhotoDetail(param: ModalPhotoDetailParam): NavDirections =
            ActionToModalPhotoDetail(param)

        /**
         * Only title and dismissButtonRes are required; for example a call with just those two
         * stores method "GET", isTouchable and isUseLoading true, onFinish 0 and isTnC false.
         */
        fun actionToWebViewFragment(title: String,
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
        ): NavDirections = ActionToWebViewFragment(title, dismissButtonRes, fileResourceIdentifier, isTouchable, method, url, param, disableToolbar, finishUrl,
            promoCode, serviceType, onFinish, isUseLoading, isFromConfirmationPage, isDialogMode, isTnC)

        /**
         * There is no local class for this route; AppNavigationDirections supplies its action id
         * and argument keys.
         */
        fun actionToMainFragment(param: MainParam): NavDirections =
            AppNavigationDirections.actionToMainFragment(param)

    }

}
