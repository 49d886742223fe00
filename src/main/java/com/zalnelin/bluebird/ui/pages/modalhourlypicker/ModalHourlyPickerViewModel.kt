/*
 * Holds the state of an hour picker and a day picker as LiveData and converts between picker
 * indices and hour or day values. initPage fills the lists with hours 1..12 and days 1..5 and maps
 * the incoming hour to a selection in them. It then sets the save button and description flags and
 * posts refresh. The pickers report new indices through updateSelectedHour and updateSelectedDay,
 * and getIndexValue and getDayIndexValue turn the stored selections back into indices.
 * getContactCenter separately loads call centers for a location and hands a filtered list to a
 * callback.
 */
package com.zalnelin.bluebird.ui.pages.modalhourlypicker

import android.view.View
import android.widget.NumberPicker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.android.gms.maps.model.LatLng
import com.zalnelin.bluebird.data.cloudstorage.models.GlobalSettings
import com.zalnelin.bluebird.data.common.models.CallCenterCity
import com.zalnelin.bluebird.domain.common.GetCallCentersByAreaUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.extension.orZero

import kotlinx.coroutines.launch

class ModalHourlyPickerViewModel(val getCallCentersByAreaUseCase: GetCallCentersByAreaUseCase) :
    BaseViewModel() {

    //Controllers
    val availableHour = MutableLiveData<List<Int>>().apply { value = emptyList() }
    /**
     * Private; starts at 1 and is read back as a picker index only through getIndexValue.
     */
    private val selectedHour = MutableLiveData<Int>().apply { value = 1 }

    val availableDay = MutableLiveData<List<Int>>().apply { value = emptyList() }
    private val selectedDay = MutableLiveData<Int>().apply { value = 1 }

    val isSaveButtonEnable = MutableLiveData<Boolean>().apply { value = false }
    val isDescriptionVisible = MutableLiveData<Int>().apply { value = View.GONE }
    val isDailyDescriptionVisible = MutableLiveData<Int>().apply { value = View.GONE }
    /**
     * Starts visible until an hour is checked against the minimum rental hour.
     */
    val isWarningVisible = MutableLiveData<Int>().apply { value = View.VISIBLE }

    fun initPage(param: ModalHourlyPickerParam) {
        viewModelScope.launch {
            availableHour.value = (1..12).toList()
            availableDay.value = (1..5).toList()
            val inputHour = param.selectedHour.orZero()
            // Values above 12 cannot be shown by the hour picker, so they fall back to 1; for
            // example 48 selects hour 1 and day 2, while 0 stays 0, which is not in the list, so
            // getIndexValue returns -1.
            val clickSheetHour = if (inputHour > 12) null else inputHour
            selectedHour.value = clickSheetHour ?: 1

            val inputDay = if (inputHour >= 24) {
                inputHour / 24
            } else 1

            // Days beyond the list size fall back to 1, so 144 hours (day 6) selects day 1.
            selectedDay.value =
                if (inputDay <= availableDay.value?.size.orZero()) inputDay else 1


            isSaveButtonEnable.value = isHourAvailable()
            isDescriptionVisible.value = getDescriptionVisibility()
            isDailyDescriptionVisible.value = getDailyDescriptionVisibility()
            refresh.postAction()
        }
    }

    fun getContactCenter(
        pickupLocation: LatLng,
        onAction: (callCenters: List<CallCenterCity.CallCenterContact>) -> Unit
    ) {
        viewModelScope.launch {
            val availableCallCenter = ArrayList<CallCenterCity.CallCenterContact>()
            val mListContact = getCallCentersByAreaUseCase(pickupLocation)
            // At most one contact per service is kept, matched case-insensitively and added in the
            // fixed order BLUEBIRD, SILVERBIRD, GOLDENBIRD; contacts of any other service are
            // dropped.
            var callCenterContact = mListContact.firstOrNull {
                it.service.equals(
                    ProductEnum.BLUEBIRD.id,
                    ignoreCase = true
                )
            }
            if (callCenterContact != null) {
                availableCallCenter.add(callCenterContact)
            }
            callCenterContact = mListContact.firstOrNull {
                it.service.equals(
                    ProductEnum.SILVERBIRD.id,
                    ignoreCase = true
                )
            }
            if (callCenterContact != null) {
                availableCallCenter.add(callCenterContact)
            }
            callCenterContact =
                mListContact.firstOrNull {
                    it.service.equals(
                        ProductEnum.GOLDENBIRD.id,
                        ignoreCase = true
                    )
                }
            if (callCenterContact != null) {
                availableCallCenter.add(callCenterContact)
            }
            // The callback runs inside the launched coroutine after the use case returns, and may
            // receive an empty list.
            onAction(availableCallCenter)
        }
    }

    fun isHourAvailable(): Boolean {
        val availbleHour = availableHour.value ?: emptyList()
        return availbleHour.isNotEmpty()
    }

    fun getDescriptionVisibility(): Int {
        return if (isHourAvailable()) View.VISIBLE else View.GONE
    }

    fun isDayAvailable(): Boolean {
        val availbleDay = availableDay.value ?: emptyList()
        return availbleDay.isNotEmpty()
    }

    fun getDailyDescriptionVisibility(): Int {
        return if (isDayAvailable()) View.VISIBLE else View.GONE
    }

    fun getMaxHour(): Int {
        return availableHour.value?.maxOrNull() ?: 0
    }

    fun updateSelectedHour(picker: NumberPicker, oldVal: Int, newValue: Int) {
        // newValue is the picker index, not the hour; with the list 1..12, index 2 stores hour 3.
        val selectedNewHour = availableHour.value?.getOrNull(newValue)
        // A picker index outside the list stores 0.
        selectedHour.value = selectedNewHour.orZero()
        val hourAtIndex = (availableHour.value ?: emptyList()).getOrNull(newValue)
        // A null minimum counts as 0, which hides the warning for every hour; with a minimum of 4,
        // index 2 (hour 3) shows it.
        if (hourAtIndex.orZero() >= GlobalSettings.goldenbirdRentAirportMinHour.orZero()) {
            isWarningVisible.value = View.INVISIBLE
        } else {
            isWarningVisible.value = View.VISIBLE
        }
    }

    fun getMaxIndexValue(): Int {
        // An empty list gives -1, which is raised to 0 so the picker never receives a negative
        // maximum.
        return ((availableHour.value ?: emptyList()).size - 1).takeIf {
            it >= 0
        } ?: 0
    }

    fun getHour(index: Int): Int {
        // Out-of-range indices map to 1 rather than failing.
        return availableHour.value?.getOrNull(index) ?: 1
    }

    fun updateSelectedDay(picker: NumberPicker, oldVal: Int, newValue: Int) {
        val selectedNewDay = availableDay.value?.getOrNull(newValue)
        selectedDay.value = selectedNewDay ?: 1
    }

    fun getMaxDayIndexValue(): Int {
        return ((availableDay.value ?: emptyList()).size - 1).takeIf {
            it >= 0
        } ?: 0
    }

    fun getDay(index: Int): Int {
        return availableDay.value?.getOrNull(index) ?: 1
    }

    fun getDayIndexValue(): Int {
        // Returns -1 when the list is null or the selected day is not in it.
        return availableDay.value?.indexOfFirst {
            it == selectedDay.value
        } ?: -1
    }

    fun getMinimumHourForGB(hour: Int) {
        // Takes an hour value, unlike updateSelectedHour which takes an index, but applies the
        // same threshold.
        if (hour.orZero() < GlobalSettings.goldenbirdRentAirportMinHour.orZero()) {
            isWarningVisible.value = View.VISIBLE
        } else {
            isWarningVisible.value = View.INVISIBLE
        }
    }

    fun getIndexValue(): Int {
        return availableHour.value?.indexOfFirst {
            it == selectedHour.value
        } ?: -1
    }
}
