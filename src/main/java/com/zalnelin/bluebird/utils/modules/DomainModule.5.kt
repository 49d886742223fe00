package com.zalnelin.bluebird.utils.modules

import com.zalnelin.bluebird.domain.cloudstorage.GetContactCentersUseCase
import com.zalnelin.bluebird.domain.cloudstorage.GetCovidProtocolListUseCase
import com.zalnelin.bluebird.domain.cloudstorage.GetGlobalSettingsUseCase
import com.zalnelin.bluebird.domain.goldenbird.GetGoldenbirdEtaUseCase
import com.zalnelin.bluebird.domain.location.GetConsumerTokenUseCase
import com.zalnelin.bluebird.domain.order.CheckOrderStateChangedUseCase
import com.zalnelin.bluebird.domain.order.GetBillingDetailUseCase
import com.zalnelin.bluebird.domain.order.GetLastTripPurposeUseCase
import com.zalnelin.bluebird.domain.order.GetMinimumFareUseCase
import com.zalnelin.bluebird.domain.order.GetOngoingOrdersUseCase
import com.zalnelin.bluebird.domain.order.GetOrderByRequestIdUseCase
import com.zalnelin.bluebird.domain.order.GetOrderDetailUseCase
import com.zalnelin.bluebird.domain.order.GetOrderStateUseCase
import com.zalnelin.bluebird.domain.order.GetPreAuthStatusUseCase
import com.zalnelin.bluebird.domain.order.GetRescheduleOrderUseCase
import com.zalnelin.bluebird.domain.order.GetRetryOrderTextUseCase
import com.zalnelin.bluebird.domain.order.GetScheduleAreaUseCase
import com.zalnelin.bluebird.domain.order.RechargeOrderUseCase
import com.zalnelin.bluebird.domain.order.RescheduleConfirmInfoUseCase
import com.zalnelin.bluebird.domain.order.RetryEasyRideUseCase
import com.zalnelin.bluebird.domain.order.RetryOrderUseCase
import com.zalnelin.bluebird.domain.order.SaveRatingDriverUseCase
import com.zalnelin.bluebird.domain.order.SubmitRescheduleUseCase
import com.zalnelin.bluebird.domain.order.UpdateFeedbackRatingUseCase
import com.zalnelin.bluebird.domain.order.ValidateTimezoneUseCase
import com.zalnelin.bluebird.domain.payment.AddTripVoucherUseCase
import com.zalnelin.bluebird.domain.payment.CheckPaymentsByFleetUseCase
import com.zalnelin.bluebird.domain.payment.GetCorporateRulesUseCase
import com.zalnelin.bluebird.domain.payment.GetPaymentMethodUseCase
import com.zalnelin.bluebird.domain.payment.GetPaymentMethodsUseCase
import com.zalnelin.bluebird.domain.payment.GetSupportedPaymentMethodsUseCase
import com.zalnelin.bluebird.domain.payment.GetWebViewUrlUseCase
import com.zalnelin.bluebird.domain.payment.LoginWalletUseCase
import com.zalnelin.bluebird.domain.payment.RegisterWalletUseCase
import com.zalnelin.bluebird.domain.payment.RegisterWebViewCreditCardUseCase
import com.zalnelin.bluebird.domain.payment.VerifyEcvUseCase
import org.koin.dsl.module

// Singletons that build the order, payment and cloud-storage use cases from their
// repositories and from other use cases.
val DomainModule = module {
    single { GetOngoingOrdersUseCase(orderRepository = get()) }
    // Koin resolves each get() lazily, when the singleton is first requested, so this may depend
    // on GetRetryOrderTextUseCase even though it is declared further down. A cycle between use
    // cases would only fail at that first resolution, not at startup.
    single { GetOrderDetailUseCase(orderRepository = get(), getConsumerTokenUseCase = get(), getPointByOrderUseCase = get(), getRetryOrderTextUseCase = get()) }
    single { GetOrderByRequestIdUseCase(orderRepository = get(), getOrderDetailUseCase = get()) }
    single { GetBillingDetailUseCase(orderRepository = get()) }
    single { GetOrderStateUseCase(orderRepository = get()) }
    single { GetGlobalSettingsUseCase(repo = get()) }
    // getTripUseCase is not declared in this module; a loaded module must provide it, or the first
    // request for this use case throws.
    single { RetryEasyRideUseCase(orderRepository = get(), getTripUseCase = get()) }
    single { UpdateFeedbackRatingUseCase(orderRepository = get()) }
    // Shares the single GetOrderDetailUseCase instance with the order-by-request-id and retry use
    // cases, so any state it holds is seen by all three.
    single { CheckOrderStateChangedUseCase(getOrderDetailUseCase = get()) }
    single { RetryOrderUseCase(orderRepository = get(), getOrderDetailUseCase = get()) }
    single { GetLastTripPurposeUseCase(orderRepository = get()) }
    single { GetConsumerTokenUseCase(locationRepository = get()) }
    // The positional get() takes its type from the constructor parameter. Renaming that parameter
    // has no effect here, but changing its type changes what is looked up.
    single { GetMinimumFareUseCase(get()) }
    single { RechargeOrderUseCase(get()) }
    single { GetPreAuthStatusUseCase(orderRepository = get()) }
    single { ValidateTimezoneUseCase(get()) }
    single { GetContactCentersUseCase(repository = get()) }
    single { GetGoldenbirdEtaUseCase(repository = get()) }
    single { SaveRatingDriverUseCase(orderRepository = get()) }
    // Reschedule
    single { GetRescheduleOrderUseCase(orderRepository = get()) }
    single { RescheduleConfirmInfoUseCase(orderRepository = get()) }
    single { SubmitRescheduleUseCase(orderRepository = get()) }
    single { GetRetryOrderTextUseCase(orderRepository = get()) }
    single { GetScheduleAreaUseCase(get()) }

    // payment
    single { AddTripVoucherUseCase(getPaymentRepository = get()) }
    single { GetPaymentMethodUseCase(getPaymentRepository = get()) }
    // This builds a chain: CheckPaymentsByFleetUseCase needs this, and this needs
    // GetPaymentMethodUseCase. All three must stay resolvable together.
    single { GetCorporateRulesUseCase(getPaymentMethodUseCase = get()) }
    single { GetCovidProtocolListUseCase(cloudStorageRepository = get()) }
    single { GetPaymentMethodsUseCase(paymentRepository = get()) }

    single { GetSupportedPaymentMethodsUseCase(paymentRepository = get()) }
    // Two use cases are injected here rather than a repository, so this resolves only after both
    // of their repository bindings are present.
    single { CheckPaymentsByFleetUseCase(getPaymentMethodsUseCase = get(), getCorporateRulesUseCase = get()) }
    single { GetWebViewUrlUseCase(paymentRepository = get()) }
    single { LoginWalletUseCase(paymentRepository = get()) }
    single { RegisterWalletUseCase(paymentRepository = get()) }

    single { RegisterWebViewCreditCardUseCase(paymentRepository = get()) }

    single { VerifyEcvUseCase(paymentRepository = get()) }
}
