/*
 * Hosts a vertical RecyclerView of search results, plus an empty view, and fills them from
 * WidgetData whose payload is a SearchPlaceWidgetParam. The data-binding attribute "data" calls
 * onBind, which builds a new SearchPlaceAdapter whose callbacks forward to the widget's action and
 * then loads the results through updateList. onCreate must run before onBind, since onBind and
 * updateList both use binding.
 */
package com.zalnelin.bluebird.ui.widgets.searchplace

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.zalnelin.bluebird.databinding.SearchPlaceWidgetBinding
import com.zalnelin.bluebird.ui.BaseWidget
import com.zalnelin.bluebird.ui.WidgetData
import com.zalnelin.bluebird.ui.pages.lastuse.LastUseAdapter

open class SearchPlaceWidget @JvmOverloads public constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val viewModel: SearchPlaceWidgetViewModel = SearchPlaceWidgetViewModel()
) : BaseWidget<SearchPlaceWidget, WidgetData<SearchPlaceWidgetParam>, SearchPlaceWidgetAction>(
    context,
    attrs
) {
    lateinit var binding: SearchPlaceWidgetBinding
    private var language: String = "id"

    /**
     * When data is null it is ignored, and the widget keeps what it showed before.
     */
    object WidgetBindingAdapter {
        @BindingAdapter(value = ["data"], requireAll = false)
        @JvmStatic
        fun initialize(view: SearchPlaceWidget, data: WidgetData<*>?) {
            data?.let {
                view.onBind(it)
            }
        }
    }

    override fun onCreate(layoutInflater: LayoutInflater) {
        // The layout is inflated without attaching and then added, so its root becomes a child of
        // this widget.
        binding = SearchPlaceWidgetBinding.inflate(layoutInflater, this, false)
        addView(binding.root)
    }


    fun onBind(widgetData: WidgetData<*>): SearchPlaceWidget {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )
            // Each call builds a new adapter that replaces the previous one. The position
            // arguments are dropped, and while action is null every callback does nothing.
            adapter = SearchPlaceAdapter(
                onItemBookmarkListener = { data, _ ->
                    action?.onSearchPlaceBookmarked(data)
                },
                onItemDeleteBookmarkListener = { data, name, _ ->
                    action?.onSearchPlaceDeleteBookmark(data, name)
                },
                onItemSelectedListener = { data, _ ->
                    action?.onSearchPlaceSelected(
                        (widgetData.data as SearchPlaceWidgetParam).type,
                        data
                    )
                }, fragmentLanguage = language
            )
        }
        // The cast throws ClassCastException if the payload has any other type.
        updateList(
            (widgetData.data as SearchPlaceWidgetParam).searchResult
        )
        (binding.recyclerView.adapter as? LastUseAdapter)?.startShimmer()
        return this
    }

    private fun updateList(data: List<MPLData>) {
        (binding.recyclerView.adapter as? SearchPlaceAdapter)?.let {
            // The shimmer is cleared before setData, so the rows that its notifyDataSetChanged
            // rebinds take the off branch.
            it.stopShimmer()
            it.setData(data)
            // An empty list hides the RecyclerView and shows emptyView, and any other list does
            // the reverse.
            val isEmpty = data.isNullOrEmpty()
            binding.recyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
            binding.emptyView.visibility = if (isEmpty) View.VISIBLE else View.GONE
        }
    }

    /**
     * The language is only stored here, and it reaches an adapter at the next onBind, not the
     * current one.
     */
    fun updateLanguage(fragmentLanguage: String) {
        language = fragmentLanguage
    }
}
