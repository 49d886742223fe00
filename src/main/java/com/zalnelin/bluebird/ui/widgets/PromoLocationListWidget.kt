/*
 * Shows promo locations in a RecyclerView under a toolbar, with a search field, a shimmer loading
 * state and an optional bottom padding. Each bind call, whether direct or through the "params"
 * data-binding attribute, builds a new adapter from either the pickup or the destination list. It
 * also attaches a search watcher that filters a snapshot of that list. Set the chainable listener
 * setters before bind: the toolbar takes a bound reference to the navigation lambda held at that
 * moment, so a later change only reaches it on the next bind.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.Keep
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.promo.response.PromoLocationDetailResponse
import com.zalnelin.bluebird.databinding.PromoLocationListWidgetBinding
import com.zalnelin.bluebird.ui.pages.promolocation.PromoLocationAdapter
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.extension.getLanguage

class PromoLocationListWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : LinearLayout(context, attrs) {

    private var promoLocationListAdapter: PromoLocationAdapter? = null

    private var optionButtonOnClickListener: () -> Unit = { }

    private var navigationOnClickListener: () -> Unit = { }

    private var selectedPickUpListener: (MPLData) -> Unit = { }

    private var selectedDestinationListener: (MPLData) -> Unit = { }

    private var searchTextWatcher: TextWatcher? = null

    lateinit var binding: PromoLocationListWidgetBinding

    init {
        orientation = VERTICAL
        val binding = PromoLocationListWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        this.binding = binding
        addView(binding.root)
    }

    fun bind(param: PromoLocationListWidgetParam) {
        binding.toolbar.initialize()
            .setActionButtonEnable(isActionEnable = true, backDrawable = getToolbarActionIcon(CategoryEnum.UNKNOWN))
            .setOptionButtonOnClickListener(optionButtonOnClickListener::invoke)
            .setNavigationOnClickListener(navigationOnClickListener::invoke)
        // Simple mode hides the toolbar and skips the search setup below, leaving the search
        // card's visibility as it was.
        binding.toolbar.isVisible = !param.isSimpleMode

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // The pickup list wins whenever it has items. For example, with no pickup items and 3
        // destination items, the 3 destinations are shown.
        val placeList = if (param.pickupList.isNotEmpty()) param.pickupList else param.destinationList

        promoLocationListAdapter = PromoLocationAdapter(
            placeList.toMutableList(),
            { it, _ -> if (param.pickupList.isNotEmpty()) selectedPickUpListener(it) else selectedDestinationListener(it) },
            this.getLanguage()
        )

        // Removing the watcher from the previous bind stops watchers from piling up, which would
        // leave several of them writing different lists into different adapters.
        searchTextWatcher?.let { binding.etDestination.binding.editTextvalue.removeTextChangedListener(it) }
        searchTextWatcher = null

        if (!param.isSimpleMode) {
            // The search card shows only when the list has 20 or more items. With 19 items it is
            // hidden.
            promoLocationListAdapter?.let { adapter ->
                binding.cvDestination.isVisible = adapter.items.size >= 20

                // The copy keeps the full list, so each query filters from every item and not from
                // the previous filtered result.
                val tempPlaceList = placeList.toMutableList()

                binding.etDestination.binding.editTextvalue.addTextChangedListener(object : TextWatcher{
                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                        //no-op
                    }

                    override fun onTextChanged(query: CharSequence?, p1: Int, p2: Int, p3: Int) {
                        // Matching is a case-insensitive substring test on name or address, so
                        // "mall" matches "Grand Mall". A blank or null query restores the full
                        // snapshot.
                        if (!query.isNullOrBlank()) {
                            val filteredData = tempPlaceList.filter { item ->
                                item.name.contains(query, ignoreCase = true) || item.address.contains(query, ignoreCase = true)
                            }
                            adapter.items = filteredData.toMutableList()
                        } else {
                            adapter.items = tempPlaceList
                        }

                        // When nothing matches, the empty view replaces the list, so the adapter
                        // is only told to refresh when there are rows to show.
                        binding.emptyView.isVisible = adapter.items.isEmpty()
                        binding.recyclerView.isVisible = adapter.items.isNotEmpty()

                        if (adapter.items.isNotEmpty()) {
                            adapter.notifyDataSetChanged()
                        }
                    }

                    override fun afterTextChanged(p0: Editable?) {
                        //no-op
                    }
                }.also { searchTextWatcher = it })
            }
        }


        // The adapter is replaced on every bind, so rows from an earlier bind are dropped.
        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            adapter = promoLocationListAdapter
        }

        binding.paddingBottom.isVisible = param.isUsePaddingBottom

        loadShimmer(param.isLoading)

        if (!param.isFromPromoTab) {
            binding.toolbar.setActionButtonEnable(isActionEnable = true, backDrawable = getToolbarActionIcon(CategoryEnum.RIDE))
        }

    }

    /**
     * Loading shows the container and starts the shimmer; otherwise the shimmer is stopped and
     * hidden and the container removed from layout.
     */
    fun loadShimmer(isLoading: Boolean) {
        if (isLoading) {
            binding.shimmerContainer.visibility = VISIBLE
            binding.shimmerContainer.showShimmer(true)
        } else {
            binding.shimmerContainer.visibility = GONE
            binding.shimmerContainer.stopShimmer()
            binding.shimmerContainer.hideShimmer()
        }
    }

    /**
     * These setters return the widget itself so calls can be chained.
     */
    fun onNavigationOnClickListener(navigationOnClickListener: () -> Unit) = this.also {
        this.navigationOnClickListener = navigationOnClickListener
    }

    fun onSelectedPickupListener(selectedListener: (MPLData) -> Unit) = this.also {
        selectedPickUpListener = selectedListener
    }

    fun onSelectedDestinationListener(selectedListener: (MPLData) -> Unit) = this.also {
        selectedDestinationListener = selectedListener
    }

    fun setTitle(title: String) = this.also {
        binding.toolbar.setTitle(title = title)
    }

    /**
     * A later bind can show the search card again if the list has 20 or more items and simple mode
     * is off.
     */
    fun hideSearch() = this.also {
        binding.cvDestination.isVisible = false
    }

    fun isPaddingBottomVisible(isVisible: Boolean) = this.also {
        binding.paddingBottom.isVisible = isVisible
    }

    /**
     * bind never reads the selected locations.
     */
    data class PromoLocationListWidgetParam(
        val isLoading: Boolean = false,
        val pickupList: List<PromoLocationDetailResponse> = emptyList(),
        val destinationList: List<PromoLocationDetailResponse> = emptyList(),
        var selectedPickupLocation: MPLData? = null,
        var selectedDestinationLocation: MPLData? = null,
        val isSimpleMode: Boolean = false,
        val isUsePaddingBottom: Boolean = false,
        val isFromPromoTab: Boolean = true
    )

    @Keep
    @Suppress("unused")
    object WidgetBindingAdapter {
        @JvmStatic
        @BindingAdapter("params")
        fun bindWidget(view: PromoLocationListWidget, param: PromoLocationListWidgetParam?) {
            // A null param is ignored, so the widget keeps its current state until a non-null
            // value arrives.
            param?.let { view.bind(it) }
        }
    }

    /**
     * Only RIDE maps to ic_action_back; every other category gets the bottom variant.
     */
    fun getToolbarActionIcon(category: CategoryEnum): Int {
        return when(category) {
            CategoryEnum.RIDE -> R.drawable.ic_action_back
            else -> R.drawable.ic_24dp_action_back_bottom
        }
    }
}
