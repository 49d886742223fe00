/*
 * Helpers that turn raw strings into app values and back. They cover payment-method lookup, Play
 * Store intents, regex extraction, numbers, coordinates, URL encoding and HTML. Packet-type pickup
 * instructions are built and parsed as "[type] instruction". Plus-code handling reads its pattern
 * from GlobalSettings.codePlusRegex. cleanGooglePlusCode also depends on
 * GlobalSettings.isCodePlusEnable.
 */
package com.zalnelin.bluebird.utils.extension

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spanned
import com.google.android.gms.maps.model.LatLng
import com.zalnelin.bluebird.data.cloudstorage.models.GlobalSettings
import com.zalnelin.bluebird.data.order.models.DeliveryPickupInstruction
import com.zalnelin.bluebird.utils.constant.type.DynamicLinkEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import java.net.URLEncoder
import java.util.regex.Pattern

/**
 * String Extension
 **/
fun String?.orDash() : String {
    return if (this.isNullOrBlank()) "-" else this
}

/**
 * Scans the enum entries in order and returns the first whose type equals the string. A null
 * receiver matches only an entry with a null type. With no match the result is UNDEFINED.
 */
fun String?.toPaymentMethodEnum(): PaymentMethodEnum {
    PaymentMethodEnum.values().forEach {
        if (it.type == this)
            return it
    }
    return PaymentMethodEnum.UNDEFINED
}

fun String.buildPlayStoreAppIntent(): Intent {
    return Intent(Intent.ACTION_VIEW, Uri.parse(DynamicLinkEnum.PLAYSTORE_APP.link + this))
}

fun String.buildPlayStoreUrlIntent(): Intent {
    return Intent(Intent.ACTION_VIEW, Uri.parse(DynamicLinkEnum.PLAYSTORE_URL.link + this))
}

/**
 * Returns the word characters after the first ": " in the string. For example, "Error: ABC_12
 * failed" gives "ABC_12". A blank string or no match gives "".
 */
fun String.getAlphaNumericDashAfterColon(): String {
    if (this.isNotBlank()) {
        // Compile regular expression
        val pattern = Pattern.compile(": ([a-zA-Z0-9_]+)")
        val matcher = pattern.matcher(this)
        if (matcher.find()) {
            return matcher.group().let {
                // The match holds only the one space of ": ", so cutting after the last space
                // drops the ": " prefix.
                it.substring(startIndex = it.lastIndexOf(' ') + 1)
            }
        }
    }
    return ""
}

/**
 * Each delimiter's first occurrence is searched from the start of the string. For example, "a(b
 * c)d" with "(" and ")" gives "b c". If the end delimiter comes before the start delimiter, the
 * result is "". An empty start delimiter makes start 0, which also yields "".
 */
fun String.substringBetween(startDelimiter: String, endDelimiter: String): String {
    val startIndex = this.indexOf(startDelimiter)
    val start = startIndex + startDelimiter.length
    val end = this.indexOf(endDelimiter)
    return if (startIndex >= 0 && start > 0 && end >= start)
        this.substring(start,end).trimStart().trimEnd()
    else {
        ""
    }
}

fun String.cleanGooglePlusCode(): String {
    // The regex is compiled on every call, even when the flag returns the string unchanged.
    val regex = GlobalSettings.codePlusRegex.toRegex()
    return if (GlobalSettings.isCodePlusEnable) {
        this
    } else
        regex.replace(this, "")
}

fun String?.parseIntegerOnly(): Int? {
    // Drops every non-digit and then parses what remains, so "Rp 12.500" gives 12500. Null, no
    // digits or a value beyond Int range gives null.
    return (this ?: "")
        .replace("[^0-9]".toRegex(), "").toIntOrNull()
}

/**
 * For example, ("Fragile", "Document") gives "[Document] Fragile". A blank packetType gives just
 * "Fragile". A null instruction leaves "[Document] ".
 */
fun buildDeliveryPickupInstruction(pickupInstruction: String?, packetType: String): String {
    val pickupInstructionPlaceHolder: String
    if (packetType.isNotBlank()) {
        pickupInstructionPlaceHolder = "[%PACKET_TYPE%] %PICKUP_INSTRUCTION%"
            .replace(
                "%PACKET_TYPE%",
                packetType
            )
    } else {
        pickupInstructionPlaceHolder = "[%PACKET_TYPE%] %PICKUP_INSTRUCTION%"
            .replace("[%PACKET_TYPE%] ", "")
    }
    return pickupInstructionPlaceHolder.replace(
            "%PICKUP_INSTRUCTION%",
            pickupInstruction ?: ""
        )
}

fun String.parseDeliveryPickupInstruction(): DeliveryPickupInstruction {
    var packetType = ""
    val instruction = this
        .replace("\\[([-@.\\/#&+\\w\\s]*)\\] ?".toRegex(), transform = {
            packetType = it.value.replace("[", "")
                .replace("] ", "")
                .replace("]", "")
            ""
        })
    return DeliveryPickupInstruction(instruction, packetType)
}

/**
 * Expects "lat,lng", such as "-6.2,106.8". An empty string gives null. A missing comma or a
 * non-numeric part throws.
 */
fun String.toLatlongParam(): LatLng? {
    if (this.isEmpty()) return null
    return LatLng(
        this.split(",").get(0).toDouble(),
        this.split(",").get(1).toDouble()
    )
}

/**
 * Only the exact string "0" is false, so "false" or "" gives true.
 */
fun String.toBoolean(): Boolean = this != "0"

fun String?.toHTTPQuerySafe(): String? =
    this?.let {
        try {
            // Encodes as a form value, so spaces become "+". A null receiver, or any exception,
            // gives null.
            URLEncoder.encode(it, "utf-8")
        } catch (exception: Exception) {
            null
        }
    }

/**
 * Replaces the indexMax-th space with a newline, so "a b c d" with the default 2 gives "a b\nc d".
 * With null or too few spaces, the string is returned unchanged.
 */
fun String.autoNewLineText(indexMax: Int? = 2): String {
    var count = 0
    for (i in indices) {
        if (this[i].toString() == " ") {
            count++
            if (indexMax != null && count == indexMax) {
                return this.replaceRange(i, i+1, "\n")
            }
        }
    }
    return this
}

fun String.addStringAtIndex(text: String, index: Int): String {
    // An index outside 0..length throws.
    return StringBuilder(this).insert(index, text).toString()
}

fun String.getTextFromHtml(): Spanned = when {
    // The flag-taking overload exists from API 24. Older devices use the deprecated
    // single-argument form.
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ->
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    else -> @Suppress("DEPRECATION")
    Html.fromHtml(this)
}

fun String.isDeeplink(): Boolean {
    // This is a case-sensitive substring test, so any fixed fragment anywhere in the string
    // counts.
    return this.contains("myapp.onelink.example/ONELINK_ID_1") ||
            this.contains("link.myapp.example") ||
            this.contains("taxiapp.onelink.example/ONELINK_ID_2") ||
            this.contains("myapp")
}

/**
 * The first plus code in an address, without the comma and space that follow it, or "" when the
 * address holds none. The pattern is the one the global settings give.
 */
fun String.extractPlusCode(): String =
    GlobalSettings.codePlusRegex.toRegex().find(this)?.value?.trimEnd(',', ' ').orEmpty()

/**
 * The address with every plus code (and the comma and space after it) taken out.
 */
fun String.removePlusCode(): String = GlobalSettings.codePlusRegex.toRegex().replace(this, "")
