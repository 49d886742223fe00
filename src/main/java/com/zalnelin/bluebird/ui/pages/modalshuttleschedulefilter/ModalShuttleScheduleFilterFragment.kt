/*
 * Shows a bottom-sheet filter for shuttle schedules. The fragment reads its param from the
 * navigation args, hands it to the view model in initPage, and redraws whenever the view model's
 * bottomSheet and widget live data emit. Each render rebuilds the service chips, sort radio
 * buttons and departure-time list from the widget's item lists, and every user pick goes back to
 * the view model instead of being kept here. When closeBottomSheet fires, the param's onResult
 * callback runs and then the sheet is dismissed.
 */
package com.zalnelin.bluebird.ui.pages.modalshuttleschedulefilter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDRadioButtonUI
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.feature.filter.bottomsheet.MSTFilterBottomSheet
import com.belnolin.my.sdk.shuttle.feature.filter.widget.chip.MSTFilterChipWidget
import com.belnolin.my.sdk.shuttle.feature.filter.widget.filter.MSTFilterWidget
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ItemFilterChipBinding
import com.zalnelin.bluebird.databinding.ItemFilterRadioButtonBinding
import com.zalnelin.bluebird.databinding.ModalShuttleScheduleFilterFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.onClick
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.observeNonNull
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalShuttleScheduleFilterFragment :
    BaseFragment() {

    val viewModel: ModalShuttleScheduleFilterViewModel by viewModel()
    val args: ModalShuttleScheduleFilterFragmentArgs by navArgs()
    lateinit var binding: ModalShuttleScheduleFilterFragmentBinding
    /**
     * Assigned only in applyDepartureTimeUI, so reading it before the first widget emission throws
     * because it is lateinit.
     */
    private lateinit var adapterTime: ModalShuttleScheduleFilterTimeAdapter

    companion object {

        fun newInstance(param: ModalShuttleScheduleFilterParam) =
            ModalShuttleScheduleFilterFragment().apply {
                // The param goes into the same args bundle that navArgs reads, so args.param works
                // whether the fragment comes from here or from navigation.
                arguments = ModalShuttleScheduleFilterFragmentArgs(param).toBundle()
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.modal_shuttle_schedule_filter_fragment, container, false
        )
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.apply {
            // The observers are bound to viewLifecycleOwner, so they are removed with the view and
            // never call into a binding whose view is gone.
            bottomSheet.observeNonNull(viewLifecycleOwner, ::renderBottomSheet)
            widget.observeNonNull(viewLifecycleOwner, ::renderWidget)
            closeBottomSheet.observeAction(viewLifecycleOwner) {
                // The caller's onResult runs first and the dismissal second, so the result is
                // delivered before the sheet is taken down.
                args.param.onResult()
                dismissBottomSheetWidget()
            }
        }
        // This exposes the view model to the layout's binding expressions, and it is set after the
        // observers are registered.
        binding.viewModelBinding = viewModel
    }

    override fun initPage() = useContext { context ->
        super.initPage()
        // The renders above run only after the view model posts bottomSheet and widget values in
        // response to this param.
        viewModel.initPage(args.param)
    }

    fun renderBottomSheet(bottomSheet: MSTFilterBottomSheet) =
        binding.apply {
            bottomSheet.applyBottomSheetUI(
                { backgroundHexColor ->
                    root.applyUI(backgroundHexColor)
                },
                { textPrimaryUI ->
                    tvTitle.applyUI(textPrimaryUI)
                }
            )
            // The buttons only notify the view model, and any new state comes back through the
            // observed live data.
            btnReset.onClick { viewModel.resetFilter() }
            btnApply.onClick { viewModel.applyFilter() }
        }

    fun renderWidget(widget: MSTFilterWidget) =
        binding.apply {
            // The callbacks go in this order: container box, service type, sorting, time, reset
            // button, apply button. The time section takes no divider callback.
            widget.applyWidgetUI(
                { boxUI ->
                    container.applyUI(boxUI)
                },
                { serviceType ->
                    serviceType.applyWidgetUI(
                        { boxUI ->
                            tvService.applyUI(boxUI)
                            // One box UI styles both the service title and the chip layout under
                            // it.
                            flService.applyUI(boxUI)
                        },
                        { textUI ->
                            tvService.applyUI(textUI)
                        },
                        { itemList ->
                            applyServicesUI(itemList)
                        },
                        { colorHexString ->
                            serviceTypeBottomDivider.applyUI(colorHexString)
                        }
                    )
                },
                { sorting ->
                    sorting.applyWidgetUI(
                        { boxUI ->
                            tvSort.applyUI(boxUI)
                        },
                        { textUI ->
                            tvSort.applyUI(textUI)
                        },
                        { itemList ->
                            applySortUI(itemList)
                        },
                        { colorHexString ->
                            sortBottomDivider.applyUI(colorHexString)
                        }
                    )
                },
                { time ->
                    time.applyWidgetUI(
                        { boxUI ->
                            tvTime.applyUI(boxUI)
                        },
                        { textUI ->
                            tvTime.applyUI(textUI)
                        },
                        { itemList ->
                            applyDepartureTimeUI(itemList)
                        }
                    )
                },
                { buttonUI ->
                    btnReset.applyUI(buttonUI)
                },
                { buttonUI ->
                    btnApply.applyUI(buttonUI)
                }
            )
        }

    fun applyServicesUI(items: List<MSTFilterChipWidget>) {
        // Clearing first makes each emission replace the chips, so two emissions of three items
        // leave three chips, not six.
        binding.flService.removeAllViews()
        items.forEach { widget ->
            val chipBinding = ItemFilterChipBinding.inflate(LayoutInflater.from(context))
            widget.applyWidgetUI(
                { boxUI ->
                    chipBinding.viewChip.applyUI(boxUI)
                },
                { textUI ->
                    chipBinding.tvItem.applyUI(textUI)
                }
            )

            chipBinding.root.onClick {
                // The chip does not toggle itself. Its look changes only when the view model emits
                // a new widget and this list is rebuilt.
                viewModel.onServiceSelected(widget)
            }

            binding.flService.addView(chipBinding.root)
        }
    }

    fun applySortUI(items: List<MFDRadioButtonUI>) {
        binding.rgSort.removeAllViews()
        items.forEach { model ->
            val itemBinding = ItemFilterRadioButtonBinding.inflate(LayoutInflater.from(context))
            // A fresh id per button lets the RadioGroup track which one is checked and keep a
            // single selection. The tag holds the same id.
            val id = View.generateViewId()
            itemBinding.rbOption.id = id
            itemBinding.rbOption.tag = id
            itemBinding.rbOption.text = model.text.text
            // The checked state is set before the listener is attached, so restoring it during a
            // rebuild does not call onSortingFieldSelected.
            itemBinding.rbOption.isChecked = model.checked
            // This runs for the model only when its button becomes checked.
            itemBinding.rbOption.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) viewModel.onSortingFieldSelected(model)
            }
            binding.rgSort.addView(itemBinding.root)
        }
    }

    /**
     * Each emission builds a new adapter instead of updating the old one. The callback forwards
     * the tapped item to the view model.
     */
    fun applyDepartureTimeUI(items: List<MSTFilterChipWidget>) = useContext { context ->
        val adapter = ModalShuttleScheduleFilterTimeAdapter(items) { item ->
            viewModel.onDepartureTimeSelected(item)
        }
        adapterTime = adapter
        // Setting the adapter replaces whatever list rvTime showed before.
        binding.rvTime.adapter = adapter
    }
}
