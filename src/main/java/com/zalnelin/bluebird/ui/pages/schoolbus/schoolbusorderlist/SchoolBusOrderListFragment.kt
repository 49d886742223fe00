package com.zalnelin.bluebird.ui.pages.schoolbus.schoolbusorderlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.schoolbus.ProgressHistory
import com.zalnelin.bluebird.data.schoolbus.models.SchoolBusOrder
import com.zalnelin.bluebird.data.schoolbus.models.SchoolBusStateData
import com.zalnelin.bluebird.databinding.SchoolBusOrderListFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.main.MainFragmentDirections
import com.zalnelin.bluebird.ui.pages.schoolbus.schoolbusorderlist.adapter.SchoolBusOrderListAdapter
import com.zalnelin.bluebird.ui.pages.schoolbusdetail.SchoolBusDetailParam
import com.zalnelin.bluebird.utils.EventBusData
import com.zalnelin.bluebird.utils.constant.type.SchoolBusManifestStateEnum
import com.zalnelin.bluebird.utils.constant.type.SchoolBusTripStateEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.back
import com.zalnelin.bluebird.utils.extension.launchPage
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.showConnectionNotAvailableModal
import com.zalnelin.bluebird.utils.extension.showSnackBar
import com.zalnelin.bluebird.utils.extension.toggleShimmer
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class SchoolBusOrderListFragment : BasePage() {

  lateinit var binding: SchoolBusOrderListFragmentBinding
  val viewModel: SchoolBusOrderListViewModel by viewModel()
  /**
   * Created with the fragment rather than the view, so its data outlives a recreated view.
   */
  private var sbsOrderListAdapter = SchoolBusOrderListAdapter(this::onItemClicked)
  val args: SchoolBusOrderListFragmentArgs by navArgs()
  private var fromTab = false

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {

    binding = DataBindingUtil.inflate(inflater, R.layout.school_bus_order_list_fragment, container,
      false)
    binding.lifecycleOwner = this
    return binding.root
  }

  override fun initObserver() {
    super.initObserver()
    with(viewModel) {
      schoolBusOrderLiveData.observe(viewLifecycleOwner, Observer(::handleSchoolBusOrder))
      refreshSchoolBusOrderLiveData.observe(viewLifecycleOwner, Observer(::handleRefreshOrder))
      viewModel.snackBar.observeNonNull(viewLifecycleOwner, ::showSnackBar)

      genericErrorLiveData.observeNonNull(this@SchoolBusOrderListFragment, ::handleGenericError)
      networkErrorLiveData.observeNonNull(
        this@SchoolBusOrderListFragment) {
        // Retry reruns the full page setup. Dismissing leaves the page.
        this@SchoolBusOrderListFragment.showConnectionNotAvailableModal({
          initPage()
        }, {
          this@SchoolBusOrderListFragment.back()
        })
      }
      launchPage.value = {
        this@SchoolBusOrderListFragment.launchPage(it)
      }
      loadingWidgetLiveData.observeNonNull(this@SchoolBusOrderListFragment, ::handleShimmerLoading)


      binding.viewModelBinding = this
    }
  }

  override fun onEventBusSubscribe(event: EventBusData?) {
    super.onEventBusSubscribe(event)
    when (event?.data) {
      is EventBusData.PushNotification, is EventBusData.RefreshSBSOrder -> {
        getListOrderByTab()
        // Reloads caused by a push or refresh event report fromTab = false to the caller's
        // onRefresh.
        fromTab = false
      }
    }
  }

  override fun initPage() {
    useContext { ctx ->
      super.initPage()
      val llm = LinearLayoutManager(ctx)
      binding.recyclerView.apply {
        layoutManager = llm
        adapter = sbsOrderListAdapter
        setHasFixedSize(true)

      }

      getListOrderByTab()
      binding.swipeRefresh.setOnRefreshListener {
        getListOrderByTab()
        sbsOrderListAdapter.setLoadingNext(false)
        // This is set after the request is issued. renderUI reads it when the results arrive, so
        // the callback sees true for a swipe refresh.
        fromTab = true
      }
    }
  }

  private fun handleShimmerLoading(isLoading: Boolean) {
    binding.apply {
      loadingContainer.visibility =
        if (isLoading) {
          View.VISIBLE
        } else {
          View.GONE
        }
      shimmerContainer.toggleShimmer(isLoading)
    }
  }

  fun handleRefreshPage() {
    args.param?.let {
      it.onRefresh?.invoke(fromTab)
    }
  }

  /**
   * A null or unrecognised tab type issues no request.
   */
  fun getListOrderByTab() {
    when (args.param?.type) {
      "TAB_ON_TRIP" -> {
        viewModel.getRefreshSchoolBus(SchoolBusStateData(
          statusId = SchoolBusManifestStateEnum.ACTIVE.manifestStatus))
      }
      "TAB_NOT_ON_TRIP" -> {
        viewModel.getRefreshSchoolBus(SchoolBusStateData(
          manifestId = SchoolBusManifestStateEnum.INACTIVE.manifestStatus,
          manifestId1 = SchoolBusManifestStateEnum.FINISH.manifestStatus,
          manifestId2 = SchoolBusManifestStateEnum.EMPTY.manifestStatus)
        )
      }
      "TAB_CANCELED" -> {
        viewModel.getRefreshSchoolBus(SchoolBusStateData(
          orderId = SchoolBusManifestStateEnum.CANCELED.manifestStatus))
      }
    }
  }

  private fun renderUI() {
    binding.loadingContainer.visibility = View.GONE
    sbsOrderListAdapter.setLoadingNext(false)
    binding.swipeRefresh.isRefreshing = false
    // An empty list hides the whole swipe container, not just the rows.
    if (sbsOrderListAdapter.data.isNotEmpty()) {
      binding.swipeRefresh.visibility = View.VISIBLE
    } else {
      binding.swipeRefresh.visibility = View.GONE
    }
    // The caller's onRefresh runs after every list update, paged or refreshed.
    handleRefreshPage()
  }


  fun handleSchoolBusOrder(orders: List<SchoolBusOrder>?) {
    orders?.let {
      // Paged results are appended to what the adapter already holds. A null list adds nothing,
      // but the UI is still settled.
      sbsOrderListAdapter.data.addAll(it)
    }
    renderUI()
  }

  private fun handleRefreshOrder(list: List<SchoolBusOrder>?) {
    // Replaces the adapter contents with the refreshed list. The list is cast, not copied, so the
    // adapter holds the same list instance.
    sbsOrderListAdapter.setData(list as MutableList<SchoolBusOrder>)
    renderUI()
  }

  fun onItemClicked(order: SchoolBusOrder) {
    // A missing memberId is tracked as 0.
    trackMemberClicked(order.memberId.orZero())
    // Only the listed manifest states open the detail page. Any other status, including EMPTY,
    // opens live tracking.
    when (order.takeManifestStatus()) {
      SchoolBusManifestStateEnum.ACTIVE.manifestStatus -> {
        // An active order with no tracking opens the detail page. So does one whose tracking has
        // an entry in a not-started, arrived, or skipped state. Any other tracking opens live
        // tracking.
        if (order.tracking.isNullOrEmpty() || isShowOrderState(order)) {
          findNavController().navigateSlideHorizontal(MainFragmentDirections.actionToSchoolBusDetailFragment(
            SchoolBusDetailParam(
              order = order)))
        } else {
          findNavController().navigateSlideHorizontal(
            MainFragmentDirections.actionToSchoolBusLiveTrackingFragment(order))
        }
      }
      SchoolBusManifestStateEnum.CANCELED.manifestStatus -> {
        findNavController().navigateSlideHorizontal(MainFragmentDirections.actionToSchoolBusDetailFragment(
          SchoolBusDetailParam(
            order = order)))
      }
      SchoolBusManifestStateEnum.INACTIVE.manifestStatus -> {
        findNavController().navigateSlideHorizontal(MainFragmentDirections.actionToSchoolBusDetailFragment(
          SchoolBusDetailParam(
            order = order)))
      }
      SchoolBusManifestStateEnum.FINISH.manifestStatus -> {
        findNavController().navigateSlideHorizontal(MainFragmentDirections.actionToSchoolBusDetailFragment(
          SchoolBusDetailParam(
            order = order)))
      }
      else -> {
        findNavController().navigateSlideHorizontal(
          MainFragmentDirections.actionToSchoolBusLiveTrackingFragment(order))
      }
    }
  }

  /**
   * True only when the manifest status is ACTIVE and at least one tracking entry matches a state
   * in fromList.
   */
  private fun isShowOrderState(order: SchoolBusOrder?): Boolean {
    val history = if (order?.tracking != null && order.tracking != null) {
      order.tracking?.fromList()
    } else null
    return order?.getManifestStatus() == SchoolBusManifestStateEnum.ACTIVE && history != null
  }

  /**
   * Returns the first entry, in list order, whose statusId is one of the four listed trip states.
   * Returns null for an empty list or when nothing matches.
   */
  private fun List<ProgressHistory>.fromList(): ProgressHistory? {
    this.forEach {
      when (it.statusId) {
        SchoolBusTripStateEnum.NOT_STARTED_TRIP.state,
        SchoolBusTripStateEnum.ARRIVED_AT_HOME.state,
        SchoolBusTripStateEnum.SKIP.state,
        SchoolBusTripStateEnum.ARRIVED_AT_SCHOOL.state -> return it
      }
    }
    return null
  }

  fun trackMemberClicked(memberId: Int) {
    trackingEventHelper.trackSBSItemMemberClicked(
      trackingType = TrackerTypeEnum.GOOGLEANALYTICS,
      param = TrackingEventHelper.Params(memberId = memberId)
    )

  }

  companion object {

    /**
     * Wraps the param in the same navigation args bundle that navArgs reads back.
     */
    fun newInstance(param: SchoolBusOrderListParam) =
      SchoolBusOrderListFragment().apply {
        arguments = SchoolBusOrderListFragmentArgs(param).toBundle()
      }
  }
}
