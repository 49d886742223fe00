/*
 * Starts the older activity-based profile pages through OldAppHost after OldAppHost.start and
 * AppHost.signIn, drives their fields, buttons and menus, then checks the next started intent, the
 * activity's result, or the signed-in user and the OTPs in AppHost.standIn's store. Every test
 * calls start and signIn itself, as the class has no setup method. changePhone runs the edit page
 * through its confirmation dialog into the verification page, and the two SMS tests build on it.
 */
package com.zalnelin.bluebird.userprofile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.auth.AuthActivity
import com.zalnelin.bluebird.changeemail.ChangeEmailActivity
import com.zalnelin.bluebird.dialog.confrimdelete.SimpleConfirmationDialog
import com.zalnelin.bluebird.dialog.signout.SignOutDialog
import com.zalnelin.bluebird.editphonenumber.EditPhoneNumberActivity
import com.zalnelin.bluebird.model.user.User
import com.zalnelin.bluebird.service.SmsReceiverService
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.start.OldAppHost
import com.zalnelin.bluebird.start.Views
import com.mlsdev.rximagepicker.HiddenActivity
import com.mlsdev.rximagepicker.Sources
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import com.zalnelin.bluebird.userprofile.detail.ProfileDetailActivity
import com.zalnelin.bluebird.userprofile.edit.EditProfileDetailActivity
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.verificationcode.VerificationCodeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The older version's profile pages, each started as its caller starts it. */
@RunWith(RobolectricTestRunner::class)
class OldProfileJobsTest {

    @Test
    fun profileShowsTheSignedInRiderAndOpensTheEditPage() {
        OldAppHost.start()
        val user = AppHost.signIn()
        val screen = OldAppHost.launch(ProfileDetailActivity::class.java).get()

        val name = screen.findViewById<TextView>(R.id.tv_name)
        // The name field is filled after the page loads the profile, so the test waits before
        // reading any field.
        AppHost.await { name.text.toString().takeIf { it.isNotEmpty() } }
        // Name, email and phone must show the signed-in user's values, in that order.
        assertEquals(listOf(user.name, user.email, user.phone),
            listOf(R.id.tv_name, R.id.tv_email, R.id.tv_phone).map { screen.findViewById<TextView>(it).text.toString() })
        shadowOf(screen).clickMenuItem(R.id.actions_edit_profile)

        // The edit menu item starts the edit activity; the next started intent names its class.
        assertEquals(EditProfileDetailActivity::class.java.name, OldAppHost.next(screen).component?.className)
    }

    @Test
    fun signOutFromTheProfileEndsTheSession() {
        OldAppHost.start()
        AppHost.signIn()
        val screen = OldAppHost.launch(ProfileDetailActivity::class.java).get()

        screen.findViewById<View>(R.id.btn_sign_out).performClick()
        // Idles so the sign-out dialog is added to the platform fragment manager before it is
        // looked up.
        AppHost.idle()
        val dialog = screen.fragmentManager.fragments.first { it is SignOutDialog } as SignOutDialog
        dialog.view!!.findViewById<View>(R.id.btn_dialog).performClick()

        assertEquals(AuthActivity::class.java.name, OldAppHost.next(screen).component?.className)
        // After sign-out the stored token is blank and the auth page is started.
        assertTrue(UserUtil.getToken().isBlank())
    }

    @Test
    fun editProfileSavesTheNewName() {
        OldAppHost.start()
        val user = AppHost.signIn()
        val screen = OldAppHost.launch(EditProfileDetailActivity::class.java).get()

        val name = screen.findViewById<EditText>(R.id.et_name)
        AppHost.await { name.text.toString().takeIf { it.isNotEmpty() } }
        name.setText("Sari Dewi")
        shadowOf(screen).clickMenuItem(R.id.action_update_profile)

        // Saving finishes the page; the check is made on the same user object that signIn
        // returned.
        AppHost.await { screen.isFinishing.takeIf { it } }
        assertEquals("Sari Dewi", user.name)
    }

    @Test
    fun changeEmailAsksTheCodeForTheNewEmail() {
        OldAppHost.start()
        AppHost.signIn()
        val screen = OldAppHost.launch(ChangeEmailActivity::class.java).get()

        screen.findViewById<EditText>(R.id.et_email).setText("sari.new@example.com")
        screen.findViewById<EditText>(R.id.et_confirmation_email).setText("sari.new@example.com")
        screen.findViewById<View>(R.id.btn_submit).performClick()

        val next = OldAppHost.next(screen)
        assertEquals(VerificationCodeActivity::class.java.name, next.component?.className)
        // The code page is told it is for an email change and is given the new address.
        assertTrue(next.getBooleanExtra("is_change_email", false))
        assertEquals("sari.new@example.com", next.getStringExtra("new_email"))
    }

    @Test
    fun editPhoneNumberSendsTheNewNumberAndHandsItBack() {
        OldAppHost.start()
        val user = AppHost.signIn()
        // Only the phone is copied into a new User, which is handed over as the user extra.
        val rider = User().also { it.phone = user.phone }
        // as the verification page starts it, for its result
        val screen = OldAppHost.launch(EditPhoneNumberActivity::class.java, Intent().putExtra("user", rider)).get()

        // The low eight digits of nanoTime make a number that differs between runs.
        val n = System.nanoTime() % 100000000
        screen.findViewById<EditText>(R.id.et_phone).setText("819$n")
        screen.findViewById<View>(R.id.btn_submit).performClick()

        AppHost.await { screen.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The typed number comes back with +62 in front: 819 followed by n is returned as +62819
        // followed by n.
        assertEquals("+62819$n", shadowOf(screen).resultIntent.getParcelableExtra<User>("user")!!.phone)
        // The store must have issued an OTP for the new number.
        assertNotNull(AppHost.standIn.store.otp("+62819$n"))
    }

    /** A new number typed on the profile's edit page and confirmed; gives the code page it opens and the number. */
    private fun changePhone(): Pair<VerificationCodeActivity, String> {
        val edit = OldAppHost.launch(EditProfileDetailActivity::class.java).get()
        AppHost.await { edit.findViewById<EditText>(R.id.et_name).text.toString().takeIf { it.isNotEmpty() } }
        val n = System.nanoTime() % 100000000
        edit.findViewById<EditText>(R.id.et_phone).setText("819$n")
        shadowOf(edit).clickMenuItem(R.id.action_update_profile)
        // Idles so the confirmation dialog is attached before it is looked up.
        AppHost.idle()
        val confirm = edit.fragmentManager.fragments.first { it is SimpleConfirmationDialog } as SimpleConfirmationDialog
        confirm.view!!.findViewById<View>(R.id.btn_dialog).performClick()
        // The intent that the edit page started is launched as the code page; the full number is
        // returned alongside it.
        return OldAppHost.launch(VerificationCodeActivity::class.java, OldAppHost.next(edit)).get() to "+62819$n"
    }

    @Test
    fun theSmsCodeFinishesAPhoneChange() {
        OldAppHost.start()
        val user = AppHost.signIn()
        val (screen, phone) = changePhone()

        // Enters the OTP the store holds for the new number; submitting it moves the user's phone
        // to that number.
        screen.findViewById<EditText>(R.id.et_verification_code).setText(AppHost.standIn.store.otp(phone))
        screen.findViewById<View>(R.id.btn_submit).performClick()

        AppHost.await { user.phone.takeIf { it == phone } }
    }

    @Test
    fun theRetrievedSmsIsEnteredAndSent() {
        OldAppHost.start()
        val user = AppHost.signIn()
        val (screen, phone) = changePhone()

        val code = AppHost.standIn.store.otp(phone)
        // Play services' SMS Retriever doesn't start under Robolectric (the page registers its receiver
        // once it has): the SMS reaches a receiver that tells the page, as the page's own does
        SmsReceiverService().also { it.setListener(screen) }.onReceive(screen, Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your code is $code"))

        // The page fills in the code from the SMS and sends it without a click, so the phone
        // changes on its own.
        AppHost.await { user.phone.takeIf { it == phone } }
        // The field must hold exactly the code taken from the message text.
        assertEquals(code, screen.findViewById<EditText>(R.id.et_verification_code).text.toString())
    }

    @Test
    fun photoOptionsPickTheNewPictureFromTheGallery() {
        OldAppHost.start()
        AppHost.signIn()
        // Read storage is granted before the page starts, so picking from the gallery runs with
        // that permission already in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val screen = OldAppHost.launch(EditProfileDetailActivity::class.java).get()
        screen.findViewById<View>(R.id.iv_avatar).performClick()
        // The avatar opens a dialog; its library row is touched once that dialog is showing.
        Views.touch(Views.await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.library_layout) })

        // Waits for the picker's hidden activity to start; its source extra must be the gallery's
        // name.
        val picker = AppHost.await { shadowOf(screen).nextStartedActivity?.takeIf { it.component?.className == HiddenActivity::class.java.name } }
        assertEquals(Sources.GALLERY.name, picker.getStringExtra("source"))
    }
}
