/*
 * Shows a map screen whose layout is inflated with data binding and wired to a Koin-provided
 * WebMapsViewModel, with the toolbar and description text set in code. newInstance packs a
 * MapsParam into the arguments in the same bundle form that the args delegate reads back. The
 * binding is only assigned in onCreateView, so initObserver and initPage must run after it or the
 * lateinit access throws.
 */
package com.zalnelin.bluebird.ui.pages.maps.webmaps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.databinding.WebMapsFragmentBinding
import com.zalnelin.bluebird.ui.pages.maps.MapsParam
import com.zalnelin.bluebird.ui.pages.maps.basemaps.BaseMapsFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class WebMapsFragment: BaseMapsFragment() {

    companion object {
        fun newInstance(param: MapsParam): WebMapsFragment {
            return WebMapsFragment().apply {
                // Going through WebMapsFragmentArgs keeps the key and encoding in step with what
                // args decodes.
                arguments = WebMapsFragmentArgs(param).toBundle()
            }
        }
    }

    val viewModel by viewModel<WebMapsViewModel>()
    /**
     * Built lazily through WebMapsFragmentArgs.fromBundle on first access, which throws if param
     * is missing or null.
     */
    private val args by navArgs<WebMapsFragmentArgs>()
    lateinit var binding: WebMapsFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = DataBindingUtil.inflate(
            inflater,
            R.layout.web_maps_fragment,
            container,
            false
        )
        // Lets LiveData used in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        binding.setViewModelBinding(viewModel)
    }

    override fun initPage() {
        super.initPage()
        binding.toolbar.initialize(this)
            .setTitle("WebMaps")
            .setActionButtonEnable(true)
            .setDivider(false)
            .setNavigationOnClickListener { onBackPressed() }

        binding.description.text = "WebMapsFragment"
    }

    fun onToolbarNavigationClicked() {
    }

    fun updateOrderDetail(orderDetail: OrderDetail?) {
    }

}
