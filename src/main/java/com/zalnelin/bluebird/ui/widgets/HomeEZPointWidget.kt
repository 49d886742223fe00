/*
 * Shows a user's point balance, tier and progress toward the next tier on the home screen,
 * choosing between a points-only card and a points card with a street-hail section. onCreate
 * inflates the layout, and onBind fills both card variants from one HomePointData before deciding
 * which is visible. setupClickListener wires the callbacks separately. Both methods read the
 * lateinit binding, so onCreate must run first. Binding null hides every card and turns off nested
 * scrolling.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.HomeEzpointWidgetBinding
import com.zalnelin.bluebird.ui.BaseWidget
import com.zalnelin.bluebird.utils.CurrencyUtils
import com.zalnelin.bluebird.utils.constant.type.TierTypeEnum
import com.zalnelin.bluebird.utils.extension.orZero
import kotlinx.parcelize.Parcelize

class HomeEZPointWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseWidget<HomeEZPointWidget, HomeEZPointWidget.HomePointData?, Any>(context, attrs) {

    /**
     * Set only in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: HomeEzpointWidgetBinding
    var isLoading = false

    override fun onCreate(layoutInflater: LayoutInflater) {
        // Inflated with attachToParent false because the root is added by the explicit addView
        // call below.
        this.binding = HomeEzpointWidgetBinding.inflate(layoutInflater, this, false)
        addView(this.binding.root)
    }

    override fun onBind(data: HomePointData?): HomeEZPointWidget {
        binding.run {
            if (data != null) {
                ViewCompat.setNestedScrollingEnabled(root, true)
                // Shimmer and reload views are hidden only when data arrives. The null branch
                // leaves them as they were.
                shimmerContainer.visibility = View.GONE
                reloadView.visibility = View.GONE
                tvEZPoint.text = CurrencyUtils.toCurrencyFormat(data.pointTotal.orZero().toDouble())
                // Progress is read against a max of 100, so it acts as a percentage: a progress of
                // 45 fills 45% of the bar.
                pbEZPoint.max = 100
                pbEZPoint.progress = data.progress
                imgTier.setImageResource(TierTypeEnum.getTierByName(data.tierStatus).icon)
                tvTier.text = data.tierStatus

                // Both variants are filled every time, so whichever card the isScanCode switch
                // below shows already holds current values.
                tvEZPointOnly.text = CurrencyUtils.toCurrencyFormat(data.pointTotal.orZero().toDouble())
                pbTierEZPointOnly.max = 100
                pbTierEZPointOnly.progress = data.progress
                imgTierEZPointOnly.setImageResource(
                    TierTypeEnum.getTierByName(data.tierStatus).icon
                )
                tvTierStatusEZPointOnly.text = data.tierStatus
                // Only a gap of exactly 0 hides the level-up text. Any other value, negative
                // included, is shown as its formatted amount followed by the level-up string.
                if (data.tierGapUpgrade == 0)
                    tvTierDescriptionEZPointOnly.visibility = View.GONE
                else {
                    tvTierDescriptionEZPointOnly.visibility = View.VISIBLE
                    tvTierDescriptionEZPointOnly.text =
                        "${CurrencyUtils.toCurrencyFormat(data.tierGapUpgrade.orZero().toDouble())} " + context.getString(R.string.dashboard_point_widget_tier_description_level_up)
                }

                // Null shows only the points-only card. True shows the points card with the claim
                // button. False shows the points card with the already-claimed card.
                when(data.isScanCode) {
                    null -> {
                        cvEZPointOnly.visibility = View.VISIBLE
                        containerNotOnlyEZPoint.visibility = View.GONE
                        cvEZPoint.visibility = View.GONE
                        cvStreetHailClaimed.visibility = View.GONE
                        cvClaimStreetHailing.visibility = View.GONE
                    }
                    true -> {
                        cvEZPoint.visibility = View.VISIBLE
                        containerNotOnlyEZPoint.visibility = View.VISIBLE
                        cvEZPointOnly.visibility = View.GONE
                        cvClaimStreetHailing.visibility = View.VISIBLE
                        cvStreetHailClaimed.visibility = View.GONE
                    }
                    else -> {
                        cvEZPoint.visibility = View.VISIBLE
                        containerNotOnlyEZPoint.visibility = View.VISIBLE
                        cvEZPointOnly.visibility = View.GONE
                        cvStreetHailClaimed.visibility = View.VISIBLE
                        cvClaimStreetHailing.visibility = View.GONE
                    }
                }

            } else {
                ViewCompat.setNestedScrollingEnabled(root, false)
                cvEZPointOnly.visibility = View.GONE
                containerNotOnlyEZPoint.visibility = View.GONE
                cvEZPoint.visibility = View.GONE
                cvClaimStreetHailing.visibility = View.GONE
                cvStreetHailClaimed.visibility = View.GONE
            }
        }
        return this
    }

    /**
     * The data here is passed separately from onBind. A null callback leaves any listener set
     * earlier on those views unchanged.
     */
    fun setupClickListener(
        onTapEZPoint: ((isShowingDetail: Boolean) -> Unit)?,
        onTapStreetHailing: ((isClaim: Boolean) -> Unit)?,
        data: HomePointData?,
        onTapReload: (() -> Unit)?
    ) {
        if (onTapEZPoint != null) {
            binding.cvEZPoint.setOnClickListener {
                // Passes true when the data captured at setup time was null, whatever data was
                // bound later.
                onTapEZPoint.invoke(data == null)
            }
            binding.cvEZPointOnly.setOnClickListener {
                onTapEZPoint.invoke(data == null)
            }
        }

        if (onTapStreetHailing != null) {
            // Claim button reports true, the claimed card reports false.
            binding.cvClaimStreetHailing.setOnClickListener {
                onTapStreetHailing.invoke(true)
            }

            binding.cvStreetHailClaimed.setOnClickListener {
                onTapStreetHailing.invoke(false)
            }
        }

        if (onTapReload != null) {
            binding.reloadView.setOnClickListener {
                onTapReload.invoke()
            }
        }
    }

    /**
     * Parcelable so it can travel in a Bundle. isScanCode is a var, so the card choice in onBind
     * can change after construction.
     */
    @Parcelize
    data class HomePointData(
        val pointTotal: Int,
        val tierStatus: String,
        val tierGapUpgrade: Int,
        val progress: Int,
        var isScanCode: Boolean?
    ) : Parcelable
}
