/*
 * Declares dagger.android injectors for twenty-four screens, twenty-two activities and two
 * trip-history fragments. Each @ContributesAndroidInjector method yields a subcomponent whose
 * parent is the component installing this module, and the module it lists binds the screen
 * instance to the view type its presenter asks for. Twenty-two screens have such a module; the
 * profile detail and trip history activities rely on the parent graph alone. The booking home and
 * EasyRide modules also expose their screen as a plain Activity, and every subcomponent is a
 * separate graph, so equal keys in different modules never collide.
 */
package com.zalnelin.bluebird.di;

import android.app.Activity;

import com.zalnelin.bluebird.booking.home.BookingHomeActivity;
import com.zalnelin.bluebird.booking.home.BookingHomeContract;
import com.zalnelin.bluebird.booking.state.BookingStatesActivity;
import com.zalnelin.bluebird.booking.state.BookingStatesContract;
import com.zalnelin.bluebird.easyride.EasyRideActivity;
import com.zalnelin.bluebird.easyride.EasyRideContract;
import com.zalnelin.bluebird.booking.advance.AdvanceBookingActivity;
import com.zalnelin.bluebird.booking.advance.AdvanceBookingContract;
import com.zalnelin.bluebird.booking.current.CurrentBookingsActivity;
import com.zalnelin.bluebird.booking.current.CurrentBookingsContract;
import com.zalnelin.bluebird.booking.rating.RatingActivity;
import com.zalnelin.bluebird.booking.rating.RatingContract;
import com.zalnelin.bluebird.chooseonmap.ChooseOnMapActivity;
import com.zalnelin.bluebird.chooseonmap.ChooseOnMapContract;
import com.zalnelin.bluebird.favorite.addfavorite.AddFavoriteActivity;
import com.zalnelin.bluebird.favorite.addfavorite.AddFavoriteContract;
import com.zalnelin.bluebird.favorite.editfavorite.EditFavoriteActivity;
import com.zalnelin.bluebird.favorite.editfavorite.EditFavoriteContract;
import com.zalnelin.bluebird.auth.AuthActivity;
import com.zalnelin.bluebird.auth.AuthContract;
import com.zalnelin.bluebird.auth.signin.SignInActivity;
import com.zalnelin.bluebird.auth.signin.SignInContract;
import com.zalnelin.bluebird.auth.signin.forgot.ForgotPasswordActivity;
import com.zalnelin.bluebird.auth.signin.forgot.ForgotPasswordContract;
import com.zalnelin.bluebird.auth.signin.reset.ResetPasswordActivity;
import com.zalnelin.bluebird.auth.signin.reset.ResetPasswordContract;
import com.zalnelin.bluebird.auth.signup.SignUpActivity;
import com.zalnelin.bluebird.auth.signup.SignUpContract;
import com.zalnelin.bluebird.changeemail.ChangeEmailActivity;
import com.zalnelin.bluebird.changeemail.ChangeEmailContract;
import com.zalnelin.bluebird.passcode.PasscodeActivity;
import com.zalnelin.bluebird.passcode.PasscodeContract;
import com.zalnelin.bluebird.triphistory.TripHistoryActivity;
import com.zalnelin.bluebird.triphistory.detail.TripHistoryDetailActivity;
import com.zalnelin.bluebird.triphistory.detail.TripHistoryDetailContract;
import com.zalnelin.bluebird.triphistory.paid.PaidTripHistoryContract;
import com.zalnelin.bluebird.triphistory.paid.PaidTripHistoryFragment;
import com.zalnelin.bluebird.triphistory.unpaid.UnpaidTripHistoryContract;
import com.zalnelin.bluebird.triphistory.unpaid.UnpaidTripHistoryFragment;
import com.zalnelin.bluebird.userprofile.detail.ProfileDetailActivity;
import com.zalnelin.bluebird.userprofile.edit.EditProfileContract;
import com.zalnelin.bluebird.userprofile.edit.EditProfileDetailActivity;
import com.zalnelin.bluebird.verificationcode.VerificationCodeActivity;
import com.zalnelin.bluebird.verificationcode.VerificationCodePresenter;
import com.zalnelin.bluebird.welcome.WelcomeActivity;
import com.zalnelin.bluebird.welcome.WelcomeContract;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The injected screens of the rider's session that come in with BlueBirdApplication: sign-in and
 * sign-up, the post-login router, code verification, the passcode, the profile, the trip
 * history, and the booking screens (home, live booking, EasyRide, scheduled and current bookings,
 * rating, choose-on-map and favourites).
 */
@Module
public abstract class SessionScreensModule {
    /**
     * Each listed module is installed only in that screen's subcomponent, so AuthScreen gives
     * AuthContract.AuthView to dependencies of AuthActivity and to no other screen.
     */
    @ContributesAndroidInjector(modules = AuthScreen.class)
    abstract AuthActivity authActivity();

    @ContributesAndroidInjector(modules = SignInScreen.class)
    abstract SignInActivity signInActivity();

    /**
     * Forgot-password and reset-password are separate subcomponents under the same parent, so
     * nothing bound for one reaches the other.
     */
    @ContributesAndroidInjector(modules = ForgotPasswordScreen.class)
    abstract ForgotPasswordActivity forgotPasswordActivity();

    @ContributesAndroidInjector(modules = ResetPasswordScreen.class)
    abstract ResetPasswordActivity resetPasswordActivity();

    @ContributesAndroidInjector(modules = SignUpScreen.class)
    abstract SignUpActivity signUpActivity();

    @ContributesAndroidInjector(modules = WelcomeScreen.class)
    abstract WelcomeActivity welcomeActivity();

    @ContributesAndroidInjector(modules = VerificationCodeScreen.class)
    abstract VerificationCodeActivity verificationCodeActivity();

    @ContributesAndroidInjector(modules = PasscodeScreen.class)
    abstract PasscodeActivity passcodeActivity();

    @ContributesAndroidInjector(modules = ChangeEmailScreen.class)
    abstract ChangeEmailActivity changeEmailActivity();

    /**
     * There is no module here: this subcomponent binds nothing of its own, so profile detail's
     * injected members come from the parent graph only.
     */
    @ContributesAndroidInjector
    abstract ProfileDetailActivity profileDetailActivity();

    @ContributesAndroidInjector(modules = EditProfileScreen.class)
    abstract EditProfileDetailActivity editProfileDetailActivity();

    /**
     * Trip history gets no module. The paid and unpaid fragments below get their own subcomponents
     * as siblings of this one, so none of them sees a binding made for another.
     */
    @ContributesAndroidInjector
    abstract TripHistoryActivity tripHistoryActivity();

    /**
     * A fragment is injected the same way as an activity: PaidTripHistoryScreen binds the fragment
     * instance being injected to PaidTripHistoryContract.View.
     */
    @ContributesAndroidInjector(modules = PaidTripHistoryScreen.class)
    abstract PaidTripHistoryFragment paidTripHistoryFragment();

    @ContributesAndroidInjector(modules = UnpaidTripHistoryScreen.class)
    abstract UnpaidTripHistoryFragment unpaidTripHistoryFragment();

    @ContributesAndroidInjector(modules = TripHistoryDetailScreen.class)
    abstract TripHistoryDetailActivity tripHistoryDetailActivity();

    /**
     * Booking home's subcomponent installs BookingHomeScreen, which gives its dependencies both
     * the view interface and the activity as Activity.
     */
    @ContributesAndroidInjector(modules = BookingHomeScreen.class)
    abstract BookingHomeActivity bookingHomeActivity();

    @ContributesAndroidInjector(modules = BookingStatesScreen.class)
    abstract BookingStatesActivity bookingStatesActivity();

    @ContributesAndroidInjector(modules = EasyRideScreen.class)
    abstract EasyRideActivity easyRideActivity();

    /**
     * Scheduled and current bookings each bind only their contract's View.
     */
    @ContributesAndroidInjector(modules = AdvanceBookingScreen.class)
    abstract AdvanceBookingActivity advanceBookingActivity();

    @ContributesAndroidInjector(modules = CurrentBookingsScreen.class)
    abstract CurrentBookingsActivity currentBookingsActivity();

    @ContributesAndroidInjector(modules = RatingScreen.class)
    abstract RatingActivity ratingActivity();

    @ContributesAndroidInjector(modules = ChooseOnMapScreen.class)
    abstract ChooseOnMapActivity chooseOnMapActivity();

    /**
     * Adding and editing a favourite are separate subcomponents, each with its own view type, so
     * one screen's presenter cannot be handed the other screen.
     */
    @ContributesAndroidInjector(modules = AddFavoriteScreen.class)
    abstract AddFavoriteActivity addFavoriteActivity();

    @ContributesAndroidInjector(modules = EditFavoriteScreen.class)
    abstract EditFavoriteActivity editFavoriteActivity();

    /** Each screen is the view its presenter reports to. */
    @Module
    abstract static class AuthScreen {
        @Binds
        abstract AuthContract.AuthView view(AuthActivity screen);
    }

    @Module
    abstract static class SignInScreen {
        /**
         * Sign-in is bound as SignInContract.CallCenterView, the name that contract declares. Its
         * presenter must ask for that exact type, since Dagger matches by declared type and not by
         * whatever else the activity implements.
         */
        @Binds
        abstract SignInContract.CallCenterView view(SignInActivity screen);
    }

    @Module
    abstract static class ForgotPasswordScreen {
        @Binds
        abstract ForgotPasswordContract.View view(ForgotPasswordActivity screen);
    }

    @Module
    abstract static class ResetPasswordScreen {
        @Binds
        abstract ResetPasswordContract.View view(ResetPasswordActivity screen);
    }

    @Module
    abstract static class SignUpScreen {
        @Binds
        abstract SignUpContract.View view(SignUpActivity screen);
    }

    @Module
    abstract static class WelcomeScreen {
        @Binds
        abstract WelcomeContract.WelcomeView view(WelcomeActivity screen);
    }

    @Module
    abstract static class VerificationCodeScreen {
        /**
         * The verification view interface is nested in VerificationCodePresenter, not in a
         * contract class; the activity must implement it or the build fails.
         */
        @Binds
        abstract VerificationCodePresenter.VerificationView view(VerificationCodeActivity screen);
    }

    @Module
    abstract static class PasscodeScreen {
        /**
         * The passcode screen is bound as PasscodeContract.Callback rather than as a view type, so
         * only a dependency asking for Callback receives the activity.
         */
        @Binds
        abstract PasscodeContract.Callback view(PasscodeActivity screen);
    }

    @Module
    abstract static class ChangeEmailScreen {
        /**
         * Change-email binds ChangeEmailContract.AuthView, a type distinct from
         * AuthContract.AuthView despite the shared simple name.
         */
        @Binds
        abstract ChangeEmailContract.AuthView view(ChangeEmailActivity screen);
    }

    @Module
    abstract static class EditProfileScreen {
        @Binds
        abstract EditProfileContract.EditProfileView view(EditProfileDetailActivity screen);
    }

    @Module
    abstract static class PaidTripHistoryScreen {
        @Binds
        abstract PaidTripHistoryContract.View view(PaidTripHistoryFragment screen);
    }

    @Module
    abstract static class UnpaidTripHistoryScreen {
        @Binds
        abstract UnpaidTripHistoryContract.View view(UnpaidTripHistoryFragment screen);
    }

    @Module
    abstract static class TripHistoryDetailScreen {
        @Binds
        abstract TripHistoryDetailContract.View view(TripHistoryDetailActivity screen);
    }

    @Module
    abstract static class BookingHomeScreen {
        @Binds
        abstract BookingHomeContract.BookingView view(BookingHomeActivity screen);

        @Binds
        abstract Activity activity(BookingHomeActivity screen);
    }

    @Module
    abstract static class BookingStatesScreen {
        /**
         * Booking states binds only its view; unlike booking home and EasyRide it gives no
         * Activity binding, so an Activity dependency here must come from the parent graph.
         */
        @Binds
        abstract BookingStatesContract.View view(BookingStatesActivity screen);
    }

    @Module
    abstract static class EasyRideScreen {
        @Binds
        abstract EasyRideContract.EasyRideView view(EasyRideActivity screen);

        /**
         * EasyRide also binds Activity, but in its own subcomponent, so it does not conflict with
         * the booking home binding.
         */
        @Binds
        abstract Activity activity(EasyRideActivity screen);
    }

    @Module
    abstract static class AdvanceBookingScreen {
        @Binds
        abstract AdvanceBookingContract.View view(AdvanceBookingActivity screen);
    }

    @Module
    abstract static class CurrentBookingsScreen {
        @Binds
        abstract CurrentBookingsContract.View view(CurrentBookingsActivity screen);
    }

    @Module
    abstract static class RatingScreen {
        /**
         * Rating is bound as RatingContract.CallCenterView, the type that contract declares; its
         * presenter must ask for that type to get the activity.
         */
        @Binds
        abstract RatingContract.CallCenterView view(RatingActivity screen);
    }

    @Module
    abstract static class ChooseOnMapScreen {
        @Binds
        abstract ChooseOnMapContract.ChooseOnMapView view(ChooseOnMapActivity screen);
    }

    @Module
    abstract static class AddFavoriteScreen {
        @Binds
        abstract AddFavoriteContract.AddFavoriteView view(AddFavoriteActivity screen);
    }

    @Module
    abstract static class EditFavoriteScreen {
        @Binds
        abstract EditFavoriteContract.EditFavoriteView view(EditFavoriteActivity screen);
    }
}
