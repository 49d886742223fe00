/*
 * Parses button JSON into the action it triggers. From actions.onClick, the link entry gives url
 * and the signal entry gives signal, and textVariableProps holds the link entry's fields. A button
 * without actions gives a null url, a null signal and empty props.
 */
package io.evdezo.button

import io.evdezo.core.json.CoreJSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ButtonParserTest {

    @Test
    fun aNudgeButtonGivesTheLinkItOpensAndTheSignalItSends() {
        val button = CoreJSONObject(
            """{"actions":{"onClick":[{"type":"link","url":"mybluebird://feature/promo"},{"type":"signal","action":"dismiss"}]}}"""
        )

        val action = ButtonParser.parseButton(button)

        assertEquals("mybluebird://feature/promo", action.url)
        assertEquals("dismiss", action.signal)
        assertEquals("link", action.textVariableProps.getString("type"))
    }

    @Test
    fun aButtonWithoutActionsOpensAndSendsNothing() {
        val action = ButtonParser.parseButton(CoreJSONObject("""{"text":"OK"}"""))

        assertNull(action.url)
        assertNull(action.signal)
        // Props are empty rather than null, so length() is safe to read.
        assertEquals(0, action.textVariableProps.length())
    }
}
