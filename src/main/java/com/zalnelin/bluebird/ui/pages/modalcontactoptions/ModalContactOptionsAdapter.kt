/*
 * Lists call methods in a RecyclerView and reports the chosen one to the caller. setData picks the
 * rows for the order, each row binds an icon and two strings from resource ids, and a tap on the
 * row or its call button passes back whether it is the internet call.
 */
package com.zalnelin.bluebird.ui.pages.modalcontactoptions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ContactMethodListWidgetBinding

class ModalContactOptionsAdapter(val onItemClicked: (Boolean) -> Unit) :
        RecyclerView.Adapter<ModalContactOptionsAdapter.ViewHolder>() {

    /**
     * The rows currently shown. setData replaces them in place, so getItemCount and
     * onBindViewHolder read the same list.
     */
    var listData: MutableList<ContactOptionsItem> = arrayListOf()

    fun setData(isOrderTrip: Boolean) {

        val callWithInternet = ContactOptionsItem(
                R.drawable.ic_internet_call_rounded_white_bg,
                R.string.contact_method_list_call_via_internet,
                R.string.contact_method_list_use_kuota_internet,
                true
        )

        val callWithSelular = ContactOptionsItem(
                R.drawable.ic_call_button_full_rounded_white_bg,
                R.string.contact_method_list_call_via_selular,
                R.string.contact_method_list_use_operator_connection,
                false
        )

        // Order matters here: the internet call is first, so last() below is always the cellular
        // call.
        val data = mutableListOf(callWithInternet, callWithSelular)
        // An order trip shows both rows, and any other case shows only the cellular row. For
        // example, getItemCount becomes 2 or 1.
        if (isOrderTrip) {
            listData.clear()
            listData.addAll(data)
        } else {
            listData.clear()
            listData.add(data.last())
        }
        // Redraws every row because the whole list may have changed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
                ContactMethodListWidgetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = listData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(listData[position], onItemClicked)
    }

    class ViewHolder(val binding: ContactMethodListWidgetBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun onBind(contactOptionsItem: ContactOptionsItem, onItemClicked: (Boolean) -> Unit) {
            with(binding) {
                iconItem.setImageDrawable(
                        ContextCompat.getDrawable(binding.root.context, contactOptionsItem.iconRes)
                )
                title.text = binding.root.context.getString(contactOptionsItem.titleRes)
                subTitle.text = binding.root.context.getString(contactOptionsItem.subTitleRes)

                // Listeners are set on each bind, so a recycled holder reports the item it shows
                // now. The row and the button both give the same result.
                root.setOnClickListener {
                    onItemClicked(contactOptionsItem.isCallWithInternet)
                }
                btnCall.setOnClickListener {
                    onItemClicked(contactOptionsItem.isCallWithInternet)
                }
            }
        }
    }

    data class ContactOptionsItem(
            @DrawableRes var iconRes: Int,
            @StringRes var titleRes: Int,
            @StringRes var subTitleRes: Int,
            var isCallWithInternet: Boolean
    )
}
