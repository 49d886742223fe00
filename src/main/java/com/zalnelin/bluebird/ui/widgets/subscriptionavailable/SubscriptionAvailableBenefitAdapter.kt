/*
 * Lists the benefit descriptions of one subscription, each in English or the ID text depending on
 * the app language. Tapping any row calls onRootClickListener with no arguments, so the owner
 * knows only that the list was tapped, not which benefit.
 */
package com.zalnelin.bluebird.ui.widgets.subscriptionavailable

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.data.subscription.response.AvailableSubscriptionResponse
import com.zalnelin.bluebird.databinding.SubscriptionAvailableBenefitItemBinding
import com.zalnelin.bluebird.utils.LocaleHelper

class SubscriptionAvailableBenefitAdapter(
    private val initialItems: MutableList<AvailableSubscriptionResponse.Benefit> = mutableListOf()
) : RecyclerView.Adapter<SubscriptionAvailableBenefitAdapter.Holder>() {

    /**
     * Same list object passed in; there is no setter, so the list is fixed once the adapter is
     * created.
     */
    private var items = initialItems
    /**
     * Set by the parent card adapter to forward taps to its item selection.
     */
    var onRootClickListener: (() -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            SubscriptionAvailableBenefitItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), parent.context
        )
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(items[position])
    }

    inner class Holder(
        private val binding: SubscriptionAvailableBenefitItemBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AvailableSubscriptionResponse.Benefit) {
            binding.apply {
                // Only "en" selects descriptionEn; every other language shows descriptionId.
                tvDescription.text = if (LocaleHelper.retrieveAppLanguage(context, "in") == "en")
                    item.descriptionEn else item.descriptionId
                root.setOnClickListener { onRootClickListener?.invoke() }
            }
        }

    }

}
