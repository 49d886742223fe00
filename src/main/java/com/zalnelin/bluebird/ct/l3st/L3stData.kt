/*
 * Abstract base type for list entries; it declares no members.
 */
package com.zalnelin.bluebird.ct.l3st

abstract class L3stData(){

}
