// Stand-in (with Smartech.kt) for the Smartech SDK's preferences, which are not served: one
// SharedPreferences file ("smt_preferences" unless a name is given), arrays stored as JSON.
package com.pritanor.android.preference

import android.content.Context
import org.json.JSONArray

class SMTPreferenceHelper private constructor(context: Context, name: String) {
    private val prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    fun setString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    fun setArray(key: String, values: ArrayList<String>) =
        prefs.edit().putString(key, JSONArray(values).toString()).apply()

    companion object {
        private val instances = HashMap<String, SMTPreferenceHelper>()

        @JvmStatic
        @Synchronized
        fun getAppPreferenceInstance(context: Context, name: String?): SMTPreferenceHelper {
            val file = name ?: "smt_preferences"
            return instances.getOrPut(file) { SMTPreferenceHelper(context.applicationContext, file) }
        }
    }
}
