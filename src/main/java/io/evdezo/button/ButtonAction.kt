/*
 * Holds the link URL, signal name and link action properties taken from one button's click
 * actions.
 */
package io.evdezo.button

import io.evdezo.core.json.CoreJSONObject

class ButtonAction(
    @JvmField val url: String?,
    @JvmField val signal: String?,
    @JvmField val textVariableProps: CoreJSONObject
)
