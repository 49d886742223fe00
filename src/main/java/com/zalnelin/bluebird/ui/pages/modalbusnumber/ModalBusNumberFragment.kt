/*
 * Shows a bottom sheet that explains a car or bus number, with all of its text and images taken
 * from the CarNumberEnum passed as a navigation argument. The layout is inflated through data
 * binding in onCreateView. onViewCreated then calls mainView, which fills the title, the info
 * text, two captioned image widgets and the close button.
 */
package com.zalnelin.bluebird.ui.pages.modalbusnumber

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalBusNumberFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.StringFormatUtils
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.useContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalBusNumberFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so it must not be read before that point; mainView depends on this
     * order.
     */
    lateinit var binding: ModalBusNumberFragmentBinding
    val viewModel: ModalBusNumberViewModel by viewModel()
    val args: ModalBusNumberFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.modal_bus_number_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainView(binding, viewModel)
    }

    /**
     * Most views go through the binding parameter, but viewModel is set on this.binding; from
     * onViewCreated both are the same object.
     */
    fun mainView(binding: ModalBusNumberFragmentBinding, model: ModalBusNumberViewModel) {
        useContext { context ->
            this.binding.viewModel = model
            // The enum's title, caption and buttonCaption fields are string resource ids, resolved
            // here with getString.
            binding.textTitle.text = getString(args.busNumber.title)
            // The description goes through StringFormatUtils.setStringBold with the context rather
            // than getString.
            binding.textInfo.text = StringFormatUtils.setStringBold(context, args.busNumber.desc)
            binding.buttonModalCarNumber.text = getString(args.busNumber.buttonCaption)

            // Both images share the same taxi-number strings, and the bottom info shows only when
            // the enum's type equals the modal_school_bus_number_type resource string.
            binding.firstImage
                .setTitle(getString(args.busNumber.firstCaption))
                .setCarNumber(getString(R.string.modal_school_bus_number_taxi_number))
                .setImage(args.busNumber.firstImage)
                .setTitleCarNumber(getString(R.string.modal_school_bus_number_title_taxi_number))
                .setVisibilityBottomInfo(
                    args.busNumber.type == getString(
                        R.string.modal_school_bus_number_type
                    )
                )

            binding.secondImage
                .setTitle(getString(args.busNumber.secondCaption))
                .setCarNumber(getString(R.string.modal_school_bus_number_taxi_number))
                .setImage(args.busNumber.secondImage)
                .setTitleCarNumber(getString(R.string.modal_school_bus_number_title_taxi_number))
                .setVisibilityBottomInfo(
                    args.busNumber.type == getString(
                        R.string.modal_school_bus_number_type
                    )
                )

            // Closing the sheet is the button's only action.
            binding.buttonModalCarNumber.setOnClickListener {
                dismissBottomSheetWidget()
            }
        }
    }

    companion object
}
