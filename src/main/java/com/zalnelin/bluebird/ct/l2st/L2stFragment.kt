/*
 * Hosts a list screen backed by L2stViewModel. onCreate subscribes to the view model's toast,
 * navigation and list-update signals. onCreateView inflates the layout and asks the view model to
 * load once. onViewCreated wires the RecyclerView and pull-to-refresh. The adapter gets the view
 * model's own list object, so the view model can change it in place and signal through
 * lastUpdatedList, which triggers a full redraw. The fragment also measures how long the screen
 * stays resumed.
 */
package com.zalnelin.bluebird.ct.l2st

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.L2stFragmentBinding
import com.zalnelin.bluebird.utils.OnListClickListener
import java.util.concurrent.TimeUnit
import org.koin.androidx.viewmodel.ext.android.viewModel

class L2stFragment : Fragment() {

    companion object {
        val TAG: String = L2stFragment::class.java.name
    }

    private val viewModel: L2stViewModel by viewModel()
    private lateinit var dataBinding: L2stFragmentBinding

    private var screenDuration = 0L
    private var startTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.apply {
            // The fragment itself is the lifecycle owner, so each observer is registered once per
            // fragment instance rather than once per view.
            toastMessage.observe(this@L2stFragment, Observer { message ->
                Toast.makeText(context, message ?: "", Toast.LENGTH_LONG).show()
            })
            navigation.observe(this@L2stFragment, Observer { navigation ->
                when (navigation) {

                }
            })
            lastUpdatedList.observe(this@L2stFragment, Observer {
                // 0 is the value the view model seeds at construction, so it is ignored; any later
                // positive value redraws every row.
                if (it > 0L)
                    dataBinding.recyclerView.adapter?.notifyDataSetChanged()
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.l2st_fragment, container, false)
        // Lets LiveData expressions in the layout update while the view is alive and stop when it
        // is destroyed.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        // init loads only while the list is still empty, so recreating the view does not reload
        // data already held.
        viewModel.init()
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model's list instance is passed directly, so the rows reflect its in-place
        // changes; a fresh empty list is used only when the value is null.
        dataBinding.apply {
            //Setup recycler
            recyclerView.adapter = L2stAdapter(
                    context = context!!,
                    list = this@L2stFragment.viewModel.list.value ?: arrayListOf(),
                    listClickListener = OnListClickListener
                    { position, index ->
                        this@L2stFragment.viewModel.select(position, index)
                    }
            )
            recyclerView.itemAnimator = DefaultItemAnimator()
            recyclerView.layoutManager = LinearLayoutManager(context!!)

            swipeRefresh.setOnRefreshListener {
                this@L2stFragment.viewModel.load()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        startTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        // Elapsed time since the last onResume, truncated to whole seconds; for example, 4,900 ms
        // gives 4.
        screenDuration = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis().minus(startTime))
    }
}
