package com.zalnelin.bluebird.ui.holders

import android.content.Context
import com.zalnelin.bluebird.databinding.HomeEmptyViewBinding
import com.zalnelin.bluebird.ui.BaseViewHolder

/**
 * Row for a home widget type that no other holder shows: it keeps the empty view and binds nothing.
 */
class HomeEmptyHolder(val binding: HomeEmptyViewBinding) : BaseViewHolder(binding.root) {

    fun initialize(context: Context) = Unit
}
