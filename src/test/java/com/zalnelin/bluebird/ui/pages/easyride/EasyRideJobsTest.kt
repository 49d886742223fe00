package com.zalnelin.bluebird.ui.pages.easyride

import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.utils.PaymentUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EasyRideJobsTest {

    /** MainActivity from the launcher, run on through the splash to home, which keeps the user's default payment. */
    private fun home(): MainActivity {
        val activity = AppHost.launch().get()
        AppHost.await { runCatching { PaymentUtil.selected }.getOrNull() }
        return activity
    }

    @Test
    fun checkingATaxiNumberFindsItsService() {
        AppHost.start()
        AppHost.signIn()
        val activity = home()
        val page = AppHost.open(activity, R.id.easyRideFragment) as EasyRideFragment
        println("EASY " + AppHost.texts(page.requireView()))
        page.viewModel.updateCarNumber("B 1234 AB", true)
        AppHost.await { page.viewModel.serviceTypeId.takeIf { it == 1 } }
        println("EASY2 " + AppHost.texts(page.requireView()))
    }
}
