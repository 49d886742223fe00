/*
 * Scans a QR code with the back camera and submits its text, with the current user's phone, email
 * and name, to the view model, then opens a positive or negative result page based on the response
 * code. initPage checks the camera permission and either starts the camera or asks for it through
 * the launcher, which starts the camera if granted or goes back if refused. setupCamera binds a
 * preview and a QR analyzer to this fragment's lifecycle, and an atomic flag lets only the first
 * detected code through until onResume clears it. Results arrive through two view-model LiveData
 * streams observed in initObserver. A seek bar and two buttons drive the camera zoom once a camera
 * is bound.
 */
package com.zalnelin.bluebird.ui.pages.claimpointscan

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.streethailing.response.StreetHailingScanResponse
import com.zalnelin.bluebird.databinding.ClaimPointScanFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.negativeclaimpoint.NegativeClaimPointParam
import com.zalnelin.bluebird.ui.pages.positiveclaimpoint.PositiveClaimPointParam
import com.zalnelin.bluebird.ui.pages.webviewmarketing.WebViewMarketingParam
import com.zalnelin.bluebird.utils.StateUtil
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import com.zalnelin.bluebird.utils.constant.type.FileResourceMarketingIdentifierEnum
import com.zalnelin.bluebird.utils.constant.type.PermissionEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

class ClaimPointScanFragment : BasePage() {

    companion object {}

    lateinit var binding: ClaimPointScanFragmentBinding
    private val viewModel: ClaimPointScanViewModel by viewModel()

    /**
     * Lateinit because it is created only inside the camera-provider listener, so it stays
     * uninitialized if the camera was never set up.
     */
    private lateinit var cameraExecutor : ExecutorService
    /**
     * Null until bindToLifecycle succeeds, so the torch and zoom code does nothing before then.
     */
    private var cameraX: Camera? = null

    private var isTorchOn = false
    /**
     * Last zoom ratio chosen on the seek bar; 0f means none has been chosen yet.
     */
    private var zoomRatio = 0f
    /**
     * Atomic because the analyzer sets it on the camera executor thread while onResume clears it
     * on the main thread.
     */
    private var processingBarcode = AtomicBoolean(false)

    private var permissionResultLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isActivated ->
            if (isActivated) {
                // Posting queues camera setup on the preview view's message queue rather than
                // running it inside the permission callback.
                binding.qrScanView.post {
                    setupCamera()
                }
            } else {
                onBackPressed()
            }
        }

    private val args : ClaimPointScanFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.claim_point_scan_fragment,
            container,
            false
        )

        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Clears the scan gate on every resume, so returning from a result page lets the next
        // detected code be submitted again.
        processingBarcode.set(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Accessing the lateinit executor before setupCamera created it throws, which this
            // empty catch absorbs.
            cameraExecutor.shutdown()
        } catch (e: Exception) {}
    }

    override fun initObserver() {
        super.initObserver()
        with (viewModel) {
            // Uses plain observe so a null response also reaches handleScanResult, which treats it
            // as a failed scan.
            streetHailingScanLiveData.observe(viewLifecycleOwner, ::handleScanResult)
            streetHailingFailScanLiveData.observeNonNull(viewLifecycleOwner, ::handleFailScan)

            binding.viewModelBinding = this
        }
    }

    override fun initPage() = useContext {
        super.initPage()

        //set toolbar
        binding.toolbar.initialize(this)
            .setTitle(getString(R.string.claim_point_title))
            .setActionButtonEnable(isActionEnable = true)
            .setDivider(false)
            .setNavigationOnClickListener {
                onBackPressed()
            }
            .setOptionButtonEnable(isEnable = true, icon = R.drawable.ic_flash_off)
            .setOptionButtonOnClickListener {
                cameraX?.let {
                    // Sends the opposite of the stored flag, then flips the flag so the toolbar
                    // icon matches the requested torch state.
                    it.cameraControl.enableTorch(!isTorchOn)
                    isTorchOn = !isTorchOn
                    if (isTorchOn) {
                        binding.toolbar.setOptionButtonEnable(isEnable = true, icon = R.drawable.ic_flash_on)
                    } else {
                        binding.toolbar.setOptionButtonEnable(isEnable = true, icon = R.drawable.ic_flash_off)
                    }
                    binding.toolbar.setBackgroundColorOptionButton(R.color.transparent)
                }
            }
            .setBackground(R.color.transparent, R.drawable.ic_claim_point_scan_cross, R.color.white)

        binding.toolbar.setBackgroundColorOptionButton(R.color.transparent)

        if (isCameraPermissionGranted()) {
            setupCamera()
        } else {
            requestCameraPermission()
        }

        binding.llLearnMore.setOnClickListener {
            trackingLearnMoreClicked()
            goToOnboarding()
        }
    }

    private fun isCameraPermissionGranted(): Boolean {
        var isGranted = false
        // If useContext does not run its block, isGranted keeps its false default and a permission
        // request follows.
        useContext { ctx ->
            isGranted = ContextCompat.checkSelfPermission(ctx, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        }
        return isGranted
    }

    private fun requestCameraPermission() {
        permissionResultLauncher.launch(PermissionEnum.CAMERA.permission)
    }

    private fun setupCamera() = useContext { context ->
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        cameraProviderFuture.addListener(
            {
                // The listener runs only after the future completes, so get() here returns without
                // waiting.
                val cameraProvider = cameraProviderFuture.get()

                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(binding.qrScanView.surfaceProvider)

                // A single-thread executor is created once and reused by later setupCamera calls,
                // so frames are analysed one at a time.
                if (!::cameraExecutor.isInitialized) cameraExecutor = Executors.newSingleThreadExecutor()
                val imageAnalysis = ImageAnalysis.Builder().build()

                // Any code found while the flag is already true is dropped, so a burst of frames
                // showing the same QR sends one request.
                imageAnalysis.setAnalyzer(cameraExecutor, QRCodeAnalyzer { qrCode ->
                    if (processingBarcode.compareAndSet(false, true)) {
                        handleQRDetected(qrCode)
                    }
                })

                val cameraSelector =  CameraSelector.DEFAULT_BACK_CAMERA

                try {
                    // Unbinding first means a repeated setupCamera call replaces the old preview
                    // and analysis instead of adding to them.
                    cameraProvider.unbindAll()
                    val camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageAnalysis)
                    cameraX = camera
                    setupZoom()
                } catch(exc: Exception) {
                    exc.printStackTrace()
                }
            },
            ContextCompat.getMainExecutor(context)
        )
    }

    private fun setupZoom() {
        cameraX?.let { camera ->
            camera.cameraInfo.zoomState.observe(viewLifecycleOwner) { zoomState ->
                var maxZoom = zoomState.maxZoomRatio.toInt()
                if (maxZoom > 0) {
                    maxZoom -= 1
                }
                binding.zoomControl.max = maxZoom
            }

            with (binding) {
                btnAddingZoom.setOnClickListener {
                    // Changing progress here also fires onProgressChanged, so the buttons zoom
                    // through the same path as dragging.
                    if (zoomControl.progress != zoomControl.max) {
                        zoomControl.progress += 1
                    }
                }
                btnReduceZoom.setOnClickListener {
                    if (zoomControl.progress != 0) {
                        zoomControl.progress -= 1
                    }
                }
            }

            binding.zoomControl.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // With max 3 the bound is 4, so progress 0 to 3 maps to zoom ratios 1 to 4,
                    // one step per whole zoom level.
                    zoomRatio = if (progress < if (binding.zoomControl.max > 0) binding.zoomControl.max + 1 else binding.zoomControl.max) {
                        progress + 1f
                    } else {
                        progress.toFloat()
                    }
                    camera.cameraControl.setZoomRatio(zoomRatio)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                override fun onStopTrackingTouch(seekBar: SeekBar?) {}

            })

            // Re-applies the stored ratio when the camera is set up again, since zoomRatio
            // outlives the previously bound camera.
            if (zoomRatio != 0f) {
                camera.cameraControl.setZoomRatio(zoomRatio)
            }
        }
    }

    private fun handleQRDetected(qrCode: String) {
        // User fields missing or with no logged-in user are sent as empty strings; the view
        // model's response arrives through the observed LiveData.
        viewModel.sendingScanQR(
            textQrCode = qrCode,
            phoneNumber = UserUtil.getUser()?.phone.orEmpty(),
            email = UserUtil.getUser()?.email.orEmpty(),
            fullName = UserUtil.getUser()?.name.orEmpty()
        )
    }

    private fun goToOnboarding() {
        navigateSlideHorizontal(navDirections = ClaimPointScanFragmentDirections.actionToOnboardingFragment())
    }

    private fun handleTncScan() {
        // The web view page receives a one-item list naming only the street-hail terms resource.
        val fileResourcesMarketing = mutableListOf<FileResourceMarketingIdentifierEnum>().apply {
            add(FileResourceMarketingIdentifierEnum.STREET_HAIL_TNC)
        }
        navigateSlideHorizontal(
            navDirections = ClaimPointScanFragmentDirections.actionToWebViewMarketingFragment(
                WebViewMarketingParam(
                    title = getString(R.string.terms_and_condition_title),
                    fileResourceIdentifier = FileResourceIdentifierEnum.NONE,
                    dismissButtonRes = R.drawable.ic_close,
                    metaList = fileResourcesMarketing
                )
            )
        )
    }

    private fun handleScanResult(data: StreetHailingScanResponse?) {
        data?.let {
            // A 200 marks the user as no longer eligible before showing success; 409 means the
            // code was already used; every other code, or a null response, shows the generic
            // failure.
            when(it.code)   {
                200 -> {
                    StateUtil.setStreetHailingEligible(false)
                    handleSuccessScan()
                }
                409 -> handleFailScan(true)
                else -> handleFailScan(false)
            }
        } ?: handleFailScan(false)
    }

    private fun handleSuccessScan() {
        trackingSuccessScan()
        navigateSlideHorizontal(false, ClaimPointScanFragmentDirections.actionToPositiveClaimPointFragment(PositiveClaimPointParam()))
    }

    private fun handleFailScan(isUsed: Boolean) {
        // For a used code the page gets the used title and description, a clickable description
        // pattern and a back button; otherwise it gets the failed texts, no pattern and a
        // try-again button.
        navigateSlideHorizontal(
            false,
            ClaimPointScanFragmentDirections.actionToNegativeClaimPointFragment(
                NegativeClaimPointParam(
                    if (isUsed) R.string.negative_claim_point_qr_used_title else R.string.negative_claim_point_qr_failed_title,
                    if (isUsed) R.string.negative_claim_point_qr_used_description else R.string.negative_claim_point_qr_failed_description,
                    if (isUsed) R.string.negative_claim_point_qr_used_description_pattern else null,
                    if (isUsed) R.string.negative_claim_point_back else null,
                    if (isUsed) null else R.string.negative_claim_point_try_again
                ).apply {
                    // The button handler is left empty here, so the button does nothing extra from
                    // this fragment.
                    onButtonClicked = {}
                    // Tapping the description pattern opens the street-hail terms page through
                    // handleTncScan.
                    onDescriptionPatternClicked = {
                        handleTncScan()
                    }
                }))
    }

    private fun trackingLearnMoreClicked() {
        // Logs the learn-more tap before goToOnboarding navigates away.
        trackingEventHelper.streetHailingLearnMoreClick(TrackerTypeEnum.CLEVERTAP.value, TrackingEventHelper.Params())
    }

    private fun trackingSuccessScan() {
        // Called only from handleSuccessScan, just before navigating to the positive page.
        trackingEventHelper.streetHailingSuccessScan(TrackerTypeEnum.CLEVERTAP.value, TrackingEventHelper.Params())
    }

}
