/*
 * Shows a titled screen with a looping Lottie animation, then moves on to the street hailing info
 * screen by itself. onCreateView inflates the data-binding layout and stores it in binding, which
 * initObserver and initPage both use afterwards. initObserver subscribes handleAutoDirection to
 * the view model's auto-direction flag and hands the view model to the layout. initPage starts the
 * animation and asks the view model to begin its countdown. When the countdown posts true, the
 * fragment navigates with a horizontal slide and a default StreetHailingInfoParam.
 */
package com.zalnelin.bluebird.ui.pages.positiveclaimpoint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.airbnb.lottie.LottieDrawable
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.PositiveClaimPointFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.streethailinginfo.StreetHailingInfoParam
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import org.koin.androidx.viewmodel.ext.android.viewModel

class PositiveClaimPointFragment : BasePage() {

    /**
     * Koin supplies this view model, scoped to the fragment.
     */
    val viewModel: PositiveClaimPointViewModel by viewModel()
    private val args: PositiveClaimPointFragmentArgs by navArgs()
    /**
     * Assigned only in onCreateView, so initObserver and initPage must not run before the view
     * exists.
     */
    lateinit var binding: PositiveClaimPointFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.positive_claim_point_fragment, container, false
        )
        // Lets LiveData used in the layout's binding expressions refresh while this fragment is
        // active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()

        // observer
        viewModel.autoDirectionLiveData.observeNonNull(
            viewLifecycleOwner,
            ::handleAutoDirection
        )
        // Gives the layout's binding expressions access to the view model.
        binding.viewModelBinding = viewModel
    }

    override fun initPage() {
        super.initPage()
        binding.tvTitle.text =
            getString(R.string.positive_claim_point_qr_used_title)
        binding.lottie.setAnimation(R.raw.positive_claim_point)
        // INFINITE keeps the animation looping until the screen is left.
        binding.lottie.repeatCount = LottieDrawable.INFINITE
        binding.lottie.playAnimation()
        // Starts the two-second countdown that ends with handleAutoDirection receiving true.
        viewModel.autoDirect()
    }

    /**
     * Only true navigates; false leaves the user on this screen.
     */
    fun handleAutoDirection(result: Boolean) {
        if (result) {
            navigateSlideHorizontal(
                false,
                PositiveClaimPointFragmentDirections.actionToStreetHailingInfoFragment(
                    StreetHailingInfoParam()
                )
            )
        }
    }

    companion object
}
