/*
 * One ViewModel serves both forms, switched by placeType: PICKUP makes it the sender form and any
 * other value the recipient form, and isSender reads the current value on each use. Form fields
 * are MutableLiveData, and one-shot requests go out through ActionLiveData and PostLiveData.
 * PreOrder is the shared store: initPage reads it, and clickNext, updatePlaceModel and the notes
 * and promo setters write to it. The recipient's name, phone and country are also copied into
 * static fields on DeliveryFormFragment as they change, and initPage reads them back. Each track
 * method sends a Google Analytics event only when a helper is set.
 */
package com.zalnelin.bluebird.ui.pages.deliveryform

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.order.models.PromotionCodeWithValidation
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.ui.pages.setonmap.SetOnMapParam
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.CountryCodeModel
import com.zalnelin.bluebird.utils.CountryCodeUtils
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.PromoUtils
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.PacketTypeEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.deliveryRecipientBackClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.deliveryRecipientContinueClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.deliveryRecipientDeleteClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.deliveryRecipientDirectAnotherPageEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.deliveryRecipientLocationClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.deliveryRecipientScreenEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.deliveryRecipientUseMyContactClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.deliverySenderBackClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.deliverySenderContinueClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.deliverySenderDeleteClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.deliverySenderDirectAnotherPageEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.deliverySenderGuidelinessClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.deliverySenderLocationClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.deliverySenderNotesClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.deliverySenderPackageClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.deliverySenderScreenEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.deliverySenderUseMyContactClickedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The sender (pickup) or recipient (drop-off) form of a delivery: contact name and phone, the
 * place, the package type and the notes for the driver. What is entered goes to [PreOrder] when
 * the user continues.
 */
class DeliveryFormViewModel(private val context: Context) : BaseViewModel() {

    /**
     * Assigned from outside; each track method does nothing while it is null.
     */
    var trackingEventHelper: TrackingEventHelper? = null

    val contactName = MutableLiveData("")
    val contactPhoneNumber = MutableLiveData("")
    val selectedCountry = MutableLiveData<CountryCodeModel?>(null)
    val isSetSelfContact = MutableLiveData(false)
    val showErrorName = MutableLiveData(false)
    val showErrorPhone = MutableLiveData(false)
    val nameFieldValidationLiveData = MutableLiveData<Int?>()
    val phoneNumberValidationLiveData = MutableLiveData<Int?>()
    val showErrorPackageType = MutableLiveData(false)
    /**
     * Receives the list read by getCountries.
     */
    val countriesLiveData = PostLiveData<List<CountryCodeModel>>()

    val placeType = MutableLiveData(MPLPlaceType.PICKUP)
    val placeName = MutableLiveData("")
    val placeAddress = MutableLiveData("")
    val isAddressVisible = MutableLiveData(false)
    val isFlightNumber = MutableLiveData(false)
    val notesToDriver = MutableLiveData("")
    val packageType = MutableLiveData("")
    /**
     * The place being edited. While it is null, updatePlaceDetailWidget shows an empty name and
     * address.
     */
    var placeModel: MPLData? = null

    val clickNextButton = PostLiveData<Boolean>()
    val openContact = ActionLiveData()
    val setSelfContact = ActionLiveData()
    val deleteSelfContact = ActionLiveData()
    val chooseCountry = ActionLiveData()

    /** No error shows for a field until the user has put something in it once. */
    var firstInitName = true
    /**
     * Cleared from outside; until then, isValidatePhoneNumber returns false for an invalid number
     * without showing a message.
     */
    var firstInitPhone = true

    /**
     * Set by newCountryCodes. While empty, setPhoneNumberWithoutDialCode finds no country and only
     * strips a leading "+" and one leading 0.
     */
    private var countryCodes: List<CountryCodeModel> = emptyList()
    /**
     * A getter, so it follows placeType rather than the value seen when the form was filled.
     */
    private val isSender get() = placeType.value == MPLPlaceType.PICKUP

    /**
     * Fills the form from [PreOrder]: the pickup and sender for the sender form, the drop-off and
     * recipient for the recipient form. A recipient entered before is kept on the fragment's
     * companion and wins over the one in [PreOrder].
     */
    fun initPage(param: DeliveryFormParam, language: String) {
        // Set first so that isSender gives the new form type in every later call.
        placeType.value = param.placeType
        val preOrder = PreOrder.get()
        val sender = param.placeType.isSender
        placeModel = if (sender) preOrder.pickupPlaceModel else preOrder.dropOffPlaceModel
        val contact = if (sender) preOrder.sender else preOrder.recipient
        // For the recipient, the value saved on the fragment wins, and PreOrder is used only when
        // the saved value is null; an empty saved string still wins.
        val name = if (sender) contact?.name else DeliveryFormFragment.contactNameRecipient ?: contact?.name
        val phone = if (sender) contact?.phoneNumber else DeliveryFormFragment.contactPhoneRecipient ?: contact?.phoneNumber
        // Only a saved recipient country is applied. Otherwise selectedCountry is left as is, so
        // updateInitialCountryCode can still fill it.
        if (!sender) DeliveryFormFragment.contactCountryCodeRecipient?.let { selectedCountry.value = it }
        contactName.value = name.orEmpty()
        contactPhoneNumber.value = phone.orEmpty()
        // The package type and notes belong to the sender form; the recipient form keeps its empty
        // defaults.
        if (sender) {
            packageType.value = preOrder.packetType.orEmpty()
            notesToDriver.value = preOrder.noteToDriver.orEmpty()
        }
        // Computed after name, phone and country are filled, because isSelfContact reads all
        // three.
        isSetSelfContact.value = isSelfContact()
        updatePlaceDetailWidget(language)
    }

    fun getCountries() {
        viewModelScope.launch {
            // The country list is read on the IO dispatcher, and the result is posted once that
            // read returns.
            val countries = withContext(Dispatchers.IO) { CountryCodeUtils.getCountryCodes(context) }
            countriesLiveData.postValue(countries)
        }
    }

    fun newCountryCodes(countryCodeModels: List<CountryCodeModel>) {
        countryCodes = countryCodeModels
    }

    /** The default country is taken only while none is chosen. */
    fun updateInitialCountryCode(countryCodeModel: CountryCodeModel) {
        if (selectedCountry.value == null) selectedCountry.value = countryCodeModel
    }

    fun updateCountryCode(countryCodeModel: CountryCodeModel) {
        selectedCountry.value = countryCodeModel
        // The recipient's country is also kept on the fragment so that initPage can restore it.
        if (!isSender) DeliveryFormFragment.contactCountryCodeRecipient = countryCodeModel
    }

    fun updateContactName(name: String) {
        // Set only when different, so passing the field's current value emits nothing to
        // observers.
        if (contactName.value != name) contactName.value = name
        if (!isSender) DeliveryFormFragment.contactNameRecipient = name
    }

    fun updateContactPhone(phone: String) {
        if (contactPhoneNumber.value != phone) contactPhoneNumber.value = phone
        if (!isSender) DeliveryFormFragment.contactPhoneRecipient = phone
    }

    /**
     * A number that starts with a known dial code ("+6281234567", "6281234567") selects that
     * country and keeps the rest; a leading 0 is dropped, so "081234567" becomes "81234567".
     */
    fun setPhoneNumberWithoutDialCode(phone: String) {
        // Trace: "+6281234567" becomes "6281234567"; if "+62" is among the codes, "81234567" is
        // left. "081234567" with no matching code keeps its digits, then loses its leading 0. Only
        // one 0 is dropped, so "0081" becomes "081".
        val plain = phone.removePrefix("+")
        val country = countryCodes
            .sortedByDescending { it.dialCode.length }
            .firstOrNull { plain.startsWith(it.dialCode.removePrefix("+")) }
        val number = if (country != null) {
            // Through updateCountryCode, a matched country also becomes the recipient's saved
            // country on the recipient form.
            updateCountryCode(country)
            plain.removePrefix(country.dialCode.removePrefix("+"))
        } else plain
        updateContactPhone(number.removePrefix("0"))
    }

    /** The name and phone are the signed-in user's own. */
    fun isSelfContact(): Boolean {
        // With no signed-in user, the contact is never the user's own.
        val user = UserUtil.getUser() ?: return false
        val name = contactName.value.orEmpty()
        val phone = contactPhoneNumber.value.orEmpty()
        if (name.isBlank() || phone.isBlank()) return false
        // The dial code without "+", or empty when no country is chosen.
        val dialCode = selectedCountry.value?.dialCode.orEmpty().removePrefix("+")
        // The stored phone, without "+", matches in any of three forms: dial code plus the entered
        // number, the number alone, or the stored phone with the dial code cut off. Example:
        // stored "+6281234567", country "+62", entered "81234567" gives "62" + "81234567", which
        // is equal. With an empty dial code, the three forms all reduce to the number alone.
        return name == user.name.orEmpty() &&
            user.phone.orEmpty().removePrefix("+").let { it == dialCode + phone || it == phone || it.removePrefix(dialCode) == phone }
    }

    /**
     * These four methods only post one-shot events; whatever observes them does the work.
     */
    fun setSelfContact() = setSelfContact.post()

    fun deleteSelfContact() = deleteSelfContact.post()

    fun getContact() = openContact.post()

    fun getCountry() = chooseCountry.post()

    /** Keeps what was entered in [PreOrder] and moves on. */
    fun clickNext() {
        val sender = isSender
        // The phone is stored as dial code and number joined with no separator, for example "+62"
        // + "81234567" = "+6281234567". With no country chosen, the number alone is stored.
        PreOrder.updateContact(
            sender,
            contactName.value.orEmpty(),
            selectedCountry.value?.dialCode.orEmpty() + contactPhoneNumber.value.orEmpty()
        )
        // Only the sender form writes the package type and notes.
        if (sender) {
            PreOrder.updatePacketType(packageType.value.orEmpty())
            PreOrder.updateNotesToDriver(notesToDriver.value.orEmpty())
        }
        // Posted after PreOrder is updated, so an observer that moves on sees the saved data.
        clickNextButton.post(true)
    }

    fun validateNameField(value: String, isSender: Boolean): Boolean {
        // The literal text "null" counts as empty, the same as a blank value.
        val valid = value.isNotBlank() && value != "null"
        // While firstInitName is true, an invalid name returns false without setting any error
        // state; a valid name clears the error whenever it is checked.
        if (!valid && firstInitName) return false
        nameFieldValidationLiveData.value = if (valid) null else R.string.register_name_empty_field
        showErrorName.value = !valid
        return valid
    }

    /** At least 7 digits, and no leading 0 while the default country is chosen. */
    fun isValidatePhoneNumber(dialCode: String?, defaultDialCode: String, isSender: Boolean): Boolean {
        val phone = contactPhoneNumber.value.orEmpty()
        // Checked in order. "12ab" fails as too short (length 4 < 7) before the digit check runs.
        // With the default country, "0812345" passes the length and digit checks but fails the
        // leading 0 check. A null dialCode counts as the default.
        val message = when {
            phone.length < 7 -> R.string.phone_number_not_empty
            !phone.all { it.isDigit() } -> R.string.phone_number_error_format
            (dialCode ?: defaultDialCode) == defaultDialCode && phone.startsWith("0") -> R.string.phone_number_error_format
            else -> null
        }
        // While firstInitPhone is true, an invalid number returns false without any message, as
        // names do.
        if (message != null && firstInitPhone) return false
        phoneNumberValidationLiveData.value = message
        showErrorPhone.value = message != null
        return message == null
    }

    /** Only the sender form asks for a package type. */
    fun validatePackageType(): Boolean {
        // The recipient form never fails this check.
        val missing = isSender && packageType.value.isNullOrEmpty()
        showErrorPackageType.value = missing
        return !missing
    }

    fun updatePacketType(type: String?) {
        packageType.value = type.orEmpty()
        // Validates right away, so the error clears as soon as a type is picked.
        validatePackageType()
    }

    /**
     * The last chip ("other") shows the user's own package type once one is entered; every other
     * chip shows its label.
     */
    fun getPacketTypeDisplay(label: String, isOther: Boolean, isFixedType: Boolean): String {
        val current = packageType.value.orEmpty()
        // Example: for the other chip with label "Other" and an entered "Books", the result is
        // "Books"; with isFixedType true it stays "Other".
        return if (isOther && !isFixedType && current.isNotEmpty()) current else label
    }

    /**
     * A chip is checked when packageType equals its text. The OTHER chip is checked only while its
     * text differs from its own resource label, that is, while it shows a type the user entered.
     */
    fun getCheckedPacketType(type: PacketTypeEnum, chipText: String): Boolean =
        packageType.value.orEmpty().isNotEmpty() && packageType.value == chipText &&
            (type != PacketTypeEnum.OTHER || chipText != context.getString(type.value))

    fun updateNotesToDriver(notes: String) {
        notesToDriver.value = notes
        // The recipient's notes stay in the form; only the sender's go to PreOrder straight away.
        if (isSender) PreOrder.updateNotesToDriver(notes)
    }

    /** The chosen place becomes the pickup (sender) or the drop-off (recipient). */
    fun updatePlaceModel(param: SetOnMapParam) {
        // A param with no place changes nothing, not even the notes.
        val place = param.placeModel ?: return
        placeModel = place
        // The branch follows param.placeType, not the form's own type. For a pickup, the param's
        // note also goes through updateNotesToDriver, which writes it to PreOrder only when this
        // form is the sender.
        if (param.placeType == MPLPlaceType.PICKUP) {
            PreOrder.updatePickUp(place)
            updateNotesToDriver(param.noteToDriver)
        } else {
            PreOrder.updateDropOff(place)
        }
    }

    fun updatePlaceDetailWidget(language: String) {
        val place = placeModel
        placeName.value = place?.takeName().orEmpty()
        placeAddress.value = place?.takeAddress().orEmpty()
        // The address row shows only for a non-blank address; a null place gives an empty name and
        // address and hides the row.
        isAddressVisible.value = !place?.takeAddress().isNullOrBlank()
    }

    fun updatePromoCode(validation: PromotionCodeWithValidation?) {
        // A null validation also clears the app's stored promo before PreOrder receives null.
        if (validation == null) PromoUtils.clearPromo()
        PreOrder.updatePromoCodeWithValidation(validation)
    }

    fun getToolbarTitle(isSender: Boolean): Int =
        if (isSender) R.string.delivery_form_sender else R.string.delivery_form_recipient

    fun getContactWidgetTitle(isSender: Boolean): String = context.getString(
        if (isSender) R.string.delivery_form_contact_title_sender else R.string.delivery_form_contact_title_recipient
    )

    fun getHint(isSender: Boolean): String = context.getString(
        if (isSender) R.string.delivery_form_name_hint_sender else R.string.delivery_form_name_hint_recipient
    )

    fun getLocationTitle(isSender: Boolean): String = context.getString(
        if (isSender) R.string.delivery_set_location_sender else R.string.delivery_set_location_recipient
    )

    /**
     * Built fresh for each event, so it carries the current user's id, or an empty id when signed
     * out.
     */
    private fun params() = TrackingParams(userId = UserUtil.getUser()?.userId.orEmpty())
    /**
     * Every track method below sends only to this Google Analytics tracker type.
     */
    private val ga = TrackerTypeEnum.GOOGLEANALYTICS

    fun trackSenderPageScreenEvent() { trackingEventHelper?.deliverySenderScreenEvent(ga, params()) }
    fun trackSenderDirectToAnotherPageEvent() { trackingEventHelper?.deliverySenderDirectAnotherPageEvent(ga, params()) }
    fun trackSenderBackClickedEvent() { trackingEventHelper?.deliverySenderBackClickedEvent(ga, params()) }
    fun trackSenderLocationClickedEvent() { trackingEventHelper?.deliverySenderLocationClickedEvent(ga, params()) }
    fun trackSenderPackageClickedEvent() { trackingEventHelper?.deliverySenderPackageClickedEvent(ga, params()) }
    fun trackSenderGuidelinessClickedEvent() { trackingEventHelper?.deliverySenderGuidelinessClickedEvent(ga, params()) }
    fun trackSenderNoteClickedEvent() { trackingEventHelper?.deliverySenderNotesClickedEvent(ga, params()) }
    fun trackSenderUseMyContactClickedEvent() { trackingEventHelper?.deliverySenderUseMyContactClickedEvent(ga, params()) }
    fun trackSenderDeleteClickedEvent() { trackingEventHelper?.deliverySenderDeleteClickedEvent(ga, params()) }
    fun trackSenderContinueClickedEvent() { trackingEventHelper?.deliverySenderContinueClickedEvent(ga, params()) }
    fun trackRecipientPageScreenEvent() { trackingEventHelper?.deliveryRecipientScreenEvent(ga, params()) }
    fun trackRecipientDirectToAnotherPageEvent() { trackingEventHelper?.deliveryRecipientDirectAnotherPageEvent(ga, params()) }
    fun trackRecipientBackClickedEvent() { trackingEventHelper?.deliveryRecipientBackClickedEvent(ga, params()) }
    fun trackRecipientLocationClickedEvent() { trackingEventHelper?.deliveryRecipientLocationClickedEvent(ga, params()) }
    fun trackRecipientUseMyContactClickedEvent() { trackingEventHelper?.deliveryRecipientUseMyContactClickedEvent(ga, params()) }
    fun trackRecipientDeleteClickedEvent() { trackingEventHelper?.deliveryRecipientDeleteClickedEvent(ga, params()) }
    fun trackRecipientContinueClickedEvent() { trackingEventHelper?.deliveryRecipientContinueClickedEvent(ga, params()) }
}
