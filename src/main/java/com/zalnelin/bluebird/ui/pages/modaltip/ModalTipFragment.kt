/*
 * Shows a bottom sheet where the user picks a driver tip and hands it back to the caller. The
 * caller's ModalTipParam travels in the fragment arguments, and its onResult receives the tip when
 * the give-tip button is pressed, after which the sheet closes. The tip widget reports each pick
 * through onSelected, which records it and sets the button state. It asks for a custom amount
 * through onCustomTip, which opens a text input sheet and writes the parsed number back into the
 * widget.
 */
package com.zalnelin.bluebird.ui.pages.modaltip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalTipFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.WidgetData
import com.zalnelin.bluebird.ui.pages.modalinputtext.ModalInputTextFragment
import com.zalnelin.bluebird.ui.pages.modalinputtext.ModalInputTextParam
import com.zalnelin.bluebird.ui.widgets.TipWidget
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.isNullOrZero
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.toRupiah
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalTipFragment : BaseFragment(), TipWidget.Action {

    companion object {
        /**
         * Stores the param through ModalTipFragmentArgs.toBundle, so the args delegate can read it
         * back with fromBundle.
         */
        fun newInstance(param: ModalTipParam) = ModalTipFragment().apply {
            arguments = ModalTipFragmentArgs(param).toBundle()
        }
    }

    val viewModel: ModalTipViewModel by viewModel()

    val args: ModalTipFragmentArgs by navArgs()
    lateinit var binding: ModalTipFragmentBinding

    /**
     * Last tip reported by onSelected, starting at 0; this is the value the button sends to the
     * caller.
     */
    private var driverTip: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.modal_tip_fragment, container, false)
        // Lets LiveData used by the layout's bindings follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        binding.setViewModel(viewModel)
    }

    override fun initPage() {
        super.initPage()
        binding.tipWidget.apply {
            // Registers this fragment as the widget's action, so its picks reach onSelected and
            // onCustomTip.
            onBind(WidgetData(data = TipWidget.Param(0, false)))
            setAction(this@ModalTipFragment)
        }
        binding.btnGiveTip.setOnClickListener {
            // With a null param nothing is sent, but the sheet still closes.
            args.param?.onResult?.invoke(driverTip)
            dismissBottomSheetWidget()
        }
    }

    override fun onCustomTip() {
        // Prefills the dialog with the widget's current custom tip and asks for a currency number
        // of at least 1000, the same figure shown in the warning.
        val dialogArgs = ModalInputTextParam(
            title = resources.getString(R.string.tip_widget_custom_dialog_title),
            value = binding.tipWidget.getCustomTipValue().toString(),
            buttonText = resources.getString(R.string.tip_widget_custom_dialog_button_save),
            hint = resources.getString(R.string.tip_widget_custom_dialog_hint),
            warning = getString(
                R.string.tip_widget_custom_dialog_minimum_tip,
                1000.0.toRupiah()
            ),
            isNumber = true,
            isCurrency = true,
            minimumValue = 1000.0,
            orderId = args.param?.id?.toString(),
            isTip = true,
        ).apply {
            // Text that does not parse as an Int becomes 0, e.g. "5000" sets 5000 and "abc" sets
            // 0.
            onResult = {
                binding.tipWidget.setCustomTip(it.toIntOrNull().orZero())
            }
        }
        // On dismissal the widget's custom value is set again, but only when it is neither null
        // nor 0, whether or not a result came back.
        showBottomSheetWidget(
            fragment = ModalInputTextFragment.newInstance(dialogArgs),
            isUseTop = false,
            onDismissDialog = {
                binding.tipWidget.getCustomTipValue().let { value ->
                    if (value.isNullOrZero().not()) {
                        binding.tipWidget.setCustomTip(value)
                    }
                }
            }
        )
    }

    override fun onSelected(tip: Int) {
        driverTip = tip
        // Only a nonzero tip enables the button, e.g. 0 disables it and 2000 enables it.
        binding.btnGiveTip.isEnabled = tip != 0
    }
}
