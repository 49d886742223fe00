/*
 * Shows a bottom sheet with two options: one opens a WhatsApp chat link and the other opens city
 * selection with the call-center cities. Both options first dismiss the sheet and pass a key to
 * the onButtonClicked callback carried in the navigation argument. The view model loads
 * contact-center data when the page starts, and the click handlers read its current value when
 * tapped, so the link and the city list depend on that load having finished. binding is assigned
 * in onCreateView and must exist before initObserver or initPage run.
 */
package com.zalnelin.bluebird.ui.pages.modalcallcenter

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalCallCenterFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.pages.phonenumber.PhoneNumberFragmentDirections
import com.zalnelin.bluebird.ui.pages.selectcity.SelectCityParam
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.launchUrl
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.translate
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalCallCenterFragment : BaseFragment() {

    companion object {
        fun newInstance(param: ModalCallCenterParam): ModalCallCenterFragment {
            val fragment = ModalCallCenterFragment()
            // The param is stored through ModalCallCenterFragmentArgs, so navArgs reads it back
            // from the same bundle key.
            fragment.arguments = ModalCallCenterFragmentArgs(param).toBundle()
            return fragment
        }

        /**
         * These keys are passed to onButtonClicked so the caller learns which option was tapped.
         */
        val WHATSAPP_SERVICE = "whatsapp_tanya_bebi"
        val CUSTOMER_SERVICE = "call_customer_service"
    }

    lateinit var binding: ModalCallCenterFragmentBinding
    val viewModel by viewModel<ModalCallCenterViewModel>()
    val args by navArgs<ModalCallCenterFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil
            .inflate(inflater, R.layout.modal_call_center_fragment, container, false)
        // Lets LiveData bound in the layout update the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        // Forwards each non-null loading state to the base fragment's loading handling.
        viewModel.loadingWidgetLiveData.observeNonNull(viewLifecycleOwner) {
            handleLoadingWidget(it)
        }

        // Gives the layout access to the view model, including contactCenter.
        binding.viewModelBinding = viewModel
    }

    override fun initPage() {
        super.initPage()

        binding.clBebi.setOnClickListener {
            dismissBottomSheetWidget()

            args.param.onButtonClicked.invoke(WHATSAPP_SERVICE)
            buildWhatsAppIntent()
        }

        binding.clCustomerService.setOnClickListener {
            dismissBottomSheetWidget()
            args.param.onButtonClicked.invoke(CUSTOMER_SERVICE)

            // from holds a destination id: the OTP screen's id selects actionOtpToSelectCity, and
            // any other value selects actionToSelectCity.
            if (args.param.from == R.id.otpFragment) actionOtpToSelectCity()
            else actionToSelectCity()
        }

        // Starts the asynchronous load, and contactCenter.value stays null until it completes.
        viewModel.getContactCenter()
    }

    fun buildWhatsAppIntent() {
        // Each value goes through orEmpty, so a null chatbebi or message before loading finishes
        // gives empty strings instead of a crash.
        val phoneNumber = viewModel.contactCenter.value?.chatbebi?.number.orEmpty()
        val id = viewModel.contactCenter.value?.chatbebi?.message?.id.orEmpty()
        val en = viewModel.contactCenter.value?.chatbebi?.message?.en.orEmpty()
        // translate receives both message variants, and its result is URL-encoded so spaces and
        // symbols survive in the text query parameter.
        launchUrl("https://api.whatsapp.com/send?phone=$phoneNumber&text=${Uri.encode(translate(id, en))}")
    }

    fun actionToSelectCity() {
        // isNotLoggedIn is always true, and the city list is the loaded contactCenter list or an
        // empty list.
        val param = SelectCityParam(
            callCenterCities = viewModel.contactCenter.value?.contactCenter.orEmpty(),
            isNotLoggedIn = true
        )
        param.onSelect = {
        }
        // The action comes from PhoneNumberFragmentDirections and is navigated with a horizontal
        // slide.
        val action = PhoneNumberFragmentDirections.actionToSelectCityFragment(param)
        findNavController().navigateSlideHorizontal(action)
    }

    fun actionOtpToSelectCity() {
        val param = SelectCityParam(
            callCenterCities = viewModel.contactCenter.value?.contactCenter.orEmpty(),
            isNotLoggedIn = true
        )
        param.onSelect = {
        }
        val action = PhoneNumberFragmentDirections.actionToSelectCityFragment(param)
        findNavController().navigateSlideHorizontal(action)
    }

}
