/*
 * Shows an upsell bottom sheet that compares the current fleet with an upgrade fleet, using a
 * ModalGBUpsellParam carried in the fragment arguments. newInstance packs the param into a Bundle,
 * and navArgs reads it back. onCreateView inflates the data-binding layout. initObserver hands the
 * tracking helper and view model to the binding. initPage copies the screen's texts and icons into
 * the views, sends a view event and wires both buttons to the param's callbacks. Both of those
 * methods read the lateinit binding, so they only work after onCreateView has assigned it.
 */
package com.zalnelin.bluebird.ui.pages.modalgbupsell

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalGBUpsellFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.loadImage
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalGBUpsellFragment : BaseFragment() {

    /**
     * Resolved lazily through Koin on first access, so it is scoped to this fragment.
     */
    val viewModel: ModalGBUpsellViewModel by viewModel()
    /**
     * Lazily rebuilt from the fragment arguments through fromBundle, so the arguments must hold a
     * "param" entry before first access.
     */
    val args by navArgs<ModalGBUpsellFragmentArgs>()

    lateinit var binding: ModalGBUpsellFragmentBinding

    companion object {
        /**
         * Puts the param under the "param" key through toBundle, which is the key fromBundle
         * expects when args is later read.
         */
        fun newInstance(param: ModalGBUpsellParam): ModalGBUpsellFragment {
            val fragment = ModalGBUpsellFragment()
            fragment.arguments = ModalGBUpsellFragmentArgs(param).toBundle()
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.modal_g_b_upsell_fragment,
            container,
            false
        )
        // Lets LiveData referenced in the layout's binding expressions refresh while this
        // fragment's lifecycle is active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        // The view model uses the fragment's trackingEventHelper instead of holding its own.
        viewModel.trackingEventHelper = trackingEventHelper
        binding.setViewModelBinding(viewModel)
    }

    override fun initPage() {
        super.initPage()
        val display = args.param.screen.display
        val upsellCard = display.upsellCard

        binding.tvTitle.text = display.title
        binding.tvSubtitle.text = display.subtitle

        binding.iconGbUpsell.loadImage(upsellCard.upsellFleetIcon)
        binding.tvGbFleetName.text = upsellCard.upsellFleetName
        binding.tvPassengerCount.text = upsellCard.passenger
        binding.tvGbFleetDesc.text = upsellCard.upsellDescription
        binding.tvGbFleetPrice.text = upsellCard.price
        binding.tvUpgrade.text = upsellCard.upgradeIndicator

        binding.iconBbUpsell.loadImage(upsellCard.currentFleetIcon)
        binding.tvBbFleetName.text = upsellCard.currentFleetName

        binding.btnNotYet.text = display.secondaryButton
        binding.btnUpgrade.text = display.primaryButton

        // The service type id is turned into a String by the template, while the price goes
        // through unchanged.
        viewModel.trackRideViewUpsellEvent(
            "${args.param.screen.properties.serviceTypeId}",
            args.param.screen.display.upsellCard.price
        )

        // The caller's callback runs before the sheet closes, and both buttons follow that same
        // order.
        binding.btnNotYet.setOnClickListener {
            args.param.onIgnoreOrDismiss.invoke()
            dismissBottomSheetWidget()
        }

        binding.btnUpgrade.setOnClickListener {
            args.param.onUpgrade.invoke()
            dismissBottomSheetWidget()
        }
    }
}
