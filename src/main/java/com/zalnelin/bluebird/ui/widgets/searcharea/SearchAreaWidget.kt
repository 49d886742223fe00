/*
 * Shows a list of search-area results, with a fallback panel when the list is empty. onBind needs
 * WidgetData whose data is a SearchAreaWidgetParam. It builds a fresh adapter, sets up the
 * select-departure-first panel, then fills the list. Taps are passed to the action as
 * SearchAreaWidgetAction calls. The binding is set in onCreate, so onCreate must run before
 * onBind.
 */
package com.zalnelin.bluebird.ui.widgets.searcharea

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.belnolin.my.sdk.foundation.utils.extension.applyButtonUI
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.feature.searcharea.widget.area.MSTAreaWidget
import com.belnolin.my.sdk.shuttle.feature.searcharea.widget.selectdeparturefirst.MSTSelectDepartureFirstWidget
import com.zalnelin.bluebird.databinding.SearchAreaWidgetBinding
import com.zalnelin.bluebird.ui.BaseWidget
import com.zalnelin.bluebird.ui.WidgetData
import com.zalnelin.bluebird.utils.extension.applyImageUI

class SearchAreaWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val viewModel: SearchAreaWidgetViewModel = SearchAreaWidgetViewModel()
) : BaseWidget<SearchAreaWidget, WidgetData<SearchAreaWidgetParam>, SearchAreaWidgetAction>(context, attrs) {

    lateinit var binding: SearchAreaWidgetBinding
    /**
     * Passed as fragmentLanguage to each adapter onBind creates; nothing shown here changes it.
     */
    private var language: String = "id"

    object WidgetBindingAdapter {

        /**
         * A null data leaves the views as they were.
         */
        @JvmStatic
        fun initialize(view: SearchAreaWidget, data: WidgetData<*>?) {
            if (data != null) {
                view.onBind(data)
            }
        }
    }

    override fun onCreate(layoutInflater: LayoutInflater) {
        binding = SearchAreaWidgetBinding.inflate(layoutInflater, this, false)
        addView(binding.root)
    }

    fun onBind(widgetData: WidgetData<*>): SearchAreaWidget {
        binding.apply {
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // Every bind replaces the adapter. Its callback forwards the param's type with the
            // adapter's selection flag, item and position. The cast throws ClassCastException if
            // data is not a SearchAreaWidgetParam.
            recyclerView.adapter = SearchAreaAdapter(onItemSelectedListener = { isSelected, item, position ->
                action?.onSearchAreaSelected(
                    (widgetData.data as SearchAreaWidgetParam).type,
                    isSelected,
                    item,
                    position
                )
            }, fragmentLanguage = language)
            (recyclerView.adapter as? SearchAreaAdapter)?.startShimmer()

            // Must run before updateList, whose empty case reads the panel visibility set here.
            displaySelectDepartureFirst(
                (widgetData.data as SearchAreaWidgetParam).searchResult,
                (widgetData.data as SearchAreaWidgetParam).selectDepartureFirstWidget
            )

            updateList((widgetData.data as SearchAreaWidgetParam).searchResult)
        }
        return this
    }

    private fun updateList(data: List<MSTAreaWidget>) {
        binding.apply {
            (recyclerView.adapter as? SearchAreaAdapter)?.apply {
                stopShimmer()

                // This is list equality, so any empty list takes this branch.
                when (data) {
                    emptyList<MSTAreaWidget>() -> {
                        setData(data)
                        recyclerView.isVisible = false
                        // Together with the next line, this shows exactly one of emptyView and the
                        // panel. With no select-departure widget the panel is hidden, so emptyView
                        // shows.
                        emptyView.isVisible = !selectDepartureFirstView.isVisible
                        selectDepartureFirstView.isVisible = !emptyView.isVisible
                    }

                    else -> {
                        setData(data)
                        recyclerView.isVisible = true
                        emptyView.isVisible = false
                        // A non-empty result hides the panel even when a select-departure widget
                        // was given.
                        selectDepartureFirstView.isVisible = false
                    }
                }
            }
        }
    }

    fun displaySelectDepartureFirst(data: List<MSTAreaWidget>, widget: MSTSelectDepartureFirstWidget?) {
        binding.apply {
            recyclerView.isVisible = false
            emptyView.isVisible = false
            selectDepartureFirstView.apply {
                if (widget == null) {
                    isVisible = false
                }

                // Passes the styling functions for the panel root, title, text and button, plus a
                // lambda for the image.
                widget?.applyWidgetUI(
                    root::applyUI,
                    tvTitleLocationSelectDepartureFirst::applyUI,
                    tvTextLocationSelectDepartureFirst::applyUI,
                    btnLocationSelectDepartureFirst::applyButtonUI
                ) {
                    imvLocationSelectDepartureFirst.applyImageUI(it)
                }

                isVisible = widget != null
            }

            // The listener is set on every call, whether or not the panel is shown.
            btnLocationSelectDepartureFirst.setOnClickListener {
                action?.onSelectDepartureFirstClicked()
            }
        }
    }
}
