/*
 * Shows a looping progress animation for a fixed wait, then hands a result back and leaves the
 * screen. initPage starts the view model's timer and the animation together. When closePage fires,
 * the fragment sets an "ACTION" result with "ACTION_TO_CREATE_ORDER" true and navigates back. Back
 * presses do nothing while it waits.
 */
package com.zalnelin.bluebird.ui.pages.chargingcc

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ChargingCCFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.extension.back
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChargingCCFragment : BaseFragment() {

  val viewModel: ChargingCCViewModel by viewModel()

  private val args: ChargingCCFragmentArgs by navArgs()

  lateinit var binding: ChargingCCFragmentBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // attachToRoot is false because the fragment manager adds the returned root to the container
    // itself.
    binding = DataBindingUtil.inflate(inflater, R.layout.charging_c_c_fragment, container, false)
    binding.lifecycleOwner = this
    return binding.root
  }

  override fun initObserver() {
    super.initObserver()
    // Observed with viewLifecycleOwner so the callback stops when the view is destroyed, even if
    // the fragment instance survives.
    viewModel.closePage.observeAction(viewLifecycleOwner) {
      // Set before back() so the result is already pending for the "ACTION" listener when the
      // previous screen resumes.
      setFragmentResult("ACTION", bundleOf("ACTION_TO_CREATE_ORDER" to true))
      back()
    }
    binding.viewModel = viewModel
  }

  override fun initPage() {
    super.initPage()
    viewModel.startLoading()

    playAnimation()
  }

  private fun playAnimation() {
    binding.lottie.apply {
      setAnimation(R.raw.progress)
      // INFINITE keeps the animation running until the page is closed.
      repeatCount = ValueAnimator.INFINITE
      playAnimation()
    }
  }

  // Back navigation is blocked while the loading screen is shown
  override fun onBackPressed() {
  }

  companion object
}
