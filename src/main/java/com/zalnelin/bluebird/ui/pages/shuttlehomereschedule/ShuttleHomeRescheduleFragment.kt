package com.zalnelin.bluebird.ui.pages.shuttlehomereschedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.feature.home.widget.servicetypeinfo.MSTServiceTypeInfoWidget
import com.belnolin.my.sdk.shuttle.feature.searcharea.params.SearchAreaPageParam
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ShuttleHomeRescheduleFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlesearchlocation.CityShuttleSearchLocationParam
import com.zalnelin.bluebird.ui.pages.shuttleformreschedule.ShuttleFormRescheduleFragment
import com.zalnelin.bluebird.ui.pages.shuttleformreschedule.ShuttleFormRescheduleParam
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.showModalCancelReschedule
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts the reschedule form as a child fragment and routes its location and service-type taps to
 * other pages.
 */
internal class ShuttleHomeRescheduleFragment : BasePage() {
    lateinit var binding: com.zalnelin.bluebird.databinding.ShuttleHomeRescheduleFragmentBinding
    lateinit var shuttleFormRescheduleFragment: ShuttleFormRescheduleFragment

    val viewModel: ShuttleHomeRescheduleViewModel by viewModel<ShuttleHomeRescheduleViewModel>()

    private val args: ShuttleHomeRescheduleFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.shuttle_home_reschedule_fragment,
            container,
            false
        )
        // Lets observable data bound in the layout update the views while this fragment is active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mainView(viewModel)
    }

    fun ShuttleHomeRescheduleFragmentBinding.mainView(model: ShuttleHomeRescheduleViewModel) {
        binding.viewModel = model

        toolbarWidget.setMessage("").setLeftButtonIcon(R.drawable.ic_close_dark_24dp)
            .setOnTapLeftButton { showCancelEditProfileModal() }
        renderRentForm()
    }

    private fun renderRentForm() {
        val param = ShuttleFormRescheduleParam()
        param.onDepartureClickListener = {
            actionToSearchLocationFragment(true)
        }
        param.onReturnClickListener = {
            actionToSearchLocationFragment(false)
        }
        param.onDateSwitchListener = {
        }
        param.onItemServiceTypeInfoSelected = {
            actionToServiceTypeInfoFragment(it)
        }
        param.onActionClickListener = {
        }

        shuttleFormRescheduleFragment = ShuttleFormRescheduleFragment.newInstance(param)

        // The commit is allowed even after state was saved, so the transaction can be lost if the
        // fragment is restored.
        childFragmentManager.beginTransaction()
            .replace(R.id.shuttleFormReschedule, shuttleFormRescheduleFragment).commitAllowingStateLoss()
    }

    private fun actionToSearchLocationFragment(isDeparture: Boolean) {
        // Departure and return picks both pass travelType DEPARTURE; only isDeparture tells the
        // search page which field is being set.
        val param = CityShuttleSearchLocationParam(
            paramPage = SearchAreaPageParam(
                travelType = MSTTravelType.DEPARTURE,
                isDeparture = isDeparture))
        // The callback reads the field when it fires, so it refreshes whichever form instance was
        // created last.
        param.onResult = {
            shuttleFormRescheduleFragment.updateFromSearchLocation()
        }

        val action = ShuttleHomeRescheduleFragmentDirections.actionToShuttleSearchLocationFragment(param)
        findNavController().navigateSlideHorizontal(action)
    }

    fun actionToServiceTypeInfoFragment(data: MSTServiceTypeInfoWidget) {
        val tncUrl = data.data.tncUrl
        // A null or blank terms link falls back to a fixed site, so the web view always receives a
        // URL.
        val url = if(tncUrl.isNullOrBlank()) "https://www.transport-company.example/" else tncUrl

        val action = ShuttleHomeRescheduleFragmentDirections.actionToWebViewFragment(
            getString(R.string.city_shuttle_service_type_tnc_title),
            R.drawable.ic_24dp_close,
            FileResourceIdentifierEnum.NONE,
            true,
            externalUrl = url
        )
        findNavController().navigateSlideHorizontal(action)
    }

    private fun showCancelEditProfileModal() {
        // The back stack is popped only when the user confirms in the cancel modal.
        showModalCancelReschedule(this) {
            findNavController().popBackStack()
        }
    }

    companion object
}
