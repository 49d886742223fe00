/*
 * Declares an internal singleton object with no members.
 */
package com.belnolin.my.sdk.place.common.domain.service

internal object MPLDataService  {

}
