// Stand-in piece of the Hansel/Evdezo nudge SDK, which Maven Central does not serve: what the
// bundled compose tagging (io.evdezo.compose, io.evdezo.compose2) calls, written from its callers.
package io.evdezo.core.logger

/** Which part of the SDK a log line comes from (CM = compose module, PT = prompts, WS = web socket). */
enum class LogGroup { CM, PT, WS }
