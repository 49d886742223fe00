/*
 * Fills a home-screen point widget held in this view holder. The widget's loading flag is set from
 * isExpiryLoading first. Then the possibly null point data is bound. Finally the wallet-setting,
 * banner and new-location callbacks, together with that same data, are passed to the widget's
 * click setup.
 */
package com.zalnelin.bluebird.ui.holders

import android.content.Context
import com.zalnelin.bluebird.databinding.HomeEzpointViewBinding
import com.zalnelin.bluebird.ui.BaseViewHolder
import com.zalnelin.bluebird.ui.widgets.HomeEZPointWidget

class HomeEZPointHolder(private val binding: HomeEzpointViewBinding): BaseViewHolder(binding.root) {

    fun initialize(context: Context,
                   onTapWalletSetting: ((Boolean) -> Unit)?,
                   data: HomeEZPointWidget.HomePointData?,
                   onTapEZPointBanner: ((Boolean) -> Unit)?,
                   isExpiryLoading: Boolean,
                   onTapNewLocation: (() -> Unit)?){
        binding.run {
            pointActionWidget.isLoading = isExpiryLoading
            pointActionWidget.onBind(data)
            pointActionWidget.setupClickListener(onTapWalletSetting, onTapEZPointBanner, data, onTapNewLocation)
        }
    }
}
