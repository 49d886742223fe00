/*
 * Declares a Dagger subcomponent for each payment and route-based shuttle screen, built when that
 * activity or fragment is injected. Most subcomponents install a small module that binds the
 * screen instance to the view interface of its contract. Anything in that screen's graph asking
 * for the interface then receives the screen being injected. Two screens install no module. Two
 * wallet dashboards bind the same interface, each in its own subcomponent, so the bindings do not
 * clash.
 */
package com.zalnelin.bluebird.di;

import com.zalnelin.bluebird.payment.creditcard.CreditCardActivity;
import com.zalnelin.bluebird.payment.creditcard.CreditCardContract;
import com.zalnelin.bluebird.payment.details.PaymentDetailsActivity;
import com.zalnelin.bluebird.payment.details.PaymentDetailsContract;
import com.zalnelin.bluebird.payment.ecv.AddEcvActivity;
import com.zalnelin.bluebird.payment.ecv.AddEcvContract;
import com.zalnelin.bluebird.payment.ecv.details.EcvDetailsActivity;
import com.zalnelin.bluebird.payment.ecv.details.EcvDetailsContract;
import com.zalnelin.bluebird.payment.method.PaymentMethodActivity;
import com.zalnelin.bluebird.payment.method.PaymentMethodContract;
import com.zalnelin.bluebird.payment.morewaystopay.MoreWaysToPayActivity;
import com.zalnelin.bluebird.payment.morewaystopay.MoreWaysToPayContract;
import com.zalnelin.bluebird.payment.tripvoucher.AddTripVoucherActivity;
import com.zalnelin.bluebird.payment.tripvoucher.AddTripVoucherContract;
import com.zalnelin.bluebird.payment.wallet.dana.activation.DanaActivationActivity;
import com.zalnelin.bluebird.payment.wallet.dana.activation.DanaActivationContract;
import com.zalnelin.bluebird.payment.wallet.dana.dashboard.DanaDashboardActivity;
import com.zalnelin.bluebird.payment.wallet.dana.webview.DanaActivationWebViewActivity;
import com.zalnelin.bluebird.payment.wallet.linkaja.activationwebview.LinkAjaActivationContract;
import com.zalnelin.bluebird.payment.wallet.linkaja.activationwebview.LinkAjaActivationWebViewActivity;
import com.zalnelin.bluebird.payment.wallet.linkaja.dashboard.LinkAjaDashboardContract;
import com.zalnelin.bluebird.payment.wallet.paypro.dashboard.PayproDashboardActivity;
import com.zalnelin.bluebird.shuttle.ui.bookinglist.BookingListActivity;
import com.zalnelin.bluebird.shuttle.ui.bookinglist.BookingListContract;
import com.zalnelin.bluebird.shuttle.ui.bookinglist.BookingListFragment;
import com.zalnelin.bluebird.shuttle.ui.bookingshuttle.BookingShuttleHomeActivity;
import com.zalnelin.bluebird.shuttle.ui.bookingshuttle.BookingShuttleHomeContract;
import com.zalnelin.bluebird.shuttle.ui.confirmationbooking.ConfirmationBookingActivity;
import com.zalnelin.bluebird.shuttle.ui.confirmationbooking.ConfirmationBookingContract;
import com.zalnelin.bluebird.shuttle.ui.scheduleshuttle.ScheduleShuttleActivity;
import com.zalnelin.bluebird.shuttle.ui.scheduleshuttle.ScheduleShuttleContract;
import com.zalnelin.bluebird.shuttle.ui.summarybooking.SummaryBookingActivity;
import com.zalnelin.bluebird.shuttle.ui.summarybooking.SummaryBookingPresenter;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The injected screens of payment (methods, card entry and details, e-voucher, trip voucher,
 * DANA, LinkAja and PayPro) and of the route-based shuttle (home, schedule, confirmation,
 * summary and the bookings' tabs) that come in with BlueBirdApplication.
 */
@Module
public abstract class PaymentShuttleScreensModule {
    /**
     * Each method becomes a subcomponent of the app component. The listed module is visible only
     * to that screen, while AppModule's bindings are inherited.
     */
    @ContributesAndroidInjector(modules = PaymentMethodScreen.class)
    abstract PaymentMethodActivity paymentMethodActivity();

    /**
     * The card screen is bound as its contract's payment callback rather than a view, so that
     * callback is what its graph can inject.
     */
    @ContributesAndroidInjector(modules = CreditCardScreen.class)
    abstract CreditCardActivity creditCardActivity();

    /**
     * Each injection builds a new subcomponent, so the bound view is always the instance being
     * injected, never an earlier one.
     */
    @ContributesAndroidInjector(modules = PaymentDetailsScreen.class)
    abstract PaymentDetailsActivity paymentDetailsActivity();

    @ContributesAndroidInjector(modules = AddEcvScreen.class)
    abstract AddEcvActivity addEcvActivity();

    @ContributesAndroidInjector(modules = EcvDetailsScreen.class)
    abstract EcvDetailsActivity ecvDetailsActivity();

    @ContributesAndroidInjector(modules = MoreWaysToPayScreen.class)
    abstract MoreWaysToPayActivity moreWaysToPayActivity();

    /**
     * The trip voucher screen reaches its graph as the contract's AddTripVoucherView.
     */
    @ContributesAndroidInjector(modules = AddTripVoucherScreen.class)
    abstract AddTripVoucherActivity addTripVoucherActivity();

    @ContributesAndroidInjector(modules = DanaActivationScreen.class)
    abstract DanaActivationActivity danaActivationActivity();

    /**
     * Has no module, so this web view screen gets only what the parent graph provides, and nothing
     * in its graph can ask for a contract view.
     */
    @ContributesAndroidInjector
    abstract DanaActivationWebViewActivity danaActivationWebViewActivity();

    /**
     * Shares LinkAjaDashboardContract.DashboardView with the PayPro dashboard. Each binding lives
     * in its own subcomponent, so neither sees the other.
     */
    @ContributesAndroidInjector(modules = DanaDashboardScreen.class)
    abstract DanaDashboardActivity danaDashboardActivity();

    @ContributesAndroidInjector(modules = PayproDashboardScreen.class)
    abstract PayproDashboardActivity payproDashboardActivity();

    /**
     * This web view screen, unlike the other web view, binds a view interface: its contract's
     * ActivationView.
     */
    @ContributesAndroidInjector(modules = LinkAjaActivationScreen.class)
    abstract LinkAjaActivationWebViewActivity linkAjaActivationWebViewActivity();

    /**
     * The shuttle screens follow the same pattern, one module per screen.
     */
    @ContributesAndroidInjector(modules = BookingShuttleHomeScreen.class)
    abstract BookingShuttleHomeActivity bookingShuttleHomeActivity();

    @ContributesAndroidInjector(modules = ScheduleShuttleScreen.class)
    abstract ScheduleShuttleActivity scheduleShuttleActivity();

    @ContributesAndroidInjector(modules = ConfirmationBookingScreen.class)
    abstract ConfirmationBookingActivity confirmationBookingActivity();

    @ContributesAndroidInjector(modules = SummaryBookingScreen.class)
    abstract SummaryBookingActivity summaryBookingActivity();

    /**
     * The bookings' host activity installs no module. The list fragment below has its own injector
     * and view binding.
     */
    @ContributesAndroidInjector
    abstract BookingListActivity bookingListActivity();

    /**
     * Injected as a support fragment. Its view binding exists only in its own subcomponent, so
     * each fragment instance is bound separately.
     */
    @ContributesAndroidInjector(modules = BookingListScreen.class)
    abstract BookingListFragment bookingListFragment();

    /** Each screen is the view its presenter reports to. */
    @Module
    abstract static class PaymentMethodScreen {
        @Binds
        abstract PaymentMethodContract.PaymentMethodView view(PaymentMethodActivity screen);
    }

    @Module
    abstract static class CreditCardScreen {
        /**
         * Binds the callback interface, not a view type.
         */
        @Binds
        abstract CreditCardContract.PaymentCallback view(CreditCardActivity screen);
    }

    @Module
    abstract static class PaymentDetailsScreen {
        /**
         * Contract views bound this way need no provider method, since the screen instance itself
         * is returned.
         */
        @Binds
        abstract PaymentDetailsContract.View view(PaymentDetailsActivity screen);
    }

    @Module
    abstract static class AddEcvScreen {
        @Binds
        abstract AddEcvContract.View view(AddEcvActivity screen);
    }

    @Module
    abstract static class EcvDetailsScreen {
        /**
         * Binds the e-voucher details screen to the contract's EcvDetailsView.
         */
        @Binds
        abstract EcvDetailsContract.EcvDetailsView view(EcvDetailsActivity screen);
    }

    @Module
    abstract static class MoreWaysToPayScreen {
        @Binds
        abstract MoreWaysToPayContract.View view(MoreWaysToPayActivity screen);
    }

    @Module
    abstract static class AddTripVoucherScreen {
        @Binds
        abstract AddTripVoucherContract.AddTripVoucherView view(AddTripVoucherActivity screen);
    }

    @Module
    abstract static class DanaActivationScreen {
        /**
         * Binds the activation screen to its contract's View.
         */
        @Binds
        abstract DanaActivationContract.View view(DanaActivationActivity screen);
    }

    @Module
    abstract static class DanaDashboardScreen {
        /**
         * Uses the same interface as PayproDashboardScreen, though the screen is a different
         * activity.
         */
        @Binds
        abstract LinkAjaDashboardContract.DashboardView view(DanaDashboardActivity screen);
    }

    @Module
    abstract static class PayproDashboardScreen {
        /**
         * Same interface as DanaDashboardScreen; a graph holding both modules at once would report
         * a duplicate binding.
         */
        @Binds
        abstract LinkAjaDashboardContract.DashboardView view(PayproDashboardActivity screen);
    }

    @Module
    abstract static class LinkAjaActivationScreen {
        /**
         * Binds the web view screen as ActivationView.
         */
        @Binds
        abstract LinkAjaActivationContract.ActivationView view(LinkAjaActivationWebViewActivity screen);
    }

    @Module
    abstract static class BookingShuttleHomeScreen {
        /**
         * Binds the shuttle home screen to its contract's View.
         */
        @Binds
        abstract BookingShuttleHomeContract.View view(BookingShuttleHomeActivity screen);
    }

    @Module
    abstract static class ScheduleShuttleScreen {
        @Binds
        abstract ScheduleShuttleContract.View view(ScheduleShuttleActivity screen);
    }

    @Module
    abstract static class ConfirmationBookingScreen {
        @Binds
        abstract ConfirmationBookingContract.View view(ConfirmationBookingActivity screen);
    }

    @Module
    abstract static class SummaryBookingScreen {
        /**
         * Here the view interface is nested in the presenter class rather than in a contract.
         */
        @Binds
        abstract SummaryBookingPresenter.View view(SummaryBookingActivity screen);
    }

    @Module
    abstract static class BookingListScreen {
        /**
         * Bound to the fragment, not to BookingListActivity, because only the fragment's
         * subcomponent installs this module.
         */
        @Binds
        abstract BookingListContract.View view(BookingListFragment screen);
    }
}
