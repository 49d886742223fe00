/*
 * Shows a searchable single-choice list in a bottom sheet and hands the picked entry back to the
 * caller. A caller builds it through newInstance, which packs a ModalProfileAdditionalParam into
 * the arguments. initPage reads that param back through args to fill the title, description,
 * search hint and adapter, and marks the preselected id. Typing in the search field filters the
 * adapter, and tapping a row calls param.onSelectedItem and then closes the page. setupBottomSheet
 * changes backgrounds and the close button's visibility as the sheet collapses or expands.
 */
package com.zalnelin.bluebird.ui.pages.modalprofileadditional

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalProfileAdditionalFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.extension.getHalfScreenSize
import com.zalnelin.bluebird.utils.extension.useContext

class ModalProfileAdditionalFragment : BaseFragment() {

    lateinit var binding: ModalProfileAdditionalFragmentBinding
    /**
     * Resolved from the fragment's arguments bundle, so it only works when the fragment was
     * created with arguments such as those set by newInstance.
     */
    val args: ModalProfileAdditionalFragmentArgs by navArgs()
    private var itemList = mutableListOf<AdditionalData>()
    private var originalItemList = mutableListOf<AdditionalData>()

    companion object {
        // Stores the param under the "param" key through toBundle, which is where the args
        // delegate later reads it with fromBundle.
        fun newInstance(param: ModalProfileAdditionalParam) = ModalProfileAdditionalFragment().apply {
            arguments = ModalProfileAdditionalFragmentArgs(param).toBundle()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.modal_profile_additional_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun initPage() {
        super.initPage()
        // Copies the lateinit property into a local that the listeners below capture.
        val binding = binding
        val param = args.param
        // Takes a copy of the incoming list, so later changes to this field do not alter
        // param.itemList.
        originalItemList = param.itemList.toMutableList()
        itemList = originalItemList
        useContext {
            binding.tvTitle.text = param.title
            binding.tvDesc.apply {
                text = param.desc
                // Hides the description line when desc keeps its default empty value.
                isVisible = param.desc.isNotEmpty()
            }
            // The adapter works on param.itemList itself, and setSelectedItem marks the entry
            // whose id matches selectedId, where the default of -1 is passed through unchanged.
            val listViewAdapter = ModalProfileAdditionalAdapter(it, param.itemList)
            listViewAdapter.setSelectedItem(param.selectedId)
            binding.listView.apply {
                // View.minimumHeight is in pixels, so the list keeps at least 512 px of height
                // even when a search leaves few rows.
                minimumHeight = 512
                adapter = listViewAdapter

                // Looks up the row in the adapter's filteredItems rather than param.itemList,
                // because the search field feeds its text into filterItems. It then updates the
                // selection, notifies the caller and closes the page, in that order.
                onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                    val selectedItem = listViewAdapter.filteredItems[position]
                    listViewAdapter.setSelectedItem(selectedItem.id)
                    param.onSelectedItem(selectedItem)
                    onBackPressed()
                }
            }
            binding.btnClose.setOnClickListener {
                onBackPressed()
            }

            binding.etSearch.hint = param.searchHint
            binding.etSearch.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(constraint: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(constraint: CharSequence?, start: Int, before: Int, count: Int) {
                    // Runs on every character change, so the list is refiltered as the user types.
                    listViewAdapter.filterItems(constraint.toString())
                }

                override fun afterTextChanged(p0: Editable?) {}

            })

            // Called last, once the list and listeners are set up.
            setupBottomSheet()
        }
    }


    @SuppressLint("SwitchIntDef")
    fun setupBottomSheet() {
        val binding = binding
        useContext {
            val bottomSheetBehavior =
                BottomSheetBehavior.from(binding.bottomSheetContainer)
            bottomSheetBehavior.addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }

                // Only the collapsed and expanded states change the look. Dragging, settling and
                // any other state leave the current backgrounds and button visibility as they are.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            // When collapsed, the container is transparent and the list shows
                            // rounded top corners, giving the half-height sheet its floating look.
                            // The close button is visible only in this state.
                            binding.bottomSheetContainer.background =
                                ContextCompat.getDrawable(it, R.color.transparent)
                            binding.btnClose.isVisible = true
                            binding.viewList.background = ContextCompat.getDrawable(
                                it,
                                R.drawable.bg_bottom_sheet_rounded_top_corners
                            )
                        }
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            // When expanded, the sheet fills with white and the close button is
                            // hidden.
                            binding.bottomSheetContainer.background =
                                ContextCompat.getDrawable(it, R.color.white)
                            binding.btnClose.isVisible = false
                            binding.viewList.background =
                                ContextCompat.getDrawable(it, R.color.white)
                        }
                    }
                }
            })

            // Unless already expanded, start collapsed with a peek of half the screen
            if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                bottomSheetBehavior.peekHeight = getHalfScreenSize()
            }
        }
    }

    enum class AdditionalDataType {
        CITY,
        JOB,
        HOBBY,
    }
}
