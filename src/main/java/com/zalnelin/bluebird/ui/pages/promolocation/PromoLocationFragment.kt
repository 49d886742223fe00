/*
 * Shows a bottom sheet of pickup and destination locations taken from the navigation args, and
 * reports the user's pick or dismissal through callbacks carried in those same args. onCreateView
 * inflates the data-bound layout. initPage sets titles and buttons and creates the
 * BottomSheetBehavior. initObserver passes the arg lists to the view model, then sizes the sheet
 * and toggles header views each time the widget parameter changes. Sheet state changes go back to
 * the view model as list mode, and that mode drives the same observer.
 */
package com.zalnelin.bluebird.ui.pages.promolocation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.PromoLocationFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.extension.dismissDialogWidget
import com.zalnelin.bluebird.utils.extension.getHalfScreenSize
import com.zalnelin.bluebird.utils.extension.setMargins
import com.zalnelin.bluebird.utils.extension.useContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class PromoLocationFragment: BaseFragment() {
    val viewModel: PromoLocationViewModel by viewModel()
    lateinit var binding: PromoLocationFragmentBinding
    /**
     * Assigned only in configBottomSheet; the observer and click handlers read it, so any access
     * before initPage runs throws for an uninitialized lateinit.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    val args: PromoLocationFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<PromoLocationFragmentBinding>(
            inflater,
            R.layout.promo_location_fragment,
            container,
            false
        ).apply {
            // Lets binding expressions in the layout observe LiveData, tied to the fragment's
            // lifecycle.
            lifecycleOwner = this@PromoLocationFragment
        }

        return binding.root
    }

    override fun initObserver() {
        super.initObserver()

        binding.apply {
            viewModel.promoLocationWidgetParam.observe(viewLifecycleOwner, Observer { param ->
                val maxItem = if (param.pickupList.size >= param.destinationList.size) param.pickupList.size else param.destinationList.size
                // Long lists keep the sheet draggable; short ones are capped at half the screen
                val isAdjustHeight = maxItem > 6
                
                // With 4 pickups and 9 destinations, maxItem is 9, so the sheet stays draggable
                // and this block is skipped. With 3 and 5, maxItem is 5, so the container is
                // capped at half the screen and the list gets a 16 top margin.
                if (!isAdjustHeight) {
                    container.setMaxHeight(getHalfScreenSize())
                    promoLocationListWidget.setMargins(0, 16, 0, 0)
                    promoLocationListWidget.isPaddingBottomVisible(true)
                }

                // A short list cannot be dragged out of its collapsed peek height, so the swipe
                // hint is hidden as well.
                bottomSheetBehavior.isDraggable = isAdjustHeight
                swipeUpArea.visibility = if (isAdjustHeight) View.VISIBLE else View.GONE
                // The back button needs both simple mode and the caller's flag; the close button
                // and title need only simple mode.
                backButton.visibility = if (param.isSimpleMode && args.param.backButtonIsVisible) View.VISIBLE else View.GONE
                closeButton.visibility = if (param.isSimpleMode) View.VISIBLE else View.GONE
                title.visibility = if (param.isSimpleMode) View.VISIBLE else View.GONE

                if (param.isSimpleMode) {
                    container.setMargins(top = 32)
                    // Reads the visibility set just above, so the title's top margin is 8 when the
                    // swipe area shows and 50 when it is gone.
                    if (swipeUpArea.visibility == View.VISIBLE) {
                        title.setMargins(16, 8, 0, 0)
                    } else {
                        title.setMargins(16, 50, 0, 0)
                    }
                }
                else {
                    container.setMargins(top = 0)
                    title.setMargins(16, 8, 0, 0)
                }
            })

            // Null arg lists become empty lists, so updateData always receives non-null lists.
            val listPickup = args.param.pickUpLocation?.toMutableList() ?: listOf()
            val listDest = args.param.destinationLocation?.toMutableList() ?: listOf()
            viewModel.updateData(listPickup, listDest)
            viewModelBinding = viewModel
        }
    }

    override fun initPage() {
        super.initPage()

        binding.apply {
            title.text = args.param.title
            promoLocationListWidget.setTitle(args.param.title)
            useContext {
                bottomSheetCoordinator.setBackgroundColor(
                    ContextCompat.getColor(it, R.color.transparentGrey2)
                )

                bottomSheetCoordinator.setBackgroundTintList(
                    ContextCompat.getColorStateList(it, R.color.transparentGrey2)
                )
            }

            // Hands the caller its original, unchanged lists before leaving.
            backButton.setOnClickListener {
                args.param.apply {
                    onCloseDialog.invoke(pickUpLocation, destinationLocation)
                }
                onBackPressed()
            }

            // Same as the back button: report the unchanged lists, then pop.
            closeButton.setOnClickListener {
                args.param.apply {
                    onCloseDialog.invoke(pickUpLocation, destinationLocation)
                }
                onBackPressed()
            }

            configBottomSheet(bottomSheetContainer)

            promoLocationListWidget
                .onNavigationOnClickListener {
                    // The widget's navigation action collapses the sheet instead of leaving the
                    // page.
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }.onSelectedPickupListener {
                    // Dismisses before reporting; exactly one argument is non-null, which tells
                    // the caller whether a pickup or a destination was chosen.
                    dismissDialogWidget()
                    args.param.onItemSelected.invoke(it, null)
                }.onSelectedDestinationListener {
                    dismissDialogWidget()
                    args.param.onItemSelected.invoke(null, it)
                }
        }
    }

    private fun configBottomSheet(bottomSheet: ConstraintLayout) {
        useContext {
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)

            bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    handleBottomSheetStateChanged(bottomSheet, newState)
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })

            // Keeps an already expanded sheet as it is; otherwise the sheet starts collapsed, with
            // a peek height of half the screen, the same cap used for short lists.
            if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                bottomSheetBehavior.peekHeight = this@PromoLocationFragment.getHalfScreenSize()
            }
        }
    }

    private fun handleBottomSheetStateChanged(bottomSheet: View, newState: Int) {
        useContext {
            // Every state other than EXPANDED, including dragging and settling, counts as list
            // mode.
            viewModel.setPromoLocationListMode(newState != BottomSheetBehavior.STATE_EXPANDED)
            binding.swipeUpArea.visibility = if (newState != BottomSheetBehavior.STATE_EXPANDED) View.VISIBLE else View.GONE

            if (newState != BottomSheetBehavior.STATE_EXPANDED) {
                // Leaving the expanded state also hides the search field and drops the list's top
                // margin to 0.
                binding.promoLocationListWidget.hideSearch()
                binding.promoLocationListWidget.setMargins(0, 0, 0, 0)
            } else {
                binding.promoLocationListWidget.setMargins(0, 16, 0, 0)
            }

            // The sheet is transparent while not expanded, so the coordinator's grey shows
            // through; it turns white once expanded.
            binding.bottomSheetContainer.background = ContextCompat.getDrawable(
                        it,
                        if (newState != BottomSheetBehavior.STATE_EXPANDED) R.color.transparent else R.color.white
                    )
        }
    }

    companion object {
        /**
         * Builds the fragment with the same argument bundle that navArgs reads, for use outside
         * the navigation graph.
         */
        fun newInstance(
            param: PromoLocationParam
        ): PromoLocationFragment {
            val arguments = PromoLocationFragmentArgs(
                param
            ).toBundle()

            return PromoLocationFragment().apply {
                this.arguments = arguments
            }
        }
    }
}
