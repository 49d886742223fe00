/*
 * RecyclerView adapter for referees. Each row shows the referee's full name, a fixed description
 * string and the points earned prefixed with a plus sign. setData replaces the list contents in
 * place and then redraws every row.
 */
package com.zalnelin.bluebird.ui.pages.myreferralused

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.referral.response.MyReferralResponse
import com.zalnelin.bluebird.databinding.ItemMyReferralUsedBinding

class MyReferralUsedAdapter(
    val initialItems: MutableList<MyReferralResponse.Referees> = mutableListOf()
) : RecyclerView.Adapter<MyReferralUsedAdapter.Holder>() {

    /**
     * This is the same list object as initialItems, so the clear and addAll in setData also change
     * the list the caller passed in.
     */
    var items: MutableList<MyReferralResponse.Referees> = initialItems


    inner class Holder(val binding: ItemMyReferralUsedBinding, val context: Context) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: MyReferralResponse.Referees, i: Int) {
            binding.tvUsedBy.text = data.fullName
            binding.tvDescription.text = context.getString(R.string.my_referral_used_order_created)
            // The plus sign is joined as text, so a pointEarned of 50 shows as "+50".
            binding.tvPointFetched.text = "+" + data.pointEarned
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, i: Int): Holder =
        Holder(ItemMyReferralUsedBinding.inflate(LayoutInflater.from(parent.context), parent, false), parent.context)


    override fun getItemCount(): Int = items.size


    override fun onBindViewHolder(holder: Holder, i: Int) {
        holder.bind(items[i], i)
    }

    fun setData(items: List<MyReferralResponse.Referees>) {
        this.items.clear()
        this.items.addAll(items)

        // There is no per-item diff, so all visible rows are rebound.
        notifyDataSetChanged()
    }

}
