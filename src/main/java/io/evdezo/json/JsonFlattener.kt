/*
 * Flattens one level of nested JSON into dotted keys. Object values become "key.subKey" entries.
 * Arrays contribute only their first element, as "key[].subKey" for an object or "key[]" for
 * anything else. flatten rewrites a HashMap in place, while flattenObject and flattenArray write
 * into a target CoreJSONObject. None of them recurse, so deeper nesting stays as nested values.
 */
package io.evdezo.json

import io.evdezo.core.json.CoreJSONObject
import org.json.JSONArray
import org.json.JSONObject

object JsonFlattener {

    /**
     * New keys and removals are collected first and applied after the loop, since changing a
     * HashMap while iterating over it throws ConcurrentModificationException. For example, {"a":
     * {"b": 1}, "c": ["x", "y"]} becomes {"a.b": 1, "c[]": "x"}.
     */
    @JvmStatic
    fun flatten(map: HashMap<String, Any>) {
        // Process and add the new keys
        val additionalKeys = HashMap<String, Any>()
        val keysToBeRemoved = mutableListOf<String>()

        for ((key, value) in map) {
            when (value) {
                is JSONObject -> {
                    // Flatten as "key.subKey"
                    value.keys().forEach { subKey ->
                        additionalKeys["$key.$subKey"] = value[subKey]
                    }
                    // An empty object is removed and adds no keys.
                    keysToBeRemoved.add(key)
                }

                is JSONArray -> {
                    // Flatten as "key[].subKey"
                    if (value.length() > 0) {
                        // Later array elements are dropped, even when their keys differ from the
                        // first element's.
                        val firstElement = value[0]
                        when (firstElement) {
                            is JSONObject -> {
                                firstElement.keys().forEach { subKey ->
                                    additionalKeys["$key[].$subKey"] = firstElement[subKey]
                                }
                            }

                            else -> {
                                // For primitive values only the first element is kept
                                // Like [sdfh, asdas]  -->  key[]: sdfh
                                additionalKeys["$key[]"] = firstElement
                            }
                        }
                    }

                    keysToBeRemoved.add(key)
                }
            }
        }

        // Remove expanded keys, including empty arrays
        keysToBeRemoved.forEach { key ->
            map.remove(key)
        }

        // Added last, so a new key that matches an existing plain key, such as an existing "a.b",
        // overwrites it.
        map.putAll(additionalKeys)
    }

    /**
     * Adds "parentKey.subKey" entries to the target without removing anything from it.
     */
    @JvmStatic
    fun flattenObject(parentKey: String, jsonObject: JSONObject, target: CoreJSONObject) {
        jsonObject.keys().forEach { subKey ->
            target.put("$parentKey.$subKey", jsonObject[subKey])
        }
    }

    /**
     * An empty array adds nothing to the target.
     */
    @JvmStatic
    fun flattenArray(parentKey: String, jsonArray: JSONArray, target: CoreJSONObject) {
        if (jsonArray.length() > 0) {
            val firstElement = jsonArray[0]
            when (firstElement) {
                is JSONObject -> {
                    firstElement.keys().forEach { subKey ->
                        target.put("$parentKey[].$subKey", firstElement[subKey])
                    }
                }

                else -> {
                    // For primitive values only the first element is kept
                    // Like [sdfh, asdas]  -->  key[]: sdfh
                    target.put("$parentKey[]", firstElement)
                }
            }
        }
    }

}
