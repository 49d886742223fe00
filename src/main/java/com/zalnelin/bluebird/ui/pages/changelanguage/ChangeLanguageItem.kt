/*
 * One picker row: locale code, flag drawable resource id and display title.
 */
package com.zalnelin.bluebird.ui.pages.changelanguage

data class ChangeLanguageItem(val language: String, val flag: Int, val title: String)
