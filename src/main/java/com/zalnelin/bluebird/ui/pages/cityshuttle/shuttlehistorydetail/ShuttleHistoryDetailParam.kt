/*
 * Carries the order id and dialog-mode flag to the history detail screen, plus callbacks that live
 * only in memory.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.shuttlehistorydetail

import android.os.Parcelable
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlehome.CityShuttleHomeParam
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShuttleHistoryDetailParam(
    val orderId: Long = 0,
    val isDialogMode: Boolean = false
) : Parcelable {
    /**
     * These lambdas are not parceled, so a copy rebuilt from a Bundle has the no-op defaults.
     */
    @IgnoredOnParcel
    var onBackPressed: () -> Unit = {}
    @IgnoredOnParcel
    var onHistoryDeleted: () -> Unit = {}
  @IgnoredOnParcel
  var toShutleHomePage: (CityShuttleHomeParam) -> Unit = {}
}
