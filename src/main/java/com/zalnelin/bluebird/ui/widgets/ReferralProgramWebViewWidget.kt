/*
 * Shows a titled, collapsible panel whose body is a web view that renders an HTML string. bind
 * loads the content, starts the panel collapsed and lets the chevron flip isItemHidden, and
 * setStatusHidden turns that flag into visibility and chevron rotation.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnelin.bluebird.databinding.ReferralProgramWebviewWidgetBinding

class ReferralProgramWebViewWidget : ConstraintLayout {

  var isItemHidden: Boolean = true
  var binding: ReferralProgramWebviewWidgetBinding

  @JvmOverloads
  constructor(
    context: Context,
    attrs: AttributeSet? = null
  ) : super(
    context, attrs
  ) {
    binding = ReferralProgramWebviewWidgetBinding.inflate(LayoutInflater.from(context), this, false)
    addView(binding.root)
  }

  fun bind(title: String, contentHtml: String): ReferralProgramWebViewWidget = with(binding) {
    tvTitle.text = title
    this.webView.let {
      it.settings.javaScriptEnabled = true
      it.loadDataWithBaseURL(null, contentHtml, "text/html", "UTF-8", null)
    }

    // Each bind starts collapsed, even if earlier content was expanded.
    isItemHidden = true
    setStatusHidden()

    chevronContainer.setOnClickListener {
      isItemHidden = !isItemHidden
      setStatusHidden()
    }
    // Inside with, plain this is the binding, so the labelled this returns the widget.
    this@ReferralProgramWebViewWidget
  }

  fun setStatusHidden(): ReferralProgramWebViewWidget {
    if (!isItemHidden) {
      binding.webView.visibility = View.VISIBLE
      // Expanded turns the chevron 180 degrees, and collapsing animates it back to 0.
      binding.expandButton.animate().rotation(180f).start()
    } else {
      binding.webView.visibility = View.GONE
      binding.expandButton.animate().rotation(0f).start()
    }
    return this
  }
}
