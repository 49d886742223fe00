/*
 * Shows a confirmation modal whose title, message and up to two action buttons come from a
 * ModalConfirmationInfoParam passed in the navigation arguments. newInstance puts the param in the
 * arguments Bundle, onCreateView inflates the data-binding layout, and onViewCreated then calls
 * mainView to bind the view model and fill the views. A button is made visible only when its label
 * is non-empty. Clicking it runs its callback and then closes the sheet through
 * dismissBottomSheetWidget.
 */
package com.zalnelin.bluebird.ui.pages.modalconfirmationinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalConfirmationInfoFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalConfirmationInfoFragment : BaseFragment() {
    lateinit var binding: ModalConfirmationInfoFragmentBinding
    val viewModel: ModalConfirmationInfoViewModel by viewModel()
    /**
     * Read lazily from the arguments through the args class's fromBundle, which throws if the
     * "param" key is absent.
     */
    val args: ModalConfirmationInfoFragmentArgs by navArgs()

    companion object {
        fun newInstance(param: ModalConfirmationInfoParam) =
            ModalConfirmationInfoFragment().apply {
                // Uses the same "param" key that fromBundle reads, so args resolves inside the new
                // fragment.
                arguments = ModalConfirmationInfoFragmentArgs(param).toBundle()
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.modal_confirmation_info_fragment,
                container,
                false
            )
        // Lets LiveData expressions in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run after onCreateView has assigned the lateinit binding, or accessing it throws.
        mainView(binding, viewModel)
    }

    fun mainView(
        binding: ModalConfirmationInfoFragmentBinding,
        model: ModalConfirmationInfoViewModel
    ) {
        this.binding.setViewModel(model)
        binding.run {
            // A null param sets null text on both views.
            tvTitle.text = args.param?.title
            tvMessage.text = args.param?.message

            // A null or empty white label skips the button setup, so it gets no text and no
            // listener here.
            args.param?.let { param ->
                if ((!param.actionLabelButtonWhite.isNullOrEmpty())) {
                    btnActionWhite.visibility = View.VISIBLE
                    btnActionWhite.text = args.param?.actionLabelButtonWhite
                    btnActionWhite.setOnClickListener {
                        // Reads the param again at click time. If onButtonWhiteClicked is null,
                        // the click does nothing and the sheet stays open.
                        args.param?.let { p ->
                            p.onButtonWhiteClicked?.let { btn ->
                                btn.invoke()
                                // Runs only after the callback returns, so the callback runs while
                                // the sheet is still showing.
                                dismissBottomSheetWidget()
                            }
                        }
                    }
                }
            }

            // Applies the same visibility and click rules to the blue button and its callback.
            args.param?.let { param ->
                if ((!param.actionLabelButtonBlue.isNullOrEmpty())) {
                    btnActionBlue.visibility = View.VISIBLE
                    btnActionBlue.text = args.param?.actionLabelButtonBlue
                    btnActionBlue.setOnClickListener {
                        args.param?.let { p ->
                            p.onButtonBlueClicked?.let { btn ->
                                btn.invoke()
                                dismissBottomSheetWidget()
                            }
                        }
                    }
                }
            }
        }

    }
}
