package com.zalnelin.bluebird.feedback

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.start.OldAppHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The older version's trip feedback page, started as the trip history starts it. */
@RunWith(RobolectricTestRunner::class)
class OldFeedbackJobsTest {

    @Test
    fun feedbackOnATripSendsThePickedReason() {
        OldAppHost.start()
        val user = AppHost.signIn()
        val order = AppHost.standIn.store.createOrder(user, mutableMapOf("pickup_address" to "Jl. Thamrin 9",
            "payment_method" to "cash", "service_type_id" to 1)) { null }
        // order_id is read as a Number and turned into a Long, so the extra is a Long whether the
        // store holds an Int or a Long.
        val screen = OldAppHost.launch(FeedbackActivity::class.java, Intent().putExtra("order_id", (order["order_id"] as Number).toLong())).get()

        val reasons = screen.findViewById<RecyclerView>(R.id.rv_feedback)
        // Waits for the reasons to load before asking for the first row.
        AppHost.await { reasons.adapter?.takeIf { it.itemCount > 0 } }
        AppHost.await { reasons.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        screen.findViewById<View>(R.id.btn_submit).performClick()

        // The last feedback stored for this user; entries for other users are skipped.
        val sent = AppHost.await { AppHost.standIn.store.feedbacks.lastOrNull { it["user_id"] == user.id } }
        val first = (AppHost.standIn.operator.list("feedback_categories") as List<*>).first() as Map<*, *>
        // Row 0 is the first category, so its name is the opinion that was sent.
        assertEquals(first["category_name"], sent["opinion"])
    }
}
