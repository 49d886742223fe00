/*
 * Shows a choice between email and WhatsApp, configured by a ModalChooseOTPParam read through
 * navArgs. The view model is attached to the layout in initObserver and the click handlers are set
 * in initPage. Both of these use binding, so they must run after onCreateView has assigned it. The
 * email choice builds an OTPViaEmailParam from the phone fields and navigates to it. The WhatsApp
 * choice hands control back to the caller through the param's callback.
 */
package com.zalnelin.bluebird.ui.pages.modalchooseotp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalChooseOtpFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.pages.otpviaemail.OTPViaEmailParam
import com.zalnelin.bluebird.ui.pages.phonenumber.PhoneNumberFragmentDirections
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalChooseOTPFragment : BaseFragment() {
  /**
   * Assigned in onCreateView; reading it before that throws.
   */
  lateinit var binding: ModalChooseOtpFragmentBinding
  val viewModel: ModalChooseOTPViewModel by viewModel()
  val args: ModalChooseOTPFragmentArgs by navArgs()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding =
      DataBindingUtil.inflate(inflater, R.layout.modal_choose_otp_fragment, container, false)
    // Lets the layout's bound expressions follow this fragment's lifecycle.
    binding.lifecycleOwner = this
    return binding.root
  }

  override fun initObserver() {
    super.initObserver()
    binding.viewModelBinding = viewModel
  }

  override fun initPage() {
    super.initPage()
    binding.clEmail.setOnClickListener {
      // Both handlers call the dismissal before running their own action.
      dismissBottomSheetWidget()
      actionToOtpViaEmail()
    }
    binding.clWhatsApp.setOnClickListener {
      dismissBottomSheetWidget()
      // When param is null, nothing runs after the dismissal.
      args.param?.onWhatsAppSelected?.invoke()
    }
  }

  fun actionToOtpViaEmail() {
    val destination = PhoneNumberFragmentDirections.actionToOtpViaEmailFragment(
      OTPViaEmailParam(
        "${args.param?.countryNumberCode ?: ""}${args.param?.phoneNumber ?: ""}",
        args.param?.countryCode ?: "",
        args.param?.regionCode ?: "",
        args.param?.countryNumberCode ?: ""
      )
    )
    findNavController().navigateSlideHorizontal(destination)
  }

  companion object {
    /**
     * Puts the arguments in the same bundle form that navArgs decodes through fromBundle.
     */
    fun newInstance(param: ModalChooseOTPParam) =
      ModalChooseOTPFragment().apply {
        arguments = ModalChooseOTPFragmentArgs(param).toBundle()
      }
  }
}
