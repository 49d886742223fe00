/*
 * Rebuilds a WebViewFragmentArgs value from a navigation Bundle by reading each of its sixteen
 * keys by name and passing the results to the constructor. Only "title" and "dismissButtonRes"
 * must be present, and a missing one throws IllegalArgumentException. Every other key falls back
 * to a fixed default when absent. "title" and "method" also reject a stored null.
 */
package com.zalnelin.bluebird.ui.pages.webview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import java.io.Serializable

/**
 * Immutable holder for the web-view screen's arguments; as a data class, equality and copy cover
 * all sixteen properties.
 */
data class WebViewFragmentArgs(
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
) : NavArgs {
    companion object {
        /**
         * Exposes fromBundle as a static method, so Java callers can use
         * WebViewFragmentArgs.fromBundle(bundle) without going through Companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            // The bundle needs the app's class loader so it can unmarshal Parcelable or
            // Serializable values of app classes, such as the file resource identifier.
            bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __fileResourceIdentifier : FileResourceIdentifierEnum?
            if (bundle.containsKey("fileResourceIdentifier")) {
                // The value is read only when the type can live in a bundle as Parcelable or
                // Serializable.
                if (Parcelable::class.java.isAssignableFrom(FileResourceIdentifierEnum::class.java) ||
                        Serializable::class.java.isAssignableFrom(FileResourceIdentifierEnum::class.java)) {
                    // The nullable cast keeps a stored null as null, but a stored value of another
                    // type throws ClassCastException.
                    __fileResourceIdentifier = bundle.get("fileResourceIdentifier") as FileResourceIdentifierEnum?
                } else {
                    throw UnsupportedOperationException(FileResourceIdentifierEnum::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __fileResourceIdentifier = null
            }
            val __dismissButtonRes : Int
            // This Int has no default, so a missing key throws. A key holding a non-int value
            // still reads as 0, because that is what getInt returns for a wrong type.
            if (bundle.containsKey("dismissButtonRes")) {
                __dismissButtonRes = bundle.getInt("dismissButtonRes")
            } else {
                throw IllegalArgumentException("Required argument \"dismissButtonRes\" is missing and does not have an android:defaultValue")
            }
            val __isTouchable : Boolean
            if (bundle.containsKey("isTouchable")) {
                __isTouchable = bundle.getBoolean("isTouchable")
            } else {
                // An absent key leaves the page touchable.
                __isTouchable = true
            }
            val __method : String?
            if (bundle.containsKey("method")) {
                __method = bundle.getString("method")
                if (__method == null) {
                    throw IllegalArgumentException("Argument \"method\" is marked as non-null but was passed a null value.")
                }
            } else {
                __method = "GET"
            }
            val __url : String?
            if (bundle.containsKey("url")) {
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
            val __promoCode : String?
            if (bundle.containsKey("promoCode")) {
                __promoCode = bundle.getString("promoCode")
            } else {
                __promoCode = null
            }
            val __serviceType: String?
            if (bundle.containsKey("serviceType")) {
                __serviceType = bundle.getString("serviceType")
            } else {
                __serviceType = null
            }
            val __onFinish : Int
            if (bundle.containsKey("onFinish")) {
                __onFinish = bundle.getInt("onFinish")
            } else {
                // An absent "onFinish" reads as 0.
                __onFinish = 0
            }
            val __isUseLoading : Boolean
            if (bundle.containsKey("isUseLoading")) {
                __isUseLoading = bundle.getBoolean("isUseLoading")
            } else {
                // Loading defaults to on, as isTouchable does, while the remaining flags default
                // to false.
                __isUseLoading = true
            }
            val __isFromConfirmationPage : Boolean
            if (bundle.containsKey("isFromConfirmationPage")) {
                __isFromConfirmationPage = bundle.getBoolean("isFromConfirmationPage")
            } else {
                __isFromConfirmationPage = false
            }
            val __isDialogMode : Boolean
            if (bundle.containsKey("isDialogMode")) {
                __isDialogMode = bundle.getBoolean("isDialogMode")
            } else {
                __isDialogMode = false
            }

            val __isTnC : Boolean
            if (bundle.containsKey("isTnC")) {
                __isTnC = bundle.getBoolean("isTnC")
            } else {
                __isTnC = false
            }

            // Values are passed by position in constructor order, not read order: dismissButtonRes
            // comes before fileResourceIdentifier even though it is read after it. After its null
            // check, __method counts as a non-null String.
            return WebViewFragmentArgs(
                __title, __dismissButtonRes, __fileResourceIdentifier,
                __isTouchable, __method, __url, __param, __disableToolbar, __finishUrl, __promoCode, __serviceType,
                __onFinish, __isUseLoading, __isFromConfirmationPage, __isDialogMode,
                __isTnC
            )
        }
    }
}
