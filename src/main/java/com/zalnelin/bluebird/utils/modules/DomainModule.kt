/*
 * Registers the app's domain-layer use cases, plus one view model, in a Koin module so that
 * screens and other use cases can get them by type. Each `single` entry is built on first lookup
 * and then reused for the life of the Koin container. Its constructor arguments come from `get()`
 * calls that resolve other definitions by type. Repositories are not declared here, so they must
 * be registered elsewhere in the same container. Some entries build inline and others call the
 * helper functions below, which take the definition's Scope and ParametersHolder and call
 * `scope.get()` themselves. Several use cases depend on other use cases registered here, so one
 * lookup can build a chain of instances.
 */
package com.zalnelin.bluebird.utils.modules

import com.zalnelin.bluebird.domain.campaignlocation.SaveCurrentLocationUseCase
import com.zalnelin.bluebird.domain.cancelorder.CancelOrderByOrderIdUseCase
import com.zalnelin.bluebird.domain.cancelorder.CancelOrderUseCase
import com.zalnelin.bluebird.domain.cancelorder.GetCancelReasonsUseCase
import com.zalnelin.bluebird.domain.cancelorder.GetCancellationFeeUseCase
import com.zalnelin.bluebird.domain.changepassword.ChangePasswordRepository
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
import com.zalnelin.bluebird.domain.deleteaccount.DeleteAccountRepository
import com.zalnelin.bluebird.domain.deleteaccount.GetEnableDeleteAccountUseCase
import com.zalnelin.bluebird.domain.deleteaccount.GetReasonDeleteAccountUseCase
import com.zalnelin.bluebird.domain.deleteaccount.SubmitDeleteAccountUseCase
import com.zalnelin.bluebird.domain.feedback.FeedbackRepository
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
import com.zalnelin.bluebird.domain.loyalty.LoyaltyRepository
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
import com.zalnelin.bluebird.domain.order.OrderRepository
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
import com.zalnelin.bluebird.domain.receiptpdf.ReceiptPdfRepository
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
import com.zalnelin.bluebird.domain.schoolbus.SchoolBusRepository
import com.zalnelin.bluebird.domain.servicetype.GetEtaUseCase
import com.zalnelin.bluebird.domain.servicetype.GetGoldenBirdDetailUseCase
import com.zalnelin.bluebird.domain.servicetype.GetHandlingFeeUseCase
import com.zalnelin.bluebird.domain.servicetype.GetJoinedServiceTypeUseCase
import com.zalnelin.bluebird.domain.servicetype.GetRentHourUseCase
import com.zalnelin.bluebird.domain.servicetype.GetServiceTypeUseCase
import com.zalnelin.bluebird.domain.sharereceipt.GetShareReceiptUseCase
import com.zalnelin.bluebird.domain.sharereceipt.ShareReceiptRepository
import com.zalnelin.bluebird.domain.sharetrip.GetShareTripUseCase
import com.zalnelin.bluebird.domain.sharetrip.ShareTripRepository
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
import com.zalnelin.bluebird.domain.subscription.SubscriptionRepository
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
import com.zalnelin.bluebird.domain.user.UserRepository
import com.zalnelin.bluebird.domain.user.VerifyEmailUseCase
import com.zalnelin.bluebird.domain.user.VerifyOtpUseCase
import com.zalnelin.bluebird.domain.user.VerifyProfileUpdateUseCase
import com.zalnelin.bluebird.domain.vehicleinfo.GetVehicleInfoUseCase
import com.zalnelin.bluebird.domain.vehicleinfo.VehicleInfoRepository
import com.zalnelin.bluebird.ui.pages.subscriptionorderbuy.SubscriptionOrderBuyViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module


/**
 * The module value only holds definitions; nothing is built until it is loaded into a Koin
 * container and a type is looked up. Each entry is keyed by the type in angle brackets, so callers
 * must ask for exactly that type. A supertype or interface of an entry is not found through it,
 * because no extra binding is declared.
 */
val domainModule = module {

    // Inside a definition lambda, `this` is the resolving Scope and `it` is the ParametersHolder
    // passed with the lookup. Both go to the helper so it can call `scope.get()` the way inline
    // entries call `get()`. The helper does not read the parameters. Because the built instance is
    // cached, parameters given on later lookups would not reach a new construction anyway.
    single<CancelOrderUseCase> { createCancelOrderUseCase(this, it) }
    single<CancelOrderByOrderIdUseCase> { createCancelOrderByOrderIdUseCase(this, it) }
    // `get()` takes the type it requests from the constructor parameter it fills. Changing that
    // parameter's type changes which definition is looked up, and a type with no definition in the
    // container shows up only when this entry is first built, not when the module loads.
    single<GetCancellationFeeUseCase> { GetCancellationFeeUseCase(get()) }
    single<GetCancelReasonsUseCase> {
        GetCancelReasonsUseCase(get())
    }
    // Like most entries here, this is a lazy single. Code that only loads the module does not
    // construct the global settings use case; the first class that asks for it does.
    single<GetGlobalSettingsUseCase> {
        GetGlobalSettingsUseCase(get())
    }
    single<GetContactCentersUseCase> { GetContactCentersUseCase(get()) }
    single<GetCovidProtocolListUseCase> {
        GetCovidProtocolListUseCase(get())
    }
    // The two `get()` calls resolve one definition per constructor parameter, each by that
    // parameter's type. If both parameters had the same type they would receive the same cached
    // instance, not two separate ones.
    single<GetHomeServicesUseCase> {
        GetHomeServicesUseCase(get(), get())
    }
    // One lookup for the single dependency. Whatever it resolves to is shared with any other use
    // case here that asks for the same type.
    single<GetHomeWidgetUseCase> { GetHomeWidgetUseCase(get()) }
    single<GetCallCentersMethodsUseCase> {
        GetCallCentersMethodsUseCase(get())
    }
    // The helper resolves two dependencies through the scope. The result is the same as writing
    // `GetJoinedContactCentersMethodsUseCase(get(), get())` inline, as the call-center entries
    // next to it do.
    single<GetJoinedContactCentersMethodsUseCase> { createGetJoinedContactCentersMethodsUseCase(this, it) }
    single<GetCallCentersByAreaUseCase> {
        GetCallCentersByAreaUseCase(get(), get())
    }
    single<GetCountriesUseCase> {
        // The repository is resolved when this use case is first requested. A failure there means
        // this entry cannot be built either. Each later request tries again, because no instance
        // was cached.
        GetCountriesUseCase(get())
    }
    // Built through a helper that resolves one dependency from the scope. The cached instance is
    // handed to every later caller, so the use case is constructed once per container.
    single<GetTimeSyncUseCase> { createGetTimeSyncUseCase(this, it) }
    // feedback
    single<GetFeedbackUseCase> { provideGetFeedbackUseCase(this, it) }
    // The feedback entries use the public provide functions at the bottom of the file. Those
    // functions name the repository type explicitly in `scope.get<FeedbackRepository>()` rather
    // than inferring it from the constructor.
    single<GetFeedbackCategoriesUseCase> { provideGetFeedbackCategoriesUseCase(this, it) }
    // Uses the same `FeedbackRepository` lookup as the two feedback entries above. If that
    // repository is registered as a single, all three use cases hold the same repository object.
    single<SubmitFeedbackRequestUseCase> { provideSubmitFeedbackRequestUseCase(this, it) }
    // order tipping
    single<AddTipsUseCase> { AddTipsUseCase(get()) }
    // The two tipping use cases each resolve their dependency separately. If that dependency is a
    // single, they share one instance, so any state it keeps is seen by both.
    single<CheckTippingUseCase> { CheckTippingUseCase(get()) }

    // The three file-resource entries each take one dependency and are independent of each other.
    // Building one does not build the others.
    single<GetFileResourceUseCase> {
        GetFileResourceUseCase(get())
    }
    single<GetFileResourcesUseCase> {
        GetFileResourcesUseCase(get())
    }
    single<GetFileResourceMarketingUseCase> {
        GetFileResourceMarketingUseCase(get())
    }

    // Two lookups, filled in constructor order and each typed by its parameter. The location use
    // cases below follow the same two-argument pattern, so a missing definition for a shared
    // parameter type would stop all of them from building.
    single<GetAreaUseCase> {
        GetAreaUseCase(
            get(),
            get()
        )
    }
    single<GetNearbyTaxiUseCase> {
        GetNearbyTaxiUseCase(
            get(),
            get()
        )
    }
    single<GetRouteUseCase> {
        GetRouteUseCase(
            get(),
            get()
        )
    }
    single<GetTaxiLocationUseCase> {
        GetTaxiLocationUseCase(
            get(),
            get()
        )
    }
    single<GetDurationUseCase> {
        GetDurationUseCase(
            get(),
            get()
        )
    }
    // Also reached through `RetryEasyRideUseCase` below, which receives this same instance as its
    // `getTripUseCase` argument, provided that parameter's type is this use case.
    single<GetTripUseCase> { GetTripUseCase(get()) }

    // Two dependencies resolved by type on first lookup. Order creation is built only when a
    // caller first asks for it, not at module load.
    single<CreateOrderUseCase> {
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
    // Five lookups, each typed by its constructor parameter. The first lookup of this entry also
    // builds any of those five definitions not yet cached, so it may construct several objects and
    // fail if any one of them cannot be resolved.
    single<ReordersUseCase> {
        ReordersUseCase(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    single<GetOngoingOrdersUseCase> { GetOngoingOrdersUseCase(get()) }
    // Named arguments tie each lookup to a constructor parameter by name, so reordering the
    // class's parameters does not change the wiring. Definitions in this module that are
    // registered further down still resolve here. Lookups happen only when this entry is first
    // built, after the whole module has been loaded.
    single<GetOrderDetailUseCase> { GetOrderDetailUseCase(orderRepository = get(), getConsumerTokenUseCase = get(), getPointByOrderUseCase = get(), getRetryOrderTextUseCase = get()) }
    // Uses named arguments like the entry above. Its `getOrderDetailUseCase` argument is resolved
    // from the container, so it receives whatever instance is cached for that parameter's type
    // rather than a new object.
    single<GetOrderByRequestIdUseCase> { GetOrderByRequestIdUseCase(orderRepository = get(), getOrderDetailUseCase = get()) }
    single<GetBillingDetailUseCase> { GetBillingDetailUseCase(get()) }
    single<GetOrderStateUseCase> { GetOrderStateUseCase(get()) }
    // Takes no constructor arguments. Building it resolves nothing from the container and cannot
    // fail for lack of a definition.
    single<GetPreOrderUseCase> {
        GetPreOrderUseCase()
    }
    // Named arguments pair the repository and the trip use case with their parameters. Both come
    // from the container, so this entry holds the same instances other consumers receive.
    single<RetryEasyRideUseCase> { RetryEasyRideUseCase(orderRepository = get(), getTripUseCase = get()) }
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
    // Resolves its two dependencies by parameter name. It shares the detail use case instance with
    // any other entry whose parameter has the same type.
    single<RetryOrderUseCase> { RetryOrderUseCase(orderRepository = get(), getOrderDetailUseCase = get()) }
    single<GetLastTripPurposeUseCase> { GetLastTripPurposeUseCase(get()) }
    // Written with the same single lookup as the one-line entries; the multi-line layout does not
    // change what is built.
    single<GetConsumerTokenUseCase> {
        GetConsumerTokenUseCase(
            get()
        )
    }
    single<GetMinimumFareUseCase> { GetMinimumFareUseCase(get()) }
    single<RechargeOrderUseCase> { RechargeOrderUseCase(get()) }
    single<GetPreAuthStatusUseCase> { GetPreAuthStatusUseCase(get()) }
    single<ValidateTimezoneUseCase> { ValidateTimezoneUseCase(get()) }
    // One dependency, looked up by the type of the use case's only constructor parameter.
    single<GetGoldenbirdEtaUseCase> {
        GetGoldenbirdEtaUseCase(
            get()
        )
    }
    single<SaveRatingDriverUseCase> { SaveRatingDriverUseCase(get()) }

    // The three reschedule entries each take one dependency of their own. They are built
    // independently, on whichever lookup comes first.
    single<GetRescheduleOrderUseCase> {
        GetRescheduleOrderUseCase(get())
    }
    single<RescheduleConfirmInfoUseCase> {
        RescheduleConfirmInfoUseCase(get())
    }
    single<SubmitRescheduleUseCase> {
        SubmitRescheduleUseCase(get())
    }
    // Declared after entries whose parameters are named for it. Because resolution is lazy, where
    // it sits in the module has no effect on whether those entries can find it.
    single<GetRetryOrderTextUseCase> {
        GetRetryOrderTextUseCase(get())
    }
    single<GetScheduleAreaUseCase> {
        GetScheduleAreaUseCase(get())
    }

    // Each payment entry is its own single, created only when something first asks for it. Loading
    // the module does not contact payment dependencies.
    single<AddTripVoucherUseCase> { AddTripVoucherUseCase(get()) }
    single<GetPaymentMethodUseCase> { GetPaymentMethodUseCase(get()) }
    single<GetCorporateRulesUseCase> { GetCorporateRulesUseCase(get()) }
    single<GetPaymentMethodsUseCase> { GetPaymentMethodsUseCase(get()) }
    single<GetSupportedPaymentMethodsUseCase> {
        GetSupportedPaymentMethodsUseCase(get())
    }
    // Named arguments pass in two other payment use cases. If their parameter types match the
    // entries above, this one reuses those cached instances instead of building new ones.
    single<CheckPaymentsByFleetUseCase> { CheckPaymentsByFleetUseCase(getPaymentMethodsUseCase = get(), getCorporateRulesUseCase = get()) }
    single<GetWebViewUrlUseCase> { GetWebViewUrlUseCase(get()) }
    single<LoginWalletUseCase> { LoginWalletUseCase(get()) }
    single<RegisterWalletUseCase> { RegisterWalletUseCase(get()) }
    // The argument is named `paymentRepository`. A rename of that constructor parameter would stop
    // this line from compiling, which makes the mismatch visible.
    single<RegisterWebViewCreditCardUseCase> { RegisterWebViewCreditCardUseCase(paymentRepository = get()) }
    single<VerifyEcvUseCase> { VerifyEcvUseCase(get()) }
    single<DeleteCreditCardUseCase> { DeleteCreditCardUseCase(get()) }
    single<DeleteWalletUseCase> { DeleteWalletUseCase(get()) }
    single<GetWalletUseCase> { GetWalletUseCase(get()) }
    single<ChangeDefaultPaymentUseCase> {
        ChangeDefaultPaymentUseCase(get())
    }
    // Built with no arguments, so it needs nothing else from the container.
    single<E2CUseCase> {
        E2CUseCase()
    }
    // Resolves one dependency. As with the other payment entries, the built instance is cached for
    // the whole container.
    single<GetPaymentMethodForSubscriptionUseCase> {
        GetPaymentMethodForSubscriptionUseCase(get())
    }

    // The promo entries below each take one dependency, except the joined promo list page, which
    // takes two.
    single<GetInboxNativeDisplayUseCase> {
        GetInboxNativeDisplayUseCase(get())
    }
    single<GetInboxUseCase> { GetInboxUseCase(get()) }
    single<GetPromoLocationUseCase> { GetPromoLocationUseCase(get()) }
    single<MarkAsReadUseCase> { MarkAsReadUseCase(get()) }
    single<GetNewsUseCase> { GetNewsUseCase(get()) }
    single<GetTopBannerUseCase> {
        GetTopBannerUseCase(get())
    }
    single<ValidatePromoCodeUseCase> { ValidatePromoCodeUseCase(get()) }
    single<ValidatePromoDiscountUseCase> {
        ValidatePromoDiscountUseCase(get())
    }
    single<GetAdsOnUseCase> { GetAdsOnUseCase(get()) }
    // Two lookups by parameter type. Looking this entry up first builds any of those dependencies
    // not yet cached.
    single<GetJoinedPromoListV2PageUseCase> {
        GetJoinedPromoListV2PageUseCase(get(), get())
    }
    single<GetPromoDetailUseCase> { GetPromoDetailUseCase(get()) }
    single<GetAutoApplyUseCase> { GetAutoApplyUseCase(get()) }
    single<GetRideAutoApplyUseCase> {
        GetRideAutoApplyUseCase(get())
    }
    single<GetGamificationUseCase> { GetGamificationUseCase(get()) }
    single<GetPassportEndYearUseCase> {
        GetPassportEndYearUseCase(
            get()
        )
    }
    // One lookup, resolved on first request like the other promo entries.
    single<GetCustomMarketingWebviewUseCase> {
        GetCustomMarketingWebviewUseCase(get())
    }
    single<GetPromoExplorationUseCase> {
        GetPromoExplorationUseCase(get())
    }
    single<GetJoinedPromoExplorationPageUseCase> {
        // Although named like the joined promo list entry above, this one takes only one
        // dependency.
        GetJoinedPromoExplorationPageUseCase(get())
    }
    single<GetPromoExplorationNativeDisplayUseCase> {
        GetPromoExplorationNativeDisplayUseCase(get())
    }
    single<GetPromoListV2UseCase> { GetPromoListV2UseCase(get()) }
    single<GetFilterPartnersUseCase> { GetFilterPartnersUseCase(get()) }

    // Unlike the use cases, this entry is a view model registered with `viewModel`. Each screen
    // gets its own instance, tied to that screen's lifecycle. State it holds does not carry over
    // between screens and later visits. Calls that create it through a per-screen view model
    // factory are served by this entry.
    viewModel<SubscriptionOrderBuyViewModel> {
        // These two lookups run again each time a new view model instance is built. Whether the
        // instances they return are shared depends on how their types are registered.
        SubscriptionOrderBuyViewModel(get(), get())
    }
    // The three cross-sell banner entries each resolve one dependency and are built independently.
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
        GetBannerCrossSellFleetListUseCase(get())
    }
    single<GetLocationUseCase> { GetLocationUseCase(get()) }
    // Built inline with two lookups by parameter type, the same result the scope-based helpers
    // produce.
    single<GetEtaUseCase> { GetEtaUseCase(get(), get()) }
    // The helper resolves two dependencies through the scope. The ParametersHolder passed in is
    // not read.
    single<GetServiceTypeUseCase> { createGetServiceTypeUseCase(this, it) }
    // The helper resolves three dependencies. Building this entry first may construct any of them
    // that are not yet cached, including other use cases from this module if their types are among
    // them.
    single<GetJoinedServiceTypeUseCase> { createGetJoinedServiceTypeUseCase(this, it) }
    single<GetRentHourUseCase> { GetRentHourUseCase(get()) }
    // One dependency, resolved through the helper's scope.
    single<GetGoldenBirdDetailUseCase> { createGetGoldenBirdDetailUseCase(this, it) }
    single<GetHandlingFeeUseCase> { GetHandlingFeeUseCase(get(), get()) }

    // The user-account entries mix inline construction and helpers. Either form builds one cached
    // instance per container on first lookup.
    single<CheckForgotPasswordUseCase> { createCheckForgotPasswordUseCase(this, it) }
    single<CheckPhoneNumberUseCase> { createCheckPhoneNumberUseCase(this, it) }
    // Built inline with two lookups, the same two-argument construction used by the phone number
    // check above.
    single<CheckPhoneNumberInternationalUseCase> {
        CheckPhoneNumberInternationalUseCase(get(), get())
    }
    single<ForgotPasswordUseCase> { createForgotPasswordUseCase(this, it) }
    // Resolved through the helper from one dependency.
    single<GetCarouselsUseCase> { createGetCarouselsUseCase(this, it) }
    single<GetOtpStateUseCase> { GetOtpStateUseCase(get()) }
    single<GetProfileUseCase> { createGetProfileUseCase(this, it) }
    single<ChangeLanguageUseCase> { ChangeLanguageUseCase(get()) }
    // Sign-out is built by its helper from one lookup. The instance is shared by every caller, so
    // if the use case keeps any state, all screens see it.
    single<SignOutUseCase> { createSignOutUseCase(this, it) }
    // The helper resolves two dependencies for registration.
    single<RegisterUseCase> { createRegisterUseCase(this, it) }
    single<ResendOtpUseCase> { ResendOtpUseCase(get()) }
    single<ResetPasswordUseCase> { createResetPasswordUseCase(this, it) }
    single<CreateNewPasswordUseCase> {
        CreateNewPasswordUseCase(
            get()
        )
    }
    // Sign-in is built once and handed to every caller that asks for this type.
    single<SignInUseCase> { createSignInUseCase(this, it) }
    single<VerifyOtpUseCase> { createVerifyOtpUseCase(this, it) }
    single<VerifyEmailUseCase> { VerifyEmailUseCase(get()) }
    // Built through a helper with one dependency from the scope.
    single<UpdateProfileUseCase> { createUpdateProfileUseCase(this, it) }
    single<GetDomicileListUseCase> { GetDomicileListUseCase(get()) }
    single<GetOccupationListUseCase> { createGetOccupationListUseCase(this, it) }
    single<GetHobbyListUseCase> { GetHobbyListUseCase(get()) }
    // One lookup through the helper. The push-subscription use case is not created until first
    // requested.
    single<SubscribePushNotificationUseCase> { createSubscribePushNotificationUseCase(this, it) }
    single<SignInWithProviderUseCase> { SignInWithProviderUseCase(get()) }
    // The helper resolves one dependency from the scope.
    single<RegisterWithProviderUseCase> { createRegisterWithProviderUseCase(this, it) }
    single<ResendProfileUpdateUseCase> {
        ResendProfileUpdateUseCase(get())
    }
    // Passes the Scope and ParametersHolder to a public provide function. Only the scope is used,
    // to look up the repository.
    single<VerifyProfileUpdateUseCase> { provideVerifyProfileUpdateUseCase(this, it) }
    single<ToggleNavigationUserStateUseCase> { provideToggleNavigationUserStateUseCase(this, it) }
    // The three delete-account entries all resolve `DeleteAccountRepository`. If that repository
    // is a single, they share one object.
    single<GetEnableDeleteAccountUseCase> { provideGetEnableDeleteAccountUseCase(this, it) }
    single<GetReasonDeleteAccountUseCase> { provideGetReasonDeleteAccountUseCase(this, it) }
    single<SubmitDeleteAccountUseCase> { provideSubmitDeleteAccountUseCase(this, it) }
    // The share-trip, share-receipt and receipt PDF entries each depend on a repository of their
    // own type.
    single<GetShareTripUseCase> { provideGetShareTripUseCase(this, it) }
    single<GetShareReceiptUseCase> { provideGetShareReceiptUseCase(this, it) }
    single<DownloadReceiptPdfUseCase> { provideDownloadReceiptPdfUseCase(this, it) }
    single<ChangePasswordUseCase> { provideChangePasswordUseCase(this, it) }
    // The four loyalty entries all resolve `LoyaltyRepository` through their provide functions.
    single<GetTokenUseCase> { provideGetTokenUseCase(this, it) }
    single<GetPointAndTierUseCase> { provideGetPointAndTierUseCase(this, it) }
    single<GetPointByOrderUseCase> { provideGetPointByOrderUseCase(this, it) }
    single<ShareRewardUseCase> { provideShareRewardUseCase(this, it) }

    // The custom tip check gets `OrderRepository`, the same type the order entries above may
    // resolve through inferred lookups.
    single<ValidateCustomTipUseCase> { provideValidateCustomTipUseCase(this, it) }

    // All seven school bus entries resolve `SchoolBusRepository` through their provide functions.
    // A missing registration for that type stops each of them from building.
    single<GetListSBSOrderUseCase> { provideGetListSBSOrderUseCase(this, it) }
    single<GetSBSOrderDetailUseCase> { provideGetSBSOrderDetailUseCase(this, it) }
    single<GetActiveStudentUseCase> { provideGetActiveStudentUseCase(this, it) }
    single<GetListCalendarUseCase> { provideGetListCalendarUseCase(this, it) }
    single<GetSchoolBusTokenUseCase> { provideGetSchoolBusTokenUseCase(this, it) }
    single<GetSBSOrderStateUseCase> { provideGetSBSOrderStateUseCase(this, it) }
    single<AddAttendanceUseCase> { provideAddAttendanceUseCase(this, it) }

    // The joined subscription page asks for the available and my-subscriptions use cases
    // registered on the next two lines. If it is looked up first, Koin builds both of those as
    // part of it. Later direct lookups of either then return the instances already built.
    single<GetJoinedSubscriptionPageUseCase> { provideGetJoinedSubscriptionPageUseCase(this, it) }
    single<GetAvailableSubscriptionUseCase> { provideGetAvailableSubscriptionUseCase(this, it) }
    single<GetMySubscriptionsUseCase> { provideGetMySubscriptionsUseCase(this, it) }
    single<GetMySubscriptionDetailUseCase> { provideGetMySubscriptionDetailUseCase(this, it) }
    single<GetSubscriptionHistoriesUseCase> { provideGetSubscriptionHistoriesUseCase(this, it) }
    single<GetSubscriptionHistoryDetailUseCase> { provideGetSubscriptionHistoryDetailUseCase(this, it) }
    single<GetSubscriptionNativeDisplayUseCase> { provideGetSubscriptionNativeDisplayUseCase(this, it) }
    single<CheckoutSubscriptionUseCase> { provideCheckoutSubscriptionUseCase(this, it) }
    single<GetSubscriptionDiscountUseCase> { provideGetSubscriptionDiscountUseCase(this, it) }
    // Registered among the subscription entries but resolves `VehicleInfoRepository`, not the
    // subscription repository.
    single<GetVehicleInfoUseCase> { provideGetVehicleInfoUseCase(this, it) }
    single<GetSubscriptionFromCodeUseCase> { provideGetSubscriptionFromCodeUseCase(this, it) }
    // Built inline with one lookup, unlike the provide-function entries around it.
    single<GetSubscriptionPrevalidationUseCase> {
        GetSubscriptionPrevalidationUseCase(get())
    }

    // Two lookups by parameter type for the joined referral use case. Its first lookup builds any
    // of them not yet cached.
    single<GetJoinedMyReferralUseCase> {
        GetJoinedMyReferralUseCase(
            get(),
            get()
        )
    }
    single<GetMyReferralUseCase> { GetMyReferralUseCase(get()) }
    single<OnOffFeatureReferralUseCase> {
        OnOffFeatureReferralUseCase(get())
    }
    single<UseReferralUseCase> { UseReferralUseCase(get()) }
    // The street hailing entries each resolve one dependency, except the joined feature check,
    // which takes two.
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
    // Two lookups by parameter type. If either is another use case from this module, its cached
    // instance is reused.
    single<GetJoinedFeatureEligibleUseCase> {
        GetJoinedFeatureEligibleUseCase(
            get(),
            get()
        )
    }
    // One dependency. Built only when a caller first asks to save the location.
    single<SaveCurrentLocationUseCase> {
        SaveCurrentLocationUseCase(get())
    }
    single<SustainabilityFundUseCase> {
        SustainabilityFundUseCase(get())
    }

    // One dependency for the notification use case. It is shared by every caller once built.
    single<SendSnapNotificationUseCase> {
        SendSnapNotificationUseCase(get())
    }

    single<GetShuttlePaymentMethodUseCase> {
        GetShuttlePaymentMethodUseCase(get())
    }

    // The last entry follows the single-dependency pattern. Like the rest, it is built lazily and
    // cached for the container.
    single<GetInfoOutletUseCase> { GetInfoOutletUseCase(get()) }

}

// Koin single definitions that build the domain use cases from their dependencies.
private fun createCancelOrderUseCase(scope: Scope, it: ParametersHolder): CancelOrderUseCase = CancelOrderUseCase(scope.get())
/**
 * Each helper's explicit return type equals the type its `single` entry is keyed by. `scope.get()`
 * infers the requested type from the constructor parameter it fills.
 */
private fun createCancelOrderByOrderIdUseCase(scope: Scope, it: ParametersHolder): CancelOrderByOrderIdUseCase = CancelOrderByOrderIdUseCase(scope.get())
/**
 * Two `scope.get()` calls, filled in the constructor's parameter order and each typed by its
 * parameter.
 */
private fun createGetJoinedContactCentersMethodsUseCase(scope: Scope, it: ParametersHolder): GetJoinedContactCentersMethodsUseCase = GetJoinedContactCentersMethodsUseCase(scope.get(), scope.get())
private fun createGetEtaUseCase(scope: Scope, it: ParametersHolder): GetEtaUseCase = GetEtaUseCase(scope.get(), scope.get())
private fun createGetServiceTypeUseCase(scope: Scope, it: ParametersHolder): GetServiceTypeUseCase = GetServiceTypeUseCase(scope.get(), scope.get())
/**
 * Three scope lookups. If two of those parameters shared a type, they would receive the same
 * cached instance.
 */
private fun createGetJoinedServiceTypeUseCase(scope: Scope, it: ParametersHolder): GetJoinedServiceTypeUseCase = GetJoinedServiceTypeUseCase(scope.get(), scope.get(), scope.get())
private fun createGetRentHourUseCase(scope: Scope, it: ParametersHolder): GetRentHourUseCase = GetRentHourUseCase(scope.get())
/**
 * One scope lookup; the ParametersHolder is accepted to match the definition lambda but not read.
 */
private fun createGetGoldenBirdDetailUseCase(scope: Scope, it: ParametersHolder): GetGoldenBirdDetailUseCase = GetGoldenBirdDetailUseCase(scope.get())
private fun createGetHandlingFeeUseCase(scope: Scope, it: ParametersHolder): GetHandlingFeeUseCase = GetHandlingFeeUseCase(scope.get(), scope.get())
private fun createCheckForgotPasswordUseCase(scope: Scope, it: ParametersHolder): CheckForgotPasswordUseCase = CheckForgotPasswordUseCase(scope.get())
/**
 * Two scope lookups for the phone number check, resolved when its entry is first built.
 */
private fun createCheckPhoneNumberUseCase(scope: Scope, it: ParametersHolder): CheckPhoneNumberUseCase = CheckPhoneNumberUseCase(scope.get(), scope.get())
private fun createCheckPhoneNumberInternationalUseCase(scope: Scope, it: ParametersHolder): CheckPhoneNumberInternationalUseCase = CheckPhoneNumberInternationalUseCase(scope.get(), scope.get())
private fun createForgotPasswordUseCase(scope: Scope, it: ParametersHolder): ForgotPasswordUseCase = ForgotPasswordUseCase(scope.get())
private fun createGetCallCentersByAreaUseCase(scope: Scope, it: ParametersHolder): GetCallCentersByAreaUseCase = GetCallCentersByAreaUseCase(scope.get(), scope.get())
private fun createGetCarouselsUseCase(scope: Scope, it: ParametersHolder): GetCarouselsUseCase = GetCarouselsUseCase(scope.get())
private fun createGetOtpStateUseCase(scope: Scope, it: ParametersHolder): GetOtpStateUseCase = GetOtpStateUseCase(scope.get())
private fun createGetProfileUseCase(scope: Scope, it: ParametersHolder): GetProfileUseCase = GetProfileUseCase(scope.get())
private fun createChangeLanguageUseCase(scope: Scope, it: ParametersHolder): ChangeLanguageUseCase = ChangeLanguageUseCase(scope.get())
private fun createSignOutUseCase(scope: Scope, it: ParametersHolder): SignOutUseCase = SignOutUseCase(scope.get())
/**
 * Registration needs two dependencies, both resolved from the scope at build time.
 */
private fun createRegisterUseCase(scope: Scope, it: ParametersHolder): RegisterUseCase = RegisterUseCase(scope.get(), scope.get())
private fun createResendOtpUseCase(scope: Scope, it: ParametersHolder): ResendOtpUseCase = ResendOtpUseCase(scope.get())
private fun createResetPasswordUseCase(scope: Scope, it: ParametersHolder): ResetPasswordUseCase = ResetPasswordUseCase(scope.get())
private fun createCreateNewPasswordUseCase(scope: Scope, it: ParametersHolder): CreateNewPasswordUseCase = CreateNewPasswordUseCase(scope.get())
/**
 * Sign-in takes one dependency from the scope.
 */
private fun createSignInUseCase(scope: Scope, it: ParametersHolder): SignInUseCase = SignInUseCase(scope.get())
private fun createGetCountriesUseCase(scope: Scope, it: ParametersHolder): GetCountriesUseCase = GetCountriesUseCase(scope.get())
private fun createVerifyOtpUseCase(scope: Scope, it: ParametersHolder): VerifyOtpUseCase = VerifyOtpUseCase(scope.get())
private fun createVerifyEmailUseCase(scope: Scope, it: ParametersHolder): VerifyEmailUseCase = VerifyEmailUseCase(scope.get())
private fun createUpdateProfileUseCase(scope: Scope, it: ParametersHolder): UpdateProfileUseCase = UpdateProfileUseCase(scope.get())
private fun createGetDomicileListUseCase(scope: Scope, it: ParametersHolder): GetDomicileListUseCase = GetDomicileListUseCase(scope.get())
private fun createGetOccupationListUseCase(scope: Scope, it: ParametersHolder): GetOccupationListUseCase = GetOccupationListUseCase(scope.get())
private fun createGetHobbyListUseCase(scope: Scope, it: ParametersHolder): GetHobbyListUseCase = GetHobbyListUseCase(scope.get())
private fun createSubscribePushNotificationUseCase(scope: Scope, it: ParametersHolder): SubscribePushNotificationUseCase = SubscribePushNotificationUseCase(scope.get())
private fun createSignInWithProviderUseCase(scope: Scope, it: ParametersHolder): SignInWithProviderUseCase = SignInWithProviderUseCase(scope.get())
private fun createRegisterWithProviderUseCase(scope: Scope, it: ParametersHolder): RegisterWithProviderUseCase = RegisterWithProviderUseCase(scope.get())
private fun createResendProfileUpdateUseCase(scope: Scope, it: ParametersHolder): ResendProfileUpdateUseCase = ResendProfileUpdateUseCase(scope.get())
/**
 * Time sync takes one dependency. This helper is called from the entry near the top of the module.
 */
private fun createGetTimeSyncUseCase(scope: Scope, it: ParametersHolder): GetTimeSyncUseCase = GetTimeSyncUseCase(scope.get())

// Koin provider functions that build the user, account, receipt, feedback, loyalty,
// school bus, subscription and vehicle use cases from their repositories.
fun provideVerifyProfileUpdateUseCase(scope: Scope, parameter: ParametersHolder) =
    VerifyProfileUpdateUseCase(scope.get<UserRepository>())

/**
 * Unlike the private helpers above, the provide functions are public and their return types are
 * inferred from the constructor call. The explicit type argument on `get` pins which definition is
 * looked up. If the constructor's parameter type changed, this call would fail to compile instead
 * of resolving a different type.
 */
fun provideToggleNavigationUserStateUseCase(scope: Scope, parameter: ParametersHolder) =
    ToggleNavigationUserStateUseCase(scope.get<UserRepository>())

/**
 * Same repository type as the next two provide functions, so all three delete-account use cases
 * are built from one lookup type.
 */
fun provideGetEnableDeleteAccountUseCase(scope: Scope, parameter: ParametersHolder) =
    GetEnableDeleteAccountUseCase(scope.get<DeleteAccountRepository>())

fun provideGetReasonDeleteAccountUseCase(scope: Scope, parameter: ParametersHolder) =
    GetReasonDeleteAccountUseCase(scope.get<DeleteAccountRepository>())

fun provideSubmitDeleteAccountUseCase(scope: Scope, parameter: ParametersHolder) =
    SubmitDeleteAccountUseCase(scope.get<DeleteAccountRepository>())

/**
 * Resolves `ShareTripRepository` by its named type.
 */
fun provideGetShareTripUseCase(scope: Scope, parameter: ParametersHolder) =
    GetShareTripUseCase(scope.get<ShareTripRepository>())

fun provideGetShareReceiptUseCase(scope: Scope, parameter: ParametersHolder) =
    GetShareReceiptUseCase(scope.get<ShareReceiptRepository>())

/**
 * Resolves `ReceiptPdfRepository` for the PDF download use case.
 */
fun provideDownloadReceiptPdfUseCase(scope: Scope, parameter: ParametersHolder) =
    DownloadReceiptPdfUseCase(scope.get<ReceiptPdfRepository>())

/**
 * Resolves `ChangePasswordRepository`, a type separate from `UserRepository`.
 */
fun provideChangePasswordUseCase(scope: Scope, parameter: ParametersHolder) =
    ChangePasswordUseCase(scope.get<ChangePasswordRepository>())

/**
 * First of four loyalty provide functions, all resolving `LoyaltyRepository`.
 */
fun provideGetTokenUseCase(scope: Scope, parameter: ParametersHolder) =
    GetTokenUseCase(scope.get<LoyaltyRepository>())

/**
 * Feedback provide functions are spread through this list. All three resolve `FeedbackRepository`.
 */
fun provideGetFeedbackUseCase(scope: Scope, parameter: ParametersHolder) =
    GetFeedbackUseCase(scope.get<FeedbackRepository>())

fun provideGetPointAndTierUseCase(scope: Scope, parameter: ParametersHolder) =
    GetPointAndTierUseCase(scope.get<LoyaltyRepository>())

fun provideGetPointByOrderUseCase(scope: Scope, parameter: ParametersHolder) =
    GetPointByOrderUseCase(scope.get<LoyaltyRepository>())

fun provideShareRewardUseCase(scope: Scope, parameter: ParametersHolder) =
    ShareRewardUseCase(scope.get<LoyaltyRepository>())

/**
 * Resolves `OrderRepository` with an explicit type, while most order entries in the module infer
 * it.
 */
fun provideValidateCustomTipUseCase(scope: Scope, parameter: ParametersHolder) =
    ValidateCustomTipUseCase(scope.get<OrderRepository>())

/**
 * First of the school bus provide functions, each resolving `SchoolBusRepository`.
 */
fun provideGetListSBSOrderUseCase(scope: Scope, parameter: ParametersHolder) =
    GetListSBSOrderUseCase(scope.get<SchoolBusRepository>())

fun provideGetSBSOrderDetailUseCase(scope: Scope, parameter: ParametersHolder) =
    GetSBSOrderDetailUseCase(scope.get<SchoolBusRepository>())

fun provideGetActiveStudentUseCase(scope: Scope, parameter: ParametersHolder) =
    GetActiveStudentUseCase(scope.get<SchoolBusRepository>())

fun provideGetListCalendarUseCase(scope: Scope, parameter: ParametersHolder) =
    GetListCalendarUseCase(scope.get<SchoolBusRepository>())

fun provideGetSchoolBusTokenUseCase(scope: Scope, parameter: ParametersHolder) =
    GetSchoolBusTokenUseCase(scope.get<SchoolBusRepository>())

fun provideGetSBSOrderStateUseCase(scope: Scope, parameter: ParametersHolder) =
    GetSBSOrderStateUseCase(scope.get<SchoolBusRepository>())

fun provideGetFeedbackCategoriesUseCase(scope: Scope, parameter: ParametersHolder) =
    GetFeedbackCategoriesUseCase(scope.get<FeedbackRepository>())

fun provideAddAttendanceUseCase(scope: Scope, parameter: ParametersHolder) =
    AddAttendanceUseCase(scope.get<SchoolBusRepository>())

/**
 * The arguments are other use cases from this module, named by type. Resolving them returns the
 * cached singles, so this use case and direct callers of those two work with the same objects. A
 * lookup cycle among these definitions would keep each one from finishing construction.
 */
fun provideGetJoinedSubscriptionPageUseCase(scope: Scope, parameter: ParametersHolder) =
    GetJoinedSubscriptionPageUseCase(
        scope.get<GetAvailableSubscriptionUseCase>(),
        scope.get<GetMySubscriptionsUseCase>()
    )

/**
 * Resolves `SubscriptionRepository`. The subscription provide functions below use the same type.
 */
fun provideGetAvailableSubscriptionUseCase(scope: Scope, parameter: ParametersHolder) =
    GetAvailableSubscriptionUseCase(scope.get<SubscriptionRepository>())

fun provideGetMySubscriptionsUseCase(scope: Scope, parameter: ParametersHolder) =
    GetMySubscriptionsUseCase(scope.get<SubscriptionRepository>())

fun provideGetMySubscriptionDetailUseCase(scope: Scope, parameter: ParametersHolder) =
    GetMySubscriptionDetailUseCase(scope.get<SubscriptionRepository>())

fun provideGetSubscriptionHistoriesUseCase(scope: Scope, parameter: ParametersHolder) =
    GetSubscriptionHistoriesUseCase(scope.get<SubscriptionRepository>())

fun provideGetSubscriptionHistoryDetailUseCase(scope: Scope, parameter: ParametersHolder) =
    GetSubscriptionHistoryDetailUseCase(scope.get<SubscriptionRepository>())

fun provideGetSubscriptionNativeDisplayUseCase(scope: Scope, parameter: ParametersHolder) =
    GetSubscriptionNativeDisplayUseCase(scope.get<SubscriptionRepository>())

/**
 * Checkout resolves the same subscription repository type as the listing and history use cases.
 */
fun provideCheckoutSubscriptionUseCase(scope: Scope, parameter: ParametersHolder) =
    CheckoutSubscriptionUseCase(scope.get<SubscriptionRepository>())

fun provideGetSubscriptionDiscountUseCase(scope: Scope, parameter: ParametersHolder) =
    GetSubscriptionDiscountUseCase(scope.get<SubscriptionRepository>())

fun provideSubmitFeedbackRequestUseCase(scope: Scope, parameter: ParametersHolder) =
    SubmitFeedbackRequestUseCase(scope.get<FeedbackRepository>())

/**
 * Resolves `VehicleInfoRepository`, the only lookup of that type in the module.
 */
fun provideGetVehicleInfoUseCase(scope: Scope, parameter: ParametersHolder) =
    GetVehicleInfoUseCase(scope.get<VehicleInfoRepository>())

/**
 * Resolves `SubscriptionRepository` for the code-based subscription lookup, like the other
 * subscription provide functions.
 */
fun provideGetSubscriptionFromCodeUseCase(scope: Scope, parameter: ParametersHolder) =
    GetSubscriptionFromCodeUseCase(scope.get<SubscriptionRepository>())
