/*
 * Shows NativeDisplayUnit items in a RecyclerView. Holders are built with the given Context and
 * both callbacks. Each bind also receives the optional serviceType. Unlike the inbox adapter, the
 * promo code callback receives the whole unit.
 */
package com.zalnelin.bluebird.ui.pages.promo.tab

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.data.promo.models.NativeDisplayUnit

class PromoTabNativeDisplayAdapter(
  private val ctx: Context,
  _items: List<NativeDisplayUnit>,
  private val onItemClick: (NativeDisplayUnit) -> Unit,
  private val onPromoCodeClick: (NativeDisplayUnit) -> Unit,
  private val serviceType: String?
) : RecyclerView.Adapter<PromoTabNativeDisplayViewHolder>() {

  /**
   * Assigning a new list redraws every row. Changing the current list in place does not.
   */
  var items: List<NativeDisplayUnit> = _items
    set(value) {
      field = value
      notifyDataSetChanged()
    }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoTabNativeDisplayViewHolder {
    return PromoTabNativeDisplayViewHolder.create(ctx, parent, onItemClick, onPromoCodeClick)
  }

  override fun getItemCount(): Int = items.size

  override fun onBindViewHolder(holder: PromoTabNativeDisplayViewHolder, position: Int) {
    // Every row gets the same serviceType, fixed when the adapter is constructed.
    holder.bind(items[position], serviceType)
  }
}
