/*
 * Shows a bottom-sheet modal built from the navigation argument's texts, buttons and callbacks,
 * and tracks which of the argument's permissions are still missing. initPage hides every blank
 * text or button, wires each button to run its callback and then dismiss the sheet, and may swap
 * in wide button layouts. checkPermission runs after setup and again on every resume. When every
 * listed permission is granted it fires onAllPermissionGranted and dismisses; otherwise it passes
 * the missing names to checkPermissionDenied, which shows one row per known permission kind.
 */
package com.zalnelin.bluebird.ui.pages.modalpermission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalPermissionFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.constant.type.PermissionEnum
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.isPermissionGranted
import com.zalnelin.bluebird.utils.extension.useContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalPermissionFragment : BaseFragment() {

    /**
     * Injected through Koin; here it is only handed to the data binding.
     */
    val viewModel by viewModel<ModalPermissionViewModel>()
    /**
     * Assigned in onCreateView; initPage and checkPermissionDenied read it, so reading it before
     * onCreateView throws.
     */
    lateinit var binding: ModalPermissionFragmentBinding
    val args: ModalPermissionFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the framework adds the returned root to the container
        // itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.modal_permission_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun initPage() {
        super.initPage()
        binding.setViewModelBinding(viewModel)
        binding.apply {
            // A blank text counts as absent, so whitespace-only values hide their view just as
            // empty ones do.
            title.visibility = if (args.modal.title.isBlank()) View.GONE else View.VISIBLE
            description.visibility =
                if (args.modal.description.isBlank()) View.GONE else View.VISIBLE
            primaryButton.visibility =
                if (args.modal.primaryButton.isBlank()) View.GONE else View.VISIBLE
            secondaryButton.visibility =
                if (args.modal.secondaryButton.isBlank()) View.GONE else View.VISIBLE
            // Must come after the two button visibilities above, since it reads them; the divider
            // shows only when both buttons are shown.
            divider.visibility = if (primaryButton.isVisible && secondaryButton.isVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
            title.text = args.modal.title
            // The description is parsed as HTML, so markup tags in it become styled text rather
            // than literal characters.
            description.text = HtmlCompat.fromHtml(args.modal.description, HtmlCompat.FROM_HTML_MODE_LEGACY)
            primaryButton.text = args.modal.primaryButton
            secondaryButton.text = args.modal.secondaryButton
            // The callback runs before the dismissal, so it still executes while the fragment is
            // attached.
            primaryButton.setOnClickListener {
                args.modal.onPrimaryClicked.invoke()
                dismissBottomSheetWidget()
            }
            secondaryButton.setOnClickListener {
                args.modal.onSecondaryClicked.invoke()
                dismissBottomSheetWidget()
            }

            // The image params are built but not applied to any view
            if (args.modal.isFullWidthImage) {
                val imageParam = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topToTop = container.id
                    leftToLeft = container.id
                    rightToRight = container.id
                }
            } else {
                val imageParam = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topToTop = container.id
                    startToStart = container.id
                    endToEnd = container.id
                }
            }

            // Both new params use width 0 so each button stretches between its constraints:
            // secondary from the container's left edge to the divider, primary from the divider to
            // the right edge, both under the description. Replacing layoutParams discards whatever
            // constraints and margins the layout file gave these buttons.
            if (args.modal.isLargeButton) {
                val buttonPrimaryParam = ConstraintLayout.LayoutParams(
                    0, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                        leftToRight = divider.id
                        rightToRight = container.id
                        topToBottom = description.id
                    }
                primaryButton.layoutParams = buttonPrimaryParam

                val buttonSecondaryParam = ConstraintLayout.LayoutParams(
                    0, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                        leftToLeft = container.id
                        rightToLeft = divider.id
                        topToBottom = description.id
                    }
                secondaryButton.layoutParams = buttonSecondaryParam

            }
        }

        checkPermission()
    }

    override fun onResume() {
        super.onResume()
        // Repeating the check on resume picks up permission changes made while the fragment was
        // away, for example in the system dialog or in settings.
        checkPermission()
    }

    /************************************************************************
     *                       METHOD
     ***********************************************************************/

    fun checkPermission() {
        // The whole check runs inside the lambda that useContext supplies with a context.
        useContext { usableContext ->
            data class PermissionStatus(
                val permission: String,
                val isGranted: Boolean,
                val isRational: Boolean,
                val isDenied: Boolean
            )

            // With an empty permission list nothing happens: onAllPermissionGranted is never
            // called and the sheet is not dismissed here.
            if (args.modal.permissionModal.isNotEmpty()) {
                val listMapPermission = args.modal.permissionModal.map {
                    val isGranted = isPermissionGranted(
                        it.permission,
                        usableContext
                    )
                    // On Android this returns true when the user has denied the permission before
                    // but can still be asked. It returns false when the permission was never
                    // requested or cannot be requested again.
                    val isRational =
                        shouldShowRequestPermissionRationale(
                            it.permission
                        )
                    // Covers both "never asked" and "won't be asked again", because the rationale
                    // flag is false in both cases.
                    val isDenied = !isGranted && !isRational
                    PermissionStatus(
                        permission = it.permission,
                        isGranted = isGranted,
                        isRational = isRational,
                        isDenied = isDenied
                    )
                }

                // Separating map into their respective boolean
                val permissionGranted =
                    listMapPermission.filter { it.isGranted }
                        .map { it.permission }.toTypedArray()
                val permissionRational = listMapPermission.filter { it.isRational }
                    .map { it.permission }.toTypedArray()
                val permissionDenied = listMapPermission.filter { it.isDenied }
                    .map { it.permission }.toTypedArray()

                // Check If All permission Granted
                if (permissionGranted.size == listMapPermission.size) {
                    args.modal.onAllPermissionGranted.invoke()
                    dismissBottomSheetWidget()
                } else {
                    // Show the permissions that are not granted yet
                    val unGrantedPermission = (permissionRational + permissionDenied).distinct().toTypedArray()
                    checkPermissionDenied(unGrantedPermission)
                }
            }
        }

    }

    /**
     * All four rows are hidden first, so a row shown by an earlier call disappears once its
     * permission is granted. Read and write storage share one row, and names outside the enum
     * cases are ignored.
     */
    fun checkPermissionDenied(denied: Array<String>) {
        useContext { _ ->
            binding.apply {
                this.clNotificationPermission.visibility = View.GONE
                this.clCameraPermission.visibility = View.GONE
                this.clMicrophonePermission.visibility = View.GONE
                this.clStoragePermission.visibility = View.GONE

                denied.forEach { permissionName ->
                    when (permissionName) {
                        PermissionEnum.POST_NOTIFICATIONS.permission ->
                            this.clNotificationPermission.visibility = View.VISIBLE
                        PermissionEnum.CAMERA.permission ->
                            this.clCameraPermission.visibility = View.VISIBLE
                        PermissionEnum.RECORD_AUDIO.permission ->
                            this.clMicrophonePermission.visibility = View.VISIBLE
                        PermissionEnum.READ_EXTERNAL_STORAGE.permission ->
                            this.clStoragePermission.visibility = View.VISIBLE
                        PermissionEnum.WRITE_EXTERNAL_STORAGE.permission ->
                            this.clStoragePermission.visibility = View.VISIBLE
                        else -> {
                        }
                    }
                }

            }
        }
    }

    companion object
}
