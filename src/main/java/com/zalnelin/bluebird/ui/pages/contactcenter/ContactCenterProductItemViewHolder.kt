/*
 * Fills one contact-center card with a product icon, a title and a vertical list of phone-number
 * rows. Each row is built by ContactCenterPhoneNumberItemViewHolder and wired to the same
 * onCallClicked callback. Callers create the card through newInstance. They then call bind for a
 * product contact, whose icon and title come from the service id resolved by the helper view
 * model, or customerResponse for the fixed response-center entry. Both clear the number container
 * before refilling it, so a card can be rebound without rows stacking up.
 */
package com.zalnelin.bluebird.ui.pages.contactcenter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.common.models.CallCenterCity
import com.zalnelin.bluebird.databinding.ContactCenterProductItemBinding
import com.zalnelin.bluebird.utils.extension.loadImageNoCache

/**
 * The default viewModel is a fresh helper per holder whose only job here is to supply the mapping
 * extensions used inside with(viewModel).
 */
class ContactCenterProductItemViewHolder(
    private val onCallClicked: (String) -> Unit,
    val binding: ContactCenterProductItemBinding,
    private val viewModel: ContactCenterProductItemViewHolderViewModel = ContactCenterProductItemViewHolderViewModel()
) {

    fun bind(item: CallCenterCity.CallCenterContact) {
        with(viewModel) {
            // A null service is passed on as an empty string. Any id with no matching ProductEnum
            // yields null, which falls through to the bluebird icon and title.
            val productEnum = getProductType(item.service.orEmpty())

            val ivIcon = binding.ivIcon
            ivIcon.loadImageNoCache(productEnum.generateProductIconRes())

            val productTitleRes = productEnum.generateProductTitle()
            binding.tvProductName.text = binding.root.context.getString(productTitleRes)

            // Clearing first stops rows from an earlier bind piling up when the same card is
            // filled again.
            binding.llPhoneNumbers.removeAllViews()

            // A null dial list leaves the container empty.
            item.dial?.forEachIndexed { index, number ->
                val phoneItem = ContactCenterPhoneNumberItemViewHolder.newInstance(
                    binding.llPhoneNumbers,
                    onCallClicked
                )

                binding.llPhoneNumbers.addView(phoneItem.binding.root)
                // Every number except the last of a multi-number list is flagged
                phoneItem.bind(number, item.dial.size > 1 && index < item.dial.size - 1)
            }
        }

    }

    fun customerResponse(item: CallCenterCity.CustomerServiceResponseCenter) {
        val ivIcon = binding.ivIcon
        ivIcon.loadImageNoCache(R.drawable.ic_logo_response_center)

        binding.tvProductName.text = binding.root.context.getString(R.string.contact_center_cs_response_center)

        binding.llPhoneNumbers.removeAllViews()

        item.dial?.forEachIndexed { index, number ->
            val phoneItem = ContactCenterPhoneNumberItemViewHolder.newInstance(
                binding.llPhoneNumbers,
                onCallClicked
            )

            binding.llPhoneNumbers.addView(phoneItem.binding.root)
            // Same rule as in bind: with three numbers indices 0 and 1 are flagged, and a single
            // number is never flagged.
            phoneItem.bind(number, item.dial.size > 1 && index < item.dial.size - 1)
        }
    }

    companion object {

        fun newInstance(
            parent: ViewGroup,
            onCallClicked: (String) -> Unit
        ): ContactCenterProductItemViewHolder {
            // Inflated against parent so the layout params fit it, but not attached; whoever
            // receives the holder must add binding.root itself.
            val itemBinding = ContactCenterProductItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

            return ContactCenterProductItemViewHolder(onCallClicked, itemBinding)
        }
    }
}
