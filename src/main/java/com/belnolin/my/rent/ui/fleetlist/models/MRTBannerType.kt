/*
 * Enumerates the four banner kinds; MRTInfoBanner defaults to INFO.
 */
package com.belnolin.my.rent.ui.fleetlist.models

enum class MRTBannerType { INFO, WARNING, SUCCESS, ERROR }
