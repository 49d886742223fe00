/*
 * Declares a repository contract for share receipts with no methods.
 */
package com.zalnelin.bluebird.domain.sharereceipt

interface ShareReceiptRepository
