/*
 * Acts as a CameraX analyzer that reads only the luminance plane of YUV_420_888 frames and hands
 * it to a ZXing MultiFormatReader through YuvLuminanceSource. Each frame is decoded first from a
 * centred crop, then from the whole frame if no code is found there. Decoded text reaches onResult
 * only when it has at least 20 non-blank characters and differs from the last reported text. That
 * state is kept in lastResultText across frames, so holding the same code in view reports it once.
 * Every frame is closed, whether it decodes, fails or is skipped.
 */
package com.zalnelin.bluebird.ui.pages.claimpointscan

import android.graphics.ImageFormat
import android.graphics.Rect
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.LuminanceSource
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.common.HybridBinarizer

class QRCodeAnalyzer(private val onResult: (String) -> Unit) : ImageAnalysis.Analyzer {

    private var lastResultText: String? = null

    /**
     * One reader is reused for every frame, and the hints set here apply to each decodeWithState
     * call.
     */
    private val reader = MultiFormatReader().apply {
        setHints(
            mapOf(
                DecodeHintType.TRY_HARDER to true,
                DecodeHintType.POSSIBLE_FORMATS to arrayListOf(
                    BarcodeFormat.QR_CODE,
                    BarcodeFormat.CODE_128,
                    BarcodeFormat.CODE_39,
                    BarcodeFormat.EAN_13,
                    BarcodeFormat.EAN_8,
                    BarcodeFormat.UPC_A,
                    BarcodeFormat.UPC_E,
                    BarcodeFormat.ITF,
                    BarcodeFormat.PDF_417,
                    BarcodeFormat.AZTEC,
                    BarcodeFormat.DATA_MATRIX
                )
            )
        )
    }

    override fun analyze(image: ImageProxy) {
        try {
            // Other formats are skipped, but the outer finally still closes the image.
            if (image.format != ImageFormat.YUV_420_888) {
                return
            }
            val yBuffer = image.planes[0].buffer
            val yRowStride = image.planes[0].rowStride
            val imgWidth = image.width
            val imgHeight = image.height

            // The buffer is sized by rowStride rather than width because rows may be padded. For
            // example, width 640, stride 672 and height 480 give 322560 bytes. The copy is capped
            // at remaining() because the final row can be shorter than a full stride.
            val yBytes = ByteArray(yRowStride * imgHeight)
            yBuffer.get(yBytes, 0, minOf(yBytes.size, yBuffer.remaining()))

            // This is a centred window of 80% width and 50% height. For a 640x480 frame it is
            // 512x240, at left 64 and top 120.
            val cropW = (imgWidth * 0.8f).toInt()
            val cropH = (imgHeight * 0.5f).toInt()
            val left = (imgWidth - cropW) / 2
            val top = (imgHeight - cropH) / 2

            val bitmapCenter = Rect(left, top, left + cropW, top + cropH)

            val srcCenter = YuvLuminanceSource(
                yData = yBytes,
                dataRowBytes = yRowStride,
                sourceImageWidth = imgWidth,
                sourceImageHeight = imgHeight,
                crop = clampToImage(bitmapCenter, imgWidth, imgHeight),
                reverseHorizontal = false
            )
            val binCenter = BinaryBitmap(HybridBinarizer(srcCenter))

            // Try the centre crop first, then fall back to the whole frame
            val result = try {
                // Only NotFoundException triggers the full-frame retry. Any other decode failure,
                // or a miss on the full frame, falls through to the outer catch.
                reader.decodeWithState(binCenter)
            } catch (e: NotFoundException) {
                val srcFull = YuvLuminanceSource(
                    yData = yBytes,
                    dataRowBytes = yRowStride,
                    sourceImageWidth = imgWidth,
                    sourceImageHeight = imgHeight,
                    crop = Rect(0, 0, imgWidth, imgHeight),
                    reverseHorizontal = false
                )
                val binFull = BinaryBitmap(HybridBinarizer(srcFull))
                reader.decodeWithState(binFull)
            } finally {
                // Runs after each attempt so no reader state carries into the next frame.
                reader.reset()
            }

            val text = result.text.orEmpty()
            if (text.isNotBlank() && text.length >= 20 && text != lastResultText) {
                lastResultText = text
                onResult(text)
            }
        } catch (e: Throwable) {
            // Frames without a readable code are ignored
        } finally {
            image.close()
        }
    }

    /**
     * Keeps left and top inside the image and forces right and bottom at least one pixel past
     * them, so the crop is never empty. For example, (-10, 5, 700, 300) on a 640-wide image
     * becomes (0, 5, 640, 300).
     */
    fun clampToImage(rect: Rect, width: Int, height: Int): Rect {
        val l = rect.left.coerceIn(0, width - 1)
        val t = rect.top.coerceIn(0, height - 1)
        val r = rect.right.coerceIn(l + 1, width)
        val b = rect.bottom.coerceIn(t + 1, height)
        return Rect(l, t, r, b)
    }

    /**
     * Presents a rectangular crop of a stride-padded luminance plane as a ZXing source. The
     * reverseHorizontal argument is accepted but ignored.
     */
    class YuvLuminanceSource(
        private val yData: ByteArray,
        private val dataRowBytes: Int,
        private val sourceImageWidth: Int,
        private val sourceImageHeight: Int,
        crop: Rect,
        @Suppress("UNUSED_PARAMETER") reverseHorizontal: Boolean
    ) : LuminanceSource(crop.width(), crop.height()) {

        private val left = crop.left
        private val top = crop.top
        private val dataWidth = crop.width()
        private val dataHeight = crop.height()

        override fun getRow(y: Int, row: ByteArray?): ByteArray {
            // The caller's array is reused when it is large enough; otherwise a new one of crop
            // width is allocated.
            val out = if (row == null || row.size < dataWidth) ByteArray(dataWidth) else row
            // Rows are addressed by stride, not by width. Row 2 of a crop at left 64 and top 120,
            // with stride 672, starts at 122*672+64 = 82048.
            val srcPos = (top + y) * dataRowBytes + left
            System.arraycopy(yData, srcPos, out, 0, dataWidth)
            return out
        }

        /**
         * Builds a tightly packed dataWidth by dataHeight copy, one crop row at a time, dropping
         * the stride padding and the pixels outside the crop.
         */
        override fun getMatrix(): ByteArray {
            val size = dataWidth * dataHeight
            val out = ByteArray(size)
            var srcPos = top * dataRowBytes + left
            var dstPos = 0
            for (y in 0 until dataHeight) {
                System.arraycopy(yData, srcPos, out, dstPos, dataWidth)
                srcPos += dataRowBytes
                dstPos += dataWidth
            }
            return out
        }
    }
}
