/*
 * Displays a modal saying no e-wallet destination is set, with two buttons that each call
 * dismissBottomSheetWidget and then run the matching callback from the param. The param travels
 * through the fragment's arguments: newInstance writes it with
 * ModalEwalletNoDestinationFragmentArgs.toBundle, and the navArgs delegate reads it back lazily on
 * first access. binding is assigned in onCreateView, so initPage must not run before that or the
 * lateinit access throws.
 */
package com.zalnelin.bluebird.ui.pages.modalewalletnodestination

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalEwalletNoDestinationFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget

class ModalEwalletNoDestinationFragment : BaseFragment() {
    lateinit var binding: ModalEwalletNoDestinationFragmentBinding

    val args: ModalEwalletNoDestinationFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.modal_ewallet_no_destination_fragment,
            container,
            false
        )
        // Required so that any LiveData bound in the layout updates with this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initPage() {
        super.initPage()

        binding.apply {
            tvTitle.text = getString(R.string.ewallet_no_destination_title)
            tvDesc.text = getString(R.string.ewallet_no_destination_desc)
            btnAddDestination.text = getString(R.string.ewallet_no_destination_btn_add_destination)
            btnChangePayment.text = getString(R.string.ewallet_no_destination_btn_change_payment)

            // The callbacks are marked IgnoredOnParcel, so if the argument bundle has been
            // parcelled and restored they are the default no-ops and a tap only dismisses.
            btnAddDestination.setOnClickListener {
                dismissBottomSheetWidget()
                args.param.onAddDestination.invoke()
            }
            btnChangePayment.setOnClickListener {
                dismissBottomSheetWidget()
                args.param.onChangePayment.invoke()
            }
        }
    }

    companion object {
        fun newInstance(
            param: ModalEwalletNoDestinationParam
        ): ModalEwalletNoDestinationFragment =
            ModalEwalletNoDestinationFragment().apply {
                arguments = ModalEwalletNoDestinationFragmentArgs(param).toBundle()
            }
    }
}
