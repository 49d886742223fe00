/*
 * Resolves a time zone label for the pickup point and publishes it through timezoneResponse.
 * getTimezonePickUp shows the loading widget and sends the pickup coordinates with the current UTC
 * time to the validation use case. It then passes the returned zone to checkTimezone, or null when
 * the pickup or its coordinates are missing or the call does not succeed. checkTimezone falls back
 * to a label derived from the device's UTC offset when the zone is null or empty.
 */
package com.zalnelin.bluebird.ui.pages.schedulepicker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.order.models.PickupLocation
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.order.response.ValidateTimezoneResponse
import com.zalnelin.bluebird.domain.order.ValidateTimezoneUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

class SchedulePickerViewModel(
    private val validateTimezoneUseCase: ValidateTimezoneUseCase
) : BaseViewModel() {
    /**
     * Starts as an empty string, which is also the value published when the device offset matches
     * no known label.
     */
    val timezoneResponse: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }

    fun getTimezonePickUp() {
        showLoadingWidget()
        viewModelScope.launch {
            val preOrder = PreOrder.get()
            val pickup = preOrder.pickupPlaceModel ?: run {
                checkTimezone(null)
                hideLoadingWidget()
                // return@launch skips the final hideLoadingWidget, so each early exit hides the
                // widget itself.
                return@launch
            }
            val latLng = pickup.takeCoordinate() ?: run {
                checkTimezone(null)
                hideLoadingWidget()
                return@launch
            }
            val currentTime = DateUtils.dateToString(Calendar.getInstance().time, DateUtils.DATE_FORMAT_UTC)
            when (val response = validateTimezoneUseCase(PickupLocation(latLng.latitude, latLng.longitude), currentTime)) {
                is NetworkResponse.Success -> {
                    val data = response.body.data as ValidateTimezoneResponse?
                    data?.let { checkTimezone(it.zone) }
                }
                else -> {
                    checkTimezone(null)
                }
            }
            hideLoadingWidget()
        }
    }

    private fun checkTimezone(it: String?) = if (it.isNullOrEmpty()) {
        timezoneResponse.value = getTimeZoneId().toString()
    } else {
        // Server zones get a trailing asterisk, so WITA becomes WITA*, matching the form of the
        // device-derived labels.
        timezoneResponse.value = "$it*"
    }

    // Maps the device's UTC offset to an Indonesian time zone label.
    private fun getTimeZoneId(): CharSequence {
        return try {
            // The offset may come out as +07:00 or +0700. Dropping the colon leaves a single form
            // to match.
            val timeZoneShortName = SimpleDateFormat("ZZZZZ", Locale.getDefault())
                .format(Date().time)
                .replace(":", "")
            when (timeZoneShortName) {
                "+0700" -> "WIB*"
                "+0800" -> "WITA*"
                "+0900" -> "WIT*"
                else -> ""
            }
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Returns the current label without observing, so it reflects only what has been published so
     * far.
     */
    val timezone: String?
        get() = timezoneResponse.value
}
