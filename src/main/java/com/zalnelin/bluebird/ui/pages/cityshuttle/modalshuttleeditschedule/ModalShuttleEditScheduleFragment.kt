/*
 * Shows an edit-schedule bottom sheet whose content is driven by its view model. The fragment
 * hands its navigation arguments to the view model, which publishes page styling and an inquiry
 * parameter through observable streams. The page stream restyles the sheet. Each inquiry value
 * rebuilds an embedded city shuttle form whose callbacks forward to the caller's parameter.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.modalshuttleeditschedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.feature.inquiry.bottomsheet.MSTInquiryBottomSheet
import com.belnolin.my.sdk.shuttle.feature.inquiry.params.MSTGetInquiryParam
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalShuttleEditScheduleBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleform.CityShuttleFormFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleform.CityShuttleFormParam
import com.zalnelin.bluebird.utils.EventBusData
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.replacePage
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.observeNonNull
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalShuttleEditScheduleFragment : BaseFragment() {

    val viewModel: ModalShuttleEditScheduleViewModel by viewModel()
    /**
     * Decoded from the fragment's arguments bundle, which newInstance fills through
     * ModalShuttleEditScheduleFragmentArgs.
     */
    val args: ModalShuttleEditScheduleFragmentArgs by navArgs()

    lateinit var binding: ModalShuttleEditScheduleBinding

    private var onDepartureClickListener = {}

    private var onReturnClickListener = {}

    private lateinit var cityShuttleFormFragment: CityShuttleFormFragment

    companion object {
        fun newInstance(param: ModalShuttleEditScheduleParam) =
            ModalShuttleEditScheduleFragment().apply {
                // Uses the same bundle layout that navArgs later decodes through fromBundle, so a
                // fragment built here reads its parameter the same way as one reached through
                // navigation.
                arguments = ModalShuttleEditScheduleFragmentArgs(param).toBundle()
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.modal_shuttle_edit_schedule,
                container,
                false
            )
        // Lets data-bound expressions in the layout follow LiveData from the view model bound in
        // initObserver.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onEventBusSubscribe(event: EventBusData?) {
        super.onEventBusSubscribe(event)
        // Base handling runs first, then the view model gets the same event, which may be null.
        viewModel.onEventBusSubscribe(event)
    }

    override fun initObserver() {
        super.initObserver()

        // Tied to the view lifecycle, so updates stop once this fragment's view is destroyed.
        viewModel.page.observeNonNull(viewLifecycleOwner) {
            renderPage(it)
        }

        viewModel.callGetInquiry.observeNonNull(viewLifecycleOwner) {
            renderInquiryForm(it)
        }

        binding.setViewModelBinding(viewModel)
    }

    override fun initPage() {
        super.initPage()
        // The view model receives the whole args object and decides what to publish on page and
        // callGetInquiry.
        viewModel.initPage(args)
    }

    fun renderPage(ui: MSTInquiryBottomSheet) {
        useContext {
            // Passes the applyUI functions of the root and title views so the sheet model can
            // style both.
            ui.applyBottomSheetUI(
                binding.root::applyUI,
                binding.titleText::applyUI
            )
        }
    }

    fun renderInquiryForm(param: MSTGetInquiryParam) {
        // Each lambda reads args.param only when the form fires it, so the callbacks reach the
        // parameter this fragment was opened with.
        val formParam = CityShuttleFormParam(param).apply {
            onDepartureClickListener = { args.param.onDepartureClickListener.invoke() }
            onReturnClickListener = { args.param.onReturnClickListener.invoke() }
            openServiceTypeInfoPage = { args.param.openServiceTypeInfoPage.invoke(it) }
            // Runs the caller's action first, then closes this bottom sheet.
            onActionButtonClick = {
                args.param.onActionButtonClick.invoke()
                dismissBottomSheetWidget()
            }
        }
        // Every new inquiry value builds a fresh form fragment, stores it in
        // cityShuttleFormFragment and hands it to replacePage for the inquiryForm container.
        cityShuttleFormFragment = CityShuttleFormFragment.newInstance(formParam)
        replacePage(R.id.inquiryForm, cityShuttleFormFragment)
    }
}
