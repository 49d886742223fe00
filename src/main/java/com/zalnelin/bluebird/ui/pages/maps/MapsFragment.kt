/*
 * Hosts one map child fragment in contentContainer and keeps it matched to the current order
 * detail. Details reach handleOrderDetail through the observer on the view model's orderDetail,
 * which updateOrderDetail sets directly. handleOrderDetail swaps the child when the order's map
 * type differs from the one shown, then forwards the detail to the child tagged MAPS_FRAGMENT_TAG.
 * The OS decides which child is built: HarmonyOS gets web maps where other systems get ODRD maps,
 * and orders without ODRD get native maps. Toolbar clicks and outlet info go to the same tagged
 * child.
 */
package com.zalnelin.bluebird.ui.pages.maps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.databinding.MapsFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.pages.maps.nativemaps.NativeMapsFragment
import com.zalnelin.bluebird.ui.pages.maps.odrdmaps.ODRDMapsFragment
import com.zalnelin.bluebird.ui.pages.maps.webmaps.WebMapsFragment
import com.zalnelin.bluebird.utils.EventBusData
import com.zalnelin.bluebird.utils.constant.type.MapsEnum
import com.zalnelin.bluebird.utils.constant.type.OSEnum
import com.zalnelin.bluebird.utils.extension.runSafe
import org.koin.androidx.viewmodel.ext.android.viewModel

class MapsFragment : BaseFragment() {
    val viewModel: MapsViewModel by viewModel()
    val args: MapsFragmentArgs by navArgs()
    lateinit var binding: MapsFragmentBinding
    /**
     * Cached children, but switchMaps clears all three before building, so each switch creates a
     * new instance.
     */
    private var nativeMaps: NativeMapsFragment? = null
    private var odrdMaps: ODRDMapsFragment? = null
    private var webMaps: WebMapsFragment? = null

    companion object {
        const val MAPS_FRAGMENT_TAG: String = "MAPS_FRAGMENT_TAG"
        fun newInstance(param: MapsParam): MapsFragment {
            return MapsFragment().apply {
                arguments = MapsFragmentArgs(param).toBundle()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.maps_fragment, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * Lets the base class handle the event first, then hands the same event to the view model.
     */
    override fun onEventBusSubscribe(event: EventBusData?) {
        super.onEventBusSubscribe(event)
        viewModel.onEventBusSubscribe(event)
    }

    override fun initObserver() {
        super.initObserver()
        binding.apply {
            // Bound to the view lifecycle, so updates stop when the view is destroyed but the
            // fragment survives.
            viewModel.orderDetail.observe(viewLifecycleOwner) {
                handleOrderDetail(it)
            }
            viewModelBinding = viewModel
        }
    }

    override fun initPage() {
        super.initPage()
        viewModel.initPage(args.param.orderDetail)
    }

    /**
     * Goes through the observed orderDetail, so the child is updated in initObserver's observer
     * rather than here.
     */
    fun updateOrderDetail(orderDetail: OrderDetail?) {
        viewModel.orderDetail.value = orderDetail
    }

    fun handleOrderDetail(orderDetail: OrderDetail?) {
        // A null detail yields a null type, which never equals currentMapsType, so it always
        // switches, to native maps. Example: native shown and the order says MAPS_ODRD gives
        // switchMaps(true). An order of MAPS_DISABLED with native shown also switches, to a new
        // native map, while an empty container already reports MAPS_DISABLED and is left alone.
        if (currentMapsType != orderDetail?.takeMapsType()) {
            switchMaps(orderDetail?.takeMapsType() == MapsEnum.MAPS_ODRD)
        }

        // Runs after any switch; the commit in switchMaps is synchronous, so the new child is
        // already found under the tag here.
        childFragmentManager.findFragmentByTag(MAPS_FRAGMENT_TAG)?.let {
            when (it) {
                is ODRDMapsFragment -> it.updateOrderDetail(orderDetail)
                is NativeMapsFragment -> it.updateOrderDetail(orderDetail)
                is WebMapsFragment -> it.updateOrderDetail(orderDetail)
            }
        }
    }

    fun switchMaps(isODRDSupported: Boolean) {
        nativeMaps = null
        odrdMaps = null
        webMaps = null

        // Each branch returns a non-null fragment, so the replace below runs on every call.
        when (OSEnum.getOS()) {
            OSEnum.HARMONY_OS -> {
                if (isODRDSupported) {
                    initializeWebMaps()
                } else {
                    initializeNativeMaps()
                }
            }
            else -> {
                if (isODRDSupported) {
                    initializeODRDMaps()
                } else {
                    initializeNativeMaps()
                }
            }
        }?.let {
            // commitNowAllowingStateLoss does not throw after state is saved, but the swap can be
            // lost if the state is later restored.
            childFragmentManager.beginTransaction()
                .replace(R.id.contentContainer, it, MAPS_FRAGMENT_TAG)
                .commitNowAllowingStateLoss()
        }
    }

    /**
     * Each child is built from the same args.param, including any infoOutletLink stored earlier.
     */
    fun initializeNativeMaps(): NativeMapsFragment {
        return nativeMaps ?: NativeMapsFragment.newInstance(args.param).apply {
            nativeMaps = this
        }
    }

    fun initializeODRDMaps(): ODRDMapsFragment {
        return odrdMaps ?: ODRDMapsFragment.newInstance(args.param).apply {
            odrdMaps = this
        }
    }

    fun initializeWebMaps(): WebMapsFragment {
        return webMaps ?: WebMapsFragment.newInstance(args.param).apply {
            webMaps = this
        }
    }

    /**
     * Read from the container itself. Web maps, which stand in for ODRD maps, report MAPS_ODRD.
     * Any other child, or an empty container, reports MAPS_DISABLED.
     */
    val currentMapsType: MapsEnum
        get() {
            return when (childFragmentManager.findFragmentById(R.id.contentContainer)) {
                is NativeMapsFragment -> MapsEnum.MAPS_NATIVE
                is ODRDMapsFragment -> MapsEnum.MAPS_ODRD
                is WebMapsFragment -> MapsEnum.MAPS_ODRD
                else -> MapsEnum.MAPS_DISABLED
            }
        }

    /**
     * Does nothing when no child is attached yet.
     */
    fun onToolbarNavigationClicked() {
        childFragmentManager.findFragmentByTag(MAPS_FRAGMENT_TAG)?.let {
            when (it) {
                is ODRDMapsFragment -> it.onToolbarNavigationClicked()
                is NativeMapsFragment -> it.onToolbarNavigationClicked()
                is WebMapsFragment -> it.onToolbarNavigationClicked()
            }
        }
    }

    fun infoOutletMarker(orderDetail: OrderDetail, infoOutletLink: String?) {
        runSafe {
            // Writes into the cached args object, so children created later by switchMaps also get
            // this link; the current child only gets the order detail.
            args.param.infoOutletLink = infoOutletLink
            childFragmentManager.findFragmentByTag(MAPS_FRAGMENT_TAG)?.let {
                when (it) {
                    is ODRDMapsFragment -> it.updateOrderDetail(orderDetail)
                    is NativeMapsFragment -> it.updateOrderDetail(orderDetail)
                    is WebMapsFragment -> it.updateOrderDetail(orderDetail)
                }
            }
        }
    }
}
