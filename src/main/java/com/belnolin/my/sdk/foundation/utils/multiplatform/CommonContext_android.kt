/*
 * Backs the cache with one EncryptedSharedPreferences file held in a file-level variable.
 * initCache must run before any put or get, because until then the variable is unset and every
 * accessor throws. Writes go through edit() and apply(), so they return before the data reaches
 * disk.
 */
package com.belnolin.my.sdk.foundation.utils.multiplatform

import android.app.Application
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

/**
 * Shared by every extension below, whichever Application receiver they are called on.
 */
private lateinit var sharedPreferences: SharedPreferences

fun Application.initCache(){
    val masterKey =
        MasterKeys.getOrCreate(
            MasterKeys.AES256_GCM_SPEC,
        )

    // Key names use deterministic AES256_SIV, so the same name always maps to the same stored
    // entry, while values use AES256_GCM.
    sharedPreferences = EncryptedSharedPreferences.create(
        "mdk",
        masterKey,
        this,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )
}

fun Application.putInt(key: String, value: Int): Unit {
    sharedPreferences.edit().putInt(key, value).apply()
}

fun Application.getInt(key: String, defaultValue: Int): Int {
    return sharedPreferences.getInt(key, defaultValue)
}

fun Application.putString(key: String, value: String): Unit {
    sharedPreferences.edit().putString(key, value).apply()
}

fun Application.getString(key: String): String? {
    return sharedPreferences.getString(key, null)
}

fun Application.putBool(key: String, value: Boolean): Unit {
    sharedPreferences.edit().putBoolean(key, value).apply()
}

fun Application.getBool(key: String, defaultValue: Boolean): Boolean {
    return sharedPreferences.getBoolean(key, defaultValue)
}

fun Application.putFloat(key: String, value: Float): Unit {
    sharedPreferences.edit().putFloat(key, value).apply()
}

// Doubles are stored as their raw long bits.
fun Application.putDouble(key: String, value: Double): Unit {
    // A Double written here can be read back only as a Long and then rebuilt with Double.fromBits.
    sharedPreferences.edit().putLong(key,value.toRawBits()).apply()
}

fun Application.putLong(key: String, value: Long): Unit {
    sharedPreferences.edit().putLong(key, value).apply()
}

fun Application.remove(key: String): Unit {
    sharedPreferences.edit().remove(key).apply()
}

fun Application.clearCache(): Unit {
    sharedPreferences.edit().clear().apply()
}
