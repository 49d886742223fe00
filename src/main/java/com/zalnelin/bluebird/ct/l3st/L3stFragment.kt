/*
 * Hosts the list screen: it inflates the layout, wires the RecyclerView with L3stAdapter and a
 * paging scroll listener, and forwards user actions to L3stViewModel. Swipe-to-refresh asks for a
 * reset load, and reaching the end of the list asks for the next page. Observers registered in
 * onCreate show toasts and redraw the whole list whenever lastUpdatedList becomes positive, and
 * onResume and onPause measure how long the screen stays visible.
 */
package com.zalnelin.bluebird.ct.l3st

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.L3stFragmentBinding
import com.zalnelin.bluebird.utils.OnListClickListener
import com.zalnelin.bluebird.utils.OnPageScrollListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

class L3stFragment : Fragment(), OnPageScrollListener.Listener {

    private val viewModel: L3stViewModel by viewModel()
    lateinit var dataBinding : L3stFragmentBinding

    companion object {
        val TAG: String = L3stFragment::class.java.name
    }

    /**
     * Observes the view model's toast, navigation and list update events
     *
     * @param savedInstanceState
     * @return Unit
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.toastMessage.observe(this, {
            Toast.makeText(context, it?:"", Toast.LENGTH_LONG).show()
        })
         viewModel.navigation.observe(this, {

            when(it){
            }
        })
         viewModel.lastUpdatedList.observe(this, {
            // Zero or negative stamps are ignored, so only a positive update redraws the adapter.
            if(it > 0){
                dataBinding.recyclerView.adapter?.notifyDataSetChanged()
            }
        })
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.l3st_fragment, container, false)
        return dataBinding.root
    }

    /**
     * Generates List View Adapter Instances & Scroll Handler
     *
     * @param view, savedInstanceState
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBinding.recyclerView.apply {
            // If the list LiveData is null, the adapter starts on a new empty list. Clicks go to
            // the view model's select with the row position and the listener's second argument.
            adapter =  L3stAdapter(context!!, viewModel.list.value?: arrayListOf(), viewModel, OnListClickListener { position, menu -> viewModel.select(position, menu) })
            itemAnimator = DefaultItemAnimator()
            layoutManager = LinearLayoutManager(this@L3stFragment.context!!)
            addOnScrollListener(OnPageScrollListener(LinearLayoutManager(this@L3stFragment.context!!), this@L3stFragment, 1, 1))
        }

        dataBinding.swipeRefresh.setOnRefreshListener {
            // Passing true resets the page counter to 0 before loading.
            viewModel.load(true)
        }
    }

    var startTime : Long = 0
    var screenDuration : Long = 0


    override fun onResume() {
        super.onResume()
        startTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        // Whole seconds since the last onResume, truncated; for example, 2500 ms gives 2.
        screenDuration = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - startTime)
    }

    override fun onLoadMore(recyclerView: RecyclerView) {
        // Passing false keeps currentPage, so loading continues from the current page.
        viewModel.load(false)
    }
}
