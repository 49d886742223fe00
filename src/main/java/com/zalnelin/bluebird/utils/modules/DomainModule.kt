package com.zalnelin.bluebird.utils.modules

import com.zalnelin.bluebird.domain.campaignlocation.SaveCurrentLocationUseCase
import com.zalnelin.bluebird.domain.cancelorder.CancelOrderByOrderIdUseCase
import com.zalnelin.bluebird.domain.cancelorder.CancelOrderUseCase
import com.zalnelin.bluebird.domain.cancelorder.GetCancelReasonsUseCase
import com.zalnelin.bluebird.domain.cancelorder.GetCancellationFeeUseCase
import com.zalnelin.bluebird.domain.changepassword.ChangePasswordUseCase
import com.zalnelin.bluebird.domain.cloudstorage.GetContactCentersUseCase
import com.zalnelin.bluebird.domain.cloudstorage.GetCovidProtocolListUseCase
import com.zalnelin.bluebird.domain.cloudstorage.GetGlobalSettingsUseCase
import com.zalnelin.bluebird.domain.cloudstorage.GetHomeWidgetUseCase
import com.zalnelin.bluebird.domain.common.GetCallCentersByAreaUseCase
import com.zalnelin.bluebird.domain.common.GetCallCentersMethodsUseCase
import com.zalnelin.bluebird.domain.common.GetCountriesUseCase
import com.zalnelin.bluebird.domain.common.GetHomeServicesUseCase
import com.zalnelin.bluebird.domain.common.GetJoinedContactCentersMethodsUseCase
import com.zalnelin.bluebird.domain.common.GetTimeSyncUseCase
import com.zalnelin.bluebird.domain.deleteaccount.GetEnableDeleteAccountUseCase
import com.zalnelin.bluebird.domain.deleteaccount.GetReasonDeleteAccountUseCase
import com.zalnelin.bluebird.domain.deleteaccount.SubmitDeleteAccountUseCase
import com.zalnelin.bluebird.domain.feedback.GetFeedbackCategoriesUseCase
import com.zalnelin.bluebird.domain.feedback.GetFeedbackUseCase
import com.zalnelin.bluebird.domain.feedback.SubmitFeedbackRequestUseCase
import com.zalnelin.bluebird.domain.fileresource.GetFileResourceUseCase
import com.zalnelin.bluebird.domain.fileresource.GetFileResourcesUseCase
import com.zalnelin.bluebird.domain.fileresourcemarketing.GetFileResourceMarketingUseCase
import com.zalnelin.bluebird.domain.goldenbird.GetGoldenbirdEtaUseCase
import com.zalnelin.bluebird.domain.infooutlet.GetInfoOutletUseCase
import com.zalnelin.bluebird.domain.location.GetAreaUseCase
import com.zalnelin.bluebird.domain.location.GetConsumerTokenUseCase
import com.zalnelin.bluebird.domain.location.GetDurationUseCase
import com.zalnelin.bluebird.domain.location.GetNearbyTaxiUseCase
import com.zalnelin.bluebird.domain.location.GetRouteUseCase
import com.zalnelin.bluebird.domain.location.GetTaxiLocationUseCase
import com.zalnelin.bluebird.domain.location.GetTripUseCase
import com.zalnelin.bluebird.domain.loyalty.GetPointAndTierUseCase
import com.zalnelin.bluebird.domain.loyalty.GetPointByOrderUseCase
import com.zalnelin.bluebird.domain.loyalty.GetTokenUseCase
import com.zalnelin.bluebird.domain.loyalty.ShareRewardUseCase
import com.zalnelin.bluebird.domain.order.AddTipsUseCase
import com.zalnelin.bluebird.domain.order.CheckOrderStateChangedUseCase
import com.zalnelin.bluebird.domain.order.CheckTippingUseCase
import com.zalnelin.bluebird.domain.order.CreateOrderUseCase
import com.zalnelin.bluebird.domain.order.DeleteHistoryOrdersUseCase
import com.zalnelin.bluebird.domain.order.DeleteHomeRatingOrderUseCase
import com.zalnelin.bluebird.domain.order.E2CUseCase
import com.zalnelin.bluebird.domain.order.GetBillingDetailUseCase
import com.zalnelin.bluebird.domain.order.GetHomeLastOrderUseCase
import com.zalnelin.bluebird.domain.order.GetHomeRateOrderUseCase
import com.zalnelin.bluebird.domain.order.GetLastTripPurposeUseCase
import com.zalnelin.bluebird.domain.order.GetMinimumFareUseCase
import com.zalnelin.bluebird.domain.order.GetOngoingOrdersUseCase
import com.zalnelin.bluebird.domain.order.GetOrderByRequestIdUseCase
import com.zalnelin.bluebird.domain.order.GetOrderDetailUseCase
import com.zalnelin.bluebird.domain.order.GetOrderStateUseCase
import com.zalnelin.bluebird.domain.order.GetPreAuthStatusUseCase
import com.zalnelin.bluebird.domain.order.GetPreOrderUseCase
import com.zalnelin.bluebird.domain.order.GetRescheduleOrderUseCase
import com.zalnelin.bluebird.domain.order.GetRetryOrderTextUseCase
import com.zalnelin.bluebird.domain.order.GetScheduleAreaUseCase
import com.zalnelin.bluebird.domain.order.RechargeOrderUseCase
import com.zalnelin.bluebird.domain.order.ReordersUseCase
import com.zalnelin.bluebird.domain.order.RescheduleConfirmInfoUseCase
import com.zalnelin.bluebird.domain.order.RetryEasyRideUseCase
import com.zalnelin.bluebird.domain.order.RetryOrderUseCase
import com.zalnelin.bluebird.domain.order.SaveRatingDriverUseCase
import com.zalnelin.bluebird.domain.order.SubmitRescheduleUseCase
import com.zalnelin.bluebird.domain.order.UpdateFeedbackRatingUseCase
import com.zalnelin.bluebird.domain.order.ValidateCustomTipUseCase
import com.zalnelin.bluebird.domain.order.ValidateTimezoneUseCase
import com.zalnelin.bluebird.domain.payment.AddTripVoucherUseCase
import com.zalnelin.bluebird.domain.payment.ChangeDefaultPaymentUseCase
import com.zalnelin.bluebird.domain.payment.CheckPaymentsByFleetUseCase
import com.zalnelin.bluebird.domain.payment.DeleteCreditCardUseCase
import com.zalnelin.bluebird.domain.payment.DeleteWalletUseCase
import com.zalnelin.bluebird.domain.payment.GetCorporateRulesUseCase
import com.zalnelin.bluebird.domain.payment.GetPaymentMethodForSubscriptionUseCase
import com.zalnelin.bluebird.domain.payment.GetPaymentMethodUseCase
import com.zalnelin.bluebird.domain.payment.GetPaymentMethodsUseCase
import com.zalnelin.bluebird.domain.payment.GetSupportedPaymentMethodsUseCase
import com.zalnelin.bluebird.domain.payment.GetWalletUseCase
import com.zalnelin.bluebird.domain.payment.GetWebViewUrlUseCase
import com.zalnelin.bluebird.domain.payment.LoginWalletUseCase
import com.zalnelin.bluebird.domain.payment.RegisterWalletUseCase
import com.zalnelin.bluebird.domain.payment.RegisterWebViewCreditCardUseCase
import com.zalnelin.bluebird.domain.payment.VerifyEcvUseCase
import com.zalnelin.bluebird.domain.promo.GetAdsOnUseCase
import com.zalnelin.bluebird.domain.promo.GetAutoApplyUseCase
import com.zalnelin.bluebird.domain.promo.GetBannerCrossSellFleetListUseCase
import com.zalnelin.bluebird.domain.promo.GetBannerCrossSellTitleUseCase
import com.zalnelin.bluebird.domain.promo.GetBannerCrossSellUseCase
import com.zalnelin.bluebird.domain.promo.GetCustomMarketingWebviewUseCase
import com.zalnelin.bluebird.domain.promo.GetFilterPartnersUseCase
import com.zalnelin.bluebird.domain.promo.GetGamificationUseCase
import com.zalnelin.bluebird.domain.promo.GetInboxNativeDisplayUseCase
import com.zalnelin.bluebird.domain.promo.GetInboxUseCase
import com.zalnelin.bluebird.domain.promo.GetJoinedPromoExplorationPageUseCase
import com.zalnelin.bluebird.domain.promo.GetJoinedPromoListV2PageUseCase
import com.zalnelin.bluebird.domain.promo.GetLocationUseCase
import com.zalnelin.bluebird.domain.promo.GetNewsUseCase
import com.zalnelin.bluebird.domain.promo.GetPassportEndYearUseCase
import com.zalnelin.bluebird.domain.promo.GetPromoDetailUseCase
import com.zalnelin.bluebird.domain.promo.GetPromoExplorationNativeDisplayUseCase
import com.zalnelin.bluebird.domain.promo.GetPromoExplorationUseCase
import com.zalnelin.bluebird.domain.promo.GetPromoListV2UseCase
import com.zalnelin.bluebird.domain.promo.GetPromoLocationUseCase
import com.zalnelin.bluebird.domain.promo.GetRideAutoApplyUseCase
import com.zalnelin.bluebird.domain.promo.GetTopBannerUseCase
import com.zalnelin.bluebird.domain.promo.MarkAsReadUseCase
import com.zalnelin.bluebird.domain.promo.ValidatePromoCodeUseCase
import com.zalnelin.bluebird.domain.promo.ValidatePromoDiscountUseCase
import com.zalnelin.bluebird.domain.receiptpdf.DownloadReceiptPdfUseCase
import com.zalnelin.bluebird.domain.referral.GetJoinedMyReferralUseCase
import com.zalnelin.bluebird.domain.referral.GetMyReferralUseCase
import com.zalnelin.bluebird.domain.referral.OnOffFeatureReferralUseCase
import com.zalnelin.bluebird.domain.referral.UseReferralUseCase
import com.zalnelin.bluebird.domain.schoolbus.AddAttendanceUseCase
import com.zalnelin.bluebird.domain.schoolbus.GetActiveStudentUseCase
import com.zalnelin.bluebird.domain.schoolbus.GetListCalendarUseCase
import com.zalnelin.bluebird.domain.schoolbus.GetListSBSOrderUseCase
import com.zalnelin.bluebird.domain.schoolbus.GetSBSOrderDetailUseCase
import com.zalnelin.bluebird.domain.schoolbus.GetSBSOrderStateUseCase
import com.zalnelin.bluebird.domain.schoolbus.GetSchoolBusTokenUseCase
import com.zalnelin.bluebird.domain.servicetype.GetEtaUseCase
import com.zalnelin.bluebird.domain.servicetype.GetGoldenBirdDetailUseCase
import com.zalnelin.bluebird.domain.servicetype.GetHandlingFeeUseCase
import com.zalnelin.bluebird.domain.servicetype.GetJoinedServiceTypeUseCase
import com.zalnelin.bluebird.domain.servicetype.GetRentHourUseCase
import com.zalnelin.bluebird.domain.servicetype.GetServiceTypeUseCase
import com.zalnelin.bluebird.domain.sharereceipt.GetShareReceiptUseCase
import com.zalnelin.bluebird.domain.sharetrip.GetShareTripUseCase
import com.zalnelin.bluebird.domain.shuttle.GetShuttlePaymentMethodUseCase
import com.zalnelin.bluebird.domain.snap.SendSnapNotificationUseCase
import com.zalnelin.bluebird.domain.streethailing.GetJoinedFeatureEligibleUseCase
import com.zalnelin.bluebird.domain.streethailing.ScanStreetHailingUseCase
import com.zalnelin.bluebird.domain.streethailing.StreetHailingEligibleScannedUseCase
import com.zalnelin.bluebird.domain.streethailing.StreetHailingFeatureEnableUseCase
import com.zalnelin.bluebird.domain.subscription.CheckoutSubscriptionUseCase
import com.zalnelin.bluebird.domain.subscription.GetAvailableSubscriptionUseCase
import com.zalnelin.bluebird.domain.subscription.GetJoinedSubscriptionPageUseCase
import com.zalnelin.bluebird.domain.subscription.GetMySubscriptionDetailUseCase
import com.zalnelin.bluebird.domain.subscription.GetMySubscriptionsUseCase
import com.zalnelin.bluebird.domain.subscription.GetSubscriptionDiscountUseCase
import com.zalnelin.bluebird.domain.subscription.GetSubscriptionFromCodeUseCase
import com.zalnelin.bluebird.domain.subscription.GetSubscriptionHistoriesUseCase
import com.zalnelin.bluebird.domain.subscription.GetSubscriptionHistoryDetailUseCase
import com.zalnelin.bluebird.domain.subscription.GetSubscriptionNativeDisplayUseCase
import com.zalnelin.bluebird.domain.subscription.GetSubscriptionPrevalidationUseCase
import com.zalnelin.bluebird.domain.sustainabilityfund.SustainabilityFundUseCase
import com.zalnelin.bluebird.domain.user.ChangeLanguageUseCase
import com.zalnelin.bluebird.domain.user.CheckForgotPasswordUseCase
import com.zalnelin.bluebird.domain.user.CheckPhoneNumberInternationalUseCase
import com.zalnelin.bluebird.domain.user.CheckPhoneNumberUseCase
import com.zalnelin.bluebird.domain.user.CreateNewPasswordUseCase
import com.zalnelin.bluebird.domain.user.ForgotPasswordUseCase
import com.zalnelin.bluebird.domain.user.GetCarouselsUseCase
import com.zalnelin.bluebird.domain.user.GetDomicileListUseCase
import com.zalnelin.bluebird.domain.user.GetHobbyListUseCase
import com.zalnelin.bluebird.domain.user.GetOccupationListUseCase
import com.zalnelin.bluebird.domain.user.GetOtpStateUseCase
import com.zalnelin.bluebird.domain.user.GetProfileUseCase
import com.zalnelin.bluebird.domain.user.RegisterUseCase
import com.zalnelin.bluebird.domain.user.RegisterWithProviderUseCase
import com.zalnelin.bluebird.domain.user.ResendOtpUseCase
import com.zalnelin.bluebird.domain.user.ResendProfileUpdateUseCase
import com.zalnelin.bluebird.domain.user.ResetPasswordUseCase
import com.zalnelin.bluebird.domain.user.SignInUseCase
import com.zalnelin.bluebird.domain.user.SignInWithProviderUseCase
import com.zalnelin.bluebird.domain.user.SignOutUseCase
import com.zalnelin.bluebird.domain.user.SubscribePushNotificationUseCase
import com.zalnelin.bluebird.domain.user.ToggleNavigationUserStateUseCase
import com.zalnelin.bluebird.domain.user.UpdateProfileUseCase
import com.zalnelin.bluebird.domain.user.VerifyEmailUseCase
import com.zalnelin.bluebird.domain.user.VerifyOtpUseCase
import com.zalnelin.bluebird.domain.user.VerifyProfileUpdateUseCase
import com.zalnelin.bluebird.domain.vehicleinfo.GetVehicleInfoUseCase
import com.zalnelin.bluebird.ui.pages.subscriptionorderbuy.SubscriptionOrderBuyViewModel

import org.koin.dsl.module

/**
 * Koin module listing the domain use cases. Nothing here is built when the module loads. Each
 * `single` block runs the first time its type is requested, and the result is cached for the life
 * of the Koin container. Each `get()` is resolved against every module loaded into that container,
 * so the argument types can come from other modules or from definitions in this one. Declaration
 * order inside the block does not matter.
 */
val DomainModule = module {

    // Each entry is registered only under the type in angle brackets. A request for a supertype or
    // interface of that class will not find it unless a binding for that type is declared. A type
    // with no definition in any loaded module fails when it is first resolved, not at startup. The
    // failure surfaces on the first request that needs it, for example when a screen first injects
    // this use case.
    single<CancelOrderUseCase> { CancelOrderUseCase(get()) }
    single<CancelOrderByOrderIdUseCase> { CancelOrderByOrderIdUseCase(get()) }
    single<GetCancellationFeeUseCase> { GetCancellationFeeUseCase(get()) }
    single<GetCancelReasonsUseCase> {
        GetCancelReasonsUseCase(get())
    }
    single<GetGlobalSettingsUseCase> {
        GetGlobalSettingsUseCase(get())
    }
    single<GetContactCentersUseCase> { GetContactCentersUseCase(get()) }
    single<GetCovidProtocolListUseCase> {
        GetCovidProtocolListUseCase(get())
    }
    single<GetHomeServicesUseCase> { GetHomeServicesUseCase(get()) }
    single<GetHomeWidgetUseCase> { GetHomeWidgetUseCase(get()) }
    single<GetCallCentersMethodsUseCase> {
        GetCallCentersMethodsUseCase(get())
    }
    single<GetJoinedContactCentersMethodsUseCase> {
        // Both arguments are resolved by the types of the two constructor parameters. If those
        // parameters share a type, both receive one instance. If an argument type is itself one of
        // the use cases registered here, it is the same cached instance every other caller gets.
        GetJoinedContactCentersMethodsUseCase(get(), get())
    }
    single<GetCallCentersByAreaUseCase> {
        GetCallCentersByAreaUseCase(get(), get())
    }
    single<GetCountriesUseCase> {
        // Three dependencies are resolved when this use case is first requested. A failure in any
        // of them means this entry cannot be built either. Each later request tries again, because
        // no instance was cached.
        GetCountriesUseCase(get(), get(), get())
    }
    single<GetTimeSyncUseCase> { GetTimeSyncUseCase(get()) }
    // feedback
    single<GetFeedbackUseCase> {
        GetFeedbackUseCase(get(), get())
    }
    single<GetFeedbackCategoriesUseCase> {
        GetFeedbackCategoriesUseCase(get())
    }
    single<SubmitFeedbackRequestUseCase> {
        SubmitFeedbackRequestUseCase(get())
    }
    // order tipping
    single<AddTipsUseCase> { AddTipsUseCase(get()) }
    single<CheckTippingUseCase> { CheckTippingUseCase(get()) }

    single<GetFileResourceUseCase> {
        GetFileResourceUseCase(get())
    }
    single<GetFileResourcesUseCase> {
        GetFileResourcesUseCase(get())
    }
    single<GetFileResourceMarketingUseCase> {
        GetFileResourceMarketingUseCase(get())
    }

    single<GetAreaUseCase> { GetAreaUseCase(get()) }
    single<GetNearbyTaxiUseCase> { GetNearbyTaxiUseCase(get()) }
    single<GetRouteUseCase> { GetRouteUseCase(get()) }
    single<GetTaxiLocationUseCase> { GetTaxiLocationUseCase(get()) }
    single<GetDurationUseCase> { GetDurationUseCase(get()) }
    single<GetTripUseCase> { GetTripUseCase(get()) }

    single<CreateOrderUseCase> {
        // Because this is a `single`, every caller that places an order shares one instance. Any
        // mutable field inside the use case is therefore shared across screens and concurrent
        // calls.
        CreateOrderUseCase(get(), get())
    }
    single<DeleteHistoryOrdersUseCase> {
        DeleteHistoryOrdersUseCase(
            get()
        )
    }
    single<GetHomeRateOrderUseCase> { GetHomeRateOrderUseCase(get()) }
    single<DeleteHomeRatingOrderUseCase> {
        DeleteHomeRatingOrderUseCase(
            get()
        )
    }
    single<GetHomeLastOrderUseCase> { GetHomeLastOrderUseCase(get()) }
    single<ReordersUseCase> { ReordersUseCase(get()) }
    single<GetOngoingOrdersUseCase> { GetOngoingOrdersUseCase(get()) }
    single<GetOrderDetailUseCase> { GetOrderDetailUseCase(get()) }
    single<GetOrderByRequestIdUseCase> {
        GetOrderByRequestIdUseCase(
            get()
        )
    }
    single<GetBillingDetailUseCase> { GetBillingDetailUseCase(get()) }
    single<GetOrderStateUseCase> { GetOrderStateUseCase(get()) }
    single<GetPreOrderUseCase> { GetPreOrderUseCase(get()) }
    single<RetryEasyRideUseCase> { RetryEasyRideUseCase(get()) }
    single<UpdateFeedbackRatingUseCase> {
        UpdateFeedbackRatingUseCase(
            get()
        )
    }
    single<CheckOrderStateChangedUseCase> {
        CheckOrderStateChangedUseCase(
            get()
        )
    }
    single<RetryOrderUseCase> { RetryOrderUseCase(get()) }
    single<GetLastTripPurposeUseCase> { GetLastTripPurposeUseCase(get()) }
    single<GetConsumerTokenUseCase> {
        GetConsumerTokenUseCase(
            get()
        )
    }
    single<GetMinimumFareUseCase> { GetMinimumFareUseCase(get()) }
    single<RechargeOrderUseCase> { RechargeOrderUseCase(get()) }
    single<GetPreAuthStatusUseCase> { GetPreAuthStatusUseCase(get()) }
    single<ValidateTimezoneUseCase> { ValidateTimezoneUseCase(get()) }
    single<GetGoldenbirdEtaUseCase> {
        GetGoldenbirdEtaUseCase(
            get()
        )
    }
    single<SaveRatingDriverUseCase> { SaveRatingDriverUseCase(get()) }

    single<GetRescheduleOrderUseCase> {
        GetRescheduleOrderUseCase(get())
    }
    single<RescheduleConfirmInfoUseCase> {
        RescheduleConfirmInfoUseCase(get())
    }
    single<SubmitRescheduleUseCase> {
        SubmitRescheduleUseCase(get())
    }
    single<GetRetryOrderTextUseCase> {
        GetRetryOrderTextUseCase(get())
    }
    single<GetScheduleAreaUseCase> {
        GetScheduleAreaUseCase(get())
    }

    single<AddTripVoucherUseCase> { AddTripVoucherUseCase(get()) }
    single<GetPaymentMethodUseCase> { GetPaymentMethodUseCase(get()) }
    single<GetCorporateRulesUseCase> { GetCorporateRulesUseCase(get()) }
    single<GetPaymentMethodsUseCase> { GetPaymentMethodsUseCase(get()) }
    single<GetSupportedPaymentMethodsUseCase> {
        GetSupportedPaymentMethodsUseCase(get())
    }
    single<CheckPaymentsByFleetUseCase> {
        CheckPaymentsByFleetUseCase(get())
    }
    single<GetWebViewUrlUseCase> { GetWebViewUrlUseCase(get()) }
    single<LoginWalletUseCase> { LoginWalletUseCase(get()) }
    single<RegisterWalletUseCase> { RegisterWalletUseCase(get()) }
    single<RegisterWebViewCreditCardUseCase> {
        // The two arguments are matched to constructor parameters by type, not by name. Swapping
        // the parameter order in the constructor needs no change here as long as the types stay
        // distinct.
        RegisterWebViewCreditCardUseCase(
            get(),
            get()
        )
    }
    single<VerifyEcvUseCase> { VerifyEcvUseCase(get()) }
    single<DeleteCreditCardUseCase> { DeleteCreditCardUseCase(get()) }
    single<DeleteWalletUseCase> { DeleteWalletUseCase(get()) }
    single<GetWalletUseCase> { GetWalletUseCase(get()) }
    single<ChangeDefaultPaymentUseCase> {
        ChangeDefaultPaymentUseCase(get())
    }
    single<E2CUseCase> { E2CUseCase(get()) }
    single<GetPaymentMethodForSubscriptionUseCase> {
        GetPaymentMethodForSubscriptionUseCase(get())
    }

    single<GetInboxNativeDisplayUseCase> {
        GetInboxNativeDisplayUseCase(get())
    }
    single<GetInboxUseCase> { GetInboxUseCase(get()) }
    single<GetPromoLocationUseCase> { GetPromoLocationUseCase(get()) }
    single<MarkAsReadUseCase> { MarkAsReadUseCase(get()) }
    single<GetNewsUseCase> { GetNewsUseCase(get()) }
    single<GetTopBannerUseCase> {
        GetTopBannerUseCase(
            get(),
            get()
        )
    }
    single<ValidatePromoCodeUseCase> { ValidatePromoCodeUseCase(get()) }
    single<ValidatePromoDiscountUseCase> {
        ValidatePromoDiscountUseCase(get())
    }
    single<GetAdsOnUseCase> { GetAdsOnUseCase(get()) }
    single<GetJoinedPromoListV2PageUseCase> {
        GetJoinedPromoListV2PageUseCase(get())
    }
    single<GetPromoDetailUseCase> { GetPromoDetailUseCase(get()) }
    single<GetAutoApplyUseCase> { GetAutoApplyUseCase(get()) }
    single<GetRideAutoApplyUseCase> {
        // This entry and the other multi-argument entries below can depend on each other only in
        // one direction. If two `single` definitions needed each other through their constructors,
        // resolving either one would recurse and never finish.
        GetRideAutoApplyUseCase(get(), get())
    }
    single<GetGamificationUseCase> { GetGamificationUseCase(get()) }
    single<GetPassportEndYearUseCase> {
        GetPassportEndYearUseCase(
            get()
        )
    }
    single<GetCustomMarketingWebviewUseCase> {
        GetCustomMarketingWebviewUseCase(get())
    }
    single<GetPromoExplorationUseCase> {
        GetPromoExplorationUseCase(get())
    }
    single<GetJoinedPromoExplorationPageUseCase> {
        GetJoinedPromoExplorationPageUseCase(get())
    }
    single<GetPromoExplorationNativeDisplayUseCase> {
        GetPromoExplorationNativeDisplayUseCase(get())
    }
    single<GetPromoListV2UseCase> { GetPromoListV2UseCase(get()) }
    single<GetFilterPartnersUseCase> { GetFilterPartnersUseCase(get()) }

    // Unlike the use cases, this entry is a view model registered with `single`. Every injection
    // site gets the same instance for the life of the container, not one per screen. Any state it
    // holds carries over between screens and later visits. Calls that create it through a
    // per-screen view model factory are not served by this entry.
    single<SubscriptionOrderBuyViewModel> { SubscriptionOrderBuyViewModel(get()) }
    single<GetBannerCrossSellTitleUseCase> {
        GetBannerCrossSellTitleUseCase(
            get()
        )
    }
    single<GetBannerCrossSellUseCase> {
        GetBannerCrossSellUseCase(
            get()
        )
    }
    single<GetBannerCrossSellFleetListUseCase> {
        // Two arguments are resolved when this is first requested. This entry is cached separately
        // from the other cross-sell banner use cases, so they do not share an instance unless one
        // is a constructor argument of another.
        GetBannerCrossSellFleetListUseCase(get(), get())
    }
    single<GetLocationUseCase> { GetLocationUseCase(get()) }
    single<GetEtaUseCase> { GetEtaUseCase(get()) }
    single<GetServiceTypeUseCase> {
        GetServiceTypeUseCase(
            get()
        )
    }
    single<GetJoinedServiceTypeUseCase> {
        GetJoinedServiceTypeUseCase(get())
    }
    single<GetRentHourUseCase> { GetRentHourUseCase(get()) }
    single<GetGoldenBirdDetailUseCase> {
        GetGoldenBirdDetailUseCase(
            get()
        )
    }
    single<GetHandlingFeeUseCase> { GetHandlingFeeUseCase(get()) }

    single<CheckForgotPasswordUseCase> {
        CheckForgotPasswordUseCase(
            get()
        )
    }
    single<CheckPhoneNumberUseCase> { CheckPhoneNumberUseCase(get()) }
    single<CheckPhoneNumberInternationalUseCase> {
        CheckPhoneNumberInternationalUseCase(get())
    }
    single<ForgotPasswordUseCase> { ForgotPasswordUseCase(get()) }
    single<GetCarouselsUseCase> { GetCarouselsUseCase(get()) }
    single<GetOtpStateUseCase> { GetOtpStateUseCase(get()) }
    single<GetProfileUseCase> { GetProfileUseCase(get()) }
    single<ChangeLanguageUseCase> { ChangeLanguageUseCase(get()) }
    // Sign-out is also a `single`. Any state held inside the use case survives sign-out and the
    // next sign-in, because the instance lives as long as the container.
    single<SignOutUseCase> { SignOutUseCase(get()) }
    single<RegisterUseCase> { RegisterUseCase(get()) }
    single<ResendOtpUseCase> { ResendOtpUseCase(get()) }
    single<ResetPasswordUseCase> { ResetPasswordUseCase(get()) }
    single<CreateNewPasswordUseCase> {
        CreateNewPasswordUseCase(
            get(),
            get()
        )
    }
    single<SignInUseCase> {
        // Each of the seven `get()` calls takes its type from the constructor parameter in the
        // same position, so the calls themselves are interchangeable. Parameters that share a type
        // all receive the same cached instance. If a parameter is added or removed, the number of
        // `get()` calls must change with it or the call will not compile.
        SignInUseCase(get(), get(), get(), get(), get(), get(), get())
    }
    single<VerifyOtpUseCase> { VerifyOtpUseCase(get()) }
    single<VerifyEmailUseCase> { VerifyEmailUseCase(get()) }
    single<UpdateProfileUseCase> { UpdateProfileUseCase(get()) }
    single<GetDomicileListUseCase> { GetDomicileListUseCase(get()) }
    single<GetOccupationListUseCase> { GetOccupationListUseCase(get()) }
    single<GetHobbyListUseCase> { GetHobbyListUseCase(get()) }
    single<SubscribePushNotificationUseCase> {
        SubscribePushNotificationUseCase(get())
    }
    single<SignInWithProviderUseCase> { SignInWithProviderUseCase(get()) }
    single<RegisterWithProviderUseCase> {
        RegisterWithProviderUseCase(get())
    }
    single<ResendProfileUpdateUseCase> {
        ResendProfileUpdateUseCase(get())
    }
    single<VerifyProfileUpdateUseCase> {
        VerifyProfileUpdateUseCase(get())
    }
    single<ToggleNavigationUserStateUseCase> {
        ToggleNavigationUserStateUseCase(get())
    }
    single<GetEnableDeleteAccountUseCase> {
        GetEnableDeleteAccountUseCase(get())
    }
    single<GetReasonDeleteAccountUseCase> {
        GetReasonDeleteAccountUseCase(get())
    }
    single<SubmitDeleteAccountUseCase> {
        SubmitDeleteAccountUseCase(get())
    }
    single<GetShareTripUseCase> { GetShareTripUseCase(get()) }
    single<GetShareReceiptUseCase> { GetShareReceiptUseCase(get()) }
    single<DownloadReceiptPdfUseCase> {
        DownloadReceiptPdfUseCase(get())
    }
    single<ChangePasswordUseCase> { ChangePasswordUseCase(get()) }
    single<GetTokenUseCase> { GetTokenUseCase(get()) }
    single<GetPointAndTierUseCase> { GetPointAndTierUseCase(get()) }
    single<GetPointByOrderUseCase> { GetPointByOrderUseCase(get()) }
    single<ShareRewardUseCase> {
        ShareRewardUseCase(get(), get())
    }

    single<ValidateCustomTipUseCase> {
        ValidateCustomTipUseCase(get())
    }

    single<GetListSBSOrderUseCase> { GetListSBSOrderUseCase(get()) }
    single<GetSBSOrderDetailUseCase> {
        GetSBSOrderDetailUseCase(
            get()
        )
    }
    single<GetActiveStudentUseCase> { GetActiveStudentUseCase(get()) }
    single<GetListCalendarUseCase> { GetListCalendarUseCase(get()) }
    single<GetSchoolBusTokenUseCase> {
        GetSchoolBusTokenUseCase(
            get()
        )
    }
    single<GetSBSOrderStateUseCase> { GetSBSOrderStateUseCase(get()) }
    single<AddAttendanceUseCase> { AddAttendanceUseCase(get()) }

    single<GetJoinedSubscriptionPageUseCase> {
        GetJoinedSubscriptionPageUseCase(get())
    }
    single<GetAvailableSubscriptionUseCase> {
        GetAvailableSubscriptionUseCase(get())
    }
    single<GetMySubscriptionsUseCase> {
        GetMySubscriptionsUseCase(get())
    }
    single<GetMySubscriptionDetailUseCase> {
        GetMySubscriptionDetailUseCase(get())
    }
    single<GetSubscriptionHistoriesUseCase> {
        GetSubscriptionHistoriesUseCase(get())
    }
    single<GetSubscriptionHistoryDetailUseCase> {
        GetSubscriptionHistoryDetailUseCase(get())
    }
    single<GetSubscriptionNativeDisplayUseCase> {
        GetSubscriptionNativeDisplayUseCase(get())
    }
    single<CheckoutSubscriptionUseCase> {
        CheckoutSubscriptionUseCase(get())
    }
    single<GetSubscriptionDiscountUseCase> {
        GetSubscriptionDiscountUseCase(get())
    }
    single<GetVehicleInfoUseCase> {
        GetVehicleInfoUseCase(get())
    }
    single<GetSubscriptionFromCodeUseCase> {
        GetSubscriptionFromCodeUseCase(get())
    }
    single<GetSubscriptionPrevalidationUseCase> {
        GetSubscriptionPrevalidationUseCase(get())
    }

    single<GetJoinedMyReferralUseCase> {
        GetJoinedMyReferralUseCase(get())
    }
    single<GetMyReferralUseCase> { GetMyReferralUseCase(get()) }
    single<OnOffFeatureReferralUseCase> {
        OnOffFeatureReferralUseCase(get())
    }
    single<UseReferralUseCase> { UseReferralUseCase(get()) }
    single<ScanStreetHailingUseCase> {
        ScanStreetHailingUseCase(
            get()
        )
    }
    single<StreetHailingEligibleScannedUseCase> {
        StreetHailingEligibleScannedUseCase(get())
    }
    single<StreetHailingFeatureEnableUseCase> {
        StreetHailingFeatureEnableUseCase(get())
    }
    single<GetJoinedFeatureEligibleUseCase> {
        GetJoinedFeatureEligibleUseCase(get())
    }
    single<SaveCurrentLocationUseCase> {
        SaveCurrentLocationUseCase(get())
    }
    single<SustainabilityFundUseCase> {
        SustainabilityFundUseCase(get())
    }

    single<SendSnapNotificationUseCase> {
        SendSnapNotificationUseCase(get())
    }

    // This entry, like the rest, is created only on first request. Leaving it unused adds nothing
    // to startup work.
    single<GetShuttlePaymentMethodUseCase> {
        GetShuttlePaymentMethodUseCase(get())
    }

    single<GetInfoOutletUseCase> { GetInfoOutletUseCase(get()) }

}
