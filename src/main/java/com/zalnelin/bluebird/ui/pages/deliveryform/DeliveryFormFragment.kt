/*
 * Shows a contact-and-location form for one side of a delivery, sender or recipient, picked by the
 * place type in the navigation argument, and keeps every input in DeliveryFormViewModel. Text
 * watchers, the device contact picker and modal results push name, phone, country, package type
 * and notes into the view model. Its LiveData observers write values back to the fields only when
 * they differ, then recompute whether the next button is enabled. Location edits go through a
 * search screen or, when a promo is applied, through promo location dialogs, and both paths end in
 * updatePlaceModel followed by updatePlaceDetailWidget.
 */
package com.zalnelin.bluebird.ui.pages.deliveryform

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.PromotionCodeWithValidation
import com.zalnelin.bluebird.data.promo.response.PromoLocationDataResponse
import com.zalnelin.bluebird.databinding.DeliveryFormFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.pages.modalcountrycode.ModalCountryCodeFragment
import com.zalnelin.bluebird.ui.pages.modalcountrycode.ModalCountryCodeParam
import com.zalnelin.bluebird.ui.pages.modalinputtext.ModalInputTextFragment
import com.zalnelin.bluebird.ui.pages.modalinputtext.ModalInputTextParam
import com.zalnelin.bluebird.ui.pages.modalpackageguidelines.ModalPackageGuidelinesFragment
import com.zalnelin.bluebird.ui.pages.promolocationlist.PromoLocationListParam
import com.zalnelin.bluebird.ui.pages.searchlocationgeneral.SearchLocationGeneralParam
import com.zalnelin.bluebird.ui.pages.setonmap.SetOnMapParam
import com.zalnelin.bluebird.utils.ColorSpan
import com.zalnelin.bluebird.utils.CountryCodeModel
import com.zalnelin.bluebird.utils.CustomTypeFaceSpan
import com.zalnelin.bluebird.utils.PromoUtils
import com.zalnelin.bluebird.utils.SpanUtils
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.DialogModeEnum
import com.zalnelin.bluebird.utils.constant.type.PacketTypeEnum
import com.zalnelin.bluebird.utils.constant.type.PermissionEnum
import com.zalnelin.bluebird.utils.extension.dp2px
import com.zalnelin.bluebird.utils.extension.loadImage
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.navigateSlideVertical
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showNotesToDriverModal
import com.zalnelin.bluebird.utils.extension.showPermissionRationaleModal
import com.zalnelin.bluebird.utils.extension.showPromoLocationChangeBottomSheet
import com.zalnelin.bluebird.utils.extension.showPromoLocationListDialog
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.observeNonNull
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The same class serves both screens of the flow; args.param.placeType decides sender or recipient
 * behaviour in nearly every method, so a change to one branch usually needs a matching look at the
 * other.
 */
class DeliveryFormFragment : BasePage() {

    /**
     * These live on the companion, so they are shared by every instance of this page and outlive
     * any single fragment or view.
     */
    companion object {
        var contactNameRecipient: String? = null
        var contactPhoneRecipient: String? = null
        var contactCountryCodeRecipient: CountryCodeModel? = null
    }

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DeliveryFormFragmentBinding

    val viewModel: DeliveryFormViewModel by viewModel()
    /**
     * param.placeType here is read instead of viewModel.placeType in most branches, so the
     * navigation argument stays the deciding value even after initPage copies it into the view
     * model.
     */
    val args: DeliveryFormFragmentArgs by navArgs()

    /**
     * Tag handed to onResultLauncher by the contact launcher; onResultLauncher ignores any other
     * value.
     */
    private val CONTACT_PICK_CODE = 2

    /**
     * Filled by updateCountryCodes and used by chooseCountry when nothing is selected yet; stays
     * null until the country list arrives or when no entry matches the default dial code.
     */
    private var defaultCountryCode: CountryCodeModel? = null
    private val countryCodes: List<CountryCodeModel> = listOf()

    /**
     * Debounce flag: true for one second after the contact picker is launched, so a repeated grant
     * callback cannot open a second picker.
     */
    private var isContactChooserOpened = false

    /**
     * The picker opens only from this callback, so the READ_CONTACTS permission is always checked
     * first; a denial shows the rationale modal instead.
     */
    private val permissionResultLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            val contactPickerIntent = Intent(
                Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI
            )
            // With FLAG_ACTIVITY_SINGLE_TOP, an instance of the picker already on top of its task
            // is reused instead of stacking a new one.
            contactPickerIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP

            if (!isContactChooserOpened) {
                // Example: two grants arriving 300 ms apart; the first sets the flag and launches,
                // the second sees true and does nothing, and the flag clears at 1000 ms.
                lifecycleScope.launch {
                    isContactChooserOpened = true
                    startGetContactResult.launch(contactPickerIntent)
                    delay(1000L)
                    isContactChooserOpened = false
                }
            }
        } else {
            showPermissionRationaleModal(listOf(PermissionEnum.READ_CONTACTS))
        }
    }

    /**
     * Forwards every picker result to onResultLauncher tagged with CONTACT_PICK_CODE.
     */
    private var startGetContactResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onResultLauncher(CONTACT_PICK_CODE, result)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.delivery_form_fragment,
            container,
            false
        )
        // Gives the layout's data-binding expressions a lifecycle, which LiveData bindings need
        // before they update.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        // Handed over first so that every track call made by the observers below already has a
        // helper to use.
        viewModel.trackingEventHelper = trackingEventHelper
        // Sender goes on to a second instance of this page for the drop-off side; recipient goes
        // to confirmation.
        viewModel.clickNextButton.observeNonNull(viewLifecycleOwner) {
            if (args.param.placeType.isSender) {
                viewModel.trackSenderContinueClickedEvent()
                actionToDeliveryFormSender()
            } else {
                viewModel.trackRecipientContinueClickedEvent()
                viewModel.trackRecipientDirectToAnotherPageEvent()
                actionToDeliveryConfirmationFragment()
            }
        }

        // The value is written back only when non-empty and different from the field, which stops
        // a loop with the text watcher. Example: typing "Al" sets contactName to "Al", this
        // observer finds the field already "Al" and skips setText, so the cursor is not disturbed.
        viewModel.contactName.observe(viewLifecycleOwner) {
            if (it.isNotEmpty() && binding.etInputName.text.toString() != it) {
                updateNameValue(it)
            }
            checkValidateButton()
            // Exactly one of tvPakaiKontakSaya and tvDeleteMyContact is visible, chosen by
            // isSelfContact.
            binding.tvPakaiKontakSaya.visibility = if (viewModel.isSelfContact()) View.GONE else View.VISIBLE
            binding.tvDeleteMyContact.visibility =  if (viewModel.isSelfContact()) View.VISIBLE else View.GONE
            // Cleared only by the first non-blank value; blank values leave the flag set.
            if (viewModel.firstInitName && it.isNotBlank()) {
                viewModel.firstInitName = false
            }
        }

        // Same write-back guard as the name observer, applied to the phone field.
        viewModel.contactPhoneNumber.observe(viewLifecycleOwner) {
            if (it.isNotEmpty() && binding.etInputPhone.text.toString() != it) {
              updatePhoneNumberValue(it)
            }
            checkValidateButton()
            binding.tvPakaiKontakSaya.visibility = if (viewModel.isSelfContact()) View.GONE else View.VISIBLE
            binding.tvDeleteMyContact.visibility =  if (viewModel.isSelfContact()) View.VISIBLE else View.GONE
            if (viewModel.firstInitPhone && it.isNotBlank()) {
                viewModel.firstInitPhone = false
            }
        }

        // Revalidates even when the value is null, because phone validity depends on the selected
        // dial code.
        viewModel.selectedCountry.observe(viewLifecycleOwner) {
            checkValidateButton()
            it?.let { it1 -> setCountryCode(it1) }
        }

        viewModel.openContact.observeAction(viewLifecycleOwner) {
            permissionResultLauncher.launch(PermissionEnum.READ_CONTACTS.permission)
        }

        // Fills both fields from the signed-in user; a null user or missing field gives empty
        // strings. The phone goes through setPhoneNumberWithoutDialCode, so the stored value can
        // differ from the raw user phone.
        viewModel.setSelfContact.observeAction(viewLifecycleOwner) {
            if (args.param.placeType.isSender) {
                viewModel.trackSenderUseMyContactClickedEvent()
            } else {
                viewModel.trackRecipientUseMyContactClickedEvent()
            }
            val user = UserUtil.getUser()
            viewModel.updateContactName(user?.name.orEmpty())
            viewModel.setPhoneNumberWithoutDialCode(UserUtil.getUser()?.phone.orEmpty())
            viewModel.isSetSelfContact.value = true
            viewModel.validatePackageType()
            // Written straight to the fields instead of relying on the observers, which skip
            // values equal to the field's text or empty.
            updateNameValue(viewModel.contactName.value)
            updatePhoneNumberValue(viewModel.contactPhoneNumber.value)
        }
        // Clearing goes through updateNameValue("") and updatePhoneNumberValue("") because the
        // observers never write empty values back to the fields.
        viewModel.deleteSelfContact.observeAction(viewLifecycleOwner) {
            if (args.param.placeType.isSender) {
                viewModel.trackSenderDeleteClickedEvent()
            } else {
                viewModel.trackRecipientDeleteClickedEvent()
            }
            viewModel.updateContactName("")
            viewModel.updateContactPhone("")
            viewModel.isSetSelfContact.value = false
            viewModel.validatePackageType()
            updateNameValue("")
            updatePhoneNumberValue("")
        }

        viewModel.chooseCountry.observeAction(viewLifecycleOwner) {
            // Falls back from the current selection to the default; if both are null the sheet is
            // not shown at all.
            val countryCodeModel = viewModel.selectedCountry.value
                    ?: defaultCountryCode // set default country
                    ?: return@observeAction
            showBottomSheetWidget(
                ModalCountryCodeFragment.newInstance(
                    ModalCountryCodeParam(
                        selectedCountryCode = countryCodeModel
                    )
                ),
                isDraggable = false,
                tag = "MODAL_COUNTRY_CODE",
                mode = DialogModeEnum.SINGLE
            )
        }

        // Listens on the activity's fragment manager under the key the country modal result is
        // read from; tied to viewLifecycleOwner so the listener goes away with the view. A missing
        // or null parcel is ignored.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "RESULT_COUNTRY_CODE_MODEL",
            viewLifecycleOwner
        ) { _, bundle ->
            val countryCodeModel =
                bundle.getParcelable<CountryCodeModel?>("RESULT_COUNTRY_CODE_MODEL")
            if (countryCodeModel != null) {
                viewModel.updateCountryCode(countryCodeModel)
                // Updates the flag and dial code at once; the selectedCountry observer may set the
                // same values again.
                setCountryCode(countryCodeModel)
            }
        }

        startGetContactResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onResultLauncher(CONTACT_PICK_CODE, result)
        }

        // Each message is a string resource id or null; null clears the error text.
        viewModel.nameFieldValidationLiveData.observe(viewLifecycleOwner, ::handleNameValidation)
        viewModel.phoneNumberValidationLiveData.observe(viewLifecycleOwner, ::handlePhoneNumberValidation)
        viewModel.showErrorPackageType.observe(viewLifecycleOwner, ::handlePackageTypeValidation)
        // Only non-null lists reach updateCountryCodes.
        viewModel.countriesLiveData.observeNonNull(viewLifecycleOwner, ::updateCountryCodes)
    }

    /**
     * setText fires the doAfterTextChanged watcher from initPage, which pushes the value back to
     * the view model.
     */
    fun updateNameValue(value: String?) {
        binding.etInputName.setText(value)
    }

    fun updatePhoneNumberValue(value: String?) {
        binding.etInputPhone.setText(value)
    }

    /**
     * Hands the list to the view model, then looks for the entry whose dial code equals
     * R.string.country_codes_default_code and, when found, shows it and stores it as the initial
     * country. With no match, defaultCountryCode becomes null and nothing is shown.
     */
    fun updateCountryCodes(countryCodeModels: List<CountryCodeModel>) {
        viewModel.newCountryCodes(countryCodeModels)

        val indonesianCountryCodeModel =
            countryCodeModels.find { it.dialCode == getString(R.string.country_codes_default_code) }
        defaultCountryCode = indonesianCountryCodeModel
        if (indonesianCountryCodeModel != null) {
            setCountryCode(indonesianCountryCodeModel)
        }
        // Same search as above, so indonesia always equals indonesianCountryCodeModel.
        val indonesia =
            countryCodeModels.find { it.dialCode == getString(R.string.country_codes_default_code) }
        if (indonesia != null) {
            viewModel.updateInitialCountryCode(indonesia)
        }
    }

    fun handlePackageTypeValidation(isError: Boolean) {
        if (isError) {
            binding.tvPackageTypeRequired.visibility = View.VISIBLE
        } else {
            binding.tvPackageTypeRequired.visibility = View.GONE
        }
    }

    /**
     * Loads the drawable resource when iconUrl is blank, else the URL. Example: iconUrl "" picks
     * drawableRes; a non-blank iconUrl wins over any drawable.
     */
    private fun setCountryCode(countryCodeModel: CountryCodeModel) {
        binding.ivFlag.loadImage(
            if (countryCodeModel.iconUrl.isBlank()) countryCodeModel.drawableRes else countryCodeModel.iconUrl
        )

        binding.tvCountryCode.text = countryCodeModel.dialCode
    }

    fun handlePhoneNumberValidation(message: Int?) {
        binding.tvErrorPhone.text = message?.let { getString(it) }
    }
    fun handleNameValidation(message: Int?) {
        binding.tvErrorName.text = message?.let { getString(it) }
    }
    /**
     * Both sides need a valid name and phone; the recipient also needs a non-blank place name,
     * while the sender needs a non-empty package type instead.
     */
    fun checkValidateButton() {
        if (args.param.placeType.isRecipient) {
            binding.btnNext.isEnabled = checkingIsValidRecipient()
        } else {
            binding.btnNext.isEnabled = checkingIsValidSender()
        }
    }

    fun checkingIsValidRecipient() = isValidNameField() && isValidatePhoneNumber() && !viewModel.placeName.value.isNullOrBlank()

    fun checkingIsValidSender() = isValidNameField() && isValidatePhoneNumber() && !viewModel.packageType.value.isNullOrEmpty()

    /**
     * One-time page setup: the view model is initialised with the argument and language before
     * countries are requested and before any getter below reads its state.
     */
    override fun initPage() = useContext {
        super.initPage()

        viewModel.initPage(args.param, fragmentLanguage)
        viewModel.getCountries()
        setActionShippingGuideline()

        // The back arrow records a sender or recipient event before onBackPressed, which also
        // posts the SENDER_DETAIL result.
        binding.toolbar.initialize(this)
            .setTitle(
                title = getString(viewModel.getToolbarTitle(args.param.placeType.isSender))
            )
            .setActionButtonEnable(true)
            .setDivider(true)
            .setNavigationOnClickListener {
                if (args.param.placeType.isSender) {
                    viewModel.trackSenderBackClickedEvent()
                } else {
                    viewModel.trackRecipientBackClickedEvent()
                }
                onBackPressed()
            }

        binding.contactWidgetTitle.text = viewModel.getContactWidgetTitle(args.param.placeType.isSender)
        binding.etNamaPenerima.hint = viewModel.getHint(args.param.placeType.isSender)
        binding.locationTitle.text = viewModel.getLocationTitle(args.param.placeType.isSender)
        // Package type, shipping guideline and driver notes are shown only on the sender side.
        binding.packageTypePlaceholder.visibility = if (args.param.placeType.isSender) View.VISIBLE else View.GONE
        // Copied into the view model so the notes modal below can read it.
        viewModel.placeType.value = args.param.placeType

        renderPacketTypeWidget()

        binding.llMessageShippingGuideline.visibility =
            if (args.param.placeType.isSender) View.VISIBLE else View.GONE
        binding.notesToDriverWidget.visibility = if (args.param.placeType.isSender) View.VISIBLE else View.GONE
        binding.notesToDriverWidget.setOnClickListener {
            // SAVE TO EVENT SENDER
            viewModel.trackSenderNoteClickedEvent()
            // The modal's result goes through setNotesToDriver, which stores it and confirms with
            // a snackbar when non-empty.
            showNotesToDriverModal(
                value = viewModel.notesToDriver.value.orEmpty(),
                placeName = viewModel.placeName.value.orEmpty(),
                placeAddress = viewModel.placeAddress.value.orEmpty(),
                type = viewModel.placeType.value
            ) { notes ->
                setNotesToDriver(notes)
            }
        }

        // Without an applied promo this always opens the location search. With one, pickup and
        // drop-off each get a sheet offering the promo's own area list or removal of the promo;
        // removing clears the promo code and then opens the normal search. Other place types with
        // a promo do nothing.
        binding.placeDetailWidget.setOnClickListener {
            if (args.param.placeType.isSender) {
                viewModel.trackSenderLocationClickedEvent()
            } else {
                viewModel.trackRecipientLocationClickedEvent()
            }
            if (PromoUtils.isAppliedPromo(args.param.placeType)) {
                // The pickup list comes from promoLocation.pickupAreaList; a null promoLocation
                // gives the dialog a null list.
                if (args.param.placeType == MPLPlaceType.PICKUP) {
                    showPromoLocationChangeBottomSheet(
                        onPromoLocationSelect = {

                            val pickupAreaList = PromoUtils.promoLocation?.pickupAreaList
                            showPromoLocationListDialog(
                                param = PromoLocationListParam(
                                    pickUpLocation = pickupAreaList?.toMutableList(),
                                    title = getString(R.string.promo_location_pickup_delivery)
                                ),
                                onSelectedLocation = { pickupLocation, _ ->
                                    handleSelectedLocationDialogPromoLocationList(
                                        newPickUpLocation = pickupLocation,
                                        newDropOff = null,
                                        placeType = args.param.placeType
                                    )
                                })
                        },
                        onDeletePromo = {
                            viewModel.updatePromoCode(null)
                            actionPlaceWidgetClicked()
                        }
                    )
                } else if (args.param.placeType == MPLPlaceType.DROP_OFF) {
                    // Mirror of the pickup branch using destinationAreaList and the drop-off slot
                    // of the selection callback.
                    showPromoLocationChangeBottomSheet(
                        onPromoLocationSelect = {
                            val destinationAreaList =
                                PromoUtils.promoLocation?.destinationAreaList
                            showPromoLocationListDialog(
                                param = PromoLocationListParam(
                                    destinationLocation = destinationAreaList?.toMutableList(),
                                    title = getString(R.string.promo_location_destination_delivery)
                                ),
                                onSelectedLocation = { _, dropOffLocation ->
                                    handleSelectedLocationDialogPromoLocationList(
                                        newPickUpLocation = null,
                                        newDropOff = dropOffLocation,
                                        placeType = args.param.placeType
                                    )
                                })


                        },
                        onDeletePromo = {
                            viewModel.updatePromoCode(null)
                            actionPlaceWidgetClicked()
                        }
                    )
                }
            } else {
                actionPlaceWidgetClicked()
            }
        }

        // check if user go form home is it the recipient or sender
        if (args.param.placeType.isSender) {
            viewModel.trackSenderPageScreenEvent()
        } else {
            viewModel.trackRecipientPageScreenEvent()
        }

        // Validates, forces the cursor to the end (setText from the observers would otherwise
        // leave it elsewhere), then stores the text.
        binding.etInputName.doAfterTextChanged {
            isValidNameField()
            binding.etInputName.setSelection(binding.etInputName.text.toString().length)
            viewModel.updateContactName(binding.etInputName.text.toString())
        }

        // Unlike the name watcher, the cursor is left where the edit put it.
        binding.etInputPhone.doAfterTextChanged {
            isValidatePhoneNumber()
            viewModel.updateContactPhone(binding.etInputPhone.text.toString())
        }

        // Bound after the listeners above are attached.
        binding.setViewModelBinding(viewModel)

        // The hint shows only while focused; unfocused it uses R.string.general_empty_string.
        binding.etInputName.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            binding.etInputName.hint =
                getString(if (hasFocus) R.string.text_input_hint else R.string.general_empty_string)
        }
    }

    /**
     * Rebuilds one choice chip per PacketTypeEnum entry, in declaration order. The last entry is
     * treated as the free-text option: its label comes from getPacketTypeDisplay with a flag
     * saying whether the current package type equals any standard label, and clicking it opens the
     * text modal.
     */
    fun renderPacketTypeWidget() {
        with(binding.chipGroup) {
            // Called again after the modal returns, so old chips must be removed to avoid
            // duplicates.
            removeAllViews()
            for (index in PacketTypeEnum.values().indices) {
                val pte = PacketTypeEnum.values()[index]
                val chip = Chip(context)
                val chipDrawable = ChipDrawable.createFromAttributes(
                    chip.context,
                    null,
                    0,
                    R.style.Colors_Widget_MaterialComponents_Chip_Choice
                )
                chip.setChipDrawable(chipDrawable)
                chip.text = viewModel.getPacketTypeDisplay(
                    getString(pte.value),
                    index == PacketTypeEnum.values().size - 1,
                    viewModel.packageType.value.orEmpty() in PacketTypeEnum.values().map { getString(it.value) }
                )
                chip.chipIcon = ContextCompat.getDrawable(chip.context, pte.icon)
                // Sizes are given in dp and converted to pixels, so the icon is 18 dp with 8 dp
                // start padding on any density.
                chip.chipIconSize = chip.dp2px(18).toFloat()
                chip.isChipIconVisible = true
                chip.iconStartPadding = chip.dp2px(8).toFloat()

                chip.setOnCheckedChangeListener(null)
                // Registered on every chip but acts only for the last; the modal gets "" when the
                // chip still shows its default label, otherwise the typed text to edit.
                chip.setOnClickListener {
                    if (index == PacketTypeEnum.values().size - 1) {
                        openPacketTypeModal(if (chip.text.toString() == getString(pte.value)) "" else chip.text.toString())
                    }
                }

                // Checked state is restored before the listener below is attached, so restoring it
                // does not send a tracking event or overwrite the package type.
                chip.isChecked = viewModel.getCheckedPacketType(pte, chip.text.toString())
                chip.setOnCheckedChangeListener { _, isChecked ->
                    viewModel.trackSenderPackageClickedEvent()
                    // Only a check stores a value; unchecking leaves packageType as it was.
                    if (isChecked) {
                        viewModel.updatePacketType(
                            viewModel.getPacketTypeDisplay(
                                getString(pte.value),
                                index == PacketTypeEnum.values().size - 1,
                                pte !in PacketTypeEnum.values()
                            )
                        )
                        checkValidateButton()
                    }
                }

                this.addView(chip)
            }
        }
    }

    /**
     * Stores the notes; the snackbar appears only when the notes are non-empty.
     */
    private fun setNotesToDriver(notesToDriver: String) {
        viewModel.updateNotesToDriver(notesToDriver)
        if (notesToDriver.isNotEmpty()) {
            showSuccessSnackbar(getString(R.string.order_notes_to_driver_added))
        }
    }

    /**
     * Validates the value held in the view model, not the field's current text.
     */
    fun isValidNameField(): Boolean = viewModel.validateNameField(
        viewModel.contactName.value.toString(),
        args.param.placeType.isSender
    )

    /**
     * Passes the selected dial code (null before any selection) together with the default code so
     * the view model can apply per-country rules.
     */
    fun isValidatePhoneNumber(): Boolean = viewModel.isValidatePhoneNumber(
        viewModel.selectedCountry.value?.dialCode,
        getString(R.string.country_codes_default_code),
        args.param.placeType.isSender
    )

    /**
     * Reads the picked contact's id, display name and HAS_PHONE_NUMBER, stores the name, then,
     * when the flag is 1, queries the phone table by CONTACT_ID. Each phone row has spaces and
     * hyphens removed and is stored, so with several numbers the last row read is the one kept.
     * Example: "0812 345-678" becomes "0812345678".
     */
    fun onResultLauncher(requestCode: Int, activityResult: ActivityResult) {
        if (requestCode == CONTACT_PICK_CODE && activityResult.resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                CONTACT_PICK_CODE -> {
                    var cursor1: Cursor? = null
                    var cursor2: Cursor?
                    val contactData = activityResult.data?.data
                    // The query runs only while the host is MainActivity; otherwise the result is
                    // null.
                    cursor1 = (activity as? MainActivity)?.contentResolver?.query(
                        contactData!!,
                        null,
                        null,
                        null,
                        null
                    )
                    if (cursor1!!.moveToFirst()) {
                        val contactId =
                            cursor1!!.getString(cursor1!!.getColumnIndex(ContactsContract.Contacts._ID))
                        val name =
                            cursor1!!.getString(cursor1!!.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                        val hasPhone =
                            cursor1!!.getString(cursor1!!.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))
                        // HAS_PHONE_NUMBER is 1 when the contact has at least one number.
                        val hasPhoneNumber = (Integer.parseInt(hasPhone!!) == 1)
                        viewModel.updateContactName(name.orEmpty())
                        if (hasPhoneNumber) {
                            cursor2 =
                                (activity as? MainActivity)?.contentResolver?.query(
                                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                    null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                    arrayOf(contactId),
                                    null
                                )
                            // Each row overwrites the phone set by the previous one.
                            while (cursor2!!.moveToNext()) {
                                val phoneNumber =
                                    cursor2!!.getString(
                                        cursor2!!.getColumnIndex(
                                            ContactsContract.CommonDataKinds.Phone.DATA1
                                        )
                                    )
                                val newPhoneNumber = phoneNumber
                                    .replace(" ", "")
                                    .replace("-", "")
                                viewModel.setPhoneNumberWithoutDialCode(newPhoneNumber)
                            }
                            cursor2!!.close()
                        }
                        cursor1!!.close()
                    }
                }
            }
        }
    }

    /**
     * Stores the prefill text first, then asks for 1 to 20 characters; the result replaces the
     * package type and rebuilds the chips so the last chip shows the typed text.
     */
    fun openPacketTypeModal(text: String?) {
        viewModel.updatePacketType(text)
        val modalInputTextFragment: ModalInputTextFragment =
            ModalInputTextFragment.newInstance(
                ModalInputTextParam(
                    title = resources.getString(R.string.delivery_package_type_other),
                    value = text.orEmpty(),
                    isRequired = true,
                    buttonText = resources.getString(R.string.modal_input_text_fragment_button_title),
                    minChar = 1,
                    maxCounterChar = 20,
                    hint = resources.getString(R.string.delivery_package_type_other_hint)
                ).also {
                    it.onResult = { packetType ->
                        viewModel.updatePacketType(packetType)
                        renderPacketTypeWidget()
                    }
                }
            )
        showBottomSheetWidget(
            modalInputTextFragment,
            mode = DialogModeEnum.SINGLE
        )
    }


    /**
     * Opens another instance of this page for the drop-off side; the recipient form is this same
     * class with MPLPlaceType.DROP_OFF.
     */
    fun actionToDeliveryFormSender() {
        viewModel.trackSenderDirectToAnotherPageEvent()
        findNavController().navigateSlideHorizontal(
            DeliveryFormFragmentDirections.actionToDeliveryFormFragment(
                param = DeliveryFormParam(placeType = MPLPlaceType.DROP_OFF)
            )
        )
    }

    fun actionToDeliveryConfirmationFragment() {
        findNavController().navigateSlideHorizontal(
            DeliveryFormFragmentDirections.actionToDeliveryConfirmationFragment()
        )
    }

    /**
     * The hint and set-on-map title depend on the side; the search screen starts from the current
     * place and notes, and its result is wrapped in a SetOnMapParam and refreshes the place
     * widget.
     */
    fun actionPlaceWidgetClicked() {
        val titleRes = if (args.param.placeType.isRecipient) {
            R.string.destination_edit_text_widget_hint_delivery
        } else {
            R.string.pickup_edit_text_widget_hint_current_loc
        }

        val headerTextRes = if (args.param.placeType.isRecipient) {
            R.string.delivery_set_location_recipient
        } else {
            R.string.delivery_set_location_sender
        }

        findNavController().navigateSlideVertical(
            DeliveryFormFragmentDirections.actionToSearchLocationGeneralFragment(
                SearchLocationGeneralParam(
                    placeType = args.param.placeType,
                    placeModel = viewModel.placeModel,
                    noteToDriver = viewModel.notesToDriver.value.orEmpty(),
                    inputHint = titleRes,
                    titleSetOnMap = headerTextRes,
                    isFrom = R.id.deliveryFormFragment
                ).apply {
                    onResult = {
                        val newPlaceModel = SetOnMapParam(
                            placeType = it.placeType,
                            placeModel = it.placeModel,
                            noteToDriver = it.noteToDriver
                        )
                        viewModel.updatePlaceModel(newPlaceModel)
                        viewModel.updatePlaceDetailWidget(language = fragmentLanguage)
                    }
                }
            )
        )
    }

    /**
     * Branches on PromoUtils.promoLocationMandatoryType: 1 uses only the pickup choice, 2 only the
     * drop-off, 3 whichever matches placeType, and any other value does nothing. Example: 3 with
     * DROP_OFF and a non-null newDropOff calls setPromo with destinationPlaceModel.
     */
    fun handleSelectedLocationDialogPromoLocationList(
        newPickUpLocation: MPLData?,
        newDropOff: MPLData?,
        placeType: MPLPlaceType?
    ) {
        when (PromoUtils.promoLocationMandatoryType) {
            1 -> {
                if (newPickUpLocation != null) {
                    setPromo(
                        pickUpPlaceModel = newPickUpLocation,
                        placeType = MPLPlaceType.PICKUP
                    )
                }
            }
            2 -> {
                if (newDropOff != null) {
                    setPromo(
                        destinationPlaceModel = newDropOff,
                        placeType = MPLPlaceType.DROP_OFF
                    )
                }
            }
            3 -> {
                if (placeType != null) {
                    if (placeType == MPLPlaceType.PICKUP) {
                        newPickUpLocation?.let {
                            setPromo(
                                pickUpPlaceModel = newPickUpLocation,
                                placeType = placeType
                            )
                        }
                    } else {
                        newDropOff?.let {
                            setPromo(
                                destinationPlaceModel = newDropOff,
                                placeType = placeType
                            )
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Promo state in PromoUtils and the view model changes only when promoCode is non-null;
     * callers in this class pass none, so here it only replaces the place model and refreshes the
     * widget.
     */
    fun setPromo(
        promoLocation: PromoLocationDataResponse? = null,
        promoMandatoryType: Int = 0,
        promoCode: String? = null,
        pickUpPlaceModel: MPLData? = null,
        destinationPlaceModel: MPLData? = null,
        placeType: MPLPlaceType
    ) {
        promoCode?.let {
            PromoUtils.promoCode = it
            promoLocation?.let { PromoUtils.promoLocation = promoLocation }
            PromoUtils.promoLocationMandatoryType = promoMandatoryType
            val promo = PromotionCodeWithValidation(it, null)
            viewModel.updatePromoCode(promo)
        }
        val newPlaceModel = SetOnMapParam(
            placeType = placeType,
            placeModel = pickUpPlaceModel ?: destinationPlaceModel
        )
        viewModel.updatePlaceModel(newPlaceModel)
        viewModel.updatePlaceDetailWidget(language = fragmentLanguage)
    }

    /**
     * Pairs the guideline label with a colour span that carries a click handler and, when the font
     * resource loads, with a typeface span, then lets SpanUtils.createSpans build the text from
     * the base string and those pairs.
     */
    fun setActionShippingGuideline() {
        val span1 = getString(R.string.delivery_home_content_see_guidlines) to
                ColorSpan(
                    ContextCompat.getColor(requireContext(), R.color.primary),
                    false,
                    onClick = {
                        onClickShippingGuideline()
                    })
        val typeface =
            ResourcesCompat.getFont(requireContext(), R.font.ubuntu_medium)

        // ResourcesCompat.getFont can return null, in which case only the colour span is applied.
        val span2 = if (typeface != null) {
            getString(R.string.delivery_home_content_see_guidlines) to CustomTypeFaceSpan(typeface)
        } else {
            null
        }

        binding.tvHomeContentFragment.text =
            SpanUtils.createSpans(
                getString(R.string.delivery_home_content_make_sure),
                if (span2 != null) mutableListOf(span1, span2) else mutableListOf(span1)
            )

        // LinkMovementMethod is what routes taps in a TextView to its clickable spans.
        binding.tvHomeContentFragment.movementMethod = LinkMovementMethod.getInstance()

    }

    fun onClickShippingGuideline() {
        viewModel.trackSenderGuidelinessClickedEvent()
        showBottomSheetWidget(
            ModalPackageGuidelinesFragment.newInstance(),
            isDraggable = true,
            tag = "MODAL_PACKAGE_GUIDELINES_MODAL"
        )
    }

    override fun onBackPressed() {
        // Posts BACK=true under SENDER_DETAIL before the default back handling, for whichever
        // listener reads that key.
        setFragmentResult("SENDER_DETAIL", bundleOf("BACK" to true))
        super.onBackPressed()
    }
}
