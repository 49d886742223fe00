/*
 * Shows a coach-mark modal whose title, description, image and two buttons all come from a
 * ModalCoachMarkCorporateParam passed as a navigation argument. onCreateView inflates the
 * data-binding layout, and onViewCreated then runs the mainView extension, which binds the view
 * model and sets up each view from the param. A text view or button is shown only when its text is
 * non-blank, and the image only when a resource is given. Button clicks run the param's callbacks
 * before calling dismissCoachMarkWidget. newInstance writes the same argument bundle that args
 * later reads.
 */
package com.zalnelin.bluebird.ui.pages.modalcoachmarkcorporate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalCoachMarkCorporateFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.extension.dismissCoachMarkWidget
import com.zalnelin.bluebird.utils.extension.orFalse
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A simple [Fragment] subclass.
 */
class ModalCoachMarkCorporateFragment : BaseFragment() {

    val viewModel: ModalCoachMarkCorporateViewModel by viewModel()
    /**
     * navArgs resolves this through ModalCoachMarkCorporateFragmentArgs.fromBundle on first
     * access, which throws if the "param" key is missing from the arguments.
     */
    val args: ModalCoachMarkCorporateFragmentArgs by navArgs()
    lateinit var binding: ModalCoachMarkCorporateFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.modal_coach_mark_corporate_fragment,
            container,
            false
        )
        // Setting the lifecycle owner lets LiveData used in the layout bindings update while the
        // fragment's view is active.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.mainView(viewModel)
    }

    companion object {
        fun newInstance(param: ModalCoachMarkCorporateParam) = ModalCoachMarkCorporateFragment().apply {
            arguments = ModalCoachMarkCorporateFragmentArgs(param).toBundle()
        }
    }

    override fun onBackPressed() {
        // Back acts like the secondary choice: it runs the same callback as the secondary button,
        // but then defers to the base handling instead of calling dismissCoachMarkWidget.
        args.param?.onButtonSecondaryClicked?.invoke()

        super.onBackPressed()
    }

    fun ModalCoachMarkCorporateFragmentBinding.mainView(
        viewModel: ModalCoachMarkCorporateViewModel
    ) {
        // The receiver here is the same binding that onViewCreated called this on, so this sets
        // the layout's view model variable.
        this@ModalCoachMarkCorporateFragment.binding.setViewModel(viewModel)
        tvTitleCoachMark.visibility =
            if ((!args.param?.title.isNullOrBlank()).orFalse()) View.VISIBLE else View.GONE
        tvDescCoachMark.visibility =
            if ((!args.param?.description.isNullOrBlank()).orFalse()) View.VISIBLE else View.GONE
        btnSecondaryCoachmark.visibility =
            if ((!args.param?.secondaryButton.isNullOrBlank()).orFalse()) View.VISIBLE else View.GONE
        btnPrimaryCoachmark.visibility =
            if ((!args.param?.primaryButton.isNullOrBlank()).orFalse()) View.VISIBLE else View.GONE

        tvTitleCoachMark.text = args.param?.title
        tvDescCoachMark.text = args.param?.description

        // The description gets a top margin only when a title sits above it; with a null param the
        // title is null, so the margin is left unchanged.
        if (!args.param?.title.isNullOrBlank()) {
            val layoutParams = tvDescCoachMark.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(0, 16, 0, 0)
            tvDescCoachMark.layoutParams = layoutParams
        }

        // For example, a null image hides imgSlider and also skips setImageResource.
        imgSlider.visibility = if (args.param?.image != null) View.VISIBLE else View.GONE
        args.param?.image?.let { res -> imgSlider.setImageResource(res) }

        btnSecondaryCoachmark.text = args.param?.secondaryButton
        btnPrimaryCoachmark.text = args.param?.primaryButton

        // Each button runs its callback, if any, before dismissing, so the callback runs while the
        // modal is still shown.
        btnSecondaryCoachmark.setOnClickListener {
            args.param?.onButtonSecondaryClicked?.invoke()
            dismissCoachMarkWidget()
        }

        btnPrimaryCoachmark.setOnClickListener {
            args.param?.onButtonClicked?.invoke()
            dismissCoachMarkWidget()
        }
    }

}
