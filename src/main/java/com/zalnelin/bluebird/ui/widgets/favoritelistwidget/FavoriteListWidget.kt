/*
 * Shows a horizontal list of favorite places and an optional "show more" container, both driven by
 * a FavoriteListWidgetParam. onCreate has to run before onBind, because bindListData reads the
 * lateinit binding that onCreate inflates and attaches. Each bind rebuilds the layout manager and
 * adapter, passes the list and origin page to the adapter, and sends item taps and container taps
 * to the param's callbacks.
 */
package com.zalnelin.bluebird.ui.widgets.favoritelistwidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.databinding.FavoriteListViewBinding
import com.zalnelin.bluebird.ui.BaseWidget
import com.zalnelin.bluebird.ui.WidgetData

open class FavoriteListWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseWidget<FavoriteListWidget, WidgetData<FavoriteListWidgetParam>, Any>(context, attrs) {
    lateinit var binding: FavoriteListViewBinding

    override fun onCreate(
        layoutInflater: LayoutInflater
    ) {
        binding = FavoriteListViewBinding.inflate(layoutInflater, this, false)
        addView(binding.root)
    }

    override fun onBind(widgetData: WidgetData<FavoriteListWidgetParam>): FavoriteListWidget {
        bindListData(widgetData.data)
        return this
    }

    fun bindListData(data: FavoriteListWidgetParam) = with(
        binding
    ) {
        ViewCompat.setNestedScrollingEnabled(rvFavoriteList, false)
        rvFavoriteList.layoutManager =
            LinearLayoutManager(rvFavoriteList.context, RecyclerView.HORIZONTAL, false)
        // A fresh adapter is made on every bind, so taps always reach the onItemClicked of the
        // most recently bound data.
        rvFavoriteList.adapter = FavoriteListWidgetAdapter(onTapFavoriteListener = {
            data.onItemClicked(it)
        })
        (rvFavoriteList.adapter as? FavoriteListWidgetAdapter)?.setData(data.favorite, data.fromPage)

        // The "show more" button is only shown outside the home page when there are more items than fit
        val isShowButton = data.favorite.size > 3 && data.fromPage != "ARG_FROM_HOME_PAGE"
        // For example, four favorites from any other page show the container, while four from the
        // home page, or exactly three from anywhere, hide it.
        clContainer.isVisible = isShowButton

        // The listener is attached even when the container is hidden.
        clContainer.setOnClickListener {
            data.onShowButtonClicked()
        }
    }
}
