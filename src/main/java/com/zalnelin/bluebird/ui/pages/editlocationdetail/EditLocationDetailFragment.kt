/*
 * Lets the user edit a place's street and building name, shows its full address read-only, and
 * hands the saved result back through a callback carried in the navigation argument. onCreateView
 * inflates the data-bound layout, initObserver gives the binding the view model, and initPage sets
 * up the toolbar and asks MPLEditAddressFeature.getSplitAddress to split the argument's placeModel
 * into components. Only its success callback runs setupEditAddressView, which creates the three
 * field widgets and attaches the save listener. The lateinit widget fields, and so
 * isValidStreetField, must not be used before that callback has run.
 */
package com.zalnelin.bluebird.ui.pages.editlocationdetail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.belnolin.my.sdk.place.common.feature.MPLEditAddressFeature
import com.belnolin.my.sdk.place.common.feature.results.MPLAddressComponentsResult
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.EditLocationDetailFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.widgets.InputTextViewWidget
import com.zalnelin.bluebird.utils.extension.showErrorSnackbar
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.validation.NotBlankValidationRule
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * fitToSystemBar defaults to true and is passed on to BasePage; newInstance relies on that
 * default.
 */
class EditLocationDetailFragment(override val fitToSystemBar: Boolean = true) :
    BasePage(fitToSystemBar = fitToSystemBar) {

    /**
     * Assigned in onCreateView and read by every later step, so nothing may touch it before the
     * view is created.
     */
    lateinit var binding: EditLocationDetailFragmentBinding

    val viewModel: EditLocationDetailViewModel by viewModel()

    val args: EditLocationDetailFragmentArgs by navArgs()

    /**
     * Assigned only in setupEditAddressView; isValidStreetField reads it, so any call before the
     * split-address success callback throws UninitializedPropertyAccessException.
     */
    lateinit var streetNameColumn: InputTextViewWidget

    /**
     * Seeded from the split streetName and overwritten with the field text on every text change.
     */
    private var streetNameValue: String? = null

    lateinit var buildingNameColumn: InputTextViewWidget

    /**
     * Seeded once from the result's blockNumber; edits to the building field do not update it.
     */
    private var buildingNameValue: String? = null

    lateinit var districtNameColumn: InputTextViewWidget

    /**
     * Seeded once from the result's fullAddress, which the read-only district field displays.
     */
    private var districtNameValue: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.edit_location_detail_fragment,
            container,
            false
        )

        // Without a lifecycle owner the binding cannot observe LiveData expressions in the layout,
        // so they would not refresh.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun initObserver() {
        super.initObserver()

        // Exposes the view model to the layout under the binding variable viewModelBinding.
        binding.viewModelBinding = viewModel
    }

    override fun initPage() {
        useContext { usableContext ->
            super.initPage()

            binding.toolbar
                .initialize(this)
                .setTitle(getString(R.string.edit_location_title_page))
                .setActionButtonEnable(true)
                .setDivider(false)
                .setNavigationOnClickListener {
                    onBackPressed()
                }

            lifecycleScope.launch {
                // Without a placeModel, or when getSplitAddress reports failure, setupEditAddressView
                // never runs. The field widgets then stay uninitialised and the save button gets no
                // click listener; a failure shows the general error.
                args.param.placeModel?.let {
                    MPLEditAddressFeature.getSplitAddress(
                        it,
                        { result -> setupEditAddressView(result, usableContext) },
                        { showErrorSnackbar(R.string.general_error_message) }
                    )
                }
            }
        }
    }

    /**
     * Builds the street, building and district widgets in that order, then wires the save button,
     * so the button's listener exists only once all three fields are set.
     */
    fun setupEditAddressView(addressComponentsResult: MPLAddressComponentsResult, usableContext: Context) {
        streetNameColumn = binding.itvStreet.let { view ->
            // initialize street name field
            InputTextViewWidget(
                usableContext,
                view
            ).apply {

                title().apply {
                    text = getString(R.string.edit_location_street_name)
                }

                // The onAfterTextChanged handler is registered only further down, so this initial
                // text is not validated; the first check runs when the field gains or loses focus
                // or is edited.
                streetNameValue = addressComponentsResult.streetName

                value().apply {
                    setText(streetNameValue.orEmpty())
                    imeOptions = EditorInfo.IME_ACTION_NEXT


                    // Keeps the title visible and shows the clear icon only while the field is
                    // focused and non-blank; for example, focused with "Main" shows it, focused
                    // but empty hides it.
                    setOnFocusChangeListener { _, hasFocus ->
                        title().visibility = View.VISIBLE
                        clearIcon().visibility =
                            if (hasFocus && text.isNotBlank()) View.VISIBLE else View.GONE

                        // Focused: a valid value gets the primary underline, an invalid one a red
                        // title plus the street error message.
                        if (hasFocus) {
                            if (isValidStreetField(true)) {
                                showFocusedStatePrimaryLine()
                            } else {
                                title().setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.redInfo
                                    )
                                )

                                showErrorState(getString(R.string.edit_location_street_error_msg))
                            }
                        } else {
                            // The unfocused style is applied first, so an invalid value's error
                            // state is drawn over it rather than replaced by it.
                            showUnfocusedState()

                            if (isValidStreetField(true)) {
                                title().setTextColor(
                                    ContextCompat.getColor(
                                        usableContext,
                                        R.color.greySolidDisabled
                                    )
                                )
                            } else {
                                title().setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.redInfo
                                    )
                                )

                                showErrorState(getString(R.string.edit_location_street_error_msg))
                            }
                        }
                    }



                }

                // Each edit stores the text, restyles the field with the view model's rule, then
                // sets the save button from checkingIsValid, which uses the separate not-blank
                // rule instead of the view model's.
                setTextBehaviour(
                    onAfterTextChanged = {
                        streetNameValue = value().text.toString()


                        if (isValidStreetField(true)) {
                            showFocusedStatePrimaryLine()
                        } else {
                            title().setTextColor(
                                ContextCompat.getColor(
                                    value().context,
                                    R.color.redInfo
                                )
                            )
                            showErrorState(getString(R.string.edit_location_street_error_msg))
                        }
                        binding.btnSave.isEnabled = checkingIsValid()

                        clearIcon().visibility = if (value().text.isNotBlank()) View.VISIBLE else View.GONE
                    },
                    onPastePhoneNumber = {
                        // ignore
                    }
                )

                // Clearing the text goes through the same text-change handling, so the blank value
                // disables the save button and hides the icon.
                clearIcon().setOnClickListener {
                    streetNameColumn.value().setText("")
                }

            }
        }

        // initialize building name field
        buildingNameColumn = binding.itvBuilding.let { view ->
            InputTextViewWidget(
                usableContext,
                view
            ).apply {

                title().apply {
                    text = getString(R.string.edit_location_building_name)
                }

                // The building field has no validation; its focus listener only keeps the title
                // visible.
                buildingNameValue = addressComponentsResult.blockNumber


                value().apply {

                    setText(buildingNameValue.orEmpty())
                    imeOptions = EditorInfo.IME_ACTION_NEXT

                    setOnFocusChangeListener { _, _ ->
                        title().visibility = View.VISIBLE
                    }

                }


            }
        }

        districtNameColumn = binding.itvDistrict.let { view ->
            // initialize district name field
            InputTextViewWidget(
                usableContext,
                view
            ).apply {

                title().apply {
                    text = getString(R.string.edit_location_district_name)
                }


                districtNameValue = addressComponentsResult.fullAddress

                value().apply {
                    // The district field is a display of the full address: disabled, greyed, and
                    // multi-line so a long address wraps.
                    isEnabled = false
                    setTextColor(resources.getColor(R.color.greySolidDisabled, null))
                    setText(districtNameValue.orEmpty())

                    hint = getString(R.string.edit_location_district_name)
                    isEnabled = false

                    isSingleLine = false

                }

                // All three underline removals give the disabled field a plain label look.
                removeEditTextUnderline()
                removeUnderline()
                removeUnderlineBackground()
            }
        }

        // Saves the texts currently in the street and building widgets, not the cached values, and
        // leaves the district out; the result lambda forwards data to the caller's onResult, and
        // the page closes after onSaveClicked returns.
        binding.btnSave.setOnClickListener {
            lifecycleScope.launch {
                MPLEditAddressFeature.onSaveClicked(
                    streetNameColumn.value().text.toString(),
                    buildingNameColumn.value().text.toString(),
                    { data -> args.param.onResult(data) }
                )

                onBackPressed()
            }
        }
    }

    /**
     * Decides only the save button's state: true whenever the street text is not blank.
     */
    private fun checkingIsValid(): Boolean {
        return isValidStreetField(false)
    }

    /**
     * errorMessage only chooses the rule: true uses the view model's validateStreetField, false
     * uses NotBlankValidationRule, which rejects "" and "   ".
     */
    fun isValidStreetField(errorMessage: Boolean): Boolean {
        return if (errorMessage) {
            viewModel.validateStreetField(streetNameColumn.value().text.toString())
        } else {
            NotBlankValidationRule().validate(streetNameColumn.value().text.toString())
        }
    }

    companion object {
        /**
         * Packs param into the arguments bundle through EditLocationDetailFragmentArgs, which the
         * navArgs delegate reads back as args.param.
         */
        fun newInstance(param: EditLocationDetailParam): EditLocationDetailFragment {
            return EditLocationDetailFragment()
                .apply {
                    arguments = EditLocationDetailFragmentArgs(param).toBundle()
                }
        }
    }
}
