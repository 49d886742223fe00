package com.zalnelin.bluebird.ui.pages.modalskipbus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.schoolbus.models.Attendances
import com.zalnelin.bluebird.databinding.ModalSkipBusFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.constant.type.RouteTypeEnum
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.orZero
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Bottom sheet to skip a school bus trip, or to cancel a skip already made (param.isSkipped). The
 * chosen trip goes back to the caller as one Attendances entry through param.onButtonClicked;
 * absenceType 1 skips the day, 0 cancels the skip.
 */
class ModalSkipBusFragment : BaseFragment() {

    companion object {
        fun newInstance(param: ModalSkipBusParam) = ModalSkipBusFragment()
            .apply { arguments = ModalSkipBusFragmentArgs(param).toBundle() }
    }

    val viewModel: ModalSkipBusViewModel by viewModel()
    val args by navArgs<ModalSkipBusFragmentArgs>()

    lateinit var binding: ModalSkipBusFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ModalSkipBusFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        binding.viewModelBinding = viewModel
    }

    override fun initPage() {
        super.initPage()
        viewModel.initPage(args)
        val param = args.param
        val order = param.orderDetail
        binding.run {
            tvTitle.setText(R.string.modal_skip_bus_title)
            tvName.text = order?.takeMemberName()
            tvClassAndSchool.text = listOfNotNull(order?.takeMemberClass(), order?.takeSchoolName())
                .filter { it.isNotEmpty() }.joinToString(" - ")
            // Skipping can take the trip back home with it; a cancel only restores the chosen day.
            containerCheckBox.isVisible = !param.isSkipped
            checkboxSkip.setOnCheckedChangeListener { _, isChecked -> viewModel.isCheckedBackHome.set(isChecked) }
            btnSkip.isVisible = !param.isSkipped
            btnCancelSkip.isVisible = param.isSkipped
            btnSkip.setOnClickListener { submit(absenceType = 1) }
            btnCancelSkip.setOnClickListener { submit(absenceType = 0) }
        }
    }

    /**
     * The day comes from the param when the calendar gave one, else from the order's manifest
     * date. An afternoon route, or a skip that includes the trip back home, is sent as PM.
     */
    private fun submit(absenceType: Int) {
        val param = args.param
        val order = param.orderDetail
        val body = Attendances(
            parentId = order?.parentId.orZero(),
            memberID = order?.memberId.orZero().toLong(),
            absenceDay = param.date ?: order?.getNumberDayOfWeek().orZero(),
            absenceYear = param.year ?: order?.getNumberOfYear().orZero(),
            isPM = order?.routeType == RouteTypeEnum.ARRIVAL.routeType || viewModel.isCheckedBackHome.value == true,
            absenceType = absenceType,
            absenceMonth = param.month ?: order?.getNumberOfMonth().orZero()
        )
        dismissBottomSheetWidget()
        param.onButtonClicked.invoke(body)
    }
}
