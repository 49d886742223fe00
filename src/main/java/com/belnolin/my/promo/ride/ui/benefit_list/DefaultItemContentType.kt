package com.belnolin.my.promo.ride.ui.benefit_list

/**
 * Default content type for lazy list items: no item has a content type.
 */
internal val DefaultItemContentType: (Any?) -> Any? = { null }
