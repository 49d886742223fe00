/*
 * Shows the account security screen: it inflates a data-bound layout, hands it a Koin-provided
 * view model, sets up the toolbar and sends a tap on the change-password row to the
 * change-password screen. onCreateView must run before onViewCreated, because mainView reads the
 * lateinit binding that onCreateView assigns.
 */
package com.zalnelin.bluebird.ui.pages.securityaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.SecurityAccountFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.changepassword.ChangePasswordParam
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import org.koin.androidx.viewmodel.ext.android.viewModel

class SecurityAccountFragment : BasePage() {

    companion object {}

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SecurityAccountFragmentBinding

    /**
     * Resolved lazily by Koin on first access and scoped to this fragment.
     */
    val viewModel : SecurityAccountViewModel by viewModel()

    /**
     * Built lazily from the fragment's arguments through SecurityAccountFragmentArgs.fromBundle,
     * which throws if "param" is missing or null.
     */
    val args: SecurityAccountFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Passes false for attachToParent because the fragment adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.security_account_fragment, container, false)

        // Without a lifecycle owner, LiveData used in binding expressions would not push updates
        // to the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainView(binding, viewModel)


    }

    fun mainView(
        binding: SecurityAccountFragmentBinding,
        viewModel: SecurityAccountViewModel
    ) {
        this.binding.viewModel = viewModel

        binding.toolbar.initialize(this)
            .setTitle(getString(R.string.security_account_title_page))
            .setActionButtonEnable(true)
            .setDivider(true)
            .setNavigationOnClickListener {
                // The toolbar's navigation icon behaves like the back action from BasePage.
                onBackPressed()
            }

        binding.llChangePassword.setOnClickListener {
            // The token is read at tap time, so each navigation carries whatever token UserUtil
            // holds at that moment.
            val action = SecurityAccountFragmentDirections.actionToChangePasswordFragment(
                param = ChangePasswordParam(
                    UserUtil.getToken()
                )
            )
            findNavController().navigateSlideHorizontal(action)
        }

    }


}
