/*
 * Sets up process-wide services before any activity runs. onCreate first builds the Dagger graph
 * and injects the dispatching injector, then starts crash reporting, logging, the default font,
 * the Sugar database and the Insider and Marketing Cloud SDKs, in that order. The injector stored
 * here is the one that AndroidInjection.inject in activities such as AuthActivity and
 * SignInActivity resolves through androidInjector(). The base context is wrapped by AppSettings
 * when it is attached, and AppSettings.wrapContext is called again on each configuration change.
 */
package com.zalnelin.bluebird;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import androidx.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.orm.SugarContext;
import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions;
import com.zalnelin.bluebird.booking.home.BookingHomeActivity;
import com.zalnelin.bluebird.di.AppComponent;
import com.zalnelin.bluebird.splash.SplashActivity;
import com.zalnelin.bluebird.util.AppSettings;
import com.zalnelin.bluebird.util.LoggingTree;
import com.zalnelin.bluebird.util.VersionUtils;
import com.pelteno.insider.Insider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import io.fabric.sdk.android.Fabric;

import javax.inject.Inject;

import timber.log.Timber;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class BlueBirdApplication extends MultiDexApplication implements HasAndroidInjector {
    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    /**
     * The injector runs first so androidInjector is set before any activity asks for it. Timber
     * is planted before the marketing SDK starts because its status callback logs through Timber.
     * Calligraphy's default font is set before any layout is inflated.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        initInjector();
        initCrashReporting();
        initLogging();
        initCalligraphy();
        initDatabase();
        initInsider();
        initMarketingCloud();
    }

    @Override
    public void onTerminate() {
        // Closes the Sugar context opened in initDatabase; Android calls onTerminate only in
        // emulated processes, so this is not a dependable shutdown hook on devices.
        SugarContext.terminate();
        super.onTerminate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Calls AppSettings.wrapContext again after changes such as a locale switch; the returned
        // context is not used here.
        AppSettings.wrapContext(this);
    }

    private void initInjector() {
        // Binds this application into the component and injects this instance, which fills
        // androidInjector.
        AppComponent.builder().application(this).build().inject(this);
    }

    private void initCrashReporting() {
        // Crashlytics starts right after injection, so a crash in the remaining init steps is
        // reported.
        Fabric.with(this, new Crashlytics());
    }

    private void initLogging() {
        // LoggingTree is the only tree planted here, so Timber calls across the app, including the
        // Marketing Cloud status callback, go through it.
        Timber.plant(new LoggingTree());
    }

    private void initCalligraphy() {
        // The regular font from resources becomes the default, and the fontPath attribute lets a
        // layout override it for a single view.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath(getString(R.string.font_regular))
                .setFontAttrId(R.attr.fontPath)
                .build());
    }

    private void initDatabase() {
        // Sugar records must not be read or saved before this runs.
        SugarContext.init(this);
    }

    private void initInsider() {
        // Hands the Insider SDK the GCM sender id from resources and BookingHomeActivity as the
        // activity class for init.
        Insider.Instance.init(this, "YOUR_INSIDER_PARTNER_NAME", getString(R.string.GCM_SENDER_ID), BookingHomeActivity.class, false, 60);
        // Registers SplashActivity with the SDK as the splash screen.
        Insider.Instance.setSplashActivity(SplashActivity.class);
    }

    private void initMarketingCloud() {
        // Create notification channel
        if (VersionUtils.isOreoOrLater()) {
            String name = getString(R.string.notification_channel_name);
            // The id "bluebird_channel" must match the id returned by the channel lambda in the
            // Marketing Cloud options below, or pushes on Oreo and later would target a channel
            // that does not exist. Creating a channel whose id already exists does not add a
            // duplicate, so doing this on every launch is fine.
            NotificationChannel notificationChannel = new NotificationChannel("bluebird_channel", name, NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(notificationChannel);
        }

        // Building out the configuration
        MarketingCloudConfig config = MarketingCloudConfig.builder()
                .setApplicationId(getString(R.string.APP_ID_SF))
                .setAccessToken(getString(R.string.ACCESS_TOKEN_SF))
                .setMarketingCloudServerUrl(getString(R.string.SERVER_URL_SF))
                .setMid(getString(R.string.MID_SF))
                .setNotificationCustomizationOptions(NotificationCustomizationOptions.create(R.drawable.ic_notification,
                        null,
                        (context, payload) -> "bluebird_channel"))
                .build(this);

        // Initialize our SDK
        MarketingCloudSdk.init(this, config, initializationStatus -> {
            // The SDK reports its init result through this callback; it only logs, so a failed
            // init does not stop the app from starting.
            switch (initializationStatus.status()) {
                case SUCCESS:
                    Timber.i("Marketing Cloud init was successful");
                    break;
                case FAILED:
                    // A FAILED status also appends the unrecoverable exception to the logged text.
                    Timber.e(String.format("Marketing Cloud failed to initialize.  Status: %s ", initializationStatus)
                            + initializationStatus.unrecoverableException());
                    break;
                default:
                    // Any status other than SUCCESS or FAILED is logged at error level too.
                    Timber.e(String.format("Marketing Cloud.  Status: %s ", initializationStatus));
                    break;
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wrapping happens before the application attaches, so resources read in onCreate (font
        // path, channel name, SDK keys) already go through AppSettings.
        super.attachBaseContext(AppSettings.wrapContext(base));
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // AndroidInjection.inject calls in activities resolve to this injector, which is valid
        // only after onCreate.
        return androidInjector;
    }
}
