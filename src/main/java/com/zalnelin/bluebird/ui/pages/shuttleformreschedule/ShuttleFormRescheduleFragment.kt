/*
 * Shows the shuttle reschedule form and passes the user's taps to callbacks held in a
 * navigation-argument param. The form also opens bottom sheets for the operation area, the service
 * type and the terms. onCreateView inflates the data-bound layout. initObserver and initPage both
 * use binding, so they depend on onCreateView having run first. initObserver subscribes to the
 * view model's terms-reload flow. initPage sets up each widget and then asks the view model to
 * update the schedule.
 */
package com.zalnelin.bluebird.ui.pages.shuttleformreschedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ShuttleFormRescheduleFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.WidgetData
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleform.CityShuttleFormResult
import com.zalnelin.bluebird.ui.pages.cityshuttle.modaloperationarea.ModalCityShuttleOperationAreaFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.modaloperationarea.ModalCityShuttleOperationAreaParam
import com.zalnelin.bluebird.ui.pages.cityshuttle.modalservicetype.ModalServiceTypeFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.modalservicetype.ModalServiceTypeParam
import com.zalnelin.bluebird.ui.pages.shuttlerescheduletnc.ShuttleRescheduleTncFragment
import com.zalnelin.bluebird.ui.pages.shuttlerescheduletnc.ShuttleRescheduleTncParam
import com.zalnelin.bluebird.ui.widgets.cityshuttle.CityShuttleDateEditTextWidget
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.onClick
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShuttleFormRescheduleFragment : BaseFragment(),
    CityShuttleDateEditTextWidget.Action {

    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ShuttleFormRescheduleFragmentBinding
    val viewModel: ShuttleFormRescheduleViewModel by viewModel()
    /**
     * Read from the fragment arguments. Param may be null, so every callback goes through ?. and a
     * missing param makes the taps do nothing.
     */
    val args: ShuttleFormRescheduleFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.shuttle_form_reschedule_fragment,
                container,
                false
            )
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        // handleLoadTnc opens the terms sheet for each value it receives, whether true or false.
        viewModel.reloadTncLiveData.observeNonNull(viewLifecycleOwner, ::handleLoadTnc)
        binding.viewModelBinding = viewModel
    }

    override fun initPage() {
        super.initPage()
        binding.departureEditText.setBackgroundByFocus(true)
        // setReadOnly returns an object that allows the chained tap listener. Taps are forwarded
        // to the param's departure callback.
        binding.departureEditText.setReadOnly(true).setOnTapListener {
            args.param?.onDepartureClickListener?.invoke()
        }
        binding.returnEditText.setBackgroundByFocus(true)
        binding.returnEditText.setReadOnly(true).setOnTapListener {
            args.param?.onReturnClickListener?.invoke()
        }

        binding.cicleIconInfo.setOnClickListener {
            showBottomSheetWidget(
                ModalCityShuttleOperationAreaFragment.newInstance(
                    ModalCityShuttleOperationAreaParam()
                ),
                false
            )
        }

        // The date range shown is fixed text, not taken from args or the view model.
        val param = WidgetData(
            false,
            CityShuttleDateEditTextWidget.Param(
                dateFrom = "3 April 2024",
                dateTo = "7 April 2024"
            )
        )
        binding.dateEditTextWidget.apply {
            onBind(param)
            setAction(this@ShuttleFormRescheduleFragment)
            visibility = View.VISIBLE
        }
        binding.dateEditTextWidget.setOnClickListener {
            showCalendarPicker()
        }

        binding.serviceEditTextWidget.apply {
            binding.rightIcon.onClick {
                // Each tap builds a fresh ModalServiceTypeParam, whose selection is forwarded to
                // the args param's service-type callback.
                val param = ModalServiceTypeParam()
                param.onItemSelected = {
                    args.param?.onItemServiceTypeInfoSelected?.invoke(it)
                }
                showBottomSheetWidget(
                    ModalServiceTypeFragment.newInstance(
                        param
                    ),
                    false
                )
            }
            visibility = View.VISIBLE
        }

        // Sends a result with all six fields null, so none of the form's entered values are
        // collected here.
        binding.btnAction.setOnClickListener {
            args.param?.onActionClickListener?.invoke(
                CityShuttleFormResult(null, null, null, null, null, null)
            )
        }

        handlingDepartureInit()
        handlingReturnInit()
        updateFromSearchLocation()

        // Called last in initPage, after every listener has been attached.
        viewModel.updateSchedule(true)
    }

    companion object {
        /**
         * Packs param into the Safe Args bundle so that navArgs() can read it back as args when
         * the fragment is created directly rather than by navigation.
         */
        fun newInstance(param: ShuttleFormRescheduleParam): ShuttleFormRescheduleFragment {
            return ShuttleFormRescheduleFragment().apply {
                arguments = ShuttleFormRescheduleFragmentArgs(param).toBundle()
            }
        }
    }

    private fun showCalendarPicker() {

    }

    override fun onRoundTripToggleChangeListener(isRoundTrip: Boolean) {
    }

    override fun onDepartureDateClickedListener() {
    }

    override fun onArrivalDateClickedListener() {
    }

    /**
     * The sheet's button calls reloadTnc(false) on the view model. Since the isLoading argument is
     * not read, every emission opens another sheet.
     */
    fun handleLoadTnc(isLoading: Boolean) {
        showBottomSheetWidget(
            ShuttleRescheduleTncFragment.newInstance(
                ShuttleRescheduleTncParam().apply {
                    onButtonClicked = {
                        viewModel.reloadTnc(false)
                    }
                }
            ),
            false
        )
    }

    fun handlingDepartureInit() {

    }

    fun handlingReturnInit() {

    }

    /**
     * Delegates to the view model. initPage calls it after the departure and return setup and
     * before updateSchedule.
     */
    fun updateFromSearchLocation() {
        viewModel.updateFromSearchLocation()
    }
}
