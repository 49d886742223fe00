/*
 * Shows available subscriptions in a RecyclerView that switches between a horizontal strip (with a
 * header and a see-more link) and a vertical list, or an empty view when there are no items. bind
 * stores the page mode, tap listener and items, then setBind attaches the adapter and calls
 * updateList. updateList chooses the layout manager, adjusts visibility and margins, and passes
 * orientation, display metrics and items to the adapter. setLayoutManager writes isHorizontal, and
 * setView, setDisplayMetrics and the adapter's isVertical read it afterwards, so the layout
 * manager must be chosen first.
 */
package com.zalnelin.bluebird.ui.widgets.subscriptionavailable

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.data.subscription.response.AvailableSubscriptionResponse
import com.zalnelin.bluebird.databinding.SubscriptionAvailableWidgetBinding
import com.zalnelin.bluebird.utils.extension.dp2px
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.setMargins

class SubscriptionAvailableWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Inflated in init without a parent and added as the only child, so it is set before any other
     * method runs.
     */
    lateinit var binding: SubscriptionAvailableWidgetBinding
    private lateinit var linearLayoutManager: LinearLayoutManager
    private var isHorizontal = true

    /**
     * Always the same mutable list; renewData replaces its contents in place rather than
     * reassigning it.
     */
    private var data = listOf<AvailableSubscriptionResponse>().toMutableList()

    private var onTapSubscriptionAvailableListener: (AvailableSubscriptionResponse, Int) -> Unit = { _, _ -> }
    private var isFromConfirmationPage = true
    /**
     * Passed to setLayoutManager: on the confirmation page, true forces horizontal and false
     * toggles the current orientation.
     */
    private var isOrientationInitial = true

    /**
     * Set by the scroll listener in setBind and checked before item taps are forwarded.
     */
    private var adapterClickable = true

    init {
        orientation = VERTICAL
        binding = SubscriptionAvailableWidgetBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        )
        addView(binding.root)
    }

    fun bind(
        widgetData: List<AvailableSubscriptionResponse>,
        isFromConfirmationPage: Boolean,
        onTapSubscriptionAvailableListener: (AvailableSubscriptionResponse, Int) -> Unit
    ): SubscriptionAvailableWidget {
        this.isFromConfirmationPage = isFromConfirmationPage

        // On the confirmation page the orientation starts vertical here, and the toggle in
        // setLayoutManager then flips it, so the list first appears horizontal. On other pages it
        // is always vertical.
        if(isFromConfirmationPage) {
            isOrientationInitial = false
            setVerticalView()
            hideSeeMore(false)
        } else {
            isOrientationInitial = true
        }

        this.onTapSubscriptionAvailableListener = onTapSubscriptionAvailableListener
        renewData(widgetData)
        // When there are items, setBind reaches updateList, which sets the layout manager; this
        // call covers the empty case so the RecyclerView still gets one.
        if (data.isEmpty()) {
            setLayoutManager(isOrientationInitial)
        }
        setBind()
        binding.tvSeeMore.setOnClickListener {
            setClickSeeMoreListener()
        }
        return this
    }

    /**
     * The adapter receives the list passed in, while setView reads the stored list, which changes
     * only when isRenewData is true.
     */
    fun updateList(data: List<AvailableSubscriptionResponse>, isRenewData: Boolean) {
        if (isRenewData) {
            renewData(data)
        }
        setLayoutManager(isOrientationInitial)
        setView()
        adapter?.apply {
            setDisplayMetrics()
            isVertical = !isHorizontal
            setData(data.toMutableList())
        }
    }


    fun setBind() {
        binding.apply {
            setView()

            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                // Item taps are ignored while the list is being dragged
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // SCROLL_STATE_SETTLING matches neither branch, so after a fling taps stay
                    // blocked until the list is idle.
                    when (newState) {
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            adapterClickable = false
                        }
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            adapterClickable = true
                        }
                    }
                }
            })

            recyclerView.adapter = SubscriptionAvailableAdapter(
                isFromConfirmationPage = isFromConfirmationPage
            ).apply {
                onItemSelectedListener = { item, position ->
                    if (adapterClickable) {
                        onTapSubscriptionAvailableListener.invoke(item, position)
                    }
                }
                onSeeMoreListener = {
                    setClickSeeMoreListener()
                }
            }

            if (data.isNotEmpty()) {
                updateList(data, false)
            }
        }
    }

    /**
     * On the confirmation page, the first tap after bind toggles the list from horizontal to
     * vertical and the next tap toggles it back. On other pages the list stays vertical.
     */
    fun setClickSeeMoreListener() {
        isOrientationInitial = false
        updateList(data, false)
    }

    private val adapter: SubscriptionAvailableAdapter?
        get() = binding.recyclerView.adapter as? SubscriptionAvailableAdapter

    fun setDisplayMetrics() {
        adapter?.apply {
            // Only the horizontal layout gets screen metrics from the default display; in vertical
            // mode the adapter receives null.
            var metrics: DisplayMetrics? = null
            if (isHorizontal) {
                metrics = DisplayMetrics().also {
                    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                        .defaultDisplay.getMetrics(it)
                }
            }
            displayMetrics = metrics
        }
    }

    fun renewData(items: List<AvailableSubscriptionResponse>) {
        this.data.clear()
        this.data.addAll(items)
    }

    /**
     * Always assigns linearLayoutManager before reading it, which keeps the lateinit field
     * initialised.
     */
    private fun setLayoutManager(isOrientationChanged: Boolean) {
        if (isFromConfirmationPage) {
            if (isOrientationChanged) {
                setHorizontalView()
            } else {
                if (isHorizontal) {
                    setVerticalView()
                } else {
                    setHorizontalView()
                }
            }
        } else {
            setVerticalView()
        }
        binding.recyclerView.apply {
            layoutManager = linearLayoutManager
        }
    }

    fun setVerticalView() {
        isHorizontal = false
        linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    fun setHorizontalView() {
        isHorizontal = true
        linearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }

    fun setView() {
        binding.apply {
            if (data.isNotEmpty()) {
                recyclerView.visibility = View.VISIBLE
                emptyView.visibility = View.GONE
                if (isHorizontal) {
                    vwHeader.visibility = View.VISIBLE
                    recyclerView.setMargins(
                        context.dp2px(0f)
                            .orZero(),
                        context.dp2px(16f)
                            .orZero(),
                        context.dp2px(0f)
                            .orZero(),
                        context.dp2px(16f)
                            .orZero()
                    )
                    // With fewer than two items, this branch leaves the see-more visibility as it
                    // was.
                    if (data.size >= 2) {
                        tvSeeMore.visibility = View.VISIBLE
                    }
                } else {
                    vwHeader.visibility = View.GONE
                    tvSeeMore.visibility = View.GONE
                    val margin = context.dp2px(0f).orZero()
                    recyclerView.setMargins(
                        margin,
                        margin,
                        margin,
                        margin
                    )
                }
                recyclerView.isNestedScrollingEnabled = false
            } else {
                // The see-more link is not changed here, so it keeps its previous visibility.
                emptyView.visibility = View.VISIBLE
                vwHeader.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
            }
        }
    }

    /**
     * The argument is the wanted visibility: true shows the link, false hides it.
     */
    fun hideSeeMore(isVisible: Boolean) {
        binding.tvSeeMore.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
