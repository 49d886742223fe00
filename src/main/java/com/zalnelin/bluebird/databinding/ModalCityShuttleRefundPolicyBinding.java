/*
 * Holds the refund-policy modal's views as final fields set once by the constructor: a WebView, a
 * shimmer loading layout, an error container and its reload button. This binding declares no
 * layout variable, so it carries no view model.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ModalCityShuttleRefundPolicyBinding extends ViewDataBinding {

    @NonNull
    public final Button btnReloadData;
    @NonNull
    public final LinearLayout lyErrorLoad;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final WebView webView;
    /**
     * Views must be passed in this order; the subclass casts its binding slots to match.
     */
    public ModalCityShuttleRefundPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnReloadData
        , LinearLayout lyErrorLoad
        , ShimmerFrameLayout shimmerLayout
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnReloadData = btnReloadData;
        this.lyErrorLoad = lyErrorLoad;
        this.shimmerLayout = shimmerLayout;
        this.webView = webView;
    }
}
