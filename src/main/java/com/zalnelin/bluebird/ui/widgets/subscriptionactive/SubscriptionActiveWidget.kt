/*
 * Shows a user's subscriptions in a RecyclerView inside a vertical LinearLayout. It switches
 * between a vertical list, a horizontal carousel with a "see more" link, and an empty-state panel.
 * Callers call bind, which stores the display flags and the list, picks the orientation, then
 * builds a new SubscriptionActiveAdapter that copies those flags. updateList later refreshes
 * layout, visibility, display metrics and the adapter items. The orientation chosen by
 * setLayoutManager, kept in isHorizontal, decides margins, background, divider, metrics and how
 * many items reach the adapter, and item taps reach the caller's listener only while the list is
 * not being dragged.
 */
package com.zalnelin.bluebird.ui.widgets.subscriptionactive

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.databinding.SubscriptionActiveWidgetBinding
import com.zalnelin.bluebird.domain.subscription.models.MySubscription
import com.zalnelin.bluebird.utils.extension.dp2px
import com.zalnelin.bluebird.utils.extension.setMargins

class SubscriptionActiveWidget @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) :
    LinearLayout(context, attributeSet) {

    lateinit var binding: SubscriptionActiveWidgetBinding
    /**
     * Set only by setVerticalView and setHorizontalView, and read by updateList and
     * setDisplayMetrics.
     */
    private var isHorizontal = false
    private lateinit var linearLayoutManager: LinearLayoutManager
    private var multilineTitle = false
    private var serviceTypeIdSelected = 0
    private var subsApplied: ServiceTypeBundle.PromoOrSubsApplied? = null
    private var isSubscriptionPageActive = true
    private var isFromConfirmationPage = true
    /**
     * Working copy of the items that renewData refills in place; its size drives the orientation
     * choice and the empty state.
     */
    private var data: MutableList<MySubscription> = mutableListOf()
    private var onActionSubscriptionActiveListener: (MySubscription, Int, String, Boolean) -> Unit =
        { _, _, _, _ -> }

    // Taps on items are ignored while the list is being dragged
    private var adapterClickable: Boolean = true

    // The divider this widget added in vertical mode, kept so it is added only once
    private var divider: RecyclerView.ItemDecoration? = null

    init {
        orientation = VERTICAL
        // Inflated without a parent and then added explicitly, so the binding root becomes this
        // layout's child view.
        binding = SubscriptionActiveWidgetBinding.inflate(LayoutInflater.from(context), null, false)
        addView(binding.root)
    }

    fun bind(
        widgetData: List<MySubscription>,
        isSubscriptionPageActive: Boolean = true,
        isFromConfirmationPage: Boolean = true,
        multilineTitle: Boolean = false,
        onActionSubscriptionActiveListener: (MySubscription, Int, String, Boolean) -> Unit,
        subsApplied: ServiceTypeBundle.PromoOrSubsApplied? = null,
        serviceTypeIdSelected: Int = 0
    ): SubscriptionActiveWidget {
        this.isSubscriptionPageActive = isSubscriptionPageActive
        this.isFromConfirmationPage = isFromConfirmationPage
        this.multilineTitle = multilineTitle
        this.subsApplied = subsApplied
        this.serviceTypeIdSelected = serviceTypeIdSelected
        // The list is stored before setLayoutManager runs because the orientation depends on
        // data.size.
        renewData(widgetData)
        this.onActionSubscriptionActiveListener = onActionSubscriptionActiveListener
        setLayoutManager()
        setBind()
        return this
    }

    fun setOnTapSeeMore(onTapSeeMore: () -> Unit): SubscriptionActiveWidget {
        binding.tvMySubscriptionSeeMore.setOnClickListener { onTapSeeMore.invoke() }
        return this
    }

    fun updateList(data: List<MySubscription>, isRenewData: Boolean) {

        // With isRenewData false the stored list is kept, but the adapter below still receives the
        // data argument, which shadows the field.
        if (isRenewData) renewData(data)
        setLayoutManager()
        setView()
        setDisplayMetrics()

        (binding.recyclerView.adapter as? SubscriptionActiveAdapter)?.apply {
            // In horizontal mode at most three items are shown: given five items, the three with
            // the latest transactionDate go in, newest first, while three or fewer are passed
            // unchanged and unsorted.
            if (isHorizontal) {
                if (!data.isNullOrEmpty() && data.size > 3) {
                    setData(
                        data.sortedByDescending { it.transactionDate }.subList(0, 3))
                } else {
                    setData(data)
                }
            } else {
                setData(data)
            }
        }
    }

    fun setBind() {
        with(binding) {
            setView()

            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // The second parameter carries the scroll state, not a distance; states other than
                // idle and dragging, such as settling, leave adapterClickable as it was.
                override fun onScrollStateChanged(recyclerView: RecyclerView, dx: Int) {
                    super.onScrollStateChanged(recyclerView, dx)
                    when (dx) {
                        RecyclerView.SCROLL_STATE_IDLE -> adapterClickable = true
                        RecyclerView.SCROLL_STATE_DRAGGING -> adapterClickable = false
                    }
                }
            })

            // Each call builds a new adapter, so flags changed since the last bind reach the
            // adapter only through this copy.
            recyclerView.adapter = SubscriptionActiveAdapter().apply {
                setOnItemSelectedListener { item, position, textType, isSelected ->
                    if (adapterClickable) {
                        onActionSubscriptionActiveListener(item, position, textType, isSelected)
                    }
                }
                serviceTypeIdSelected = this@SubscriptionActiveWidget.serviceTypeIdSelected
                this.isSubscriptionPageActive = this@SubscriptionActiveWidget.isSubscriptionPageActive
                this.isFromConfirmationPage = this@SubscriptionActiveWidget.isFromConfirmationPage
                this.multilineTitle = this@SubscriptionActiveWidget.multilineTitle
                this.subsApplied = this@SubscriptionActiveWidget.subsApplied
            }

            // Passing false reuses the stored list instead of clearing and refilling it.
            if (data.isNotEmpty()) updateList(data, false)
        }

    }

    /**
     * Hides the list and the see-more link and fills the empty panel with one of two image and
     * text sets chosen by the flag.
     */
    private fun setEmptyView(isSubscriptionPageActive: Boolean) {
        with(binding) {
            tvMySubscriptionSeeMore.visibility = View.GONE
            recyclerView.visibility = View.GONE
            emptyView.visibility = View.VISIBLE
            if (isSubscriptionPageActive) {
                image.setImageDrawable(context.getDrawable(R.drawable.ic_subscription_empty_2))
                tvEmptyTitle.text = context.getString(R.string.subscription_active_widget_empty_title)
                tvEmptyMessage.text = context.getString(R.string.subscription_active_widget_empty_message)
            } else {
                image.setImageDrawable(context.getDrawable(R.drawable.ic_subscription_empty))
                tvEmptyTitle.text = context.getString(R.string.subscription_active_widget_empty_title2)
                tvEmptyMessage.text = context.getString(R.string.subscription_active_widget_empty_message2)
            }
        }
    }

    private val adapter: SubscriptionActiveAdapter? get() = binding.recyclerView.adapter as? SubscriptionActiveAdapter

    /**
     * Horizontal items get the current screen metrics, while vertical mode sets them to null;
     * nothing happens when no SubscriptionActiveAdapter is attached.
     */
    fun setDisplayMetrics() {
        adapter?.displayMetrics = if (isHorizontal) {
            DisplayMetrics().apply {
                val wm =
                    context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                wm.defaultDisplay.getMetrics(this)
            }
        } else {
            null
        }
    }

    fun renewData(items: List<MySubscription>) {
        data.clear()
        data.addAll(items)
    }

    /**
     * Only the subscription page outside the confirmation page with two or more items goes
     * horizontal: there, 2 items give a carousel and 1 item a vertical list, and the confirmation
     * page stays vertical for any count.
     */
    fun setLayoutManager() {
        if (isSubscriptionPageActive) {
            if (isFromConfirmationPage) {
                setVerticalView()
            } else {
                if (data.size >= 2) {
                    setHorizontalView()
                } else {
                    setVerticalView()
                }
            }
        } else {
            setVerticalView()
        }
        // A new manager is created on every call, so the recycler view gets a fresh instance each
        // time.
        binding.recyclerView.layoutManager = linearLayoutManager
    }

    fun setVerticalView() {
        isHorizontal = false
        linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        with(binding) {
            tvMySubscriptionSeeMore.visibility = View.GONE
            // Removing the earlier divider first keeps at most one divider from this widget on the
            // list.
            divider?.let { recyclerView.removeItemDecoration(it) }
            divider = null
            if (isSubscriptionPageActive) {
                recyclerView.background = null
                recyclerView.setMargins(context.dp2px(16f), 0, context.dp2px(16f), 0)
                recyclerView.addItemDecoration(
                    DividerItemDecoration(
                        context,
                        DividerItemDecoration.VERTICAL
                    ).apply {
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.divider_pale_grey
                        )?.let {
                            setDrawable(
                                it
                            )
                        }
                    }.also { divider = it }
                )
            } else {
                // Off the subscription page no divider is added; 16dp padding with clipToPadding
                // false lets items scroll through the padded edge.
                recyclerView.run {
                    background = null
                    val padding = dp2px(16f)
                    setPadding(padding, padding, padding, padding)
                    clipToPadding = false
                }
            }
        }
    }

    fun setHorizontalView() {
        isHorizontal = true
        linearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        with(binding) {
            tvMySubscriptionSeeMore.visibility = View.VISIBLE
            // The carousel drops any divider left from vertical mode.
            divider?.let { recyclerView.removeItemDecoration(it) }
            divider = null
            recyclerView.clipToPadding = false
            recyclerView.background =
                ContextCompat.getDrawable(context, R.drawable.bg_subscription_active)
            recyclerView.setMargins(0, 0, 0, 0)
        }
    }

    /**
     * Visibility follows the stored list, not the items currently in the adapter.
     */
    fun setView() {
        with(binding) {
            if (data.isNotEmpty()) {
                recyclerView.visibility = View.VISIBLE
                emptyView.visibility = View.GONE
                if (!isSubscriptionPageActive) {
                    tvMySubscriptionTitle.visibility = View.GONE
                    recyclerView.setMargins(0, 0, 0, 0)
                } else {
                    // Nested scrolling is turned off for the list when shown on the subscription
                    // page.
                    recyclerView.isNestedScrollingEnabled = false
                }
            } else {
                setEmptyView(isSubscriptionPageActive)
            }
        }
    }

}
