/*
 * A compound view that inflates the referral layout into itself. bind fills in the referral code
 * and the usage count, and attaches one callback to each of the copy, share and history buttons.
 * It returns the widget so the call can be chained.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnelin.bluebird.databinding.MyReferralWidgetBinding

open class MyReferralWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated without attaching, so the init block must add the root explicitly or nothing is
     * displayed.
     */
    var binding: MyReferralWidgetBinding =
        MyReferralWidgetBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    fun bind(
        myReferralCode: String,
        totalUsed: Int,
        onActionCopy: () -> Unit,
        onActionShare: () -> Unit,
        onActionHistory: () -> Unit,
    ) : MyReferralWidget {
        binding.apply {
            tvMyReferral.text = myReferralCode
            // Converted to String because setText with an Int would be treated as a string
            // resource id.
            tvCountUsed.text = totalUsed.toString()

            btnCopy.setOnClickListener { onActionCopy() }
            btnShare.setOnClickListener { onActionShare() }
            textButtonHistory.setOnClickListener { onActionHistory() }
        }
        return this
    }
}
