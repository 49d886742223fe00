package com.zalnelin.bluebird.utils.modules

import com.zalnelin.bluebird.domain.changepassword.ChangePasswordRepository
import com.zalnelin.bluebird.domain.changepassword.ChangePasswordUseCase
import com.zalnelin.bluebird.domain.deleteaccount.DeleteAccountRepository
import com.zalnelin.bluebird.domain.deleteaccount.GetEnableDeleteAccountUseCase
import com.zalnelin.bluebird.domain.deleteaccount.GetReasonDeleteAccountUseCase
import com.zalnelin.bluebird.domain.deleteaccount.SubmitDeleteAccountUseCase
import com.zalnelin.bluebird.domain.feedback.FeedbackRepository
import com.zalnelin.bluebird.domain.feedback.GetFeedbackCategoriesUseCase
import com.zalnelin.bluebird.domain.feedback.GetFeedbackUseCase
import com.zalnelin.bluebird.domain.feedback.SubmitFeedbackRequestUseCase
import com.zalnelin.bluebird.domain.loyalty.GetPointAndTierUseCase
import com.zalnelin.bluebird.domain.loyalty.GetPointByOrderUseCase
import com.zalnelin.bluebird.domain.loyalty.GetTokenUseCase
import com.zalnelin.bluebird.domain.loyalty.LoyaltyRepository
import com.zalnelin.bluebird.domain.loyalty.ShareRewardUseCase
import com.zalnelin.bluebird.domain.order.OrderRepository
import com.zalnelin.bluebird.domain.order.ValidateCustomTipUseCase
import com.zalnelin.bluebird.domain.receiptpdf.DownloadReceiptPdfUseCase
import com.zalnelin.bluebird.domain.receiptpdf.ReceiptPdfRepository
import com.zalnelin.bluebird.domain.schoolbus.AddAttendanceUseCase
import com.zalnelin.bluebird.domain.schoolbus.GetActiveStudentUseCase
import com.zalnelin.bluebird.domain.schoolbus.GetListCalendarUseCase
import com.zalnelin.bluebird.domain.schoolbus.GetListSBSOrderUseCase
import com.zalnelin.bluebird.domain.schoolbus.GetSBSOrderDetailUseCase
import com.zalnelin.bluebird.domain.schoolbus.GetSBSOrderStateUseCase
import com.zalnelin.bluebird.domain.schoolbus.GetSchoolBusTokenUseCase
import com.zalnelin.bluebird.domain.schoolbus.SchoolBusRepository
import com.zalnelin.bluebird.domain.sharereceipt.GetShareReceiptUseCase
import com.zalnelin.bluebird.domain.sharereceipt.ShareReceiptRepository
import com.zalnelin.bluebird.domain.sharetrip.GetShareTripUseCase
import com.zalnelin.bluebird.domain.sharetrip.ShareTripRepository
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
import com.zalnelin.bluebird.domain.subscription.SubscriptionRepository
import com.zalnelin.bluebird.domain.user.ToggleNavigationUserStateUseCase
import com.zalnelin.bluebird.domain.user.UserRepository
import com.zalnelin.bluebird.domain.user.VerifyProfileUpdateUseCase
import com.zalnelin.bluebird.domain.vehicleinfo.GetVehicleInfoUseCase
import com.zalnelin.bluebird.domain.vehicleinfo.VehicleInfoRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin provider functions that build the user, account, receipt, feedback, loyalty,
// school bus, subscription and vehicle use cases from their repositories.
fun provideVerifyProfileUpdateUseCase(scope: Scope, parameter: ParametersHolder) =
    VerifyProfileUpdateUseCase(scope.get<UserRepository>())

/**
 * Every provider takes (Scope, ParametersHolder) so it can be passed where Koin expects a
 * Scope.(ParametersHolder) -> T definition. The parameters are never read, so arguments passed at
 * injection time are ignored.
 */
fun provideToggleNavigationUserStateUseCase(scope: Scope, parameter: ParametersHolder) =
    ToggleNavigationUserStateUseCase(scope.get<UserRepository>())

/**
 * The three delete-account use cases all take a DeleteAccountRepository from the scope. If that
 * repository has no definition, each of them fails on lookup.
 */
fun provideGetEnableDeleteAccountUseCase(scope: Scope, parameter: ParametersHolder) =
    GetEnableDeleteAccountUseCase(scope.get<DeleteAccountRepository>())

fun provideGetReasonDeleteAccountUseCase(scope: Scope, parameter: ParametersHolder) =
    GetReasonDeleteAccountUseCase(scope.get<DeleteAccountRepository>())

fun provideSubmitDeleteAccountUseCase(scope: Scope, parameter: ParametersHolder) =
    SubmitDeleteAccountUseCase(scope.get<DeleteAccountRepository>())

fun provideGetShareTripUseCase(scope: Scope, parameter: ParametersHolder) =
    GetShareTripUseCase(scope.get<ShareTripRepository>())

fun provideGetShareReceiptUseCase(scope: Scope, parameter: ParametersHolder) =
    GetShareReceiptUseCase(scope.get<ShareReceiptRepository>())

fun provideDownloadReceiptPdfUseCase(scope: Scope, parameter: ParametersHolder) =
    DownloadReceiptPdfUseCase(scope.get<ReceiptPdfRepository>())

fun provideChangePasswordUseCase(scope: Scope, parameter: ParametersHolder) =
    ChangePasswordUseCase(scope.get<ChangePasswordRepository>())

/**
 * The token, point-and-tier, point-by-order and share-reward use cases all depend on the same
 * LoyaltyRepository type.
 */
fun provideGetTokenUseCase(scope: Scope, parameter: ParametersHolder) =
    GetTokenUseCase(scope.get<LoyaltyRepository>())

/**
 * The get, categories and submit feedback use cases share the FeedbackRepository dependency.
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
 * This validation goes through OrderRepository, so OrderRepository needs a definition wherever
 * this use case is injected.
 */
fun provideValidateCustomTipUseCase(scope: Scope, parameter: ParametersHolder) =
    ValidateCustomTipUseCase(scope.get<OrderRepository>())

/**
 * Every school bus use case below resolves SchoolBusRepository, so they all need that definition
 * to be available.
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
 * Unlike the others, this use case is built from two other use cases rather than from a
 * repository. GetAvailableSubscriptionUseCase and GetMySubscriptionsUseCase must both have
 * definitions reachable from this scope, or this lookup fails when the page use case is first
 * resolved.
 */
fun provideGetJoinedSubscriptionPageUseCase(scope: Scope, parameter: ParametersHolder) =
    GetJoinedSubscriptionPageUseCase(
        scope.get<GetAvailableSubscriptionUseCase>(),
        scope.get<GetMySubscriptionsUseCase>()
    )

/**
 * Also resolved by provideGetJoinedSubscriptionPageUseCase, so removing or renaming this
 * definition breaks that provider too.
 */
fun provideGetAvailableSubscriptionUseCase(scope: Scope, parameter: ParametersHolder) =
    GetAvailableSubscriptionUseCase(scope.get<SubscriptionRepository>())

/**
 * Also resolved by provideGetJoinedSubscriptionPageUseCase, so it must stay registered wherever
 * the joined page use case is.
 */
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

fun provideCheckoutSubscriptionUseCase(scope: Scope, parameter: ParametersHolder) =
    CheckoutSubscriptionUseCase(scope.get<SubscriptionRepository>())

fun provideGetSubscriptionDiscountUseCase(scope: Scope, parameter: ParametersHolder) =
    GetSubscriptionDiscountUseCase(scope.get<SubscriptionRepository>())

fun provideSubmitFeedbackRequestUseCase(scope: Scope, parameter: ParametersHolder) =
    SubmitFeedbackRequestUseCase(scope.get<FeedbackRepository>())

fun provideGetVehicleInfoUseCase(scope: Scope, parameter: ParametersHolder) =
    GetVehicleInfoUseCase(scope.get<VehicleInfoRepository>())

/**
 * Each call builds a new use case around whatever SubscriptionRepository the scope returns. Reuse
 * depends on how this function is registered, not on the function itself.
 */
fun provideGetSubscriptionFromCodeUseCase(scope: Scope, parameter: ParametersHolder) =
    GetSubscriptionFromCodeUseCase(scope.get<SubscriptionRepository>())
