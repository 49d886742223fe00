/*
 * Renders a promo detail: a toolbar, promo code, a title chosen by app language, expiry text,
 * payment icon, HTML terms in a WebView, and one row per condition. bind reads a
 * PromoDetailV2UseWidgetParam. The toolbar is set up on every call, but the content views change
 * only when data is non-null. The back callback is stored separately and read when the button is
 * clicked, so it can be registered before or after bind. WidgetBindingAdapter forwards non-null
 * params to bind.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.promo.models.PromoV2DetailUse
import com.zalnelin.bluebird.databinding.ItemConditionPromoDetailV2UseBinding
import com.zalnelin.bluebird.databinding.PromoDetailV2UseWidgetBinding
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.extension.loadImage
import com.zalnelin.bluebird.utils.extension.orZero

open class PromoDetailV2UseWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Starts as a no-op. The toolbar lambda calls this field at click time, so the most recently
     * registered callback is the one that runs.
     */
    private var navigationOnClickListener: () -> Unit = {}
    lateinit var binding: PromoDetailV2UseWidgetBinding

    init {
        orientation = VERTICAL
        binding = PromoDetailV2UseWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun bind(param: PromoDetailV2UseWidgetParam) {
        with(binding) {
            toolbar.initialize()
                .setActionButtonEnable(true, R.drawable.ic_24dp_action_back_bottom)
                .setNavigationOnClickListener { navigationOnClickListener() }
            // The toolbar is configured first and then hidden completely in simple mode.
            toolbar.isVisible = !param.isSimpleMode

            toolbar.setTitle(context.getString(R.string.promo_detail_v2_title))

            param.data?.let { data ->
                tvCodePromo.text = data.code.orEmpty()
                // When the app language resolves to "en", titleEn is shown. Any other language,
                // including the "in" fallback, shows titleId.
                tvTitle.text =
                    if (LocaleHelper.retrieveAppLanguage(context, "in") == "en") data.titleEn else data.titleId
                // A null expiration becomes 0 through orZero before it is formatted into the
                // expiry string.
                tvExpiryDate.text = context.getString(
                    R.string.promo_detail_v2_expiry,
                    data.expiration.orZero().toString()
                )

                iconPayment.loadImage(data.paymentThumbnail.orEmpty())
                webViewTnc.apply {
                    settings.javaScriptEnabled = true
                    // Web links from the terms are opened outside the widget
                    webViewClient = object : WebViewClient() {
                        // Returning true for every URL stops the WebView from navigating itself.
                        // Only http and https links are handed to an external ACTION_VIEW
                        // activity; other schemes are dropped. A null request turns into the
                        // string "null", which matches neither prefix.
                        override fun shouldOverrideUrlLoading(
                            view: WebView?,
                            request: WebResourceRequest?
                        ): Boolean {
                            val url = request?.url.toString()
                            if (url.startsWith("http://") || url.startsWith("https://")) {
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                context.startActivity(intent)
                            }

                            return true
                        }
                    }
                    // Loads the terms as inline HTML with no base URL. A null tagTnc loads an
                    // empty page.
                    loadDataWithBaseURL(null, data.tagTnc.orEmpty(), "text/html", "UTF-8", null)
                }

                // Old rows are cleared first, so binding again does not duplicate the conditions.
                containerCondition.removeAllViews()
                data.conditions.orEmpty().forEach { condition ->
                    val conditionBinding = ItemConditionPromoDetailV2UseBinding.inflate(LayoutInflater.from(context))
                    // The two "no minimum" and "no maximum" strings are fetched without arguments.
                    // Every other description is formatted with condition.value.
                    conditionBinding.tvCondition.text =
                        if (condition.descriptionRes.orZero() == com.zalnelin.bluebird.R.string.promo_detail_v2_no_min_trx ||
                            condition.descriptionRes.orZero() == com.zalnelin.bluebird.R.string.promo_detail_v2_no_max_trx
                        ) context.getString(condition.descriptionRes.orZero())
                        else context.getString(condition.descriptionRes.orZero(), condition.value)
                    // When iconRes is null, the icon keeps whatever image the row layout defines.
                    condition.iconRes?.let { conditionBinding.imgIcon.setImageResource(it) }

                    containerCondition.addView(conditionBinding.root)
                }
            }
        }
    }

    fun onNavigationOnClickListener(navigationOnClickListener: () -> Unit) = apply {
        this.navigationOnClickListener = navigationOnClickListener
    }

    data class PromoDetailV2UseWidgetParam(
        val isSimpleMode: Boolean = false,
        var data: PromoV2DetailUse? = null
    )

    object WidgetBindingAdapter {
        @JvmStatic
        fun bindWidget(view: PromoDetailV2UseWidget, param: PromoDetailV2UseWidgetParam?) {
            param?.let { view.bind(it) }
        }
    }
}
