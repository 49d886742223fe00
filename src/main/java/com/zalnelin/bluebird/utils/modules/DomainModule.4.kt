package com.zalnelin.bluebird.utils.modules

import com.zalnelin.bluebird.domain.campaignlocation.SaveCurrentLocationUseCase
import com.zalnelin.bluebird.domain.cancelorder.GetCancelReasonsUseCase
import com.zalnelin.bluebird.domain.cancelorder.GetCancellationFeeUseCase
import com.zalnelin.bluebird.domain.fileresource.GetFileResourceUseCase
import com.zalnelin.bluebird.domain.fileresource.GetFileResourcesUseCase
import com.zalnelin.bluebird.domain.fileresourcemarketing.GetFileResourceMarketingUseCase
import com.zalnelin.bluebird.domain.infooutlet.GetInfoOutletUseCase
import com.zalnelin.bluebird.domain.location.GetAreaUseCase
import com.zalnelin.bluebird.domain.location.GetDurationUseCase
import com.zalnelin.bluebird.domain.location.GetNearbyTaxiUseCase
import com.zalnelin.bluebird.domain.location.GetRouteUseCase
import com.zalnelin.bluebird.domain.location.GetTaxiLocationUseCase
import com.zalnelin.bluebird.domain.location.GetTripUseCase
import com.zalnelin.bluebird.domain.order.AddTipsUseCase
import com.zalnelin.bluebird.domain.order.CheckTippingUseCase
import com.zalnelin.bluebird.domain.order.CreateOrderUseCase
import com.zalnelin.bluebird.domain.order.DeleteHistoryOrdersUseCase
import com.zalnelin.bluebird.domain.order.DeleteHomeRatingOrderUseCase
import com.zalnelin.bluebird.domain.order.GetHomeLastOrderUseCase
import com.zalnelin.bluebird.domain.order.GetHomeRateOrderUseCase
import com.zalnelin.bluebird.domain.order.ReordersUseCase
import com.zalnelin.bluebird.domain.referral.GetJoinedMyReferralUseCase
import com.zalnelin.bluebird.domain.referral.GetMyReferralUseCase
import com.zalnelin.bluebird.domain.referral.OnOffFeatureReferralUseCase
import com.zalnelin.bluebird.domain.referral.UseReferralUseCase
import com.zalnelin.bluebird.domain.shuttle.GetShuttlePaymentMethodUseCase
import com.zalnelin.bluebird.domain.snap.SendSnapNotificationUseCase
import com.zalnelin.bluebird.domain.streethailing.GetJoinedFeatureEligibleUseCase
import com.zalnelin.bluebird.domain.streethailing.ScanStreetHailingUseCase
import com.zalnelin.bluebird.domain.streethailing.StreetHailingEligibleScannedUseCase
import com.zalnelin.bluebird.domain.streethailing.StreetHailingFeatureEnableUseCase
import com.zalnelin.bluebird.domain.subscription.GetSubscriptionPrevalidationUseCase
import com.zalnelin.bluebird.domain.sustainabilityfund.SustainabilityFundUseCase
import org.koin.dsl.module

// Koin singletons that build domain use cases from their repositories and other use cases.
val domainModule = module {
    // use cases - campaign location
    single { SaveCurrentLocationUseCase(get()) }

    // use cases - sustainability fund
    single { SustainabilityFundUseCase(get()) }

    // use cases - file resources
    single { GetFileResourceUseCase(get()) }
    single { GetFileResourcesUseCase(get()) }

    // use cases - file resources marketing
    single { GetFileResourceMarketingUseCase(get()) }

    // use cases - home fragment
    single {
        // A single is built lazily on its first request and then shared for the life of the Koin
        // container. Any state a use case keeps is therefore seen by every caller.
        GetHomeLastOrderUseCase(
            get()
        )
    }

    // use cases - location
    single {
        // Definition order inside this block does not matter, because dependencies are looked up
        // only when an instance is built. The modules that provide them just have to be loaded
        // before that first request.
        GetAreaUseCase(
            get(),
            get()
        )
    }

    single {
        GetNearbyTaxiUseCase(
            get(),
            get()
        )
    }

    single {
        GetRouteUseCase(
            get(),
            get()
        )
    }

    single {
        GetTaxiLocationUseCase(
            get(),
            get()
        )
    }

    single {
        GetDurationUseCase(
            get(),
            get()
        )
    }

    single {
        GetTripUseCase(
            get()
        )
    }

    // use cases - order
    single {
        // Swapping arguments of different types does not change which instances are injected,
        // because lookup goes by the parameter's type and not its position.
        CreateOrderUseCase(
            get(),
            get()
        )
    }

    single {
        DeleteHistoryOrdersUseCase(
            get()
        )
    }

    // Each get() is resolved by its constructor parameter's type, so all five parameter types need
    // a definition in some loaded module. A missing one fails when this use case is first
    // requested, not when the module is loaded.
    single {
        ReordersUseCase(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    // use cases - referral
    single {
        GetMyReferralUseCase(
            get()
        )
    }

    single {
        OnOffFeatureReferralUseCase(
            get()
        )
    }

    single {
        UseReferralUseCase(
            get()
        )
    }

    // use cases - cancel order
    single { GetCancelReasonsUseCase(get()) }
    single { GetCancellationFeeUseCase(get()) }

    // use cases - rating order
    single {
        GetHomeRateOrderUseCase(
            get()
        )
    }
    single {
        DeleteHomeRatingOrderUseCase(
            get()
        )
    }

    // use cases - subscription
    single {
        GetSubscriptionPrevalidationUseCase(
            get()
        )
    }

    // use cases - street hailing
    single {
        ScanStreetHailingUseCase(
            get()
        )
    }

    single {
        StreetHailingEligibleScannedUseCase(
            get()
        )
    }

    single {
        StreetHailingFeatureEnableUseCase(
            get()
        )
    }

    single {
        AddTipsUseCase(
            get()
        )
    }

    single {
        CheckTippingUseCase(
            get()
        )
    }
    // If two parameters of one constructor have the same type, both get() calls return the same
    // shared instance.
    single {
        GetJoinedFeatureEligibleUseCase(
            get(),
            get()
        )
    }

    single {
        GetJoinedMyReferralUseCase(
            get(),
            get()
        )
    }

    // use cases - send snap notification
    single {
        SendSnapNotificationUseCase(
            get()
        )
    }

    // use cases - outlet repository info
    single {
        GetInfoOutletUseCase(
            get()
        )
    }

    // use cases - shuttle payment method
    single {
        GetShuttlePaymentMethodUseCase(
            get()
        )
    }
}
