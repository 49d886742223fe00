/*
 * Shows a promo's details inside a bottom sheet and lets the user apply the promo or cancel it.
 * initPage asks the view model to load the promo, and the promoDetail observer adds any thumbnail
 * from the arguments before handing the data back through updateData. Bottom sheet state changes
 * go through handleBottomSheetStateChanged, which turns simple mode on or off in the view model.
 * The widgetParam observer then reacts to that mode by showing the close button and shifting the
 * container. The apply button reports the promo, and whether it is being removed, to the listener
 * given to newInstance.
 */
package com.zalnelin.bluebird.ui.pages.promodetailv2use

import com.zalnelin.bluebird.utils.extension.halfScreenSize
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.promo.models.PromoV2DetailUse
import com.zalnelin.bluebird.databinding.PromoDetailV2UseFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.observeNonNull
import com.zalnelin.bluebird.utils.extension.getHalfScreenSize
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orTrue
import com.zalnelin.bluebird.utils.extension.setMargins
import com.zalnelin.bluebird.utils.extension.useContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class PromoDetailV2UseFragment : BaseFragment() {
  lateinit var binding: PromoDetailV2UseFragmentBinding
  private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
  val viewModel: PromoDetailV2UseViewModel by viewModel()

  /**
   * Both callbacks start as no-ops and are set only by newInstance, so an instance created any
   * other way never reports a use.
   */
  private var onItemUseListener: (promo:PromoV2DetailUse, isRemove:Boolean) -> Unit = { _, _ -> }
  private var onClose: (promo: PromoV2DetailUse) -> Unit = { _ -> }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    this.binding = DataBindingUtil.inflate(
      inflater,
      R.layout.promo_detail_v2_use_fragment,
      container,
      false
    )

    binding.lifecycleOwner = this
    return binding.root
  }

  override fun initObserver() {
    super.initObserver()
    // In simple mode the close button is shown and the container moves down 32; otherwise the
    // button is gone and the top margin is 0.
    viewModel.widgetParam.observe(viewLifecycleOwner) {
      binding.closeButton.visibility = if(it.isSimpleMode) View.VISIBLE else View.GONE

      if (it.isSimpleMode) {
        binding.container.setMargins(top = 32)
      } else {
        binding.container.setMargins(top = 0)
      }
    }

    viewModel.promoDetail.observeNonNull(viewLifecycleOwner) { data ->
      args.param?.thumbnail?.let {
        data.paymentThumbnail = it
      }

      viewModel.updateData(data)
    }
    binding.viewModelBinding = viewModel
  }

  override fun initPage() = useContext { context ->
    super.initPage()
    viewModel.getPromoDetail(args.param?.promoV2, fragmentLanguage, args.param?.promoExplorationDetailRequest)

    binding.closeButton.setOnClickListener {
      onBackPressed()
    }

    binding.bottomSheetCoordinator.setBackgroundColor(ContextCompat.getColor(context, R.color.transparentGrey2))

    // The handler is called directly as well as through the state callback, so the layout switches
    // to the collapsed look at once, and the peek height is reset to half the screen.
    binding.promoDetailV2UseWidget.onNavigationOnClickListener {
      handleBottomSheetStateChanged(BottomSheetBehavior.STATE_COLLAPSED)
      bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
      bottomSheetBehavior.peekHeight = halfScreenSize
    }

    binding.btnApply.setOnClickListener {
      viewModel.promoDetail.value?.let {
        // isRemove is true only when the button shows the cancel-use text, which setButton sets
        // when the selected promo matches the applied one.
        onItemUseListener.invoke(it, binding.btnApply.text == getString(R.string.subscription_detail_cancel_use))
      }
    }

    // This must run after the click listener above is set, because a disabled promo clears that
    // listener here.
    setButton()

    binding.bottomSheetCoordinator.backgroundTintList =
      ContextCompat.getColorStateList(context, R.color.transparentGrey2)

    configBottomSheet(binding.bottomSheetContainer)

    // Keep the action area above the navigation bar when drawing edge-to-edge
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
      // The original bottom padding is kept so each inset dispatch adds the navigation bar height
      // to the same base instead of adding it again and again.
      val paddingBottom = binding.actionContainer.paddingBottom
      ViewCompat.setOnApplyWindowInsetsListener(binding.actionContainer) { v, insets ->
        val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, paddingBottom + systemBarInsets.bottom)
        insets
      }
    }
  }

  private fun configBottomSheet(bottomSheet: ConstraintLayout) = useContext {
    bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
    bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
      override fun onStateChanged(bottomSheet: View, newState: Int) {
        handleBottomSheetStateChanged(newState)
      }

      override fun onSlide(bottomSheet: View, slideOffset: Float) {

      }
    })

    // The sheet opens collapsed at half the screen height unless it is already expanded.
    if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
      bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
      bottomSheetBehavior.peekHeight = halfScreenSize
    }

  }

  /**
   * Only STATE_EXPANDED counts as the full view: simple mode goes off, the swipe-up area is shown,
   * the widget gets a 16 top margin and the background turns white. Any other state, such as
   * STATE_DRAGGING or STATE_COLLAPSED, turns simple mode on and leaves the background transparent
   * with no margin.
   */
  fun handleBottomSheetStateChanged(newState: Int) = useContext { context ->
    val isCollapsed = newState == BottomSheetBehavior.STATE_EXPANDED

    viewModel.setSimpleMode(!isCollapsed)
    binding.swipeUpArea.visibility = if (isCollapsed) View.VISIBLE else View.GONE
    if (newState != BottomSheetBehavior.STATE_EXPANDED) {
      binding.promoDetailV2UseWidget.setMargins(0, 0, 0, 0)
    } else {
      binding.promoDetailV2UseWidget.setMargins(0, 16, 0, 0)
    }

    binding.bottomSheetContainer.background = ContextCompat.getDrawable(
      context,
      if (newState != BottomSheetBehavior.STATE_EXPANDED) R.color.transparent else R.color.white
    )
  }

  fun setButton() {
    // orTrue makes a missing param or promo count as disabled, so the button is greyed out and
    // stops responding to taps.
    if (args.param?.promoV2?.isDisable.orTrue()){
      binding.btnApply.setTextAppearance(R.style.Button_Vanilla_StrokeDisable)
      binding.btnApply.setBackgroundResource(R.drawable.bg_button_grey_stroke)
      binding.btnApply.setOnClickListener(null)
    } else if (args.param?.isPromoSelectedSameWithApplied.orFalse()) {
      binding.btnApply.text = getString(R.string.subscription_detail_cancel_use)
      binding.btnApply.setTextAppearance(R.style.Button_Vanilla_StrokeRed)
      binding.btnApply.setBackgroundResource(R.drawable.bg_button_red_stroke)
    }
  }


  companion object {
    /**
     * Builds the fragment with its navigation arguments bundle and stores the two callbacks on the
     * new instance.
     */
    fun newInstance(
      param: PromoDetailV2UseParam,
      onItemUseListener: (promo: PromoV2DetailUse, isRemove:Boolean) -> Unit,
      onClose: (promo: PromoV2DetailUse) -> Unit
    ) =
      PromoDetailV2UseFragment().apply {
        arguments = PromoDetailV2UseFragmentArgs(
          param = param
        ).toBundle()
        this.onItemUseListener = onItemUseListener
        this.onClose = onClose
      }
  }

  /**
   * Reads PromoDetailV2UseFragmentArgs from the fragment's arguments, which newInstance fills with
   * the given param.
   */
  val args by navArgs<PromoDetailV2UseFragmentArgs>()
}
