/*
 * Shows the debit filter options in a bottom sheet where the user toggles options and then
 * applies, resets or closes. The argument supplies the full option list, the initial selection and
 * an onApply callback. initPage copies both lists, wires an adapter whose taps toggle the local
 * selection, and then styles the sheet. The selection lives only in this fragment's own list until
 * Apply hands it to onApply, so Close reports nothing back and the argument's selected list is
 * never modified.
 */
package com.zalnelin.bluebird.ui.pages.modalpromofilter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.promo.models.FilterData
import com.zalnelin.bluebird.databinding.ModalPromoFilterDebitFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.extension.getHalfScreenSize
import com.zalnelin.bluebird.utils.extension.setMargins
import com.zalnelin.bluebird.utils.extension.useContext

class ModalPromoFilterDebitFragment : BaseFragment() {
    lateinit var binding: ModalPromoFilterDebitFragmentBinding
    private var filterList: MutableList<FilterData> = mutableListOf()
    /**
     * Starts as a copy of param.selected made in initPage; the adapter holds this same list
     * object, so every edit is followed by setSelectedItem to redraw the checkboxes.
     */
    private var selectedList: MutableList<FilterData> = mutableListOf()

    /**
     * Read back from the fragment arguments, which newInstance fills through
     * ModalPromoFilterFragmentArgs.toBundle.
     */
    val args: ModalPromoFilterFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.modal_promo_filter_debit_fragment, container, false)
        return binding.root
    }

    override fun initPage() {
        super.initPage()
        with(binding) {
            val param = args.param
            filterList = param.filters.toMutableList()
            selectedList = param.selected.toMutableList()

            useContext { context ->
                val adapter = ModalPromoFilterDebitAdapter(filterList)
                adapter.setItemClicked {
                    // Toggles membership: with [A] selected, tapping A leaves [] and then tapping
                    // B gives [B].
                    selectedList.run {
                        if (contains(it))  this.remove(it)
                        else this.add(it)
                    }
                    adapter.setSelectedItem(selectedList)
                }
                adapter.setSelectedItem(selectedList)
                with(binding) {
                    btnClose.setOnClickListener {
                        onBackPressed()
                    }
                    btnReset.setOnClickListener {
                        // Cleared in place so the adapter, which holds this same list, shows
                        // everything unchecked after the refresh.
                        selectedList.clear()
                        adapter.setSelectedItem(selectedList)
                    }
                    btnApply.setOnClickListener {
                        // Passes the live mutable list rather than a copy, so the receiver gets
                        // the same object this fragment edits.
                        param.onApply(selectedList)
                        onBackPressed()
                    }
                }
                with(binding.rvPaymentMethod) {
                    // minimumHeight is measured in pixels, so this floor does not scale with
                    // screen density.
                    minimumHeight = BOTTOM_SHEET_HEIGHT
                    this.adapter = adapter
                    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    isNestedScrollingEnabled = true
                }
                setupBottomSheet()
            }
        }
    }

    /**
     * Expanded state gives a white container, the expanded toolbar, no close button and no list
     * margin; collapsed state restores the transparent container, rounded top corners, the
     * collapsed toolbar, the close button and a top margin on the list. Dragging, settling and any
     * other state keep whatever styling was last applied.
     */
    private fun setupBottomSheet() {
        with(binding) {
            useContext { context ->
                val bottomSheetBehaviorTrue = BottomSheetBehavior.from(bottomSheetContainer)
                bottomSheetBehaviorTrue.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        when (newState) {
                            BottomSheetBehavior.STATE_EXPANDED -> {
                                bottomSheetContainer.background = ContextCompat.getDrawable(context, R.color.white)
                                btnClose.isVisible = false
                                viewToolbarCollapsed.isVisible = false
                                viewToolbarExpanded.isVisible = true
                                viewList.background = ContextCompat.getDrawable(context, R.color.white)
                                rvPaymentMethod.setMargins(0, 0, 0, 0)
                            }
                            BottomSheetBehavior.STATE_COLLAPSED -> {
                                bottomSheetContainer.background = ContextCompat.getDrawable(context, R.color.transparent)
                                btnClose.isVisible = true
                                viewToolbarCollapsed.isVisible = true
                                viewToolbarExpanded.isVisible = false
                                viewList.background = ContextCompat.getDrawable(context, R.drawable.bg_bottom_sheet_rounded_top_corners)
                                rvPaymentMethod.setMargins(0, 16, 0, 0)
                            }
                        }
                    }

                    // Required by BottomSheetCallback; only settled states change the layout, not
                    // the slide progress.
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {

                    }
                })
                // Unless the sheet is already expanded, it is put in the collapsed state with its
                // peek height taken from getHalfScreenSize.
                with(bottomSheetBehaviorTrue) {
                    if (state != BottomSheetBehavior.STATE_EXPANDED) {
                        state = BottomSheetBehavior.STATE_COLLAPSED
                        peekHeight = getHalfScreenSize()
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Builds the fragment with its argument stored under the same key that fromBundle reads,
         * for callers that create it directly instead of through navigation.
         */
        fun newInstance(param: ModalPromoFilterParam): ModalPromoFilterDebitFragment {
            val fragment = ModalPromoFilterDebitFragment()
            val args = ModalPromoFilterFragmentArgs(param)
            fragment.arguments = args.toBundle()
            return fragment
        }

        private const val BOTTOM_SHEET_HEIGHT = 512
    }
}
