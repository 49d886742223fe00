/*
 * A vertical LinearLayout that inflates a title, an empty view and a RecyclerView, and lists
 * PromoV2 vouchers through a PromoV2VoucherAdapter. bind must run first: it stores the context,
 * click callbacks and title visibility, and builds the layout manager it attaches to the list.
 * initiateData then loads the first page and attaches the adapter. The widget keeps its own data
 * list next to adapter.items, and handleLoadMoreTriggered pages more items from a full list into
 * both through addingData.
 */
package com.zalnelin.bluebird.ui.widgets.promov2voucher

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.promo.models.PromoV2
import com.zalnelin.bluebird.databinding.PromoV2VoucherWidgetBinding
import com.zalnelin.bluebird.utils.extension.isNullOrZero

class PromoV2VoucherWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Set only by bind; member functions such as setOrientationView read this property, so calling
     * them before bind throws.
     */
    private lateinit var context: Context

    /**
     * No-op defaults, so taps that arrive before bind do nothing.
     */
    private var onActionItemClicked: (PromoV2) -> Unit = {}
    private var onActionItemUseClicked: (PromoV2) -> Unit = {}

    private var isFromConfirmationPage: Boolean = false
    private lateinit var linearLayoutManager: LinearLayoutManager
    private var isTitleVisible = true

    /**
     * The adapter calls back into this widget, which forwards item clicks to the callbacks stored
     * by bind.
     */
    var adapter: PromoV2VoucherAdapter = PromoV2VoucherAdapter(
        onItemClicked = this::handleItemClicked,
        onItemUseClicked = this::handleItemUseClicked,
        showLoadMore = this::handleSeeMore,

    )

    private var data: MutableList<PromoV2> = mutableListOf()

    /**
     * Inflated without a parent and added to this layout in init.
     */
    val binding: PromoV2VoucherWidgetBinding = PromoV2VoucherWidgetBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        orientation = VERTICAL
        addView(binding.root)
    }

    /**
     * Changes only the widget's flag; bind also copies the flag into the adapter.
     */
    fun setFromConfirmationPage(isFromConfirmationPage: Boolean) {
        this.isFromConfirmationPage = isFromConfirmationPage
    }

    fun bind(
        context: Context,
        onActionItemClicked: (PromoV2) -> Unit,
        onActionItemUseClicked: (PromoV2) -> Unit,
        onLoadMore: () -> Unit,
        isTitleVisible: Boolean,
        isFromConfirmationPage: Boolean,
        titleText: String = context.getString(R.string.promo_tab_promo_voucher),
    ): PromoV2VoucherWidget {
        this.context = context
        this.isFromConfirmationPage = isFromConfirmationPage
        this.onActionItemClicked = onActionItemClicked
        this.onActionItemUseClicked = onActionItemUseClicked
        this.isTitleVisible = isTitleVisible
        binding.tvTitle.text = titleText

        setOrientationView()

        adapter.isFromConfirmationPage = isFromConfirmationPage

        with(binding) {
            rvPromo.setHasFixedSize(false)
            rvPromo.layoutManager = linearLayoutManager
            rvPromo.isNestedScrollingEnabled = false
        }

        return this
    }

    /**
     * Uses the context stored by bind.
     */
    fun setOrientationView() {
        linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    fun setAvailableView() {
        binding.tvTitle.isVisible = isTitleVisible
        binding.emptyView.isVisible = false
        binding.rvPromo.isVisible = true
    }

    fun setEmptyView() {
        binding.tvTitle.isVisible = false
        binding.emptyView.isVisible = true
    }

    /**
     * The adapter is attached after setupData, so on the first call setupData finds no adapter on
     * the list to notify.
     */
    fun initiateData(data: List<PromoV2>, onLoadMore: () -> Unit) {
        setupData(data)

        with(binding) {

            if(data.isNotEmpty()) {
                setAvailableView()
            } else {
                setEmptyView()
            }

            rvPromo.adapter = adapter
        }
    }

    fun updateData(data: List<PromoV2>,
                              startPromoEnablePosition: Int,
                              endPromoEnablePosition: Int,
                              startPromoDisablePosition: Int,
                              endPromoDisablePosition: Int,) {
        // The adapter gets a copy of the list; for an enable range 2..4 it is told of 3 items
        // inserted at position 2.
        adapter.updateIfChanged(data.toMutableList())
        // End positions are inclusive, and -1 marks a range the view model left unset.
        if (startPromoEnablePosition >= 0) adapter.notifyItemRangeInserted(startPromoEnablePosition, endPromoEnablePosition - startPromoEnablePosition + 1)
        if (startPromoDisablePosition >= 0) adapter.notifyItemRangeInserted(startPromoDisablePosition, endPromoDisablePosition - startPromoDisablePosition + 1)
    }

    /**
     * Replaces the widget's data and the adapter's items with the given page.
     */
    fun setupData(items: List<PromoV2>) {
        clearData()
        data.addAll(items)

        // clearData has just emptied adapter.items, so this check passes and the items are copied
        // in.
        if (adapter.items.size.isNullOrZero()) {
            adapter.items.addAll(items)
        }

        // NOTE: Keep `notifyDataSetChanged` to make sure adapter using up-to-date item count when `clearData` is called.
        binding.rvPromo.adapter?.notifyDataSetChanged()
    }

    /**
     * lastPosition is the index of the last item already shown, e.g. 9 with 10 shown, so 5 new
     * items are announced as inserted at 10.
     */
    fun addingData(items: List<PromoV2>, lastPosition: Int) {
        data.addAll(items)
        adapter.updateIfChanged(this.data)

        binding.rvPromo.adapter?.apply {
            val pos = lastPosition + 1
            notifyItemRangeInserted(pos, /*itemCount*/items.size)
        }
    }

    fun clearData() {
        data.clear()
        adapter.items.clear()
    }

    /**
     * Loads the next page of at most maxPerLoad items after those already shown, e.g. 10 shown, 23
     * total, max 10 gives indexes 10..19, then 20..22; nothing happens once all are shown.
     */
    fun handleLoadMoreTriggered(allItems: List<PromoV2>, maxPerLoad: Int) {
        if (allItems.size > adapter.items.size) {
            val lastPosition = adapter.items.size - 1
            val safeFromIndex = adapter.items.size
            val safeToIndex = (adapter.items.size + maxPerLoad).coerceAtMost(allItems.size)

            // If subList throws, an empty page is added, so nothing is inserted.
            val pagedItem = try {
                allItems.subList(safeFromIndex, safeToIndex)
            } catch (e: Exception) {
                listOf()
            }

            addingData(pagedItem, lastPosition)
        }
    }

    fun handleItemClicked(data: PromoV2) {
        onActionItemClicked(data)
    }

    fun handleItemUseClicked(data: PromoV2) {
        onActionItemUseClicked(data)
    }

    fun handleSeeMore() {
    }

}
