/*
 * Registers the app's network clients as Koin singletons. One OkHttpClient is shared by every REST
 * service, and each service interface gets its own Retrofit instance from buildRetrofitClient with
 * the same Gson and adapter setup. One gRPC ManagedChannel is shared by the gRPC service clients,
 * which are built by reflection. Definitions look each other up by type through get() when an
 * instance is first needed, so their order inside the module does not matter.
 */
package com.zalnelin.bluebird.utils.modules

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.belnolin.my.sdk.foundation.utils.network.ServerSetting
import com.zalnelin.bluebird.data.campaignlocation.CampaignLocationService
import com.zalnelin.bluebird.data.cancelorder.CancelOrderService
import com.zalnelin.bluebird.data.changepassword.ChangePasswordService
import com.zalnelin.bluebird.data.cloudstorage.CloudStorageService
import com.zalnelin.bluebird.data.common.GeneralService
import com.zalnelin.bluebird.data.deleteaccount.DeleteAccountService
import com.zalnelin.bluebird.data.feedback.FeedbackService
import com.zalnelin.bluebird.data.fileresource.FileResourceService
import com.zalnelin.bluebird.data.fileresourcemarketing.FileResourceMarketingService
import com.zalnelin.bluebird.data.goldenbird.GoldenbirdService
import com.zalnelin.bluebird.data.infooutlet.InfoOutletService
import com.zalnelin.bluebird.data.location.LocationGRPCService
import com.zalnelin.bluebird.data.location.LocationService
import com.zalnelin.bluebird.data.location.ODRDGRPCService
import com.zalnelin.bluebird.data.loyalty.LoyaltyService
import com.zalnelin.bluebird.data.order.OrderGRPCService
import com.zalnelin.bluebird.data.order.OrderService
import com.zalnelin.bluebird.data.payment.PaymentService
import com.zalnelin.bluebird.data.promo.PromoService
import com.zalnelin.bluebird.data.receiptpdf.ReceiptPdfService
import com.zalnelin.bluebird.data.referral.ReferralService
import com.zalnelin.bluebird.data.schoolbus.SchoolBusGRPCService
import com.zalnelin.bluebird.data.schoolbus.SchoolBusService
import com.zalnelin.bluebird.data.servicetype.ServiceTypeService
import com.zalnelin.bluebird.data.sharereceipt.ShareReceiptService
import com.zalnelin.bluebird.data.sharetrip.ShareTripService
import com.zalnelin.bluebird.data.shuttle.ShuttlePaymentService
import com.zalnelin.bluebird.data.snap.SnapService
import com.zalnelin.bluebird.data.streethailing.StreetHailingService
import com.zalnelin.bluebird.data.subscription.SubscriptionService
import com.zalnelin.bluebird.data.sustainabilityfund.SustainabilityFundService
import com.zalnelin.bluebird.data.user.UserGRPCService
import com.zalnelin.bluebird.data.user.UserService
import com.zalnelin.bluebird.data.vehicleinfo.VehicleInfoService
import com.zalnelin.bluebird.utils.GRPCService
import com.zalnelin.bluebird.utils.NetworkGRPCUtil
import com.zalnelin.bluebird.utils.NetworkUtil
import io.grpc.ManagedChannel
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Builds a new Gson and a new Retrofit on every call, so no Retrofit instance is shared between
 * services; only the OkHttpClient passed in is shared. Inline gives no reuse across calls.
 */
private inline fun buildRetrofitClient(baseUrl: String, client: OkHttpClient): Retrofit {
    // UPPER_CAMEL_CASE maps a Kotlin field such as orderId to the JSON key OrderId in both
    // directions. serializeNulls writes null fields as "Key": null instead of leaving them out.
    // setVersion(1.0) makes Gson skip fields whose @Since is above 1.0 or whose @Until is 1.0 or
    // lower. The date pattern has no time zone or milliseconds, so dates are written and read in
    // that form. Complex map keys are written as arrays of key/value pairs instead of using
    // toString().
    val gson = GsonBuilder()
            .enableComplexMapKeySerialization()
            .serializeNulls()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
            .setPrettyPrinting()
            .setVersion(1.0)
            .create()
    // The given URL goes through ServerSetting.url, and its result becomes the base URL. Retrofit
    // needs that base URL to end with "/". Retrofit tries converters in the order they were added,
    // so the scalars converter handles String and primitive bodies as plain text before Gson sees
    // them. NetworkResponseAdapterFactory lets interface methods return NetworkResponse types.
    return Retrofit.Builder()
            .baseUrl(ServerSetting.url(baseUrl))
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .build()
}

// gRPC clients are created through their (ManagedChannel) constructor
private inline fun <reified T : GRPCService> buildGRPCClient(manageChannel: ManagedChannel): T {
    // The constructor must take exactly one ManagedChannel parameter. If there is none,
    // getDeclaredConstructor throws NoSuchMethodException. If it is not accessible, newInstance
    // throws. Either error appears when Koin first resolves that client, not at startup. The type
    // must be reified for T::class.java, which is why the function is inline.
    return T::class.java.getDeclaredConstructor(ManagedChannel::class.java).newInstance(manageChannel)
}

/**
 * Each single is built once, on its first lookup, and then reused for the life of the Koin
 * container.
 */
val networkModule = module {
    // This is the only OkHttpClient definition, so every client = get() below receives this same
    // instance. Its single dependency is resolved by type from elsewhere in the container.
    single<OkHttpClient> {
        NetworkUtil.buildClient(get())
    }

    // Each REST service follows this pattern: a dedicated Retrofit built from the shared client,
    // then create() for the interface. Koin binds the result under the interface type that
    // create() returns.
    single {
        buildRetrofitClient(
                baseUrl = "https://api-gateway.example/api/",
                client = get(),
        ).create(UserService::class.java)
    }

    // These singles use the same gateway URL as UserService. Each still builds a separate
    // Retrofit, which ends up with the same settings.
    single {
        buildRetrofitClient(
                baseUrl = "https://api-gateway.example/api/",
                client = get()
        ).create(PaymentService::class.java)
    }

    single {
        buildRetrofitClient(
                baseUrl = "https://api-gateway.example/api/",
                client = get()
        ).create(OrderService::class.java)
    }

    single {
        buildRetrofitClient(
                baseUrl = "https://api-gateway.example/api/",
                client = get()
        ).create(LocationService::class.java)
    }

    single {
        buildRetrofitClient(
                baseUrl = "https://api-gateway.example/api/",
                client = get()
        ).create(ServiceTypeService::class.java)
    }

    single {
        buildRetrofitClient(
                baseUrl = "https://api-gateway.example/api/",
                client = get()
        ).create(FileResourceService::class.java)
    }

    single {
        buildRetrofitClient(
                baseUrl = "https://api-gateway.example/api/",
                client = get()
        ).create(GeneralService::class.java)
    }

    single {
        buildRetrofitClient(
                baseUrl = "https://api-gateway.example/api/",
                client = get()
        ).create(FeedbackService::class.java)
    }

    single {
        buildRetrofitClient(
                baseUrl = "https://api-gateway.example/api/",
                client = get()
        ).create(PromoService::class.java)
    }

    single {
        buildRetrofitClient(
                baseUrl = "https://api-gateway.example/api/",
                client = get()
        ).create(CancelOrderService::class.java)
    }

    single {
        buildRetrofitClient(
                baseUrl = "https://api-gateway.example/api/",
                client = get()
        ).create(GoldenbirdService::class.java)
    }

    single {
        buildRetrofitClient(
                baseUrl = "https://api-gateway.example/api/",
                client = get()
        ).create(DeleteAccountService::class.java)
    }

    single {
        buildRetrofitClient(
                baseUrl = "https://api-gateway.example/api/",
                client = get()
        ).create(ShareTripService::class.java)
    }

    single {
        buildRetrofitClient(
                baseUrl = "https://api-gateway.example/api/",
                client = get()
        ).create(ShareReceiptService::class.java)
    }

    single {
        buildRetrofitClient(
                baseUrl = "https://api-gateway.example/api/",
                client = get()
        ).create(ReceiptPdfService::class.java)
    }

    single {
        buildRetrofitClient(
                baseUrl = "https://api-gateway.example/api/",
                client = get()
        ).create(ChangePasswordService::class.java)
    }

    single {
        buildRetrofitClient(
                baseUrl = "https://api-gateway.example/api/",
                client = get()
        ).create(LoyaltyService::class.java)
    }

    single {
        buildRetrofitClient(
                baseUrl = "https://api-gateway.example/api/",
                client = get()
        ).create(SubscriptionService::class.java)
    }

    single {
        buildRetrofitClient(
                baseUrl = "https://api-gateway.example/api/",
                client = get()
        ).create(VehicleInfoService::class.java)
    }

    single {
        buildRetrofitClient(
                baseUrl = "https://api-gateway.example/api/",
                client = get()
        ).create(ReferralService::class.java)
    }

    single {
        buildRetrofitClient(
                baseUrl = "https://api-gateway.example/api/",
                client = get()
        ).create(StreetHailingService::class.java)
    }

    single {
        buildRetrofitClient(
                baseUrl = "https://api-gateway.example/api/",
                client = get()
        ).create(FileResourceMarketingService::class.java)
    }

    single {
        buildRetrofitClient(
                baseUrl = "https://api-gateway.example/api/",
                client = get()
        ).create(CampaignLocationService::class.java)
    }

    single {
        buildRetrofitClient(
                baseUrl = "https://api-gateway.example/api/",
                client = get()
        ).create(SchoolBusService::class.java)
    }

    // CloudStorageService uses a different host from the API gateway, through the same Gson and
    // adapter setup.
    single {
        buildRetrofitClient(
            baseUrl = "https://config-storage.example/production/",
            client = get()
        ).create(CloudStorageService::class.java)
    }

    // This is the only ManagedChannel definition, so all gRPC clients below share one channel and
    // its connection. The port is passed as a string to NetworkGRPCUtil.
    single {
        NetworkGRPCUtil.buildGRPCManagedChannel(
            grpcHost = "grpc-gateway.example",
            grpcPort = "443"
        )
    }

    // get() resolves the channel above. The client type comes from the type argument, and Koin
    // binds the result under that type.
    single {
        buildGRPCClient<LocationGRPCService>(
            manageChannel = get()
        )
    }

    single {
        buildGRPCClient<OrderGRPCService>(
            manageChannel = get()
        )
    }

    // This client reuses the same shared channel as the other gRPC clients.
    single {
        buildGRPCClient<ODRDGRPCService>(
            manageChannel = get()
        )
    }

    single {
        buildGRPCClient<SchoolBusGRPCService>(
            manageChannel = get()
        )
    }

    single {
        buildGRPCClient<UserGRPCService>(
            manageChannel = get()
        )
    }


    // These REST services come after the gRPC definitions but resolve the same shared
    // OkHttpClient. Their position in the module does not matter.
    single {
        buildRetrofitClient(
            baseUrl = "https://api-gateway.example/api/",
            client = get()
        ).create(SustainabilityFundService::class.java)
    }

    single {
        buildRetrofitClient(
            baseUrl = "https://api-gateway.example/api/",
            client = get()
        ).create(SnapService::class.java)
    }

    single {
        buildRetrofitClient(
            baseUrl = "https://api-gateway.example/api/",
            client = get()
        ).create(ShuttlePaymentService::class.java)
    }

    // Like every REST definition here, this one is created lazily. An error from ServerSetting.url
    // or create() would therefore appear on first injection of InfoOutletService.
    single {
        buildRetrofitClient(
            baseUrl = "https://api-gateway.example/api/",
            client = get()
        ).create(InfoOutletService::class.java)
    }

}
