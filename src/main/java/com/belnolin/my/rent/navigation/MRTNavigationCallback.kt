/*
 * Declares an empty interface, so implementers get no required methods.
 */
package com.belnolin.my.rent.navigation

interface MRTNavigationCallback
