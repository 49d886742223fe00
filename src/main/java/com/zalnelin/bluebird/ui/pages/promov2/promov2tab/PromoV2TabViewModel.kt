/*
 * Drives a promo tab. It builds a local catalog of filter chips and turns the user's chosen
 * filters into request parameters. It then loads filter partners, voucher promos, "for you" promos
 * and native display units into LiveData. Results are also written to a shared cache reached
 * through PromoExplorationUtil, which holds the last filter selection, the lists and a last-update
 * time. fetchingData is the entry point: it replays that cache, refreshes it without reposting
 * when it is older than the limit, or loads everything from the server, while
 * isLoadingFromFetchPromo and flagTtlExpired decide which concurrent coroutine posts lists and
 * hides the loading widget.
 */
package com.zalnelin.bluebird.ui.pages.promov2.promov2tab

import com.zalnelin.bluebird.data.promo.models.NativeDisplayUnit
import com.zalnelin.bluebird.data.promo.models.PromoV2
import com.zalnelin.bluebird.data.promo.response.PromoFilterResponse
import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.google.android.gms.maps.model.LatLng
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.promo.models.FilterData
import com.zalnelin.bluebird.data.promo.models.PromoExplorationCache
import com.zalnelin.bluebird.data.promo.request.TimeRange
import com.zalnelin.bluebird.data.promo.response.PromoLocationDataResponse
import com.zalnelin.bluebird.domain.promo.GetFilterPartnersUseCase
import com.zalnelin.bluebird.domain.promo.GetPromoExplorationNativeDisplayUseCase
import com.zalnelin.bluebird.domain.promo.GetPromoExplorationUseCase
import com.zalnelin.bluebird.domain.promo.mapper.toPromoV2
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.LocationUtil
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.PromoExplorationUtil
import com.zalnelin.bluebird.utils.PromoUtils
import com.zalnelin.bluebird.utils.SubscriptionUtils
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.isNullOrZero
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.forYouPromoNavWithoutCodeClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.nativeDisplayClickedCTEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.nativeDisplayViewedCTEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.openPromoPageEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.voucherPromoNavWithoutCodeClickedEvent
import com.zalnelin.bluebird.utils.response.GenericErrorResponse

import java.util.Locale

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Each load goes through one of the three injected use cases; its result is posted to LiveData
 * and, except for native display units, also written to the shared cache.
 */
class PromoV2TabViewModel(
    private val getPromoExplorationNativeDisplayUseCase: GetPromoExplorationNativeDisplayUseCase,
    private val getPromoExplorationUseCase: GetPromoExplorationUseCase,
    private val getFilterPartnersUseCase: GetFilterPartnersUseCase,
) : BaseViewModel() {
    /**
     * Stays null until setTrackingEventHelper is called, so every track method does nothing before
     * that.
     */
    private var eventHelper: TrackingEventHelper? = null
    /**
     * Set by initializeFilter.
     */
    private lateinit var context: Context
    /**
     * Set by fetchingData before it starts a voucher load. While true, a successful
     * getFilterPartners neither hides the loading widget nor reposts the cached lists, and it then
     * resets the flag to false.
     */
    private var isLoadingFromFetchPromo: Boolean = false
    /**
     * Set when fetchingData finds the cache older than TTL_EXPIRED_TIME. While true,
     * getPromoExplorations stores fresh results in the cache but does not post them, so the cached
     * lists already shown stay on screen. It is read when each response arrives, not when the
     * request starts.
     */
    var flagTtlExpired = false
        private set
    /**
     * Attached to each promo mapped from a "for you" response (non-empty ids); voucher results get
     * null.
     */
    var campaignId: String? = null
    /**
     * Cache age limit in whole minutes, compared in isTtlExpired.
     */
    private var TTL_EXPIRED_TIME = 10

    val promoIdsNativeDisplayLiveData = PostLiveData<List<NativeDisplayUnit>>()
    val filterPartnersLiveData = MutableLiveData<List<PromoFilterResponse>?>()
    val adapterClickable : MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * Current user selection. getPromoExplorations derives its filter parameters from it, and
     * fetchingData compares it with the cached selection.
     */
    val selectedFilters: MutableList<FilterData> = mutableListOf()
    val selectedFilterCacheLiveData: PostLiveData<MutableList<FilterData>?> = PostLiveData()
    val promoVoucherLiveData: MutableLiveData<List<PromoV2>?> = MutableLiveData()
    val promoForYouLiveData = MutableLiveData<List<PromoV2>?>()
    /**
     * Fallback request language when the cache holds no filter; this field, not the resolved one,
     * is saved with every cached filter.
     */
    var language: String = ""
    /**
     * Ids sent with the "for you" request. When empty, fetchDataFromServer loads native display
     * units instead, and fetchDataFromCache overwrites it with the cached ids.
     */
    var promoIdsForYou: String = ""
    /**
     * Catalog of all offered filters, appended in the order of initializeFilter's calls.
     */
    val filters: MutableList<FilterData> = mutableListOf()
    /**
     * Holds the voucher list last posted by getPromoExplorations or fetchDataFromCache.
     */
    val itemsPromoVoucherWidget: MutableList<PromoV2> = mutableListOf()

    fun initializeFilter(
        context: Context,
        debitCreditTitle: String,
        eWalletTitle: String,
        eWalletArray: Array<String>,
        dateTimeArray: Array<String>
    ) {
        // Each call appends to filters without clearing it, so a second call adds every chip
        // again. The call order fixes chip order: payment methods, services, fleets, e-wallets,
        // then time slots.
        this.context = context
        setFilterPaymentMethodPriorityAndConditional(debitCreditTitle, eWalletTitle)
        setFilterServices(context)
        setFilterFleets()
        // The e-wallet title becomes an EWALLET entry of its own ahead of the array items, while
        // the TIME group gets only its array items because the base string is null.
        setFilterContains(eWalletTitle, eWalletArray, FilterData.Group.EWALLET)
        setFilterContains(null, dateTimeArray, FilterData.Group.TIME)
    }

    fun setFilterPaymentMethodPriorityAndConditional(debitCredit: String, ewallet: String) {
        // Lowercasing with Locale.ROOT keeps the derived value independent of the device locale,
        // for example of the Turkish dotless i.
        filters.addAll(
            mutableListOf(
                FilterData(
                    debitCredit, null, debitCredit.lowercase(Locale.ROOT), true, false, FilterData.Group.PAYMENT_METHOD
                ), FilterData(
                    ewallet, null, ewallet.lowercase(Locale.ROOT),
                    true, false, FilterData.Group.PAYMENT_METHOD
                )
            )
        )
    }

    /**
     * Titles come from string resources through the given context, so they follow the app
     * language, while CategoryEnum.value stays the same in every language.
     */
    fun setFilterServices(context : Context) {
        filters.addAll(
            mutableListOf<FilterData>(
                FilterData(
                    context.getString(CategoryEnum.RIDE.displayName), null, CategoryEnum.RIDE.value,
                    true, false, FilterData.Group.SERVICE
                ),
                FilterData(
                    context.getString(CategoryEnum.RENT.displayName), null, CategoryEnum.RENT.value,
                    true, false, FilterData.Group.SERVICE
                ),
                FilterData(
                    context.getString(CategoryEnum.DELIVERY.displayName), null, CategoryEnum.DELIVERY.value,
                    true, false, FilterData.Group.SERVICE
                )
            )
        )
    }

    /**
     * Unlike the other groups, each fleet gets a fixed car type string. getPromoExplorations
     * builds the fleet tag list only from FLEET entries with a non-null carType.
     */
    fun setFilterFleets() {
        filters.addAll(
            mutableListOf(
                FilterData(
                    ProductEnum.BLUEBIRD.displayName, "blue_bird_taxi", ProductEnum.BLUEBIRD.id, true,
                    false, FilterData.Group.FLEET
                ),
                FilterData(
                    ProductEnum.SILVERBIRD.displayName, "silver_bird_taxi", ProductEnum.SILVERBIRD.id,
                    true, false, FilterData.Group.FLEET
                ),
                FilterData(
                    ProductEnum.GOLDENBIRD.displayName, "golden_bird_taxi", ProductEnum.GOLDENBIRD.id,
                    true, false, FilterData.Group.FLEET
                )
            )
        )
    }

    /**
     * A null baseString only skips the leading entry, and an empty array adds nothing. Example:
     * base "E-Wallet" with array ["A", "B"] gives three entries whose lowercased copies are
     * "e-wallet", "a" and "b".
     */
    fun setFilterContains(baseString: String?, array: Array<String>, group: FilterData.Group) {
        baseString?.let {
            filters.addAll(mutableListOf(FilterData(baseString, null, baseString.lowercase(Locale.ROOT), false, false, group)))
        }
        array.forEach {
            filters.addAll(mutableListOf(FilterData(it, null, it.lowercase(Locale.ROOT), false, false, group)))
        }
    }

    // -2 stands for the weekend filter, -1 for the weekday filter
    fun getSelectedFilterDayOfWeeks(selectedFilters: List<FilterData>, weekend: String, weekday: String): List<Int> {
        // Titles are matched in any group, and the weekend code comes first: both selected gives
        // [-2, -1], neither gives an empty list.
        val result: MutableList<Int> = mutableListOf()
        if (selectedFilters.any { it.title == weekend }) {
            result.add(-2)
        }
        if (selectedFilters.any { it.title == weekday }) {
            result.add(-1)
        }
        return result
    }

    fun getSelectedFilterTimeRange(selectedFilters: List<FilterData>, weekend: String, weekday: String): List<TimeRange> {
        val result: MutableList<TimeRange> = mutableListOf()
        // Keeps TIME entries other than the weekend and weekday chips and splits each title on an
        // en dash, so "06:00 – 09:00" becomes TimeRange("06:00", "09:00"). A TIME title without an
        // en dash throws IndexOutOfBoundsException at index 1.
        selectedFilters.filter { it.group == FilterData.Group.TIME && it.title != weekend && it.title != weekday}.forEach {
            result.add(TimeRange(it.title.split("–")[0].trim(), it.title.split("–")[1].trim()))
        }
        return result
    }

    fun getWalletFiltered(): List<String> {
        val result: MutableList<String> = mutableListOf()
        // Reads the member selectedFilters, unlike the two helpers above. Titles are lowercased
        // with Locale.ROOT, and only an exact "i-saku" is rewritten to "isaku"; the match is
        // case-sensitive, so "I-Saku" comes out as "i-saku".
        this.selectedFilters.filter { it.group == FilterData.Group.EWALLET }.map { it.title }.forEach {
            when(it) {
                "i-saku" -> result.add("isaku")
                else -> result.add(it.lowercase(Locale.ROOT))
            }
        }
        return result
    }

    fun getFilterPartners() {
        viewModelScope.launch {
            // Only a success touches the cache. Errors go to the error LiveData and leave
            // isLoadingFromFetchPromo and the loading widget unchanged.
            when(val result = getFilterPartnersUseCase()) {
                is NetworkResponse.Success -> {
                    // A null data list is cached as an empty list, but null is still posted to
                    // filterPartnersLiveData.
                    PromoExplorationUtil.updateFilterItems(result.body.data.orEmpty().toMutableList(), System.currentTimeMillis())
                    filterPartnersLiveData.postValue(result.body.data)
                    // With no voucher load pending, this request hides the loading widget and
                    // republishes the cached promo lists; otherwise getPromoExplorations does
                    // both.
                    if (!isLoadingFromFetchPromo) {
                        hideLoadingWidget()
                        promoVoucherLiveData.postValue(promoExplorationUtil.promoVouchers)
                        promoForYouLiveData.postValue(promoExplorationUtil.promosForYou)
                    }
                    isLoadingFromFetchPromo = false
                }
                is NetworkResponse.ServerError -> genericErrorLiveData.value = result.body
                is NetworkResponse.NetworkError -> networkErrorLiveData.value = result.error
                is NetworkResponse.UnknownError -> genericErrorLiveData.value = GenericErrorResponse.generalError()
            }
        }
    }

    /**
     * Returns a new list holding the same elements, so clearing either list leaves the other
     * intact; the elements themselves are shared.
     */
    fun createTempDataFilter(tempFilter: List<FilterData>): MutableList<FilterData> {
        val tempDataFilter: MutableList<FilterData> = mutableListOf()
        tempDataFilter.addAll(tempFilter)
        return tempDataFilter
    }

    fun updateFilterSelected(filter: MutableList<FilterData>) {
        // Rewrites the cached selection list in place, and does nothing when the cache has no
        // selected filter. Passing the cache's own list would clear it before copying, which is
        // why fetchingData passes a fresh copy.
        promoExplorationUtil.selectedFilter?.filter?.let {
            it.clear()
            it.addAll(filter)
        }
    }

    fun getPromoNativeDisplay() {
        // The widget is shown here but not hidden; getPromoExplorations or getFilterPartners hides
        // it later.
        showLoadingWidget()
        viewModelScope.launch {
            // Units are requested and posted only after two seconds, inside viewModelScope, so
            // clearing the view model before then cancels the request.
            delay(2000)
            promoIdsNativeDisplayLiveData.postValue(getPromoExplorationNativeDisplayUseCase())
        }
    }

    /**
     * An empty ids loads the voucher list, and a non-empty ids loads the "for you" list for those
     * ids. Language and the weekend and weekday titles come from the cached filter when one
     * exists, otherwise from the arguments.
     */
    fun getPromoExplorations(ids: String, weekendTitle: String, weekdayTitle: String) {
        val caches = promoExplorationUtil.selectedFilter
        viewModelScope.launch {
            val lang = caches?.language ?: language
            val ewalletFilter = getWalletFiltered()
            val debitCreditFilter = selectedFilters.filter { it.group == FilterData.Group.DEBIT }.map { it.title }.toMutableList()
            val fleetTag = selectedFilters.filter { it.group == FilterData.Group.FLEET && it.carType != null }.mapNotNull { it.carType }.toMutableList()
            val weekend = caches?.weekendTitle ?: weekendTitle
            val weekdays = caches?.weekdayTitle ?: weekdayTitle
            val dayOfWeeks = getSelectedFilterDayOfWeeks(selectedFilters, weekend, weekdays).toMutableList()
            val section = getSelectedFilterTimeRange(selectedFilters, weekend, weekdays).toMutableList()
            // Location is LocationUtil's last known position at request time.
            val latitude = lastLocation.latitude
            val longitude = lastLocation.longitude
            val serviceCategory = selectedFilters.filter { it.group == FilterData.Group.SERVICE }.map { it.query }.toMutableList()

            when(val result = getPromoExplorationUseCase(ids, lang,latitude,longitude,ewalletFilter,fleetTag,debitCreditFilter,dayOfWeeks,section,serviceCategory)) {
                is NetworkResponse.Success -> {
                    // Only "for you" promos carry campaignId; with ids "" the mapper gets null.
                    val tempId = if (ids.isNotEmpty()) campaignId else null
                    val fromPromoExplorationResponse = result.body.data.orEmpty()
                        .map { it.toPromoV2(tempId) }
                        .toMutableList()

                    // Saves ids, the language field, the passed titles and a snapshot copy of
                    // selectedFilters, so later edits to the selection leave the cached one
                    // unchanged.
                    PromoExplorationUtil.updateFilterSelected(PromoExplorationCache.Filter(ids, language, weekendTitle, weekdayTitle, selectedFilters.toMutableList()))
                    val now = System.currentTimeMillis()

                    // The cache is written even while flagTtlExpired is set; only posting to the
                    // UI and refilling itemsPromoVoucherWidget are skipped then.
                    if (ids.isEmpty()) {
                        PromoExplorationUtil.updatePromoVoucher(fromPromoExplorationResponse, now)
                        if(!flagTtlExpired) {
                            itemsPromoVoucherWidget.clear()
                            itemsPromoVoucherWidget.addAll(fromPromoExplorationResponse)
                            promoVoucherLiveData.postValue(fromPromoExplorationResponse)
                        }
                    } else {
                        PromoExplorationUtil.updatePromoForYou(fromPromoExplorationResponse, now)
                        if(!flagTtlExpired) {
                            promoForYouLiveData.postValue(fromPromoExplorationResponse)
                        }
                    }
                }
                is NetworkResponse.ServerError -> genericErrorLiveData.value = result.body
                is NetworkResponse.NetworkError -> networkErrorLiveData.value = result.error
                is NetworkResponse.UnknownError -> genericErrorLiveData.value = GenericErrorResponse.generalError()
            }
            // Runs after every outcome, errors included, so each exploration request ends the
            // loading state.
            hideLoadingWidget()
        }
    }

    fun deleteCache() {
        PromoExplorationUtil.delete()
    }

    fun isTtlExpired(): Boolean {
        // Whole minutes since the last cache update, truncated by integer division. 10 min 59 s
        // gives 10, which is not above the limit of 10, while 11 min gives 11 and counts as
        // expired.
        val diff = (System.currentTimeMillis() - promoExplorationUtil.lastUpdate) / 60000
        return diff > TTL_EXPIRED_TIME
    }

    fun fetchingData(weekendTitle: String, weekdayTitle: String) {
        // True when lastUpdate is 0, meaning no cached load is recorded. It forces the server path
        // and a cache delete.
        val ttl = promoExplorationUtil.lastUpdate == 0L
        val currentFilter = promoExplorationUtil.selectedFilter?.filter ?: listOf()
        // True when the current selection equals the cached one element by element and in the same
        // order. An absent cached selection counts as an empty list.
        val isSelectedFilterChanged = selectedFilters == currentFilter

        if (!ttl && isSelectedFilterChanged) {
            flagTtlExpired = false
            val tempDataFilter = promoExplorationUtil.selectedFilter?.filter ?: listOf()
            val dataFilter = createTempDataFilter(tempDataFilter.toMutableList())
            // dataFilter is a copy, so clearing selectedFilters and then the cached list cannot
            // empty the source before it is copied back.
            selectedFilters.setAll(dataFilter)
            updateFilterSelected(dataFilter.toMutableList())
            fetchDataFromCache()
            hideLoadingWidget()
            // When the cache is expired, flagTtlExpired keeps the new voucher results off the
            // screen and isLoadingFromFetchPromo stops getFilterPartners from reposting. Native
            // display units are reloaded too, but the "for you" list is not.
            if (isTtlExpired()) {
                flagTtlExpired = true
                isLoadingFromFetchPromo = true
                getFilterPartners()
                fetchPromoVoucher(weekendTitle, weekdayTitle)
                getPromoNativeDisplay()
            } else {
                // Not expired: reload only what the cache lacks. Null titles make
                // fetchPromoVoucher fall back to the cached titles, then to "".
                if (promoExplorationUtil.promoVouchers.size.isNullOrZero()) {
                    isLoadingFromFetchPromo = true
                    showLoadingWidget()
                    fetchPromoVoucher(null, null)
                }
                if (promoExplorationUtil.filterItems.size.isNullOrZero()) {
                    // Shows the widget only if the voucher load above has not already done so.
                    if (!isLoadingFromFetchPromo) showLoadingWidget()
                    getFilterPartners()
                }
            }
        } else {
            // Server path, taken on a first load or when the selection differs from the cached
            // one. The cache is deleted only in the first case; otherwise each successful response
            // overwrites its part.
            flagTtlExpired = false
            isLoadingFromFetchPromo = true
            if (ttl) deleteCache()
            fetchDataFromServer(weekendTitle, weekdayTitle)
        }
    }

    fun <T>MutableList<T>.setAll(oldList: MutableList<T>){
        // Replaces the receiver's contents with oldList. Passing the receiver itself leaves it
        // empty, because clear runs first.
        clear()
        addAll(oldList)
    }

    fun fetchPromoVoucher(weekendTitle: String?, weekdayTitle: String?) {
        // Each title resolves to the cached value, then the argument, then "". The empty ids
        // selects the voucher request.
        val weekend = promoExplorationUtil.selectedFilter?.weekendTitle ?: weekendTitle ?: ""
        val weekdays = promoExplorationUtil.selectedFilter?.weekdayTitle ?: weekdayTitle ?: ""
        getPromoExplorations("", weekend, weekdays)
    }

    fun fetchPromoForYou(weekendTitle: String?, weekdayTitle: String?) {
        val weekend = promoExplorationUtil.selectedFilter?.weekendTitle ?: weekendTitle ?: ""
        val weekdays = promoExplorationUtil.selectedFilter?.weekdayTitle ?: weekdayTitle ?: ""
        // An empty promoIdsForYou turns this into a voucher request, just like fetchPromoVoucher.
        getPromoExplorations(promoIdsForYou , weekend, weekdays)
    }

    fun fetchDataFromCache() {
        // Publishes every cached list without a network call and adopts the cached "for you" ids,
        // so a later fetchPromoForYou uses them.
        filterPartnersLiveData.postValue(promoExplorationUtil.filterItems)
        selectedFilterCacheLiveData.postValue(promoExplorationUtil.selectedFilter?.filter)
        promoIdsForYou = promoExplorationUtil.selectedFilter?.ids ?: ""
        itemsPromoVoucherWidget.clear()
        itemsPromoVoucherWidget.addAll(promoExplorationUtil.promoVouchers)
        promoVoucherLiveData.postValue(promoExplorationUtil.promoVouchers)
        promoForYouLiveData.postValue(promoExplorationUtil.promosForYou)
    }

    fun fetchDataFromServer(weekendTitle: String, weekdayTitle: String) {
        // The loads run as separate coroutines with no ordering between them. The "for you" list
        // and native display units are alternatives, chosen by whether ids are known.
        getFilterPartners()
        fetchPromoVoucher(weekendTitle, weekdayTitle)
        if (promoIdsForYou.isNotEmpty()) {
            showLoadingWidget()
            fetchPromoForYou(weekendTitle, weekdayTitle)
        } else getPromoNativeDisplay()
    }

    /**
     * Read anew on every access.
     */
    private val lastLocation: LatLng
        get() = LocationUtil.getLastLatLng()

    /**
     * Every access calls PromoExplorationUtil.get(), so the view model keeps no reference of its
     * own to the cache.
     */
    val promoExplorationUtil: PromoExplorationCache
        get() = PromoExplorationUtil.get()

    fun copyLastTechPromo(
        promoCode: String, response: PromoLocationDataResponse? = null, mplData: MPLData? = null,
        secondMplData: MPLData? = null, mandatoryType: Int = 0,
    ) {
        // Clears the subscription and then all promo state before writing the new code, so nothing
        // from an earlier copied promo survives. When response is null, the promo location stays
        // as clearPromo left it.
        SubscriptionUtils.clearSubscription()
        // Without a given type, derive it from which location data are present
        val mandatory = if (mandatoryType == 0) {
            // Both MPL data present gives 3, only the first gives 1, only the second gives 2, and
            // neither gives 0; a non-zero mandatoryType skips this.
            when {
                mplData != null && secondMplData != null -> 3
                secondMplData == null && mplData != null -> 1
                mplData == null && secondMplData != null -> 2
                else -> 0
            }
        } else mandatoryType
        PromoUtils.clearPromo()
        response?.let { PromoUtils.promoLocation = it }
        PromoUtils.promoLocationMandatoryType = mandatory
        PromoUtils.promoCode = promoCode
        PromoUtils.setPromoCopiedOrNot(true)
    }

    fun setTrackingEventHelper(trackingEventHelper: TrackingEventHelper) {
        // Must be called before the track methods; a later call replaces the helper.
        this.eventHelper = trackingEventHelper
    }

    fun trackNativeDisplayViewedEvent(unitId: String) {
        eventHelper?.apply { nativeDisplayViewedCTEvent(unitId) }
    }

    fun trackNativeDisplayClickedEvent(unitId: String) {
        eventHelper?.apply { nativeDisplayClickedCTEvent(unitId) }
    }

    fun trackOpenPromoPageEvent(language: String) {
        // Sends the page-open event to three trackers. CleverTap and Google Analytics get the user
        // id and a timestamp, while Smartech gets the user id, the city and the given language. A
        // missing user id or date is sent as "".
        eventHelper?.apply {
            openPromoPageEvent(
                TrackerTypeEnum.CLEVERTAP,
                TrackingParams(userId = UserUtil.getUser()?.userId ?: "", timestamp = getDate("yyyy:MM:dd HH:mm:ss") ?: "")
            )
        }
        eventHelper?.apply {
            openPromoPageEvent(
                TrackerTypeEnum.GOOGLEANALYTICS,
                TrackingParams(userId = UserUtil.getUser()?.userId ?: "", timestamp = getDate("yyyy:MM:dd HH:mm:ss") ?: "")
            )
        }
        eventHelper?.apply {

            openPromoPageEvent(
                TrackerTypeEnum.SMARTECH,
                TrackingParams(
                    userId = UserUtil.getUser()?.userId ?: "",
                    city = LocationUtil.getCurrentUserCitySync(),
                    language = language
                )
            )
        }
    }

    fun trackPromoWithoutPromoCodeEvent(isVoucher: Boolean) {
        // The flag picks the voucher event or the "for you" event; either one goes only to
        // CleverTap, with the user id and a timestamp.
        if(isVoucher) {
            eventHelper?.apply {
                voucherPromoNavWithoutCodeClickedEvent(
                    TrackerTypeEnum.CLEVERTAP,
                    TrackingParams(userId = UserUtil.getUser()?.userId ?: "", timestamp = getDate("yyyy:MM:dd HH:mm:ss") ?: "")
                )
            }
        } else {
            eventHelper?.apply {
                forYouPromoNavWithoutCodeClickedEvent(
                    TrackerTypeEnum.CLEVERTAP,
                    TrackingParams(userId = UserUtil.getUser()?.userId ?: "", timestamp = getDate("yyyy:MM:dd HH:mm:ss") ?: "")
                )
            }
        }
    }

}
