/*
 * Parcelable holder for the blacklisted car types that CorporateServiceCarWidget reads in onBind;
 * null means none.
 */
package com.zalnelin.bluebird.ui.widgets.corporateservicecarwidget

import android.os.Parcelable
import com.zalnelin.bluebird.data.payment.models.BlacklistedCarType
import kotlinx.parcelize.Parcelize

@Parcelize
data class CorporateServiceCarParam(
        var blacklistedCarTypes: List<BlacklistedCarType>? = null
) : Parcelable
