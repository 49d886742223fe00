/*
 * Builds the ordered rows of an account menu and of its settings sub-menu as lists of
 * ContentAccountList. Each row is tagged with one of the id constants below, and its title comes
 * from a string resource. A null context turns every title into an empty string, but the rows are
 * still added. Which rows appear, and whether they carry a "new" indicator, depends on UserUtil
 * and StateUtil lookups made at call time. The settings list reads the shared defaultHint, so
 * setDefaultHint has to run first for the language row to show that hint.
 */
package com.zalnelin.bluebird.utils

import android.content.Context
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.account.ContentAccountList

object ContentAccountUtils {

    /**
     * Row ids that tag each menu entry. Their values do not follow list order, and no constant
     * here uses 3.
     */
    const val ACCOUNT_SETTING = 6
    const val ACCOUNT_HELP = 7
    const val ACCOUNT_RATE = 8
    const val ACCOUNT_SNK = 9
    const val ACCOUNT_PRIVACY_POLICY = 10
    const val ACCOUNT_LANGUAGE = 4
    const val ACCOUNT_WALLET = 1
    const val ACCOUNT_ADDRESS = 2
    const val ACCOUNT_NOTIFICATION = 5
    const val ACCOUNT_SECURITY = 11
    const val ACCOUNT_EZPOINT = 12
    const val ACCOUNT_MY_SUBSCRIPTION = 13
    const val ACCOUNT_REFFERRAL = 14
    const val ACCOUNT_SUSTAINABILITY_MOVEMENT = 15
    const val ACCOUNT_MANAGEMENT = 16
    /**
     * Passed as the row type for every row except the language row in the settings list, which
     * passes 1.
     */
    const val PADDING_DEFAULT = 0

    /**
     * Shared by all callers. It is copied into the language row only when
     * getAccountSettingsContent runs, so a later change does not alter a list that was already
     * built.
     */
    @JvmField
    var defaultHint = ""


    /**
     * Stores the hint and returns the same string, so a caller can save and use it in one
     * expression.
     */
    fun setDefaultHint(hint: String) = hint.also {
        defaultHint = hint
    }

    /**
     * Returns a new list on each call, in this order: wallet, saved location, sustainability, the
     * optional loyalty-point row, subscription, the optional referral row, settings, help, rating,
     * terms and privacy. dividerType is 2 on the saved-location row, on the referral row, and on
     * the subscription row when there is no referral row. Every other row uses 1.
     */
    fun getDefaultContentAccount(
        context: Context?
    ): ArrayList<ContentAccountList> {
        val listContent = arrayListOf<ContentAccountList>()
        // The safe call with an elvis fallback gives an empty title when context is null; the same
        // pattern is used for every title below.
        val walletTitle = context?.getString(R.string.account_content_wallet) ?: ""

        listContent.add(
            ContentAccountList(
                id = ACCOUNT_WALLET,
                icon = R.drawable.ic_outline_wallet,
                title = walletTitle,
                hint = "",
                type = PADDING_DEFAULT,
                dividerType = 1
            )
        )

        val addressTitle = context?.getString(R.string.account_content_saved_location) ?: ""

        listContent.add(
            ContentAccountList(
                id = ACCOUNT_ADDRESS,
                icon = R.drawable.ic_outline_bookmark_border_24,
                title = addressTitle,
                hint = "",
                type = PADDING_DEFAULT,
                dividerType = 2
            )
        )

        // The sustainability row always carries the new indicator text and background, with no
        // state check.
        val sustainabilityMovement = context?.getString(R.string.account_content_sustainability_movement) ?: ""
        listContent.add(
            ContentAccountList(
                id = ACCOUNT_SUSTAINABILITY_MOVEMENT,
                icon = R.drawable.ic_sustainability_filled_off,
                title = sustainabilityMovement,
                hint = "",
                type = PADDING_DEFAULT,
                dividerType = 1,

                titleBackground = R.drawable.bg_default_payment,
                hintNew = context?.getString(R.string.service_widget_new_indicator).orEmpty(),
                titleHintNewBackground = R.drawable.bg_menu_account_new_indicator
            )
        )

        // The loyalty-point row is added only when a user exists and its capillary id is
        // non-empty. A null user or a null id makes the comparison false, so the row is skipped.
        if (UserUtil.getUser()?.takeCapillaryId()?.isNotEmpty() == true) {
            //add ezpoint account menu
            if (StateUtil.getEZPointAccountState()) {
                // Both branches build the same row, with the tier name as hint or empty. The
                // EZPoint state flag only decides whether the new indicator text and its
                // background are filled in.
                listContent.add(
                    ContentAccountList(
                        id = ACCOUNT_EZPOINT,
                        icon = R.drawable.ic_outline_loyalty_border_24,
                        title = context?.getString(R.string.account_content_ezpoint) ?: "",
                        hint = UserUtil.getUser()?.lastTierInfo?.currentTier ?: "",
                        type = PADDING_DEFAULT,
                        dividerType = 1,

                        titleBackground = R.drawable.bg_default_payment,
                        hintNew = context?.getString(R.string.service_widget_new_indicator).orEmpty(),
                        titleHintNewBackground = R.drawable.bg_menu_account_new_indicator
                    )
                )
            } else {
                listContent.add(
                    ContentAccountList(
                        id = ACCOUNT_EZPOINT,
                        icon = R.drawable.ic_outline_loyalty_border_24,
                        title = context?.getString(R.string.account_content_ezpoint) ?: "",
                        hint = UserUtil.getUser()?.lastTierInfo?.currentTier ?: "",
                        type = PADDING_DEFAULT,
                        dividerType = 1,

                        titleBackground = R.drawable.bg_default_payment,
                        hintNew = "",
                        titleHintNewBackground = null
                    )
                )
            }
        }

        // Computed once so that the subscription divider and the referral row agree. For example,
        // an empty loyalty id makes this false: the subscription row gets dividerType 2 and the
        // referral row is omitted.
        val isReferralShow = UserUtil.getLoyaltyId().isNotEmpty() && UserUtil.getIsReferralShow()

        //add my subs account menu
        if (StateUtil.getMySubscriptionAccountState() ) {
            // The subscription row is always added. The state flag only switches the new indicator
            // on or off, and the divider follows isReferralShow in both branches.
            listContent.add(
                ContentAccountList(
                    id = ACCOUNT_MY_SUBSCRIPTION,
                    icon = R.drawable.ic_my_subscription,
                    title = context?.getString(R.string.account_content_my_subscription) ?: "",
                    hint = "",
                    type = PADDING_DEFAULT,
                    dividerType = if (isReferralShow) 1 else 2,

                    titleBackground = R.drawable.bg_default_payment,
                    hintNew = context?.getString(R.string.service_widget_new_indicator).orEmpty(),
                    titleHintNewBackground = R.drawable.bg_menu_account_new_indicator
                )
            )
        } else {
            listContent.add(
                ContentAccountList(
                    id = ACCOUNT_MY_SUBSCRIPTION,
                    icon = R.drawable.ic_my_subscription,
                    title = context?.getString(R.string.account_content_my_subscription) ?: "",
                    hint = "",
                    type = PADDING_DEFAULT,
                    dividerType = if (isReferralShow) 1 else 2,

                    titleBackground = R.drawable.bg_default_payment,
                    hintNew = "",
                    titleHintNewBackground = null
                )
            )
        }

        //add reffeeral account menu
        if (isReferralShow) {
            // The referral row's indicator text and indicator background each follow
            // getReferralAccountState.
            listContent.add(
                ContentAccountList(
                    id = ACCOUNT_REFFERRAL,
                    icon = R.drawable.ic_referral_24,
                    title = context?.getString(R.string.account_content_referral) ?: "",
                    hint = "",
                    type = PADDING_DEFAULT,
                    dividerType = 2,

                    titleBackground = R.drawable.bg_default_payment,
                    hintNew = if (StateUtil.getReferralAccountState()) context?.getString(R.string.service_widget_new_indicator).orEmpty() else "",
                    titleHintNewBackground = if (StateUtil.getReferralAccountState()) R.drawable.bg_menu_account_new_indicator else null
                )
            )
        }

        // The settings row has no title background in either branch. The badge check only controls
        // the new indicator.
        if (StateUtil.shouldShowBadgeAccountSetting()) {
            listContent.add(
                ContentAccountList(
                    id = ACCOUNT_SETTING,
                    icon = R.drawable.ic_outline_setting,
                    title = context?.getString(R.string.account_content_account_setting) ?: "",
                    hint = "",
                    type = PADDING_DEFAULT,
                    dividerType = 1,

                    titleBackground = null,
                    hintNew = context?.getString(R.string.service_widget_new_indicator).orEmpty(),
                    titleHintNewBackground = R.drawable.bg_menu_account_new_indicator
                )
            )
        } else {
            listContent.add(
                ContentAccountList(
                    id = ACCOUNT_SETTING,
                    icon = R.drawable.ic_outline_setting,
                    title = context?.getString(R.string.account_content_account_setting) ?: "",
                    hint = "",
                    type = PADDING_DEFAULT,
                    dividerType = 1,

                    titleBackground = null,
                    hintNew = "",
                    titleHintNewBackground = null
                )
            )
        }

        // These last four rows pass no background or indicator arguments, so they take
        // ContentAccountList's default values for those fields.
        val helpTitle = context?.getString(R.string.account_content_account_service_center) ?: ""

        listContent.add(
            ContentAccountList(
                id = ACCOUNT_HELP,
                icon = R.drawable.ic_outline_service_center,
                title = helpTitle,
                hint = "",
                type = PADDING_DEFAULT,
                dividerType = 1
            )
        )

        val rateTitle = context?.getString(R.string.account_content_rating) ?: ""

        listContent.add(
            ContentAccountList(
                id = ACCOUNT_RATE,
                icon = R.drawable.ic_outline_star,
                title = rateTitle,
                hint = "",
                type = PADDING_DEFAULT,
                dividerType = 1
            )
        )

        val snkTitle = context?.getString(R.string.account_content_term_and_condition) ?: ""

        listContent.add(
            ContentAccountList(
                id = ACCOUNT_SNK,
                icon = R.drawable.ic_outline_paper_list,
                title = snkTitle,
                hint = "",
                type = PADDING_DEFAULT,
                dividerType = 1
            )
        )

        val privacyPolicyTitle = context?.getString(R.string.account_content_privacy) ?: ""

        listContent.add(
            ContentAccountList(
                id = ACCOUNT_PRIVACY_POLICY,
                icon = R.drawable.ic_account_privacy,
                title = privacyPolicyTitle,
                hint = "",
                type = PADDING_DEFAULT,
                dividerType = 1
            )
        )

        return listContent
    }

    /**
     * Returns a new four-row list: security, language, notification and account management. Only
     * the language row uses type 1 and a non-fixed hint.
     */
    fun getAccountSettingsContent(context: Context?): ArrayList<ContentAccountList> {
        val content = arrayListOf<ContentAccountList>()

        content.add(
            ContentAccountList(
                id = ACCOUNT_SECURITY,
                icon = R.drawable.ic_outline_shield,
                title = context?.getString(R.string.account_content_security) ?: "",
                hint = "",
                type = PADDING_DEFAULT,
                dividerType = 1
            )
        )

        // The hint is whatever defaultHint holds at the moment of this call.
        content.add(
            ContentAccountList(
                id = ACCOUNT_LANGUAGE,
                icon = R.drawable.ic_outline_chat,
                title = context?.getString(R.string.account_content_choose_language) ?: "",
                hint = defaultHint,
                type = 1,
                dividerType = 1
            )
        )

        content.add(
            ContentAccountList(
                id = ACCOUNT_NOTIFICATION,
                icon = R.drawable.ic_outline_notif,
                title = context?.getString(R.string.account_content_notification_promotion)
                    ?: "",
                hint = "",
                type = PADDING_DEFAULT,
                dividerType = 1
            )
        )

        content.add(
            ContentAccountList(
                id = ACCOUNT_MANAGEMENT,
                icon = R.drawable.ic_outline_person,
                title = context?.getString(R.string.account_content_account_management) ?: "",
                hint = "",
                type = PADDING_DEFAULT,
                dividerType = 1
            )
        )

        return content
    }

    /**
     * Starts at 0 and only grows; nothing in this object resets it or compares it with a
     * threshold.
     */
    var isDeveloperModeActivatedCounter: Int = 0
    /**
     * Adds one per call, with no bound checked.
     */
    fun updateDeveloperModeCounter(
        onActivated: () -> Unit
    ) {
        isDeveloperModeActivatedCounter += 1
    }
}
