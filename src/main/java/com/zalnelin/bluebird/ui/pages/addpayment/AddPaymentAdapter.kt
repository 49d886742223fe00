/*
 * A RecyclerView adapter that lists payment methods and reports taps on active ones. Its rows are
 * kept in a mutable list shared with the constructor argument. In shimmer mode the list is
 * replaced by one blank placeholder item, and each bind reads isShimmerEnable to switch the
 * placeholder styling on or off. When the service type is rental, inactive rows show an info
 * summary and rows get extra spacing.
 */
package com.zalnelin.bluebird.ui.pages.addpayment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.payment.models.SupportedPaymentMethod
import com.zalnelin.bluebird.data.servicetype.models.ServiceType
import com.zalnelin.bluebird.databinding.AddPaymentItemBinding
import com.zalnelin.bluebird.utils.extension.ShimmerListener
import com.zalnelin.bluebird.utils.extension.loadImageNoCache
import com.zalnelin.bluebird.utils.extension.onShimmerShine
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.setAllEnabled

class AddPaymentAdapter(
        private val initialItems: MutableList<SupportedPaymentMethod> = mutableListOf(),
        private val serviceType: ServiceType? = null,
        private val onItemSelectedListener: (SupportedPaymentMethod, Int) -> Unit
) : RecyclerView.Adapter<AddPaymentAdapter.Holder>() {

    /**
     * The same list object as initialItems, not a copy, so setData and startShimmer change the
     * list the caller passed in.
     */
    val items = initialItems

    /**
     * Read on every bind. stopShimmer only flips this flag without notifying, so rows keep
     * shimmering until the next rebind, such as one caused by setData.
     */
    var isShimmerEnable = false
        private set

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(
            item = items[position],
            onItemSelectedListener,
            position,
            type = serviceType,
            isLastOne = position == items.size - 1,
            isLastOneOrNextHeaderItem = position == items.size - 1 || items[position].category == items[position + 1].category
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = AddPaymentItemBinding.inflate(layoutInflater, parent, false)

        return Holder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setData(items: List<SupportedPaymentMethod>) {
        this.items.clear()
        this.items.addAll(items)

        // Every row is redrawn; there is no diffing.
        notifyDataSetChanged()
    }

    fun stopShimmer() {
        isShimmerEnable = false
    }

    fun startShimmer() {
        isShimmerEnable = true

        items.clear()
        // A default-constructed item serves as the only placeholder row while shimmering.
        items.addAll(listOf(SupportedPaymentMethod()))
        notifyDataSetChanged()
    }

    inner class Holder(private val binding: AddPaymentItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
                item: SupportedPaymentMethod,
                onItemSelectedListener: (SupportedPaymentMethod, Int) -> Unit,
                position: Int,
                type: ServiceType?,
                isLastOne: Boolean,
                isLastOneOrNextHeaderItem: Boolean
        ) = with(binding) {
            // A null service type counts as not rental.
            val isRental = type?.isRental().orFalse()
            clContainer.setOnClickListener {
                // Taps on inactive items are ignored. An active tap reports the item and its
                // position, then redraws every row.
                if (item.isActive.orFalse()) {
                    onItemSelectedListener.invoke(item, position)
                    notifyDataSetChanged()
                }
            }

            tvTitle.setTextColor(
                if (item.isActive.orFalse()) ContextCompat.getColor(binding.root.context, R.color.blackCardNew)
                else ContextCompat.getColor(binding.root.context, R.color.greySolidDisabled)
            )


            vDisabled.isVisible = !item.isActive.orFalse()
            // The info text appears only for inactive items when the service type is rental.
            tvInfoAddPayment.isVisible = !item.isActive.orFalse() && isRental
            selectedItemRadio.isVisible = item.isActive.orFalse()
            tvTitle.text = item.name
            // A missing info summary shows empty text.
            tvInfoAddPayment.text = item.info?.summary ?: ""
            imgIcon.loadImageNoCache(item.logoUrl?.medium.orEmpty(), item.getPlaceHolderIcon(), RequestOptions().centerInside())

            thinDivider.isVisible = isThinDividerVisible(position)
            // The spacer is shown only for rental, and only when this row is not the last and the
            // next item's category differs.
            vSpacer.isVisible = !isLastOneOrNextHeaderItem && isRental

            // on() greys the title and disables the row's controls; off() stops the shimmer and
            // restores them.
            this@Holder.onShimmerShine(isShimmerEnable, object : ShimmerListener {
                override fun on() {
                    shimmerContainer.showShimmer(true)
                    tvTitle.setBackgroundResource(R.drawable.bg_shimmer_grey_light)
                    shimmerContainer.setAllEnabled(false)
                }

                override fun off() {
                    shimmerContainer.stopShimmer()
                    shimmerContainer.hideShimmer()
                    tvTitle.setBackgroundResource(0)
                    shimmerContainer.setAllEnabled(true)
                }
            })
        }

        /**
         * The divider is hidden only on the last row. For example, with 4 items it shows at
         * positions 0 to 2.
         */
        fun isThinDividerVisible(position: Int) = position != items.size - 1
    }
}
