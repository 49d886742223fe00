/*
 * Runs a three-step account deletion screen (information, reason selection, password confirmation)
 * that shows one step at a time by toggling the visibility of three views in the binding. Which
 * views are visible is the only record of the current step: goToNextStep and goToPrevStep read it
 * to pick a transition, then update the progress bar, the toolbar counter and the next button. The
 * password step is a child fragment that reports validity and the typed password back through
 * callbacks. Submitting goes to the view model; its submit result triggers data clearing, and that
 * result restarts MainActivity in a fresh task, while errors show a snackbar or a restriction
 * modal.
 */
package com.zalnelin.bluebird.ui.pages.deleteaccount

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.deleteaccount.models.Reasons
import com.zalnelin.bluebird.databinding.DeleteAccountFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.pages.deleteaccountpasswordconfirmation.DeleteAccountPasswordConfirmationFragment
import com.zalnelin.bluebird.ui.pages.deleteaccountpasswordconfirmation.DeleteAccountPasswordConfirmationParam
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.constant.type.NavigationEnum
import com.zalnelin.bluebird.utils.extension.hideKeyboard
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.orDash
import com.zalnelin.bluebird.utils.extension.safeNavigate
import com.zalnelin.bluebird.utils.extension.showAccountDeletionRestrictedModal
import com.zalnelin.bluebird.utils.extension.showErrorSnackbar
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeleteAccountFragment : BasePage() {

	val viewModel by viewModel<DeleteAccountViewModel>()

	private val args by navArgs<DeleteAccountFragmentArgs>()

	lateinit var binding: DeleteAccountFragmentBinding

	/**
	 * Latest password reported by the child fragment's passwordValue callback; it stays null until
	 * the child reports a value.
	 */
	private var valuePassword: String? = null

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val binding: DeleteAccountFragmentBinding = DataBindingUtil
			.inflate(
				inflater,
				R.layout.delete_account_fragment,
				container,
				false
			)

		// Stored in the lateinit field so the step and button methods can reach the views;
		// touching it before onCreateView throws.
		this.binding = binding
		binding.lifecycleOwner = this

		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		mainView(binding, viewModel)
	}

	fun mainView(binding: DeleteAccountFragmentBinding, model: DeleteAccountViewModel) {

		useContext { usableContext ->

			model.apply {
				setTrackingEventHelper(this@DeleteAccountFragment.trackingEventHelper)
				genericErrorLiveData.observeNonNull(viewLifecycleOwner, ::handleError)
				networkErrorLiveData.observeNonNull(this@DeleteAccountFragment) {
					showErrorSnackbar(getString(R.string.no_network_message))
				}
				reasonDeleteAccountLiveData.observeNonNull(this@DeleteAccountFragment, ::handleGetReasonList)
				submitDeleteAccountLiveData.observeAction(this@DeleteAccountFragment, ::handleSubmitDeleteAccount)
				deleteAccountLiveData.observeAction(this@DeleteAccountFragment, ::handleDeleteAccount)
			}
			this.binding.viewModel = model

			// The confirmation child fragment is placed inside the stepConfirmation container, so
			// it appears only when that step is made visible; commitAllowingStateLoss lets the
			// commit go through even after state has been saved.
			val fragPasswordConfirmation = getPageContent()
			childFragmentManager.beginTransaction().apply {
				replace(R.id.stepConfirmation, fragPasswordConfirmation).commitAllowingStateLoss()
			}

			binding.toolbar
				.initialize(this@DeleteAccountFragment)
				.setActionButtonEnable(true)
				.setDivider(false)
				.setNavigationOnClickListener {
					goToPrevStep()
				}
				.setCount(1)
			// Selection changes in the reasons list drive the next button only while that step is
			// visible, so they cannot override the button state set for the other steps.
			binding.stepReasons.isEnableButton = {
				if (binding.stepReasons.isVisible) {
					binding.btnNext.isEnabled = it
				}
			}
			// On the information or reasons step this advances; on the confirmation step the same
			// button submits the deletion instead.
			binding.btnNext.setOnClickListener {
				if (binding.stepInformation.isVisible
					|| binding.stepReasons.isVisible
				) {
					goToNextStep()
				} else if (binding.stepConfirmation.isVisible) {
					submitDeleteAccount()
				} else {
					goToNextStep()
				}
			}
			binding.btnCancel.setOnClickListener {
				hideKeyboard()
				goToPrevStep()
			}

			// The Indonesian locale code "in" is requested as "id"
			val currentLanguage = LocaleHelper.retrieveAppLanguage(usableContext, "in")
			model.getReason(if (currentLanguage == "in") "id" else currentLanguage)
		}
	}

	/**
	 * Fills the reasons step with the list the view model loaded for the current language.
	 */
	fun handleGetReasonList(reasonList: List<Reasons>) {
		binding.stepReasons.bind(reasonList)
	}

	/**
	 * The two callbacks let the child fragment enable the next button when the password is valid
	 * and hand the typed password back into valuePassword.
	 */
	private fun getPageContent(): Fragment {
		val param = DeleteAccountPasswordConfirmationParam().apply {
			isValidatePassword = {
				binding.btnNext.isEnabled = it
			}
			passwordValue = {
				valuePassword = it
			}
		}

		return DeleteAccountPasswordConfirmationFragment.newInstance(param)
	}

	/**
	 * Example: with only information visible, it shows reasons, sets progress to 75 and the
	 * counter to 2; with only reasons visible, it shows confirmation, sets progress to 100 and the
	 * counter to 3; with only confirmation visible, no branch matches and nothing changes.
	 */
	fun goToNextStep() {
		if (binding.stepInformation.visibility == View.VISIBLE) {
			if (binding.stepReasons.visibility != View.VISIBLE
				&& binding.stepConfirmation.visibility != View.VISIBLE
			) {
				binding.stepInformation.visibility = View.GONE
				binding.stepReasons.visibility = View.VISIBLE
				binding.stepConfirmation.visibility = View.GONE
				setProgressBarValue(STEP_PROGRESS_VALUE_2)
				setCounterStepValue(2)
				setActionChangeButton()
				return
			}
		}
		// Mixed states, such as information still visible next to another step or reasons and
		// confirmation both visible, stop here without moving.
		if (binding.stepInformation.visibility == View.VISIBLE
			|| binding.stepReasons.visibility == View.VISIBLE && binding.stepConfirmation.visibility == View.VISIBLE
		) {
			return
		}
		if (binding.stepReasons.visibility == View.VISIBLE) {
			binding.stepInformation.visibility = View.GONE
			binding.stepReasons.visibility = View.GONE
			binding.stepConfirmation.visibility = View.VISIBLE
			setProgressBarValue(STEP_PROGRESS_VALUE_3)
			setCounterStepValue(3)
			setActionChangeButton()
		}
	}

	/**
	 * Example: with only information visible, it leaves the screen via onBackPressed; from reasons
	 * alone it returns to information (progress 35, counter 1); from confirmation alone it returns
	 * to reasons (progress 75, counter 2).
	 */
	fun goToPrevStep() {
		if (binding.stepInformation.visibility == View.VISIBLE) {
			if (binding.stepReasons.visibility != View.VISIBLE
				&& binding.stepConfirmation.visibility != View.VISIBLE
			) {
				onBackPressed()
				return
			}
		}
		if (binding.stepInformation.visibility != View.VISIBLE) {
			if (binding.stepReasons.visibility == View.VISIBLE
				&& binding.stepConfirmation.visibility != View.VISIBLE
			) {
				binding.stepInformation.visibility = View.VISIBLE
				binding.stepReasons.visibility = View.GONE
				binding.stepConfirmation.visibility = View.GONE
				setProgressBarValue(STEP_PROGRESS_VALUE_1)
				setCounterStepValue(1)
				setActionChangeButton()
				return
			}
		}
		// Any state that still has information or reasons visible and matched neither branch above
		// is left unchanged.
		if (binding.stepInformation.visibility == View.VISIBLE
			|| binding.stepReasons.visibility == View.VISIBLE
		) {
			return
		}
		if (binding.stepConfirmation.visibility == View.VISIBLE) {
			binding.stepInformation.visibility = View.GONE
			binding.stepReasons.visibility = View.VISIBLE
			binding.stepConfirmation.visibility = View.GONE
			setProgressBarValue(STEP_PROGRESS_VALUE_2)
			setCounterStepValue(2)
			setActionChangeButton()
		}
	}

	fun setProgressBarValue(value: Int) {
		binding.horizontalProgressBar.progress = value
	}

	fun setCounterStepValue(value: Int) {
		binding.toolbar.setCount(value)
	}

	/**
	 * The information step always enables next; the reasons step enables it only if a reason is
	 * selected; the confirmation step disables it until the child fragment's validity callback
	 * turns it on, and relabels it.
	 */
	fun setActionChangeButton() {
		if (binding.stepInformation.visibility == View.VISIBLE) {
			binding.btnNext.isEnabled = true
			binding.btnNext.text = getString(R.string.general_next)
		} else if (binding.stepReasons.visibility == View.VISIBLE) {
			binding.btnNext.isEnabled = binding.stepReasons.isSelectedReason()
			binding.btnNext.text = getString(R.string.general_next)
		} else if (binding.stepConfirmation.visibility == View.VISIBLE) {
			binding.btnNext.isEnabled = false
			binding.btnNext.text = getString(R.string.account_management_non_active_account)
		}
	}

	fun submitDeleteAccount() {
		hideKeyboard()
		viewModel.submitDeleteAccount(valuePassword.toString(), binding.stepReasons.getSelectedReason())
	}

	/**
	 * Only "en" picks the English message; every other language, including the default, picks the
	 * id message.
	 */
	fun handleError(error: GenericErrorResponse) {
		useContext { usableContext ->
			val currentLanguage = LocaleHelper.retrieveAppLanguage(usableContext, "in")

			val message = when (currentLanguage) {
				"en" -> error.localizedMessage?.en
				else -> error.localizedMessage?.id
			}
			when {
				error.isWrongPasswordDeleteAccount -> {
					hideKeyboard()
					showErrorSnackbar(message.orDash())
				}
				// An outstanding-balance error opens a restriction modal whose action jumps to the
				// order history; errors matching neither case are ignored here.
				error.isHaveOutstanding-> {
					hideKeyboard()
					showAccountDeletionRestrictedModal {
						toHistoryOrder()
					}

				}
				else -> Unit
			}
		}
	}

	fun handleSubmitDeleteAccount() {
		viewModel.deleteDataBeforeFinishActivity()
	}

	/**
	 * The current activity is finished and MainActivity is started with a success flag; NEW_TASK
	 * together with CLEAR_TASK drops the existing back stack so the deleted account's screens
	 * cannot be returned to.
	 */
	fun handleDeleteAccount() {
		activity?.apply {
			finish()
			val intent = Intent(this, MainActivity::class.java)
			intent.putExtra("ARG_SUCCESS_DELETE_ACCOUNT", true)
			intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
			startActivity(intent)
		}
	}


	/**
	 * popUpTo with inclusive true removes the existing main fragment before pushing a new one
	 * opened on the order tab.
	 */
	private fun toHistoryOrder() {
		findNavController().safeNavigate(
			DeleteAccountFragmentDirections.actionToMainFragment(
				MainParam(navigation = NavigationEnum.ORDER)
			),
			NavOptions.Builder().setPopUpTo(R.id.mainFragment, true).build()
		)
	}

	/**
	 * Progress bar values for steps one, two and three, in that order.
	 */
	companion object {
		const val STEP_PROGRESS_VALUE_1 = 35
		const val STEP_PROGRESS_VALUE_2 = 75
		const val STEP_PROGRESS_VALUE_3 = 100
	}
}
