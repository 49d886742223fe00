/*
 * Shows a bottom sheet about distance limits for the current pre-order, driven by a
 * DistanceInformationParam that arrives through navigation args or newInstance. onCreateView
 * inflates the data-bound layout, initObserver hands the view model to the binding, and initPage
 * sets the title, banners and buttons from the param's two flags and binds the order-track widget.
 * Each click handler dismisses the sheet first; continue, pickup and drop-off then run the
 * matching callback stored on the param.
 */
package com.zalnelin.bluebird.ui.pages.distanceinformation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.databinding.DistanceInformationFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.WidgetData
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.orFalse
import org.koin.androidx.viewmodel.ext.android.viewModel

class DistanceInformationFragment : BaseFragment() {
    val viewModel: DistanceInformationViewModel by viewModel()
    val args: DistanceInformationFragmentArgs by navArgs()

    lateinit var binding: DistanceInformationFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.distance_information_fragment, container, false)
        // A lifecycle owner is needed for LiveData bound in the layout to refresh the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        // The binding is lateinit, so this relies on onCreateView having already run.
        binding.setViewModelBinding(viewModel)
    }

    override fun initPage() {
        super.initPage()
        // Built from the shared PreOrder state in the current language, so the widget shows the
        // pending order.
        val orderTrackData = PreOrder.get().toOrderTrackData(getLanguage())

        args.param.let { param ->
            binding.apply {
                // Prohibition wins: with both flags true the warning title is used.
                tvTitle.text =
                        if (param.distanceProhibition) getString(R.string.distance_limitations_title_warning)
                        else getString(R.string.distance_limitations_title)

                // Each flag controls its own banner, so both true shows both banners and both
                // false shows neither.
                containerBannerDistance.isVisible = param.distanceWarning.orFalse()
                containerBannerDistanceWarning.isVisible = param.distanceProhibition.orFalse()

                // With both flags false neither the Understand button nor the button container is
                // visible.
                btnUnderstand.isVisible = param.distanceProhibition
                containerButton.isVisible = param.distanceWarning

                // A copy is flagged isFromDistanceModal, leaving the value derived from PreOrder
                // unchanged.
                orderTrackWidget.onBind(
                        WidgetData(
                                data = orderTrackData.copy(
                                        isFromDistanceModal = true,
                                )
                        )
                ).onClickPickup {
                    // The sheet closes before the callback runs, and the same order is kept for
                    // drop-off and continue.
                    dismissBottomSheetWidget()
                    param.onPickupClicked()
                }.onClickDropOff {
                    dismissBottomSheetWidget()
                    param.onDropOffClicked()
                }

                btnUnderstand.setOnClickListener { dismissBottomSheetWidget() }
                btnReview.setOnClickListener { dismissBottomSheetWidget() }

                btnContinue.setOnClickListener {
                    dismissBottomSheetWidget()
                    param.onContinueOrderClicked()
                }
            }
        }
    }

    companion object {
        fun newInstance(param: DistanceInformationParam) = DistanceInformationFragment().apply {
            // Packing through the args class lets navArgs() read the param back with fromBundle.
            arguments = DistanceInformationFragmentArgs(param).toBundle()
        }
    }
}
