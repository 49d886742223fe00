package id.bluebird.chat.sdk.media

/** A topic's or user's public card: display name and avatar reference. */
data class VxCard(var fn: String? = null, var photoRef: String? = null)
