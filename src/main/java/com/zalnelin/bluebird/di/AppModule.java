package com.zalnelin.bluebird.di;

import android.app.Application;
import android.content.Context;

import com.belnolin.my.sdk.foundation.utils.network.ServerSetting;
import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory;
import com.zalnelin.bluebird.shuttle.data.ShuttleService;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import com.zalnelin.bluebird.domain.cancelorder.CancelOrderRepository;
import com.zalnelin.bluebird.domain.cloudstorage.CloudStorageRepository;
import com.zalnelin.bluebird.domain.location.GetAreaUseCase;
import com.zalnelin.bluebird.domain.common.GeneralServiceRepository;
import com.zalnelin.bluebird.domain.feedback.FeedbackRepository;
import com.zalnelin.bluebird.domain.order.OrderRepository;
import com.zalnelin.bluebird.domain.promo.PromoRepository;
import com.zalnelin.bluebird.domain.user.UserRepository;
import com.zalnelin.bluebird.domain.payment.PaymentRepository;
import com.zalnelin.bluebird.domain.referral.GetMyReferralUseCase;
import com.zalnelin.bluebird.domain.location.GetNearbyTaxiUseCase;
import com.zalnelin.bluebird.domain.location.LocationRepository;
import com.zalnelin.bluebird.domain.servicetype.ServiceTypeRepository;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import static org.koin.java.KoinJavaComponent.get;

/**
 * What the graph gives from the application itself, and the gateway's repositories and use cases
 * that the screens' presenters call, as the app's Koin graph holds them.
 */
@Module
public abstract class AppModule {
    @Binds
    abstract Context context(Application application);

    /** The older, route-based shuttle service, at the gateway's address with the app's HTTP client. */
    @Provides
    @Singleton
    static ShuttleService shuttleService() {
        return new Retrofit.Builder()
                .baseUrl(ServerSetting.INSTANCE.url("https://api-gateway.example/api/"))
                .client(get(OkHttpClient.class))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new NetworkResponseAdapterFactory())
                .build()
                .create(ShuttleService.class);
    }

    @Provides
    static PaymentRepository paymentRepository() {
        return get(PaymentRepository.class);
    }

    @Provides
    static GetMyReferralUseCase getMyReferralUseCase() {
        return get(GetMyReferralUseCase.class);
    }

    @Provides
    static UserRepository userRepository() {
        return get(UserRepository.class);
    }

    @Provides
    static PromoRepository promoRepository() {
        return get(PromoRepository.class);
    }

    @Provides
    static OrderRepository orderRepository() {
        return get(OrderRepository.class);
    }

    @Provides
    static FeedbackRepository feedbackRepository() {
        return get(FeedbackRepository.class);
    }

    @Provides
    static GeneralServiceRepository generalServiceRepository() {
        return get(GeneralServiceRepository.class);
    }

    @Provides
    static CancelOrderRepository cancelOrderRepository() {
        return get(CancelOrderRepository.class);
    }

    @Provides
    static CloudStorageRepository cloudStorageRepository() {
        return get(CloudStorageRepository.class);
    }

    @Provides
    static GetAreaUseCase getAreaUseCase() {
        return get(GetAreaUseCase.class);
    }

    @Provides
    static LocationRepository locationRepository() {
        return get(LocationRepository.class);
    }

    @Provides
    static ServiceTypeRepository serviceTypeRepository() {
        return get(ServiceTypeRepository.class);
    }

    @Provides
    static GetNearbyTaxiUseCase getNearbyTaxiUseCase() {
        return get(GetNearbyTaxiUseCase.class);
    }
}
