/*
 * Shows a fixed list of account action cards in a RecyclerView and reports which one was tapped.
 * The adapter keeps the list it was built with. Each entry is an ActionEnum constant, and the
 * card's title, description and icon come from the resource ids stored on that constant. Binding a
 * card fills those views and sets a click listener that passes the same constant back to
 * onActionClick.
 */
package com.zalnelin.bluebird.ui.pages.account

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ViewItemAccountActionBinding
import com.zalnelin.bluebird.utils.extension.loadImage

class AccountActionPagerAdapter(
    private val actions: List<ActionEnum>,
    private val onActionClick: (action: ActionEnum) -> Unit
) : RecyclerView.Adapter<AccountActionPagerAdapter.Holder>() {

    /**
     * Each constant holds three resource ids: two strings and one drawable. The holder resolves
     * them only when binding, so adding an action means adding one constant here.
     */
    enum class ActionEnum(@StringRes val title: Int, @StringRes val desc: Int, @DrawableRes val icon: Int) {
        VERIFY_EMAIL(
            R.string.account_verification_widget_title,
            R.string.account_verification_widget_description,
            R.drawable.ic_email
        ),
        COMPLETE_PROFILE(
            R.string.account_complete_widget_title,
            R.string.account_complete_widget_description,
            R.drawable.ic_profile_ezpoint
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ViewItemAccountActionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int {
        return actions.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(actions[position])
    }

    /**
     * It is inner so bind can reach the adapter's onActionClick callback.
     */
    inner class Holder(
        private val binding: ViewItemAccountActionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(action: ActionEnum) {
            with(binding) {
                val resources = root.context.resources
                tvTitle.text = resources.getString(action.title)
                tvDescription.text = resources.getString(action.desc)
            }
            binding.ivIcon.loadImage(action.icon)

            // The listener is replaced on every bind, so a recycled card reports the action it now
            // shows rather than an earlier one.
            binding.root.setOnClickListener {
                onActionClick(action)
            }
        }
    }
}
