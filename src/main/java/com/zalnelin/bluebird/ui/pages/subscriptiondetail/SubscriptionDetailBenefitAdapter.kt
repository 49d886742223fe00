/*
 * Shows each subscription benefit as a row with a thumbnail, a use-count line and a description.
 * The context captured in onCreateViewHolder is shared with Holder.bind, which fills the row from
 * the benefit at that position in benefits. The isPurchased flag picks the text used for the use
 * count.
 */
package com.zalnelin.bluebird.ui.pages.subscriptiondetail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.subscription.response.AvailableSubscriptionResponse
import com.zalnelin.bluebird.databinding.SubscriptionDetailBenefitItemBinding
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.extension.loadImage
import com.zalnelin.bluebird.utils.extension.orZero

class SubscriptionDetailBenefitAdapter(private val benefitList: List<AvailableSubscriptionResponse.Benefit> = arrayListOf()) :
    RecyclerView.Adapter<SubscriptionDetailBenefitAdapter.Holder>() {

    var isPurchased: Boolean = false
    /**
     * Captured from the parent in onCreateViewHolder; bind leaves a row unfilled while this is
     * null or the benefit is null.
     */
    var context: Context? = null
        private set
    /**
     * Starts as the constructor list; both getItemCount and onBindViewHolder read this property,
     * so assigning a new list changes what later binds show.
     */
    var benefits: List<AvailableSubscriptionResponse.Benefit> = benefitList

    inner class Holder(val binding: SubscriptionDetailBenefitItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(benefit: AvailableSubscriptionResponse.Benefit?, position: Int) {
            context?.let { context ->
                benefit?.let {
                    binding.imageBenefit.loadImage(benefit.thumbnail)
                    // A purchased benefit passes maxUseTime to the remaining-uses string as a
                    // number; otherwise the voucher string gets it as text. A null maxUseTime
                    // shows as 0.
                    if (isPurchased) {
                        binding.tvVoucher.text =
                            context.getString(
                                R.string.subscription_detail_benefit_remaining,
                                benefit.maxUseTime.orZero()
                            )
                    } else {
                        binding.tvVoucher.text =
                            context.getString(
                                R.string.subscription_top_info_widget_voucher,
                                benefit.maxUseTime.orZero().toString()
                            )
                    }
                    // The English description is used only when the app language comes back as
                    // "en"; any other value uses descriptionId. A null description becomes an
                    // empty string.
                    binding.tvDescription.text = if (LocaleHelper.retrieveAppLanguage(
                            context,
                            "in"
                        ) == "en"
                    ) benefit.descriptionEn.orEmpty()
                    else
                        benefit.descriptionId.orEmpty()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        context = parent.context
        return Holder(
            SubscriptionDetailBenefitItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) =
        holder.bind(benefits[position], position)

    override fun getItemCount(): Int = benefits.size

}
