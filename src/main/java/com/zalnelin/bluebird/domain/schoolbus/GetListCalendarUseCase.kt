/*
 * Turns one month's calendar entries into a grid list: blank cells before the first day's weekday,
 * then one entry per day. A success is copied with the new data, keeping the rest of the response;
 * other responses pass through untouched.
 */
package com.zalnelin.bluebird.domain.schoolbus

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.schoolbus.models.ListCalendar
import com.zalnelin.bluebird.utils.extension.orZero
import java.util.Calendar

class GetListCalendarUseCase constructor(
        private val schoolBusRepository: SchoolBusRepository
) {

    suspend operator fun invoke(authToken: String, month: Int, year: Int, memberId: Long, serviceId: Long) =
            when(val result = schoolBusRepository.getListCalendar(authToken, month, year) ) {
                is NetworkResponse.Success -> {
                    // Keeps entries whose memberID equals serviceId; null data yields a grid of
                    // placeholders only.
                    val list  = result.body.data.orEmpty().filter { it.memberID == serviceId }.toMutableList()
                    val mutableList = mutableListOf<ListCalendar>()

                    val instance: Calendar = Calendar.getInstance()
                    // Setting day 1 stops today's day of month spilling a short month into the
                    // next; month arrives 1-based, so 2 becomes Calendar's 1.
                    instance[Calendar.DAY_OF_MONTH] = 1
                    instance[Calendar.MONTH] = month - 1
                    instance[Calendar.YEAR] = year
                    val daysInMonth : Int = instance.getActualMaximum(Calendar.DAY_OF_MONTH)
                    // DAY_OF_WEEK is 1 for Sunday, so a month starting on Wednesday (4) gets three
                    // blank cells.
                    val dayOfTheWeek : Int = instance[Calendar.DAY_OF_WEEK]

                    // Empty cells before the first day of the month
                    for (i in 1 until dayOfTheWeek) {
                        val nullValue = ListCalendar(memberId, serviceId, "", 0, "", year, month)
                        mutableList.add( nullValue)
                    }

                    for (i in 1 .. daysInMonth) {
                        // absenceDate is parsed as an integer, so an unparsable value becomes 0
                        // and matches no day; the first match wins, and a missing day gets a
                        // placeholder carrying its number.
                        val temp = list.find { it.absenceDate.toIntOrNull().orZero() == i }?.copy(
                                parentId = memberId,
                                memberID = serviceId,
                                absenceYear = year,
                                absenceMonth = month,
                        ) ?:  ListCalendar(memberId, serviceId, i.toString(), 0, "", year, month)
                        mutableList.add(temp)
                    }
                    val calResponse = result.body.copy(
                            data = mutableList
                    )
                    result.copy(calResponse)
                }
                else -> result
            }
}
