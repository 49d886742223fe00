/*
 * Declares a memory data source class with no constructor parameters or members.
 */
package com.belnolin.my.sdk.promo.common.data.ds.memory

class MPRCommonMemoryDataSource(

)
