/*
 * Abstract base type for every item the list and adapter hold.
 */
package com.zalnelin.bluebird.ct.l2st

abstract class L2stData {
}
