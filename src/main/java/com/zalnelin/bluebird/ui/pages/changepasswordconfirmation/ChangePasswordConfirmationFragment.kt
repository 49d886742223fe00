/*
 * Shows the screen that confirms a password change and logs the user out from it. onCreateView
 * inflates the layout with data binding. onViewCreated then passes the binding and a Koin-provided
 * view model to mainView, which gives the model the tracking helper, binds it and sets up the
 * toolbar and button. The back press and the login button run the same steps: track a logout,
 * clear stored preferences, sign out, finish the activity and start MainActivity with
 * ARG_SUCCESS_LOGOUT set to true.
 */
package com.zalnelin.bluebird.ui.pages.changepasswordconfirmation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ChangePasswordConfirmationFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.utils.PreferenceUtil
import com.zalnelin.bluebird.utils.UserUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangePasswordConfirmationFragment : BasePage() {

    lateinit var binding: ChangePasswordConfirmationFragmentBinding

    val viewModel: ChangePasswordConfirmationViewModel by viewModel()

    private val args: ChangePasswordConfirmationFragmentArgs by navArgs()

    /**
     * Back does not return to the previous page; it ends the session the same way the login button
     * does.
     */
    override fun onBackPressed() {
        // The tracking helper is only set in mainView, so a back press before that point records
        // nothing but still logs out.
        viewModel.trackLogoutEvent()

        PreferenceUtil.truncateStorage()
        UserUtil.signOut()
        // back to menu
        activity?.let { source ->
            source.finish()
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("ARG_SUCCESS_LOGOUT", true)
            source.startActivity(intent)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.change_password_confirmation_fragment,
                container,
                false)
        // Lets LiveData used in the layout's binding expressions update with this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainView(binding, viewModel)
    }

    fun mainView(binding: ChangePasswordConfirmationFragmentBinding,
                 model: ChangePasswordConfirmationViewModel) {

        // This must run before any trackLogoutEvent call, or that call does nothing.
        model.setTrackingEventHelper(trackingEventHelper)
        this.binding.viewModel = model

        binding.toolbar.initialize(this)
                .setTitle(getString(R.string.change_password_title_page))
                .setActionButtonEnable(false)
                .setDivider(true)

        binding.btnGoToLogin.setOnClickListener {
            model.trackLogoutEvent()

            PreferenceUtil.truncateStorage()
            UserUtil.signOut()
            // back to menu
            activity?.let { source ->
                source.finish()
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtra("ARG_SUCCESS_LOGOUT", true)
                source.startActivity(intent)
            }
        }
    }

    companion object
}
