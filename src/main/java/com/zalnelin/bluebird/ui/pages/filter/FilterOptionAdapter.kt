/*
 * Renders each filter option string as a row with its name and a radio image, and marks only the
 * row whose position equals selectedIndex as selected.
 */
package com.zalnelin.bluebird.ui.pages.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import com.zalnelin.bluebird.R

class FilterOptionAdapter(context: Context, resource: Int, objects: List<String>) :
    ArrayAdapter<String>(context, resource, objects) {

    /**
     * The value -1 matches no position, so no row shows as selected. Setting this redraws every
     * visible row, so the radio images always follow the latest value.
     */
    var selectedIndex = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses the recycled row if one is given. Otherwise it inflates a new row without
        // attaching it to parent, which is what ListView expects.
        val view = convertView ?: LayoutInflater
            .from(context).inflate(R.layout.item_filter_option, parent, false)

        val item = getItem(position)

        view?.findViewById<TextView>(R.id.tvItemName)?.text = item
        view?.findViewById<ImageView>(R.id.ivItemRadio)?.apply {
            val imgId = if (position == selectedIndex)
                R.drawable.ic_radio_item_selected
            else R.drawable.ic_radio_item_unselected
            setImageResource(imgId)
        }

        return view
    }
}
