/*
 * Shows a paged list of orders with pull-to-refresh and opens a chat when one is tapped.
 * onViewCreated connects the view model's LiveData streams to handlers, builds the adapter and
 * requests the first page. A refresh result replaces the adapter's list, while a next-page result
 * is appended. Both paths end in renderUI, which switches between the list and the empty view. The
 * adapter's isLoadingNext flag is shared by the scroll listener and handleOrder, and it blocks
 * further next-page requests until handleOrder clears it.
 */
package com.zalnelin.bluebird.ui.pages.messages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.Order
import com.zalnelin.bluebird.databinding.MessagesFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.utils.extension.launchPage
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.openChatPage
import com.zalnelin.bluebird.utils.extension.useContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class MessagesFragment : BasePage() {

    lateinit var binding: MessagesFragmentBinding
    private lateinit var orderListAdapter: MessagesAdapter
    val viewModel by viewModel<MessagesViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.messages_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainView(binding, viewModel)
    }

    fun mainView(binding: MessagesFragmentBinding, viewModel: MessagesViewModel) {
        useContext { usableContext ->

            viewModel.apply {
                loadingWidgetLiveData.observeNonNull(viewLifecycleOwner, ::handleLoadingWidget)
                genericErrorLiveData.observeNonNull(viewLifecycleOwner, ::handleGenericError)
                networkErrorLiveData.observeNonNull(viewLifecycleOwner, ::handleNetworkError)

                orderLiveData.observe(viewLifecycleOwner, { handleOrder(it) })
                refreshOrderLiveData.observe(viewLifecycleOwner, { handleRefreshOrder(it) })
                // Gives the view model a navigation callback. It is reassigned each time the view
                // is created, so it always calls into the current fragment.
                launchPage.value = { route: String -> this@MessagesFragment.launchPage(route) }
                this.chatRoomOrder.observeNonNull(viewLifecycleOwner) { this@MessagesFragment.openChatPage(it) }
            }

            binding.apply {
                this.setViewModel(viewModel)

                tvTitle.text = getString(R.string.messages_title)

                orderListAdapter = MessagesAdapter {
                    onOrderItemSelected(it)
                }
                val manager = LinearLayoutManager(usableContext)
                rvOrderList.layoutManager = manager
                rvOrderList.adapter = orderListAdapter

                // The first load goes through the refresh path, so it replaces whatever the
                // adapter held rather than adding to it.
                viewModel.getRefreshOrders()

                swipeRefresh.setOnRefreshListener {
                    viewModel.getRefreshOrders()
                }

                // Request the next page once the last item is visible
                rvOrderList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        val totalItemCount = orderListAdapter.data.size
                        val lastVisibleItemPosition = manager.findLastVisibleItemPosition()

                        // A request fires only when no refresh is running, no next page is
                        // pending, and the last visible position reaches the final item. For
                        // example, with 20 items, position 19 qualifies.
                        if (!swipeRefresh.isRefreshing && !orderListAdapter.isLoadingNext && lastVisibleItemPosition >= totalItemCount - 1) {
                            orderListAdapter.isLoadingNext = true
                            // When nextPage is false, the flag is cleared at once, so a later
                            // scroll can check again.
                            if (viewModel.nextPage) {
                                viewModel.getOngoingOrders()
                            } else {
                                orderListAdapter.isLoadingNext = false
                            }
                        }
                    }
                })
            }
        }
    }

    fun handleRefreshOrder(data: List<Order>?) {
        // The list is replaced rather than appended to, as a refresh needs.
        orderListAdapter.data = data as MutableList<Order>
        renderUI()
    }

    fun handleOrder(data: List<Order>?) {
        if (data.isNullOrEmpty()) {
            binding.apply {
                genericEmptyView.visibility = View.VISIBLE
            }
        } else {
            orderListAdapter.data.addAll(data)
            orderListAdapter.notifyDataSetChanged()
        }
        // Clearing the flag here lets the scroll listener ask for the following page, including
        // after an empty result.
        orderListAdapter.isLoadingNext = false

        renderUI()
    }

    /**
     * Stops the refresh spinner and, based on the adapter's data, shows exactly one of the list or
     * the empty view.
     */
    fun renderUI() {
        binding.apply {
            //Main View
            swipeRefresh.isRefreshing = false
            swipeRefresh.visibility = if (orderListAdapter.data.isNotEmpty()) View.VISIBLE else View.GONE
            genericEmptyView.visibility = if (orderListAdapter.data.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Only asks the view model for a chat room. The chatRoomOrder observer opens the chat page
     * once it emits.
     */
    fun onOrderItemSelected(model: Order) {
        viewModel.getChatRoom(model)
    }

    companion object
}
