/*
 * Shows a schedule-offer modal whose texts, images and button actions all come from one
 * ScheduleOfferParam passed as a navigation argument. onCreateView only inflates the data-binding
 * layout and stores it in binding. initPage then reads args, fills every view and wires the two
 * buttons. Because initPage reads binding, binding must be set before initPage runs. Each button
 * first dismisses the enclosing bottom sheet and then runs the matching callback from the param.
 */
package com.zalnelin.bluebird.ui.pages.modalscheduleoffer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalScheduleOfferFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.loadImage

class ScheduleOfferFragment : BaseFragment() {
    companion object {
        /**
         * Builds the fragment outside the navigation graph by writing the param under the same
         * bundle key that navArgs later reads back.
         */
        fun newInstance(param: ScheduleOfferParam): ScheduleOfferFragment {
            return ScheduleOfferFragment().apply {
                arguments = ScheduleOfferFragmentArgs(param).toBundle()
            }
        }
    }

    lateinit var binding: ModalScheduleOfferFragmentBinding
    /**
     * Resolved lazily from arguments through ScheduleOfferFragmentArgs.fromBundle on first access,
     * so reading it with no "param" in arguments throws IllegalArgumentException.
     */
    val args: ScheduleOfferFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.modal_schedule_offer_fragment,
            container,
            false
        )

        binding.apply {
            // Lets lifecycle-aware bindings in the layout observe data only while this fragment is
            // active.
            lifecycleOwner = this@ScheduleOfferFragment
        }

        return binding.root
    }

    override fun initPage() {
        super.initPage()

        val param = args.param

        binding.apply {
            ivIcon.loadImage(param.iconUrl)
            tvTitle.text = param.title
            tvDesc.text = param.desc
            tvBoxHeader.text = param.boxHeader
            ivBoxFleetIcon.loadImage(param.boxFleetIconUrl)
            tvBoxTitle.text = param.boxFleetTitle
            ivBadgeIcon.loadImage(param.boxBadgeIconUrl)
            tvBadgeTitle.text = param.boxBadgeTitle
            tvBoxTerms.text = param.boxTerms
            ivBtnSecondaryIcon.loadImage(param.secondaryBtnIconUrl)
            tvBtnSecondaryTitle.text = param.secondaryBtnTitle
            btnPrimary.text = param.primaryBtnTitle

            btnSecondary.setOnClickListener {
                // The dismiss request comes before the callback, so any navigation the callback
                // starts happens after the modal is asked to close.
                this@ScheduleOfferFragment.dismissBottomSheetWidget()

                param.onSecondaryClicked.invoke()
            }
            btnPrimary.setOnClickListener {
                this@ScheduleOfferFragment.dismissBottomSheetWidget()

                param.onPrimaryClicked.invoke()
            }
        }
    }
}
