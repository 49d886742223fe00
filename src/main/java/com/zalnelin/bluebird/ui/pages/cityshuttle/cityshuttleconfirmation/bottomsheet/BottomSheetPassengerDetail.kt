/*
 * Edits one passenger's salutation and name inside a bottom sheet and returns the edited copy to
 * the caller. After the view is created, a main-thread coroutine has MSTPassengerDetailFeature
 * style every view from the given passenger data. Each keystroke in the name field asks the
 * feature to restyle the save button. Save copies the passenger with the chosen salutation and
 * typed name, passes it to onAction and closes the sheet. The coroutine scope lives only as long
 * as the view.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmation.bottomsheet

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.feature.passengerdetail.MSTPassengerDetailFeature
import com.belnolin.my.sdk.shuttle.feature.summary.widget.passenger.MSTSummaryPassengerData
import com.zalnelin.bluebird.databinding.BottomSheetPassengerDetailBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.widgets.BottomSheetDialogWidget
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The defaults are a passenger with id 0 and empty strings and no callback; with no callback, save
 * only closes the sheet.
 */
class BottomSheetPassengerDetail(
    val passengerData: MSTSummaryPassengerData = MSTSummaryPassengerData(0, "", ""),
    private val onAction: ((updatedPassengerData: MSTSummaryPassengerData) -> Unit)? = null
) : BaseFragment() {

    companion object {
        fun newInstance(
            passengerData: MSTSummaryPassengerData,
            onAction: ((updatedPassengerData: MSTSummaryPassengerData) -> Unit)?
        ): BottomSheetPassengerDetail = BottomSheetPassengerDetail(passengerData, onAction)
    }

    lateinit var binding: BottomSheetPassengerDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system without its passenger and callback: close the sheet; the caller reopens it.
        if (savedInstanceState != null) (parentFragment as? BottomSheetDialogWidget)?.dismissAllowingStateLoss()
    }

    private var viewScope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetPassengerDetailBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new scope is needed for each view because onDestroyView cancels the old one, and a
        // cancelled scope starts no further coroutines.
        viewScope = CoroutineScope(Dispatchers.Main)
        viewScope.launch {
            // The launch is dispatched rather than run in place, so the text watcher below is
            // already registered when setText runs; the prefilled name therefore also goes through
            // onTypingName.
            MSTPassengerDetailFeature.applyBottomSheet(passengerData) {
                it.applyBottomSheetUI(
                    selfUI = binding.root::applyUI,
                    titleUI = binding.header::applyUI,
                    passengerTitleUI = binding.title::applyUI,
                    passengerSalutationMrUI = binding.rbMan::applyUI,
                    passengerSalutationMrsUI = binding.rbWoman::applyUI,
                    passengerNameInputUI = {
                        binding.etName.setText(it.text.text)
                        binding.tilName.hint = it.placeholder.text
                    },
                    passengerNameInputSupportUI = binding.supportTextName::applyUI,
                    buttonSaveUI = binding.btnSave::applyUI
                )
            }
        }

        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // DO NOTHING
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Each keystroke starts its own coroutine, and null text is sent as an empty
                // string.
                viewScope.launch {
                    MSTPassengerDetailFeature.onTypingName(p0?.toString() ?: "", binding.btnSave::applyUI)
                }
            }

            override fun afterTextChanged(p0: Editable?) {
                // DO NOTHING
            }
        })

        binding.btnSave.setOnClickListener {
            val name = binding.etName.text.toString()
            // The salutation is the tag of the checked radio button, checked for the man button
            // first; if neither is checked it is an empty string.
            val gender = when {
                binding.rbMan.isChecked -> binding.rbMan.tag.toString()
                binding.rbWoman.isChecked -> binding.rbWoman.tag.toString()
                else -> ""
            }
            // copy keeps every other field of the original passenger, such as its number.
            val updatedPassengerData = passengerData.copy(
                salutation = gender,
                name = name
            )
            // The callback runs before the sheet is dismissed.
            onAction?.invoke(updatedPassengerData)
            dismissBottomSheetWidget()
        }

    }

    override fun onDestroyView() {
        // Cancelling before the view is torn down stops pending coroutines from touching binding
        // views that no longer exist.
        viewScope.cancel()
        super.onDestroyView()
    }
}
