/*
 * Connects fleet-list screen events to MRTFleetListFeature and turns the callbacks it invokes into
 * screen state. Each public method starts a coroutine in viewModelScope and passes lambdas that
 * the feature invokes with results. Header and body results go into two StateFlows that the UI
 * observes. One-shot events, such as loading dialogs and navigation, go through a buffered
 * channel. Session-expiry reports from every flow go to the shared sessionExpiredHandler.
 */
package com.belnolin.my.rent.ui.fleetlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolin.my.rent.common.session.MRTSessionExpiredHandler
import com.belnolin.my.rent.ui.fleetlist.state.MRTFleetListSideEffect
import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace
import com.belnolin.my.sdk.rent.common.domain.model.MRTTime
import com.belnolin.my.sdk.rent.fleetlist.feature.MRTFleetListFeature
import com.belnolin.my.sdk.rent.fleetlist.feature.page.MRTFleetListPageBodyUI
import com.belnolin.my.sdk.rent.fleetlist.feature.page.MRTFleetListPageHeader
import com.belnolin.my.sdk.rent.fleetlist.feature.page.MRTFleetListPageRequest
import com.belnolin.my.sdk.rent.fleetlist.feature.widget.MRTFleetItemWidget
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class MRTFleetListViewModel : ViewModel() {
    /**
     * Built on viewModelScope, so any coroutines the handler starts there are cancelled when this
     * ViewModel is cleared; every feature flow below reports expiry to this one instance.
     */
    val sessionExpiredHandler = MRTSessionExpiredHandler(
        coroutineScope = viewModelScope
    )

    /**
     * Starts as null and stays null until the feature first delivers a header through onPageInit,
     * refreshPage or a form result.
     */
    private val _headerState = MutableStateFlow<MRTFleetListPageHeader?>(null)
    val headerState = _headerState.asStateFlow()

    /**
     * Starts as null like the header, and is replaced as a whole on each delivery, never updated
     * field by field.
     */
    private val _bodyState = MutableStateFlow<MRTFleetListPageBodyUI?>(null)
    val bodyState = _bodyState.asStateFlow()

    /**
     * A BUFFERED channel keeps events sent while no collector is active, up to the default buffer
     * size, and only then makes send suspend; receiveAsFlow hands each event to just one
     * collector.
     */
    private val _mRTFleetList_sideEffect = Channel<MRTFleetListSideEffect>(Channel.BUFFERED)

    /**
     * single side effects Flow instance. Do not collect this side effect
     * flow more than once!
     */
    val mRTFleetListSideEffect = _mRTFleetList_sideEffect.receiveAsFlow()

    fun onPageInit(
        param: MRTFleetListPageRequest
    ) {
        // Tied to viewModelScope, so a page load still running when the ViewModel is cleared is
        // cancelled along with its callbacks.
        viewModelScope.launch {
            MRTFleetListFeature.onPageInit(
                request = param,
                onHeader = { pageHeader ->
                    viewModelScope.launch {
                        _headerState.value = pageHeader.copy()
                    }
                },
                onBody = { pageBody ->
                    viewModelScope.launch {
                        // Overrides canFilterFleetBySearchLocation to true whatever the feature
                        // sent; the nested copies keep every other field. For example, a body
                        // whose flag is false is stored with the flag true and the same fleet
                        // data.
                        _bodyState.value = pageBody.copy(
                            fleetList = pageBody.fleetList.copy(
                                data = pageBody.fleetList.data.copy(
                                    canFilterFleetBySearchLocation = true,
                                )
                            )
                        )
                    }
                },
                onSessionExpired = {
                    sessionExpiredHandler.show(it)
                }
            )
        }
    }

    fun onFleetSelected(
        selectedFleet: MRTFleetItemWidget
    ) {
        viewModelScope.launch {
            MRTFleetListFeature.onFleetSelected(
                widget = selectedFleet,
                onLoadingStart = {
                    viewModelScope.launch {
                        // send is a suspend function, so each callback launches its own coroutine
                        // to call it rather than sending inline.
                        _mRTFleetList_sideEffect.send(
                            MRTFleetListSideEffect.ShowLoadingDialog(show = true)
                        )
                    }
                },
                onLoadingEnd = {
                    viewModelScope.launch {
                        _mRTFleetList_sideEffect.send(
                            MRTFleetListSideEffect.ShowLoadingDialog(show = false)
                        )
                    }
                },
                onPreorderSessionExpired = {
                    sessionExpiredHandler.show(it)
                },
                onHourlyForm = {
                    viewModelScope.launch {
                        // The argument the feature supplies is passed on unchanged as the
                        // navigation payload for the hourly form.
                        _mRTFleetList_sideEffect.send(MRTFleetListSideEffect.NavigateToFormHourly(it))
                    }
                },
                onDailyForm = {
                    viewModelScope.launch {
                        // Same as the hourly case, but this event leads to the daily form.
                        _mRTFleetList_sideEffect.send(MRTFleetListSideEffect.NavigateToFormDaily(it))
                    }
                }
            )
        }
    }

    fun onChangePickupTimeButtonClick() {
        viewModelScope.launch {
            MRTFleetListFeature.onChangePickupTimeButtonClick(
                function = {
                    viewModelScope.launch {
                        // The argument from the feature becomes the picker sheet's content; this
                        // method changes no state itself.
                        _mRTFleetList_sideEffect.send(
                            MRTFleetListSideEffect.OpenPickupTimePickerSheet(it)
                        )
                    }
                }
            )
        }
    }

    fun onTimeSelected(
        time: MRTTime
    ) {
        viewModelScope.launch {
            // The page is reloaded only if the feature invokes the callback after handling the
            // chosen time.
            MRTFleetListFeature.onTimeSelected(
                time = time,
                function = {
                    refreshPage()
                }
            )
        }
    }

    fun onChangeRentalLocationClick() {
        viewModelScope.launch {
            MRTFleetListFeature.onChangeRentalLocationClick(
                function = {
                    viewModelScope.launch {
                        _mRTFleetList_sideEffect.send(
                            MRTFleetListSideEffect.NavigateToSearchAreaPage(it)
                        )
                    }
                }
            )
        }
    }

    fun onAreaSelected(
        place: MRTPlace
    ) {
        viewModelScope.launch {
            // Like onTimeSelected, a new rental area takes effect on screen only through
            // refreshPage.
            MRTFleetListFeature.onAreaSelected(
                place = place,
                function = {
                    refreshPage()
                }
            )
        }
    }

    fun onReloadButtonClick() {
        viewModelScope.launch {
            MRTFleetListFeature.onReloadButtonClick(
                function = {
                    refreshPage()
                }
            )
        }
    }

    /**
     * Shared by time, area and reload changes. Unlike onPageInit and the form results, it stores
     * the body exactly as the feature returns it, so canFilterFleetBySearchLocation keeps the
     * feature's own value here.
     */
    private fun refreshPage() {
        viewModelScope.launch {
            MRTFleetListFeature.refreshPage(
                onHeader = {
                    _headerState.value = it.copy()
                },
                onBody = {
                    _bodyState.value = it
                },
                onSessionExpired = {
                    sessionExpiredHandler.show(it)
                }
            )
        }
    }

    /**
     * Does the same header and body handling as onPageInit, but assigns the state directly inside
     * the callbacks rather than in a new coroutine.
     */
    fun onFormDailyResult() {
        viewModelScope.launch {
            MRTFleetListFeature.onFormDailyResult(
                onHeader = { pageHeader ->
                    _headerState.value = pageHeader.copy()
                },
                onBody = { pageBody ->
                    _bodyState.value = pageBody.copy(
                        fleetList = pageBody.fleetList.copy(
                            data = pageBody.fleetList.data.copy(
                                canFilterFleetBySearchLocation = true,
                            )
                        )
                    )
                },
                onSessionExpired = {
                    sessionExpiredHandler.show(it)
                }
            )
        }
    }

    /**
     * Identical to onFormDailyResult except that it calls the feature's hourly entry point.
     */
    fun onFormHourlyResult() {
        viewModelScope.launch {
            MRTFleetListFeature.onFormHourlyResult(
                onHeader = { pageHeader ->
                    _headerState.value = pageHeader.copy()
                },
                onBody = { pageBody ->
                    _bodyState.value = pageBody.copy(
                        fleetList = pageBody.fleetList.copy(
                            data = pageBody.fleetList.data.copy(
                                canFilterFleetBySearchLocation = true,
                            )
                        )
                    )
                },
                onSessionExpired = {
                    sessionExpiredHandler.show(it)
                },
            )
        }
    }

    fun onLearnMoreClick() {
        viewModelScope.launch {
            MRTFleetListFeature.onLearnMoreClick(
                function = { navigation ->
                    viewModelScope.launch {
                        // Passes the navigation argument from the feature through unchanged as the
                        // learn-more destination.
                        _mRTFleetList_sideEffect.send(
                            MRTFleetListSideEffect.NavigateLearnMore(navigation)
                        )
                    }
                }
            )
        }
    }

    /**
     * The caller's navigateBack runs only if the feature invokes its callback, and it runs inside
     * the coroutine launched here.
     */
    fun onNavigateBack(
        navigateBack: () -> Unit
    ) {
        viewModelScope.launch {
            MRTFleetListFeature.onNavigateBack(
                function = {
                    navigateBack()
                }
            )
        }
    }

    fun onSessionExpiredButtonClick() {
        // Both session buttons go through the handler's onButtonClick; the two methods differ only
        // in the destination event they send.
        sessionExpiredHandler.onButtonClick {
            viewModelScope.launch {
                _mRTFleetList_sideEffect.send(MRTFleetListSideEffect.NavigateToRentHome)
            }
        }
    }

    fun onBackToHomePageClick() {
        // Sends NavigateToHomePage where onSessionExpiredButtonClick sends NavigateToRentHome.
        sessionExpiredHandler.onButtonClick {
            viewModelScope.launch {
                _mRTFleetList_sideEffect.send(MRTFleetListSideEffect.NavigateToHomePage)
            }
        }
    }

}
