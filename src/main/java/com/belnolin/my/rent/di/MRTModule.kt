/*
 * Registers the rent feature's screen view models with Koin so screens can resolve them from the
 * dependency graph. Each definition is a factory, so every lookup builds a fresh instance instead
 * of sharing one. Most constructors take no arguments. A few pull the Application from the graph,
 * and the hourly and daily form view models also pull a SavedStateHandle, which must be resolvable
 * when they are requested.
 */
package com.belnolin.my.rent.di

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.belnolin.my.rent.ui.area_simulator.MRTAreaSimulatorViewModel
import com.belnolin.my.rent.ui.calendar.MRTCalendarPickerViewModel
import com.belnolin.my.rent.ui.confirmation.MRTConfirmationViewModel
import com.belnolin.my.rent.ui.create_order.MRTCreateOrderViewModel
import com.belnolin.my.rent.ui.driver_notes.MRTDriverNotesViewModel
import com.belnolin.my.rent.ui.duration_picker.MRTDurationPickerSheetViewModel
import com.belnolin.my.rent.ui.duration_picker_daily.MRTDurationPickerDailySheetViewModel
import com.belnolin.my.rent.ui.duration_picker_hourly.MRTDurationPickerHourlyViewModel
import com.belnolin.my.rent.ui.edit_location.MRTEditLocationViewModel
import com.belnolin.my.rent.ui.fleetlist.MRTFleetListViewModel
import com.belnolin.my.rent.ui.flight_number.MRTFlightNumberViewModel
import com.belnolin.my.rent.ui.form_daily.MRTFormDailyViewModel
import com.belnolin.my.rent.ui.form_hourly.MRTFormHourlyViewModel
import com.belnolin.my.rent.ui.home.MRTHomeViewModel
import com.belnolin.my.rent.ui.operational_area.MRTOperationalAreaViewModel
import com.belnolin.my.rent.ui.payment_picker.MRTPaymentPickerViewModel
import com.belnolin.my.rent.ui.pickup_time.MRTPickupTimePickerSheetViewModel
import com.belnolin.my.rent.ui.platform_fee_info.MRTPlatformFeeInfoViewModel
import com.belnolin.my.rent.ui.search_area.MRTSearchAreaViewModel
import com.belnolin.my.rent.ui.search_location.MRTSearchLocationViewModel
import com.belnolin.my.rent.ui.set_on_map.MRTSetOnMapsViewModel
import com.belnolin.my.rent.ui.trip_purpose.MRTTripPurposeViewModel
import com.belnolin.my.rent.ui.upsell.MRTUpsellViewModel
import com.belnolin.my.rent.ui.upsellform.MRTUpsellFormViewModel
import com.belnolin.my.rent.ui.webview.MRTWebViewViewModel
import org.koin.dsl.module

/**
 * The module has no effect until it is loaded into Koin, and callers resolve each entry by its
 * concrete view model class.
 */
val rentModule = module {

    // With factory, Koin creates a new object on each request and keeps no reference to it
    // afterwards.
    factory {
        MRTWebViewViewModel()
    }

    factory {
        // get<Application>() resolves from the same graph, so an Application must already be
        // registered, for example through androidContext, or this lookup fails.
        MRTHomeViewModel(get<Application>())
    }

    factory {
        MRTSearchAreaViewModel()
    }

    factory {
        MRTCalendarPickerViewModel()
    }

    factory {
        MRTPickupTimePickerSheetViewModel()
    }

    factory {
        MRTDurationPickerSheetViewModel()
    }

    factory {
        MRTDriverNotesViewModel()
    }

    factory {
        MRTTripPurposeViewModel()
    }

    factory {
        MRTFlightNumberViewModel()
    }

    factory {
        MRTFleetListViewModel()
    }

    factory {
        MRTOperationalAreaViewModel()
    }

    factory {
        MRTDurationPickerHourlyViewModel()
    }

    factory {
        MRTDurationPickerDailySheetViewModel()
    }

    factory {
        MRTConfirmationViewModel()
    }

    factory {
        MRTSetOnMapsViewModel()
    }

    factory {
        MRTEditLocationViewModel(get<Application>())
    }

    factory {
        MRTSearchLocationViewModel()
    }

    factory {
        // This module defines no SavedStateHandle, so it must come from elsewhere in the graph or
        // from parameters passed with the request, or this factory cannot be built.
        MRTFormHourlyViewModel(get<Application>(), get<SavedStateHandle>())
    }

    factory {
        MRTFormDailyViewModel(get<Application>(), get<SavedStateHandle>())
    }

    factory {
        MRTAreaSimulatorViewModel()
    }

    factory {
        MRTUpsellViewModel()
    }

    factory {
        MRTUpsellFormViewModel()
    }

    factory {
        MRTPaymentPickerViewModel()
    }

    factory {
        // Like the home and edit-location entries, this one needs only the Application from the
        // graph.
        MRTCreateOrderViewModel(get<Application>())
    }

    factory {
        MRTPlatformFeeInfoViewModel()
    }
}
