/*
 * Shows a modal that compares a current discount with a new one side by side, and offers to apply
 * the new one or close. newInstance packs a ModalPromoCompareParam into navigation arguments, and
 * args reads them back. onCreateView inflates the data-binding layout into binding. initPage then
 * fills both columns: strike-through and promo prices, savings, title and labels, icons chosen by
 * the change flags, and finally the button listeners. binding must be assigned in onCreateView
 * before initPage runs, because initPage reads it throughout.
 */
package com.zalnelin.bluebird.ui.pages.modalpromocompare

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.databinding.ModalPromoCompareFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.PaymentMethodUtils
import com.zalnelin.bluebird.utils.ServiceItemViewUtils
import com.zalnelin.bluebird.utils.extension.isNullOrZero
import com.zalnelin.bluebird.utils.extension.loadImage
import com.zalnelin.bluebird.utils.extension.loadImageNoCache
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.useContext

/**
 * Every visual decision is taken from args.param and the ServiceTypeBundle fare fields. The shared
 * PreOrder drop-off state only feeds a boolean into the price formatters.
 */
class ModalPromoCompareFragment : BaseFragment() {

    /**
     * Assigned only in onCreateView, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ModalPromoCompareFragmentBinding
    /**
     * Resolved lazily from the fragment's arguments bundle on first access, whether that bundle
     * came from navigation or from newInstance.
     */
    val args: ModalPromoCompareFragmentArgs by navArgs()

    companion object {
        // Builds the bundle through the generated Args class, so args decodes it the same way as a
        // navigated instance.
        fun newInstance(param: ModalPromoCompareParam) = ModalPromoCompareFragment().apply {
            arguments = ModalPromoCompareFragmentArgs(param).toBundle()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.modal_promo_compare_fragment,
            container,
            false
        )

        return binding.root
    }

    override fun initPage() = useContext { context ->
        super.initPage()

        val currentPromoDiscount = args.param.currentDiscount
        // If either the current discount or its bundle is null, the whole current column is
        // skipped and its views keep their layout defaults.
        if (null != currentPromoDiscount){
            val currentPromo = currentPromoDiscount.serviceTypeBundle
            if (currentPromo != null) {
                // Plain-price case: there is no estimationMinDiscount, no fixedDiscount and no
                // Golden Bird normal/fixed gap. The real-price view is made INVISIBLE, which keeps
                // its space, and the promo slot shows the ordinary price.
                if (currentPromo.fare?.estimationMinDiscount == null
                    && currentPromo.fare?.fixedDiscount == null
                    && !isGoldenHavingStrikethroughWithoutPromo(currentPromo)
                ) {
                    binding.tvPriceReal.visibility = View.INVISIBLE
                    // The third argument is true exactly when PreOrder has no dropOffPlaceModel,
                    // and 0.0 is passed as the last value. The same pattern repeats in every price
                    // call below.
                    binding.tvPricePromo.text =
                        ServiceItemViewUtils.getPriceString(
                            binding.root.context,
                            currentPromo,
                            PreOrder.get().dropOffPlaceModel == null,
                            0.0
                        )
                } else {
                    // For Golden Bird, the struck-through reference comes from
                    // getPriceStringNormalPrice. Other service types use getPriceString for the
                    // same slot.
                    if (currentPromo.isGoldenBird()) {
                        binding.tvPriceReal.text =
                            ServiceItemViewUtils.getPriceStringNormalPrice(
                                binding.root.context,
                                currentPromo,
                                PreOrder.get().dropOffPlaceModel == null,
                                0.0
                            )
                    } else {
                        binding.tvPriceReal.text =
                            ServiceItemViewUtils.getPriceString(
                                binding.root.context,
                                currentPromo,
                                PreOrder.get().dropOffPlaceModel == null,
                                0.0
                            )
                    }
                    // The discounted figure uses getPriceStringFormat with false and true around
                    // the drop-off flag and 0.0. Both columns call it identically.
                    binding.tvPricePromo.text =
                        ServiceItemViewUtils.getPriceStringFormat(
                            binding.root.context,
                            currentPromo,
                            false,
                            PreOrder.get().dropOffPlaceModel == null,
                            0.0,
                            true
                        )
                }
                binding.tvSaving.apply {
                    // The only code here that hides tvPriceReal is the branch above, so this check
                    // means "a strike-through price exists". Without it, the saving stays
                    // INVISIBLE.
                    if (binding.tvPriceReal.isVisible) {
                        // The Golden Bird gap case takes its saving from
                        // getDiscountPriceForGBWithoutPromo, since it may carry no fixedDiscount.
                        // All others use getDiscountPrice with the drop-off flag.
                        text = getString(
                            R.string.promo_compare_saving,
                            if (isGoldenHavingStrikethroughWithoutPromo(currentPromo))
                                ServiceItemViewUtils.getDiscountPriceForGBWithoutPromo(context, currentPromo)
                            else ServiceItemViewUtils.getDiscountPrice(context, currentPromo, PreOrder.get().dropOffPlaceModel == null)
                        )
                    } else {
                        this.visibility = View.INVISIBLE
                    }
                }
            }
        }


        // This runs even when the current discount was null. It ORs the flag in, so other paint
        // flags on the view are kept.
        if (binding.tvPriceReal.isVisible) {
            binding.tvPriceReal.paintFlags = binding.tvPriceReal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        // Mirrors the current column, with the plain-price test written in positive form. A
        // missing new discount or bundle again leaves its views untouched.
        val newPromoDiscount = args.param.newDiscount
        if(null != newPromoDiscount) {
            val newPromo = newPromoDiscount.serviceTypeBundle
            if (newPromo != null) {
                // The new side shows a struck-through price when either estimationMinDiscount
                // or fixedDiscount is set, or for the Golden Bird normal/fixed gap. Otherwise it
                // falls to the plain-price branch.
                if (newPromo.fare?.estimationMinDiscount != null || newPromo.fare?.fixedDiscount != null
                    || isGoldenHavingStrikethroughWithoutPromo(newPromo)
                ) {
                    // As on the current side, Golden Bird's reference price comes from the
                    // normal-price formatter.
                    if (newPromo.isGoldenBird()) {
                        binding.tvPriceRealNew.text =
                            ServiceItemViewUtils.getPriceStringNormalPrice(
                                binding.root.context,
                                newPromo,
                                PreOrder.get().dropOffPlaceModel == null,
                                0.0
                            )
                    } else {
                        binding.tvPriceRealNew.text =
                            ServiceItemViewUtils.getPriceString(
                                binding.root.context,
                                newPromo,
                                PreOrder.get().dropOffPlaceModel == null,
                                0.0
                            )
                    }
                    binding.tvPricePromoNew.text =
                        ServiceItemViewUtils.getPriceStringFormat(
                            binding.root.context,
                            newPromo,
                            false,
                            PreOrder.get().dropOffPlaceModel == null,
                            0.0,
                            true
                        )

                } else {
                    // INVISIBLE rather than GONE, so the new column keeps its space.
                    binding.tvPriceRealNew.visibility = View.INVISIBLE
                    binding.tvPricePromoNew.text = ServiceItemViewUtils.getPriceString(
                        binding.root.context,
                        newPromo,
                        PreOrder.get().dropOffPlaceModel == null,
                        0.0
                    )
                }


                // The saving is shown only when tvPriceRealNew is still visible after the branch
                // above, and is otherwise hidden.
                binding.tvSavingNew.apply {
                    if (binding.tvPriceRealNew.isVisible) {
                        text = getString(
                            R.string.promo_compare_saving,
                            if (isGoldenHavingStrikethroughWithoutPromo(newPromo))
                                ServiceItemViewUtils.getDiscountPriceForGBWithoutPromo(context, newPromo)
                            else ServiceItemViewUtils.getDiscountPrice(context, newPromo, PreOrder.get().dropOffPlaceModel == null)
                        )
                    } else {
                        this.visibility = View.INVISIBLE
                    }
                }
            }
        }

        // This is applied after the new column is filled. It strikes through only when
        // tvPriceRealNew stayed visible.
        if (binding.tvPriceRealNew.isVisible) {
            binding.tvPriceRealNew.paintFlags =
                binding.tvPriceRealNew.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        // Title and description are copied as given. Only the note comes from a fixed string
        // resource.
        binding.tvTitle.text = args.param.title
        binding.tvDescription.text = args.param.description
        binding.tvNote.text = getString(R.string.promo_compare_note)

        // Discard mode hides the promo icons while keeping their space, and collapses the payment
        // icons. It swaps in discard labels and a discard button text.
        if (args.param.isDiscard) {
            binding.ivPromo.visibility = View.INVISIBLE
            binding.ivPromoNew.visibility = View.INVISIBLE
            binding.ivPaymentMethod.visibility = View.GONE
            binding.ivPaymentMethodNew.visibility = View.GONE
            // Both labels are chosen by the current discount's subscriptionOrderId. A null
            // discount counts as having no subscription.
            val labelCurrent = if (null == currentPromoDiscount?.subscriptionOrderId) {
                getString(R.string.promo_compare_discard_current)
            } else {
                getString(R.string.promo_compare_discard_subs_current)
            }
            val labelNew = if (null == currentPromoDiscount?.subscriptionOrderId) {
                getString(R.string.promo_compare_discard_new)
            } else {
                getString(R.string.promo_compare_discard_subs_new)
            }
            binding.tvLabel.text = labelCurrent
            binding.tvLabelNew.text = labelNew
            binding.btnApply.text = getString(R.string.promo_compare_btn_discard)
        } else {
            // The icon layout depends on the three change flags. Only combinations with
            // isPromoChange true alter views. When it is false, every branch is empty, so icons
            // and labels keep their layout state.
            if (args.param.isPromoChange && args.param.isPaymentChange && args.param.isServiceTypeChange) {
                // All three change flags set: service type icons (takeIcon with placeHolderIcon as
                // fallback) go in the promo slots, and payment icons in the payment slots.
                binding.ivPromo.loadImage(
                    currentPromoDiscount?.serviceTypeBundle?.takeIcon(),
                    currentPromoDiscount?.serviceTypeBundle?.placeHolderIcon
                )
                binding.ivPromoNew.loadImage(
                    newPromoDiscount?.serviceTypeBundle?.takeIcon(),
                    newPromoDiscount?.serviceTypeBundle?.placeHolderIcon
                )
                // Resolved in steps. getDisplayNumber finds the PaymentMethod matching name and
                // ePaymentToken. Its display value, or "" when no match, is passed with the name
                // to getPaymentIconResId. The result is loaded without caching.
                binding.ivPaymentMethod.loadImageNoCache(
                    PaymentMethodUtils.getPaymentIconResId(currentPromoDiscount?.paymentType?.name.orEmpty(),
                        getDisplayNumber(currentPromoDiscount?.paymentType?.name.orEmpty(),currentPromoDiscount?.paymentType?.ePaymentToken.orEmpty())?.display.orEmpty())
                )
                binding.ivPaymentMethodNew.loadImageNoCache(
                    PaymentMethodUtils.getPaymentIconResId(newPromoDiscount?.paymentType?.name.orEmpty(),
                        getDisplayNumber(newPromoDiscount?.paymentType?.name.orEmpty(),newPromoDiscount?.paymentType?.ePaymentToken.orEmpty())?.display.orEmpty())
                )
                // The payment slots are set VISIBLE explicitly, so the result does not depend on
                // their state in the layout.
                binding.ivPaymentMethod.visibility = View.VISIBLE
                binding.ivPaymentMethodNew.visibility = View.VISIBLE
            } else if (args.param.isPromoChange && args.param.isPaymentChange && args.param.isServiceTypeChange.not()) {
                // Promo and payment change without a service type change: the payment icons are
                // placed in the promo slots, and the separate payment slots are collapsed.
                binding.ivPromo.loadImageNoCache(
                    PaymentMethodUtils.getPaymentIconResId(
                        currentPromoDiscount?.paymentType?.name.orEmpty(),
                        getDisplayNumber(
                            currentPromoDiscount?.paymentType?.name.orEmpty(),
                            currentPromoDiscount?.paymentType?.ePaymentToken.orEmpty()
                        )?.display.orEmpty()
                    )
                )
                binding.ivPromoNew.loadImageNoCache(
                    PaymentMethodUtils.getPaymentIconResId(newPromoDiscount?.paymentType?.name.orEmpty(),
                        getDisplayNumber(newPromoDiscount?.paymentType?.name.orEmpty(),newPromoDiscount?.paymentType?.ePaymentToken.orEmpty())?.display.orEmpty())
                )
                binding.ivPaymentMethod.visibility = View.GONE
                binding.ivPaymentMethodNew.visibility = View.GONE
            } else if (args.param.isPromoChange && args.param.isPaymentChange.not() && args.param.isServiceTypeChange) {
                // With no payment change, only service type icons are shown, and the payment slots
                // are GONE.
                binding.ivPromo.loadImage(
                    currentPromoDiscount?.serviceTypeBundle?.takeIcon(),
                    currentPromoDiscount?.serviceTypeBundle?.placeHolderIcon
                )
                binding.ivPromoNew.loadImage(
                    newPromoDiscount?.serviceTypeBundle?.takeIcon(),
                    newPromoDiscount?.serviceTypeBundle?.placeHolderIcon
                )

                binding.ivPaymentMethod.visibility = View.GONE
                binding.ivPaymentMethodNew.visibility = View.GONE
            } else if (args.param.isPromoChange && args.param.isPaymentChange.not() && args.param.isServiceTypeChange.not()) {
                // This gives the same result as the branch above. The service type flag does not
                // change the icons when payment is unchanged.
                binding.ivPromo.loadImage(
                    currentPromoDiscount?.serviceTypeBundle?.takeIcon(),
                    currentPromoDiscount?.serviceTypeBundle?.placeHolderIcon
                )
                binding.ivPromoNew.loadImage(
                    newPromoDiscount?.serviceTypeBundle?.takeIcon(),
                    newPromoDiscount?.serviceTypeBundle?.placeHolderIcon
                )
                binding.ivPaymentMethod.visibility = View.GONE
                binding.ivPaymentMethodNew.visibility = View.GONE
            } else if (args.param.isPromoChange.not() && args.param.isPaymentChange && args.param.isServiceTypeChange.not()) {

            } else if (args.param.isPromoChange.not() && args.param.isPaymentChange && args.param.isServiceTypeChange) {

            } else if (args.param.isPromoChange.not() && args.param.isPaymentChange.not() && args.param.isServiceTypeChange) {

            } else if (args.param.isPromoChange.not() && args.param.isPaymentChange.not() && args.param.isServiceTypeChange.not()) {

            }
        }

        useContext {
            // Close only navigates back and leaves the param's callback unused.
            binding.btnClose.setOnClickListener { onBackPressed() }
            binding.btnApply.setOnClickListener {
                // The callback runs before onBackPressed, so it acts while this fragment is still
                // attached.
                args.param.onApplyNewPromo()
                onBackPressed()
            }
        }
    }

    /**
     * A linear scan of paymentTypeList that returns the first entry whose type and identifier both
     * match. It returns null for an empty list or no match.
     */
    fun getDisplayNumber(type : String, epaymentToken : String): PaymentMethod? {
        args.param.paymentTypeList.forEach {
            // Nulls are compared as empty strings. An entry with a null identifier therefore
            // matches an empty token, such as one from a payment type whose ePaymentToken was
            // null.
            if(it.type.orEmpty() == type && (it.identifier.orEmpty() == epaymentToken)){
                return it
            }
        }
        return null
    }

    // Golden Bird whose normal price differs from the fixed price without any fixed discount
    fun isGoldenHavingStrikethroughWithoutPromo(serviceTypeBundle: ServiceTypeBundle) = serviceTypeBundle.isGoldenBird()
            && serviceTypeBundle.fare?.normalPrice.orZero() != serviceTypeBundle.fare?.fixed.orZero()
            && serviceTypeBundle.fare?.fixedDiscount.orZero().isNullOrZero()
}
