/*
 * Shows a shuttle trip receipt screen built from models supplied by the view model. The fragment
 * inflates its binding first. initPage then passes the navigation arguments to the view model. Its
 * page, widget, snackbar and loading streams feed the render methods, which map each model section
 * onto a bound view through applyUI callbacks. The dialog-mode flag in the arguments decides
 * whether closing and help actions work through dialog widgets or through the navigation back
 * stack.
 */
package com.zalnelin.bluebird.ui.pages.shuttlereceipt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belnolin.my.sdk.shuttle.feature.receipt.page.MSTReceiptPage
import com.belnolin.my.sdk.shuttle.feature.receipt.widget.receiptWidget.MSTReceiptWidget
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.zalnelin.bluebird.databinding.ShuttleReceiptFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.modalplatformfeeinfo.ModalPlatformFeeInfoFragment
import com.zalnelin.bluebird.ui.pages.shuttlecontactcenter.ShuttleContactCenterFragment
import com.zalnelin.bluebird.ui.pages.shuttlecontactcenter.ShuttleContactCenterParam
import com.zalnelin.bluebird.utils.observeNonNull
import com.zalnelin.bluebird.utils.extension.applyImageUI
import com.zalnelin.bluebird.utils.extension.dismissDialogWidget
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showDialogWidget
import com.zalnelin.bluebird.utils.extension.showSnackBar
import com.zalnelin.bluebird.utils.extension.useContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShuttleReceiptFragment : BasePage() {

  /**
   * Assigned in onCreateView, so anything reading it earlier fails as an uninitialized lateinit
   * property.
   */
  lateinit var binding: ShuttleReceiptFragmentBinding
  val viewModel: ShuttleReceiptViewModel by viewModel()
  /**
   * Read from the fragment's arguments bundle, which is filled either by the navigation graph or
   * by newInstance.
   */
  val args: ShuttleReceiptFragmentArgs by navArgs()
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = ShuttleReceiptFragmentBinding.inflate(inflater, container, false)
    // Lets LiveData expressions in the layout update while this fragment's view is active.
    binding.lifecycleOwner = viewLifecycleOwner
    return binding.root
  }

  /**
   * Observers are bound to the view lifecycle, so they stop with the view, and they use binding,
   * so this must run after onCreateView.
   */
  override fun initObserver() {
    super.initObserver()
    binding.run {
      viewModel.page.observeNonNull(viewLifecycleOwner, this@ShuttleReceiptFragment::renderPage)
      viewModel.widget.observeNonNull(viewLifecycleOwner, this@ShuttleReceiptFragment::renderWidget)
      viewModel.snackBar.observeNonNull(viewLifecycleOwner) { showSnackBar(it) }
      viewModel.loadingWidgetLiveData.observeNonNull(
          viewLifecycleOwner, this@ShuttleReceiptFragment::handleLoadingShimmer
      )
      // Exposes the view model to binding expressions in the layout.
      viewModelBinding = viewModel
    }
  }

  override fun initPage() {
    super.initPage()
    // The view model uses these arguments to produce the page and widget values the observers
    // render.
    viewModel.initPage(args)
  }

  /**
   * applyPageUI is given three appliers in turn: one for the root, one for the toolbar and one for
   * the help widget.
   */
  fun renderPage(ui: MSTReceiptPage) {
    useContext {
      binding.run {
        ui.applyPageUI(root::applyUI, {
          toolbar.initialize(this@ShuttleReceiptFragment)
              .applyUI(it)
              .setActionButtonEnable(true)
              .setDivider(true)
              .setNavigationOnClickListener {
                // In dialog mode, closing dismisses the dialog widget instead of popping the back
                // stack.
                if (args.param.isDialogMode) {
                  dismissDialogWidget()
                } else {
                  onBackPressed()
                }
              }
        }, needHelpWidget::applyUI)
        // Set on every page emission, and each new listener replaces the previous one.
        needHelpWidget.setOnClickListener {
          routeWhenNeedHelp()
        }
      }
    }
  }

  /**
   * The callbacks are passed by position, so their order must match the order of the sections in
   * applyWidgetUI. Nested sections receive their own applier lambdas.
   */
  fun renderWidget(widget: MSTReceiptWidget) {
    binding.run {
      widget.applyWidgetUI(root::applyUI, {
        it.applyWidgetUI(
            containerOrderId::applyUI,
            titleOrderId::applyUI,
            textOrderId::applyUI,
            imageCopy::applyUI,
            textOrderTime::applyUI
        )
        // The listener captures this emission's widget, so it copies the order ID from the latest
        // render.
        imageCopy.setOnClickListener { onCopyText(widget.data.orderId.toString()) }
      }, imageReceipt::applyImageUI, statusReceipt::applyUI, descriptionReceipt::applyUI,
          totalPrice::applyUI, {
            it.applyWidgetUI(priceItems::applyUI, {
              priceItems.applyUI(it, {
                // A price item action opens the platform fee info bottom sheet.
                showBottomSheetWidget(ModalPlatformFeeInfoFragment.newInstance())
              })
            }, {
              // The empty lambdas leave those parts of the total-cost section unapplied.
              it.applyWidgetUI(
                  containerTotalCost::applyUI,
                  totalCostLabel::applyUI,
                  {},
                  {},
                  textTotalCost::applyUI,
                  {},
                  {}
              )
            })
          }, imageDescriptionInfoReceipt::applyImageUI, textDescriptionInfoReceipt::applyUI, {
        it.applyWidgetUI(
            transactionDetailItems::applyUI, transactionDetailLabel::applyUI, {
          transactionDetailItems.applyUI(it)
        }
        )
      }, {
        it.applyWidgetUI(
            containerTripPurpose::applyUI,
            tripPurposeLabel::applyUI,
            textTripPurpose::applyUI
        )
      }
      )
    }
  }

  /**
   * The contact center opens in the same mode as this receipt: as a dialog widget in dialog mode,
   * otherwise by a slide navigation.
   */
  fun routeWhenNeedHelp() {
    if (args.param.isDialogMode) {
      showDialogWidget(
          ShuttleContactCenterFragment.newInstance(
              ShuttleContactCenterParam(
                  isDialogMode = true
              )
          )
      )
    } else {
      findNavController().navigateSlideHorizontal(
          ShuttleReceiptFragmentDirections.actionToShuttleContactCenterFragment(
              ShuttleContactCenterParam(
                  isDialogMode = false
              )
          )
      )
    }
  }

  private fun handleLoadingShimmer(isLoading: Boolean) {

  }

  companion object {
    /**
     * Packs the param into the same bundle format that navArgs reads, so args works as it does
     * after graph navigation.
     */
    fun newInstance(param: ShuttleReceiptParam): ShuttleReceiptFragment {
      return ShuttleReceiptFragment().also {
        it.arguments = ShuttleReceiptFragmentArgs(param).toBundle()
      }
    }
  }

}
