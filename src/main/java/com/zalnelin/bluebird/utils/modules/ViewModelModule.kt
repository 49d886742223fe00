/*
 * Declares one Koin module with a view model definition for each page, template and modal view
 * model listed. Each viewModelOf call takes a constructor reference. When a page first asks for
 * that view model, Koin fills every constructor argument by type from the loaded modules. The
 * instance then lives in the requesting owner's ViewModelStore until that owner is cleared.
 * Loading the module builds nothing, so a missing dependency only shows up when the page that
 * needs it opens. The order of entries, within and between the commented groups, has no effect on
 * resolution.
 */
package com.zalnelin.bluebird.utils.modules

import com.zalnelin.bluebird.ct.l2st.L2stViewModel
import com.zalnelin.bluebird.ct.l3st.L3stViewModel
import com.zalnelin.bluebird.ct.p4ge.P4geViewModel
import com.zalnelin.bluebird.ui.MainActivityViewModel
import com.zalnelin.bluebird.ui.bottomsheet.dialog.DialogBottomSheetViewModel
import com.zalnelin.bluebird.ui.pages.account.AccountViewModel
import com.zalnelin.bluebird.ui.pages.accountmanagement.AccountManagementViewModel
import com.zalnelin.bluebird.ui.pages.accountsettings.AccountSettingsViewModel
import com.zalnelin.bluebird.ui.pages.addccpayment.AddCCPaymentViewModel
import com.zalnelin.bluebird.ui.pages.addevoucher.AddEVoucherViewModel
import com.zalnelin.bluebird.ui.pages.addpayment.AddPaymentViewModel
import com.zalnelin.bluebird.ui.pages.addpaymentdana.AddPaymentDanaViewModel
import com.zalnelin.bluebird.ui.pages.addpaymentgopay.AddPaymentGopayViewModel
import com.zalnelin.bluebird.ui.pages.addpaymentisaku.AddPaymentIsakuViewModel
import com.zalnelin.bluebird.ui.pages.addpaymentlinkaja.AddPaymentLinkajaViewModel
import com.zalnelin.bluebird.ui.pages.addpaymentovo.AddPaymentOvoViewModel
import com.zalnelin.bluebird.ui.pages.addpaymentshopeepay.AddPaymentShopeepayViewModel
import com.zalnelin.bluebird.ui.pages.addpromo.AddPromoViewModel
import com.zalnelin.bluebird.ui.pages.addtripvoucherpayment.AddTripVoucherPaymentViewModel
import com.zalnelin.bluebird.ui.pages.cancelorder.CancelOrderViewModel
import com.zalnelin.bluebird.ui.pages.changelanguage.ChangeLanguageViewModel
import com.zalnelin.bluebird.ui.pages.changepassword.ChangePasswordViewModel
import com.zalnelin.bluebird.ui.pages.changepasswordconfirmation.ChangePasswordConfirmationViewModel
import com.zalnelin.bluebird.ui.pages.chargingcc.ChargingCCViewModel
import com.zalnelin.bluebird.ui.pages.choosecorporatepayment.ChooseCorporatePaymentViewModel
import com.zalnelin.bluebird.ui.pages.choosepayment.ChoosePaymentViewModel
import com.zalnelin.bluebird.ui.pages.choosepaymentsubscription.ChoosePaymentSubscriptionViewModel
import com.zalnelin.bluebird.ui.pages.claimpointscan.ClaimPointScanViewModel
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterViewModel
import com.zalnelin.bluebird.ui.pages.corporatepaymentlist.CorporatePaymentListViewModel
import com.zalnelin.bluebird.ui.pages.createorder.CreateOrderViewModel
import com.zalnelin.bluebird.ui.pages.deleteaccount.DeleteAccountViewModel
import com.zalnelin.bluebird.ui.pages.deleteaccountpasswordconfirmation.DeleteAccountPasswordConfirmationViewModel
import com.zalnelin.bluebird.ui.pages.deliveryconfirmation.DeliveryConfirmationViewModel
import com.zalnelin.bluebird.ui.pages.deliveryform.DeliveryFormViewModel
import com.zalnelin.bluebird.ui.pages.deliveryhome.DeliveryHomeViewModel
import com.zalnelin.bluebird.ui.pages.deliveryhomecontent.DeliveryHomeContentViewModel
import com.zalnelin.bluebird.ui.pages.distanceinformation.DistanceInformationViewModel
import com.zalnelin.bluebird.ui.pages.easyride.EasyRideViewModel
import com.zalnelin.bluebird.ui.pages.editprofile.EditProfileViewModel
import com.zalnelin.bluebird.ui.pages.editprofileconfirmation.EditProfileConfirmationViewModel
import com.zalnelin.bluebird.ui.pages.ewallettocash.EwalletToCashViewModel
import com.zalnelin.bluebird.ui.pages.feedback.FeedbackViewModel
import com.zalnelin.bluebird.ui.pages.forgotpasswordemail.ForgotPasswordEmailViewModel
import com.zalnelin.bluebird.ui.pages.forgotpasswordsuccess.ForgotPasswordSuccessViewModel
import com.zalnelin.bluebird.ui.pages.historydetail.HistoryDetailViewModel
import com.zalnelin.bluebird.ui.pages.home.HomeViewModel
import com.zalnelin.bluebird.ui.pages.lastuse.LastUseViewModel
import com.zalnelin.bluebird.ui.pages.login.LoginViewModel
import com.zalnelin.bluebird.ui.pages.loginnewpassword.LoginNewPasswordViewModel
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
import com.zalnelin.bluebird.ui.pages.modalchangeprofilephoto.ModalChangeProfilePhotoViewModel
import com.zalnelin.bluebird.ui.pages.modalchooseotp.ModalChooseOTPViewModel
import com.zalnelin.bluebird.ui.pages.modalchooserepayment.ModalChooseRepaymentViewModel
import com.zalnelin.bluebird.ui.pages.modalcoachmarkcorporate.ModalCoachMarkCorporateViewModel
import com.zalnelin.bluebird.ui.pages.modalcoachmarkezpoint.ModalCoachMarkEZPointViewModel
import com.zalnelin.bluebird.ui.pages.modalcoachmarkmysubscription.ModalCoachMarkMySubscriptionViewModel
import com.zalnelin.bluebird.ui.pages.modalcoachmarkstreethailing.ModalCoachMarkStreetHailingViewModel
import com.zalnelin.bluebird.ui.pages.modalcoachmarksubscription.ModalCoachMarkSubscriptionViewModel
import com.zalnelin.bluebird.ui.pages.modalconfirmationinfo.ModalConfirmationInfoViewModel
import com.zalnelin.bluebird.ui.pages.modalcountrycode.ModalCountryCodeViewModel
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
import com.zalnelin.bluebird.ui.pages.modaloptionwebviewloyalty.ModalOptionWebViewLoyaltyViewModel
import com.zalnelin.bluebird.ui.pages.modalpackageguidelines.ModalPackageGuidelinesViewModel
import com.zalnelin.bluebird.ui.pages.modalpayment.ModalPaymentViewModel
import com.zalnelin.bluebird.ui.pages.modalpermission.ModalPermissionViewModel
import com.zalnelin.bluebird.ui.pages.modalphotodetail.ModalPhotoDetailViewModel
import com.zalnelin.bluebird.ui.pages.modalpromolocationchange.ModalPromoLocationChangeViewModel
import com.zalnelin.bluebird.ui.pages.modalpromolocationselection.ModalPromoLocationSelectionViewModel
import com.zalnelin.bluebird.ui.pages.modalrearrangelocation.ModalRearrangeLocationViewModel
import com.zalnelin.bluebird.ui.pages.modalrentfee.ModalRentFeeViewModel
import com.zalnelin.bluebird.ui.pages.modalsubscriptioncheckoutconfirmation.ModalSubscriptionCheckoutConfirmationViewModel
import com.zalnelin.bluebird.ui.pages.modalsustainabilityfund.ModalSustainabilityFundViewModel
import com.zalnelin.bluebird.ui.pages.modaltierupgradeloyalty.ModalTierUpgradeLoyaltyViewModel
import com.zalnelin.bluebird.ui.pages.modaltip.ModalTipViewModel
import com.zalnelin.bluebird.ui.pages.modalturnonlocationservice.ModalTurnOnLocationServiceViewModel
import com.zalnelin.bluebird.ui.pages.myreferralused.MyReferralUsedViewModel
import com.zalnelin.bluebird.ui.pages.mysubscription.mysubscriptionactive.MySubscriptionActiveViewModel
import com.zalnelin.bluebird.ui.pages.mysubscription.mysubscriptionhistory.MySubscriptionHistoryViewModel
import com.zalnelin.bluebird.ui.pages.negativeclaimpoint.NegativeClaimPointViewModel
import com.zalnelin.bluebird.ui.pages.notification.NotificationViewModel
import com.zalnelin.bluebird.ui.pages.onboarding.OnBoardingViewModel
import com.zalnelin.bluebird.ui.pages.onboardingeasyride.OnboardingEasyRideViewModel
import com.zalnelin.bluebird.ui.pages.order.OrderViewModel
import com.zalnelin.bluebird.ui.pages.order.filter.FilterViewModel
import com.zalnelin.bluebird.ui.pages.order.orderactiveschedule.OrderActiveScheduleViewModel
import com.zalnelin.bluebird.ui.pages.order.orderhistory.OrderHistoryViewModel
import com.zalnelin.bluebird.ui.pages.orderconfirmation.OrderConfirmationViewModel
import com.zalnelin.bluebird.ui.pages.ordercreated.OrderCreatedViewModel
import com.zalnelin.bluebird.ui.pages.orderdetail.OrderDetailViewModel
import com.zalnelin.bluebird.ui.pages.otp.OtpViewModel
import com.zalnelin.bluebird.ui.pages.otpviaemail.OTPViaEmailViewModel
import com.zalnelin.bluebird.ui.pages.outstandingorderdetail.OutstandingOrderDetailViewModel
import com.zalnelin.bluebird.ui.pages.outstandingpayment.OutstandingPaymentViewModel
import com.zalnelin.bluebird.ui.pages.passcodeeasyride.PasscodeEasyRideViewModel
import com.zalnelin.bluebird.ui.pages.paymentlist.PaymentListViewModel
import com.zalnelin.bluebird.ui.pages.phonenumber.PhoneNumberViewModel
import com.zalnelin.bluebird.ui.pages.popuprating.PopupRatingViewModel
import com.zalnelin.bluebird.ui.pages.positiveclaimpoint.PositiveClaimPointViewModel
import com.zalnelin.bluebird.ui.pages.promo.tab.PromoTabViewModel
import com.zalnelin.bluebird.ui.pages.promodetailv2use.PromoDetailV2UseViewModel
import com.zalnelin.bluebird.ui.pages.promodetailv2.PromoDetailV2ViewModel
import com.zalnelin.bluebird.ui.pages.promoforyou.PromoForYouViewModel
import com.zalnelin.bluebird.ui.pages.promolistv2.PromoListV2ViewModel
import com.zalnelin.bluebird.ui.pages.promolocation.PromoLocationViewModel
import com.zalnelin.bluebird.ui.pages.promolocationlist.PromoLocationListViewModel
import com.zalnelin.bluebird.ui.pages.promov2.PromoV2ViewModel
import com.zalnelin.bluebird.ui.pages.promov2.promov2tab.PromoV2TabViewModel
import com.zalnelin.bluebird.ui.pages.receipt.ReceiptViewModel
import com.zalnelin.bluebird.ui.pages.receiptsubscription.ReceiptSubscriptionViewModel
import com.zalnelin.bluebird.ui.pages.rechargeoutstandingpayment.RechargeOutstandingPaymentViewModel
import com.zalnelin.bluebird.ui.pages.referralprogram.ReferralProgramViewModel
import com.zalnelin.bluebird.ui.pages.register.RegisterViewModel
import com.zalnelin.bluebird.ui.pages.rentfleetlist.RentFleetListViewModel
import com.zalnelin.bluebird.ui.pages.rentform.RentFormViewModel
import com.zalnelin.bluebird.ui.pages.renthome.RentHomeViewModel
import com.zalnelin.bluebird.ui.pages.rescheduleconfirmation.RescheduleConfirmationViewModel
import com.zalnelin.bluebird.ui.pages.reschedulepicker.ReschedulePickerViewModel
import com.zalnelin.bluebird.ui.pages.rescheduletnc.RescheduleTncViewModel
import com.zalnelin.bluebird.ui.pages.resetpassword.ResetPasswordViewModel
import com.zalnelin.bluebird.ui.pages.resetpasswordforget.ResetPasswordForgetViewModel
import com.zalnelin.bluebird.ui.pages.rideconfirmation.RideConfirmationViewModel
import com.zalnelin.bluebird.ui.pages.rideflow.RideFlowViewModel
import com.zalnelin.bluebird.ui.pages.ridehome.RideHomeViewModel
import com.zalnelin.bluebird.ui.pages.routepreview.RoutePreviewViewModel
import com.zalnelin.bluebird.ui.pages.schedulepicker.SchedulePickerViewModel
import com.zalnelin.bluebird.ui.pages.securityaccount.SecurityAccountViewModel
import com.zalnelin.bluebird.ui.pages.selectcountrycode.SelectCountryCodeViewModel
import com.zalnelin.bluebird.ui.pages.splash.SplashViewModel
import com.zalnelin.bluebird.ui.pages.streethailinginfo.StreetHailingInfoViewModel
import com.zalnelin.bluebird.ui.pages.subscription.SubscriptionViewModel
import com.zalnelin.bluebird.ui.pages.subscriptiondetail.SubscriptionDetailViewModel
import com.zalnelin.bluebird.ui.pages.subscriptionorderbuy.SubscriptionOrderBuyViewModel
import com.zalnelin.bluebird.ui.pages.sustainabilityfund.SustainabilityFundViewModel
import com.zalnelin.bluebird.ui.pages.unverifiedemail.UnverifiedEmailViewModel
import com.zalnelin.bluebird.ui.pages.webview.WebViewViewModel
import com.zalnelin.bluebird.ui.pages.webviewgamification.WebViewGamificationViewModel
import com.zalnelin.bluebird.ui.pages.webviewinfooutlet.WebViewInfoOutletViewModel
import com.zalnelin.bluebird.ui.pages.webviewloyalty.WebViewLoyaltyViewModel
import com.zalnelin.bluebird.ui.pages.webviewmarketing.WebViewMarketingViewModel
import com.zalnelin.bluebird.ui.pages.webviewmarketingcustom.WebViewMarketingCustomViewModel
import com.zalnelin.bluebird.ui.pages.webviewpassportyear.WebViewPassportYearViewModel
import com.zalnelin.bluebird.ui.pages.webviewpayment.WebViewPaymentViewModel
import com.zalnelin.bluebird.ui.pages.webviewsnappayment.WebViewSnapPaymentViewModel
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlecancelorder.CityShuttleCancelOrderViewModel
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlecancelordercorporate.CityShuttleCancelOrderCorporateViewModel
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmation.CityShuttleConfirmationViewModel
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment.CityShuttleConfirmPaymentViewModel
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlecreateorder.CityShuttleCreateOrderViewModel
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlefleetlist.CityShuttleFleetListViewModel
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleform.CityShuttleFormViewModel
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlehome.CityShuttleHomeViewModel
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlelistpayment.CityShuttleListPaymentViewModel
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail.CityShuttleOrderDetailViewModel
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlerefundorder.CityShuttleRefundOrderViewModel
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlesearchlocation.CityShuttleSearchLocationViewModel
import com.zalnelin.bluebird.ui.pages.cityshuttle.modalcalendarpicker.ModalCalendarPickerViewModel
import com.zalnelin.bluebird.ui.pages.cityshuttle.modalchoosebank.ModalChooseBankViewModel
import com.zalnelin.bluebird.ui.pages.cityshuttle.modaloperationarea.ModalCityShuttleOperationAreaViewModel
import com.zalnelin.bluebird.ui.pages.cityshuttle.modalseatpicker.ModalSeatPickerViewModel
import com.zalnelin.bluebird.ui.pages.cityshuttle.modalservicepicker.ModalServicePickerViewModel
import com.zalnelin.bluebird.ui.pages.cityshuttle.modalservicetype.ModalServiceTypeViewModel
import com.zalnelin.bluebird.ui.pages.cityshuttle.modalsheltersfilter.ModalSheltersFilterViewModel
import com.zalnelin.bluebird.ui.pages.cityshuttle.modalshuttleeditschedule.ModalShuttleEditScheduleViewModel
import com.zalnelin.bluebird.ui.pages.cityshuttle.modaltncshuttlecancelorder.ModalTnCShuttleCancelOrderViewModel
import com.zalnelin.bluebird.ui.pages.cityshuttle.pickseat.PickSeatViewModel
import com.zalnelin.bluebird.ui.pages.cityshuttle.shuttlehistorydetail.ShuttleHistoryDetailViewModel
import com.zalnelin.bluebird.ui.pages.cityshuttle.shuttlepaymentlist.ShuttlePaymentListViewModel
import com.zalnelin.bluebird.ui.pages.cityshuttle.shuttlepreviewimage.ShuttlePreviewImageViewModel
import com.zalnelin.bluebird.ui.pages.modalshuttleconfirmationcancel.ModalShuttleConfirmationCancelViewModel
import com.zalnelin.bluebird.ui.pages.modalshuttleinputtrippurpose.ModalShuttleInputTripPurposeViewModel
import com.zalnelin.bluebird.ui.pages.modalshuttleschedulefilter.ModalShuttleScheduleFilterViewModel
import com.zalnelin.bluebird.ui.pages.modalshuttletimeoutcancel.ModalShuttleTimeoutCancelViewModel
import com.zalnelin.bluebird.ui.pages.modalskipbus.ModalSkipBusViewModel
import com.zalnelin.bluebird.ui.pages.schoolbus.onboardingschoolbus.OnboardingSchoolBusViewModel
import com.zalnelin.bluebird.ui.pages.schoolbus.schoolbusorderlist.SchoolBusOrderListViewModel
import com.zalnelin.bluebird.ui.pages.schoolbus.schoolbusorders.SchoolBusOrdersViewModel
import com.zalnelin.bluebird.ui.pages.schoolbusdetail.SchoolBusDetailViewModel
import com.zalnelin.bluebird.ui.pages.schoolbuslivetracking.SchoolBusLiveTrackingViewModel
import com.zalnelin.bluebird.ui.pages.shuttlecontactcenter.ShuttleContactCenterViewModel
import com.zalnelin.bluebird.ui.pages.shuttleformreschedule.ShuttleFormRescheduleViewModel
import com.zalnelin.bluebird.ui.pages.shuttlehomereschedule.ShuttleHomeRescheduleViewModel
import com.zalnelin.bluebird.ui.pages.shuttlereceipt.ShuttleReceiptViewModel
import com.zalnelin.bluebird.ui.pages.shuttlerefundpolicy.ShuttleRefundPolicyViewModel
import com.zalnelin.bluebird.ui.pages.shuttlerescheduletnc.ShuttleRescheduleTncViewModel
import com.zalnelin.bluebird.ui.pages.calendar.CalendarViewModel
import com.zalnelin.bluebird.ui.pages.developermode.DeveloperModeViewModel
import com.zalnelin.bluebird.ui.pages.editlocationdetail.EditLocationDetailViewModel
import com.zalnelin.bluebird.ui.pages.favoritelocationlist.FavoriteLocationListViewModel
import com.zalnelin.bluebird.ui.pages.favoritelocationsortpage.FavoriteLocationSortPageViewModel
import com.zalnelin.bluebird.ui.pages.maps.odrdmaps.ODRDMapsViewModel
import com.zalnelin.bluebird.ui.pages.modaladdsavedlocation.ModalAddSavedLocationViewModel
import com.zalnelin.bluebird.ui.pages.modalbusnumber.ModalBusNumberViewModel
import com.zalnelin.bluebird.ui.pages.modalcallcenter.ModalCallCenterViewModel
import com.zalnelin.bluebird.ui.pages.modalcallselection.ModalCallSelectionViewModel
import com.zalnelin.bluebird.ui.pages.modalcontactoptions.ModalContactOptionsViewModel
import com.zalnelin.bluebird.ui.pages.modaldateselection.ModalDateSelectionViewModel
import com.zalnelin.bluebird.ui.pages.modalswitchstudent.ModalSwitchStudentViewModel
import com.zalnelin.bluebird.ui.pages.savedlocation.SavedLocationViewModel
import com.zalnelin.bluebird.ui.pages.savedlocationlist.SavedLocationListViewModel
import com.zalnelin.bluebird.ui.pages.searchlocation.SearchLocationViewModel
import com.zalnelin.bluebird.ui.pages.searchlocationgeneral.SearchLocationGeneralViewModel
import com.zalnelin.bluebird.ui.pages.selectcity.SelectCityViewModel
import com.zalnelin.bluebird.ui.pages.setonmap.SetOnMapViewModel
import com.zalnelin.bluebird.ui.pages.setonmapfavoritelocationlist.SetOnMapFavoriteLocationListViewModel
import com.zalnelin.bluebird.ui.pages.setonmapsavedlocation.SetOnMapSavedLocationViewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

/**
 * The view models that pages get with Koin's viewModel(), built from the use cases and helpers
 * of the other modules.
 */
val viewModelModule = module {
    // shell, home and the shared modals
    viewModelOf(::MainActivityViewModel)
    // A page that asks through Koin's viewModel() gets one instance per ViewModelStoreOwner.
    // Fragments that ask through activityViewModel() share the activity's instance.
    viewModelOf(::SplashViewModel)
    // Koin looks definitions up by class and qualifier, so a page must ask for MainViewModel
    // itself. Asking for a supertype does not find this definition.
    viewModelOf(::MainViewModel)
    viewModelOf(::HomeViewModel)
    viewModelOf(::LastUseViewModel)
    viewModelOf(::MessagesViewModel)
    viewModelOf(::PopupRatingViewModel)
    // A modal recreated after a configuration change gets back the same instance from its owner's
    // store, not a fresh one.
    viewModelOf(::ModalViewModel)
    // Dialogs and bottom sheets are fragments, so their view models are scoped to the dialog
    // fragment's own store unless the page asks for a wider owner.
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
    viewModelOf(::NotificationViewModel)
    // viewModelOf passes a value from get() for every constructor parameter. A constructor default
    // value is therefore never used and its type still has to be resolvable.
    viewModelOf(::ContactCenterViewModel)

    // templates
    viewModelOf(::L2stViewModel)
    // L2stViewModel is registered exactly like the page view models, and every argument of its
    // constructor must be resolvable in the loaded modules.
    viewModelOf(::L3stViewModel)
    // P4geViewModel follows the same rule: one definition, built when first requested.
    viewModelOf(::P4geViewModel)

    // ride, easy ride, delivery, rent, maps and orders
    viewModelOf(::CancelOrderViewModel)
    // The constructor reference must be unambiguous, so giving one of these classes a second
    // constructor can make its viewModelOf line fail to compile.
    viewModelOf(::CreateOrderViewModel)
    viewModelOf(::DeliveryConfirmationViewModel)
    viewModelOf(::DeliveryFormViewModel)
    viewModelOf(::DeliveryHomeContentViewModel)
    // DeliveryHomeViewModel and DeliveryHomeContentViewModel are separate definitions. A host page
    // and its content page share state only by asking for the same class from the same owner.
    viewModelOf(::DeliveryHomeViewModel)
    viewModelOf(::DistanceInformationViewModel)
    viewModelOf(::EasyRideViewModel)
    viewModelOf(::FeedbackViewModel)
    viewModelOf(::FilterViewModel)
    viewModelOf(::HistoryDetailViewModel)
    // MapsViewModel, NativeMapsViewModel and WebMapsViewModel are distinct classes with separate
    // definitions, and a request for one class never returns another.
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
    // This entry is the ui.pages.modaloperationarea class. The city shuttle group registers its
    // own ModalCityShuttleOperationAreaViewModel separately.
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
    // OrderViewModel and the order sub-pages' view models (filter, active schedule, history) come
    // from nested packages under ui.pages.order. Each is its own definition.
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
    // A view model with many constructor parameters resolves each one on its own, and a single
    // missing definition fails the whole creation with Koin's resolution error.
    viewModelOf(::RideFlowViewModel)
    viewModelOf(::RideHomeViewModel)
    viewModelOf(::RoutePreviewViewModel)
    viewModelOf(::SchedulePickerViewModel)
    viewModelOf(::StreetHailingInfoViewModel)
    viewModelOf(::SustainabilityFundViewModel)
    // This is the last entry of the ride group. Adding a page here only needs its import and one
    // viewModelOf line.
    viewModelOf(::WebMapsViewModel)

    // account side: onboarding, login, register, OTP, password, profile, account, payment, promo,
    // subscription, loyalty, referral and web pages
    viewModelOf(::AccountManagementViewModel)
    // The account group's entries run in alphabetical order. That only helps reading, because Koin
    // does not depend on it.
    viewModelOf(::AccountSettingsViewModel)
    viewModelOf(::AccountViewModel)
    viewModelOf(::AddCCPaymentViewModel)
    viewModelOf(::AddEVoucherViewModel)
    viewModelOf(::AddPaymentDanaViewModel)
    viewModelOf(::AddPaymentGopayViewModel)
    viewModelOf(::AddPaymentIsakuViewModel)
    viewModelOf(::AddPaymentLinkajaViewModel)
    viewModelOf(::AddPaymentOvoViewModel)
    viewModelOf(::AddPaymentShopeepayViewModel)
    // AddPaymentViewModel and the per-wallet AddPayment view models are unrelated definitions, so
    // each wallet page receives only its own class.
    viewModelOf(::AddPaymentViewModel)
    viewModelOf(::AddPromoViewModel)
    viewModelOf(::AddTripVoucherPaymentViewModel)
    viewModelOf(::ChangeLanguageViewModel)
    viewModelOf(::ChangePasswordConfirmationViewModel)
    viewModelOf(::ChangePasswordViewModel)
    viewModelOf(::ChargingCCViewModel)
    viewModelOf(::ChooseCorporatePaymentViewModel)
    viewModelOf(::ChoosePaymentSubscriptionViewModel)
    viewModelOf(::ChoosePaymentViewModel)
    viewModelOf(::ClaimPointScanViewModel)
    viewModelOf(::CorporatePaymentListViewModel)
    viewModelOf(::DeleteAccountPasswordConfirmationViewModel)
    viewModelOf(::DeleteAccountViewModel)
    viewModelOf(::EditProfileConfirmationViewModel)
    viewModelOf(::EditProfileViewModel)
    viewModelOf(::EwalletToCashViewModel)
    viewModelOf(::ForgotPasswordEmailViewModel)
    viewModelOf(::ForgotPasswordSuccessViewModel)
    viewModelOf(::LoginNewPasswordViewModel)
    // Values a page passes with parametersOf are matched by type when Koin fills the constructor,
    // ahead of definitions from the graph.
    viewModelOf(::LoginViewModel)
    viewModelOf(::ModalChangeProfilePhotoViewModel)
    viewModelOf(::ModalChooseOTPViewModel)
    viewModelOf(::ModalCountryCodeViewModel)
    viewModelOf(::ModalOptionWebViewLoyaltyViewModel)
    viewModelOf(::ModalPaymentViewModel)
    viewModelOf(::ModalPromoLocationChangeViewModel)
    viewModelOf(::ModalPromoLocationSelectionViewModel)
    viewModelOf(::ModalSubscriptionCheckoutConfirmationViewModel)
    viewModelOf(::ModalTierUpgradeLoyaltyViewModel)
    viewModelOf(::MyReferralUsedViewModel)
    viewModelOf(::MySubscriptionActiveViewModel)
    viewModelOf(::MySubscriptionHistoryViewModel)
    viewModelOf(::NegativeClaimPointViewModel)
    viewModelOf(::OTPViaEmailViewModel)
    viewModelOf(::OnBoardingViewModel)
    viewModelOf(::OtpViewModel)
    viewModelOf(::PaymentListViewModel)
    viewModelOf(::PhoneNumberViewModel)
    viewModelOf(::PositiveClaimPointViewModel)
    // PromoDetailV2UseViewModel and PromoDetailV2ViewModel come from different packages. The names
    // differ only by Use, so check the import when editing either.
    viewModelOf(::PromoDetailV2UseViewModel)
    viewModelOf(::PromoDetailV2ViewModel)
    viewModelOf(::PromoForYouViewModel)
    viewModelOf(::PromoListV2ViewModel)
    viewModelOf(::PromoLocationListViewModel)
    viewModelOf(::PromoLocationViewModel)
    // PromoTabViewModel comes from ui.pages.promo.tab and PromoV2TabViewModel from
    // ui.pages.promov2.promov2tab. They are two classes with two definitions.
    viewModelOf(::PromoTabViewModel)
    viewModelOf(::PromoV2TabViewModel)
    viewModelOf(::PromoV2ViewModel)
    viewModelOf(::ReceiptSubscriptionViewModel)
    viewModelOf(::ReferralProgramViewModel)
    viewModelOf(::RegisterViewModel)
    viewModelOf(::ResetPasswordForgetViewModel)
    viewModelOf(::ResetPasswordViewModel)
    viewModelOf(::SecurityAccountViewModel)
    viewModelOf(::SelectCountryCodeViewModel)
    viewModelOf(::SubscriptionDetailViewModel)
    viewModelOf(::SubscriptionOrderBuyViewModel)
    // Koin keys a definition by class and qualifier, so a second declaration of any class here in
    // another loaded module would collide with this one instead of adding a second instance type.
    viewModelOf(::SubscriptionViewModel)
    viewModelOf(::UnverifiedEmailViewModel)
    viewModelOf(::WebViewGamificationViewModel)
    viewModelOf(::WebViewInfoOutletViewModel)
    viewModelOf(::WebViewLoyaltyViewModel)
    viewModelOf(::WebViewMarketingCustomViewModel)
    viewModelOf(::WebViewMarketingViewModel)
    viewModelOf(::WebViewPassportYearViewModel)
    viewModelOf(::WebViewPaymentViewModel)
    viewModelOf(::WebViewSnapPaymentViewModel)
    // This is the last of the account-side entries. Every class named here needs a public
    // constructor for the reference to work.
    viewModelOf(::WebViewViewModel)

    // city shuttle and school bus
    viewModelOf(::CityShuttleCancelOrderCorporateViewModel)
    // Most city shuttle view models come from ui.pages.cityshuttle subpackages, but several
    // entries below are imported from top-level ui.pages packages.
    viewModelOf(::CityShuttleCancelOrderViewModel)
    viewModelOf(::CityShuttleConfirmPaymentViewModel)
    viewModelOf(::CityShuttleConfirmationViewModel)
    viewModelOf(::CityShuttleCreateOrderViewModel)
    viewModelOf(::CityShuttleFleetListViewModel)
    viewModelOf(::CityShuttleFormViewModel)
    viewModelOf(::CityShuttleHomeViewModel)
    viewModelOf(::CityShuttleListPaymentViewModel)
    viewModelOf(::CityShuttleOrderDetailViewModel)
    viewModelOf(::CityShuttleRefundOrderViewModel)
    viewModelOf(::CityShuttleSearchLocationViewModel)
    viewModelOf(::ModalCalendarPickerViewModel)
    viewModelOf(::ModalChooseBankViewModel)
    // This is the city shuttle counterpart of ModalOperationAreaViewModel, registered under a
    // different class name so the two never share a definition.
    viewModelOf(::ModalCityShuttleOperationAreaViewModel)
    viewModelOf(::ModalSeatPickerViewModel)
    viewModelOf(::ModalServicePickerViewModel)
    viewModelOf(::ModalServiceTypeViewModel)
    viewModelOf(::ModalSheltersFilterViewModel)
    // The ModalShuttle view models in this run are imported from ui.pages, not
    // ui.pages.cityshuttle.
    viewModelOf(::ModalShuttleConfirmationCancelViewModel)
    viewModelOf(::ModalShuttleEditScheduleViewModel)
    viewModelOf(::ModalShuttleInputTripPurposeViewModel)
    viewModelOf(::ModalShuttleScheduleFilterViewModel)
    viewModelOf(::ModalShuttleTimeoutCancelViewModel)
    // ModalSkipBusViewModel is imported from ui.pages.modalskipbus.
    viewModelOf(::ModalSkipBusViewModel)
    viewModelOf(::ModalTnCShuttleCancelOrderViewModel)
    viewModelOf(::OnboardingSchoolBusViewModel)
    viewModelOf(::PickSeatViewModel)
    // SchoolBusDetailViewModel and SchoolBusLiveTrackingViewModel come from top-level ui.pages
    // packages, while OnboardingSchoolBusViewModel and the order list view models come from
    // ui.pages.schoolbus.
    viewModelOf(::SchoolBusDetailViewModel)
    viewModelOf(::SchoolBusLiveTrackingViewModel)
    viewModelOf(::SchoolBusOrderListViewModel)
    viewModelOf(::SchoolBusOrdersViewModel)
    viewModelOf(::ShuttleContactCenterViewModel)
    viewModelOf(::ShuttleFormRescheduleViewModel)
    viewModelOf(::ShuttleHistoryDetailViewModel)
    viewModelOf(::ShuttleHomeRescheduleViewModel)
    viewModelOf(::ShuttlePaymentListViewModel)
    viewModelOf(::ShuttlePreviewImageViewModel)
    viewModelOf(::ShuttleReceiptViewModel)
    viewModelOf(::ShuttleRefundPolicyViewModel)
    // This is the last of the shuttle and school bus group. Definitions here only become available
    // once viewModelModule is among the modules Koin is started with.
    viewModelOf(::ShuttleRescheduleTncViewModel)

    // location, saved places, maps, calls and school-bus pages
    viewModelOf(::CalendarViewModel)
    // DeveloperModeViewModel is registered with no condition, so every build that loads this
    // module can create it.
    viewModelOf(::DeveloperModeViewModel)
    viewModelOf(::EditLocationDetailViewModel)
    viewModelOf(::FavoriteLocationListViewModel)
    viewModelOf(::FavoriteLocationSortPageViewModel)
    viewModelOf(::ModalAddSavedLocationViewModel)
    // ModalBusNumberViewModel and ModalSwitchStudentViewModel are declared in this last group, not
    // alongside the other school bus entries. Either placement resolves the same.
    viewModelOf(::ModalBusNumberViewModel)
    viewModelOf(::ModalCallCenterViewModel)
    viewModelOf(::ModalCallSelectionViewModel)
    viewModelOf(::ModalContactOptionsViewModel)
    viewModelOf(::ModalDateSelectionViewModel)
    viewModelOf(::ModalSwitchStudentViewModel)
    // ODRDMapsViewModel lives under ui.pages.maps.odrdmaps next to the native and web maps
    // packages, but it is its own definition.
    viewModelOf(::ODRDMapsViewModel)
    viewModelOf(::SavedLocationListViewModel)
    viewModelOf(::SavedLocationViewModel)
    // SearchLocationGeneralViewModel and SearchLocationViewModel are separate classes, so a page
    // receives whichever one it names.
    viewModelOf(::SearchLocationGeneralViewModel)
    viewModelOf(::SearchLocationViewModel)
    viewModelOf(::SelectCityViewModel)
    viewModelOf(::SetOnMapFavoriteLocationListViewModel)
    viewModelOf(::SetOnMapSavedLocationViewModel)
    // Koin's module verification (verify or checkModules) can build every definition in this block
    // in a test, so a constructor argument with no definition is caught before any page opens.
    viewModelOf(::SetOnMapViewModel)
}
