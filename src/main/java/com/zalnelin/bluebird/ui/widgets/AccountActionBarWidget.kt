/*
 * Defines an account action bar view that inflates its layout into itself on creation, with a
 * parcelable data class holding a title, description and two icon resource ids.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import com.zalnelin.bluebird.databinding.AccountActionBarWidgetBinding
import com.zalnelin.bluebird.ui.BaseWidget
import kotlinx.parcelize.Parcelize

open class AccountActionBarWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseWidget<AccountActionBarWidget, AccountActionBarWidget.AccountActionBarData, Any>(context, attrs) {

    /**
     * Assigned only in onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AccountActionBarWidgetBinding

    override fun onCreate(layoutInflater: LayoutInflater) {
        // Passing false applies the parent's layout params without attaching, so addView below
        // attaches the root once.
        binding = AccountActionBarWidgetBinding.inflate(layoutInflater, this, false)
        addView(binding.root)
    }

    @Parcelize
    data class AccountActionBarData(
        val title: String,
        val description: String,
        val iconRes: Int,
        val arrowIconRes: Int
    ) : Parcelable
}
