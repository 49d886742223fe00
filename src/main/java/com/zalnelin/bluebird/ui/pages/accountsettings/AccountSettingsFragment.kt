/*
 * Shows the account settings page as a list of menu rows and turns taps on those rows into
 * navigation or into a language picker. onCreateView inflates the binding, and onViewCreated then
 * calls mainView, which wires the view model, the toolbar and the list adapter. Taps come back
 * through handleClicked, which routes on the row id. The language picker reports back through
 * updateStateLanguage, and the view model's badge LiveData also feeds LanguageEnum through
 * handleUpdateLanguageBadge, so both paths write the same shared state.
 */
package com.zalnelin.bluebird.ui.pages.accountsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.account.ContentAccountList
import com.zalnelin.bluebird.databinding.AccountSettingsFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.account.AccountAdapter
import com.zalnelin.bluebird.ui.pages.changelanguage.ChangeLanguageFragment
import com.zalnelin.bluebird.ui.pages.notification.NotificationParam
import com.zalnelin.bluebird.ui.pages.securityaccount.SecurityAccountParam
import com.zalnelin.bluebird.utils.ContentAccountUtils
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.constant.type.LanguageEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountSettingsFragment : BasePage() {

    companion object {}

    val viewModel: AccountSettingsViewModel by viewModel()
    /**
     * Set in onCreateView; mainView reads it, so it must not run before the view is inflated.
     */
    lateinit var binding : AccountSettingsFragmentBinding

    private lateinit var accountAdapter: AccountAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToParent is false because the fragment framework adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.account_settings_fragment, container, false)
        // Lets the layout's LiveData bindings follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainView()

    }
    /**
     * The useContext block receives a Context as it, which is used for the layout manager and for
     * loading the menu content.
     */
    fun mainView() = useContext{
        // Handed to the view model before any row can be tapped, so tracking calls made from click
        // handlers find it set.
        viewModel.trackingEventHelper = trackingEventHelper
        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed
        // but the fragment is kept.
        viewModel.setLanguageBadgeLiveData.observe(viewLifecycleOwner, this::handleUpdateLanguageBadge)
        binding.viewModelBinding = viewModel
        binding.toolbar.apply {
            initialize(this@AccountSettingsFragment)
                .setTitle(getString(R.string.account_content_account_setting))
                .setDivider(true)
                .setNavigationOnClickListener { onBackPressed() }

            accountAdapter = AccountAdapter(this@AccountSettingsFragment::handleClicked)

            this@AccountSettingsFragment.binding.listContent.apply {
                layoutManager = LinearLayoutManager(it)
                adapter = accountAdapter
            }

            // Fills the list only after the adapter is attached, so the rows appear on the first
            // layout.
            accountAdapter.setData(ContentAccountUtils.getAccountSettingsContent(it))

        }

    }
    /**
     * Rows whose id is not 16, 11, 4 or 5 fall through the when and do nothing.
     */
    fun handleClicked(item: ContentAccountList){
        when(item.id){
            16 -> actionToAccountManagement()
            11 -> actionToSecurityAccount()
            4 -> actionToChooseLanguage()
            5 -> actionToNotification()

        }
    }

    fun actionToAccountManagement(){
        findNavController().navigateSlideHorizontal(
            AccountSettingsFragmentDirections.actionToAccountManagement())
    }

    fun actionToSecurityAccount(){
        findNavController().navigateSlideHorizontal(
            AccountSettingsFragmentDirections.actionToSecurityAccountFragment(SecurityAccountParam()))
    }

    fun actionToNotification(){
        // The tracking event is sent before navigating.
        viewModel.trackNotificationMenuClickedEvent()
        findNavController().navigateSlideHorizontal(
            AccountSettingsFragmentDirections.actionToNotificationFragment(NotificationParam()))
    }

    /**
     * The sheet cannot be dismissed by tapping outside or by dragging, so only
     * ChangeLanguageFragment can close it; it reports the result through updateStateLanguage.
     */
    fun actionToChooseLanguage() {
        showBottomSheetWidget(
            ChangeLanguageFragment.newInstance(this::updateStateLanguage),
            isCancelable = false,
            isDraggable = false
        )
    }

    /**
     * Records the new state, updates the default hint from the badge text resource the view model
     * chooses, and reports the language in upper case; for example, a stored "en" is reported as
     * "EN".
     */
    fun updateStateLanguage(isUpdating:Boolean) = useContext{
        LanguageEnum.addState(isUpdating)
        ContentAccountUtils.setDefaultHint(getString(viewModel.setLanguageBadge(LanguageEnum.state)))
        trackingEventHelper.changeLanguage(
            TrackerTypeEnum.CLEVERTAP.value,
            TrackingEventHelper.Params(
                // The app stores Indonesian as "in"; it is reported as "ID"
                language = LocaleHelper.retrieveAppLanguage(it, "in")
                    .let { lang -> if (lang == "in") "id" else lang }
                    .uppercase()
            )
        )
    }

    /**
     * A null state from the LiveData is ignored and leaves LanguageEnum unchanged.
     */
    fun handleUpdateLanguageBadge(state : Boolean?){
        state?.let { LanguageEnum.addState(it) }
    }
}
