/*
 * Loads a module's translation list from a bundled Compose resource file and decodes the JSON into
 * entities. Any failure while reading or parsing is logged and turned into an empty list, so
 * callers cannot tell a missing file from an empty one.
 */
package com.belnolin.my.sdk.foundation.data.common.datasource.resources

import com.belnolin.my.sdk.foundation.data.common.TranslationEntity
import com.belnolin.my.sdk.foundation.domain.common.MFDModuleInfo
import com.belnolin.my.sdk.foundation.utils.multiplatform.commonLog

import kotlinx.serialization.json.Json

import mdk.mybluebirdsdk.generated.resources.Res
import org.jetbrains.compose.resources.ExperimentalResourceApi

class TranslationResourceDataSource {
    @OptIn(ExperimentalResourceApi::class)
    public suspend fun getResource(module: MFDModuleInfo, languageId: String) : List<TranslationEntity> {
        return try {

            val json = Json {
                prettyPrint = true
                isLenient = true
                // Extra fields in an entry are skipped instead of failing the whole decode.
                ignoreUnknownKeys = true
            }

            // The folder uses the module name and the file uses the language id, e.g.
            // files/<name>/locale/<id>.json.
            val bytes = Res.readBytes("files/${module.name}/locale/$languageId.json")
            val jsonString = bytes.decodeToString()
            json.decodeFromString<List<TranslationEntity>>(jsonString)
        } catch (e: Throwable) {
            commonLog("RESLOG", e.message ?: "")
            commonLog("RESLOG", e.cause?.message ?: "")
            emptyList()
        }
    }
}
