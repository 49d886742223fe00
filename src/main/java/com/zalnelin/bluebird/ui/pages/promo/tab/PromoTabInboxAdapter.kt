/*
 * Shows a list of InboxModel entries in a RecyclerView. Each row is built through
 * PromoTabInboxViewHolder.create, and both click callbacks are handed to it unchanged.
 */
package com.zalnelin.bluebird.ui.pages.promo.tab

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.data.promo.models.InboxModel

class PromoTabInboxAdapter(
  _items: List<InboxModel>,
  private val onItemClick: (InboxModel) -> Unit,
  private val onPromoCodeClick: (String) -> Unit
) : RecyclerView.Adapter<PromoTabInboxViewHolder>() {

  /**
   * Only assigning a new list calls notifyDataSetChanged and redraws every row. Changing the
   * current list in place sends no notification.
   */
  var items: List<InboxModel> = _items
    set(value) {
      field = value
      notifyDataSetChanged()
    }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoTabInboxViewHolder {
    return PromoTabInboxViewHolder.create(parent, onItemClick, onPromoCodeClick)
  }

  override fun getItemCount(): Int = items.size

  override fun onBindViewHolder(holder: PromoTabInboxViewHolder, position: Int) {
    holder.bind(items[position])
  }
}
