/*
 * Shows a modal that explains a car number, filling a title, bolded info text, a button caption
 * and two image widgets from the CarNumberEnum passed in the fragment's arguments. onCreateView
 * inflates the data-binding layout into binding, and onViewCreated then calls mainView, so binding
 * must be set before mainView runs. The enum's type string is compared with string resources to
 * pick school-bus or easyride number texts and to decide whether each image shows its bottom info.
 * newInstance writes the argument bundle that args reads back.
 */
package com.zalnelin.bluebird.ui.pages.modalcarnumber

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalCarNumberFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.StringFormatUtils
import com.zalnelin.bluebird.utils.constant.type.CarNumberEnum
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.useContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalCarNumberFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ModalCarNumberFragmentBinding
    val viewModel by viewModel<ModalCarNumberViewModel>()
    /**
     * Read lazily from the fragment's arguments through ModalCarNumberFragmentArgs.fromBundle, so
     * the arguments must hold a non-null "carNumber" (as newInstance provides) or the first access
     * throws.
     */
    val args by navArgs<ModalCarNumberFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the container adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.modal_car_number_fragment, container,
            false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainView(binding, viewModel)
    }

    fun mainView(
        binding: ModalCarNumberFragmentBinding,
        viewModel: ModalCarNumberViewModel
    ) = useContext { usableContext ->
        this.binding.setViewModel(viewModel)
        // title, buttonCaption and the captions are resolved with getString as string resource
        // IDs, while desc goes to setStringBold together with the context.
        binding.textTitle.text = getString(args.carNumber.title)
        binding.textInfo.text = StringFormatUtils.setStringBold(usableContext, args.carNumber.desc)
        binding.buttonModalCarNumber.text = getString(args.carNumber.buttonCaption)

        // A type equal to modal_school_bus_number_type selects the school-bus texts and any other
        // type falls back to the easyride texts. Bottom info shows only for the easyride or
        // school-bus types, so a third type gets easyride number text with the bottom info hidden.
        binding.firstImage
            .setTitle(getString(args.carNumber.firstCaption))
            .setCarNumber(
                if (args.carNumber.type == getString(R.string.modal_school_bus_number_type))
                    getString(R.string.modal_school_bus_number_taxi_number)
                else getString(R.string.modal_easyride_car_number_taxi_number))
            .setImage(args.carNumber.firstImage)
            .setTitleCarNumber(
                if (args.carNumber.type == getString(R.string.modal_school_bus_number_type))
                    getString(R.string.modal_school_bus_number_title_taxi_number)
                else getString(R.string.modal_easyride_car_number_title_taxi_number))
            .setVisibilityBottomInfo(
                args.carNumber.type == getString(R.string.modal_easyride_car_number_type) ||
                        args.carNumber.type == getString(R.string.modal_school_bus_number_type))

        // Same selection as the first image; only the caption and the image come from the enum's
        // second fields.
        binding.secondImage
            .setTitle(getString(args.carNumber.secondCaption))
            .setCarNumber(
                if (args.carNumber.type == getString(R.string.modal_school_bus_number_type))
                    getString(R.string.modal_school_bus_number_taxi_number)
                else getString(R.string.modal_easyride_car_number_taxi_number))
            .setImage(args.carNumber.secondImage)
            .setTitleCarNumber(
                if (args.carNumber.type == getString(R.string.modal_school_bus_number_type))
                    getString(R.string.modal_school_bus_number_title_taxi_number)
                else getString(R.string.modal_easyride_car_number_title_taxi_number))
            .setVisibilityBottomInfo(
                args.carNumber.type == getString(R.string.modal_easyride_car_number_type) ||
                        args.carNumber.type == getString(R.string.modal_school_bus_number_type))

        // The button only closes the modal; it does not touch the view model.
        binding.buttonModalCarNumber.setOnClickListener {
            dismissBottomSheetWidget()
        }
    }

    companion object {
        /**
         * Builds the fragment with carNumber stored through toBundle, the same key and format that
         * args decodes.
         */
        fun newInstance(carNumber: CarNumberEnum) =
            ModalCarNumberFragment().apply {
                arguments = ModalCarNumberFragmentArgs(carNumber).toBundle()
            }
    }
}
