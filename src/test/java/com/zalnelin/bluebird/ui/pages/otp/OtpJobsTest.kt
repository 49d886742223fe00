package com.zalnelin.bluebird.ui.pages.otp

import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.ui.Screens
import com.zalnelin.bluebird.ui.Screens.type
import com.zalnelin.bluebird.ui.pages.modal.ModalFragment
import com.zalnelin.bluebird.ui.pages.phonenumber.PhoneNumberFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The OTP step's failover: the stand-in's gRPC stream of how the code went out. */
@RunWith(RobolectricTestRunner::class)
class OtpJobsTest {

    @Test
    fun aCodeThatWentBySmsAfterItsChannelFailedIsToldAndTheStepWaitsForTheSms() {
        val activity = Screens.startSignedOut()
        val local = "81${(System.nanoTime() % 100_000_000).toString().padStart(8, '0')}"
        val phone = AppHost.open(activity, R.id.phoneNumberFragment) as PhoneNumberFragment
        type(phone.binding.pnitvPhoneNumber, local)
        phone.binding.btnNext.performClick()
        val otp = Screens.reach(activity, R.id.otpFragment) as OtpFragment

        // The provider reports that the code could not go out by its channel and went by SMS.
        AppHost.standIn.store.otpFailedOver("+62$local", 2)
        val modal = AppHost.await { Screens.find(activity.supportFragmentManager, ModalFragment::class.java)
            ?.takeIf { it.binding.title.text == activity.getString(R.string.modal_otp_fail_sent_via_sms_title) } }
        modal.binding.primaryButton.performClick()
        AppHost.idle()
        assertTrue(otp.binding.tvDescription.text.contains(OtpFragment.OTP_TYPE_SMS))
    }
}
