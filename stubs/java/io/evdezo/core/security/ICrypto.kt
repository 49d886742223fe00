// Stand-in piece of the Hansel/Evdezo nudge SDK, which Maven Central does not serve: what the
// bundled compose tagging (io.evdezo.compose, io.evdezo.compose2) calls, written from its callers.
package io.evdezo.core.security

/** The SDK's payload encryption, handed to each module (the compose module uses none). */
interface ICrypto
