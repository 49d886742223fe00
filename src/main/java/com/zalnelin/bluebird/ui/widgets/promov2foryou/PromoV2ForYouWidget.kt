/*
 * Shows a titled list of PromoV2 promotions in a RecyclerView, horizontal by default, with a
 * see-more text and click callbacks. Callers first call bind to store the context and callbacks
 * and to set up the layout manager and divider, then call updateData with each new list.
 * updateData caps a long horizontal list and flags the adapter's see-all entry. It then hands the
 * items to setupData, which copies them into both the widget's list and the adapter and measures
 * whether any minimum-transaction line wraps.
 */
package com.zalnelin.bluebird.ui.widgets.promov2foryou

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.promo.models.PromoV2
import com.zalnelin.bluebird.databinding.PromoV2ForYouWidgetBinding
import com.zalnelin.bluebird.databinding.ViewItemYourPromoBinding
import com.zalnelin.bluebird.utils.extension.isNullOrZero
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.toRupiah

class PromoV2ForYouWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private lateinit var widgetContext: Context
    private lateinit var linearLayoutManager: LinearLayoutManager

    private var isHorizontal = true
    /**
     * In horizontal mode, lists longer than this are cut down in updateData.
     */
    private var maxLimitData = 7
    /**
     * The see-more text is shown once the list has more items than this.
     */
    private var seeAllLimitData = 2

    private var data = emptyList<PromoV2>().toMutableList()

    /**
     * Each lambda reads the matching callback property below when it is invoked, so the callbacks
     * stored by bind take effect on this already built adapter.
     */
    var adapter = PromoV2ForYouAdapter(
        { item: PromoV2 -> onActionItemClicked(item) },
        { item: PromoV2 -> onActionItemUseClicked(item) },
        {},
        { onActionSeeMore() }
    )

    private var onActionSeeMore: () -> Unit = {}
    private var onActionItemClicked: (value: PromoV2) -> Unit = {}
    private var onActionItemUseClicked: (value: PromoV2) -> Unit = {}

    var binding: PromoV2ForYouWidgetBinding

    init {
        orientation = VERTICAL
        // Inflated without a parent and then added as the only child of this LinearLayout.
        binding = PromoV2ForYouWidgetBinding.inflate(LayoutInflater.from(context), null, false)
        addView(binding.root)
    }

    fun bind(
        context: Context,
        onActionSeeMore: () -> Unit,
        onActionItemClicked: (promoV2: PromoV2) -> Unit,
        onActionItemUseClicked: (promoV2: PromoV2) -> Unit
    ): PromoV2ForYouWidget {
        // Must run before updateData or setupData, because setOrientationView and the line
        // measurement both read this lateinit context.
        this.widgetContext = context
        this.onActionSeeMore = onActionSeeMore
        this.onActionItemClicked = onActionItemClicked
        this.onActionItemUseClicked = onActionItemUseClicked

        setOrientationView()
        val itemDecoration = DividerItemDecoration(
            binding.rvPromoForYou.context,
            DividerItemDecoration.HORIZONTAL
        )
        ContextCompat.getDrawable(binding.rvPromoForYou.context, R.drawable.divider_horizontal_transparent)?.let {
            itemDecoration.setDrawable(it)
        }
        // Each call to bind adds one more decoration to the RecyclerView.
        binding.rvPromoForYou.addItemDecoration(itemDecoration)

        binding.tvSeeMore.setOnClickListener { onActionSeeMore() }
        // Returns the widget so setup can be chained.
        return this
    }

    fun setOrientationView() {
        linearLayoutManager = if (isHorizontal) {
            LinearLayoutManager(widgetContext, LinearLayoutManager.HORIZONTAL, false)
        } else {
            LinearLayoutManager(widgetContext, LinearLayoutManager.VERTICAL, false)
        }
    }

    fun updateData(data: List<PromoV2>) {
        var isShowSeeAllView = false

        // Depends only on the incoming size, in either orientation: with 3 items the see-more text
        // is visible, and with 2 it is gone.
        binding.tvSeeMore.visibility = if (data.size > seeAllLimitData) VISIBLE else GONE

        val listItem = if (isHorizontal && data.size > maxLimitData) {
            isShowSeeAllView = true
            // With 8 items and a limit of 7, this keeps indices 0 to 5, six items, and the adapter
            // is told to show its see-all entry.
            data.subList(0, maxLimitData - 1)
        } else {
            data
        }
        setupData(listItem)

        with(binding) {
            tvTitle.visibility = VISIBLE
            rvPromoForYou.layoutManager = linearLayoutManager
            rvPromoForYou.adapter = adapter.apply { isSeeAllShowing = isShowSeeAllView }
        }
    }

    fun setupData(items: List<PromoV2>) {
        clearData()
        data.addAll(items)
        // clearData has just emptied the adapter's list, so this copy runs on each call.
        if (adapter.items.size.isNullOrZero()) adapter.items.addAll(items)

        adapter.needsTwoLineReservation =
            calculateNeedsTwoLineReservation(items, widgetContext)

        // Only notifies an adapter that is already attached; on the first updateData the adapter
        // is attached right after this returns.
        binding.rvPromoForYou.adapter?.notifyDataSetChanged()
    }

    fun clearData() {
        data.clear()
        adapter.items.clear()
    }

    // Measures a throwaway item view to see whether any minimum-transaction text wraps to two lines
    private fun calculateNeedsTwoLineReservation(
        items: List<PromoV2>,
        context: Context
    ): Boolean {
        return try {
            val inflater = LayoutInflater.from(context)
            val tmp = ViewItemYourPromoBinding.inflate(inflater, null, false)

            // The item card's layout-param width is used as an exact width, so the text wraps as
            // it would in a real row.
            val desiredWidth = View.MeasureSpec.makeMeasureSpec(
                tmp.cardContainer.layoutParams.width,
                View.MeasureSpec.EXACTLY
            )
            val wrap = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

            if (items.isNullOrEmpty()) return false
            for (p in items) {
                // Items with no minimum transaction show no such line and are skipped.
                if (p.minTrx.orZero().isNullOrZero()) continue
                tmp.tvDesc.text =
                    context.getString(R.string.promo_for_you_min_trx, p.minTrx.orZero().toRupiah())
                tmp.cardContainer.measure(desiredWidth, wrap)
                // Stops at the first item whose text wraps.
                if (tmp.tvDesc.lineCount >= 2) return true
            }
            false
        } catch (_: Exception) {
            false
        }
    }

}
