/*
 * Runs the city shuttle cancel-order screen: it draws the page from the view model's page model,
 * lists refund reasons as tappable rows, collects bank name, account number and account name, and
 * opens bottom sheets for bank choice, refund detail, terms and timeout. View model LiveData
 * drives all rendering, and user input flows back through view model setters. initPage hands the
 * navigation args to the view model and requests the reasons. initObserver subscribes every
 * handler and binds the view model to the layout. A cancel-status action sends the user to the
 * main screen.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlecancelorder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.doOnTextChanged
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.feature.bank.widget.bank.MSTBankData
import com.belnolin.my.sdk.shuttle.feature.refund.bottomsheet.MSTRefundTncBottomSheet
import com.belnolin.my.sdk.shuttle.feature.refund.page.MSTRefundPage
import com.belnolin.my.sdk.shuttle.feature.refund.result.MSTRefundReasonResult
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.CityShuttleCancelOrderFragmentBinding
import com.zalnelin.bluebird.databinding.ItemCancelReasonViewBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlerefundorder.CityShuttleRefundOrderFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlerefundorder.CityShuttleRefundOrderParam
import com.zalnelin.bluebird.ui.pages.cityshuttle.modalchoosebank.ModalChooseBankFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.modalchoosebank.ModalChooseBankParam
import com.zalnelin.bluebird.ui.pages.cityshuttle.modaltncshuttlecancelorder.ModalTnCShuttleCancelOrderFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.modaltncshuttlecancelorder.ModalTnCShuttleCancelOrderParam
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.ui.pages.modalshuttletimeoutcancel.ModalShuttleTimeoutCancelFragment
import com.zalnelin.bluebird.ui.pages.modalshuttletimeoutcancel.ModalShuttleTimeoutCancelParam
import com.zalnelin.bluebird.utils.observeNonNull
import com.zalnelin.bluebird.utils.extension.applyImageUI
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.setAllEnabled
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showSnackBar
import com.zalnelin.bluebird.utils.extension.useContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class CityShuttleCancelOrderFragment : BasePage() {

  lateinit var binding: CityShuttleCancelOrderFragmentBinding
  val viewModel: CityShuttleCancelOrderViewModel by viewModel()
  /**
   * Kept so onDestroyView can detach the insets listener from the same view that onViewCreated
   * attached it to.
   */
  private lateinit var rootView: ViewGroup
  val args: CityShuttleCancelOrderFragmentArgs by navArgs()

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = CityShuttleCancelOrderFragmentBinding
      .inflate(inflater, container, false)
    // Needed so LiveData bound in the layout updates with this fragment's view lifecycle.
    binding.lifecycleOwner = viewLifecycleOwner
    // The root is a ViewGroup here, and the insets listener and padding below are applied to it.
    rootView = binding.root as ViewGroup
    return binding.root
  }

  override fun initObserver() {
    super.initObserver()

    viewModel.page.observeNonNull(viewLifecycleOwner, ::renderPage)
    viewModel.refundReasonLiveData.observeNonNull(viewLifecycleOwner, ::renderWidget)
    viewModel.snackBar.observeNonNull(viewLifecycleOwner) {
      showSnackBar(it)
    }
    viewModel.loadingWidgetLiveData.observeNonNull(viewLifecycleOwner, ::handleReasonLoadingShimmer)
    viewModel.selectedBankLiveData.observeNonNull(viewLifecycleOwner, ::handleSelectedBank)
    // Cancel status and timeout go through observeAction, and their handlers take no arguments.
    // The other observers receive a non-null value.
    viewModel.cancelStatusLiveData.observeAction(viewLifecycleOwner, ::handleCancelSuccess)
    viewModel.timeOutLiveData.observeAction(viewLifecycleOwner, ::handleTimeOut)
    viewModel.loadingCancelLiveData.observeNonNull(viewLifecycleOwner, ::handleLoadingCancelOrder)

    // The next button is restyled whenever the view model publishes new button state, on top of
    // the styling renderPage gives it.
    viewModel.nextButtonLiveData.observeNonNull(viewLifecycleOwner) {
      binding.btnNext.applyUI(it)
    }

    viewModel.showTncBottomSheet.observeNonNull(viewLifecycleOwner, ::showTncBottomSheet)

    binding.viewModelBinding = viewModel
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Pad the bottom by the keyboard height while it is shown, otherwise by the navigation bar
    ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->
      val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
      val navBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom

      // For example, with the keyboard open at 800 px over a 48 px navigation bar the padding is
      // 800. With the keyboard closed imeBottom is 0, so the padding is 48.
      val bottomPadding = if (imeBottom > 0) imeBottom else navBottom

      v.setPadding(
        v.paddingLeft,
        v.paddingTop,
        v.paddingRight,
        bottomPadding
      )

      // The insets are returned unchanged, so child views still receive them.
      insets
    }

    // Focus shows the keyboard and losing focus hides it. getWindowInsetsController can return
    // null, hence the safe calls.
    binding.inputAccountName.setOnFocusChangeListener { _, hasFocus ->
      val insetsController = ViewCompat.getWindowInsetsController(requireView())
      if (hasFocus) {
        insetsController?.show(WindowInsetsCompat.Type.ime())
      } else {
        insetsController?.hide(WindowInsetsCompat.Type.ime())
      }
    }

    binding.inputAccountNumber.setOnFocusChangeListener { _, hasFocus ->
      val insetsController = ViewCompat.getWindowInsetsController(requireView())
      if (hasFocus) {
        insetsController?.show(WindowInsetsCompat.Type.ime())
      } else {
        insetsController?.hide(WindowInsetsCompat.Type.ime())
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clears the listener because the view it was set on belongs to the view being destroyed.
    ViewCompat.setOnApplyWindowInsetsListener(rootView, null)
  }

  override fun initPage() {
    super.initPage()

    // Args go to the view model before the reasons request, so that request runs after initPage
    // has received the args.
    viewModel.initPage(args)
    viewModel.getReasons()
  }

  /**
   * applyPageUI takes one callback per section in a fixed order: root, toolbar, form, policy, top
   * banner, back button and next button. Each lambda styles and wires the views for that section.
   */
  fun renderPage(ui: MSTRefundPage) {
    useContext { _ ->
      ui.applyPageUI(
        binding.root::applyUI,
        { toolbar ->
          binding.toolbar.initialize(this@CityShuttleCancelOrderFragment)
            .applyUI(toolbar)
            .setActionButtonEnable(false)
            .setDivider(true)
            .setNavigationOnClickListener {
              onBackPressed()
            }
        },
        { form ->
          form.applyWidgetUI(
            { },
            binding.titleRefundForm::applyUI,
            { bankName ->
              binding.inputBankName.hint = bankName.text

              // Both the layout and its text field open the bank picker, so a tap anywhere on the
              // field works.
              binding.inputLayoutBankName.setOnClickListener {
                showModalChooseBank()
              }

              binding.inputBankName.setOnClickListener {
                showModalChooseBank()
              }
            },
            { accountNumber ->
              binding.inputAccountNumber.hint = accountNumber.text

              // Every edit sends the full current text to the view model, which keeps the form
              // values.
              binding.inputAccountNumber.doOnTextChanged { text, _, _, _ ->
                viewModel.setAccountNumber(text.toString())
              }
            },
            { accountName ->
              binding.inputAccountName.hint = accountName.text

              binding.inputAccountName.doOnTextChanged { text, _, _, _ ->
                viewModel.setAccountName(text.toString())
              }
            }
          )
        },
        { policy ->
          policy.applyWidgetUI(
            binding.containerBannerInfo::applyUI,
            binding.ivCancelInfoIcon::applyImageUI,
            { infos ->
              binding.tvCancelInfo.applyUI(infos, ::actionToTNCCancelOrder)
            }
          )
        },
        { topBanner ->
          topBanner.applyWidgetUI(
            binding.containerBannerCancel::applyUI,
            binding.illustrationBanner::applyImageUI,
            binding.tvTitleBannerCancel::applyUI,
            binding.tvDescBannerCancel::applyUI
          )
        },
        { backButton ->
          binding.btnBack.applyUI(backButton)
          binding.btnBack.setOnClickListener { onBackPressed() }
        },
        { nextButton ->
          binding.btnNext.applyUI(nextButton)
          // Next does not cancel directly. It opens a refund-detail sheet whose confirm callback
          // starts the cancellation.
          binding.btnNext.setOnClickListener { showRefundDetail() }
        }
      )
    }
  }

  fun handleReasonLoadingShimmer(isLoading: Boolean) {
    binding.reasonLoading.setVisibility(if (isLoading) View.VISIBLE else View.GONE)

    if (isLoading) {
      binding.reasonShimmerContainer.showShimmer(true)
      // While loading, the shimmer runs and setAllEnabled(false) is called on the reason
      // container. The else branch stops the shimmer and re-enables it.
      binding.reasonShimmerContainer.setAllEnabled(false)
    } else {
      binding.reasonShimmerContainer.stopShimmer()
      binding.reasonShimmerContainer.hideShimmer()
      binding.reasonShimmerContainer.setAllEnabled(true)
    }
  }

  /**
   * Rebuilds every reason row from scratch on each call, so the highlight for the view model's
   * selectedIndex is always redrawn from current state.
   */
  fun renderWidget(widget: MSTRefundReasonResult) {
    binding.flComponents.removeAllViews()

    binding.reasonTitle.applyUI(widget.ui.title)

    widget.ui.listRefundReason.forEachIndexed { index, item ->
      val ui = item.ui

      // Inflated without a parent, and attached to flComponents at the end of the loop body.
      val itemBinding = ItemCancelReasonViewBinding.inflate(LayoutInflater.from(context))
      itemBinding.tvItem.applyUI(ui.reason)

      itemBinding.vContainer.setOnClickListener {
        // Toggles the selection. If row 2 is selected, tapping row 2 sets null and tapping row 0
        // sets 0.
        viewModel.selectedIndex = when (viewModel.selectedIndex) {
          index -> null
          else -> index
        }

        // With nothing selected the stored reason text is empty. Otherwise it is the tapped row's
        // text.
        viewModel.selectedReasons = when (viewModel.selectedIndex) {
          null -> ""
          else -> ui.reason.text
        }

        // The id from the item's data is passed, not the list position. isSelected is false when
        // the tap just cleared this row.
        viewModel.setReason(
          index = item.data.id,
          reasonText = ui.reason.text,
          isSelected = viewModel.selectedIndex == index
        )

        // Re-renders from the last reason result so the old row loses its highlight and the new
        // one gains it.
        viewModel.refundReasonLiveData.value?.let { renderWidget(it) }
      }

      setSelectedItem(itemBinding, viewModel.selectedIndex == index)
      binding.flComponents.addView(itemBinding.root)
    }
  }

  /**
   * Confirming calls cancelOrder. Progress and outcome return through loadingCancelLiveData,
   * cancelStatusLiveData and timeOutLiveData.
   */
  fun showRefundDetail() {
    val param = CityShuttleRefundOrderParam()
    param.onConfirmClicked = {
      viewModel.cancelOrder()
    }

    showBottomSheetWidget(CityShuttleRefundOrderFragment.newInstance(param), false)
  }

  fun showModalChooseBank() {
    // The current selection, possibly null, is handed to the picker.
    val param = ModalChooseBankParam(
      viewModel.selectedBankLiveData.value
    )

    // Setting selectedBankLiveData fires handleSelectedBank, which fills the bank field. The bank
    // id is converted with toInt before it goes to the view model.
    param.onSelectedItem = {
      viewModel.selectedBankLiveData.value = it
      viewModel.setBankName(it.bank.title, it.bank.id.toInt())
    }

    showBottomSheetWidget(ModalChooseBankFragment.newInstance(param), false)
  }

  /**
   * The text color and background resource come from the view model for the selected or unselected
   * state. The color id is resolved through the context.
   */
  fun setSelectedItem(itemBinding: ItemCancelReasonViewBinding, selectedReason: Boolean) {
    useContext { usableContext ->
      itemBinding.tvItem.setTextColor(
        ContextCompat.getColor(
          usableContext,
          viewModel.getTextColorSelected(selectedReason)
        )
      )
      itemBinding.vContainer.setBackgroundResource(
        viewModel.getBackgroundSelected(selectedReason)
      )
    }
  }

  fun actionToTNCCancelOrder() {
    // Asks the view model for the terms content, and showTncBottomSheet displays it when it
    // arrives.
    viewModel.getRefundBottomSheet()
  }

  fun showTncBottomSheet(data: MSTRefundTncBottomSheet) {
    val param = ModalTnCShuttleCancelOrderParam(data = data)
    showBottomSheetWidget(ModalTnCShuttleCancelOrderFragment.newInstance(param), false)
  }

  fun handleSelectedBank(mstBankData: MSTBankData) {
    binding.inputBankName.setText(mstBankData.bank.title)
  }

  fun handleCancelSuccess() {
    // Builds the route to the main screen with a default MainParam.
    val directions = CityShuttleCancelOrderFragmentDirections.actionToMainFragment(MainParam())
    findNavController().navigateSlideHorizontal(
      directions,
      R.id.mainFragment,
      true
    )
  }

  fun handleTimeOut() {
    val param = ModalShuttleTimeoutCancelParam()
    showBottomSheetWidget(ModalShuttleTimeoutCancelFragment.newInstance(param), false)
  }

  fun handleLoadingCancelOrder(isLoading: Boolean) {
    if (isLoading) {
      // Shows the fragment's loading widget while the cancel request runs, and hides it when
      // loading turns false.
      showLoadingWidget(false)
    } else {
      hideLoadingWidget()
    }
  }

  companion object
}
