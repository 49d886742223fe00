/*
 * Runs the account management screen: it inflates a data-bound layout, connects the view model's
 * LiveData to handlers that show logout and account deletion modals, and moves on to order
 * history, account deletion, or a restarted MainActivity. onCreateView must assign the binding
 * before onViewCreated passes it to mainView. User choices flow from the layout into the view
 * model, and the view model's results return to this fragment through the observed LiveData.
 */
package com.zalnelin.bluebird.ui.pages.accountmanagement

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.AccountManagementFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.pages.deleteaccount.DeleteAccountParam
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.utils.SnackBarData
import com.zalnelin.bluebird.utils.constant.type.NavigationEnum
import com.zalnelin.bluebird.utils.constant.type.SnackBarEnum
import com.zalnelin.bluebird.utils.extension.*
import com.zalnelin.bluebird.utils.library.mybbchat.MyBBChatInstance
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountManagementFragment : BasePage() {

    val viewModel: AccountManagementViewModel by viewModel()
    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AccountManagementFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.account_management_fragment,
            container,
            false
        )
        // Lets LiveData expressions in the layout update the views while this fragment is active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so both the binding and viewLifecycleOwner are ready here.
        mainView(binding, viewModel)
    }

    fun mainView(
        binding: AccountManagementFragmentBinding,
        model: AccountManagementViewModel
    ) {
        // Set tracking event helper
        model.setTrackingEventHelper(this@AccountManagementFragment.trackingEventHelper)

        // Observe liveData
        model.run {
            // Observers are tied to viewLifecycleOwner, so LiveData removes them when the view is
            // destroyed and a recreated view registers a fresh set.
            logoutConfirmationLiveData.observeAction(viewLifecycleOwner, ::handleLogoutConfirmation)
            logoutLiveData.observeNonNull(viewLifecycleOwner, ::handleLogout)
            // Any generic error is handled as a failed deletion and shows the same restricted
            // modal as the payment check.
            genericErrorLiveData.observeNonNull(viewLifecycleOwner, ::handleAccountDeleteFailed)
            networkErrorLiveData.observeNonNull(viewLifecycleOwner, ::handleNetworkError)

            actionEnableDeleteAccountLiveData.observeAction(viewLifecycleOwner, ::showDialogEnableDelete)

            actionCheckPaymentBeforeDeleteLiveData.observeAction(viewLifecycleOwner, ::showDialogCheckPaymentBeforeDelete)
        }

        // Assign to xml
        this.binding.viewModel = model

        // Initialize toolbar
        binding.toolbar.initialize(this)
            .setTitle(resources.getString(R.string.account_management_title))
            .setActionButtonEnable(true)
            .setDivider(true)
            .setNavigationOnClickListener { onBackPressed() }
    }

    fun showDialogCheckPaymentBeforeDelete() {
        showAccountDeletionRestrictedModal(::toHistoryOrder)
    }

    fun showDialogEnableDelete() {
        // Confirming opens the delete account page, and the second lambda only dismisses the
        // bottom sheet.
        showAccountDeletionConfirmationModal(::toDeleteAccount) {
            dismissBottomSheetWidget()
        }
    }

    fun handleAccountDeleteFailed(response: GenericErrorResponse) {
        // Hides the keyboard before the modal appears.
        hideKeyboard()
        showAccountDeletionRestrictedModal(::toHistoryOrder)
    }

    fun handleLogoutConfirmation() {
        // The view model's logout runs only on confirmation, and its result comes back through
        // logoutLiveData to handleLogout.
        showLogoutConfirmationModal(viewModel::logout)
    }

    /**
     * The chat session is deleted first. If no activity is attached, nothing else happens.
     */
    fun handleLogout(isLogout: Boolean) {
        MyBBChatInstance.Session.delete()
        activity?.let { activity ->
            activity.finish()
            val intent = Intent(context, MainActivity::class.java)
            // Tells the new MainActivity that it was started by a successful logout.
            intent.putExtra("ARG_SUCCESS_LOGOUT", true)
            activity.startActivity(intent)
            showSnackBar(
                SnackBarData(
                    type = SnackBarEnum.SUCCESS,
                    messageRes = R.string.modal_logout_confirmation_success_alert,
                )
            )
        }
    }

    fun toHistoryOrder() {
        // The popUpTo setting with inclusive true removes mainFragment and everything above it, so
        // the new main screen replaces the old one instead of stacking on top.
        val navOptions = NavOptions.Builder().setPopUpTo(R.id.mainFragment, true).build()
        // MainParam with NavigationEnum.ORDER selects the order section in the main screen.
        val directions = AccountManagementFragmentDirections.actionToMainFragment(
            MainParam(navigation = NavigationEnum.ORDER)
        )
        findNavController().safeNavigate(directions , navOptions)
    }

    fun toDeleteAccount() {
        val directions = AccountManagementFragmentDirections.actionToDeleteAccount(
            DeleteAccountParam()
        )
        findNavController().navigateSlideHorizontal(directions)
    }

    companion object

}
