/*
 * Shows a bottom sheet of contact options for an order's driver: a call over the internet, a
 * cellular call, and a link to the call center. Page setup calls the view model's init, then
 * watches an eligibility event that asks the chat library for the order's room. The room's
 * participants decide whether the view model moves to a VoIP-ready state or a GSM-only state. A
 * state collector redraws the shimmer, the content list and the error view, and item taps read the
 * current state to pick the order and participants. Both call paths close the sheet afterwards.
 */
package com.zalnelin.bluebird.ui.pages.modalcontactoptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnelin.bluebird.data.order.models.ChatRoomOrder
import com.zalnelin.bluebird.data.order.models.Order
import com.zalnelin.bluebird.databinding.ModalContactOptionsFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterFragment
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterParam
import com.zalnelin.bluebird.utils.extension.callPhoneNumber
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.isFinished
import com.zalnelin.bluebird.utils.extension.showDialogWidget
import com.zalnelin.bluebird.utils.library.mybbchat.MyBBChatInstance
import id.bluebird.chat.model.Participants
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalContactOptionsFragment : BaseFragment() {

    lateinit var binding: ModalContactOptionsFragmentBinding
    val viewModel: ModalContactOptionsViewModel by viewModel()
    val args: ModalContactOptionsFragmentArgs by navArgs()
    /**
     * Lazy, so it is built on first use in setupRecyclerView. The click callback gets true when
     * the user picks the internet-call option.
     */
    val contactOptionAdapter by lazy {
        ModalContactOptionsAdapter(::onItemClicked)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ModalContactOptionsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collectLatest { state ->
                    // Hide all views & stop shimmer
                    binding.loading.isVisible = false
                    binding.content.isVisible = false
                    binding.containerError.isVisible = false
                    binding.loading.stopShimmer()

                    // Each branch turns on only its own views, so nothing shown for an earlier
                    // state stays visible.
                    when (state) {
                        is ContactOptionsState.Loading -> {
                            binding.loading.isVisible = true
                            binding.loading.startShimmer()
                        }

                        is ContactOptionsState.VoIPReady -> {
                            binding.content.isVisible = true
                            // Only VoIPReady passes true, so the list is offered internet calling
                            // only after the room check allowed it.
                            contactOptionAdapter.setData(isOrderTrip = true)
                        }

                        is ContactOptionsState.GsmOnly -> {
                            binding.content.isVisible = true
                            contactOptionAdapter.setData(isOrderTrip = false)
                        }

                        is ContactOptionsState.Error -> {
                            // Error still shows the GSM-only list beside the error view, so the
                            // driver can still be phoned.
                            binding.content.isVisible = true
                            binding.containerError.isVisible = true
                            contactOptionAdapter.setData(isOrderTrip = false)

                            // Setup error view retry listener
                            binding.containerError.setOnRefreshListener {
                                // The listener is set again on every Error emission and replaces
                                // the previous one. Retry re-runs init with the page's order.
                                viewModel.init(args.param.order, trackingEventHelper)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initPage() {
        super.initPage()
        setupRecyclerView()
        observeEligibilityCheckEvent()

        // These three calls run once per view creation, after the collector and the eligibility
        // observer are registered in setup.
        viewModel.getCallCenters(args.param.order)
        viewModel.init(args.param.order, trackingEventHelper)
        viewModel.trackInternetCallOptionEvent(args.param.order)

        binding.containerCallCs.setOnClickListener {
            viewModel.trackClickCSCallEvent(args.param.order, page = "Bottomsheet VoIP")
            // The tap is tracked every time, but the call-center dialog opens only when a
            // non-blank call-center number has already loaded.
            if (!viewModel.callCenterPhone.value.isNullOrBlank()) {
                showDialogWidget(
                    ContactCenterFragment.newInstance(
                        ContactCenterParam()
                    )
                )
            }
        }
    }

    fun setupRecyclerView() {
        binding.contactMethodList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = contactOptionAdapter
        }
    }

    fun observeEligibilityCheckEvent() {
        viewModel.initiateEligibilityCheckEvent.observe(viewLifecycleOwner) { orderDetail ->
            orderDetail ?: return@observe

            // The null guard above skips values that carry no order. The event is reported as
            // consumed right after the room request starts.
            checkVoipEligibilityWithGetRoom(orderDetail)
            viewModel.onEligibilityCheckConsumed()
        }
    }

    fun checkVoipEligibilityWithGetRoom(order: Order) {
        val chatRoomOrder = ChatRoomOrder(order = order)

        // VoIP is offered only when the room enables it and the order is not finished. For
        // example, enableVoip true on a finished order still gives GsmOnly. A failed lookup posts
        // the message and also falls back to GsmOnly.
        MyBBChatInstance.getRoom(
            fragment = this,
            chatRoomOrder = chatRoomOrder,
            onSuccess = { participants ->
                val isEligible = participants.enableVoip && order.orderState.isFinished().not()
                if (isEligible) {
                    viewModel.onVoipEligible(order, participants)
                } else {
                    viewModel.onGsmOnly(order)
                }
            },
            onError = { errorMsg ->
                viewModel.errorMessageVoIP.postValue(errorMsg)
                viewModel.onGsmOnly(order)
            }
        )
    }

    fun onItemClicked(isCallWithInternet: Boolean) {
        val state = viewModel.uiState.value
        // Only VoIPReady and GsmOnly carry an order; Error uses the page's order for a phone call,
        // so only a tap while Loading returns at the order check and does nothing.
        val (order, participants) = when (state) {
            is ContactOptionsState.VoIPReady -> state.order to state.participants
            is ContactOptionsState.GsmOnly -> state.order to null
            is ContactOptionsState.Error -> args.param.order to null
            else -> null to null
        }
        order ?: return

        when {
            // Internet calling needs participants, which only VoIPReady supplies. A tap with
            // isCallWithInternet true in GsmOnly or Error therefore falls through to a cellular
            // call.
            isCallWithInternet && participants != null -> {
                viewModel.trackClickInternetCallEvent(order)
                MyBBChatInstance.openCallDriver(
                    fragment = this,
                    chatRoomOrder = ChatRoomOrder(order),
                    participants = participants
                )
                // The sheet closes right after handing the call to the chat library.
                dismissBottomSheetWidget()
            }

            else -> {
                viewModel.trackClickCellularCallEvent(order)
                onPhoneCall(order)
            }
        }
    }

    fun onPhoneCall(order: Order) {
        // A missing driver phone is passed on as an empty string rather than stopping the call.
        callPhoneNumber(order.driverPhone ?: "")
        dismissBottomSheetWidget()
    }

    companion object {
        fun newInstance(
            param: ModalContactOptionsParam,
        ): ModalContactOptionsFragment {
            return ModalContactOptionsFragment().apply {
                // The param is stored through the generated args class, so the navArgs delegate
                // reads it back the same way as after navigation.
                arguments = ModalContactOptionsFragmentArgs(param).toBundle()
            }
        }
    }
}
