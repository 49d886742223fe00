/*
 * A bottom-sheet screen that edits one text or number value, shows a list of past trip purposes
 * that can be tapped to fill the field, and returns the result through the param's onResult
 * callback. initPage reads the navigation param, fills and configures the input, and starts the
 * list shimmer. Each text change goes to the view model, which filters the history and sends the
 * list back through listTripPurposeLiveData to handleListTripPurpose. Tapping a list item
 * overwrites the input. Save passes the current text to the callback and closes the sheet.
 */
package com.zalnelin.bluebird.ui.pages.modalinputtrippurpose

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.LastTripPurpose
import com.zalnelin.bluebird.databinding.ModalInputTripPurposeFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.isNullOrZero
import com.zalnelin.bluebird.utils.extension.orEmpty
import com.zalnelin.bluebird.utils.extension.parseIntegerOnly
import com.zalnelin.bluebird.utils.extension.useContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalInputTripPurposeFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so initObserver, initPage and the handlers must not run before the
     * view is inflated.
     */
    lateinit var binding: ModalInputTripPurposeFragmentBinding

    val viewModel: ModalInputTripPurposeViewModel by viewModel()

    val args: ModalInputTripPurposeFragmentArgs by navArgs()

    private lateinit var modalInputTripPurposeAdapter: ModalInputTripPurposeAdapter


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Setting the lifecycle owner lets bound LiveData expressions in the layout refresh while
        // the fragment is alive.
        binding = DataBindingUtil.inflate<ModalInputTripPurposeFragmentBinding>(
            inflater,
            R.layout.modal_input_trip_purpose_fragment,
            container,
            false
        ).apply { lifecycleOwner = this@ModalInputTripPurposeFragment }

        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        binding.run {
            viewModel.apply {
                // Observes with viewLifecycleOwner, so updates stop when the view is destroyed
                // even if the fragment instance remains.
                listTripPurposeLiveData.observe(viewLifecycleOwner, ::handleListTripPurpose)

                setViewModelBinding(this)
            }
        }
    }

    /**
     * Stops the shimmer once any result arrives, including null. The list is shown only when the
     * result has at least one entry, so null or an empty list hides it.
     */
    fun handleListTripPurpose(data: List<LastTripPurpose>?) {
        (binding.rvTripPurpose.adapter as? ModalInputTripPurposeAdapter)?.also {
            it.stopShimmer()
            data?.let { listData -> it.setData(listData) }
        }
        binding.rvTripPurpose.isVisible = data.isNullOrEmpty().not()
    }

    override fun initPage() = useContext {
        super.initPage()

        // The view model receives the same param before the input is filled and the watcher is
        // attached.
        viewModel.initPage(args.param)

        binding.run {
            // Clears both the field and the view model's value. postValue applies the update
            // asynchronously on the main thread.
            clearIcon.setOnClickListener {
                input.setText("")
                viewModel.inputValue.postValue("")
            }

            input.isEnabled = true
            // For numeric params the stored value is parsed to an integer, and a null or 0 result
            // leaves the field empty rather than showing "0". Non-numeric values are shown
            // unchanged.
            input.setText(
                if (args.param.isNumber) {
                    val integer = args.param.value.parseIntegerOnly()
                    if (integer.isNullOrZero().not()) {
                        integer.toString()
                    } else {
                        ""
                    }
                } else {
                    args.param.value
                }
            )

            modalInputTripPurposeAdapter = ModalInputTripPurposeAdapter(::handleClickedItem)

            rvTripPurpose.apply {
                // `it` is the Context supplied by useContext.
                layoutManager = LinearLayoutManager(it)
                adapter = modalInputTripPurposeAdapter
            }

            (binding.rvTripPurpose.adapter as? ModalInputTripPurposeAdapter)?.startShimmer()

            btnSave.text = args.param.buttonText
            input.requestFocus()
            // The text set above was applied before the watcher existed, so the clear icon's
            // starting state has to be set here by hand.
            viewModel.enabledClearIcon.value = input.text.isNotEmpty()
            input.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    val value = input.text.toString()
                    // Currency input drops a leading zero
                    if (args.param.isCurrency && value.firstOrNull().orEmpty() == "0") {
                        input.setText(value.substring(1))
                    } else {
                        // Only text without a leading zero in currency mode reaches the view
                        // model, the clear icon and the history lookup.
                        viewModel.doOnTextChanged(value)
                        viewModel.enabledClearIcon.value = value.isNotEmpty()
                        viewModel.getHistoryTripPurpose(value)
                    }
                }

                override fun afterTextChanged(p0: Editable?) {}
            })

            // The input type is changed after the text is prefilled, so only later typing is
            // limited to digits.
            if (args.param.isNumber) {
                input.inputType = InputType.TYPE_CLASS_NUMBER
            }

            // Selecting the prefilled text means the first keystroke replaces it.
            input.selectAll()

            // The text goes to onResult before the field is disabled and the sheet is dismissed.
            btnSave.setOnClickListener {
                args.param.onResult.invoke(input.text.toString())
                input.isEnabled = false
                dismissBottomSheetWidget()
            }
        }
    }

    fun handleClickedItem(value: LastTripPurpose) {
        binding.input.run {
            setText(value.takeTripPurpose())
            // Moves the cursor to the end of the filled-in purpose. The setText call also fires
            // the watcher, which starts a new history lookup.
            setSelection(value.takeTripPurpose().length)
            viewModel.inputValue.postValue(value.takeTripPurpose())
        }
    }

    companion object {
        /**
         * Packs the param into the fragment's arguments under the same bundle layout that navArgs
         * reads back.
         */
        fun newInstance(param: ModalInputTripPurposeParam): ModalInputTripPurposeFragment {
            return ModalInputTripPurposeFragment().apply {
                arguments = ModalInputTripPurposeFragmentArgs(param).toBundle()
            }
        }
    }
}
