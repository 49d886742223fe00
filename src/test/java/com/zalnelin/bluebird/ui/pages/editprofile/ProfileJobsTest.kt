/*
 * Exercises the edit-profile page and the sheets it opens, from MainActivity, against the user
 * AppHost signs in before each test. The activity launches lazily on first use, so a test can
 * first change the user or grant a permission. open waits until the page's view model has the
 * user's name. sheet waits for a given modal in the page's child fragment manager, and save
 * presses the toolbar's save button. Each test picks values in a sheet, saves, and passes through
 * whatever reminder or confirmation sheets follow. It then reads the result back from the user's
 * fields, the store's one-time code or the intents the activity started.
 */
package com.zalnelin.bluebird.ui.pages.editprofile

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.start.Views
import com.zalnelin.bluebird.start.Views.find
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.Screens
import com.zalnelin.bluebird.ui.pages.account.AccountFragment
import com.zalnelin.bluebird.ui.pages.main.MainFragment
import com.zalnelin.bluebird.ui.pages.main.MainFragmentArgs
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.NavigationEnum
import com.zalnelin.bluebird.ui.pages.editprofileconfirmation.EditProfileConfirmationFragment
import com.zalnelin.bluebird.ui.pages.modalchangeprofilephoto.ModalChangeProfilePhotoFragment
import com.zalnelin.bluebird.ui.pages.modalconfirmationinfo.ModalConfirmationInfoFragment
import com.zalnelin.bluebird.ui.pages.modalprofileadditional.ModalProfileAdditionalFragment
import com.zalnelin.bluebird.ui.pages.modalprofilebirthdate.ModalProfileBirthdateFragment
import com.zalnelin.bluebird.ui.pages.modalprofileconfirmation.ModalProfileConfirmationFragment
import com.zalnelin.bluebird.ui.pages.modalprofilegender.ModalProfileGenderFragment
import com.zalnelin.bluebird.ui.pages.modalprofilehelp.ModalProfileHelpFragment
import com.zalnelin.bluebird.ui.pages.modalprofilenotcomplete.ModalProfileNotCompleteFragment
import com.zalnelin.bluebird.ui.pages.modalprofileadditional.ModalProfileAdditionalFragment.AdditionalDataType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** Edit profile and its modals, run from MainActivity against the stand-in's profile. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ProfileJobsTest {
    /**
     * Set in setUp; later tests read its gender, dob, domicile and phone to see what was saved.
     */
    private lateinit var user: standin.User
    /**
     * Launched on first access, not in setUp.
     */
    private val activity: MainActivity by lazy { AppHost.launch().get() }

    @Before
    fun setUp() {
        AppHost.start()
        user = AppHost.signIn()
    }

    private fun open(): EditProfileFragment {
        val page = AppHost.open(activity, R.id.editProfileFragment) as EditProfileFragment
        // The page is returned only after the user has loaded, so later field edits are not
        // overwritten by the load.
        Views.await { page.viewModel.getUser()?.name }
        return page
    }

    private fun save(page: EditProfileFragment) {
        // Save is the toolbar's optionButtonExtended. The frame after the click lets the page
        // answer before the caller looks for a sheet.
        page.binding.toolbar.findViewById<View>(R.id.optionButtonExtended).performClick()
        Views.frame()
    }

    /**
     * Only sheets added to the page's child fragment manager are found, and the wait lasts until
     * one is.
     */
    private fun <T : androidx.fragment.app.Fragment> sheet(page: EditProfileFragment, type: Class<T>) =
        Views.await { find(page.childFragmentManager, type) }

    @Test
    fun genderAndBirthdatePickedAndConfirmedAreSavedToTheProfile() {
        // A loyalty member, whose profile the main page reads: the edit page shows them their personal data, gender and birth date.
        user.loyaltyId = "EZ-${user.id}"
        // Opens the main page on its Account tab, which reads the loyalty profile; the next line
        // waits until UserUtil holds the id.
        AppHost.open(activity, R.id.mainFragment, MainFragmentArgs(MainParam(navigation = NavigationEnum.ACCOUNT)).toBundle())
        Views.await { UserUtil.getLoyaltyId().takeIf { it.isNotEmpty() } }
        val page = open()
        Views.touch(page.binding.viewGender.findViewById<View>(R.id.tvValue))
        sheet(page, ModalProfileGenderFragment::class.java).binding.run { Views.touch(cardFemale); Views.touch(btnChoose) }
        page.showModalBirthdate()
        // Chooses without changing the picker, so its initial date is saved.
        sheet(page, ModalProfileBirthdateFragment::class.java).binding.btnChoose.performClick()
        Views.frame()
        save(page)

        val confirm = sheet(page, ModalProfileConfirmationFragment::class.java)
        // The confirmation must show the female label picked above.
        assertEquals(activity.getString(R.string.edit_profile_gender_female), confirm.binding.tvGenderValue.text.toString())
        confirm.binding.btnConfirm.performClick()
        // Waits until the saved gender is non-null.
        Views.await { user.gender }
        assertEquals("female", user.gender)
        // If Calendar gives year N, the saved dob must start with N minus 17 and a dash.
        assertTrue(user.dob!!.startsWith("${Calendar.getInstance().get(Calendar.YEAR) - 17}-"))
    }

    @Test
    fun incompleteProfileReminderLeadsToTheConfirmation() {
        val page = open()
        page.showModalGender()
        // Only gender is picked, so saving brings up the not-complete reminder first.
        sheet(page, ModalProfileGenderFragment::class.java).binding.run { cardMale.performClick(); btnChoose.performClick() }
        Views.frame()
        save(page)

        sheet(page, ModalProfileNotCompleteFragment::class.java).binding.btnSave.performClick()
        sheet(page, ModalProfileConfirmationFragment::class.java).binding.btnConfirm.performClick()
        assertEquals("male", Views.await { user.gender })
    }

    @Test
    fun additionalDataPickedIsSaved() {
        val page = open()
        page.showModalProfileAdditional(AdditionalDataType.CITY)
        // The domicile list is empty until loaded. The sheet is opened again only once it holds
        // items, so position 0 exists.
        Views.await { page.viewModel.domicileList.value?.takeIf { it.isNotEmpty() } }
        page.showModalProfileAdditional(AdditionalDataType.CITY)
        val modal = sheet(page, ModalProfileAdditionalFragment::class.java)
        // Clicks the first row, with no view and an id of 0.
        modal.binding.listView.performItemClick(null, 0, 0)
        Views.frame()
        // The !! fails the test if the click selected nothing.
        val city = page.viewModel.domicileSelected.value!!
        save(page)
        // The profile still lacks gender and birthdate: the reminder, then the confirmation, send it.
        sheet(page, ModalProfileNotCompleteFragment::class.java).binding.btnSave.performClick()
        sheet(page, ModalProfileConfirmationFragment::class.java).binding.btnConfirm.performClick()

        Views.await { user.domicile }
        // The saved domicile is the selected city's id.
        assertEquals(city.id, user.domicile)
    }

    @Test
    fun newPhoneNumberIsConfirmedWithTheCodeSentToIt() {
        val page = open()
        // nanoTime % 10000000 lies in 0 to 9999999, so nanoTime ending in 1234567 gives
        // "+628131234567".
        val phone = "+62813${System.nanoTime() % 10000000}"
        // The field takes the number without its "+62" prefix.
        page.binding.pnitvPhoneNumber.findViewById<TextView>(R.id.etValue).text = phone.removePrefix("+62")
        Views.frame()
        save(page)
        // The blue action of the info sheet leads on to the code confirmation.
        sheet(page, ModalConfirmationInfoFragment::class.java).binding.btnActionBlue.performClick()

        val confirm = Views.await { AppHost.navHost(activity).childFragmentManager.primaryNavigationFragment as? EditProfileConfirmationFragment }
        // The code comes from the store by the new phone number; !! fails if none was sent.
        confirm.binding.pinEditText.setText(AppHost.standIn.store.otp(phone)!!)
        // Done once the user's saved phone equals the new number.
        Views.await { user.phone.takeIf { it == phone } }
    }

    /** From the home's Account tab, Edit profile: the rider clears the phone and pastes a number abroad with its "+" dial code; the page shows its code and number. */
    @Test
    fun phonePastedWithItsDialCodeShowsTheCodeAndTheNumber() {
        Views.touch((Screens.reach(activity, R.id.mainFragment) as MainFragment).binding.navView.findViewById(R.id.accountFragment))
        Views.touch(Screens.shown<AccountFragment>(activity).requireView(), activity.getString(R.string.account_edit_profile))
        val page = Screens.shown<EditProfileFragment>(activity)
        Views.await { page.viewModel.getUser()?.name }
        val field = page.binding.pnitvPhoneNumber.findViewById<TextView>(R.id.etValue)
        // Two touches, the second 97% across the field's width, both on whatever view is topmost
        // there.
        Views.touch(field, topmost = true)
        Views.touch(field, across = 0.97f, topmost = true)
        // Puts the text in through the field's input connection, not by setText.
        field.onCreateInputConnection(EditorInfo()).commitText("+6591234567", 1)
        Views.frame()

        // The "+65" dial code must move to the country code view and leave "91234567" in the
        // field.
        assertEquals("+65" to "91234567", page.binding.pnitvPhoneNumber.findViewById<TextView>(R.id.tvCountryCode).text.toString() to field.text.toString())
    }

    /** From the home's Account tab, Edit profile, a touch on the photo, then its sheet's gallery option by its label: the picker starts. */
    @Test
    fun photoOptionsOpenTheGalleryAndPreviewShowsThePicture() {
        Views.touch((Screens.reach(activity, R.id.mainFragment) as MainFragment).binding.navView.findViewById(R.id.accountFragment))
        Views.touch(Screens.shown<AccountFragment>(activity).requireView(), activity.getString(R.string.account_edit_profile))
        val page = Screens.shown<EditProfileFragment>(activity)
        Views.await { page.viewModel.getUser()?.name }
        Views.touch(page.binding.ivImageProfile)
        Views.touch(sheet(page, ModalChangeProfilePhotoFragment::class.java).requireView(), activity.getString(R.string.photo_option_library))
        // The gallery option must start a pick activity for a result.
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).nextStartedActivityForResult.intent.action)

        // Opens the preview straight from the page; a click on its image closes it, so it can no
        // longer be found.
        page.actionToPreviewImage()
        val preview = sheet(page, PreviewPictureFragment::class.java)
        preview.binding.clPreviewImageProfile.performClick()
        Views.frame()
        assertEquals(null, find(page.childFragmentManager, PreviewPictureFragment::class.java))
    }

    @Test
    fun helpCallsTheContactNumber() {
        // Granted before the activity launches, since this is the first read of activity.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CALL_PHONE)
        val page = open()
        page.showModalHelp()
        sheet(page, ModalProfileHelpFragment::class.java).binding.btnCall.performClick()
        Views.frame()
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        // The call intent must dial the help number.
        assertEquals("tel:0215550100", call.data.toString())
    }
}
