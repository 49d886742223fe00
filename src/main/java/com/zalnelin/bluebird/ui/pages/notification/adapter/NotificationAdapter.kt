/*
 * Backs a list view of notification setting categories, where each category row holds a column of
 * item rows built from scratch each time it is drawn. getView inflates or reuses a category
 * binding kept as a view tag, applies the category widget's UI, then fills its item container
 * through createItem. Each item row starts a looping animation and passes toggle changes to the
 * first constructor callback. Rows with a visible chevron pass taps to the second one. setItems
 * changes only the backing list, so a redraw has to be requested separately.
 */
package com.zalnelin.bluebird.ui.pages.notification.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.belnolin.my.sdk.account.feature.notificationsettings.widget.notificationSettingsCategory.MACNotificationSettingsCategoryWidget
import com.belnolin.my.sdk.account.feature.notificationsettings.widget.notificationSettingsItem.MACNotificationSettingsItemWidget
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ItemNotificationCategoryBinding
import com.zalnelin.bluebird.databinding.ItemNotificationCategoryItemBinding
import com.zalnelin.bluebird.utils.extension.applyAnimationUI
import com.zalnelin.bluebird.utils.extension.applyImageUI

internal class NotificationAdapter constructor(
        private val onToggleChangeListener: (isChecked: Boolean, view: ItemNotificationCategoryItemBinding, data: MACNotificationSettingsItemWidget) -> Unit,
        private val onChevronListener: () -> Unit
) : BaseAdapter() {
    /**
     * getView casts every entry to the category widget type, so entries of any other type throw
     * when drawn.
     */
    private val items: MutableList<Any> = mutableListOf()

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any = items[position]

    /**
     * The id is just the position, so ids do not follow an entry after setItems reorders the list.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, v: View?, parent: ViewGroup?): View? {
        val binding: ItemNotificationCategoryBinding
        val view: View
        // Parent must be non-null here, because a null context makes the non-null cast fail.
        val inflater = (parent?.context?.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
        )) as LayoutInflater
        // A newly inflated row stores its binding under the R.id.container tag, so a recycled row
        // can recover it in the else branch instead of inflating again.
        if (v == null) {
            binding = ItemNotificationCategoryBinding.inflate(inflater, parent, false)
            view = binding.root
            view.setTag(R.id.container, binding)
        } else {
            view = v
            binding = v.getTag(R.id.container) as ItemNotificationCategoryBinding
        }

        (getItem(position) as MACNotificationSettingsCategoryWidget?)?.applyWidgetUI(
                binding.root::applyUI,
                binding.tvTitle::applyUI,
                binding.tvDescription::applyUI,
                binding.thickDivider::applyUI
        ) { items ->
            binding.llItems.removeAllViews()

            // The container was cleared just above because a recycled row still holds the previous
            // category's item views. Each item gets a newly inflated row, with none reused.
            items.forEachIndexed { _, item ->
                parent?.context?.let {
                    binding.llItems.addView(
                            createItem(
                                    item,
                                    parent,
                                    inflater
                            )
                    )
                }
            }
        }

        return view
    }

    fun setItems(items: List<Any>) {
        this.items.clear()
        this.items.addAll(items)
    }

    private fun createItem(
            item: MACNotificationSettingsItemWidget,
            parent: ViewGroup?,
            inflater: LayoutInflater
    ): View {
        val binding = ItemNotificationCategoryItemBinding.inflate(inflater, parent, false)

        item.applyWidgetUI(
                binding.root::applyUI,
                binding.icon::applyImageUI,
                binding.tvName::applyUI,
                binding.toggle::applyUI,
                binding.lottie::applyAnimationUI,
                binding.tvStatus::applyUI,
                binding.imgWarning::applyUI,
                binding.imgChevron::applyUI,
                binding.thinDivider::applyUI
        )

        // This listener is registered after the widget UI is applied, so any checked state set
        // during applyWidgetUI does not reach the callback.
        binding.toggle.setOnCheckedChangeListener { _, isChecked ->
            showAnimation(binding)

            onToggleChangeListener.invoke(
                    isChecked,
                    binding,
                    item
            )
        }

        // The chevron's visibility is read after applyWidgetUI. Only rows whose chevron shows
        // become clickable, and the tap target is the whole row.
        if (binding.imgChevron.visibility == View.VISIBLE) {
            binding.root.setOnClickListener {
                onChevronListener.invoke()
            }
        }

        return binding.root
    }

    private fun showAnimation(view: ItemNotificationCategoryItemBinding) {
        view.lottie.visibility = View.VISIBLE
        // loop the animation indefinitely
        view.lottie.repeatCount = -1
        view.lottie.playAnimation()
    }
}
