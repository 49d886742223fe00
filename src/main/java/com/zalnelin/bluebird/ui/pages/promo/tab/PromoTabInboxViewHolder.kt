/*
 * Fills one reused inbox row from an InboxModel: its image, title, promo code, description and two
 * click handlers. Title and description follow the same rule. If only one of the ID and EN fields
 * is filled, that field is shown. If both are filled, LanguageEnum.state picks between them. If
 * both are blank, the generic field is shown.
 */
package com.zalnelin.bluebird.ui.pages.promo.tab

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.promo.models.InboxModel
import com.zalnelin.bluebird.databinding.PromoItemBinding
import com.zalnelin.bluebird.utils.constant.type.LanguageEnum
import com.zalnelin.bluebird.utils.extension.loadImage

class PromoTabInboxViewHolder(
  private val binding: PromoItemBinding,
  private val onItemClick: (InboxModel) -> Unit,
  private val onPromoCodeClick: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

  fun bind(item: InboxModel) = with(binding) {
    // A null imageUrl makes Glide clear the image the view already shows and drop its pending load.
    imagePromo.loadImage(item.imageUrl)

    // For example, with titleID filled and titleEN blank, titleID is shown even when
    // LanguageEnum.state is false.
    tvTitlePromo.text = when {
      item.titleID.isBlank() && item.titleEN.isBlank() -> item.title
      item.titleID.isNotBlank() && item.titleEN.isBlank() -> item.titleID
      item.titleID.isBlank() && item.titleEN.isNotBlank() -> item.titleEN
      LanguageEnum.state -> item.titleID
      else -> item.titleEN
    }

    // Rows are recycled, so visibility is set both ways on every bind. Otherwise a row would keep
    // the previous item's state.
    tvCodePromo.isVisible = !item.promoCode.isNullOrBlank()
    btnPromoCode.isVisible = !item.promoCode.isNullOrBlank()
    tvCodePromo.text =
        root.context.getString(R.string.promo_promo_code_title, item.promoCode)

    tvDescriptionPromo.text = when {
      item.messageID.isBlank() && item.messageEN.isBlank() -> item.message
      item.messageID.isNotBlank() && item.messageEN.isBlank() -> item.messageID
      item.messageID.isBlank() && item.messageEN.isNotBlank() -> item.messageEN
      LanguageEnum.state -> item.messageID
      else -> item.messageEN
    }

    // Listeners are replaced on each bind so a recycled row reports its current item, not an
    // earlier one.
    root.setOnClickListener { onItemClick.invoke(item) }
    // A null promo code is passed on as an empty string, although the button is hidden in that
    // case.
    btnPromoCode.setOnClickListener{ onPromoCodeClick.invoke(item.promoCode ?: "") }
  }

  companion object {
    fun create(
      parent: ViewGroup,
      onItemClicked: (InboxModel) -> Unit,
      onPromoCodeClicked: (String) -> Unit
    ): PromoTabInboxViewHolder {

      // The view is inflated with attachToRoot false because the RecyclerView attaches the row
      // view itself.
      return PromoTabInboxViewHolder(
          DataBindingUtil.inflate(
              LayoutInflater.from(parent.context),
              R.layout.promo_item,
              parent, false
          ),
          onItemClicked,
          onPromoCodeClicked
      )
    }
  }
}
