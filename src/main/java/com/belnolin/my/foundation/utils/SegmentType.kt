package com.belnolin.my.foundation.utils

/**
 * Formatting type of a text segment.
 *
 * - [LINK]: A link.
 * - [BOLD]: Bold text.
 * - [ITALIC]: Italic text.
 * - [UNDERLINE]: Underlined text.
 */
enum class SegmentType { LINK, BOLD, ITALIC, UNDERLINE }
