/*
 * Reads a button's onClick action list and folds it into one ButtonAction. Link entries set the
 * URL and keep their whole JSON object as the text properties, while signal entries set the signal
 * name. A JSON error stops the parsing, and whatever was collected before it is still returned.
 */
package io.evdezo.button

import io.evdezo.core.json.CoreJSONArray
import io.evdezo.core.json.CoreJSONException
import io.evdezo.core.json.CoreJSONObject
import io.evdezo.core.logger.HSLLogger

object ButtonParser {

    @JvmStatic
    fun parseButton(buttonDict: CoreJSONObject): ButtonAction {
        var url: String? = null
        var signal: String? = null
        var textProps = CoreJSONObject()
        try {
            val actions: CoreJSONArray? = buttonDict.getJSONObject("actions").optJSONArray("onClick")
            // A missing onClick array leaves the URL and signal null and the properties empty.
            if (actions != null) {
                for (i in 0 until actions.length()) {
                    val jsonObj = actions.getJSONObject(i)
                    val actionTypeStr = jsonObj.getString("type")
                    // With several link or signal entries, the last one of each type wins. Entries
                    // of any other type are ignored.
                    if ("link" == actionTypeStr) {
                        url = jsonObj.getString("url")
                        textProps = jsonObj
                    } else if ("signal" == actionTypeStr) {
                        signal = jsonObj.getString("action")
                    }
                }
            }
        } catch (ex: CoreJSONException) {
            HSLLogger.printStackTrace(ex)
        }
        return ButtonAction(url, signal, textProps)
    }
}
