package com.zalnelin.bluebird.ui.holders

import android.content.Context
import com.zalnelin.bluebird.databinding.HomeEzpointViewBinding
import com.zalnelin.bluebird.ui.BaseViewHolder
import com.zalnelin.bluebird.ui.widgets.HomeEZPointWidget

class HomeEZPointHolder(private val binding: HomeEzpointViewBinding): BaseViewHolder(binding.root) {

    fun initialize(context: Context,
                   onTapWalletSetting: ((HomeEZPointWidget.HomePointData) -> Unit)?,
                   data: HomeEZPointWidget.HomePointData?,
                   onTapEZPointBanner: ((HomeEZPointWidget.HomePointData) -> Unit)?,
                   isExpiryLoading: Boolean,
                   onTapNewLocation: (() -> Unit)?){
        binding.run {
            pointActionWidget.setLoading(isExpiryLoading)
            pointActionWidget.onBind(data)
            pointActionWidget.setupClickListener(onTapWalletSetting, onTapEZPointBanner, data, onTapNewLocation)
        }
    }
}
