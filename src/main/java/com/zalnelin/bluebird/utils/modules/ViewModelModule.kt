package com.zalnelin.bluebird.utils.modules

import com.zalnelin.bluebird.ui.MainActivityViewModel
import com.zalnelin.bluebird.ui.bottomsheet.dialog.DialogBottomSheetViewModel
import com.zalnelin.bluebird.ui.pages.cancelorder.CancelOrderViewModel
import com.zalnelin.bluebird.ui.pages.createorder.CreateOrderViewModel
import com.zalnelin.bluebird.ui.pages.deliveryconfirmation.DeliveryConfirmationViewModel
import com.zalnelin.bluebird.ui.pages.deliveryform.DeliveryFormViewModel
import com.zalnelin.bluebird.ui.pages.deliveryhome.DeliveryHomeViewModel
import com.zalnelin.bluebird.ui.pages.deliveryhomecontent.DeliveryHomeContentViewModel
import com.zalnelin.bluebird.ui.pages.distanceinformation.DistanceInformationViewModel
import com.zalnelin.bluebird.ui.pages.easyride.EasyRideViewModel
import com.zalnelin.bluebird.ui.pages.feedback.FeedbackViewModel
import com.zalnelin.bluebird.ui.pages.historydetail.HistoryDetailViewModel
import com.zalnelin.bluebird.ui.pages.home.HomeViewModel
import com.zalnelin.bluebird.ui.pages.lastuse.LastUseViewModel
import com.zalnelin.bluebird.ui.pages.main.MainViewModel
import com.zalnelin.bluebird.ui.pages.maps.MapsViewModel
import com.zalnelin.bluebird.ui.pages.maps.nativemaps.NativeMapsViewModel
import com.zalnelin.bluebird.ui.pages.maps.webmaps.WebMapsViewModel
import com.zalnelin.bluebird.ui.pages.messages.MessagesViewModel
import com.zalnelin.bluebird.ui.pages.modal.ModalViewModel
import com.zalnelin.bluebird.ui.pages.modalcancelationfee.ModalCancelationFeeViewModel
import com.zalnelin.bluebird.ui.pages.modalcancellationdetails.ModalCancellationDetailsViewModel
import com.zalnelin.bluebird.ui.pages.modalcancelorderconfirmation.ModalCancelOrderConfirmationViewModel
import com.zalnelin.bluebird.ui.pages.modalcarnumber.ModalCarNumberViewModel
import com.zalnelin.bluebird.ui.pages.modalchooserepayment.ModalChooseRepaymentViewModel
import com.zalnelin.bluebird.ui.pages.modalcoachmarkcorporate.ModalCoachMarkCorporateViewModel
import com.zalnelin.bluebird.ui.pages.modalcoachmarkezpoint.ModalCoachMarkEZPointViewModel
import com.zalnelin.bluebird.ui.pages.modalcoachmarkmysubscription.ModalCoachMarkMySubscriptionViewModel
import com.zalnelin.bluebird.ui.pages.modalcoachmarkstreethailing.ModalCoachMarkStreetHailingViewModel
import com.zalnelin.bluebird.ui.pages.modalcoachmarksubscription.ModalCoachMarkSubscriptionViewModel
import com.zalnelin.bluebird.ui.pages.modalconfirmationinfo.ModalConfirmationInfoViewModel
import com.zalnelin.bluebird.ui.pages.modalcovid.ModalCovidViewModel
import com.zalnelin.bluebird.ui.pages.modalcrosssell.ModalCrossSellViewModel
import com.zalnelin.bluebird.ui.pages.modalextrafeeinfo.ModalExtraFeeInfoViewModel
import com.zalnelin.bluebird.ui.pages.modalgbupsell.ModalGBUpsellViewModel
import com.zalnelin.bluebird.ui.pages.modalhandlingfeeinfo.ModalHandlingFeeInfoViewModel
import com.zalnelin.bluebird.ui.pages.modalhourlypicker.ModalHourlyPickerViewModel
import com.zalnelin.bluebird.ui.pages.modalinfogbrent.ModalInfoGbRentViewModel
import com.zalnelin.bluebird.ui.pages.modalinputtext.ModalInputTextViewModel
import com.zalnelin.bluebird.ui.pages.modalinputtrippurpose.ModalInputTripPurposeViewModel
import com.zalnelin.bluebird.ui.pages.modalinsufficientbalance.ModalInsufficientBalanceViewModel
import com.zalnelin.bluebird.ui.pages.modaloperationarea.ModalOperationAreaViewModel
import com.zalnelin.bluebird.ui.pages.modalpackageguidelines.ModalPackageGuidelinesViewModel
import com.zalnelin.bluebird.ui.pages.modalpermission.ModalPermissionViewModel
import com.zalnelin.bluebird.ui.pages.modalphotodetail.ModalPhotoDetailViewModel
import com.zalnelin.bluebird.ui.pages.modalrearrangelocation.ModalRearrangeLocationViewModel
import com.zalnelin.bluebird.ui.pages.modalrentfee.ModalRentFeeViewModel
import com.zalnelin.bluebird.ui.pages.modalsustainabilityfund.ModalSustainabilityFundViewModel
import com.zalnelin.bluebird.ui.pages.modaltip.ModalTipViewModel
import com.zalnelin.bluebird.ui.pages.modalturnonlocationservice.ModalTurnOnLocationServiceViewModel
import com.zalnelin.bluebird.ui.pages.onboardingeasyride.OnboardingEasyRideViewModel
import com.zalnelin.bluebird.ui.pages.order.OrderViewModel
import com.zalnelin.bluebird.ui.pages.order.filter.FilterViewModel
import com.zalnelin.bluebird.ui.pages.order.orderactiveschedule.OrderActiveScheduleViewModel
import com.zalnelin.bluebird.ui.pages.order.orderhistory.OrderHistoryViewModel
import com.zalnelin.bluebird.ui.pages.orderconfirmation.OrderConfirmationViewModel
import com.zalnelin.bluebird.ui.pages.ordercreated.OrderCreatedViewModel
import com.zalnelin.bluebird.ui.pages.orderdetail.OrderDetailViewModel
import com.zalnelin.bluebird.ui.pages.outstandingorderdetail.OutstandingOrderDetailViewModel
import com.zalnelin.bluebird.ui.pages.outstandingpayment.OutstandingPaymentViewModel
import com.zalnelin.bluebird.ui.pages.passcodeeasyride.PasscodeEasyRideViewModel
import com.zalnelin.bluebird.ui.pages.popuprating.PopupRatingViewModel
import com.zalnelin.bluebird.ui.pages.receipt.ReceiptViewModel
import com.zalnelin.bluebird.ui.pages.rechargeoutstandingpayment.RechargeOutstandingPaymentViewModel
import com.zalnelin.bluebird.ui.pages.rentfleetlist.RentFleetListViewModel
import com.zalnelin.bluebird.ui.pages.rentform.RentFormViewModel
import com.zalnelin.bluebird.ui.pages.renthome.RentHomeViewModel
import com.zalnelin.bluebird.ui.pages.rescheduleconfirmation.RescheduleConfirmationViewModel
import com.zalnelin.bluebird.ui.pages.reschedulepicker.ReschedulePickerViewModel
import com.zalnelin.bluebird.ui.pages.rescheduletnc.RescheduleTncViewModel
import com.zalnelin.bluebird.ui.pages.rideconfirmation.RideConfirmationViewModel
import com.zalnelin.bluebird.ui.pages.rideflow.RideFlowViewModel
import com.zalnelin.bluebird.ui.pages.ridehome.RideHomeViewModel
import com.zalnelin.bluebird.ui.pages.routepreview.RoutePreviewViewModel
import com.zalnelin.bluebird.ui.pages.schedulepicker.SchedulePickerViewModel
import com.zalnelin.bluebird.ui.pages.splash.SplashViewModel
import com.zalnelin.bluebird.ui.pages.streethailinginfo.StreetHailingInfoViewModel
import com.zalnelin.bluebird.ui.pages.sustainabilityfund.SustainabilityFundViewModel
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

    // ride, easy ride, delivery, rent, maps and orders
    viewModelOf(::CancelOrderViewModel)
    viewModelOf(::CreateOrderViewModel)
    viewModelOf(::DeliveryConfirmationViewModel)
    viewModelOf(::DeliveryFormViewModel)
    viewModelOf(::DeliveryHomeContentViewModel)
    viewModelOf(::DeliveryHomeViewModel)
    viewModelOf(::DistanceInformationViewModel)
    viewModelOf(::EasyRideViewModel)
    viewModelOf(::FeedbackViewModel)
    viewModelOf(::FilterViewModel)
    viewModelOf(::HistoryDetailViewModel)
    viewModelOf(::MapsViewModel)
    viewModelOf(::ModalCancelOrderConfirmationViewModel)
    viewModelOf(::ModalCancelationFeeViewModel)
    viewModelOf(::ModalCancellationDetailsViewModel)
    viewModelOf(::ModalCarNumberViewModel)
    viewModelOf(::ModalChooseRepaymentViewModel)
    viewModelOf(::ModalExtraFeeInfoViewModel)
    viewModelOf(::ModalGBUpsellViewModel)
    viewModelOf(::ModalHandlingFeeInfoViewModel)
    viewModelOf(::ModalHourlyPickerViewModel)
    viewModelOf(::ModalInfoGbRentViewModel)
    viewModelOf(::ModalInputTripPurposeViewModel)
    viewModelOf(::ModalInsufficientBalanceViewModel)
    viewModelOf(::ModalOperationAreaViewModel)
    viewModelOf(::ModalPackageGuidelinesViewModel)
    viewModelOf(::ModalPhotoDetailViewModel)
    viewModelOf(::ModalRearrangeLocationViewModel)
    viewModelOf(::ModalRentFeeViewModel)
    viewModelOf(::ModalSustainabilityFundViewModel)
    viewModelOf(::ModalTipViewModel)
    viewModelOf(::NativeMapsViewModel)
    viewModelOf(::OnboardingEasyRideViewModel)
    viewModelOf(::OrderActiveScheduleViewModel)
    viewModelOf(::OrderConfirmationViewModel)
    viewModelOf(::OrderCreatedViewModel)
    viewModelOf(::OrderDetailViewModel)
    viewModelOf(::OrderHistoryViewModel)
    viewModelOf(::OrderViewModel)
    viewModelOf(::OutstandingOrderDetailViewModel)
    viewModelOf(::OutstandingPaymentViewModel)
    viewModelOf(::PasscodeEasyRideViewModel)
    viewModelOf(::ReceiptViewModel)
    viewModelOf(::RechargeOutstandingPaymentViewModel)
    viewModelOf(::RentFleetListViewModel)
    viewModelOf(::RentFormViewModel)
    viewModelOf(::RentHomeViewModel)
    viewModelOf(::RescheduleConfirmationViewModel)
    viewModelOf(::ReschedulePickerViewModel)
    viewModelOf(::RescheduleTncViewModel)
    viewModelOf(::RideConfirmationViewModel)
    viewModelOf(::RideFlowViewModel)
    viewModelOf(::RideHomeViewModel)
    viewModelOf(::RoutePreviewViewModel)
    viewModelOf(::SchedulePickerViewModel)
    viewModelOf(::StreetHailingInfoViewModel)
    viewModelOf(::SustainabilityFundViewModel)
    viewModelOf(::WebMapsViewModel)
}
