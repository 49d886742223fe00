/*
 * Shows the categories from the navigation argument as a list of rows and highlights the
 * preselected one. Tapping a row styles it as selected, reports the category through the
 * argument's onSelectedItem callback and calls dismissBottomSheetWidget. The reset button calls
 * buttonReset and dismisses the same way. FilterViewModel supplies the resource IDs for the
 * selected and unselected styles, and onCreateView must run before onViewCreated because it
 * assigns the lateinit binding.
 */
package com.zalnelin.bluebird.ui.pages.order.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.FilterFragmentBinding
import com.zalnelin.bluebird.databinding.ItemFeebackAndRatingViewBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.useContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class FilterFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws because it is lateinit.
     */
    lateinit var binding: FilterFragmentBinding
    val viewModel: FilterViewModel by viewModel()
    val args: FilterFragmentArgs by navArgs()
    /**
     * Category that is highlighted now; it starts as filterParam.selected and is replaced when a
     * row is tapped, and null means nothing is chosen.
     */
    private var category: CategoryEnum? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment adds the returned root to the container
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.filter_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainView(binding, viewModel)
    }

    fun mainView(binding: FilterFragmentBinding, model: FilterViewModel) {
        this.binding.setViewModel(model)

        val filterParam = args.filterParam
        binding.btnReset.setOnClickListener {
            filterParam.buttonReset()
            dismissBottomSheetWidget()
        }
        binding.flComponents.apply {
            // Drops existing rows so a second call to mainView does not duplicate them.
            removeAllViews()
            category = filterParam.selected
            filterParam.categories.forEach { item ->
                val inflater = LayoutInflater.from(this@FilterFragment.context)
                ItemFeebackAndRatingViewBinding.inflate(inflater).apply {
                    tvItem.text = getString(item.displayName)
                    // The tapped row is styled as selected before the callback runs, then the
                    // widget is dismissed.
                    vContainer.setOnClickListener {
                        category = item
                        setSelectedItem(this, true)
                        filterParam.onSelectedItem(item)
                        dismissBottomSheetWidget()
                    }
                    // Example: with categories [A, B, C] and selected B, only B's row gets the
                    // selected colour and background.
                    setSelectedItem(this, item == category)
                    // Depends only on category, so every iteration gives the same result; with an
                    // empty category list it never runs and the button keeps its layout
                    // visibility.
                    binding.btnReset.visibility = if (category != null) View.VISIBLE else View.GONE
                    addView(root)
                }
            }
        }
    }

    private fun setSelectedItem(bindingItem: ItemFeebackAndRatingViewBinding, isSelected: Boolean) {
        // The lambda's it is the context used to turn the colour resource ID into a colour value.
        useContext {
            bindingItem.apply {
                tvItem.setTextColor(ContextCompat.getColor(it, viewModel.getTextColorSelected(isSelected)))
                vContainer.setBackgroundResource(viewModel.getBackgroundSelected(isSelected))
            }
        }
    }

    companion object
}
