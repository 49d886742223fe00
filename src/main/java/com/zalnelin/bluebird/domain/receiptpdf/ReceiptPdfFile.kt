/*
 * Holds a receipt PDF's raw bytes together with its file name.
 */
package com.zalnelin.bluebird.domain.receiptpdf

data class ReceiptPdfFile(
    val bytes: ByteArray,
    val fileName: String
)
