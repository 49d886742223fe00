/*
 * Shows a bottom sheet warning that the balance is too low, with actions taken from the navigation
 * argument `param`. The view is inflated with data binding and bound to the view model. Then the
 * cancel and top-up buttons are wired, and the title and description pick shuttle or regular
 * strings. Each button runs its optional callback before dismissing the sheet. The description
 * highlights the formatted amount with an orange colour span and a bold font span.
 */
package com.zalnelin.bluebird.ui.pages.modalinsufficientbalance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalInsufficientBalanceFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.ColorSpan
import com.zalnelin.bluebird.utils.CurrencyUtils
import com.zalnelin.bluebird.utils.CustomTypeFaceSpan
import com.zalnelin.bluebird.utils.SpanUtils
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.useContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalInsufficientBalanceFragment : BaseFragment() {

  lateinit var binding: ModalInsufficientBalanceFragmentBinding

  val viewModel: ModalInsufficientBalanceViewModel by viewModel()
  val args : ModalInsufficientBalanceFragmentArgs by navArgs()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = DataBindingUtil.inflate(inflater, R.layout.modal_insufficient_balance_fragment, container, false)
    // Without a lifecycle owner, LiveData-bound views in the layout would not update.
    binding.lifecycleOwner = this
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    mainView(binding, viewModel)
  }

  fun mainView(binding: ModalInsufficientBalanceFragmentBinding, model: ModalInsufficientBalanceViewModel) {
    // Binds through the `binding` property, which here is the same object as the parameter.
    this.binding.setViewModel(model)

    val onChangePayment = args.param?.onChangePayment
    // When a change-payment callback is given, the cancel button is relabelled and runs it.
    // Otherwise it only dismisses.
    if (onChangePayment != null){
      binding.btnCancel.text = getString(R.string.ewallet_no_destination_btn_change_payment)
      binding.btnCancel.setOnClickListener {
        onChangePayment.invoke()
        dismissBottomSheetWidget()
      }
    } else {
      binding.btnCancel.setOnClickListener {
        dismissBottomSheetWidget()
      }
    }
    binding.btnTopup.setOnClickListener {
      // If `param` or `onTopUp` is null, this click only dismisses.
      args.param?.onTopUp?.invoke()
      dismissBottomSheetWidget()
    }

    // A null `param` or `isShuttle` falls back to the regular title.
    binding.tvTitle.text = getString(
      if (args.param?.isShuttle.orFalse()) R.string.insufficient_balance_title_shuttle else R.string.insufficient_balance_title
    )

    editedDescription()
  }

  fun editedDescription() {
    useContext { it ->
      val word = if (args.param?.isShuttle.orFalse())
        R.string.insufficient_balance_description_shuttle else R.string.insufficient_balance_description
      // A missing amount is formatted as zero.
      val defaultDescription = getString(word, CurrencyUtils.toCurrencyFormat(args.param?.insufficientAmount.orZero()))
      // The fourth word of the description holds the amount
      val balanceValue = defaultDescription.split(" ")[3]

      // The token has no spaces after the split, so `substringBefore` returns it unchanged. Both
      // spans target this same text.
      val styled = balanceValue.substringBefore(" ") to ColorSpan(
        ContextCompat.getColor(it, R.color.pastelOrange2),
        false) {}
      val boldTypefaceItem =
        ResourcesCompat.getFont(
          it,
          R.font.ubuntu_bold
        )
      // If the bold font cannot be loaded, this is null and `listOfNotNull` keeps only the colour
      // span.
      val makeBoldItem = boldTypefaceItem?.let { typefaceItem ->
        balanceValue.substringBefore(" ") to
          CustomTypeFaceSpan(
            typefaceItem
          )
      }
      binding.tvDescription.text = SpanUtils.createSpans(defaultDescription,
        listOfNotNull(styled, makeBoldItem)
      )
    }
  }
  companion object {
    fun newInstance(param: ModalInsufficientBalanceParam) = ModalInsufficientBalanceFragment().apply {
      // The Safe Args bundle lets `navArgs()` rebuild `param` when the fragment is created
      // directly, not through navigation.
      arguments =  ModalInsufficientBalanceFragmentArgs(param).toBundle()
    }
  }

}
