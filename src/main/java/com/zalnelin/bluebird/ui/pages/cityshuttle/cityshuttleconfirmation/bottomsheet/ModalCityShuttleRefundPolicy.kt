/*
 * Shows refund terms by loading the URL of the first item in the assigned refund data into a
 * WebView with JavaScript enabled.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmation.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import com.belnolin.my.sdk.shuttle.feature.refund.bottomsheet.MSTRefundTncBottomSheet
import com.zalnelin.bluebird.databinding.ModalCityShuttleReundPolicyBinding
import com.zalnelin.bluebird.ui.BaseFragment

class ModalCityShuttleRefundPolicy : BaseFragment() {
    private var _binding: ModalCityShuttleReundPolicyBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null then.
     */
    private val binding get() = _binding!!

    /**
     * Must be assigned before the view is created, because onViewCreated reads it and an unset
     * value throws.
     */
    lateinit var data: MSTRefundTncBottomSheet

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ModalCityShuttleReundPolicyBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.webView.run {
            settings.javaScriptEnabled = true
            // A plain WebViewClient keeps link navigation inside this WebView.
            webViewClient = WebViewClient()
            // first() throws on an empty list, and a null url leaves the WebView blank.
            val item = data.data.first()
            item.url?.let { loadUrl(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy while the fragment instance lives on.
        _binding = null
    }

    companion object
}
