/*
 * Keeps a share-receipt repository but offers no operations that use it.
 */
package com.zalnelin.bluebird.domain.sharereceipt

class GetShareReceiptUseCase(
        private val shareReceiptRepository: ShareReceiptRepository
        )
