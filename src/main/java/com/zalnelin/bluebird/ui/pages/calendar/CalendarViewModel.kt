/*
 * Holds the calendar screen's state: it loads one month's attendance list for the order passed in
 * through navigation, and it submits skip or cancel requests. initPage stores the order before the
 * first load, because each load reads its parentId and memberId and falls back to zero when they
 * are absent. Loaded months go to getListCalendarLiveData, and skip results go to
 * submitSkipBusLiveData.
 */
package com.zalnelin.bluebird.ui.pages.calendar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.schoolbus.models.Attendances
import com.zalnelin.bluebird.data.schoolbus.models.SchoolBusOrder
import com.zalnelin.bluebird.data.schoolbus.response.AttendancesResponse
import com.zalnelin.bluebird.domain.schoolbus.AddAttendanceUseCase
import com.zalnelin.bluebird.domain.schoolbus.GetListCalendarUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.ui.widgets.calendarwidget.CalendarWidgetParam
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.WidgetLiveData
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import java.util.Calendar
import kotlinx.coroutines.launch

class CalendarViewModel(
  private val getListCalendarUseCase: GetListCalendarUseCase,
  private val addAttendanceUseCase: AddAttendanceUseCase) : BaseViewModel() {
  internal val getListCalendarLiveData = ProLiveData<CalendarFragment.ListCalendarParam?>(null)
  internal val submitSkipBusLiveData = ProLiveData<AttendancesResponse?>(null)
  /**
   * Starts at the device's current year, and only getListCalendar changes it, so a call without
   * arguments reloads the last requested month.
   */
  var currentYear = Calendar.getInstance().get(Calendar.YEAR)
    private set
  // Calendar months are zero-based
  var currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
    private set
  var orderDetail = MutableLiveData<SchoolBusOrder?>()
    private set
  private var calendar: Calendar = Calendar.getInstance()
  val widgetData = WidgetLiveData(CalendarWidgetParam(year = -1, month = -1))

  /**
   * Replaces only the data, and a null list becomes empty; if the widget has no value yet, it
   * stays null.
   */
  fun updateDataToWidget(data: CalendarFragment.ListCalendarParam) {
    widgetData.value = widgetData.value?.copy(
      data = CalendarWidgetParam(
        data.data ?: listOf(),
        data.year,
        data.month))
  }

  fun initPage(args: CalendarFragmentArgs) {
    orderDetail.value = args.param?.orderDetail
    getListCalendar()
  }

  /**
   * The month is recorded before launching, so currentYear and currentMonth reflect the request
   * even if the load fails.
   */
  fun getListCalendar(year: Int = currentYear, month: Int = currentMonth) {
    currentYear = year
    currentMonth = month
    viewModelScope.launch {
      showLoadingWidget()
      // Phone falls back to an empty string when no user is stored, and memberId is widened to
      // Long for the use case.
      when (val response = getListCalendarUseCase.invoke(
        UserUtil.getUser()?.phone ?: "",
        currentMonth,
        currentYear,
        orderDetail.value?.parentId.orZero(),
        orderDetail.value?.memberId.orZero().toLong())) {
        is NetworkResponse.Success -> {
          // Posts the year and month passed in; these can differ from currentYear and currentMonth
          // if another call changed them before this response arrived.
          getListCalendarLiveData.postValue(
            CalendarFragment.ListCalendarParam(
              response.body.data,
              year,
              month))
          hideLoadingWidget()
        }
        is NetworkResponse.ServerError -> {
          // Here errors only hide the loading widget; unlike the skip requests, nothing is posted
          // to the error LiveData.
          hideLoadingWidget()
        }
        is NetworkResponse.NetworkError -> {
          hideLoadingWidget()
        }
        is NetworkResponse.UnknownError -> {
          hideLoadingWidget()
        }
      }
    }
  }

  /**
   * Sends the whole list in one use-case call and posts the response data for the fragment to
   * observe.
   */
  fun requestToSkip(attendances: List<Attendances>) {
    viewModelScope.launch {
      showLoadingWidget()
      when (val request = addAttendanceUseCase.invoke(attendances)) {
        is NetworkResponse.Success -> {
          submitSkipBusLiveData.postValue(request.body.data)
        }
        is NetworkResponse.ServerError -> {
          // The ServerError body is set with value rather than postValue, which works because
          // viewModelScope runs on the main dispatcher.
          genericErrorLiveData.value = request.body
        }
        is NetworkResponse.NetworkError -> {
          networkErrorLiveData.value = request.error
        }
        is NetworkResponse.UnknownError -> {
          // UnknownError has no body to show, so a general error is substituted.
          genericErrorLiveData.value = GenericErrorResponse.generalError()
        }
      }
    }
  }

  /**
   * Builds a fresh Attendances from the given one's fields and sends it through the same use case
   * as requestToSkip, so cancel and skip results share submitSkipBusLiveData.
   */
  fun cancelRequestSkip(attendances: Attendances) {
    viewModelScope.launch {
      showLoadingWidget()
      when (val request = addAttendanceUseCase.invoke(
        listOf(
          Attendances(
            attendances.parentId,
            attendances.memberID,
            attendances.absenceDay,
            attendances.absenceYear,
            attendances.isPM,
            attendances.absenceType,
            attendances.absenceMonth)))) {
        is NetworkResponse.Success -> {
          submitSkipBusLiveData.postValue(request.body.data)
        }
        is NetworkResponse.ServerError -> {
          genericErrorLiveData.value = request.body
        }
        is NetworkResponse.NetworkError -> {
          networkErrorLiveData.value = request.error
        }
        is NetworkResponse.UnknownError -> {
          genericErrorLiveData.value = GenericErrorResponse.generalError()
        }
      }
    }
  }
}
