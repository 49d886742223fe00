/*
 * Fills one phone-number row and forwards taps on its call button to a caller-supplied callback
 * with that row's number. newInstance inflates the row without attaching it, so the caller must
 * add binding.root to a parent itself. Each bind call sets the divider, the text and a fresh click
 * listener.
 */
package com.zalnelin.bluebird.ui.pages.contactcenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalnelin.bluebird.databinding.ContactCenterPhoneNumberItemBinding

class ContactCenterPhoneNumberItemViewHolder(
    private val onCallClicked: (phoneNumber: String) -> Unit,
    val binding: ContactCenterPhoneNumberItemBinding
) {

    fun bind(item: String, showDivider: Boolean) {
        // Uses GONE rather than INVISIBLE so a hidden divider takes no space, for example on the
        // last row.
        binding.dividerDotted.visibility = if (showDivider) View.VISIBLE else View.GONE
        binding.apply {
            tvPhoneNumber.text = item
            // Replaces any earlier listener, so a reused row calls back with its newest number.
            btnCall.setOnClickListener {
                onCallClicked.invoke(item)
            }
        }
    }

    companion object {
        fun newInstance(parent: ViewGroup, onCallClicked: (phoneNumber: String) -> Unit) =
            ContactCenterPhoneNumberItemViewHolder(
                onCallClicked,
                ContactCenterPhoneNumberItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
    }
}
