/*
 * Holds the title text view and the web view of the marketing file-resource item layout and
 * inflates that layout through ViewDataBinding.inflateInternal. The one-argument inflate forwards
 * to the two-argument form with DataBindingUtil.getDefaultComponent(). The constructor fills both
 * final fields once from views that a subclass has already found.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class ItemWebviewMarketingFileresourceMarketingBinding extends ViewDataBinding {

    public final TextView tvTitle;
    public final WebView webView;

    public ItemWebviewMarketingFileresourceMarketingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.webView = webView;
    }

    /**
     * Inflates with the default component. Inflation always happens with no parent and
     * attachToRoot false.
     */
    public static ItemWebviewMarketingFileresourceMarketingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemWebviewMarketingFileresourceMarketingBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given, so layout parameters declared on the layout's root are not applied
        // here; they take effect only once a caller adds the view to a parent with its own
        // parameters.
        return (ItemWebviewMarketingFileresourceMarketingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_webview_marketing_fileresource_marketing, null, false, component);
    }
}
