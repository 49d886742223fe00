/*
 * Registers dagger.android injectors for thirteen activities and two fragments. Each abstract
 * @ContributesAndroidInjector method makes Dagger generate a subcomponent for the returned type
 * and installs the nested module it names, which binds the screen instance to the view interface
 * its presenter asks for. Each subcomponent's parent is whatever component installs this module,
 * so a screen's graph is that parent's bindings plus its own module. AndroidInjection.inject on a
 * screen missing from every installed module fails at runtime because no injector factory is
 * found.
 */
package com.zalnelin.bluebird.di;

import android.app.Activity;

import com.zalnelin.bluebird.callcenter.CallCenterContract;
import com.zalnelin.bluebird.changelanguage.ChangeLanguageActivity;
import com.zalnelin.bluebird.setting.SettingActivity;
import com.zalnelin.bluebird.termandcondition.TermAndConditionActivity;
import com.zalnelin.bluebird.topup.TopUpActivity;
import com.zalnelin.bluebird.callcenter.CallCenterActivity;
import com.zalnelin.bluebird.feedback.FeedbackContract;
import com.zalnelin.bluebird.feedback.FeedbackActivity;
import com.zalnelin.bluebird.payment.wallet.linkaja.dashboard.LinkAjaDashboardContract;
import com.zalnelin.bluebird.payment.wallet.linkaja.dashboard.LinkAjaDashboardActivity;
import com.zalnelin.bluebird.info.others.OtherInfoContract;
import com.zalnelin.bluebird.info.others.OtherFragment;
import com.zalnelin.bluebird.info.promo.PromoContract;
import com.zalnelin.bluebird.info.promo.PromoFragment;
import com.zalnelin.bluebird.info.InfoActivity;
import com.zalnelin.bluebird.editphonenumber.EditPhoneNumberContract;
import com.zalnelin.bluebird.editphonenumber.EditPhoneNumberActivity;
import com.zalnelin.bluebird.payment.tripvoucher.details.TripVoucherDetailActivity;
import com.zalnelin.bluebird.payment.wallet.paypro.pin.PayproPinActivity;
import com.zalnelin.bluebird.payment.wallet.paypro.pin.PayproPinPresenter;
import com.zalnelin.bluebird.referral.ReferralActivity;
import com.zalnelin.bluebird.referral.ReferralContract;
import com.zalnelin.bluebird.triphistory.canceldetail.TripHistoryCancelDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The screens that AndroidInjection injects; each is added as it joins the build.
 */
@Module
public abstract class ScreensModule {
    /**
     * Referral's subcomponent installs ReferralScreen, so a dependency asking for
     * ReferralContract.ReferralView receives the very activity passed to AndroidInjection.inject.
     */
    @ContributesAndroidInjector(modules = ReferralScreen.class)
    abstract ReferralActivity referralActivity();

    @ContributesAndroidInjector(modules = PayproPinScreen.class)
    abstract PayproPinActivity payproPinActivity();

    /**
     * With no module listed, this subcomponent adds no bindings of its own: its injected members
     * draw only on the parent graph, and no view interface is bound to it here.
     */
    @ContributesAndroidInjector
    abstract TripVoucherDetailActivity tripVoucherDetailActivity();

    @ContributesAndroidInjector(modules = EditPhoneNumberScreen.class)
    abstract EditPhoneNumberActivity editPhoneNumberActivity();

    @ContributesAndroidInjector
    abstract InfoActivity infoActivity();

    /**
     * Because it is declared here, the fragment's subcomponent is a sibling of InfoActivity's
     * under the same parent, not its child. It sees none of that activity's subcomponent, only the
     * parent graph plus PromoScreen.
     */
    @ContributesAndroidInjector(modules = PromoScreen.class)
    abstract PromoFragment promoFragment();

    @ContributesAndroidInjector(modules = OtherScreen.class)
    abstract OtherFragment otherFragment();

    @ContributesAndroidInjector(modules = LinkAjaDashboardScreen.class)
    abstract LinkAjaDashboardActivity linkAjaDashboardActivity();

    @ContributesAndroidInjector(modules = FeedbackScreen.class)
    abstract FeedbackActivity feedbackActivity();

    @ContributesAndroidInjector(modules = CallCenterScreen.class)
    abstract CallCenterActivity callCenterActivity();

    @ContributesAndroidInjector
    abstract TripHistoryCancelDetailActivity tripHistoryCancelDetailActivity();

    @ContributesAndroidInjector
    abstract SettingActivity settingActivity();

    @ContributesAndroidInjector
    abstract ChangeLanguageActivity changeLanguageActivity();

    @ContributesAndroidInjector
    abstract TopUpActivity topUpActivity();

    @ContributesAndroidInjector
    abstract TermAndConditionActivity termAndConditionActivity();

    /** Each screen is the view its presenter reports to. */
    @Module
    abstract static class ReferralScreen {
        @Binds
        abstract ReferralContract.ReferralView view(ReferralActivity activity);
    }

    @Module
    abstract static class PayproPinScreen {
        /**
         * The view type here is nested in PayproPinPresenter rather than in a contract class; the
         * binding works the same way.
         */
        @Binds
        abstract PayproPinPresenter.View view(PayproPinActivity activity);
    }

    @Module
    abstract static class EditPhoneNumberScreen {
        @Binds
        abstract EditPhoneNumberContract.View view(EditPhoneNumberActivity screen);
    }

    @Module
    abstract static class PromoScreen {
        @Binds
        abstract PromoContract.PromoView view(PromoFragment screen);
    }

    @Module
    abstract static class OtherScreen {
        @Binds
        abstract OtherInfoContract.OtherInfoView view(OtherFragment screen);
    }

    @Module
    abstract static class LinkAjaDashboardScreen {
        @Binds
        abstract LinkAjaDashboardContract.DashboardView view(LinkAjaDashboardActivity screen);

        /**
         * Exposes the dashboard as a plain Activity for its dependencies. In this module only this
         * subcomponent binds Activity, so other screens here get it, if at all, from the parent
         * graph.
         */
        @Binds
        abstract Activity activity(LinkAjaDashboardActivity screen);
    }

    @Module
    abstract static class FeedbackScreen {
        @Binds
        abstract FeedbackContract.View view(FeedbackActivity screen);
    }

    @Module
    abstract static class CallCenterScreen {
        @Binds
        abstract CallCenterContract.View view(CallCenterActivity screen);
    }
}
