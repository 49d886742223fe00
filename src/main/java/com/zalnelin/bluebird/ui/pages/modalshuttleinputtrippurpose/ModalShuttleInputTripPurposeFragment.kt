/*
 * Bottom-sheet page where the user types or picks a trip purpose. The navigation param goes to the
 * view model, and the view model's bottom-sheet LiveData fills a list of past purposes. Text edits
 * pass through a watcher that strips leading zeros and forwards the rest to the view model. Save
 * hands the current text to the param's onResult callback and dismisses the sheet. Because binding
 * is lateinit, onCreateView must inflate it before initObserver or initPage touch it.
 */
package com.zalnelin.bluebird.ui.pages.modalshuttleinputtrippurpose

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.bottomsheet.MSTInputTripPurposeBottomSheet
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.inputTripPurpose.MSTTripPurposeHistoryWidget
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalShuttleInputTripPurposeFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.orEmpty
import com.zalnelin.bluebird.utils.extension.useContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalShuttleInputTripPurposeFragment : BaseFragment() {

    val viewModel: ModalShuttleInputTripPurposeViewModel by viewModel()
    val args: ModalShuttleInputTripPurposeFragmentArgs by navArgs()
    lateinit var binding: ModalShuttleInputTripPurposeFragmentBinding
    lateinit var modalShuttleInputTripPurposeAdapter: ModalShuttleInputTripPurposeAdapter

    companion object {
        /**
         * The param is packed into arguments through the generated Args class, so the navArgs
         * delegate on args can read it back.
         */
        fun newInstance(param: ModalShuttleInputTripPurposeParam) = ModalShuttleInputTripPurposeFragment()
            .apply {
                arguments = ModalShuttleInputTripPurposeFragmentArgs(param).toBundle()
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.modal_shuttle_input_trip_purpose_fragment, container, false)
        // Without a lifecycle owner, LiveData bound in the layout through viewModelBinding would
        // not update the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.apply {
            // Observing with the view lifecycle stops delivery once the view is destroyed, so
            // binding is not touched after that.
            tripPurposeBottomSheetLiveData.observe(viewLifecycleOwner, ::handelBottomSheet)

            binding.viewModelBinding = this
        }
    }

    /**
     * The shimmer stops in every case, but the adapter gets data only when the list is non-null. A
     * null or empty list hides the RecyclerView entirely.
     */
    private fun handleListTripPurpose(data: List<MSTTripPurposeHistoryWidget>?) {
        (binding.rvTripPurpose.adapter as? ModalShuttleInputTripPurposeAdapter)?.apply {
            stopShimmer()
            data?.let(::setData)
        }
        binding.rvTripPurpose.isGone = data.orEmpty().isEmpty()
    }

    override fun initPage() = useContext {
        super.initPage()

        viewModel.initPage(args.param)
        binding.apply {
            clearIcon.setOnClickListener {
                // Clearing the text fires the watcher, which sends an empty string to
                // doOnTextChanged and disables the clear icon.
                input.setText("")
                viewModel.inputValue.postValue("")
            }
            input.isEnabled = true
            // The prefilled value is set before the watcher is attached, so it keeps any leading
            // zero and is not sent to doOnTextChanged.
            input.setText(args.param.value)

            modalShuttleInputTripPurposeAdapter = ModalShuttleInputTripPurposeAdapter(::handleClickedItem)

            rvTripPurpose.apply {
                layoutManager = LinearLayoutManager(it)
                adapter = modalShuttleInputTripPurposeAdapter
                (adapter as? ModalShuttleInputTripPurposeAdapter)?.startShimmer()
            }

            input.requestFocus()

            // The icon state is computed by hand here because the watcher, which normally updates
            // it, is not attached yet.
            viewModel.enabledClearIcon.value = input.text.isNotEmpty()
            input.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val getUpdateText = input.text.toString()
                    // A leading zero is stripped; setText runs this watcher again with the rest
                    when (getUpdateText.firstOrNull().orEmpty() == "0") {
                        // For example, typing "007" becomes "07", then "7", and only the "7" pass
                        // reaches the view model.
                        true -> input.setText(getUpdateText.substring(1))
                        else -> {
                            viewModel.doOnTextChanged(getUpdateText)
                            viewModel.enabledClearIcon.value = getUpdateText.isNotEmpty()

                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })
            // Selecting all lets the first keystroke replace the prefilled text.
            input.selectAll()

            btnSave.setOnClickListener {
                // The result is the text at click time, which may differ from the view model's
                // inputValue, since postValue applies later.
                args.param.onResult.invoke(input.text.toString())
                input.isEnabled = false
                dismissBottomSheetWidget()
            }
        }
    }

    fun handelBottomSheet(param: MSTInputTripPurposeBottomSheet) {
        handleListTripPurpose(param.tripPurposeHistory)
    }

    fun handleClickedItem(value: MSTTripPurposeHistoryWidget) {
        // Setting the text runs the watcher, so a history item starting with "0" is stripped in
        // the field while inputValue receives it unchanged.
        binding.input.setText(value.data.tripPurposeHistoryItem)
        viewModel.inputValue.postValue(value.data.tripPurposeHistoryItem)
    }
}
