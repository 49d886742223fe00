/*
 * Renders the home favorite-places section in one of two states, and changes nothing while
 * isLoading is true. An empty list shows an empty-state widget and hides the title and list. Its
 * subtitle turns the text after the first period into a bold, primary-coloured link with no
 * underline, which calls the new-location callback. A non-empty list hides the empty state and
 * hands the places, both callbacks and a fixed origin string to the list widget.
 */
package com.zalnelin.bluebird.ui.holders

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlace
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.HomeFavoriteLocationViewBinding
import com.zalnelin.bluebird.ui.BaseViewHolder
import com.zalnelin.bluebird.ui.WidgetData
import com.zalnelin.bluebird.ui.widgets.favoritelistwidget.FavoriteListWidgetParam

class HomeFavoriteLocationHolder(private val binding: HomeFavoriteLocationViewBinding): BaseViewHolder(binding.root) {

    fun initialize(context: Context,
                   isLoading: Boolean,
                   data: List<MACFavoritePlace>,
                   onTapFavoritePlace: ((MACFavoritePlace) -> Unit)?,
                   onTapNewLocation: (() -> Unit)?){
        // While loading, visibility and text keep whatever they were from the previous bind, so
        // initialize has to be called again after loading ends to show either state.
        if(!isLoading){
            if (data.isEmpty()) {
                binding.emptyListWidget.visibility = View.VISIBLE
                binding.title.visibility = View.GONE
                binding.favoriteListWidget.visibility = View.GONE
                //get spannable text
                val fullText = context.getString(R.string.home_favorite_location_empty_content)
                val spannable = SpannableString(fullText)
                // Styling starts two characters past the first period, skipping the period and the
                // character after it. For "No places. Add one", indexOf gives 9, so the styled
                // range starts at 11 and covers "Add one". With no period, indexOf returns -1 and
                // the range starts at index 1.
                val boldTextIndex = fullText.indexOf(".") + 2
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    boldTextIndex,
                    fullText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                //set spannable for text view
                binding.tvSubtitle.movementMethod = LinkMovementMethod.getInstance()
                val clickableSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(view: View) {
                        onTapNewLocation?.invoke()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false  //remove underline on clickable word
                    }
                }
                spannable.setSpan(
                    clickableSpan,
                    boldTextIndex,
                    fullText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // All three spans share the same start and end, so the bold, clickable and
                // coloured parts are exactly the same tail of the string.
                spannable.setSpan(
                    ForegroundColorSpan(ResourcesCompat.getColor(context.resources, R.color.primary, null)),
                    boldTextIndex,
                    fullText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvSubtitle.text = spannable
            } else {
                binding.emptyListWidget.visibility = View.GONE
                binding.title.visibility = View.VISIBLE
                binding.favoriteListWidget.visibility = View.VISIBLE
                // The list widget gets the places, a per-place tap handler, an add-location
                // handler and the literal "ARG_FROM_HOME_PAGE". Both handlers forward to the
                // nullable callbacks and do nothing when those are null.
                binding.favoriteListWidget.onBind(WidgetData(true,
                    FavoriteListWidgetParam(data,
                        { favoritePlace ->
                            onTapFavoritePlace?.invoke(favoritePlace)
                        },
                        {
                            onTapNewLocation?.invoke()
                        }, "ARG_FROM_HOME_PAGE" )))
            }
        }
    }
}
