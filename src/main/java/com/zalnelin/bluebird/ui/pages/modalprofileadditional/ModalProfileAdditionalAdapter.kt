/*
 * Adapts a list of AdditionalData for an ArrayAdapter, showing and filtering each item by nameEn
 * when the app language is "en" and by nameId otherwise. filterItems rebuilds filteredItems from
 * the full items list. getCount, getItem and getView read only filteredItems, not the list held by
 * the base adapter.
 */
package com.zalnelin.bluebird.ui.pages.modalprofileadditional

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.utils.LocaleHelper
import java.util.Locale

class ModalProfileAdditionalAdapter(context: Context, private val items: List<AdditionalData>): ArrayAdapter<AdditionalData>(context, R.layout.item_profile_data, items) {

    /**
     * Starts as a copy of every item, so the full list shows before any filter is applied.
     */
    val filteredItems: MutableList<AdditionalData> = items.toMutableList()
    var selectedItemId = -1

    fun setSelectedItem(id: Int) {
        selectedItemId = id
        this.notifyDataSetChanged()
    }

    fun filterItems(filterKey: String) {
        filteredItems.clear()
        // The empty check runs before trimming, so a filter of only spaces trims to "" and matches
        // every item.
        if (filterKey.isEmpty()) {
            filteredItems.addAll(items)
        } else {
            // Example: "  Jak " becomes "jak", which matches "Jakarta" through the substring test
            // below.
            val adjustedFilter = filterKey.lowercase(Locale.ROOT).trim()
            val newList = mutableListOf<AdditionalData>()
            items.forEach {
                // The language is looked up for each item, with "in" passed as the default.
                if (LocaleHelper.retrieveAppLanguage(context, "in") == "en") {
                    if (it.nameEn.lowercase(Locale.ROOT).contains(adjustedFilter)) newList.add(it)
                } else {
                    if (it.nameId.lowercase(Locale.ROOT).contains(adjustedFilter)) newList.add(it)
                }
            }
            filteredItems.addAll(newList)
        }
        this.notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return filteredItems.size
    }

    override fun getItem(position: Int): AdditionalData {
        // Positions index filteredItems, so they are valid only below the filtered count.
        return filteredItems[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        // Reuses a recycled row when one is given and inflates a new one only when convertView is
        // null.
        if (view == null) {
            val inflater = LayoutInflater.from(context)
            view = inflater.inflate(R.layout.item_profile_data, parent, false)
        }

        val currentItem = getItem(position)
        view?.findViewById<TextView>(R.id.tvItemName)?.text = if (LocaleHelper.retrieveAppLanguage(context, "in") == "en") {
            currentItem.nameEn
        } else
            currentItem.nameId
        return view!!
    }

}
