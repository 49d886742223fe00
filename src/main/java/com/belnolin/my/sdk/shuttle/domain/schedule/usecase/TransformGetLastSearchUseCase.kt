/*
 * Turns stored searches into home-screen last-search widgets, one widget per search in input
 * order. Each widget pairs the untouched search from assignData with display text from assignUI.
 * assignUI fills placeholders in texts returned by t, delegates the date line to getSubTitle,
 * gives every text the gray subtitle color and loads the icon remotely from the service type's
 * URL.
 */
package com.belnolin.my.sdk.shuttle.domain.schedule.usecase

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageType
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.utils.extension.localNames
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTSearch
import com.belnolin.my.sdk.shuttle.feature.home.widget.lastsearch.MSTLastSearchData
import com.belnolin.my.sdk.shuttle.feature.home.widget.lastsearch.MSTLastSearchUI
import com.belnolin.my.sdk.shuttle.feature.home.widget.lastsearch.MSTLastSearchWidget
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.char

class TransformGetLastSearchUseCase: MSTBaseUseCase() {

    /**
     * Maps in input order, so an empty list gives an empty list. It suspends because assignUI is
     * suspend.
     */
    suspend operator fun invoke(list: List<MSTSearch>) : List<MSTLastSearchWidget> {
        return list.map {
            val data = assignData(it)
            val ui = assignUI(it)
            MSTLastSearchWidget(
                data = data,
                ui = ui
            )
        }
    }

    suspend fun assignUI(data: MSTSearch) : MSTLastSearchUI {
        // Round trips use their own title key. Both templates get the departure and arrival area
        // names, and a missing area becomes an empty string.
        val mainTitleRes = if (data.isRoundTrip) "home_area_last_search_item_round_trip_title" else "home_area_last_search_item_title"
        val col = MFDColor.GRAY_SUBTITLE.color()
        val mainTitle = t(mainTitleRes).replace("%DEPARTURE_CITY%", data.departureArea?.name ?: "")
            .replace("%ARRIVAL_CITY%", data.arrivalArea?.name ?: "")
        val desc = t("home_area_last_search_item_desc").replace("%TOTAL_PASSENGER%", "${data.totalPassenger}")
            .replace("%SERVICE_TYPE%", data.serviceType?.name ?: "")
        val descWithoutService = t("home_area_last_search_item_total_passenger").replace("%TOTAL_PASSENGER%", "${data.totalPassenger}")
        // True only when a service type exists and its name is non-empty. Otherwise the
        // description uses the passenger-count-only text, so no blank service slot appears.
        val hasService = data.serviceType?.name?.isNotEmpty() == true
        return MSTLastSearchUI(
            title = MFDTextUI(text = mainTitle, color = col),
            subTitle = MFDTextUI(text = getSubTitle(data), color = col),
            description = MFDTextUI(text = if(hasService) desc else descWithoutService, color = col),
            icon = MFDImageUI(type = MFDImageType.REMOTE, src = data.serviceType?.iconUrl ?: "")
        )
    }

    fun getSubTitle(data: MSTSearch) : String {
        try{
            // A null, empty or unparseable departureDate throws here, and the catch below then
            // turns the whole subtitle into an empty string.
            val headDate = LocalDate.parse(data.departureDate.orEmpty())
            // Year and abbreviated month are formatted as text so they can be compared with the
            // same parts of the arrival date.
            val fromYear = headDate.format(LocalDate.Format { year() })
            val fromMonth =headDate.format(LocalDate.Format{ monthName(MonthNames.localNames(abbreviated = true)) })
            val defaultDate =headDate.format(LocalDate.Format{
                dayOfMonth(padding = Padding.NONE)
                char(' ')
                monthName(MonthNames.localNames(abbreviated = true))
                char(' ')
                year()
            })
            // With no arrival date, the single full departure date is used, even for a round trip.
            if(data.arrivalDate.isNullOrEmpty()) return defaultDate
            // This date is parsed before the round-trip check, so a malformed arrivalDate empties
            // the subtitle for a one-way search too.
            val tailDate =LocalDate.parse(data.arrivalDate.orEmpty())
            val toYear = tailDate.format(LocalDate.Format{ year() })
            val toMonth = tailDate.format(LocalDate.Format{ monthName(MonthNames.localNames(abbreviated = true)) })

            // Start date omits the month and year it shares with the end date
            val datePattern = LocalDate.Format{
                dayOfMonth(padding = Padding.NONE)
                // Month and year are compared as formatted text; the month is shown whenever
                // either of them differs.
                if (fromMonth != toMonth || fromYear != toYear) {
                    char(' ')
                    monthName(MonthNames.localNames(abbreviated = true))
                }
                if(fromYear != toYear){
                    char(' ')
                    year()
                }
            }
            // The end date always shows the day, month and year.
            val datePatternRet = LocalDate.Format{
                dayOfMonth(padding = Padding.NONE)
                char(' ')
                monthName(MonthNames.localNames(abbreviated = true))
                char(' ')
                year()
            }
            val fromDate = headDate.format(datePattern)
            val toDate = tailDate.format(datePatternRet)
            // For example, a round trip from day 5 to day 9 of one month gives "5 - 9 <month>
            // <year>". A trip ending early in the next month of the same year gives "28 <month> -
            // 2 <month> <year>". One-way searches ignore both patterns.
            return if(data.isRoundTrip)"$fromDate - $toDate" else defaultDate
        }catch (ex: Exception){
            return ""
        }
    }

    fun assignData(data: MSTSearch) : MSTLastSearchData {
        return MSTLastSearchData(
            search = data
        )
    }
}
