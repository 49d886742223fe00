/*
 * Implements ShareReceiptRepository around an injected ShareReceiptService, which it keeps as a
 * private field.
 */
package com.zalnelin.bluebird.data.sharereceipt

import com.zalnelin.bluebird.domain.sharereceipt.ShareReceiptRepository

class ShareReceiptRepositoryImpl(
    private val shareReceiptService: ShareReceiptService
) : ShareReceiptRepository{
}
