package com.zalnelin.bluebird.ui.pages.deliveryhome

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.pages.deliveryconfirmation.DeliveryConfirmationFragment
import com.zalnelin.bluebird.ui.pages.deliveryform.DeliveryFormFragment
import com.zalnelin.bluebird.ui.pages.deliveryform.DeliveryFormParam
import com.zalnelin.bluebird.ui.pages.deliveryhomecontent.DeliveryHomeContentFragment
import com.zalnelin.bluebird.ui.pages.modalpackageguidelines.ModalPackageGuidelinesFragment
import com.zalnelin.bluebird.ui.widgets.BottomSheetDialogWidget
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeliveryJobsTest {
    private lateinit var user: standin.User
    private lateinit var activity: MainActivity
    private fun place(id: String, lat: Double, lng: Double) =
        MPLData(id, null, id, MPLCoordinate(lat, lng), "Jakarta", isSubplaceRequired = false, subplaces = emptyList(), polygon = emptyList())

    @Before
    fun start() {
        AppHost.start()
        user = AppHost.signIn()
        activity = AppHost.launch().get()
        PreOrder.delete()
        PreOrder.updatePickUp(place("Monas", -6.1754, 106.8272))
    }

    private fun guidelinesIn(page: Fragment): ModalPackageGuidelinesFragment = AppHost.await {
        page.childFragmentManager.fragments.filterIsInstance<BottomSheetDialogWidget>()
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<ModalPackageGuidelinesFragment>().firstOrNull()
    }

    private fun tapLink(text: TextView) =
        (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java).first().onClick(text)

    @Test
    fun senderFormKeepsTheSenderAndAsksForTheRecipient() {
        val form = AppHost.open(activity, R.id.deliveryFormFragment, bundleOf("param" to DeliveryFormParam(MPLPlaceType.PICKUP))) as DeliveryFormFragment
        form.binding.etInputName.setText("Sari")
        form.binding.etInputPhone.setText("81234567890")
        form.viewModel.updatePacketType("Document")
        AppHost.idle()
        form.binding.btnNext.performClick()
        AppHost.idle()
        assertEquals("Sari", PreOrder.get().sender?.name)
        assertEquals("Document", PreOrder.get().packetType)
        val next = AppHost.navHost(activity).childFragmentManager.primaryNavigationFragment as DeliveryFormFragment
        assertEquals(MPLPlaceType.DROP_OFF, next.args.param.placeType)
    }
}
