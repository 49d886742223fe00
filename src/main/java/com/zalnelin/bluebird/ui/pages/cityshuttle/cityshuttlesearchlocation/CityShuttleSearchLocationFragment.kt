/*
 * Lets the user pick a departure and a destination area for a city shuttle trip, then hands the
 * result back and leaves. `initPage` passes the navigation argument to the view model, whose
 * `page` LiveData drives `renderPage`. `renderPage` styles the page, toolbar and two-field input
 * and wires its switch, clear, text and focus callbacks. Typing in, focusing or switching the
 * fields ends in `setSearchArea`, which sends a search request to the view model, while
 * `showShimmer` swaps between a loading shimmer and the results widget. Choosing a departure moves
 * focus to the return field; choosing anything else calls `onNext`, which reports the result and
 * navigates back.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlesearchlocation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.domain.area.MSTArea
import com.belnolin.my.sdk.shuttle.domain.area.MSTAreaType
import com.belnolin.my.sdk.shuttle.domain.area.MSTSearchAreaType
import com.belnolin.my.sdk.shuttle.feature.searcharea.page.MSTSearchAreaPage
import com.belnolin.my.sdk.shuttle.feature.searcharea.widget.area.MSTAreaWidget
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.location.models.SearchAreaSets
import com.zalnelin.bluebird.databinding.CityShuttleSearchLocationFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.widgets.searcharea.SearchAreaWidgetAction
import com.zalnelin.bluebird.utils.extension.hideKeyboard
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.showKeyboard
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.observeNonNull
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class CityShuttleSearchLocationFragment : BasePage(), SearchAreaWidgetAction {

    /**
     * Assigned in `onCreateView`; `initObserver` and every handler read it, so touching it before
     * view creation throws `UninitializedPropertyAccessException`.
     */
    lateinit var binding: CityShuttleSearchLocationFragmentBinding

    val viewModel by viewModel<CityShuttleSearchLocationViewModel>()
    /**
     * Gates only text-change searches, together with field focus; both flags start true and
     * nothing in this class sets them false.
     */
    var isDepartureEditable: Boolean = true
    var isReturnEditable: Boolean = true

    /**
     * `param` supplies the initial focus and travel type through `searchAreaPageParam`, and
     * `onResult`, the callback run when selection finishes.
     */
    val args: CityShuttleSearchLocationFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.city_shuttle_search_location_fragment,
                container,
                false
            )
        // Needed so LiveData expressions in the data-bound layout refresh with this fragment's
        // lifecycle.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        // Null pages are skipped; each non-null emission reruns `renderPage`, re-registering the
        // listeners and resetting focus.
        viewModel.page.observeNonNull(viewLifecycleOwner, ::renderPage)
        viewModel.showShimmer.observe(viewLifecycleOwner) {
            // Exactly one of the shimmer and the results widget is visible at a time; the shimmer
            // animation runs only while it is shown.
            if (it) {
                binding.searchAreaWidget.visibility = View.GONE
                binding.shimmerContainer.startShimmer()
                binding.shimmerContainer.visibility = View.VISIBLE
            } else {
                binding.searchAreaWidget.visibility = View.VISIBLE
                binding.shimmerContainer.stopShimmer()
                binding.shimmerContainer.visibility = View.GONE
            }
        }
        binding.viewModelBinding = viewModel
    }

    override fun initPage() {
        super.initPage()
        // Starts the view model's loading; `renderPage` runs only once it publishes a page.
        viewModel.initPage(args.param)
    }

    fun renderPage(ui: MSTSearchAreaPage) {
        useContext {
            // Receives three appliers in order: the root view, a toolbar setup block and the
            // two-field input.
            ui.applyPageUI(
                binding.root::applyUI,
                { toolbar ->
                    binding.toolbar.initialize(this@CityShuttleSearchLocationFragment)
                        .applyUI(toolbar)
                        .setActionButtonEnable(true)
                        .setDivider(false).setNavigationOnClickListener {
                            // The keyboard is hidden before leaving so it does not stay open over
                            // the previous screen.
                            hideKeyboard()
                            onBackPressed()
                        }
                },
                binding.departureReturnEditText::applyUI
            )

            binding.departureReturnEditText
                .onSwitch(this::handlingSwitch)
                .onDepartureCleared(this::handlingDepartureCleared)
                .onReturnCleared(this::handlingReturnCleared)
                .departureSetFocus()

            binding.departureReturnEditText.binding.etDeparture.apply {
                setOnTextChanged {
                    setOnDepartureTextChanged(it)
                }
                setOnFocused {
                   handlingFocused(true, it)
                }
            }

            binding.departureReturnEditText.binding.etReturn.apply {
                setOnTextChanged {
                    setOnReturnTextChanged(it)
                }
                setOnFocused { keyword ->
                    handlingFocused(false, keyword)
                }
            }

            // A null `isDepartureFocused` counts as false, so the return field gets focus unless
            // departure is explicitly requested.
            if (args.param.searchAreaPageParam.isDepartureFocused.orFalse()) {
                setFocusedOnDeparture()
            } else {
                setFocusedOnReturn()
            }

            binding.searchAreaWidget.setAction(this@CityShuttleSearchLocationFragment)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * A search fires only while the departure field holds focus, so text put into it while the
     * other field is focused triggers no departure search.
     */
    fun setOnDepartureTextChanged(keyword: String?) {
        val isDepartureFocus = binding.departureReturnEditText.departureFocus()
        if (isDepartureEditable && isDepartureFocus) {
            setSearchArea(MSTSearchAreaType.DEPARTURE, keyword, isTextChanged = true)
        }
    }

    fun setOnReturnTextChanged(keyword: String?) {
        // Despite its name, the local holds the return field's focus state.
        val isDepartureFocus = binding.departureReturnEditText.returnFocus()
        if (isReturnEditable && isDepartureFocus) {
            setSearchArea(MSTSearchAreaType.DESTINATION, keyword, isTextChanged = true)
        }
    }

    fun setFocusedOnDeparture() {
        binding.departureReturnEditText.apply {
            departureSetFocus()
        }
    }

    fun setFocusedOnReturn() {
        binding.departureReturnEditText.apply {
            // The keyboard is opened explicitly for the return field; the departure path only
            // moves focus.
            showKeyboard(binding.etReturn)
            returnSetFocus()
        }
    }

    /**
     * A null type returns before any request is made; a null keyword is sent as an empty string,
     * along with the trip's travel type.
     */
    fun setSearchArea(
        isDeparture: MSTSearchAreaType?,
        keyword: String?,
        isTextChanged: Boolean
    ) {
        viewModel.searchDebounced(
            SearchAreaSets(
                isDeparture ?: return,
                keyword.orEmpty(),
                args.param.searchAreaPageParam.travelType
            )
        )
    }

    fun handlingSwitch(departure: MSTArea?, returned: MSTArea?) {

        // The view model swaps its stored areas before the fields' text is swapped below.
        viewModel.switchArea(args.param.searchAreaPageParam.travelType)
        // All four name combinations lead to the same call: search on whichever field has focus,
        // using that field's current text.
        if (departure?.name.isNullOrBlank() && returned?.name.isNullOrBlank()) {
            if (binding.departureReturnEditText.departureFocus()) {
                setSearchArea(
                    MSTSearchAreaType.DEPARTURE,
                    binding.departureReturnEditText.binding.etDeparture.getText(),
                    false
                )
            } else {
                setSearchArea(
                    MSTSearchAreaType.DESTINATION,
                    binding.departureReturnEditText.binding.etReturn.getText(),
                    false
                )
            }
        } else if (!departure?.name.isNullOrBlank() && returned?.name.isNullOrBlank()) {
            if (binding.departureReturnEditText.departureFocus()) {
                setSearchArea(
                    MSTSearchAreaType.DEPARTURE,
                    binding.departureReturnEditText.binding.etDeparture.getText(),
                    false
                )
            } else {
                setSearchArea(
                    MSTSearchAreaType.DESTINATION,
                    binding.departureReturnEditText.binding.etReturn.getText(),
                    false
                )
            }
        } else if (departure?.name.isNullOrBlank() && !returned?.name.isNullOrBlank()) {
            if (binding.departureReturnEditText.departureFocus()) {
                setSearchArea(
                    MSTSearchAreaType.DEPARTURE,
                    binding.departureReturnEditText.binding.etDeparture.getText(),
                    false
                )
            } else {
                setSearchArea(
                    MSTSearchAreaType.DESTINATION,
                    binding.departureReturnEditText.binding.etReturn.getText(),
                    false
                )
            }
        } else {

            if (departure?.name.isNullOrBlank().not() && returned?.name.isNullOrBlank().not()) {
                if (binding.departureReturnEditText.departureFocus()) {
                    setSearchArea(
                        MSTSearchAreaType.DEPARTURE,
                        binding.departureReturnEditText.binding.etDeparture.getText(),
                        false
                    )
                } else {
                    setSearchArea(
                        MSTSearchAreaType.DESTINATION,
                        binding.departureReturnEditText.binding.etReturn.getText(),
                        false
                    )
                }
            }
        }
        // Runs after the search, so the search sees the pre-swap text; e.g. departure "A", return
        // "B", departure focused: search DEPARTURE with "A", then the fields read "B" and "A".
        switchFormChangeText()
    }

    fun switchFormChangeText() {
        // Both texts are read before either is written; otherwise the second read would return the
        // already overwritten value.
        val textDeparture = binding.departureReturnEditText.binding.etDeparture.getText()
        val textReturn = binding.departureReturnEditText.binding.etReturn.getText()

        binding.departureReturnEditText.binding.etDeparture.setText(textReturn)
        binding.departureReturnEditText.binding.etReturn.setText(textDeparture)
    }

    fun handlingFocused(isDepartureFocus: Boolean, keyword: String?) {
        // Focusing a field searches with its keyword and sets the switch button to false for
        // departure and true for return; the view model is then told which field the widget
        // reports as focused.
        if (isDepartureFocus) {
            setSearchArea(MSTSearchAreaType.DEPARTURE, keyword, false)
            binding.departureReturnEditText.setSwitchButton(false)
        } else {
            setSearchArea(MSTSearchAreaType.DESTINATION, keyword, false)
            binding.departureReturnEditText.setSwitchButton(true)
        }
        viewModel.refreshSearchAreaType(binding.departureReturnEditText.isDepartureFocus())

    }

    fun handlingDepartureCleared() {
        // Clearing the departure text also drops the view model's chosen departure.
        viewModel.setDeparture(null)
    }

    fun handlingReturnCleared() {
        viewModel.setArrival(null)
    }

    fun onNext(from: String = "") {
        // The result callback runs first; navigation back waits 500 ms in `lifecycleScope`, so it
        // is cancelled if the fragment's lifecycle ends before the delay finishes.
        args.param.onResult.invoke()
        lifecycleScope.launch {
            delay(500L)
            onBackPressed()
        }
    }

    override fun onSearchAreaSelected(
        areaType: MSTAreaType,
        isSubArea: Boolean,
        areaModel: MSTAreaWidget,
        position: Int
    ) {
        // The view model and the input field are both updated with the chosen area before focus or
        // navigation changes.
        viewModel.updateDepartureOrDestination(areaType, areaModel)
        binding.departureReturnEditText.updateDepartureOrReturn(areaType, areaModel.data.area)
        // A departure pick moves on to the return field and refreshes the search type; any other
        // area type ends the flow through `onNext`.
        if (areaType == MSTAreaType.DEPARTURE) {
            binding.departureReturnEditText.binding.etReturn.setFocus()
            viewModel.refreshSearchAreaType(binding.departureReturnEditText.isDepartureFocus())
        } else {
            onNext()
        }
    }

    override fun onSelectDepartureFirstClicked() {
        // Called by the results widget; it puts focus back on the departure field.
        binding.departureReturnEditText.binding.etDeparture.setFocus()
    }

    companion object
}
