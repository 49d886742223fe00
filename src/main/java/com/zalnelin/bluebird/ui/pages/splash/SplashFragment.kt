/*
 * Splash screen that loads global settings, then sends the user to the page its view model picks.
 * initPage requests the settings; the settings observer hands each result to handleGlobalSettings,
 * whose ignore-update and success callbacks both run checkCredential. The view model then emits a
 * PageEnum on nextPage, and handleLaunchPage turns it into navigation. Most routes first reset the
 * back stack to the main fragment with a MainParam navigation target, then open the specific page
 * on top of it.
 */
package com.zalnelin.bluebird.ui.pages.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.SplashFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.login.LoginFragmentDirections
import com.zalnelin.bluebird.ui.pages.main.MainFragmentDirections
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.ui.pages.passcodeeasyride.PasscodeEasyRideFragmentDirections
import com.zalnelin.bluebird.utils.DeepLinkUtils
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import com.zalnelin.bluebird.utils.constant.type.NavigationEnum
import com.zalnelin.bluebird.utils.constant.type.PageEnum
import com.zalnelin.bluebird.utils.extension.handleGlobalSettings
import com.zalnelin.bluebird.utils.extension.launchPage
import com.zalnelin.bluebird.utils.extension.navigateOnly
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.safeNavigate
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashFragment : BasePage() {

    companion object {}

    lateinit var binding: SplashFragmentBinding

    val viewModel: SplashViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The view is not attached to the container here; the fragment framework attaches the
        // returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.splash_fragment, container, false)
        // Gives the binding a lifecycle owner so LiveData used in the layout updates the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()

        binding.apply {
            viewModel.apply {
                setTrackingEventHelper(this@SplashFragment.trackingEventHelper)

                // This observer is tied to the fragment itself, while the other two are tied to
                // the view lifecycle.
                globalSettings.observeNonNull(this@SplashFragment) {
                    handleGlobalSettings(
                            it,
                            onIgnoreUpdateApp = ::checkCredential,
                            onResultIsSuccess = ::checkCredential
                    )
                }
                nextPage.observe(viewLifecycleOwner, ::handleLaunchPage)
                genericErrorLiveData.observeNonNull(viewLifecycleOwner, ::handleGenericError)
                // Inside both apply blocks, this is the view model, so the layout's view model
                // variable gets the fragment's SplashViewModel.
                viewModelBinding = this
            }

        }


    }

    override fun initPage() {
        super.initPage()
        viewModel.getGlobalSettings()
    }

    /**
     * Every emitted page first records a screen-tracking event; pages without a dedicated route
     * fall through to launchPage.
     */
    fun handleLaunchPage(page: PageEnum) {
        viewModel.trackingScreenPage()
        when (page) {
            PageEnum.MAIN -> gotoMain()
            PageEnum.RIDE_HOME -> gotoOrderByService(PageEnum.RIDE_HOME)
            PageEnum.EASY_RIDE -> gotoOrderByService(PageEnum.EASY_RIDE)
            PageEnum.RENT_HOME -> gotoOrderByService(PageEnum.RENT_HOME)
            PageEnum.DELIVERY_HOME -> gotoOrderByService(PageEnum.DELIVERY_HOME)
            PageEnum.PROMO -> gotoPromo()
            PageEnum.PROMO_DETAIL -> gotoPromoDetails()
            PageEnum.REFERRAL -> gotoReferral()

            else -> {
                launchPage(page)
            }
        }
    }

    fun gotoMain() {
        // Sends the current language string from resources as a profile tracking update before
        // opening main.
        viewModel.trackingUpdateProfile(getString(R.string.general_language))
        val action = LoginFragmentDirections.actionToMainFragment(MainParam())
        findNavController().navigateOnly(action, R.id.mainFragment, true)
    }

    fun gotoPromo() {
        val action = LoginFragmentDirections.actionToMainFragment(MainParam(navigation = NavigationEnum.PROMO_V2))
        findNavController().navigateOnly(action, R.id.mainFragment, true)
    }

    /**
     * Clears any pending promo, then pops up to and including the existing main fragment so only
     * one main remains. It opens main on the HOME tab and launches the requested service page over
     * it.
     */
    fun gotoOrderByService(pageEnum: PageEnum) {
        viewModel.clearPromo()

        val navOption = NavOptions.Builder()
                .setPopUpTo(R.id.mainFragment, true)
                .build()
        val action = PasscodeEasyRideFragmentDirections.actionToMainFragment(MainParam(navigation = NavigationEnum.HOME))
        findNavController().safeNavigate(action, navOption)

        launchPage(pageEnum)
    }

    fun gotoPromoDetails() {
        // The promo URL comes from the stored deep-link parameter and is null when there is no
        // parameter.
        val param = DeepLinkUtils.getParam()
        val promoUrl = param?.promoUrl

        val nextPage = SplashFragmentDirections.actionToWebViewFragment(
                title = getString(R.string.promo_detail_promo_title),
                dismissButtonRes = R.drawable.ic_action_back,
                fileResourceIdentifier = FileResourceIdentifierEnum.NONE,
                url = promoUrl)


        val navOption = NavOptions.Builder()
                .setPopUpTo(R.id.promoFragment, true)
                .build()
        val gotoPromo = PasscodeEasyRideFragmentDirections.actionToMainFragment(MainParam(navigation = NavigationEnum.PROMO_V2))

        // A null or blank URL, such as an empty string, skips the web view and falls back to
        // gotoPromo. A real URL opens main on the promo tab first, then slides the web view in
        // above it.
        if (!promoUrl.isNullOrBlank()) {
            findNavController().safeNavigate(gotoPromo, navOption)
            navigateSlideHorizontal(false, nextPage)
        }
        else {
            gotoPromo()
        }
    }

    fun gotoReferral() {
        // Same pattern as the service routes: main is reopened on the ACCOUNT tab, and the
        // referral page is launched on top.
        val navOption = NavOptions.Builder()
                .setPopUpTo(R.id.mainFragment, true)
                .build()
        val action = MainFragmentDirections.actionSelf(MainParam(navigation = NavigationEnum.ACCOUNT))
        findNavController().safeNavigate(action, navOption)
        launchPage(PageEnum.REFERRAL)
    }

    /**
     * The empty body makes the back button do nothing while the splash is shown.
     */
    override fun onBackPressed() {

    }

}
