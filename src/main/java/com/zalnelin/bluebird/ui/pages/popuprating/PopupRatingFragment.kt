/*
 * Shows a bottom sheet where the user rates a finished order with a star bar and picks feedback
 * chips, then passes the rating, the comma-joined feedback, the custom "other" text and a success
 * message to the param's onResult callback. The view model loads the feedback options for the
 * order's product. Each time they arrive, the rating changes or a chip is tapped,
 * renderFeedbackList rebuilds every chip from scratch and highlights it from selectedIndex. The
 * tap handlers, the other-text dialog and the save button all read and change selectedIndex,
 * selectedFeedbackList and otherFeedback. Opening the page also sends two tracking events.
 */
package com.zalnelin.bluebird.ui.pages.popuprating

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.feedback.models.Feedback
import com.zalnelin.bluebird.data.feedback.models.ItemsFeedback
import com.zalnelin.bluebird.databinding.ItemFeebackAndRatingViewBinding
import com.zalnelin.bluebird.databinding.PopupRatingFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.pages.modalinputtext.ModalInputTextFragment
import com.zalnelin.bluebird.ui.pages.modalinputtext.ModalInputTextParam
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.RefactorUtils.ifTrue
import com.zalnelin.bluebird.utils.constant.type.FareTypeEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showSnackBar
import com.zalnelin.bluebird.utils.extension.toAddressData
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class PopupRatingFragment : BaseFragment() {

    lateinit var binding: PopupRatingFragmentBinding
    /**
     * Positions of the highlighted chips in the current option list. They only mean something
     * while that list stays the same, which is why a rating change clears them.
     */
    var selectedIndex = mutableListOf<Int>()
    var selectedFeedback = ""
    /**
     * Texts of the chosen chips plus the custom text with its commas turned into spaces; this is
     * what gets joined on save.
     */
    var selectedFeedbackList = mutableListOf<String>()
    /**
     * Trimmed custom text from the other-feedback dialog; blank means there is none.
     */
    var otherFeedback = ""
    /**
     * Filled from a string resource each time a chip is rendered, so it stays empty if no options
     * ever render.
     */
    var messageSuccessAdded: String = ""

    /**
     * Lazy, so the string is read on first use while the fragment is attached, not when the
     * fragment is constructed.
     */
    private val other: String by lazy {
        getString(R.string.pop_up_feedback_and_rating_other)
    }

    val viewModel: PopupRatingViewModel by viewModel()
    val args: PopupRatingFragmentArgs by navArgs()

    companion object {
        // Puts the param into the same navigation-args bundle that args reads, so this path and
        // navigation both reach args.param.
        fun newInstance(param: PopupRatingParam) = PopupRatingFragment().apply {
            arguments = PopupRatingFragmentArgs(param).toBundle()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.popup_rating_fragment,
            container,
            false
        )
        // Lets LiveData expressions in the layout update with this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.apply {
            snackBar.observeNonNull(viewLifecycleOwner) { showSnackBar(it) }
            // Errors are handled first and then close the sheet, so a failed feedback load does
            // not leave an empty page open.
            genericErrorLiveData.observeNonNull(this@PopupRatingFragment) {
                handleGenericError(it)
                dismissBottomSheetWidget()
            }
            networkErrorLiveData.observeNonNull(this@PopupRatingFragment) {
                handleNetworkError(it)
                dismissBottomSheetWidget()
            }
            loadingWidgetLiveData.observeNonNull(this@PopupRatingFragment) { handleLoadingWidget(it) }
            // Uses observe rather than observeNonNull; renderFeedbackList skips building chips
            // when the value is null but still clears the existing ones.
            feedbackLiveData.observe(viewLifecycleOwner) {
                useContext { requireContext ->
                    renderFeedbackList(requireContext)
                }
            }
            binding.setViewModelBinding(viewModel)
        }
    }

    override fun initPage() {
        useContext { requireContext ->
            super.initPage()
            // Starts from the rating passed in, which also decides which option list is shown and
            // whether feedback is mandatory.
            binding.ratingBar.rating = args.param.rating
            // Reacts only to user changes. The reset clears both selections and renders again with
            // every chip unselected, and the button state is read last because it depends on the
            // new rating and the cleared lists.
            binding.ratingBar.setOnRatingBarChangeListener { _, value, fromUser ->
                ifTrue(fromUser) {
                    renderFeedbackList(requireContext)
                    updateTitleRating(value)
                    resetSelectedRating(requireContext)
                    binding.btnSave.isEnabled = isCompleteButtonEnabled()
                }
            }

            renderFeedbackList(requireContext)
            binding.btnSave.isEnabled = isCompleteButtonEnabled()
            binding.btnSave.setOnClickListener {
                // Custom text has its commas replaced by spaces before it is added, so the joined
                // string splits back on commas cleanly.
                selectedFeedback = selectedFeedbackList.joinToString(",")
                args.param.onResult(
                    binding.ratingBar.rating,
                    selectedFeedback,
                    otherFeedback,
                    messageSuccessAdded,
                    selectedFeedbackList
                )
                dismissBottomSheetWidget()
            }
            updateTitleRating(args.param.rating)
            // The result comes back through the feedbackLiveData observer, which renders the
            // chips.
            viewModel.getFeedback(args.param.order.takeProduct())
            sendCleverTapOrderRateDriverEvent()
            sendAppsFlyerCompleteRideEvent()
        }
    }

    /**
     * Clears every selection, including the custom text, then redraws with isReset so no chip
     * keeps its highlight.
     */
    fun resetSelectedRating(usableContext: Context) {
        selectedIndex.clear()
        selectedFeedbackList.clear()
        otherFeedback = ""
        renderFeedbackList(usableContext, true)
    }

    /**
     * Rebuilds all chips from the options for the current rating. For example, with options
     * ["Clean", "Polite", "Other"] lastIndex is 2, and once otherFeedback is "late" the third chip
     * reads "late".
     */
    fun renderFeedbackList(usableContext: Context, isReset: Boolean = false) {
        val rating = binding.ratingBar.rating
        binding.flComponents.removeAllViews()
        viewModel.feedbackLiveData.value?.let {
            val lastIndex =
                getFeedbackOptions(rating, it, null, usableContext).lastIndex
            getFeedbackOptions(rating, it, null, usableContext).forEachIndexed { i, s ->
                val itemBinding = ItemFeebackAndRatingViewBinding
                    .inflate(LayoutInflater.from(context))
                // The last item is the "other" entry and shows the custom text once entered
                itemBinding.tvItem.text =
                    if (lastIndex == i && otherFeedback.isNotBlank()) {
                        otherFeedback
                    } else {
                        s
                    }

                // Toggles this position in selectedIndex, redraws, and for the last chip opens the
                // dialog with the text this chip showed, either the custom text or the plain
                // label.
                itemBinding.root.setOnClickListener { _ ->
                    selectedIndex.let { data ->
                        if (data.contains(i)) {
                            data.remove(i)
                        } else {
                            data.add(i)
                        }
                        data
                    }

                    // The last chip's text is not toggled here; the dialog callbacks add or remove
                    // it.
                    if (i != lastIndex) updateSelectedFeedback(s)

                    renderFeedbackList(usableContext)
                    setOtherItem(i, lastIndex, itemBinding.tvItem.text.toString())
                }

                // A reset forces every chip unselected, whatever selectedIndex still holds.
                if (isReset) {
                    setSelectedItem(itemBinding, false)
                } else {
                    setSelectedItem(
                        itemBinding,
                        selectedIndex.contains(i)
                    )
                }

                // Set on every rendered chip, so it holds the resource string after the first chip
                // is built.
                this.messageSuccessAdded =
                    getString(R.string.pop_up_feedback_success_added)
                binding.flComponents.addView(itemBinding.root)
            }
        }
    }

    /**
     * Any rating under 5 picks the other title; for example, 4.5 shows the less-than-5 title.
     */
    fun updateTitleRating(rating: Float) {
        binding.tvTitle.setText(
            if (rating < 5F) {
                R.string.pop_up_title_rating_less_than_5
            } else {
                R.string.pop_up_title
            }
        )
    }

    /**
     * Adds the text if absent and removes it if present, then re-checks whether save can be
     * pressed.
     */
    fun updateSelectedFeedback(feedback: String) {
        selectedFeedbackList.let {
            if (it.contains(feedback)) {
                it.remove(feedback)
            } else {
                it.add(feedback)
            }
        }
        binding.btnSave.isEnabled = isCompleteButtonEnabled()
    }

    /**
     * The view model picks both the text color and the background for the selected or unselected
     * state.
     */
    private fun setSelectedItem(
        binding: ItemFeebackAndRatingViewBinding,
        isSelected: Boolean
    ) {
        useContext { requireContext ->
            binding.tvItem.setTextColor(
                ContextCompat.getColor(
                    requireContext,
                    viewModel.getTextColorSelected(isSelected)
                )
            )
            binding.vContainer.setBackgroundResource(
                viewModel.getBackgroundSelected(
                    isSelected
                )
            )
        }
    }

    /**
     * Only the last chip, the other entry, opens the input dialog.
     */
    private fun setOtherItem(index: Int, lastIndex: Int, value: String) {
        if (index == lastIndex) showOtherFeedbackDialog(value, index)
    }

    /**
     * Ratings from 1 to 4 inclusive use the imperfect list; anything else, such as 0, 4.5 or 5,
     * uses the perfect list. distinct drops repeated entries.
     */
    fun getFeedbackOptions(
        rating: Float,
        feedback: Feedback,
        otherFeedback: String? = null,
        usableContext: Context
    ): MutableList<String> {
        return buildFeedbackOptions(if (rating in 1F..4F) feedback.imperfect else feedback.perfect, otherFeedback, usableContext)
            .distinct()
            .toMutableList()
    }

    fun buildFeedbackOptions(
        value: ItemsFeedback?,
        otherFeedback: String?,
        usableContext: Context
    ): List<String> {
        // An app language of "en" picks the English list; any other value, including the "in"
        // fallback, picks the id list.
        val isAppLanguageEn = LocaleHelper.retrieveAppLanguage(usableContext, "in") == "en"
        // Appends the "other" entry, or the custom feedback, when the list has neither
        return ((if (isAppLanguageEn) value?.en else value?.id) as? MutableList<String>)?.let {
            val isOtherExists = it.any { i -> i.equals(other, true) }
            val isOtherFeedbackExists = it.any { i -> i == otherFeedback }

            // Matching the other label ignores case. A custom text is appended only when neither
            // the label nor that text is already in the list.
            if (!isOtherExists && (otherFeedback == null || otherFeedback.isBlank())) {
                it.add(other)
            } else if (!isOtherExists && !isOtherFeedbackExists && otherFeedback != null && otherFeedback.isNotBlank()) {
                it.add(otherFeedback)
            }
            it
        } ?: mutableListOf(other)
    }

    /**
     * Prefills the dialog with an empty field when the chip shows the plain other label, otherwise
     * with the current custom text, and limits input to 120 characters.
     */
    fun showOtherFeedbackDialog(value: String, index: Int) {
        useContext { requireContext ->
            (if (value == getString(R.string.pop_up_feedback_and_rating_other)) "" else value).let {
                val title = resources.getString(R.string.pop_up_other_feedback_title)
                val cta = resources.getString(R.string.pop_up_button_save_other_feedback)
                val hint = resources.getString(R.string.pop_up_rating_hint)
                val modalInputTextParam = ModalInputTextParam(
                    title = title,
                    value = it,
                    buttonText = cta,
                    maxCounterChar = 120,
                    hint = hint,
                )
                // Drops the previous custom selection first, so the old text never stays next to
                // the new one. Blank input clears otherFeedback and only re-checks the button.
                modalInputTextParam.onResult = { input ->
                    val inputResult = input.trim()
                    clearOtherSelection(index)
                    if (inputResult.isNotBlank()) {
                        otherFeedback = inputResult
                        selectedIndex.add(index)
                        // Commas would break the joined feedback string
                        updateSelectedFeedback(if (inputResult.contains(",")) inputResult.replace(",", " ") else inputResult)
                    } else {
                        otherFeedback = ""
                        binding.btnSave.isEnabled = isCompleteButtonEnabled()
                    }
                    renderFeedbackList(requireContext)
                }
                // Cancelling puts back the previous custom text's selection, if there was any,
                // because clearOtherSelection has just removed it.
                modalInputTextParam.onCancel = {
                    clearOtherSelection(index)
                    if (otherFeedback.isNotBlank()) {
                        selectedIndex.add(index)
                        updateSelectedFeedback(otherFeedback.replace(",", " "))
                    }
                    renderFeedbackList(requireContext)
                }
                ModalInputTextFragment.newInstance(modalInputTextParam).also {
                    showBottomSheetWidget(
                        fragment = it,
                        isUseTop = false,
                        onCloseDialog = {
                            it.onCloseBottomSheet()
                        }
                    )
                }
            }
        }
    }

    /**
     * A rating of 3 or below, including 0, needs feedback; for example, 3.0 needs it and 3.5 does
     * not.
     */
    fun isFeedbackMandatory() = binding.ratingBar.rating.toDouble() in 0.0..3.0

    /**
     * Either a chosen option or non-blank custom text counts as feedback.
     */
    fun isFeedbackNotEmpty() = !selectedFeedbackList.isEmpty() || otherFeedback.isNotBlank()

    /**
     * Save is enabled when feedback is optional or some feedback is present.
     */
    fun isCompleteButtonEnabled() = !isFeedbackMandatory() || isFeedbackNotEmpty()

    /**
     * Matches on the current otherFeedback with its commas made spaces, so callers must run it
     * before giving otherFeedback a new value. It also drops blank entries.
     */
    fun clearOtherSelection(otherIndex: Int) {
        useContext {
            selectedFeedbackList.removeAll { it.isBlank() || it == otherFeedback.replace(",", " ") }
            selectedIndex.remove(otherIndex)
        }
    }

    /**
     * Sends the rate-driver event to CleverTap. A null fixed-fare flag is reported as metered, and
     * a null final fare as zero.
     */
    fun sendCleverTapOrderRateDriverEvent() {
        args.param.order.let { order ->
            TrackingEventHelper.Params(
                orderID = order.takeOrderId(),
                serviceTypeName = order.takeServiceName(fragmentLanguage),
                fareTypeName = order.serviceTypeDetail?.isFixedFare.orFalse().let { isFixedFare ->
                    (if (isFixedFare) {
                        FareTypeEnum.FIXED_PRICE
                    } else {
                        FareTypeEnum.METERED
                    }).value
                },
                finalFare = order.finalFare.orZero(),
                bookingTypeName = order.orderType.orEmpty(),

                paymentMethod = order.paymentMethod_2.type,
            ).also {
                trackingEventHelper.orderRateDriverEvent(
                    TrackerTypeEnum.CLEVERTAP.value,
                    it
                )
            }
        }
    }

    /**
     * Sends the same event to AppsFlyer only after both the pickup and the drop-off coordinates
     * have resolved to addresses; if either coordinate is null, nothing is sent.
     */
    fun sendAppsFlyerCompleteRideEvent() {
        args.param.order.let { order ->
            order.takePickupCoordinate()?.toAddressData(activity) { pickupAddress ->
                order.takeDropOffCoordinate()?.toAddressData(activity) { dropoffAddress ->
                    TrackingEventHelper.Params(
                        orderID = order.takeOrderId(),
                        serviceTypeName = order.takeServiceName(fragmentLanguage),
                        bookingTypeName = order.orderType.orEmpty(),
                        driverID = order.driverId.orEmpty(),

                        paymentMethod = order.paymentMethod_2.type,
                        customerID = order.userId.orEmpty(),
                        eventStart = order.getPickUpDate(),
                        eventEnd = order.getDropOffDate(),

                        startingCity = pickupAddress.city,
                        destinationCity = dropoffAddress.city,

                        startingRegion = pickupAddress.region,
                        destinationRegion = dropoffAddress.region ?: "",

                        promotionCode = order.promotionCode ?: ""
                    ).also {
                        trackingEventHelper.orderRateDriverEvent(
                            TrackerTypeEnum.APPSFLYER.value,
                            it
                        )
                    }
                }
            }
        }
    }
}
