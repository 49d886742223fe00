package com.zalnelin.bluebird.utils.modules

import com.zalnelin.bluebird.ui.MainActivityViewModel
import com.zalnelin.bluebird.ui.bottomsheet.dialog.DialogBottomSheetViewModel
import com.zalnelin.bluebird.ui.pages.home.HomeViewModel
import com.zalnelin.bluebird.ui.pages.lastuse.LastUseViewModel
import com.zalnelin.bluebird.ui.pages.main.MainViewModel
import com.zalnelin.bluebird.ui.pages.messages.MessagesViewModel
import com.zalnelin.bluebird.ui.pages.modal.ModalViewModel
import com.zalnelin.bluebird.ui.pages.modalcoachmarkcorporate.ModalCoachMarkCorporateViewModel
import com.zalnelin.bluebird.ui.pages.modalcoachmarkezpoint.ModalCoachMarkEZPointViewModel
import com.zalnelin.bluebird.ui.pages.modalcoachmarkmysubscription.ModalCoachMarkMySubscriptionViewModel
import com.zalnelin.bluebird.ui.pages.modalcoachmarkstreethailing.ModalCoachMarkStreetHailingViewModel
import com.zalnelin.bluebird.ui.pages.modalcoachmarksubscription.ModalCoachMarkSubscriptionViewModel
import com.zalnelin.bluebird.ui.pages.modalconfirmationinfo.ModalConfirmationInfoViewModel
import com.zalnelin.bluebird.ui.pages.modalcovid.ModalCovidViewModel
import com.zalnelin.bluebird.ui.pages.modalcrosssell.ModalCrossSellViewModel
import com.zalnelin.bluebird.ui.pages.modalinputtext.ModalInputTextViewModel
import com.zalnelin.bluebird.ui.pages.modalpermission.ModalPermissionViewModel
import com.zalnelin.bluebird.ui.pages.modalturnonlocationservice.ModalTurnOnLocationServiceViewModel
import com.zalnelin.bluebird.ui.pages.popuprating.PopupRatingViewModel
import com.zalnelin.bluebird.ui.pages.splash.SplashViewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

/**
 * The view models that pages get with Koin's viewModel(), built from the use cases and helpers
 * of the other modules.
 */
val viewModelModule = module {
    // shell, home and the shared modals
    viewModelOf(::MainActivityViewModel)
    viewModelOf(::SplashViewModel)
    viewModelOf(::MainViewModel)
    viewModelOf(::HomeViewModel)
    viewModelOf(::LastUseViewModel)
    viewModelOf(::MessagesViewModel)
    viewModelOf(::PopupRatingViewModel)
    viewModelOf(::ModalViewModel)
    viewModelOf(::DialogBottomSheetViewModel)
    viewModelOf(::ModalConfirmationInfoViewModel)
    viewModelOf(::ModalInputTextViewModel)
    viewModelOf(::ModalCovidViewModel)
    viewModelOf(::ModalCrossSellViewModel)
    viewModelOf(::ModalPermissionViewModel)
    viewModelOf(::ModalTurnOnLocationServiceViewModel)
    viewModelOf(::ModalCoachMarkCorporateViewModel)
    viewModelOf(::ModalCoachMarkEZPointViewModel)
    viewModelOf(::ModalCoachMarkMySubscriptionViewModel)
    viewModelOf(::ModalCoachMarkStreetHailingViewModel)
    viewModelOf(::ModalCoachMarkSubscriptionViewModel)
}
