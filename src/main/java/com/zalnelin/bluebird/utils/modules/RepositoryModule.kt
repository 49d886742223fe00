/*
 * Registers each domain repository interface with the Koin container, binding it to its data-layer
 * implementation as a lazily built singleton. Every constructor argument is filled by get(), which
 * looks up a definition of the parameter's type elsewhere in the Koin graph, so these repositories
 * rely on other modules to supply those types. Callers inject the interface type, and the first
 * request builds the one shared instance that every later request receives.
 */
package com.zalnelin.bluebird.utils.modules

import com.zalnelin.bluebird.data.campaignlocation.CampaignLocationRepositoryImpl
import com.zalnelin.bluebird.data.cancelorder.CancelOrderRepositoryImpl
import com.zalnelin.bluebird.data.changepassword.ChangePasswordRepositoryImpl
import com.zalnelin.bluebird.data.cloudstorage.CloudStorageRepositoryImpl
import com.zalnelin.bluebird.data.common.GeneralServiceRepositoryImpl
import com.zalnelin.bluebird.data.deleteaccount.DeleteAccountRepositoryImpl
import com.zalnelin.bluebird.data.feedback.FeedbackRepositoryImpl
import com.zalnelin.bluebird.data.fileresource.FileResourceRepositoryImpl
import com.zalnelin.bluebird.data.fileresourcemarketing.FileResourceMarketingRepositoryImpl
import com.zalnelin.bluebird.data.goldenbird.GoldenbirdRepositoryImpl
import com.zalnelin.bluebird.data.infooutlet.InfoOutletRepositoryImpl
import com.zalnelin.bluebird.data.location.LocationRepositoryImpl
import com.zalnelin.bluebird.data.loyalty.LoyaltyRepositoryImpl
import com.zalnelin.bluebird.data.order.OrderRepositoryImpl
import com.zalnelin.bluebird.data.payment.PaymentRepositoryImpl
import com.zalnelin.bluebird.data.promo.PromoRepositoryImpl
import com.zalnelin.bluebird.data.receiptpdf.ReceiptPdfRepositoryImpl
import com.zalnelin.bluebird.data.referral.ReferralRepositoryImpl
import com.zalnelin.bluebird.data.schoolbus.SchoolBusRepositoryImpl
import com.zalnelin.bluebird.data.servicetype.ServiceTypeRepositoryImpl
import com.zalnelin.bluebird.data.sharereceipt.ShareReceiptRepositoryImpl
import com.zalnelin.bluebird.data.sharetrip.ShareTripRepositoryImpl
import com.zalnelin.bluebird.data.shuttle.ShuttlePaymentRepositoryImpl
import com.zalnelin.bluebird.data.snap.SnapRepositoryImpl
import com.zalnelin.bluebird.data.streethailing.StreetHailingImpl
import com.zalnelin.bluebird.data.subscription.SubscriptionRepositoryImpl
import com.zalnelin.bluebird.data.sustainabilityfund.SustainabilityFundRepositoryImpl
import com.zalnelin.bluebird.data.user.UserRepositoryImpl
import com.zalnelin.bluebird.data.vehicleinfo.VehicleInfoRepositoryImpl
import com.zalnelin.bluebird.domain.campaignlocation.CampaignLocationRepository
import com.zalnelin.bluebird.domain.cancelorder.CancelOrderRepository
import com.zalnelin.bluebird.domain.changepassword.ChangePasswordRepository
import com.zalnelin.bluebird.domain.cloudstorage.CloudStorageRepository
import com.zalnelin.bluebird.domain.common.GeneralServiceRepository
import com.zalnelin.bluebird.domain.deleteaccount.DeleteAccountRepository
import com.zalnelin.bluebird.domain.feedback.FeedbackRepository
import com.zalnelin.bluebird.domain.fileresource.FileResourceRepository
import com.zalnelin.bluebird.domain.fileresourcemarketing.FileResourceMarketingRepository
import com.zalnelin.bluebird.domain.goldenbird.GoldenbirdRepository
import com.zalnelin.bluebird.domain.infooutlet.InfoOutletRepository
import com.zalnelin.bluebird.domain.location.LocationRepository
import com.zalnelin.bluebird.domain.loyalty.LoyaltyRepository
import com.zalnelin.bluebird.domain.order.OrderRepository
import com.zalnelin.bluebird.domain.payment.PaymentRepository
import com.zalnelin.bluebird.domain.promo.PromoRepository
import com.zalnelin.bluebird.domain.receiptpdf.ReceiptPdfRepository
import com.zalnelin.bluebird.domain.referral.ReferralRepository
import com.zalnelin.bluebird.domain.schoolbus.SchoolBusRepository
import com.zalnelin.bluebird.domain.servicetype.ServiceTypeRepository
import com.zalnelin.bluebird.domain.sharereceipt.ShareReceiptRepository
import com.zalnelin.bluebird.domain.sharetrip.ShareTripRepository
import com.zalnelin.bluebird.domain.shuttle.ShuttlePaymentRepository
import com.zalnelin.bluebird.domain.snap.SnapRepository
import com.zalnelin.bluebird.domain.streethailing.StreetHailingRepository
import com.zalnelin.bluebird.domain.subscription.SubscriptionRepository
import com.zalnelin.bluebird.domain.sustainabilityfund.SustainabilityFundRepository
import com.zalnelin.bluebird.domain.user.UserRepository
import com.zalnelin.bluebird.domain.vehicleinfo.VehicleInfoRepository
import org.koin.dsl.module

/**
 * The module value holds definitions only; they become resolvable after it is loaded into a
 * started Koin application, and declaration order inside the block does not matter because lookups
 * happen at injection time.
 */
val repositoryModule = module {

    // Each get() is resolved separately by the type of its constructor parameter, so the three
    // calls here may return three different dependencies; if any of those types has no definition,
    // Koin throws when UserRepository is first requested rather than when the module loads.
    single<UserRepository> { (UserRepositoryImpl(get(), get(), get())) }

    // single<PaymentRepository> registers the instance under the interface type only, so injecting
    // PaymentRepositoryImpl directly would find no definition.
    single<PaymentRepository> { PaymentRepositoryImpl(get(), get()) }

    // Because the instance is a singleton, any state the implementation keeps is shared by every
    // consumer that injects OrderRepository.
    single<OrderRepository> { OrderRepositoryImpl(get(), get())}

    single<LocationRepository> { (LocationRepositoryImpl(get(), get(), get())) }

    // With a single get(), the implementation's one constructor dependency is resolved by type
    // from the graph each time the singleton is first created.
    single<ServiceTypeRepository> { ServiceTypeRepositoryImpl(get()) }

    single<FileResourceRepository> { FileResourceRepositoryImpl(get()) }

    single<GeneralServiceRepository> { GeneralServiceRepositoryImpl(get(), get()) }

    single<FeedbackRepository> { FeedbackRepositoryImpl(get()) }

    single<CancelOrderRepository> { CancelOrderRepositoryImpl(get()) }

    single<SubscriptionRepository> { SubscriptionRepositoryImpl(get(), get()) }

    single<GoldenbirdRepository> { GoldenbirdRepositoryImpl(get()) }

    single<DeleteAccountRepository> { DeleteAccountRepositoryImpl(get()) }

    single<ShareTripRepository> { ShareTripRepositoryImpl(get()) }

    single<ShareReceiptRepository> { ShareReceiptRepositoryImpl(get()) }

    single<ReceiptPdfRepository> { ReceiptPdfRepositoryImpl(get()) }

    single<ChangePasswordRepository> { ChangePasswordRepositoryImpl(get(), get()) }

    single<LoyaltyRepository> { LoyaltyRepositoryImpl(get()) }

    single<VehicleInfoRepository> { VehicleInfoRepositoryImpl(get()) }

    single<ReferralRepository> { ReferralRepositoryImpl(get()) }

    single<FileResourceMarketingRepository> { FileResourceMarketingRepositoryImpl(get()) }

    // The implementation class name lacks the Repository suffix, but the binding is still to
    // StreetHailingRepository, which is the type consumers must request.
    single<StreetHailingRepository> { StreetHailingImpl(get()) }

    single<CampaignLocationRepository> { CampaignLocationRepositoryImpl(get()) }

    single<CloudStorageRepository> { CloudStorageRepositoryImpl(get()) }

    single<PromoRepository> { PromoRepositoryImpl(get(), get()) }

    single<SchoolBusRepository> { SchoolBusRepositoryImpl(get(), get()) }

    single<SustainabilityFundRepository> { SustainabilityFundRepositoryImpl(get()) }

    single<SnapRepository> { SnapRepositoryImpl(get(), get()) }

    single<ShuttlePaymentRepository> { ShuttlePaymentRepositoryImpl(get(), get()) }

    // The number of get() calls in each definition must match the constructor's parameter count,
    // since each call supplies exactly one argument; a mismatch is caught at compile time, whereas
    // a missing definition for a requested type only surfaces at runtime.
    single<InfoOutletRepository> { InfoOutletRepositoryImpl(get(), get()) }

}
