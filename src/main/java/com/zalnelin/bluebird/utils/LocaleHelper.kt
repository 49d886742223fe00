/*
 * Chooses the app language, stores it in the default shared preferences, and applies it to a
 * Context's resources and to the JVM default locale. onAttach takes the device's first locale as a
 * fallback and prefers any stored language. It passes the result to the MDK SDK and to setLocale,
 * which stores it and returns a context configured for it. Because setLocale always stores, the
 * device language only matters until the first call.
 */
package com.zalnelin.bluebird.utils

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList

import androidx.preference.PreferenceManager

import com.belnolin.my.sdk.MDK
import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object LocaleHelper {

    private const val LANGUAGE_KEY = "LOCALE_HELPER_SELECTED_LANGUAGE"

    /**
     * Both "in" and "id" count as Indonesian, because Java's Locale has reported Indonesian with
     * the legacy code "in".
     */
    fun isIndonesian(language: String): Boolean = (language == "in" || language == "id")
    fun isEnglish(language: String): Boolean = (language == "en")
    fun toIso3166Language(language: String): String = if (isIndonesian(language)) "id" else language

    fun onAttach(context: Context): Context {
        val lang = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0].language
        } else {
            context.resources.configuration.locale.language
        }
        val appLanguage = retrieveAppLanguage(context, lang)
        setMDKLanguage(appLanguage)
        return setLocale(context, appLanguage)
    }

    private fun setMDKLanguage(lang: String) {
        // Any language other than Indonesian maps to English. The SDK call is launched on a new
        // main-thread scope, so it may finish after this method returns.
        val language = if (lang == "in" || lang == "id") MFDLanguage.ID else MFDLanguage.EN
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            MDK.setLanguage(language)
        }
    }

    fun retrieveAppLanguage(context: Context, defaultLanguage: String): String {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        return prefs.getString(LANGUAGE_KEY, defaultLanguage) ?: defaultLanguage
    }

    fun setLocale(context: Context, language: String): Context {
        storeAppLanguage(context, language)
        // Callers must use the returned Context. On API 24+ it is a new configuration context,
        // while the legacy path updates the given context's resources in place and returns that
        // same context.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            updateResources(context, language)
        } else updateResourcesLegacy(context, language)
    }

    private fun storeAppLanguage(context: Context, language: String) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        with(preferences.edit()) {
            putString(LANGUAGE_KEY, language)
            apply()
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    private fun updateResources(context: Context, language: String): Context {
        // Besides building the returned context, this changes process-wide defaults through
        // Locale.setDefault and LocaleList.setDefault. The apply block also edits the existing
        // resources configuration object.
        val locale = Locale(language).apply { Locale.setDefault(this) }
        val configuration = context.resources.configuration.apply {
            setLocale(locale)
            val localeList = LocaleList(locale)
            LocaleList.setDefault(localeList)
            setLocales(localeList)
        }

        return context.createConfigurationContext(configuration)
    }

    @Suppress("DEPRECATION")
    private fun updateResourcesLegacy(context: Context, language: String): Context {
        val locale = Locale(language).apply { Locale.setDefault(this) }
        val resources: Resources = context.resources
        val configuration: Configuration = resources.configuration
        configuration.locale = locale

        // Keeps the right-to-left or left-to-right layout direction in step with the new locale.
        configuration.setLayoutDirection(locale)

        resources.updateConfiguration(configuration, resources.displayMetrics)

        return context
    }
}
