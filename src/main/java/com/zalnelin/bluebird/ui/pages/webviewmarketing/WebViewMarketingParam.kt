/*
 * Bundles what a marketing web page needs to open, such as its title, request method, URL and
 * parameters, toolbar, loading and dialog flags, and promo and service type details, into one
 * Parcelable value that can be passed between Android components.
 */
package com.zalnelin.bluebird.ui.pages.webviewmarketing

import android.os.Parcelable
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import com.zalnelin.bluebird.utils.constant.type.FileResourceMarketingIdentifierEnum
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from the constructor properties only, and callers who omit a
 * field get its default, such as method "GET" and sourceCategory UNKNOWN. The var fields can still
 * be changed after construction. A copy restored from a parcel starts with the no-op
 * onLoadWebResponse rather than the caller's callback.
 */
@Parcelize
data class WebViewMarketingParam(
        val title: String,
        val fileResourceIdentifier: FileResourceIdentifierEnum?,
        val dismissButtonRes: Int,
        var isTouchable: Boolean = true,
        var method: String = "GET",
        val url: String? = null,
        val param: String? = null,
        var disableToolbar: Boolean = false,
        val finishUrl: String? = null,
        val promoCode: String? = null,
        val serviceType: String? = null,
        var onFinish: Int = 0,
        var isUseLoading: Boolean = true,
        var isFromConfirmationPage: Boolean = false,
        val isDialogMode: Boolean = false,
        val sourceCategory: CategoryEnum = CategoryEnum.UNKNOWN,
        val serviceTypeCode: String? = null,
        val serviceTypeName: String? = null,
        val bookingTypeName: String? = null,
        val isDisableApplyButton: Boolean = false,
        val subsApplied: ServiceTypeBundle.PromoOrSubsApplied? = null,
        val metaList: List<FileResourceMarketingIdentifierEnum> = emptyList()) : Parcelable {

    // Not part of the parcel nor of equals/hashCode/toString
    @IgnoredOnParcel
    var onLoadWebResponse: (Boolean, String?) -> Unit = { _, _ -> }
}
