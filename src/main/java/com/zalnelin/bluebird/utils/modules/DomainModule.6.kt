package com.zalnelin.bluebird.utils.modules

import com.zalnelin.bluebird.domain.cloudstorage.GetHomeWidgetUseCase
import com.zalnelin.bluebird.domain.common.GetCallCentersMethodsUseCase
import com.zalnelin.bluebird.domain.common.GetHomeServicesUseCase
import com.zalnelin.bluebird.domain.order.E2CUseCase
import com.zalnelin.bluebird.domain.order.GetPreOrderUseCase
import com.zalnelin.bluebird.domain.payment.ChangeDefaultPaymentUseCase
import com.zalnelin.bluebird.domain.payment.DeleteCreditCardUseCase
import com.zalnelin.bluebird.domain.payment.DeleteWalletUseCase
import com.zalnelin.bluebird.domain.payment.GetPaymentMethodForSubscriptionUseCase
import com.zalnelin.bluebird.domain.payment.GetWalletUseCase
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
import com.zalnelin.bluebird.ui.pages.subscriptionorderbuy.SubscriptionOrderBuyViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

// Koin module with singletons for the domain use cases.
val DomainModule: Module = module {
    // Each single is built lazily on first request and then reused by every caller for the life of
    // this Koin container, so anything registered here is shared state across screens.
    single {
        DeleteCreditCardUseCase(get())
    }

    single {
        DeleteWalletUseCase(get())
    }

    // Each get() is resolved by the constructor parameter's declared type when the instance is
    // first created; a type with no definition in any loaded module fails at that point, not when
    // this module is loaded.
    single {
        GetHomeServicesUseCase(get(), get())
    }

    single {
        GetWalletUseCase(get())
    }

    single {
        ChangeDefaultPaymentUseCase(get())
    }

    single {
        GetPaymentMethodForSubscriptionUseCase(get())
    }

    single {
        GetInboxNativeDisplayUseCase(get())
    }

    single {
        GetInboxUseCase(get())
    }

    single {
        GetPromoLocationUseCase(get())
    }

    single {
        MarkAsReadUseCase(get())
    }

    single {
        GetNewsUseCase(get())
    }

    single {
        GetTopBannerUseCase(get())
    }

    single {
        GetHomeWidgetUseCase(get())
    }

    single {
        ValidatePromoCodeUseCase(get())
    }

    single {
        ValidatePromoDiscountUseCase(get())
    }

    single {
        GetAdsOnUseCase(get())
    }

    // Both arguments are looked up by type, so if the two parameters share a type they receive the
    // same instance.
    single {
        GetJoinedPromoListV2PageUseCase(get(), get())
    }

    single {
        GetPromoDetailUseCase(get())
    }

    single {
        GetAutoApplyUseCase(get())
    }

    single {
        GetRideAutoApplyUseCase(get())
    }

    single {
        GetGamificationUseCase(get())
    }

    single {
        GetPassportEndYearUseCase(get())
    }

    single {
        GetCustomMarketingWebviewUseCase(get())
    }

    single {
        GetCallCentersMethodsUseCase(get())
    }

    single {
        GetPromoExplorationUseCase(get())
    }

    single {
        GetJoinedPromoExplorationPageUseCase(get())
    }

    single {
        GetPromoExplorationNativeDisplayUseCase(get())
    }

    single {
        GetPromoListV2UseCase(get())
    }

    single {
        GetFilterPartnersUseCase(get())
    }

    single {
        SubscriptionOrderBuyViewModel(get(), get())
    }

    single {
        GetBannerCrossSellTitleUseCase(get())
    }

    single {
        GetBannerCrossSellUseCase(get())
    }

    single {
        GetBannerCrossSellFleetListUseCase(get())
    }

    single {
        GetLocationUseCase(get())
    }

    // Constructed with no arguments, so this definition does not require any other definition to
    // be loaded.
    single {
        GetPreOrderUseCase()
    }

    // Also constructed with no arguments, so resolving it never triggers creation of other
    // singletons.
    single {
        E2CUseCase()
    }
}
