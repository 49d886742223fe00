/*
 * Shows a list of outstanding payment methods as RecyclerView rows, one MPMOutstanding item per
 * row. The adapter inflates a row binding for each holder and, on bind, passes the item and the
 * shared selection callback to the holder. The holder gives the item's display applyWidgetUI six
 * callbacks, each filling one row view. It also makes the whole row clickable, so a tap reports
 * that item back to the caller.
 */
package com.zalnelin.bluebird.ui.pages.modaloutstandingpaymentlist

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.belnolin.my.sdk.payment.outstanding_payments.domain.model.MPMOutstanding
import com.bumptech.glide.request.RequestOptions
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.OutstandingPaymentListItemBinding
import com.zalnelin.bluebird.utils.extension.loadImageNoCache

class ModalOutstandingPaymentListAdapter(
    val items: List<MPMOutstanding>,
    val onItemSelectedListener: (item: MPMOutstanding) -> Unit
) :
    RecyclerView.Adapter<ModalOutstandingPaymentListAdapter.Holder>() {
    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Marks the holder non-recyclable, so while the flag is set RecyclerView keeps it out of
        // the reuse pool and does not hand its views to another position.
        holder.setIsRecyclable(false)
        holder.bind(items[position], onItemSelectedListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(
            OutstandingPaymentListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun getItemCount(): Int = items.size

    class Holder(val binding: OutstandingPaymentListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: MPMOutstanding,
            onItemSelectedListener: (item: MPMOutstanding) -> Unit
        ) {
            with(binding) {
                // Each lambda touches only one view, so which ones applyWidgetUI invokes decides
                // which views change.
                item.display.applyWidgetUI(
                    {
                        iconPayment.loadImageNoCache(it, RequestOptions().centerInside())
                    },
                    {
                        tvTitle.text = item.display.title
                    },
                    {
                        // A blank description hides the balance line instead of leaving an empty
                        // row.
                        tvBalance.isVisible = item.display.description.isNotBlank()
                        tvBalance.text = item.display.description
                    },
                    {
                        // Color.parseColor throws IllegalArgumentException on a string it cannot
                        // read as a color.
                        tvBalance.setTextColor(
                            Color.parseColor(it)
                        )
                    },
                    {
                        tvDefaultPayment.isVisible = item.properties.isDefault
                    },
                    {
                        // The boolean picks the selected or unselected radio drawable.
                        selectedItemRadio.loadImageNoCache(
                            if (it) R.drawable.ic_radio_item_selected else R.drawable.ic_radio_item_unselected,
                            RequestOptions().centerInside()
                        )
                    }
                )
                // The listener receives the bound item rather than its position.
                root.setOnClickListener {
                    onItemSelectedListener(item)
                }
            }
        }
    }
}
