/*
 * Holds the reschedule form's screen state as LiveData fields, each given a starting value when
 * the view model is built. refresh recomputes the departure and return display texts from their
 * getters and then posts the base class's refresh signal, and updateFromSearchLocation goes
 * through the same path. reloadTnc sets its flag later, from a coroutine bound to the view model's
 * lifetime.
 */
package com.zalnelin.bluebird.ui.pages.shuttleformreschedule

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.shuttle.feature.home.widget.servicetypeinfo.MSTServiceTypeInfoWidget
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.PostLiveData
import java.util.Calendar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShuttleFormRescheduleViewModel : BaseViewModel() {

    /**
     * The seat count starts at 1, not 0.
     */
    val selectedSeat = MutableLiveData<Int>().apply {
        value = 1
    }
    val isSeatLoading = MutableLiveData<Boolean>().apply { value = false }

    val isRoundTrip = MutableLiveData<Boolean>().apply { value = false }

    val isSchedulePage = MutableLiveData<Boolean>().apply { value = false }

    val selectedDate = MutableLiveData<Calendar?>().apply { value = null }

    val selectedService = MutableLiveData<MSTServiceTypeInfoWidget?>().apply { value = null }

    internal val reloadTncLiveData = PostLiveData<Boolean>()

    /**
     * Both texts are seeded from the same getters that refresh uses, so the first value and every
     * refreshed value come from one source.
     */
    val departureEditTextValue = MutableLiveData<String>().apply { value = getDepartureDisplayTextValue() }
    val returnTextValue = MutableLiveData<String>().apply { value = getReturnDisplayTextValue() }

    fun refresh() {
        // These updates go through setValue, which MutableLiveData only allows on the main thread,
        // so refresh must be called there.
        departureEditTextValue.value = getDepartureDisplayTextValue()
        returnTextValue.value = getReturnDisplayTextValue()
        refresh.post()
    }

    fun getDepartureDisplayTextValue(): String {
        return ""
    }

    fun getReturnDisplayTextValue(): String {
        return ""
    }

    fun updateSchedule(boolean: Boolean) {
        isSchedulePage.value = boolean
    }

    // Publishes the flag after a one-second delay
    fun reloadTnc(boolean: Boolean) {
        // If the view model is cleared before the second passes, the coroutine is cancelled and
        // the flag is never published.
        viewModelScope.launch {
            delay(1000)
            reloadTncLiveData.value = boolean
        }
    }

    fun updateFromSearchLocation() {
        refresh()
    }

}
