package com.zalnelin.bluebird.di;

import android.app.Application;

import com.zalnelin.bluebird.BlueBirdApplication;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

/**
 * The older app version's object graph: the application's context and the injectors of its
 * screens, which AndroidInjection reaches through BlueBirdApplication.
 */
@Singleton
@Component(modules = {AndroidSupportInjectionModule.class, AppModule.class, ScreensModule.class,
        SessionScreensModule.class, PaymentShuttleScreensModule.class})
public interface AppComponent {
    void inject(BlueBirdApplication application);

    static Builder builder() {
        return DaggerAppComponent.builder();
    }

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }
}
