/*
 * Resolves a timezone label for a pickup point and publishes it through timezoneLiveData.
 * getTimeZonePickUp shows the loading widget and sends the pickup coordinates, plus the current
 * time formatted with DateUtils.DATE_FORMAT_UTC, to validateTimezoneUseCase. The returned zone, or
 * null on any non-success response, goes to checkTimezone before the loader is hidden.
 * checkTimezone marks a usable zone with "*", and otherwise falls back to the label getTimeZoneId
 * derives from the device's own offset.
 */
package com.zalnelin.bluebird.ui.pages.reschedulepicker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.order.models.PickupLocation
import com.zalnelin.bluebird.data.order.response.ValidateTimezoneResponse
import com.zalnelin.bluebird.domain.order.ValidateTimezoneUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

class ReschedulePickerViewModel(
    private val validateTimezoneUseCase: ValidateTimezoneUseCase
) : BaseViewModel() {

    val timezoneLiveData: MutableLiveData<String?> = MutableLiveData()

    init {
        // Starts as an empty string rather than null, so getTimezone returns "" before any lookup
        // finishes.
        timezoneLiveData.value = ""
    }

    fun getTimeZonePickUp(pickupPoint: MPLCoordinate?) {
        showLoadingWidget()
        viewModelScope.launch {
            val date = DateUtils.dateToString(Calendar.getInstance().time, DateUtils.DATE_FORMAT_UTC)
            when (val result =
                validateTimezoneUseCase(
                    PickupLocation(pickupPoint?.latitude, pickupPoint?.longitude),
                    date
                )
            ) {
                is NetworkResponse.Success -> {
                    val data = (result.body as RetrofitResponse<*>).data as ValidateTimezoneResponse
                    checkTimezone(data.zone)
                }
                else -> checkTimezone(null)
            }

            // This runs after checkTimezone on both branches, so the loader is hidden only once
            // the LiveData holds the new label.
            hideLoadingWidget()
        }
    }

    /** Maps the device's UTC offset to an Indonesian time zone label, or "" if it matches none. */
    fun getTimeZoneId(): CharSequence {
        var charSequence = ""

        try {
            val format: DateFormat = SimpleDateFormat("ZZZZZ", Locale.getDefault())
            val tz: String = format.format(Date().time)

            // Stripping the colon means an offset written as "+07:00" becomes "+0700" before
            // matching, so "WIB*" is chosen; an offset such as "+05:30" falls to "".
            charSequence = tz.replace(":", "")

            charSequence = when (charSequence) {
                "+0700" -> "WIB*"
                "+0800" -> "WITA*"
                "+0900" -> "WIT*"
                else -> ""
            }

        } catch (e: Exception) {
        }

        return charSequence
    }

    fun getTimezone(): String? {
        return timezoneLiveData.value
    }

    /**
     * For example, "WITA" is stored as "WITA*". Null or "" uses the device label instead, so a
     * device at +0900 gets "WIT*".
     */
    fun checkTimezone(zoneTimezone: String?) {
        if (zoneTimezone.isNullOrEmpty()) {
            timezoneLiveData.value = getTimeZoneId().toString()
        } else {
            timezoneLiveData.value = "$zoneTimezone*"
        }
    }
}
