/*
 * Shows operation-area pages in a pager, with each page holding one or two cards of a service
 * title, an icon and a three-column grid of area names. onBindViewHolder passes the page at that
 * position to Holder.bind, which fills the top card and fills the bottom card only if a second
 * content entry exists. Each holder keeps its own inner grid adapters and reuses them on later
 * binds, so rebinding swaps the data instead of building new adapters.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.modaloperationarea

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.data.cityshuttle.models.OperationAreaPage
import com.zalnelin.bluebird.databinding.ViewModalOperationAreaItemBinding
import com.zalnelin.bluebird.utils.extension.applyImageUI

/**
 * An empty pageList, the default, gives zero pages.
 */
class ModalCityShuttleOperationAreaPagerAdapter(
    private val pageList: List<OperationAreaPage> = ArrayList()
) : RecyclerView.Adapter<ModalCityShuttleOperationAreaPagerAdapter.Holder>() {

    class Holder(
        private val binding: ViewModalOperationAreaItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Both start null, are created on the first setupRecyclerView call for their card, and are
         * kept for every later bind of this holder.
         */
        private var adapterTop: ModalCityShuttleOperationAreaAdapter? = null
        private var adapterBottom: ModalCityShuttleOperationAreaAdapter? = null

        init {
            with(binding.recyclerViewTop) {
                layoutManager = GridLayoutManager(context, 3)
                setHasFixedSize(false)
            }

            with(binding.recyclerViewBottom) {
                layoutManager = GridLayoutManager(context, 3)
                setHasFixedSize(false)
            }
        }

        /**
         * contentList must have at least one entry, since index 0 is read without a check. The
         * bottom card starts hidden and is shown only when there are two or more entries. Entries
         * after index 1 are never shown.
         */
        fun bind(item: OperationAreaPage) = with(binding) {
            val contentList = item.contentList
            materialCardViewTop.visibility = View.VISIBLE
            materialCardView.visibility = View.GONE

            titleServiceTop.text = contentList[0].title
            iconServiceTop.applyImageUI(contentList[0].icon)
            setupRecyclerView(recyclerViewTop, contentList[0].areaList, true)
            if (contentList.size > 1) {
                materialCardView.visibility = View.VISIBLE
                titleServiceBottom.text = contentList[1].title
                iconServiceBottom.applyImageUI(contentList[1].icon)
                setupRecyclerView(recyclerViewBottom, contentList[1].areaList, false)
            }
            // Ends the with block on Unit so bind returns Unit and not the value of the if.
            Unit
        }

        fun setupRecyclerView(
            view: RecyclerView,
            list: List<Any>,
            isTop: Boolean
        ) {
            // A new adapter is created only when the cached one for this card is null; also stores
            // it back in the matching field.
            val adapter = (if (isTop) adapterTop else adapterBottom) ?: ModalCityShuttleOperationAreaAdapter()
                .also { if (isTop) adapterTop = it else adapterBottom = it }

            with(view) {
                // The adapter is attached once, so later binds only replace its data.
                if (view.adapter == null) {
                    view.adapter = adapter
                }
                // Only String elements are kept, so listOf("A", 1, "B") gives ["A", "B"].
                adapter.setData(list.filterIsInstance<String>())

                // Request a new layout once the new data has been posted
                post { view.requestLayout() }
            }
        }
    }

    /**
     * Each position gets its own view type, so RecyclerView reuses a holder only for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ViewModalOperationAreaItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(pageList[position])
    }

    override fun getItemCount(): Int {
        return pageList.size
    }

}
