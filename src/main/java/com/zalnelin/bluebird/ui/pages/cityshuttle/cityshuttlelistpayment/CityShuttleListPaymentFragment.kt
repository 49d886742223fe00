/*
 * Shows the city-shuttle payment list screen. onCreateView inflates the data-bound layout and ties
 * it to the fragment's lifecycle. onViewCreated then passes the binding and the Koin-provided view
 * model to mainView, which attaches the model, sets up the toolbar and fills in fixed text. The
 * lateinit binding must be inflated before mainView runs, which the onCreateView then
 * onViewCreated order ensures.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlelistpayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.CityShuttleListPaymentFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class CityShuttleListPaymentFragment : BaseFragment() {
    companion object {}

    lateinit var binding: CityShuttleListPaymentFragmentBinding

    val viewModel: CityShuttleListPaymentViewModel by viewModel()

    private val args: CityShuttleListPaymentFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.city_shuttle_list_payment_fragment, container, false)
        // Without a lifecycle owner, LiveData bound in the layout would not push updates to the
        // views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainView(binding, viewModel)
    }

    fun mainView(binding: CityShuttleListPaymentFragmentBinding, model: CityShuttleListPaymentViewModel) {
        this.binding.viewModel = model
        // Each toolbar call returns an object for the next call; the navigation icon goes back
        // through onBackPressed.
        binding.toolbar.initialize(this)
                .setTitle("CityShuttleListPayment")
                .setActionButtonEnable(true)
                .setDivider(false)
                .setNavigationOnClickListener { onBackPressed() }

        binding.description.text = "CityShuttleListPaymentFragment"

    }

}
