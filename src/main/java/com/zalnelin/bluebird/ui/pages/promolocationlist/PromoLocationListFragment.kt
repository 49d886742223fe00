/*
 * Shows a list of promo pick-up or destination locations taken from the navigation argument, and
 * reports the user's choice back through callbacks carried on that same argument. onCreateView
 * inflates the binding, initObserver pushes one of the two lists into the view model and binds it
 * to the layout, and initPage wires the widget's title and listeners. The binding must exist
 * before initObserver or initPage touch it.
 */
package com.zalnelin.bluebird.ui.pages.promolocationlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.PromoLocationListFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.PromoUtils
import com.zalnelin.bluebird.utils.extension.dismissDialogWidget
import org.koin.androidx.viewmodel.ext.android.viewModel

class PromoLocationListFragment : BaseFragment() {

    companion object {
        /**
         * Stores the param in the arguments bundle through the Args class, so the navArgs delegate
         * below can read it back the same way as a navigation-created instance.
         */
        fun newInstance(param: PromoLocationListParam) : PromoLocationListFragment {
            return PromoLocationListFragment().apply {
                arguments = PromoLocationListFragmentArgs(param).toBundle()
            }
        }
    }

    val viewModel: PromoLocationListViewModel by viewModel()

    /**
     * Assigned in onCreateView. Reading it earlier throws.
     */
    lateinit var binding: PromoLocationListFragmentBinding

    val args : PromoLocationListFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.promo_location_list_fragment, container, false)
        // Lets LiveData bound in the layout refresh the view while this fragment is active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()

        // show pick-up locations when they are mandatory, otherwise destination locations
        with(binding) {
            with(viewModel) {
                // Pick-up wins when non-empty and the type is 1 or 3. Otherwise destination is
                // used when non-empty and the type is 2 or 3. For example, type 3 with both lists
                // filled shows only pick-up, and type 1 with an empty pick-up list updates
                // nothing, so the widget keeps its default param.
                if(
                    !(args.param.pickUpLocation.isNullOrEmpty())
                    && (PromoUtils.promoLocationMandatoryType == 1 || PromoUtils.promoLocationMandatoryType == 3)
                ) {
                    updateData(
                        pickUpList = args.param.pickUpLocation?.toMutableList() ?: emptyList(),
                        destinationList = mutableListOf()
                    )
                } else {
                    val destList = args.param.destinationLocation
                    if(!(destList.isNullOrEmpty())
                        && (PromoUtils.promoLocationMandatoryType == 2 || PromoUtils.promoLocationMandatoryType == 3)
                    ) {
                        updateData(
                            pickUpList = mutableListOf(),
                            destinationList = args.param.destinationLocation?.toMutableList() ?: emptyList()
                        )
                    }
                }
                // Inside the nested with blocks, this is the view model, so the layout variable is
                // set to it.
                viewModelBinding = this
            }
        }

    }

    override fun initPage() {
        super.initPage()

        binding.promoLocationListWidget.setTitle(args.param.title)

        // Each selection dismisses the dialog and then calls onItemSelected with the chosen item
        // in its own slot and null in the other. Pick-up sends (data, null) and destination sends
        // (null, data).
        binding.promoLocationListWidget
            .onSelectedPickupListener { data ->
                dismissDialogWidget()
                args.param.onItemSelected(data,null)
            }.onSelectedDestinationListener { data ->
                dismissDialogWidget()
                args.param.onItemSelected(null,data)
            }.onNavigationOnClickListener {
                // Hands the original, unchanged lists back to the caller before popping the page.
                args.param.onCloseDialog(args.param.pickUpLocation, args.param.destinationLocation)
                onBackPressed()
            }
    }
}
