/*
 * Turns CleverTap display units and inbox messages into the app's promo models and home-screen
 * items. toDisplayUnit expands each display unit into one NativeDisplayUnit per numbered group of
 * custom extras. getTopBannerList and getNewsList then filter those by category and fall back to a
 * single built-in item when nothing matches. Inbox messages go through convertToInboxModel, which
 * splits off a promo code, a bracketed tag and language variants. Bilingual text throughout is
 * split on the "[ID] " and "[EN] " markers by getLanguageID and getLanguageEN, and the remaining
 * functions collect distinct categories, mark an inbox message read and pick label colors.
 */
package com.zalnelin.bluebird.utils.extension

import android.content.Context
import android.content.res.ColorStateList
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit
import com.clevertap.android.sdk.inbox.CTInboxMessage
import com.google.gson.Gson
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.promo.models.InboxModel
import com.zalnelin.bluebird.data.promo.models.NativeDisplayUnit
import com.zalnelin.bluebird.ui.holders.HomeBannerHolder
import com.zalnelin.bluebird.ui.holders.HomeNewsHolder
import com.zalnelin.bluebird.ui.pages.webviewmarketingcustom.PageTypeEnum
import com.zalnelin.bluebird.utils.constant.type.LanguageEnum

/**
 * Every element must be a CleverTapDisplayUnit, or the cast throws ClassCastException. One unit
 * can yield several results: its extras carry suffixes such as _1 and _2, and each index becomes
 * its own NativeDisplayUnit, all carrying the same unit ID. For example, extras item_title_1 and
 * item_title_2 give two items. An empty list gives an empty result.
 */
fun ArrayList<*>.toDisplayUnit(): List<NativeDisplayUnit> {
    val nativeDisplayUnits = ArrayList<NativeDisplayUnit>()
    for (x in this) {
        val unit = x as CleverTapDisplayUnit
        val extras = unit.customExtras
        val wzrkPubId = unit.unitID
        // These lists and the page type are declared outside the index loop and replaced after
        // each item is built, so every NativeDisplayUnit keeps its own list objects.
        var crossSellDescriptionList = ArrayList<String>()
        var crossSellDescriptionListEN = ArrayList<String>()
        var marketingPageType = PageTypeEnum.UNKNOWN
        var mapCustomExtras : MutableMap<String, Any?>
        var mapJson = ""
        // Extras are numbered per item; stop at the first index without any
        for (extrasIndex in 1..100){
            // The match is a substring test, so for index 1, keys ending in _10 or _12 also pass
            // it and keep the loop going. Only keys with exactly this index are read in the when
            // below. At most 100 indices are scanned per unit.
            val newExtras = extras.filterKeys {
                it.contains(extrasIndex.toString())
            }
            if (newExtras.isEmpty()) {
                break
            }
            // Every field is re-declared for each index, so nothing leaks from one item into the
            // next. A key that is absent leaves its field at "", false, or 100 for the page
            // height.
            var category = ""
            var promoDetailUrlId = ""
            var promoDetailUrlEn = ""
            var promoTitleId = ""
            var promoTitleEn = ""
            var promoTitleGlobal = ""
            var promoMessageId = ""
            var promoMessageEn = ""
            var promoMessageGlobal = ""
            var promoLabelLeftColor = ""
            var promoLabelRightColor = ""
            var promoLabelTextColor = ""
            var promoLabelTextId = ""
            var promoLabelTextEn = ""
            var promoLabelTextGlobal = ""
            var promoLabelShow = false
            var promoImageUrlId = ""
            var promoImageUrlEn = ""
            var promoImageUrlGlobal = ""
            var promoCode = ""
            var promoCategory = ""
            var promoDetailUrl = ""

            var bannerImageUrlEn = ""
            var bannerImageUrlId = ""
            var crossSellDescription = ""
            var buttonPositifTitle = ""
            var buttonPositifTitleId = ""
            var buttonPositifTitleEN = ""
            var serviceSell = ""

            var serviceType = ""
            var subsId = ""
            var directTo = ""
            var isUsingBrowser = false

            var imageUrl = ""
            var lottieUrl = ""
            var lottieUId = ""
            var buttonUrl = ""
            var backgroundableFlag = false

            var marketingPageHeight = 100
            var marketingPageInitialData = ""
            // A fresh map for each index means the JSON built below only ever holds this index's
            // extras.
            mapCustomExtras = hashMapOf()
            for (z in newExtras.entries) {
                // When any value in this index's group equals "passport_end_year", every entry of
                // the group is copied into mapCustomExtras. Without such a value the map stays
                // empty and mapJson becomes "". The inner loop shadows z, and repeating the copy
                // writes the same pairs again.
                if (z.value == "passport_end_year")
                    for(z in newExtras.entries) {
                        mapCustomExtras[z.key] = z.value
                    }
                // Two key spellings feed the same fields. For text fields the raw value is kept as
                // the global variant, and each language part is extracted only when its marker is
                // present, otherwise it stays "".
                when (z.key) {
                    "item_title_$extrasIndex",
                    "promo_title_$extrasIndex" -> {
                        promoTitleGlobal = z.value.toString()
                        promoTitleId = if (promoTitleGlobal.containLanguageID()) {
                            getLanguageID(z.value.toString())
                        } else {
                            ""
                        }
                        // Example: for "[ID] Halo [EN] Hello", the EN part is "Hello", the text
                        // after the last "[EN] ".
                        promoTitleEn = if (promoTitleGlobal.containLanguageEN()) {
                            getLanguageEN(z.value.toString())
                        } else {
                            ""
                        }
                    }
                    "item_description_$extrasIndex",
                    "promo_message_$extrasIndex" -> {
                        promoMessageGlobal = z.value.toString()
                        promoMessageId = if (promoMessageGlobal.containLanguageID()) {
                            getLanguageID(z.value.toString())
                        } else {
                            ""
                        }
                        promoMessageEn = if (promoMessageGlobal.containLanguageEN()) {
                            getLanguageEN(z.value.toString())
                        } else {
                            ""
                        }
                    }
                    "item_url_$extrasIndex",
                    "promo_detail_url_$extrasIndex" -> {
                        promoDetailUrl = z.value.toString()
                        promoDetailUrlId = if (promoDetailUrl.containLanguageID()) {
                            getLanguageID(z.value.toString())
                        } else {
                            ""
                        }
                        promoDetailUrlEn = if (promoDetailUrl.containLanguageEN()) {
                            getLanguageEN(z.value.toString())
                        } else {
                            ""
                        }
                    }
                    "item_pic_url_$extrasIndex",
                    "promo_image_url_$extrasIndex" -> {
                        promoImageUrlGlobal = z.value.toString()
                        promoImageUrlId = if (promoImageUrlGlobal.containLanguageID()) {
                            getLanguageID(z.value.toString())
                        } else {
                            ""
                        }
                        promoImageUrlEn = if (promoImageUrlGlobal.containLanguageEN()) {
                            getLanguageEN(z.value.toString())
                        } else {
                            ""
                        }
                    }
                    "category_item_$extrasIndex" -> {
                        category = z.value.toString()
                    }
                    "promo_code_$extrasIndex" -> {
                        promoCode = z.value.toString()
                    }
                    "promo_category_$extrasIndex" -> {
                        promoCategory = z.value.toString()
                    }
                    "item_badge_wording_$extrasIndex" -> {
                        promoLabelTextGlobal = z.value.toString()
                        promoLabelTextId = if (promoLabelTextGlobal.containLanguageID()) {
                            getLanguageID(z.value.toString())
                        } else {
                            ""
                        }
                        promoLabelTextEn = if (promoLabelTextGlobal.containLanguageEN()) {
                            getLanguageEN(z.value.toString())
                        } else {
                            ""
                        }
                    }
                    "item_badge_color_left_$extrasIndex" -> {
                        promoLabelLeftColor = z.value.toString()
                    }
                    "item_badge_color_right_$extrasIndex" -> {
                        promoLabelRightColor = z.value.toString()
                    }
                    "item_badge_show_$extrasIndex" -> {
                        // String.toBoolean gives true only for "true" in any letter case; any
                        // other value, including "1" or "yes", gives false.
                        promoLabelShow = z.value.toString().toBoolean()
                    }
                    "item_wording_color_$extrasIndex" -> {
                        promoLabelTextColor = z.value.toString()
                    }
                    "service_type_$extrasIndex" -> {
                        serviceType = z.value.toString()
                    }
                    "subs_id_$extrasIndex" -> {
                        subsId = z.value.toString()
                    }
                    "direct_to_$extrasIndex" -> {
                        directTo = z.value.toString()
                    }
                    "is_using_browser_$extrasIndex" -> {
                        isUsingBrowser = z.value.toString().toBoolean()
                    }
                    "flat_button_url_$extrasIndex" -> {
                        buttonUrl = z.value.toString()
                    }
                    "lottie_url_$extrasIndex" -> {
                        lottieUrl = z.value.toString()
                    }
                    "lottie_files_$extrasIndex" -> {
                        lottieUId = z.value.toString()
                    }
                    "image_url_$extrasIndex" -> {
                        imageUrl = z.value.toString()
                    }
                    "backgroundable_flag_$extrasIndex" -> {
                        backgroundableFlag = z.value.toString().toBoolean()
                    }
                    "promo_service_$extrasIndex" -> {
                        serviceSell = z.value.toString()
                    }
                    "banner_image_url_en_$extrasIndex" -> {
                        bannerImageUrlEn = z.value.toString()
                    }
                    "banner_image_url_id_$extrasIndex" -> {
                        bannerImageUrlId = z.value.toString()
                    }
                    "cross_sell_description_$extrasIndex" -> {
                        // The raw value is kept whole, while each language part is split on
                        // "_crosssell_" and appended to its list. For example, "[EN]
                        // Fast_crosssell_Cheap" adds "Fast" and "Cheap" to the EN list. Without a
                        // marker, that list stays empty for this item.
                        crossSellDescription = z.value.toString()
                        if (crossSellDescription.containLanguageID()) {
                            val splitId = getLanguageID(crossSellDescription).split("_crosssell_")
                            crossSellDescriptionList.addAll(splitId)
                        }
                        if (crossSellDescription.containLanguageEN()) {
                            val splitEn = getLanguageEN(crossSellDescription).split("_crosssell_")
                            crossSellDescriptionListEN.addAll(splitEn)
                        }
                    }
                    "button_positif_title_$extrasIndex" -> {
                        buttonPositifTitle = z.value.toString()
                        buttonPositifTitleId = if (buttonPositifTitle.containLanguageID()) {
                            getLanguageID(z.value.toString())
                        } else {
                            ""
                        }
                        buttonPositifTitleEN = if (buttonPositifTitle.containLanguageEN()) {
                            getLanguageEN(z.value.toString())
                        } else {
                            ""
                        }
                    }
                    "title_id_$extrasIndex" -> {
                        // These keys write the same fields as the marker-split title above. When
                        // both kinds of key are present, the one the map's iteration visits later
                        // decides the value.
                        promoTitleId = z.value.toString()
                    }
                    "title_en_$extrasIndex" -> {
                        promoTitleEn = z.value.toString()
                    }
                    "page_type_$extrasIndex" -> {
                        marketingPageType = PageTypeEnum.fromValue(z.value.toString())
                    }
                    "height_percentage_$extrasIndex" -> {
                        // toInt throws on non-numeric text, which is caught and replaced by 100.
                        // For example, "80" gives 80 and "abc" gives 100.
                        marketingPageHeight = try {
                            z.value.toString().toInt()
                        } catch (e: Exception){
                            100
                        }
                    }
                    "get_initial_data$extrasIndex" -> {
                        marketingPageInitialData = z.value.toString()
                    }

                }
            }
            // Gson serialises the copied extras to a JSON object string. Nothing is serialised for
            // groups without the "passport_end_year" value.
            mapJson = if (mapCustomExtras.isNotEmpty()){
                Gson().toJson(mapCustomExtras).toString().trimIndent()
            } else {
                ""
            }

            // Arguments are positional, so their order must match the NativeDisplayUnit
            // constructor exactly. wzrkPubId is the same for every index of this unit.
            val temp = NativeDisplayUnit(promoTitleGlobal,
                    promoTitleId,
                    promoTitleEn,
                    promoMessageGlobal,
                    promoMessageId,
                    promoMessageEn,
                    promoDetailUrl,
                    promoDetailUrlId,
                    promoDetailUrlEn,
                    promoImageUrlGlobal,
                    promoImageUrlId,
                    promoImageUrlEn,
                    category,
                    wzrkPubId,
                    promoCode,
                    promoCategory,
                    promoLabelTextGlobal,
                    promoLabelTextId,
                    promoLabelTextEn,
                    promoLabelLeftColor,
                    promoLabelRightColor,
                    promoLabelShow,
                    promoLabelTextColor,
                    serviceType,
                    subsId,
                    directTo,
                    isUsingBrowser,
                    imageUrl,
                    lottieUrl,
                    lottieUId,
                    buttonUrl,
                    backgroundableFlag,
                    mapJson,
                    bannerImageUrlEn,
                    bannerImageUrlId,
                    crossSellDescription,
                    crossSellDescriptionListEN,
                    crossSellDescriptionList,
                    buttonPositifTitle,
                    buttonPositifTitleId,
                    buttonPositifTitleEN,
                    serviceSell,
                    marketingPageType,
                    marketingPageHeight,
                    marketingPageInitialData
            )
            nativeDisplayUnits.add(temp)
            // The old lists now belong to temp. Fresh ones keep the next index from appending into
            // them.
            crossSellDescriptionListEN = ArrayList()
            crossSellDescriptionList = ArrayList()
            marketingPageType = PageTypeEnum.UNKNOWN
        }
    }
    return nativeDisplayUnits
}

/**
 * Keeps only models whose category is exactly "top_banner", a case-sensitive match, in their input
 * order. If none match, the result is the single default banner instead of an empty list.
 */
fun List<NativeDisplayUnit>.getTopBannerList(): ArrayList<HomeBannerHolder.Item> {
    val listPromo = ArrayList<NativeDisplayUnit>()
    for (model in this) {
        if (model.category == "top_banner")
            listPromo.add(model)
    }
    val homeBanner = ArrayList<HomeBannerHolder.Item>()
    if (listPromo.isEmpty()) {
        homeBanner.addAll(getTopBannerDefault())
    } else {
        for (index in listPromo.indices) {
            // The first argument is a drawable resource. Remote banners pass null and rely on
            // their image URLs, while the default banner passes a bundled drawable.
            val model = HomeBannerHolder.Item(null,
                    listPromo[index].imageUrl,
                    listPromo[index].imageUrlID,
                    listPromo[index].imageUrlEN,
                    listPromo[index].title,
                    listPromo[index].titleID,
                    listPromo[index].titleEN,
                    listPromo[index].url,
                    listPromo[index].urlID,
                    listPromo[index].urlEN,
                    listPromo[index].category,
                    listPromo[index].campaignId,
                    listPromo[index].directTo,
                    listPromo[index].isUsingBrowser)
            homeBanner.add(model)
        }
    }
    return homeBanner
}

fun getTopBannerDefault(): List<HomeBannerHolder.Item> {
    // LanguageEnum.state selects the drawable: true picks the _indo image and false the _eng one.
    // Every text and URL field is identical in both branches.
    return if (LanguageEnum.state) {
        listOf(HomeBannerHolder.Item(R.drawable.default_top_banner_indo,
                "",
                "",
                "",
                "Gallery Promo Northwind Fleet",
                "Promo Northwind Fleet",
                "Gallery Promo Northwind Fleet",
                "https://www.northwind.example/promo?lang=en",
                "https://www.northwind.example/promo?lang=en",
                "https://www.northwind.example/promo?lang=en",
                "top_banner",
                "",
                "",
                false))
    } else {
        listOf(HomeBannerHolder.Item(R.drawable.default_top_banner_eng,
                "",
                "",
                "",
                "Gallery Promo Northwind Fleet",
                "Promo Northwind Fleet",
                "Gallery Promo Northwind Fleet",
                "https://www.northwind.example/promo?lang=en",
                "https://www.northwind.example/promo?lang=en",
                "https://www.northwind.example/promo?lang=en",
                "top_banner",
                "",
                "",
                false))
    }
}

/**
 * Same filter-or-default pattern as getTopBannerList, keyed on "home_recommendation". These items
 * also carry promoCode and serviceType.
 */
fun List<NativeDisplayUnit>.getNewsList(): ArrayList<HomeNewsHolder.Item> {
    val typePromos = ArrayList<NativeDisplayUnit>()
    for (model in this) {
        if (model.category == "home_recommendation")
            typePromos.add(model)
    }
    val homeBanner = ArrayList<HomeNewsHolder.Item>()
    if (typePromos.isEmpty()) {
        homeBanner.addAll(getNewsDefault())
    } else {
        for (model in typePromos) {
            val items = HomeNewsHolder.Item(null,
                    model.imageUrl,
                    model.imageUrlID,
                    model.imageUrlEN,
                    model.title,
                    model.titleID,
                    model.titleEN,
                    model.url,
                    model.urlID,
                    model.urlEN,
                    model.category,
                    model.campaignId,
                    model.promoCode,
                    model.serviceType,
                    model.directTo,
                    model.isUsingBrowser)
            homeBanner.add(items)
        }
    }
    return homeBanner
}

fun getNewsDefault(): List<HomeNewsHolder.Item> {
    return if (LanguageEnum.state) {
        listOf(HomeNewsHolder.Item(R.drawable.default_news_indo,
                "",
                "",
                "",
                "Gallery Promo Northwind Fleet",
                "Promo Northwind Fleet",
                "Gallery Promo Northwind Fleet",
                "https://www.northwind.example/promo?lang=en",
                "https://www.northwind.example/promo?lang=en",
                "https://www.northwind.example/promo?lang=en",
                "home_recommendation",
                "",
                "",
                "",
                "",
                false))
    } else {
        listOf(HomeNewsHolder.Item(R.drawable.default_news_eng,
                "",
                "",
                "",
                "Gallery Promo Northwind Fleet",
                "Promo Northwind Fleet",
                "Gallery Promo Northwind Fleet",
                "https://www.northwind.example/promo?lang=en",
                "https://www.northwind.example/promo?lang=en",
                "https://www.northwind.example/promo?lang=en",
                "home_recommendation",
                "",
                "",
                "",
                "",
                false))
    }
}

/**
 * Each message is converted on its own, and the output keeps the input order.
 */
fun List<CTInboxMessage>.toInboxModelList(): List<InboxModel> {
    return map { convertToInboxModel(it) }
}

fun convertToInboxModel(inboxMessage: CTInboxMessage): InboxModel {
    // Only the first content entry is read. A message with no contents throws
    // IndexOutOfBoundsException.
    val content = inboxMessage.inboxMessageContents[0]
    val titleGlobal = content.title
    // Unlike the message text, a title without a marker falls back to the whole title for both
    // languages rather than "".
    val titleId = if (titleGlobal.containLanguageID()) {
        getLanguageID(titleGlobal)
    } else {
        titleGlobal
    }
    val titleEn = if (titleGlobal.containLanguageEN()) {
        getLanguageEN(titleGlobal)
    } else {
        titleGlobal
    }
    // Detection is case-insensitive and uses the last occurrence of the pattern. For example, in
    // "[Promo] Get 10% off Promo Code : ABC-1", promoStartString starts at "Promo Code".
    val messagePattern = "promo code :"
    var messageGlobal = content.message
    val messageWithPromo: String? =
        messageGlobal.takeIf { it.contains(messagePattern, ignoreCase = true) }
    var promoCode: String? = null
    if (messageWithPromo != null) {
        val promoStartIndex = messageGlobal.lastIndexOf(messagePattern, ignoreCase = true)
        val promoStartString = messageWithPromo.substring(promoStartIndex)
        // The message is cut before the pattern only when a non-blank code comes back. Otherwise
        // the whole message is kept and promoCode holds whatever was returned. trimStart removes
        // only leading spaces, so trailing ones before the pattern remain.
        promoCode = promoStartString.getAlphaNumericDashAfterColon()
        if (!promoCode.isNullOrBlank()) {
            // The promo code part is cut off the shown message
            messageGlobal = messageWithPromo.substring(0, promoStartIndex).trimStart()
        }
    }
    // The language variants are taken after the promo code is removed, so they exclude it. Each is
    // "" when its marker is missing.
    val messageIdCase = if (messageGlobal.containLanguageID()) {
        getLanguageID(messageGlobal)
    } else {
        ""
    }
    val messageEnCase = if (messageGlobal.containLanguageEN()) {
        getLanguageEN(messageGlobal)
    } else {
        ""
    }
    val actionUrl = content.actionUrl ?: ""
    // The tag comes from the brackets, and the displayed message is everything after the last "]".
    // For example, "[Promo] Get 10% off" gives "Get 10% off". For "[ID] Halo [EN] Hello", the last
    // "]" closes the EN marker, so the message is "Hello". Without any "]", the whole message is
    // used.
    val messageTag = messageGlobal.substringBetween("[", "]")
    val messageStartIndex = if (messageGlobal.contains("]")) {
        messageGlobal.lastIndexOf("]", ignoreCase = true) + 1
    } else {
        0
    }
    val message = messageGlobal.substring(messageStartIndex).trimStart()

    return InboxModel(
        inboxMessage.messageId,
        content.media,
        message,
        messageEnCase,
        messageIdCase,
        promoCode,
        inboxMessage.isRead,
        null,
        null,
        null,
        "",
        titleGlobal,
        titleId,
        titleEn,
        actionUrl,
        messageTag
    )
}

/**
 * Markers include the trailing space, so "[ID]Halo" is not recognised. When "[EN] " is absent its
 * index is -1, so the branch falls to substringAfterLast. The same branch covers "[ID] " coming
 * after "[EN] ", taking the text after the last "[ID] ". Callers check containLanguageID first,
 * because with no "[ID] " but an "[EN] " the substringBetween branch would be taken.
 */
fun getLanguageID(title: String): String {
    val idIndex = title.indexOf("[ID] ")
    val enIndex = title.indexOf("[EN] ")
    return if (idIndex < enIndex) {
        title.substringBetween("[ID] ", "[EN] ")
    } else {
        title.substringAfterLast("[ID] ")
    }
}

/**
 * Mirror of getLanguageID: text between "[EN] " and a later "[ID] ", or else the text after the
 * last "[EN] ". Callers guard it with containLanguageEN.
 */
fun getLanguageEN(title: String): String {
    val enIndex = title.indexOf("[EN] ")
    val idIndex = title.indexOf("[ID] ")
    return if (enIndex < idIndex) {
        title.substringBetween("[EN] ", "[ID] ")
    } else {
        title.substringAfterLast("[EN] ")
    }
}

/**
 * A case-sensitive test that includes the trailing space after the bracket.
 */
fun String.containLanguageID(): Boolean {
    return this.contains("[ID] ")
}

fun String.containLanguageEN(): Boolean {
    return this.contains("[EN] ")
}

/**
 * Returns distinct non-blank categories in first-seen order. contains is a linear scan, so the
 * cost grows with the square of the number of distinct categories.
 */
fun List<InboxModel>.getCategoryList(): ArrayList<String> {
    val category = ArrayList<String>()
    for (model in this) {
        if (category.contains(model.category) || model.category.isBlank())
            continue
        category.add(model.category)
    }
    return category
}

/**
 * Same distinct, first-seen-order rule applied to promoCategory, skipping null and blank values.
 */
fun List<NativeDisplayUnit>.getNativeDisplayCategoryList(): ArrayList<String> {
    val category = ArrayList<String>()
    for (model in this) {
        if (model.promoCategory.isNullOrBlank()
            || category.contains(model.promoCategory)
        ) continue
        category.add(model.promoCategory)
    }
    return category
}

/**
 * With a null receiver no call is made, yet true is still returned, and the function returns true
 * on every path. The read mark applies only when a message with this ID is found. The viewed and
 * clicked events are pushed for the ID whether or not it matched.
 */
fun CleverTapAPI?.setMarkAsRead(messageId: String): Boolean {
    val allInboxMessages = this?.allInboxMessages
    val data = allInboxMessages?.find { inboxId ->
        inboxId.messageId == messageId
    }
    data?.let {
        this?.markReadInboxMessage(it)
    }
    this?.pushInboxNotificationViewedEvent(messageId)
    this?.pushInboxNotificationClickedEvent(messageId)
    return true
}

/**
 * isHome chooses between two fixed color sets. Each set holds two resolved color ints and one
 * ColorStateList, returned in that order.
 */
fun getPromoLabelColors(context: Context, isHome: Boolean): Triple<Int, Int, ColorStateList> {
    return if (isHome) {
        Triple(context.getColor(R.color.coolBlack), context.getColor(R.color.yaleBlue), context.getColorStateList(R.color.prussianBlue))
    } else {
        Triple(context.getColor(R.color.greenBlue), context.getColor(R.color.celticBlue), context.getColorStateList(R.color.honoluluBlue))
    }
}
