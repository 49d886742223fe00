package com.zalnelin.bluebird.utils.modules

import com.zalnelin.bluebird.domain.cancelorder.CancelOrderByOrderIdUseCase
import com.zalnelin.bluebird.domain.cancelorder.CancelOrderUseCase
import com.zalnelin.bluebird.domain.common.GetCallCentersByAreaUseCase
import com.zalnelin.bluebird.domain.common.GetCountriesUseCase
import com.zalnelin.bluebird.domain.common.GetJoinedContactCentersMethodsUseCase
import com.zalnelin.bluebird.domain.common.GetTimeSyncUseCase
import com.zalnelin.bluebird.domain.servicetype.GetEtaUseCase
import com.zalnelin.bluebird.domain.servicetype.GetGoldenBirdDetailUseCase
import com.zalnelin.bluebird.domain.servicetype.GetHandlingFeeUseCase
import com.zalnelin.bluebird.domain.servicetype.GetJoinedServiceTypeUseCase
import com.zalnelin.bluebird.domain.servicetype.GetRentHourUseCase
import com.zalnelin.bluebird.domain.servicetype.GetServiceTypeUseCase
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
import com.zalnelin.bluebird.domain.user.UpdateProfileUseCase
import com.zalnelin.bluebird.domain.user.VerifyEmailUseCase
import com.zalnelin.bluebird.domain.user.VerifyOtpUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin single definitions that build the domain use cases from their dependencies.
private fun createCancelOrderUseCase(scope: Scope, it: ParametersHolder): CancelOrderUseCase = CancelOrderUseCase(scope.get())
/**
 * The ParametersHolder argument is never read, so parameters passed at lookup time are ignored.
 * Every constructor argument comes from the scope instead.
 */
private fun createCancelOrderByOrderIdUseCase(scope: Scope, it: ParametersHolder): CancelOrderByOrderIdUseCase = CancelOrderByOrderIdUseCase(scope.get())
/**
 * Each scope.get() takes its type from the constructor parameter it fills, so no explicit type
 * arguments are needed. The number of calls must match the constructor's arity, or this line will
 * not compile.
 */
private fun createGetJoinedContactCentersMethodsUseCase(scope: Scope, it: ParametersHolder): GetJoinedContactCentersMethodsUseCase = GetJoinedContactCentersMethodsUseCase(scope.get(), scope.get())
private fun createGetEtaUseCase(scope: Scope, it: ParametersHolder): GetEtaUseCase = GetEtaUseCase(scope.get(), scope.get())
private fun createGetServiceTypeUseCase(scope: Scope, it: ParametersHolder): GetServiceTypeUseCase = GetServiceTypeUseCase(scope.get(), scope.get())
/**
 * All three dependencies are resolved when this function runs, not when the module is declared. If
 * any of their types has no definition in the scope, Koin throws at that moment, so a missing
 * binding only shows up once this use case is requested.
 */
private fun createGetJoinedServiceTypeUseCase(scope: Scope, it: ParametersHolder): GetJoinedServiceTypeUseCase = GetJoinedServiceTypeUseCase(scope.get(), scope.get(), scope.get())
private fun createGetRentHourUseCase(scope: Scope, it: ParametersHolder): GetRentHourUseCase = GetRentHourUseCase(scope.get())
private fun createGetGoldenBirdDetailUseCase(scope: Scope, it: ParametersHolder): GetGoldenBirdDetailUseCase = GetGoldenBirdDetailUseCase(scope.get())
private fun createGetHandlingFeeUseCase(scope: Scope, it: ParametersHolder): GetHandlingFeeUseCase = GetHandlingFeeUseCase(scope.get(), scope.get())
private fun createCheckForgotPasswordUseCase(scope: Scope, it: ParametersHolder): CheckForgotPasswordUseCase = CheckForgotPasswordUseCase(scope.get())
/**
 * This and the international variant take the same two dependency types by inference, so changing
 * a constructor parameter's type here silently changes which definition gets looked up.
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
 * RegisterUseCase needs two scoped dependencies, while RegisterWithProviderUseCase below needs
 * one. The two registration paths do not share a constructor shape, so each needs its own factory.
 */
private fun createRegisterUseCase(scope: Scope, it: ParametersHolder): RegisterUseCase = RegisterUseCase(scope.get(), scope.get())
private fun createResendOtpUseCase(scope: Scope, it: ParametersHolder): ResendOtpUseCase = ResendOtpUseCase(scope.get())
private fun createResetPasswordUseCase(scope: Scope, it: ParametersHolder): ResetPasswordUseCase = ResetPasswordUseCase(scope.get())
private fun createCreateNewPasswordUseCase(scope: Scope, it: ParametersHolder): CreateNewPasswordUseCase = CreateNewPasswordUseCase(scope.get())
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
 * Like the other factories here, this builds a new instance on each call. Any reuse depends on how
 * the function is registered in the module, not on this code.
 */
private fun createGetTimeSyncUseCase(scope: Scope, it: ParametersHolder): GetTimeSyncUseCase = GetTimeSyncUseCase(scope.get())
