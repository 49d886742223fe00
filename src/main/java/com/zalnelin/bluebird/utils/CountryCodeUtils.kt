/*
 * Produces CountryCodeModel lists from two sources: a Base64-encoded JSON array kept in a string
 * resource, and Country objects. For the resource path, each JSON object's name, dial_code and
 * code fill the model, and the flag drawable id is looked up by name at run time.
 */
package com.zalnelin.bluebird.utils

import android.content.Context
import android.util.Base64
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.common.models.Country
import java.nio.charset.StandardCharsets
import java.util.Locale
import org.json.JSONArray

object CountryCodeUtils {

    fun getCountryCodes(context: Context): List<CountryCodeModel> {
        return decodeCountryCodes(context).let { countries ->
            val ja = JSONArray(countries)
            (0 until ja.length()).map {
                // getJSONObject and getString throw JSONException if an entry or field is missing,
                // which aborts the whole list.
                val joCountry = ja.getJSONObject(it)
                val name = joCountry.getString("name")
                val dialCode = joCountry.getString("dial_code")
                val code = joCountry.getString("code")
                // For example, code "GB" gives "flag_gb". Locale.ENGLISH keeps the lowercasing
                // independent of the device locale.
                val drawableRes = "flag_" + code.lowercase(Locale.ENGLISH)
                // getIdentifier returns 0 when no drawable has that name.
                val resId = getResId(context, drawableRes)
                // The single name fills all three name fields, and iconUrl stays empty on this
                // path.
                CountryCodeModel(
                    code = code,
                    dialCode = dialCode,
                    countryName = name,
                    drawableRes = resId,
                    countryNameId = name,
                    countryNameEn = name,
                    regionCode = code,
                    iconUrl = ""
                )
            }
        }
    }

    fun decodeCountryCodes(context: Context): String {
        val encodedStr = context.resources.getString(R.string.country_codes_list)
        // Decoded with Base64.DEFAULT and read as UTF-8.
        return String(Base64.decode(encodedStr, Base64.DEFAULT), StandardCharsets.UTF_8)
    }

    fun getResId(context: Context, drawableRes: String): Int {
        return context.resources.getIdentifier(drawableRes, "drawable", context.packageName)
    }


    fun List<Country>.toCountryCodeModelList(): List<CountryCodeModel> {
        return map { convertToCountryCodeModel(it) }
    }

    /**
     * drawableRes is always 0 here. Null Country fields become empty strings, and regionCode fills
     * both code and regionCode.
     */
    fun convertToCountryCodeModel(country: Country): CountryCodeModel {
        return CountryCodeModel(
            code = country.regionCode.orEmpty(),
            dialCode = country.prefixPhoneNumber.orEmpty(),
            countryName = country.nameEn.orEmpty(),
            drawableRes = 0,
            countryNameId =  country.nameId.orEmpty(),
            countryNameEn = country.nameEn.orEmpty(),
            regionCode = country.regionCode.orEmpty(),
            iconUrl = country.iconUrl.orEmpty()
        )
    }

}
