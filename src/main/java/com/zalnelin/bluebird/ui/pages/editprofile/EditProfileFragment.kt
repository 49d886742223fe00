/*
 * Runs the profile-editing screen. It builds editable name, email and phone fields, gender and
 * birthdate rows that can be picked only while the stored value is empty, and city, job and hobby
 * rows that stay locked until private data is filled. mainView registers LiveData observers that
 * bind all of these to EditProfileViewModel, and every edit ends in validateButtonSave, which
 * enables the toolbar save action only when something differs from the stored user. Saving goes
 * through onVerifyProfile, which picks a confirmation modal before setUpdateProfile sends only the
 * contact values that changed. A new photo goes through picking, cropping and compressing before
 * it becomes the view model's pending profile picture.
 */
package com.zalnelin.bluebird.ui.pages.editprofile

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.provider.MediaStore
import android.text.InputFilter
import android.text.InputType
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.request.RequestOptions
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.user.models.UserGender
import com.zalnelin.bluebird.data.user.response.ProfileUpdateResponse
import com.zalnelin.bluebird.databinding.EditProfileFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.editprofileconfirmation.EditProfileConfirmationParam
import com.zalnelin.bluebird.ui.pages.modalchangeprofilephoto.ModalChangeProfilePhotoFragment
import com.zalnelin.bluebird.ui.pages.modalchangeprofilephoto.ModalChangeProfilePhotoParam
import com.zalnelin.bluebird.ui.pages.modalconfirmationinfo.ModalConfirmationInfoFragment
import com.zalnelin.bluebird.ui.pages.modalconfirmationinfo.ModalConfirmationInfoParam
import com.zalnelin.bluebird.ui.pages.modalcountrycode.ModalCountryCodeFragment
import com.zalnelin.bluebird.ui.pages.modalcountrycode.ModalCountryCodeParam
import com.zalnelin.bluebird.ui.pages.modalprofileadditional.AdditionalData
import com.zalnelin.bluebird.ui.pages.modalprofileadditional.ModalProfileAdditionalFragment
import com.zalnelin.bluebird.ui.pages.modalprofileadditional.ModalProfileAdditionalFragment.AdditionalDataType
import com.zalnelin.bluebird.ui.pages.modalprofileadditional.ModalProfileAdditionalParam
import com.zalnelin.bluebird.ui.pages.modalprofilebirthdate.ModalProfileBirthdateFragment
import com.zalnelin.bluebird.ui.pages.modalprofilebirthdate.ModalProfileBirthdateParam
import com.zalnelin.bluebird.ui.pages.modalprofileconfirmation.ModalProfileConfirmationFragment
import com.zalnelin.bluebird.ui.pages.modalprofileconfirmation.ModalProfileConfirmationParam
import com.zalnelin.bluebird.ui.pages.modalprofilegender.ModalProfileGenderFragment
import com.zalnelin.bluebird.ui.pages.modalprofilegender.ModalProfileGenderParam
import com.zalnelin.bluebird.ui.pages.modalprofilehelp.ModalProfileHelpFragment
import com.zalnelin.bluebird.ui.pages.modalprofilehelp.ModalProfileHelpParam
import com.zalnelin.bluebird.ui.pages.modalprofilenotcomplete.EditProfileEntry
import com.zalnelin.bluebird.ui.pages.modalprofilenotcomplete.LockedAdditionalInfoEntry
import com.zalnelin.bluebird.ui.pages.modalprofilenotcomplete.ModalProfileNotCompleteFragment
import com.zalnelin.bluebird.ui.widgets.InputTextViewWidget
import com.zalnelin.bluebird.ui.widgets.PhoneNumberInputTextViewWidget
import com.zalnelin.bluebird.utils.AlphabetInputFilter
import com.zalnelin.bluebird.utils.ColorSpan
import com.zalnelin.bluebird.utils.CountryCodeModel
import com.zalnelin.bluebird.utils.CountryCodeUtils
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.FileUtils
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.SpanUtils
import com.zalnelin.bluebird.utils.TypefaceSpan
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import com.zalnelin.bluebird.utils.constant.type.PermissionEnum
import com.zalnelin.bluebird.utils.cropper.CropImage
import com.zalnelin.bluebird.utils.extension.callPhoneNumber
import com.zalnelin.bluebird.utils.extension.hideKeyboard
import com.zalnelin.bluebird.utils.extension.isNullOrZero
import com.zalnelin.bluebird.utils.extension.loadImage
import com.zalnelin.bluebird.utils.extension.loadImageNoCache
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.runPermissionRequest
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showDialogWidget
import com.zalnelin.bluebird.utils.extension.showErrorSnackbar
import com.zalnelin.bluebird.utils.extension.showModalCancelEditProfile
import com.zalnelin.bluebird.utils.extension.showPermissionRationaleModal
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import id.zelory.compressor.Compressor
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditProfileFragment : BasePage() {

    /**
     * Resolved lazily through Koin's viewModel delegate, so the instance is tied to this
     * fragment's view model store rather than to its view.
     */
    val viewModel: EditProfileViewModel by viewModel()

    /**
     * Assigned in onCreateView. Every setup method reads it, so none of them may run before the
     * layout is inflated.
     */
    lateinit var binding: EditProfileFragmentBinding
    /**
     * The three field wrappers are created in mainView, and the email one is created again in
     * setupEmailColumn. Validation and save code read them, so reaching them before mainView runs
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var nameColumn: InputTextViewWidget
    private lateinit var phoneNumberColumn: PhoneNumberInputTextViewWidget
    private lateinit var emailColumn: InputTextViewWidget

    /**
     * Fallback preselection for the country-code picker when the view model has no selected
     * country yet. handleDefaultCountryCode fills it from the defaultCountryCode LiveData.
     */
    private var defaultCountryCode: CountryCodeModel? = null
    /**
     * Local mirror of the view model's pending gender, refreshed by setupGender. It feeds the
     * confirmation modal, the gender label and success tracking.
     */
    private var genderSelected: UserGender = UserGender.NOT_SET
    /**
     * Pending birthdate in "yyyy-MM-dd" form, or empty when none is chosen. setupBirthdate
     * refreshes it from the view model each time it runs.
     */
    private var birthdateSelected: String = ""
    /**
     * The domicile, occupation and hobby mirrors hold display names in the app language (nameEn or
     * nameId), or empty when nothing is selected. They are read only for tracking after a
     * successful update.
     */
    private var domicileSelected = ""
    private var occupationSelected = ""
    private var hobbySelected = ""
    /**
     * Expanded state of the additional-data section. The header click toggles it, and
     * setupAdditionalSection forces it to true whenever the profile is complete.
     */
    private var isAdditionalContentVisible = false

    private var isUpdatePicture = false
    /**
     * True only after the image loader reports a successful load. It gates the long-press preview
     * and tells the change-photo sheet whether an image is present.
     */
    private var hasImageLoaded = false

    /**
     * Holds the post-save status codes: 2 when a phone change is being confirmed, 1 for an email
     * change, 0 otherwise. onVerifySuccess overwrites it with 0 or 3 and passes that value to
     * onGetProfile.
     */
    private var updateMessageStatus: Int? = null

    /**
     * Returns an empty string while the gender is NOT_SET. Callers use that emptiness to switch
     * rows to placeholder styling.
     */
    fun getGenderSelectedDisplay() =
        if (genderSelected != UserGender.NOT_SET) getString(genderSelected.nameRes) else ""

    /**
     * The most recently requested permission set. onPagePermissionsGranted checks it to tell a
     * camera grant from a phone-call grant, and the rationale modal lists it on denial.
     */
    private var permissions: MutableList<PermissionEnum> = ArrayList()

    companion object {
        // Request codes for startActivityForResult. onActivityResult sends capture and gallery
        // results on to cropping, and sends the crop result to compression.
        private const val CAPTURE_REQUEST = 200
        private const val GALLERY_REQUEST = 88
        private const val CODE_CROP_IMAGE = 203
        // Number dialed by onPagePermissionsGranted once a CALL_PHONE request has been granted.
        private const val CALL_US_PHONE_NUMBER = "(021) 5550100"
    }

    // region Fragment Lifecycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.edit_profile_fragment,
            container,
            false
        )
        // Binding to the fragment lets LiveData expressions in the layout update the views.
        // Without a lifecycle owner, bound LiveData would never refresh them.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listens on the activity-level fragment manager under the key RESULT_COUNTRY_CODE_MODEL.
        // Being scoped to viewLifecycleOwner, results are delivered only while this view exists.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "RESULT_COUNTRY_CODE_MODEL",
            viewLifecycleOwner
        ) { _, bundle ->
            bundle.getParcelable<CountryCodeModel>("RESULT_COUNTRY_CODE_MODEL").let {
                // A missing parcelable is ignored. Otherwise the new code is stored and shown, and
                // the number is revalidated, because phone validity depends on the dial code.
                it?.let { updatedCountryCode ->
                    viewModel.updateCountryCode(updatedCountryCode)
                    phoneNumberColumn.setCountryCode(updatedCountryCode)
                    isValidatePhoneNumber()
                    validateButtonSave()
                }
            }
        }
        // Panning the window instead of resizing it keeps the focused input visible above the soft
        // keyboard.
        requireActivity().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Must run after binding is assigned, because it wires every observer and widget onto the
        // inflated layout.
        mainView(binding, viewModel)
        trackingEventHelper.editProfileViewed()
    }

    // endregion

    // region Compress Image

    fun onImageCompressed(compressedImage: File) {
        // Stores the compressed file as the pending upload and clears the delete flag, so a new
        // photo overrides an earlier delete. It then previews the file and re-evaluates the save
        // button.
        viewModel.profilePicUpdateLiveData.value = compressedImage
        viewModel.isProfilePicDeletedLiveData.value = false
        renderProfilePhotoUpdate(compressedImage)
        validateButtonSave()
    }

    /**
     * Loads the local file without the cache so a new file at the same path still shows fresh
     * content. The gender default image is used as both the placeholder and the error image.
     */
    fun renderProfilePhotoUpdate(imageFile: File) {
        binding.ivImageProfile.loadImageNoCache(
            imageFile,
            UserUtil.getGender().imageRes,
            UserUtil.getGender().imageRes,
            RequestOptions().circleCrop()
        ) {
            // The loader callback reports whether the image actually loaded, which decides whether
            // preview is offered.
            hasImageLoaded = it
            isUpdatePicture = true
        }
    }

    // endregion

    // region Main View
    fun mainView(
        binding: EditProfileFragmentBinding,
        model: EditProfileViewModel
    ) {
        // Every observer uses viewLifecycleOwner, so it is removed when the view is destroyed and
        // added again on the next onViewCreated.
        useContext { context ->
            model.nameFieldValidationLiveData.observe(
                viewLifecycleOwner,
                ::handleNameFieldValidation
            )
            model.emailFieldValidationLiveData.observe(
                viewLifecycleOwner,
                ::handleEmailFieldValidation
            )
            model.phoneNumberValidationLiveData.observe(
                viewLifecycleOwner,
                ::handlePhoneNumberFieldValidation
            )

            model.userCountryCode.observe(viewLifecycleOwner, ::handleUserCountryCode)
            model.defaultCountryCode.observe(viewLifecycleOwner, ::handleDefaultCountryCode)
            model.onSuccessUpdateProfileLiveData.observeNonNull(
                viewLifecycleOwner,
                ::handleOnSuccessUpdate
            )
            // First shows the snackbar for the status, then closes the screen only for codes 0 and
            // 3, the values onVerifySuccess produces. Example: status 3 falls into
            // handleUpdateMessage's else branch, shows the generic save message, then pops back.
            // Status 1 or 2 shows its message and the screen stays.
            model.updateMessageLiveData.observe(viewLifecycleOwner) {
                handleUpdateMessage(it)

                if (it == 0 || it == 3)
                    findNavController().popBackStack()
            }
            // Null is ignored. False closes the screen, while true rebuilds the email field so its
            // verified or unverified state reflects the refreshed user.
            model.onSuccessGetNewProfileLiveData.observe(viewLifecycleOwner) {
                it?.let {
                    if (!it)
                        findNavController().popBackStack()
                    else {
                        setupEmailColumn()
                    }
                }
            }
            model.onFailedUpdateProfileLiveData.observeAction(
                viewLifecycleOwner,
                ::showErrorMessage
            )
            model.genericErrorLiveData.observeNonNull(viewLifecycleOwner, ::handleError)
            model.networkErrorLiveData.observeNonNull(viewLifecycleOwner, ::handleNetworkError)
            model.loadingWidgetLiveData.observeNonNull(viewLifecycleOwner, ::handleLoadingWidget)

            // Gender and birthdate changes redraw both sections, because the lock on the city, job
            // and hobby rows is derived from viewModel.isPrivateDataFilled.
            model.genderSelected.observe(viewLifecycleOwner) {
                setupPersonalDataSection()
                setupAdditionalSection()
                validateButtonSave()
            }
            model.birthdateSelected.observe(viewLifecycleOwner) {
                setupPersonalDataSection()
                setupAdditionalSection()
                validateButtonSave()
            }
            // Each additional selection redraws only its own row, then re-checks whether save
            // should be enabled.
            model.domicileSelected.observe(viewLifecycleOwner) {
                setupDomicile()
                validateButtonSave()
            }
            model.occupationSelected.observe(viewLifecycleOwner) {
                setupJob()
                validateButtonSave()
            }
            model.hobbySelected.observe(viewLifecycleOwner) {
                setupHobby()
                validateButtonSave()
            }

            // Point updates re-render only the point texts, not the whole row.
            model.privateDataPoint.observe(viewLifecycleOwner) {
                setupPointPersonalDataSection()
            }

            model.domicilePoint.observe(viewLifecycleOwner) {
                setupPointDomicile(binding.viewCity)
            }

            model.occupationPoint.observe(viewLifecycleOwner) {
                setupPointJob(binding.viewJob)
            }

            model.hobbyPoint.observe(viewLifecycleOwner) {
                setupPointHobby(binding.viewHobby)
            }

            // Gives the layout's data-binding expressions access to the same view model instance.
            binding.viewModel = model

            // The save action starts enabled here. validateButtonSave, called later in this
            // method, immediately disables it unless some field already differs from the stored
            // user.
            binding.toolbar.initialize(fragment = this)
                .setTitle(resources.getString(R.string.edit_profile_title))
                .setActionButtonEnable(true)
                .setDivider(true)
                .setNavigationOnClickListener {
                    showCancelEditProfileModal()
                }
                .setOptionButtonEnable(
                    true,
                    resources.getString(R.string.edit_profile_simpan),
                    0,
                    true
                )
                .setOptionButtonOnClickListener {
                    // Nothing happens unless name, email and phone all pass validation. Only then
                    // is the keyboard hidden and the save flow started.
                    if (checkingIsValid()) {
                        hideKeyboard()
                        onVerifyProfile()
                        trackingEventHelper.editProfileSaveClicked()
                    }
                }

            // Shows the stored profile image without caching, so a server-side image replaced
            // under the same address still refreshes. The callback records whether a real image
            // loaded.
            binding.ivImageProfile.loadImageNoCache(
                model.getUser()?.profileImage.toString(),
                RequestOptions()
                    .centerInside()
                    .circleCrop()
                    .placeholder(UserUtil.getGender().imageRes)
            ) {
                hasImageLoaded = it
            }

            binding.ivImageProfile.setOnClickListener {
                onChangePicture()
            }

            // Preview opens only when an image loaded. Returning true consumes the long press, so
            // the ordinary click that opens the photo sheet does not also fire.
            binding.ivImageProfile.setOnLongClickListener {
                if (hasImageLoaded) {
                    actionToPreviewImage()
                }
                true
            }

            // The name input is capped at 20 characters and filtered by AlphabetInputFilter, and
            // CAP_WORDS asks the keyboard to capitalize each word.
            nameColumn = InputTextViewWidget(context, binding.itvName).apply {
                title().text = getString(R.string.edit_profile_input_name_title)
                value().apply {
                    setText(model.getUser()?.name)
                    hint = getString(R.string.register_name_hint)
                    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
                    imeOptions = EditorInfo.IME_ACTION_NEXT
                    filters = arrayOf(
                        InputFilter.LengthFilter(20),
                        AlphabetInputFilter()
                    )
                    // The unfocused look is applied only to a non-empty, valid name. An empty or
                    // invalid value keeps its focused styling after focus leaves.
                    setOnFocusChangeListener { _, hasFocus ->
                        if (hasFocus) {
                            showFocusedState()
                        } else if (text.isNotEmpty() && isValidNameField()) {
                            showUnfocusedState()
                        }
                    }
                    // After each edit, the checkmark follows validity and save is re-evaluated.
                    // The trailing empty lambda supplies a no-op for the widget's other text
                    // callback.
                    setTextBehaviour(
                        onAfterTextChanged = {
                            imgChecklist().visibility =
                                if (isValidNameField()) View.VISIBLE else View.GONE
                            validateButtonSave()
                        },
                        {}
                    )
                }
            }
            // The email widget is built in its own method because the observer on
            // onSuccessGetNewProfileLiveData rebuilds it after a profile refresh.
            setupEmailColumn()

            // The phone field starts empty here. handleUserCountryCode later fills in the dial
            // code and the local part of the stored number.
            phoneNumberColumn =
                PhoneNumberInputTextViewWidget(context, binding.pnitvPhoneNumber).apply {
                    title().text = getString(R.string.edit_profile_phone_title)
                    value().apply {
                        hint = getString(R.string.phone_number_hint)
                        imeOptions = EditorInfo.IME_ACTION_NEXT

                        // The clear button is shown only while the field has focus. Leaving a
                        // non-empty field switches it to the unfocused look.
                        setOnFocusChangeListener { _, hasFocus ->
                            if (hasFocus) {
                                hasClearButton(true)
                                showFocusedState()
                                showClearButton(true)
                            } else {
                                showClearButton(false)
                                if (text.isNotEmpty()) {
                                    showUnfocusedState()
                                }
                            }
                        }
                        // Each edit revalidates the number against the current dial code,
                        // refreshes the save state and shows the clear button again.
                        setTextBehaviour(
                            onAfterTextChanged = {
                                isValidatePhoneNumber()
                                validateButtonSave()
                                showClearButton(true)
                            },
                            {}
                        )
                    }
                    // Tapping the dial-code area opens the country-code picker. Its result comes
                    // back through the fragment result listener in onViewCreated.
                    countryCodeContainer().apply {
                        setOnClickListener {
                            gotoSelectCountryCode()
                        }
                    }
                }

            // Initial evaluation with the prefilled values. The phone part may still be empty at
            // this point because the country codes are loaded afterwards.
            validateButtonSave()
            setupPersonalDataSection()
            setupAdditionalSection()
            // Notifies the view model that the screen has been shown.
            model.onViewed()

            // Called after the phone widget exists, because handleUserCountryCode writes into
            // phoneNumberColumn.
            setupCountryCode()

            // System back is intercepted to show the cancel confirmation, matching the toolbar's
            // navigation button, so both exits ask first.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        showCancelEditProfileModal()
                    }
                }
            )

            // Builds the terms text last, once all fields are set up.
            setupTnc()
        }
    }

    // endregion

    fun setupAdditionalSection() {
        // The section is shown only for users with a non-empty loyalty id.
        binding.sectionAdditionalData.isVisible = UserUtil.getLoyaltyId().isNotEmpty()

        // A complete profile forces the section open every time this runs. An incomplete one keeps
        // its current toggle state.
        if (UserUtil.getIsProfileComplete()) {
            isAdditionalContentVisible = true
            binding.ivAdditionalIcon.rotation = 180F
            binding.additionalContent.isVisible = true
        }

        // Assigning the listener again on each call replaces the previous one rather than adding
        // another. A rotation of 180 turns the chevron for the open state.
        binding.additionalHeader.setOnClickListener {
            isAdditionalContentVisible = !isAdditionalContentVisible
            binding.ivAdditionalIcon.rotation = if (isAdditionalContentVisible) 180F else 0F
            binding.additionalContent.isVisible = isAdditionalContentVisible

            trackingEventHelper.editProfileAdditionalSectionClicked()
        }

        // The three rows are redrawn on every section setup, so their lock state follows the
        // latest private-data status.
        setupDomicile()
        setupJob()
        setupHobby()
    }

    /**
     * A birthdate can be picked only while the stored user has no dob. After that the row is
     * read-only, and for an incomplete profile a tappable contact-support message appears under
     * it.
     */
    fun setupBirthdate() {
        val viewBirthdate = binding.viewBirthdate
        val tvTitle = viewBirthdate.requireViewById<TextView>(R.id.tvTitle)
        val tvValue = viewBirthdate.requireViewById<TextView>(R.id.tvValue)
        val tvMessage = viewBirthdate.requireViewById<TextView>(R.id.tvMessage)
        val ivArrow = viewBirthdate.requireViewById<ImageView>(R.id.ivArrow)
        val background = viewBirthdate.requireViewById<View>(R.id.underlineBackground)

        // Reads the view model's pending value, which can differ from the stored dob before
        // saving. A non-String value counts as empty.
        birthdateSelected = viewModel.birthdateSelected.value as? String ?: ""
        val isNewData = viewModel.getUser()?.dob.isNullOrEmpty()
        // Only month and year are shown. Example: "1990-05-17" becomes "May 1990", with the month
        // name following DateUtils' formatting.
        val dobDisplay = DateUtils.convertDate(birthdateSelected, "yyyy-MM-dd", "MMMM yyyy")

        // The floating title appears only once a value exists. Until then the label itself sits in
        // the value slot as a grey placeholder.
        tvTitle.text = if (dobDisplay.isNotEmpty()) getString(R.string.edit_profile_birthdate_label) else ""

        tvValue.text = dobDisplay.ifEmpty { getString(R.string.edit_profile_birthdate_label) }
        tvValue.setTextColor(
            if (dobDisplay.isEmpty())
                tvValue.context.getColorStateList(R.color.greySolidDisabled)
            else
                tvValue.context.getColorStateList(R.color.blackCardNew)
        )
        tvValue.setOnClickListener {
            if (isNewData) {
                showModalBirthdate()

                trackingEventHelper.editProfileDoBClicked()
            }
        }

        // The arrow and underline mark an empty row and hide once a date is chosen, even if
        // picking is still allowed.
        ivArrow.isVisible = dobDisplay.isEmpty()
        // The arrow forwards to the value's click handler, so the same isNewData gate applies to
        // both.
        ivArrow.setOnClickListener {
            tvValue.callOnClick()
        }

        background.isVisible = dobDisplay.isEmpty()

        tvMessage.text = getString(R.string.edit_profile_cs_non_editable)
        // The message is shown only for an existing dob on an incomplete profile. Complete
        // profiles get the contact-centre banner instead.
        tvMessage.isVisible = !isNewData && !UserUtil.getIsProfileComplete()
        tvMessage.setOnClickListener {
            showModalHelp()

            trackingEventHelper.editProfileCSClicked()
        }
    }

    /**
     * City row: while viewModel.isPrivateDataFilled is false it shows a lock icon and grey point
     * icons, and a tap opens the not-complete sheet instead of the picker.
     */
    fun setupDomicile() {
        val viewCity = binding.viewCity
        val ivLocked = viewCity.requireViewById<ImageView>(R.id.ivLocked)
        val tvTitle = viewCity.requireViewById<TextView>(R.id.tvTitle)
        val tvValue = viewCity.requireViewById<TextView>(R.id.tvValue)
        val ivArrow = viewCity.requireViewById<ImageView>(R.id.ivArrow)
        val ezPointLabelFrame = viewCity.requireViewById<LinearLayout>(R.id.ezPointLabel)
        val ezPointValueFrame = viewCity.requireViewById<LinearLayout>(R.id.ezPointValue)
        val ivEZPointLabel = viewCity.requireViewById<ImageView>(R.id.ivEzPointLabel)
        val ivEZPointValue = viewCity.requireViewById<ImageView>(R.id.ivEzPointValue)

        // The language lookup falls back to "in", and only an exact "en" selects the English name.
        val isEnglish = LocaleHelper.retrieveAppLanguage(viewCity.context, "in") == "en"
        domicileSelected = (viewModel.domicileSelected.value as? AdditionalData)?.let {
            if (isEnglish) it.nameEn else it.nameId
        } ?: ""
        val isAdditionalLocked = !viewModel.isPrivateDataFilled

        ivLocked.isVisible = isAdditionalLocked

        tvTitle.text = getString(R.string.edit_profile_city_label)
        // isInvisible keeps the title's space when empty, so the row does not shift once a value
        // is chosen.
        tvTitle.isInvisible = domicileSelected.isEmpty()
        ivArrow.setOnClickListener {
            tvValue.callOnClick()
        }
        tvValue.apply {
            text = domicileSelected.ifEmpty { getString(R.string.edit_profile_city_label) }
            setTextColor(
                if (domicileSelected.isEmpty())
                    tvValue.context.getColorStateList(R.color.greySolidDisabled)
                else
                    tvValue.context.getColorStateList(R.color.blackCardNew)
            )
            // The lock state is captured when this method runs. A later change in private-data
            // status takes effect only after the row is set up again.
            setOnClickListener {
                if (isAdditionalLocked) {
                    showModalLocked()
                } else
                    showModalProfileAdditional(AdditionalDataType.CITY)
            }
        }

        ivEZPointLabel.background = getEZPointIcon(isAdditionalLocked)
        ivEZPointValue.background = getEZPointIcon(isAdditionalLocked)
        // The badge beside the title hides only when nothing is pending and the stored user's city
        // id is null or zero. The badge in the value slot shows only while nothing is pending.
        // Example: stored city id 7 with no pending selection shows both badges, and a pending
        // selection hides only the value-slot badge.
        ezPointLabelFrame.isInvisible =
            domicileSelected.isEmpty() && viewModel.getUser()?.domicile?.id.isNullOrZero()
        ezPointValueFrame.isInvisible = domicileSelected.isNotEmpty()

        // Fills both badges with the current domicile point value.
        setupPointDomicile(viewCity)
    }

    /**
     * Follows the same layout rules as setupBirthdate, but editability depends on the gender
     * stored in UserUtil rather than on the view model's user.
     */
    fun setupGender() {
        val viewGender = binding.viewGender
        val tvTitle = viewGender.requireViewById<TextView>(R.id.tvTitle)
        val tvValue = viewGender.requireViewById<TextView>(R.id.tvValue)
        val tvMessage = viewGender.requireViewById<TextView>(R.id.tvMessage)
        val ivArrow = viewGender.requireViewById<ImageView>(R.id.ivArrow)
        val background = viewGender.requireViewById<View>(R.id.underlineBackground)

        // Anything other than a UserGender in the LiveData is treated as NOT_SET, which shows the
        // placeholder.
        genderSelected = (viewModel.genderSelected.value as? UserGender) ?: UserGender.NOT_SET
        val isNewData = UserUtil.getGender() == UserGender.NOT_SET

        tvTitle.text =
            if (getGenderSelectedDisplay().isEmpty()) "" else getString(R.string.edit_profile_gender_label)

        tvValue.text =
            getGenderSelectedDisplay().ifEmpty { getString(R.string.edit_profile_gender_label) }
        tvValue.setTextColor(
            if (getGenderSelectedDisplay().isEmpty())
                tvValue.context.getColorStateList(R.color.greySolidDisabled)
            else
                tvValue.context.getColorStateList(R.color.blackCardNew)
        )
        // Only a user with no stored gender can open the picker. For everyone else the tap does
        // nothing.
        tvValue.setOnClickListener {
            if (isNewData) {
                showModalGender()

                trackingEventHelper.editProfileGenderClicked()
            }
        }

        ivArrow.isVisible = getGenderSelectedDisplay().isEmpty()
        ivArrow.setOnClickListener {
            tvValue.callOnClick()
        }

        background.isVisible = getGenderSelectedDisplay().isEmpty()

        tvMessage.text = getString(R.string.edit_profile_cs_non_editable)
        // Shown only when a gender is already stored and the profile is still incomplete.
        tvMessage.isVisible = !isNewData && !UserUtil.getIsProfileComplete()
        tvMessage.setOnClickListener {
            showModalHelp()
        }
    }

    /**
     * Mirrors setupDomicile for the hobby row, using hobbySelected, the stored hobby id and
     * hobbyPoint.
     */
    fun setupHobby() {
        val viewHobby = binding.viewHobby
        val ivLocked = viewHobby.requireViewById<ImageView>(R.id.ivLocked)
        val tvTitle = viewHobby.requireViewById<TextView>(R.id.tvTitle)
        val tvValue = viewHobby.requireViewById<TextView>(R.id.tvValue)
        val ivArrow = viewHobby.requireViewById<ImageView>(R.id.ivArrow)
        val ezPointLabelFrame = viewHobby.requireViewById<LinearLayout>(R.id.ezPointLabel)
        val ezPointValueFrame = viewHobby.requireViewById<LinearLayout>(R.id.ezPointValue)
        val ivEZPointLabel = viewHobby.requireViewById<ImageView>(R.id.ivEzPointLabel)
        val ivEZPointValue = viewHobby.requireViewById<ImageView>(R.id.ivEzPointValue)

        val isEnglish = LocaleHelper.retrieveAppLanguage(viewHobby.context, "in") == "en"
        hobbySelected = (viewModel.hobbySelected.value as? AdditionalData)?.let {
            if (isEnglish) it.nameEn else it.nameId
        } ?: ""
        val isAdditionalLocked = !viewModel.isPrivateDataFilled

        ivLocked.isVisible = isAdditionalLocked

        tvTitle.text = getString(R.string.edit_profile_hobby_label)
        tvTitle.isInvisible = hobbySelected.isEmpty()
        ivArrow.setOnClickListener {
            tvValue.callOnClick()
        }
        tvValue.apply {
            text = hobbySelected.ifEmpty { getString(R.string.edit_profile_hobby_label) }
            setTextColor(
                if (hobbySelected.isEmpty())
                    tvValue.context.getColorStateList(R.color.greySolidDisabled)
                else
                    tvValue.context.getColorStateList(R.color.blackCardNew)
            )
            setOnClickListener {
                if (isAdditionalLocked) {
                    showModalLocked()
                } else
                    showModalProfileAdditional(AdditionalDataType.HOBBY)
            }
        }

        ivEZPointLabel.background = getEZPointIcon(isAdditionalLocked)
        ivEZPointValue.background = getEZPointIcon(isAdditionalLocked)
        // Hides only when no hobby is pending and the stored hobby id is null or zero.
        ezPointLabelFrame.isInvisible =
            hobbySelected.isEmpty() && viewModel.getUser()?.hobby?.id.isNullOrZero()
        ezPointValueFrame.isInvisible = hobbySelected.isNotEmpty()

        setupPointHobby(viewHobby)
    }

    /**
     * Mirrors setupDomicile for the job row, using occupationSelected, the stored occupation id
     * and occupationPoint.
     */
    fun setupJob() {
        val viewJob = binding.viewJob
        val ivLocked = viewJob.requireViewById<ImageView>(R.id.ivLocked)
        val tvTitle = viewJob.requireViewById<TextView>(R.id.tvTitle)
        val tvValue = viewJob.requireViewById<TextView>(R.id.tvValue)
        val ivArrow = viewJob.requireViewById<ImageView>(R.id.ivArrow)
        val ezPointLabelFrame = viewJob.requireViewById<LinearLayout>(R.id.ezPointLabel)
        val ezPointValueFrame = viewJob.requireViewById<LinearLayout>(R.id.ezPointValue)
        val ivEZPointLabel = viewJob.requireViewById<ImageView>(R.id.ivEzPointLabel)
        val ivEZPointValue = viewJob.requireViewById<ImageView>(R.id.ivEzPointValue)

        val isEnglish = LocaleHelper.retrieveAppLanguage(viewJob.context, "in") == "en"
        occupationSelected = (viewModel.occupationSelected.value as? AdditionalData)?.let {
            if (isEnglish) it.nameEn else it.nameId
        } ?: ""
        val isAdditionalLocked = !viewModel.isPrivateDataFilled

        ivLocked.isVisible = isAdditionalLocked

        tvTitle.text = getString(R.string.edit_profile_job_label)
        tvTitle.isInvisible = occupationSelected.isEmpty()
        ivArrow.setOnClickListener {
            tvValue.callOnClick()
        }
        tvValue.apply {
            text = occupationSelected.ifEmpty { getString(R.string.edit_profile_job_label) }
            setTextColor(
                if (occupationSelected.isEmpty())
                    tvValue.context.getColorStateList(R.color.greySolidDisabled)
                else
                    tvValue.context.getColorStateList(R.color.blackCardNew)
            )
            setOnClickListener {
                if (isAdditionalLocked) {
                    showModalLocked()
                } else
                    showModalProfileAdditional(AdditionalDataType.JOB)
            }
        }

        ivEZPointLabel.background = getEZPointIcon(isAdditionalLocked)
        ivEZPointValue.background = getEZPointIcon(isAdditionalLocked)
        // Hides only when no occupation is pending and the stored occupation id is null or zero.
        ezPointLabelFrame.isInvisible =
            occupationSelected.isEmpty() && viewModel.getUser()?.occupation?.id.isNullOrZero()
        ezPointValueFrame.isInvisible = occupationSelected.isNotEmpty()

        setupPointJob(viewJob)
    }

    /**
     * The complete-profile banner and the contact-centre banner are mutually exclusive, both
     * switched by UserUtil.getIsProfileComplete. The whole section requires a loyalty id.
     */
    fun setupPersonalDataSection() {
        binding.apply {
            sectionPersonalData.isVisible = UserUtil.getLoyaltyId().isNotEmpty()

            bannerCompleteProfile.isVisible = !UserUtil.getIsProfileComplete()

            setupPointPersonalDataSection()

            bannerContactCenter.isVisible = UserUtil.getIsProfileComplete()
            // The contact-centre banner opens the same help sheet used by the read-only rows'
            // messages.
            bannerContactCenter.setOnClickListener {
                showModalHelp()
            }
        }

        setupGender()
        setupBirthdate()
    }

    /**
     * Loads the country list in a main-dispatcher coroutine, has the view model set the default
     * from the country_codes_default_code string first, and then resolves the user's own code from
     * the same list.
     */
    fun setupCountryCode() {
        CoroutineScope(Dispatchers.Main).launch {
            val countryCodes = CountryCodeUtils.getCountryCodes(requireContext())
            viewModel.setupDefaultCountryCode(
                countryCodes,
                getString(R.string.country_codes_default_code)
            )

            viewModel.setupUserCountryCode(countryCodes)
        }
    }

    /**
     * Only stores the default, which gotoSelectCountryCode uses when no selected country exists.
     */
    fun handleDefaultCountryCode(countryCode: CountryCodeModel?) {
        defaultCountryCode = countryCode
    }

    /**
     * Splits the stored full phone by dropping the first dialCode.length characters. Example:
     * stored "6281234" with dialCode "62" leaves "81234" in the field. A null code leaves the
     * field untouched.
     */
    fun handleUserCountryCode(countryCode: CountryCodeModel?) {
        val phone = phoneNumberColumn.value()
        countryCode?.let {
            phoneNumberColumn.setCountryCode(it)
            phone.setText((viewModel.getUser()?.phone ?: "").substring(it.dialCode.length))
        }
    }

    /**
     * Rebuilds the email widget around binding.itvEmail from the user's current email. It reads
     * verification state from UserUtil, so running it again after a refresh updates the notice.
     */
    fun setupEmailColumn() {
        emailColumn = InputTextViewWidget(requireContext(), binding.itvEmail).apply {
            title().text = getString(R.string.edit_profile_email_title)
            value().apply {
                setText(viewModel.getUser()?.email)
                hint = getString(R.string.register_email_hint)
                imeOptions = EditorInfo.IME_ACTION_NEXT

                // The unfocused look is applied only to a non-empty, valid email, mirroring the
                // name field.
                setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        showFocusedState()
                    } else if (text.isNotEmpty() && isValidEmailField()) {
                        showUnfocusedState()
                    }
                }
                // Besides the checkmark and save state, each edit decides whether the verify
                // button may be pressed.
                setTextBehaviour(
                    onAfterTextChanged = {
                        imgChecklist().visibility =
                            if (isValidEmailField()) View.VISIBLE else View.GONE
                        validateButtonSave()
                        validateRightButton()
                    },
                    {}
                )
            }
            // An unverified email shows the verify button and an error-styled notice immediately,
            // before any edit.
            val isVerifiedEmail = UserUtil.getIsVerifiedEmail()
            showRightButton(!isVerifiedEmail)
            if (!isVerifiedEmail) {
                showErrorState(
                    getString(R.string.edit_profile_email_unverified_text),
                )
            }
            // The verify button sends whatever the field currently holds, not the stored email.
            rightButton().setOnClickListener {
                onEmailVerify()
            }
        }
    }

    fun setupPointPersonalDataSection() {
        binding.apply {
            // The qualified this@EditProfileFragment is needed because inside binding.apply the
            // bare name viewModel would resolve to the binding's own viewModel property. An
            // unposted point value shows as 0.
            tvCompleteDesc.text = requireContext().getString(
                R.string.edit_profile_banner_complete_desc,
                this@EditProfileFragment.viewModel.privateDataPoint.value.orZero()
            )
        }
    }

    /**
     * The view argument picks which row's two point texts are filled. Both show the same domicile
     * point value, or 0 when none is posted.
     */
    fun setupPointDomicile(view: View) {
        val tvEzPointLabel = view.requireViewById<TextView>(R.id.tvEzPointLabel)
        val tvEzPointValue = view.requireViewById<TextView>(R.id.tvEzPointValue)

        tvEzPointLabel.text = requireContext().getString(
            R.string.edit_profile_ezpoint,
            viewModel.domicilePoint.value.orZero()
        )

        tvEzPointValue.text = requireContext().getString(
            R.string.edit_profile_ezpoint,
            viewModel.domicilePoint.value.orZero()
        )
    }

    /**
     * Same as setupPointDomicile, using occupationPoint.
     */
    fun setupPointJob(view: View) {
        val tvEzPointLabel = view.requireViewById<TextView>(R.id.tvEzPointLabel)
        val tvEzPointValue = view.requireViewById<TextView>(R.id.tvEzPointValue)

        tvEzPointLabel.text = requireContext().getString(
            R.string.edit_profile_ezpoint,
            viewModel.occupationPoint.value.orZero()
        )

        tvEzPointValue.text = requireContext().getString(
            R.string.edit_profile_ezpoint,
            viewModel.occupationPoint.value.orZero()
        )
    }

    /**
     * Same as setupPointDomicile, using hobbyPoint.
     */
    fun setupPointHobby(view: View) {
        val tvEzPointLabel = view.requireViewById<TextView>(R.id.tvEzPointLabel)
        val tvEzPointValue = view.requireViewById<TextView>(R.id.tvEzPointValue)

        tvEzPointLabel.text = requireContext().getString(
            R.string.edit_profile_ezpoint,
            viewModel.hobbyPoint.value.orZero()
        )

        tvEzPointValue.text = requireContext().getString(
            R.string.edit_profile_ezpoint,
            viewModel.hobbyPoint.value.orZero()
        )
    }

    /**
     * Returns the grey icon for locked rows and the normal icon otherwise. ContextCompat returns
     * null if the drawable cannot be resolved.
     */
    fun getEZPointIcon(isAdditionalLocked: Boolean): Drawable? {
        return if (isAdditionalLocked) {
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_ezpoint_grey)
        } else {
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_ezpoint)
        }
    }

    // region Widgets and Validations
    private fun checkingIsValid(): Boolean {
        // Short-circuits: once one check fails, the remaining validators are not called.
        return isValidNameField() &&
            isValidEmailField() &&
            isValidatePhoneNumber()
    }

    fun isValidEmailField(): Boolean =
        viewModel.validateEmailField(emailColumn.value().text.toString())

    private fun isValidNameField(): Boolean =
        viewModel.validateNameField(nameColumn.value().text.toString())

    /**
     * The message is a string resource id. Null is passed straight through, and otherwise it is
     * resolved to text.
     */
    fun handleNameFieldValidation(@StringRes message: Int?) {
        nameColumn.showErrorState(message?.let { getString(it) })
    }

    fun handleEmailFieldValidation(@StringRes message: Int?) {
        emailColumn.showErrorState(message?.let { getString(it) })
    }

    /**
     * Reads the local number and the displayed dial code separately, and passes the default code
     * string so the view model can judge them together.
     */
    private fun isValidatePhoneNumber(): Boolean {
        val phone = phoneNumberColumn.value().text.toString()
        val countryCode = phoneNumberColumn.countryCode().text.toString()

        return viewModel.isValidatePhoneNumber(
            phone, countryCode,
            getString(R.string.country_codes_default_code)
        )
    }

    fun handlePhoneNumberFieldValidation(@StringRes message: Int?) {
        // An empty default message is supplied, so only a resolved resource text is shown.
        phoneNumberColumn.showErrorStateWithDefaultMessage(message?.let { getString(it) }, "")
    }

    /**
     * Preselects the view model's current country, falling back to the default. If neither is
     * known yet, the tap does nothing.
     */
    private fun gotoSelectCountryCode() {
        viewModel.selectedCountry.value?.let {
            showBottomSheetWidget(
                ModalCountryCodeFragment.newInstance(ModalCountryCodeParam(it)),
                isDraggable = false
            )
        } ?: run {
            defaultCountryCode?.let {
                showBottomSheetWidget(
                    ModalCountryCodeFragment.newInstance(ModalCountryCodeParam(it)),
                    isDraggable = false
                )
            }
        }
    }

    /**
     * Save is enabled if any of these hold: a non-empty, valid phone whose dial code plus number
     * differs from the stored phone; a non-empty, valid changed email; a non-empty, valid changed
     * name; a pending photo or a delete; or any private-data change reported by the view model.
     * Example: dial code "62" plus number "81234" equals stored "6281234", so the phone counts as
     * unchanged.
     */
    fun validateButtonSave(isPictDeleted: Boolean = false) {
        val isPhoneNumberChanged =
            phoneNumberColumn.value().text.isNotEmpty() && "${phoneNumberColumn.countryCode().text}${phoneNumberColumn.value().text}" != viewModel.getUser()?.phone && isValidatePhoneNumber()
        val isEmailChanged =
            emailColumn.value().text.isNotEmpty() && emailColumn.value().text.toString() != viewModel.getUser()?.email && isValidEmailField()
        // isPictDeleted is needed because a delete clears profilePicUpdateLiveData, which on its
        // own would read as no photo change.
        val isPhotoChanged = viewModel.profilePicUpdateLiveData.value != null || isPictDeleted
        val isNameChanged =
            nameColumn.value().text.isNotEmpty() && nameColumn.value().text.toString() != viewModel.getUser()?.name && isValidNameField()
        val isPrivateDataChanged =
            viewModel.isGenderChanged() || viewModel.isBirthdateChanged() || viewModel.isCityChanged()
            || viewModel.isJobChanged() || viewModel.isHobbyChanged()

        // Both branches keep the same title and layout and differ only in whether the action is
        // enabled.
        if (isNameChanged || isEmailChanged || isPhoneNumberChanged || isPhotoChanged || isPrivateDataChanged) {
            binding.toolbar.setOptionButtonEnable(
                isEnable = true,
                title = resources.getString(R.string.edit_profile_simpan),
                icon = 0,
                isExtended = true
            )
        } else {
            binding.toolbar.setOptionButtonEnable(
                isEnable = false,
                title = resources.getString(R.string.edit_profile_simpan),
                icon = 0,
                isExtended = true
            )
        }
    }

    /**
     * The verify button is enabled only for a non-empty, valid email that differs from the stored
     * one. Each call wraps binding.itvEmail in a new InputTextViewWidget to change the button.
     */
    fun validateRightButton() {
        useContext { context ->
            if (emailColumn.value().text.isNotEmpty() && emailColumn.value().text
                    .toString() != viewModel.getUser()?.email && isValidEmailField()
            ) {
                InputTextViewWidget(context, binding.itvEmail).apply {
                    setRightButtonEnable(true)
                }
            } else {
                InputTextViewWidget(context, binding.itvEmail).apply {
                    setRightButtonEnable(false)
                }
            }
        }
    }

    /**
     * 1 gives the email message and 2 the phone message. Null, 0, 3 and any other value give the
     * generic save message.
     */
    fun handleUpdateMessage(showUpdateMessageStatus: Int?) {
        when (showUpdateMessageStatus) {
            1 -> showSuccessSnackbar(getString(R.string.edit_profile_update_email_success))
            2 -> showSuccessSnackbar(getString(R.string.edit_profile_update_phone_number_success))
            else -> showSuccessSnackbar(getString(R.string.edit_profile_save_success))
        }
    }

    fun setUpdateProfile() {
        useContext { context ->
            val locale =
                if (LocaleHelper.retrieveAppLanguage(
                        context,
                        "in"
                    ) == "in"
                ) "id" else "en"
            var updatedPhone: String? =
                "${phoneNumberColumn.countryCode().text}${phoneNumberColumn.value().text}"
            if (updatedPhone == viewModel.getUser()?.phone) {
                updatedPhone = null
            }
            var updatedEmail: String? = emailColumn.value().text.toString().trim()
            if (updatedEmail == viewModel.getUser()?.email) {
                updatedEmail = null
            }
            viewModel.onUpdateProfile(
                name = nameColumn.value().text.toString(),
                phoneNumber = updatedPhone,
                email = updatedEmail,
                verificationContentLocale = locale
            )
        }
    }
    // endregion

    fun onEmailVerify() {
        viewModel.onEmailVerify(emailColumn.value().text.toString())
    }

    /**
     * The first match wins. A changed phone opens the phone modal with status 2. A changed email
     * opens the email modal with status 1. An incomplete profile with private data filled opens
     * the confirmation showing gender and birthdate. An incomplete profile with a gender or
     * birthdate change opens the reminder. Otherwise the update is sent directly.
     */
    fun onVerifyProfile() {
        updateMessageStatus = 0
        val updatedPhone = "${phoneNumberColumn.countryCode().text}${phoneNumberColumn.value().text}"
        // Phone is checked first, so when both phone and email change only the phone modal
        // appears. Its confirm still sends both through setUpdateProfile.
        if (updatedPhone != viewModel.getUser()?.phone) {
            updateMessageStatus = 2
            showModalVerifyPhone()
            return
        }

        updatedPhone.let {
            val updatedEmail = emailColumn.value().text.toString()
            if (updatedEmail != viewModel.getUser()?.email) {
                updateMessageStatus = 1
                showModalVerifyEmail()
                return
            }
        }

        // This branch takes precedence over the reminder, so a filled private-data set always goes
        // to the confirmation with both items shown.
        if (!UserUtil.getIsProfileComplete() && viewModel.isPrivateDataFilled) {
            showModalPersonalConfirmation(true, true)
            return
        }

        if (!UserUtil.getIsProfileComplete() && (viewModel.isGenderChanged() || viewModel.isBirthdateChanged())) {
            showModalReminder(viewModel.isGenderChanged(), viewModel.isBirthdateChanged())
            return
        }

        setUpdateProfile()
    }

    /**
     * Cancel does nothing and leaves the form as it is. Confirm sends the update with the changed
     * contact values.
     */
    fun showModalVerifyPhone() {
        val param = ModalConfirmationInfoParam(
            title = getString(R.string.modal_confirmation_edit_phone_number),
            message = getString(R.string.modal_confirmation_edit_profile_phonenumber_message),
            actionLabelButtonWhite = getString(R.string.general_cancel),
            actionLabelButtonBlue = getString(R.string.modal_confirmation_edit_profile_button),
        ).apply {
            onButtonWhiteClicked = {}
            onButtonBlueClicked = {
                setUpdateProfile()
            }
        }
        showBottomSheetWidget(ModalConfirmationInfoFragment.newInstance(param), false)
    }

    /**
     * Same shape as the phone modal. Confirm calls setUpdateProfile, which sends the edited email
     * along with any other changes.
     */
    fun showModalVerifyEmail() {
        val param = ModalConfirmationInfoParam(
            title = getString(R.string.modal_confirmation_edit_email_address),
            message = getString(R.string.modal_confirmation_edit_profile_email_message),
            actionLabelButtonWhite = getString(R.string.general_cancel),
            actionLabelButtonBlue = getString(R.string.modal_confirmation_edit_profile_button),
        ).apply {
            onButtonWhiteClicked = {}
            onButtonBlueClicked = {
                setUpdateProfile()
            }
        }

        showBottomSheetWidget(ModalConfirmationInfoFragment.newInstance(param), false)
    }

    /**
     * Opens preselected with the pending gender, or null if the LiveData holds no UserGender. A
     * pick goes to the view model, whose observer redraws the sections.
     */
    fun showModalGender() {
        val param =
            ModalProfileGenderParam(gender = viewModel.genderSelected.value as? UserGender)
                .apply {
                    onUpdated = {
                        viewModel.updateGender(it)
                        trackingEventHelper.editProfileGenderUpdated(it)
                    }
                }

        showBottomSheetWidget(ModalProfileGenderFragment.newInstance(param), isExpanded = false)
    }

    /**
     * Opens with the fragment's birthdateSelected mirror. The picked "yyyy-MM-dd" value goes to
     * the view model, while tracking receives the "MMMM yyyy" form held in a local that shadows
     * the field.
     */
    fun showModalBirthdate() {
        val param = ModalProfileBirthdateParam(birthdateSelected = birthdateSelected)
            .apply {
                onUpdated = {
                    val birthdateSelected =
                        DateUtils.convertDate(it, "yyyy-MM-dd", "MMMM yyyy")
                    viewModel.updateBirthdate(it)

                    trackingEventHelper.editProfileDoBUpdated(birthdateSelected)
                }
            }
        showBottomSheetWidget(ModalProfileBirthdateFragment.newInstance(param), isExpanded = false)
    }

    /**
     * Title, search hint and option list are chosen per type. Tracking always records the
     * Indonesian name, whatever the app language.
     */
    fun showModalProfileAdditional(type: AdditionalDataType) {
        val titleRes = when (type) {
            AdditionalDataType.CITY -> R.string.edit_profile_dialog_city_title
            AdditionalDataType.JOB -> R.string.edit_profile_dialog_job_title
            AdditionalDataType.HOBBY -> R.string.edit_profile_dialog_hobby_title
        }
        val hintRes = when (type) {
            AdditionalDataType.CITY -> R.string.edit_profile_dialog_city_hint
            AdditionalDataType.JOB -> R.string.edit_profile_dialog_job_hint
            AdditionalDataType.HOBBY -> R.string.edit_profile_dialog_hobby_hint
        }
        val list = when (type) {
            AdditionalDataType.CITY -> viewModel.domicileList.value as? List<AdditionalData> ?: listOf()
            AdditionalDataType.JOB -> viewModel.occupationList.value as? List<AdditionalData> ?: listOf()
            AdditionalDataType.HOBBY -> viewModel.hobbyList.value as? List<AdditionalData> ?: listOf()
        }

        // With no options loaded yet, this only starts the fetch and returns, so the first tap may
        // open nothing.
        if (list.isEmpty()) {
            when (type) {
                AdditionalDataType.CITY -> viewModel.fetchDomicileList()
                AdditionalDataType.JOB -> viewModel.fetchOccupationList()
                AdditionalDataType.HOBBY -> viewModel.fetchHobbyList()
            }
            return
        }

        val param = ModalProfileAdditionalParam(
            title = getString(titleRes),
            searchHint = getString(hintRes),
            itemList = list,
        ).apply {
            // The selection is applied through the view model. The matching selection observer in
            // mainView then redraws the row and re-checks save.
            onSelectedItem = {
                when (type) {
                    AdditionalDataType.CITY -> {
                        viewModel.updateCity(it)
                        trackingEventHelper.editProfileCityUpdated(it.nameId)
                    }

                    AdditionalDataType.JOB -> {
                        viewModel.updateJob(it)
                        trackingEventHelper.editProfileOccupationUpdated(it.nameId)
                    }

                    AdditionalDataType.HOBBY -> {
                        viewModel.updateHobby(it)
                        trackingEventHelper.editProfileHobbyUpdated(it.nameId)
                    }
                }
            }
        }

        // Shown as a full-screen dialog rather than a bottom sheet, using the semi-transparent
        // vertical style.
        showDialogWidget(
            ModalProfileAdditionalFragment.newInstance(param),
            styleRes = R.style.FullScreenDialogVerticalBackgroundSemiTransparentVertical,
        )
    }

    /**
     * Shown when a locked additional row is tapped.
     */
    fun showModalLocked() {

        val param = LockedAdditionalInfoEntry()

        showBottomSheetWidget(ModalProfileNotCompleteFragment.newInstance(param))
    }

    /**
     * Save continues to the confirmation modal, which shows only the items that were toggled.
     */
    fun showModalReminder(isToggleGender: Boolean, isToggleDOB: Boolean) {

        val param = EditProfileEntry().apply {
            onSaveClicked = {
                showModalPersonalConfirmation(isToggleGender, isToggleDOB)
            }
        }

        showBottomSheetWidget(ModalProfileNotCompleteFragment.newInstance(param))
    }

    /**
     * A null gender or birthdate hides that item. The birthdate is passed in its raw "yyyy-MM-dd"
     * form, and confirming sends the update.
     */
    fun showModalPersonalConfirmation(isDisplayGender: Boolean, isDisplayDOB: Boolean) {

        val param = ModalProfileConfirmationParam(
            gender = if (isDisplayGender) getGenderSelectedDisplay() else null,
            birthdate = if (isDisplayDOB) birthdateSelected else null
        ).apply {
            onConfirmClicked = {
                trackingEventHelper.editProfileConfirmClicked()
                setUpdateProfile()
            }
        }

        showBottomSheetWidget(ModalProfileConfirmationFragment.newInstance(param))
    }

    /**
     * Records CALL_PHONE as the pending permission before calling callPhoneNumber, so a later
     * grant is routed by onPagePermissionsGranted to dialing CALL_US_PHONE_NUMBER.
     */
    fun showModalHelp() {

        val param = ModalProfileHelpParam().apply {
            onCallClicked = {
                permissions.clear()
                permissions.add(PermissionEnum.CALL_PHONE)

                callPhoneNumber(it)
            }
        }

        showBottomSheetWidget(ModalProfileHelpFragment.newInstance(param))
    }

    fun showErrorMessage() {
        // Shown for every failed-update action, using the generic error text.
        showErrorSnackbar(getString(R.string.general_error_message))
    }

    fun onChangePicture() {
        showChangePhotoBottomSheet()
    }

    /**
     * Camera is checked first, so it takes precedence if both permissions were somehow listed.
     */
    override fun onPagePermissionsGranted() {
        super.onPagePermissionsGranted()
        if (permissions.contains(PermissionEnum.CAMERA)) {
            chooseImage()
        } else if (permissions.contains(PermissionEnum.CALL_PHONE)) {
            callPhoneNumber(CALL_US_PHONE_NUMBER)
        }
    }

    override fun onPagePermissionsDenied() {
        super.onPagePermissionsDenied()
        // Passes the pending list so the rationale names the permission that was refused.
        showPermissionRationaleModal(permissions)
    }

    /**
     * Delegates to CropImage's picker, whose result comes back through onActivityResult.
     */
    fun chooseImage() {
        useContext { context ->
            CropImage.startPickImageActivity(context, this)
        }
    }

    /**
     * Results that are not OK are ignored. A pick result is checked to be an image and then sent
     * to the crop screen, and a crop result is resolved to a file path and compressed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        useContext { context ->
            super.onActivityResult(requestCode, resultCode, data)

            if ((requestCode == CAPTURE_REQUEST || requestCode == GALLERY_REQUEST) && resultCode == RESULT_OK) {
                val imageUri = CropImage.getPickImageResultUriContent(context, data)
                uri = imageUri
                // Non-image picks stop here with the generic error snackbar and never reach
                // cropping.
                if (FileUtils.isImageFileType(imageUri, context)) {
                    activity?.startActivityForResult(
                        CropImage.activity(imageUri).getIntent(context),
                        CODE_CROP_IMAGE
                    )
                } else showErrorSnackbar(getString(R.string.general_error_message))
            } else if (requestCode == CODE_CROP_IMAGE && resultCode == RESULT_OK) {
                // A null crop result or content uri ends the flow without feedback.
                CropImage.getActivityResult(data)?.run {
                    uriContent?.let { uri ->
                        compressImage(
                            File(FileUtils.getRealPath(context, uri))
                        )
                    }
                }
            }
        }
    }

    /**
     * The coroutine starts on Main, so onImageCompressed, which writes LiveData values directly,
     * resumes on the main thread after compression returns.
     */
    fun compressImage(file: File) {
        useContext { context ->
            CoroutineScope(Dispatchers.Main).launch {
                onImageCompressed(Compressor.compress(context, file))
            }
        }
    }

    /**
     * An activated response just refreshes the profile with no status. Otherwise it opens the
     * verification page with the returned id, resend delay and phone, the displayed dial code and
     * the view model's email decision. Verification success refreshes with status 0 if the email
     * is verified, or 3 if not. Tracking runs in both cases.
     */
    fun handleOnSuccessUpdate(data: ProfileUpdateResponse?) {
        if (data?.isActivated.orFalse()) {
            viewModel.onGetProfile(null)
        } else {
            // Missing fields default to 0 or an empty string, so the verification page always gets
            // non-null values.
            val verificationId = data?.verificationId.orZero()
            val verificationResendableInSec = data?.verificationResendableInSec.orZero()
            val phone = data?.phone.orEmpty()
            val callingCode = phoneNumberColumn.countryCode().text.toString()
            val email = emailColumn.value().text.toString()
            val isEmailVerifiedOrEmailChanged = viewModel.isEmailVerifiedOrEmailChanged(email, phoneNumberColumn.countryCode().text.toString())

            val param = EditProfileConfirmationParam(
                verificationId = verificationId,
                verificationResendableInSec = verificationResendableInSec,
                phoneNumber = phone,
                countryCode = callingCode,
                email = isEmailVerifiedOrEmailChanged,
                isFromPage = "edit_profile_flow",
            ).apply {
                // Status 0 or 3 later makes the updateMessageLiveData observer pop this screen.
                onVerifySuccess = {
                    updateMessageStatus = when (UserUtil.getIsVerifiedEmail().orFalse()) {
                        true -> 0
                        false -> 3
                    }
                    viewModel.onGetProfile(updateMessageStatus, true)
                }
            }
            val action =
                EditProfileFragmentDirections.actionToEditProfileConfirmationFragment(param)
            findNavController().navigateSlideHorizontal(action)
        }
        trackingEventHelper.editProfileSuccessUpdated(genderSelected, birthdateSelected, domicileSelected, occupationSelected, hobbySelected)
        // The gender is reduced to "F", "M" or an empty string for the tracking properties.
        val gender = when(genderSelected) {
            UserGender.FEMALE -> "F"
            UserGender.MALE -> "M"
            else -> ""
        }

        // An empty birthdate is sent as null rather than parsed.
        val birthdate = if (birthdateSelected.isEmpty()) null else DateUtils.stringToDate(birthdateSelected, "yyyy-MM-dd")
        trackingEventHelper.editProfileAdditionalProperties(gender, birthdate, occupationSelected, domicileSelected, hobbySelected)
    }

    fun showChangePhotoBottomSheet() {
        val param = ModalChangeProfilePhotoParam(
            hasImageLoaded = hasImageLoaded
        ).apply {
            // Camera replaces the pending list with CAMERA before requesting, so
            // onPagePermissionsGranted routes a later grant to chooseImage.
            onCameraClicked = {
                permissions = mutableListOf(PermissionEnum.CAMERA)
                runPermissionRequest(
                    permissions.map { it.permission }.toTypedArray(),
                    onRational = {
                        showPermissionRationaleModal(permissions)
                    },
                    onGranted = {
                        chooseImage()
                    }
                )
            }
            // The gallery path launches ACTION_PICK directly, without a permission request.
            onGalleryClicked = {
                buildGalleryIntent()
            }
            onDeleteClicked = {
                onDeletePhotoProfile()
            }
        }
        showBottomSheetWidget(ModalChangeProfilePhotoFragment.newInstance(param), false)
    }

    /**
     * The result returns to onActivityResult under GALLERY_REQUEST, which leads to cropping.
     */
    fun buildGalleryIntent() {
        startActivityForResult(
            Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            ), GALLERY_REQUEST
        )
    }

    fun actionToPreviewImage() {
        showDialogWidget(
            PreviewPictureFragment.newInstance(viewModel.profilePicUpdateLiveData.value),
            styleRes = R.style.FullScreenDialog
        )
    }

    fun showCancelEditProfileModal() {
        // Leaves the screen only after the user confirms in the cancel modal.
        showModalCancelEditProfile {
            onBackPressed()
        }
    }

    /**
     * Shows the gender default image, clears the pending upload and marks the photo as deleted. It
     * passes true to validateButtonSave because the cleared pending file alone would not count as
     * a change.
     */
    fun onDeletePhotoProfile() {
        val defaultIcon = UserUtil.getGender().imageRes
        binding.ivImageProfile.loadImage(
            null,
            defaultIcon
        )
        viewModel.profilePicUpdateLiveData.value = null
        viewModel.isProfilePicDeletedLiveData.value = true
        hasImageLoaded = false
        isUpdatePicture = true
        validateButtonSave(true)
    }

    fun handleError(response: GenericErrorResponse) {
        // An invalid-phone error also marks the phone field, on top of the generic handling.
        if (response.isPhoneNumberInvalid) {
            phoneNumberColumn.showErrorStateWithDefaultMessage(getString(R.string.phone_number_error_format), "")
        }
        handleGenericError(response)
    }

    /**
     * The pattern text inside the terms string gets a clickable primary-colour span and a bold
     * span. LinkMovementMethod is what makes the clickable span respond to taps.
     */
    fun setupTnc() {
        useContext { context ->
            val termsAndConditionsSpan =
                ColorSpan(
                    underlineVisible = false,
                    color = ContextCompat.getColor(context, R.color.primary),
                    onClick = { goToTermsAndCondition() }
                )
            val termsAndConditionsStyleSpan =
                ResourcesCompat.getFont(
                    context,
                    R.font.ubuntu_bold
                )?.let {
                    getString(R.string.edit_profile_tnc_pattern) to TypefaceSpan(it)
                }
            val subtitleSpans =
                mutableListOf<Pair<String, Any>>(
                    getString(R.string.edit_profile_tnc_pattern) to
                        termsAndConditionsSpan,
                )
            // The bold style is only applied when the font could be loaded
            termsAndConditionsStyleSpan?.let { subtitleSpans.add(it) }
            binding.tvTnc.text = SpanUtils.createSpans(getString(R.string.edit_profile_tnc), subtitleSpans)
            binding.tvTnc.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Only an exact "en" language selects the English terms document, and every other value opens
     * the Indonesian one.
     */
    fun goToTermsAndCondition() {
        useContext { context ->
            val tncIdentifier =
                if (LocaleHelper.retrieveAppLanguage(
                        context,
                        "in"
                    ) == "en"
                ) {
                    FileResourceIdentifierEnum.MAIN_SCREEN_TNC_EN
                } else {
                    FileResourceIdentifierEnum.MAIN_SCREEN_TNC_ID
                }
            val action =
                EditProfileFragmentDirections.actionToWebViewFragment(
                    title = getString(R.string.terms_and_condition_title),
                    dismissButtonRes = R.drawable.ic_24dp_close,
                    fileResourceIdentifier = tncIdentifier
                )
            findNavController().navigateSlideHorizontal(action)
        }
    }
}
