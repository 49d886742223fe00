/*
 * Hosts a partner web page in a WebView for a chat order and lets that page upload a photo from
 * the camera or the gallery. onCreate registers the result launchers. It then takes the partner
 * record from the intent or, if absent, fetches the room through BBChat, and showWebView
 * configures the WebView and loads the partner URL. When the page asks for a file, the page's
 * callback is kept in uploadMessage and the request goes to the camera (after a permission check)
 * or the gallery. The result is size-checked, possibly shrunk to a cached JPEG, and handed back
 * through that callback. uploadMessage, cameraPhotoUri and pendingFileChooserParams are reset
 * after each result or cancel, so at most one request is pending, and any SSL error stops the load
 * and closes the screen after a dialog.
 */
package id.bluebird.chat.screen.message

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import id.bluebird.chat.R
import id.bluebird.chat.BBChat
import id.bluebird.chat.sdk.app.BirdtalkApp
import id.bluebird.chat.model.responses.PartnerResponse
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONObject
import timber.log.Timber

/**
 * MessagePartnerActivity with File Upload Support
 *
 * - File upload support via WebChromeClient
 * - Camera and gallery picker with file size validation
 * - Image compression before upload
 * - Any SSL error cancels the load and closes the screen
 */
class MessagePartnerActivity : AppCompatActivity() {

    /**
     * Assigned from the layout in onCreate; every WebView call below assumes onCreate has already
     * run.
     */
    lateinit var webView: WebView

    // File upload related
    private var uploadMessage: ValueCallback<Array<Uri>>? = null
    /**
     * Output location handed to the camera app; set just before the camera launches and read back
     * when its result arrives, because the photo is read from here rather than from the result
     * intent.
     */
    private var cameraPhotoUri: Uri? = null
    /**
     * Set together with uploadMessage on each request and cleared with it after every result or
     * cancel.
     */
    private var pendingFileChooserParams: WebChromeClient.FileChooserParams? = null

    // Modern ActivityResultLauncher (registered on create)
    private lateinit var fileChooserLauncher: ActivityResultLauncher<Intent>
    private lateinit var cameraLauncher: ActivityResultLauncher<Intent>
    /**
     * Its callback either goes on to the camera or cancels the pending request, so the page
     * callback is resolved in both cases.
     */
    private lateinit var cameraPermissionLauncher: ActivityResultLauncher<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Launchers must be registered before the activity reaches STARTED; registering first
        // thing in onCreate keeps that order regardless of what follows.
        setupActivityResultLaunchers()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_partner)
        // The !! turns a missing webview id in the layout into an immediate failure here rather
        // than a later one.
        webView = findViewById<WebView>(R.id.webview)!!
        handleData(getIntentData(intent))
    }

    /**
     * Setup ActivityResultLaunchers for file picking
     */
    private fun setupActivityResultLaunchers() {
        // Gallery picker launcher
        fileChooserLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            handleFileChooserResult(result, isCamera = false)
        }

        // Camera launcher
        cameraLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            handleFileChooserResult(result, isCamera = true)
        }

        // Camera permission launcher
        cameraPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                Timber.d("Camera permission granted")
                // Permission was requested only because launchCamera found it missing, so the
                // camera starts as soon as it is granted.
                launchCameraWithPermission()
            } else {
                Timber.w("Camera permission denied")
                Toast.makeText(
                    this,
                    "Camera permission is required to take photos",
                    Toast.LENGTH_SHORT
                ).show()
                // Resolves the page's callback with null so the page is not left waiting for a
                // file.
                cancelFileChooser()
            }
        }
    }

    /**
     * Validate image file size before upload
     * Rejects images larger than 10MB
     */
    private fun validateImageFile(uri: Uri): Boolean {
        // Reads the size from the descriptor's statSize and returns false when the descriptor
        // can't be opened, when the size exceeds 10 * 1024 * 1024 = 10,485,760 bytes, or when
        // anything throws; a descriptor that reports no size (-1) passes.
        return try {
            val fileSize = contentResolver.openFileDescriptor(uri, "r")?.use {
                it.statSize
            } ?: return false

            if (fileSize > 10 * 1024 * 1024) {
                // Integer division rounds down, so a 15,000,000-byte file is logged as 14MB.
                Timber.w("Image file too large: ${fileSize / 1024 / 1024}MB (max: 10MB)")
                Toast.makeText(
                    this,
                    "Image too large. Maximum size is 10MB",
                    Toast.LENGTH_LONG
                ).show()
                return false
            }

            Timber.d("Image file size validated: ${fileSize / 1024}KB")
            true
        } catch (e: Exception) {
            Timber.e(e, "Failed to validate file size")
            false
        }
    }

    /**
     * Compress image before upload to reduce file size
     */
    private fun compressImage(uri: Uri): Uri? {
        // Returns the original URI for small images, a FileProvider URI to a new cached JPEG
        // otherwise, or null on any failure, which the caller treats as "upload the original".
        return try {
            Timber.d("Compressing image: $uri")

            // If the descriptor can't be opened the size falls back to 0, so the image counts as
            // small and passes through unchanged.
            val originalSize = contentResolver.openFileDescriptor(uri, "r")?.use {
                it.statSize
            } ?: 0L

            // Only compress if image is at least 500KB
            if (originalSize < 512_000) {
                // 512_000 bytes is 500 KB (512000 / 1024); below it the original URI is returned
                // without decoding anything.
                Timber.d("Image already small (${originalSize / 1024}KB), skipping compression")
                return uri
            }

            // Load bitmap
            val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // ImageDecoder exists from API 28; older devices use the deprecated MediaStore
                // loader.
                Timber.d("Using ImageDecoder for image compression")
                val source = ImageDecoder.createSource(contentResolver, uri)
                ImageDecoder.decodeBitmap(source)
            } else {
                Timber.d("Using MediaStore for image compression")
                @Suppress("DEPRECATION")
                MediaStore.Images.Media.getBitmap(contentResolver, uri)
            }

            // Calculate new size (max 1920px width/height)
            val maxDimension = 1920
            // The scale is the smaller of the two fits, capped at 1.0, so images are only shrunk
            // and keep their aspect ratio: 4000x3000 gives min(0.48, 0.64, 1.0) = 0.48, i.e.
            // 1920x1440, while 1200x800 keeps scale 1.0.
            val scale = minOf(
                maxDimension.toFloat() / bitmap.width,
                maxDimension.toFloat() / bitmap.height,
                1.0f
            )
            val newWidth = (bitmap.width * scale).toInt()
            val newHeight = (bitmap.height * scale).toInt()

            // At scale 1.0 the target size equals the source, and createScaledBitmap can then
            // return the source bitmap itself, which is why the recycle step compares the two
            // first.
            val scaledBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)

            // Save compressed image
            val compressedFile = File(cacheDir, "compressed_images/compressed_${System.currentTimeMillis()}.jpg")
            // mkdirs creates the compressed_images folder in the app cache on first use; each file
            // is named by the current millisecond.
            compressedFile.parentFile?.mkdirs()

            // JPEG at quality 80 is written whatever the source format, so a PNG upload arrives as
            // JPEG.
            compressedFile.outputStream().use { output ->
                scaledBitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    80, // Quality 80%
                    output
                )
            }

            // Recycle bitmaps
            if (scaledBitmap != bitmap) scaledBitmap.recycle()
            bitmap.recycle()

            // getUriForFile needs the provider behind getFileProviderAuthority() to cover this
            // cache path; if it doesn't, the exception path returns null and the caller sends the
            // original.
            val compressedSize = compressedFile.length()
            Timber.d("Image compressed: ${originalSize / 1024}KB -> ${compressedSize / 1024}KB")

            // Return FileProvider URI
            FileProvider.getUriForFile(this, getFileProviderAuthority(), compressedFile)
        } catch (e: Exception) {
            Timber.e(e, "Failed to compress image")
            FirebaseCrashlytics.getInstance().recordException(e)
            null // Return null if compression fails
        }
    }

    /**
     * Get FileProvider authority
     * Uses the configured authority, or ${packageName}.fileprovider if none is set
     */
    private fun getFileProviderAuthority(): String {
        // Falls back to the package name plus ".fileprovider" when BBChat has no authority set.
        return BBChat.getFileProviderAuthority() ?: "${packageName}.fileprovider"
    }

    /**
     * Handle file chooser result from camera or gallery
     * Requests persistable URI permissions and compresses the image
     */
    private fun handleFileChooserResult(result: ActivityResult, isCamera: Boolean) {
        // Called by both result launchers; whenever a callback is pending, it is invoked once,
        // with a one-element URI array or with null.
        Timber.d("FileChooser: handleFileChooserResult called - isCamera=$isCamera, resultCode=${result.resultCode}")

        // The callback is taken and the field cleared before any work, so neither a later result
        // nor cancelFileChooser can deliver to the same callback again.
        val callback = uploadMessage
        uploadMessage = null

        if (callback == null) {
            Timber.w("FileChooser callback was null")
            return
        }

        if (result.resultCode == Activity.RESULT_OK) {
            val resultUri = if (isCamera) {
                // Camera: use stored URI
                Timber.d("FileChooser: Using camera URI: $cameraPhotoUri")
                // The camera writes to the URI passed as EXTRA_OUTPUT, so the stored URI is used
                // instead of the result data.
                cameraPhotoUri
            } else {
                // Gallery: get URI from intent and request persistable permission
                val galleryUri = result.data?.data
                Timber.d("FileChooser: Gallery URI from intent: $galleryUri")

                galleryUri?.let { uri ->
                    // Request persistable URI permission
                    try {
                        // A persistable grant keeps read access beyond this activity for providers
                        // that offer it; providers that don't throw SecurityException, which is
                        // only logged.
                        contentResolver.takePersistableUriPermission(
                            uri,
                            android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                    } catch (e: SecurityException) {
                        // Some URIs don't support persistable permissions
                        Timber.w(e, "Could not take persistable permission (this is usually OK)")
                    } catch (e: Exception) {
                        Timber.e(e, "Unexpected error taking persistable permission")
                    }

                    // Validate URI is accessible by attempting to open it
                    try {
                        // Opening and closing a stream only checks that the URI can be read; a
                        // failure is logged and the flow continues to size validation regardless.
                        contentResolver.openInputStream(uri)?.use { /* just check accessibility */ }
                    } catch (e: Exception) {
                        Timber.e(e, "Failed to validate URI access")
                    }
                }

                galleryUri
            }

            if (resultUri != null) {
                // Validate file size before uploading
                if (!validateImageFile(resultUri)) {
                    Timber.w("File validation failed")
                    // A rejected camera photo is deleted so the unused capture does not stay in
                    // storage.
                    if (isCamera) discardCameraPhoto(resultUri)
                    callback.onReceiveValue(null)
                    // State is cleared here too because the early return skips the reset at the
                    // end of the method.
                    cameraPhotoUri = null
                    pendingFileChooserParams = null
                    return
                }

                // Compress image if needed
                val finalUri = compressImage(resultUri)

                if (finalUri != null) {
                    Timber.d("FileChooser: Calling callback with compressed URI: $finalUri")
                    callback.onReceiveValue(arrayOf(finalUri))
                } else {
                    // Compression failed, use original
                    Timber.w("Image compression failed, using original")
                    // If compression fails, the original, already size-checked URI is sent.
                    callback.onReceiveValue(arrayOf(resultUri))
                }
            } else {
                Timber.w("FileChooser: Result OK but URI is null")
                callback.onReceiveValue(null)
            }
        } else {
            Timber.d("FileChooser: User cancelled selection - resultCode=${result.resultCode}")
            callback.onReceiveValue(null)
            // A cancelled capture still leaves the entry created by createImageUri, so it is
            // deleted.
            if (isCamera) discardCameraPhoto(cameraPhotoUri)
        }

        // Reset after every path that reaches the end, so the next request starts with no leftover
        // camera URI.
        cameraPhotoUri = null
        pendingFileChooserParams = null
    }

    /**
     * Handle file chooser request from WebView
     * Determines whether to launch camera or gallery based on isCaptureEnabled
     */
    private fun handleFileChooserRequest(
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ) {
        // Called from onShowFileChooser; a still-pending callback from an earlier request is
        // resolved with null before being replaced, so only one request is in flight.
        Timber.d("FileChooser: handleFileChooserRequest called")

        // Cancel any previous file chooser callback
        uploadMessage?.onReceiveValue(null)
        uploadMessage = filePathCallback
        pendingFileChooserParams = fileChooserParams

        // Check if camera capture is enabled (capture attribute in HTML input)
        val isCaptureEnabled = fileChooserParams?.isCaptureEnabled ?: false
        Timber.d("FileChooser: isCaptureEnabled = $isCaptureEnabled")

        // isCaptureEnabled reflects the input's capture attribute; null params count as gallery
        // mode.
        if (isCaptureEnabled) {
            // Camera mode: capture attribute present
            launchCamera()
        } else {
            // Gallery mode: no capture attribute
            launchGallery()
        }
    }

    /**
     * Launch camera to take a photo
     * Requests the camera permission first if it is not granted
     */
    private fun launchCamera() {
        // With permission already granted the camera starts at once; otherwise the permission
        // launcher's callback chooses between launching and cancelling.
        Timber.d("FileChooser: Attempting to launch camera")

        // Check camera permission
        if (checkSelfPermission(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            launchCameraWithPermission()
        } else {
            // Request permission
            cameraPermissionLauncher.launch(android.Manifest.permission.CAMERA)
        }
    }

    /**
     * Launch camera after permission is granted
     * Creates the output URI and starts camera intent
     */
    private fun launchCameraWithPermission() {
        Timber.d("FileChooser: Launching camera with permission")

        try {
            // Create temporary file for photo
            val photoUri = createImageUri()
            // Without an output URI the camera has nowhere to write, so the request is cancelled.
            if (photoUri == null) {
                Toast.makeText(this, "Failed to create image file", Toast.LENGTH_SHORT).show()
                cancelFileChooser()
                return
            }

            // Stored before launch because handleFileChooserResult reads it back when the camera
            // returns.
            cameraPhotoUri = photoUri

            // Create camera intent with output URI
            val cameraIntent = Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE).apply {
                // The write and read grant flags let the camera app write to this app's content
                // URI.
                putExtra(android.provider.MediaStore.EXTRA_OUTPUT, photoUri)
                // Grant permissions to camera app
                addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            // Launch camera
            try {
                cameraLauncher.launch(cameraIntent)
                Timber.d("Camera launched with URI: $photoUri")
            } catch (e: android.content.ActivityNotFoundException) {
                // ActivityNotFoundException means no app handles ACTION_IMAGE_CAPTURE; cancelling
                // sends null to the page.
                Timber.e(e, "No camera app found")
                Toast.makeText(this, "No camera app available", Toast.LENGTH_SHORT).show()
                cancelFileChooser()
            }
        } catch (e: Exception) {
            // Any other failure, including one from createImageUri, is reported to Crashlytics and
            // cancels the request.
            Timber.e(e, "Failed to launch camera")
            FirebaseCrashlytics.getInstance().recordException(e)
            Toast.makeText(this, "Failed to open camera", Toast.LENGTH_SHORT).show()
            cancelFileChooser()
        }
    }

    /**
     * Create a temporary URI for camera photo
     * Uses FileProvider below Android 10 when an authority is configured, MediaStore otherwise
     */
    private fun createImageUri(): Uri? {
        // Create unique filename
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
            .format(java.util.Date())
        // The timestamp has second precision, so two captures within the same second get the same
        // display name.
        val imageFileName = "IMG_$timeStamp.jpg"

        // Check if FileProvider authority is configured
        val fileProviderAuthority = BBChat.getFileProviderAuthority()

        // Android 9 and below with a configured authority - Use FileProvider
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q && fileProviderAuthority != null) {
            // Below Android 10 with an authority set, the photo goes to the app-specific external
            // Pictures directory behind FileProvider; null is returned if that storage is
            // unavailable.
            Timber.d("Using FileProvider for image capture with authority: $fileProviderAuthority")

            // Use getExternalFilesDir for FileProvider-accessible directory
            val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                ?: return null

            // getUriForFile only builds the URI; the file itself is written by the camera app.
            val imageFile = File(storageDir, imageFileName)

            return try {
                FileProvider.getUriForFile(
                    this,
                    fileProviderAuthority,
                    imageFile
                )
            } catch (e: IllegalArgumentException) {
                // getUriForFile throws IllegalArgumentException when the file's path is not
                // covered by the provider's configured paths, so a MediaStore entry is created
                // instead.
                Timber.e(e, "FileProvider failed, falling back to MediaStore")

                // Fallback to MediaStore if FileProvider fails
                val contentValues = android.content.ContentValues().apply {
                    put(android.provider.MediaStore.MediaColumns.DISPLAY_NAME, imageFileName)
                    put(android.provider.MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        put(android.provider.MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/BluebirdChat")
                    }
                }

                contentResolver.insert(
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                )
            }
        } else {
            // Android 10+ or no FileProvider configured - use MediaStore
            Timber.d("Using MediaStore for image capture (Android ${android.os.Build.VERSION.SDK_INT}, authority configured: ${fileProviderAuthority != null})")

            val contentValues = android.content.ContentValues().apply {
                put(android.provider.MediaStore.MediaColumns.DISPLAY_NAME, imageFileName)
                put(android.provider.MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(android.provider.MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/BluebirdChat")
                }
            }

            // insert creates the MediaStore row up front and returns its URI, or null if the
            // insert fails; on Android 10+ the image is placed under Pictures/BluebirdChat.
            return contentResolver.insert(
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )
        }
    }

    /**
     * Launch gallery to pick an image
     * Uses ACTION_GET_CONTENT
     */
    private fun launchGallery() {
        Timber.d("FileChooser: Attempting to launch gallery")

        try {
            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "image/*"
                addCategory(Intent.CATEGORY_OPENABLE)
                // Limit to JPEG and PNG
                putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "image/png"))
            }

            val chooser = Intent.createChooser(intent, "Select Image")
            fileChooserLauncher.launch(chooser)
            Timber.d("Gallery picker launched")
        } catch (e: Exception) {
            Timber.e(e, "Failed to launch gallery")
            FirebaseCrashlytics.getInstance().recordException(e)
            Toast.makeText(this, "Failed to open gallery", Toast.LENGTH_SHORT).show()
            // A launch failure resolves the page callback with null.
            cancelFileChooser()
        }
    }

    /**
     * Deletes a camera output URI through the content resolver; null is ignored and failures are
     * only logged, since callers continue either way.
     */
    private fun discardCameraPhoto(uri: Uri?) {
        if (uri == null) return
        try {
            contentResolver.delete(uri, null, null)
        } catch (e: Exception) {
            Timber.w(e, "Could not delete unused camera image")
        }
    }

    /**
     * Cancel file chooser and clean up
     */
    private fun cancelFileChooser() {
        // Resolves any pending page callback with null and clears all request state; with nothing
        // pending it only clears the fields.
        uploadMessage?.onReceiveValue(null)
        uploadMessage = null
        cameraPhotoUri = null
        pendingFileChooserParams = null
        Timber.d("FileChooser: Cancelled and cleaned up")
    }

    /**
     * From API 33 the typed overload is used, older releases use the deprecated one; returns null
     * when the intent or the extra is absent.
     */
    private fun getIntentData(intent: Intent?): PartnerResponse? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra("id.bluebird.chat.PARTNER", PartnerResponse::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getParcelableExtra("id.bluebird.chat.PARTNER")
        }
    }

    /**
     * With a parceled partner the page loads at once; otherwise the partner comes from
     * BBChat.getRoom, and the screen closes if the room has no partner or the call fails.
     */
    private fun handleData(partnerObject: PartnerResponse?) {
        if (partnerObject != null) {
            showWebView(partnerObject)
        } else {
            BirdtalkApp.analyticsHelper.openChatPartnerFromNotif()
            // Get orderId from intent, or use BBChat.ORDER_ID if set
            val orderId = intent.getStringExtra("id.bluebird.chat.ORDER_ID")
                ?: BBChat.ORDER_ID
            // The order id comes from the intent extra, falling back to BBChat.ORDER_ID; if both
            // are null the !! throws.
            BBChat.getRoom(
                BBChat.getNIP(),
                orderId!!,
                {
                    val partnerObject = it.partner
                    if (partnerObject != null) {
                        // runOnUiThread runs showWebView on the main thread, since WebView methods
                        // must be called there.
                        runOnUiThread { showWebView(partnerObject) }
                    } else {
                        Timber.e("There is no Data Partner")
                        FirebaseCrashlytics.getInstance()
                            .recordException(Throwable("There is no Data Partner"))
                        finish()
                    }
                },
                {
                    Timber.e(it.throwable)
                    FirebaseCrashlytics.getInstance()
                        .recordException(Throwable(it.throwable.message))
                    finish()
                }
            )
        }
    }

    /**
     * Installs the page clients, exposes the bridge, sets WebView options and then loads the URL,
     * so the clients are in place before the first page starts.
     */
    private fun showWebView(partnerObject: PartnerResponse) {
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Injection runs on each page start whose origin matches the partner base URL, so
                // pages on other origins don't receive the token.
                if (isPartnerOrigin(url, partnerObject.partnerWebview)) {
                    view?.let { tokenInject(view = it, token = partnerObject.partnerToken) }
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Load errors are only reported to analytics and Crashlytics; the WebView stays
                // open.
                BirdtalkApp.analyticsHelper.openChatPartnerFailed(
                    partnerObject.partnerOrderId ?: "",
                    partnerObject.partnerWebview ?: "",
                    partnerObject.partnerToken ?: "",
                    "onReceivedError: ${error?.description}"
                )
                FirebaseCrashlytics.getInstance().recordException(
                    Throwable("onReceivedError: ${error?.description}")
                )
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                // HTTP error statuses follow the same reporting path and also leave the page open.
                BirdtalkApp.analyticsHelper.openChatPartnerFailed(
                    partnerObject.partnerOrderId ?: "",
                    partnerObject.partnerWebview ?: "",
                    partnerObject.partnerToken ?: "",
                    "onReceivedError: ${errorResponse?.reasonPhrase}"
                )
                FirebaseCrashlytics.getInstance().recordException(
                    Throwable("onReceivedHttpError: ${errorResponse?.reasonPhrase}")
                )
            }

            /**
             * Any SSL error cancels the load and shows an error dialog
             */
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                super.onReceivedSslError(view, handler, error)
                Timber.w("SSL Error received: ${error?.primaryError}")

                // Always log to Firebase
                BirdtalkApp.analyticsHelper.openChatPartnerFailed(
                    partnerObject.partnerOrderId ?: "",
                    partnerObject.partnerWebview ?: "",
                    partnerObject.partnerToken ?: "",
                    "onReceivedSslError: ${error?.primaryError}"
                )
                FirebaseCrashlytics.getInstance().recordException(
                    Throwable("onReceivedSslError: ${error?.primaryError}")
                )

                // cancel() stops the load; the non-cancelable dialog then closes the activity once
                // OK is tapped.
                handler?.cancel()
                showSslErrorDialog(error)
            }
        }

        // Add WebChromeClient for file upload support
        webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                Timber.d("onShowFileChooser called - acceptTypes: ${fileChooserParams?.acceptTypes?.contentToString()}, isCaptureEnabled: ${fileChooserParams?.isCaptureEnabled}")

                handleFileChooserRequest(filePathCallback, fileChooserParams)

                // Returning true tells the WebView the app will invoke filePathCallback itself,
                // which the request, result and cancel paths do.
                return true
            }
        }

        // Scripts in the loaded page can call the WebAppInterface instance through the global
        // AndroidBridge object.
        webView.addJavascriptInterface(WebAppInterface(this), "AndroidBridge")

        webView.settings.apply {
            // JavaScript must be on for the evaluateJavascript token injection and for the bridge.
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            databaseEnabled = true
            allowFileAccess = true
            allowContentAccess = true

            // Use cache when available
            cacheMode = WebSettings.LOAD_DEFAULT

            // Allow HTTP images/video but block HTTP scripts
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            Timber.w("WebView security: Mixed content in COMPATIBILITY_MODE")
            Timber.w("SECURITY: HTTP images/video allowed but HTTP scripts blocked")

            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(true)
            builtInZoomControls = false
            displayZoomControls = false
            mediaPlaybackRequiresUserGesture = false

            // Set custom user agent
            userAgentString = "$userAgentString BluebirdChat/2.1.8"

            // Enable safe browsing features (API 26+)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                safeBrowsingEnabled = true
            }

            // Set text encoding
            defaultTextEncodingName = "utf-8"

        }

        // The partner base URL gets fixed query parameters, with bookingCode taken from the
        // partner order id.
        val urlWebView =
            "${partnerObject.partnerWebview}?partnerType=bluebird&bookingCode=${partnerObject.partnerOrderId}&cameraEnabled=true"
        Timber.d(urlWebView)
        webView.loadUrl(urlWebView)
    }

    /**
     * Show SSL error dialog with user-friendly message
     */
    private fun showSslErrorDialog(error: SslError?) {
        // Not cancelable, so the only way out is OK, which finishes the activity.
        android.app.AlertDialog.Builder(this)
            .setTitle("Connection Security Warning")
            .setMessage(
                "Cannot establish secure connection. Error: ${error?.primaryError}"
            )
            .setPositiveButton("OK") { _, _ ->
                finish() // Close activity if SSL error
            }
            .setCancelable(false)
            .show()
    }

    private fun isPartnerOrigin(url: String?, partnerUrl: String?): Boolean {
        if (url == null || partnerUrl == null) return false
        val page = Uri.parse(url)
        val partner = Uri.parse(partnerUrl)
        if (page.host == null || partner.host == null) return false
        return page.scheme.equals(partner.scheme, ignoreCase = true) &&
            page.host.equals(partner.host, ignoreCase = true) &&
            effectivePort(page) == effectivePort(partner)
    }

    /**
     * An explicit port wins; otherwise 443 for https, 80 for http, and -1 for any other scheme, so
     * two portless URLs of the same unknown scheme compare equal.
     */
    private fun effectivePort(uri: Uri): Int = when {
        uri.port != -1 -> uri.port
        uri.scheme.equals("https", ignoreCase = true) -> 443
        uri.scheme.equals("http", ignoreCase = true) -> 80
        else -> -1
    }

    /**
     * JSONObject.quote wraps the value in double quotes and escapes quotes and backslashes, so a
     * token ab"c becomes "ab\"c"; a null token becomes the text null through toString and is
     * injected as the string "null".
     */
    private fun tokenInject(view: WebView, token: String?) {
        // Quote the token as a JavaScript string literal
        view.evaluateJavascript("window.grabParams = { authToken: ${JSONObject.quote(token.toString())} };", null)
    }

    override fun onDestroy() {
        // Clean up file chooser callback
        cancelFileChooser()
        // cancelFileChooser above resolves any pending file request with null before the activity
        // goes away.
        super.onDestroy()
    }
}
