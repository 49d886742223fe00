/*
 * Shows a bottom-sheet style modal whose text, images, buttons, layout and permission behaviour
 * all come from one ModalParam in the fragment arguments. newInstance packs the param into a
 * Bundle through ModalFragmentArgs, and navArgs unpacks it when args is first read. onCreateView
 * inflates the data-binding layout, then onViewCreated passes that binding to mainView, which sets
 * visibility, text, images, click handlers and layout params from the param. Each time the
 * fragment resumes, any listed permissions are checked again and the modal closes once all of them
 * are granted.
 */
package com.zalnelin.bluebird.ui.pages.modal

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
import com.zalnelin.bluebird.databinding.ModalFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.isPermissionGranted
import com.zalnelin.bluebird.utils.extension.loadImage
import com.zalnelin.bluebird.utils.extension.useContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalFragment : BaseFragment() {

    companion object {
        /**
         * Sets the arguments before the fragment is shown, so args can be read without a
         * navigation action; toBundle throws if ModalParam is neither Parcelable nor Serializable.
         */
        fun newInstance(modalParam: ModalParam): ModalFragment {
            return ModalFragment().apply {
                arguments = ModalFragmentArgs(modalParam).toBundle()
            }
        }
    }

    /**
     * Read lazily from the arguments on first access, so it must not be touched before the
     * arguments exist.
     */
    val args by navArgs<ModalFragmentArgs>()
    val viewModel by viewModel<ModalViewModel>()
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ModalFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.modal_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainView(binding, viewModel)
    }

    fun mainView(
        binding: ModalFragmentBinding,
        model: ModalViewModel
    ) {
        // Hands the view model to the layout so its binding expressions can reach it.
        this.binding.setViewModel(model)
        binding.apply {
            // Blank text hides the element, and isVisible false sets GONE, so the hidden view
            // takes no space.
            title.isVisible = args.modal.title.isNotBlank()
            description.isVisible = args.modal.description.isNotBlank()
            primaryButton.isVisible = args.modal.primaryButtonText.isNotBlank()
            secondaryButton.isVisible = args.modal.secondaryButtonText.isNotBlank()
            // Runs after the two lines above so it sees their new visibility; with a primary text
            // set and a blank secondary text, the divider stays hidden.
            divider.isVisible =
                primaryButton.visibility == View.VISIBLE && secondaryButton.visibility == View.VISIBLE
            // Shown if either image source is present; when both are, the resource is applied
            // first and the URL load runs after it.
            image.isVisible = args.modal.imageRes != null || args.modal.imageUrl.isNotBlank()

            title.text = args.modal.title
            // When the flag is set, the description is parsed as HTML in legacy mode, so tags such
            // as <b> become styled spans.
            description.text = if (!args.modal.isDescriptionMarkdown) args.modal.description else
                HtmlCompat.fromHtml(args.modal.description, HtmlCompat.FROM_HTML_MODE_LEGACY)

            primaryButton.text = args.modal.primaryButtonText
            secondaryButton.text = args.modal.secondaryButtonText
            args.modal.imageRes?.let { image.setImageResource(it) }
            if (args.modal.imageUrl.isNotBlank()) image.loadImage(args.modal.imageUrl)

            // MARK: - Button Click Events
            primaryButton.setOnClickListener {
                // The callback runs before the sheet is dismissed.
                args.modal.onPrimaryClicked.invoke()
                dismissBottomSheetWidget()
            }
            secondaryButton.setOnClickListener {
                args.modal.onSecondaryClicked.invoke()
                dismissBottomSheetWidget()
            }

            // MARK: - Image Layout
            when {
                // If both image flags are set, full width wins because when takes the first true
                // branch; with neither set, the params from the layout stay.
                args.modal.isFullWidthImage -> {
                    // New params replace all constraints from the layout, so the image is held
                    // only by the container's top, left and right edges and stretches to the
                    // container's width.
                    val layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.apply {
                        topToTop = container.id
                        leftToLeft = container.id
                        rightToRight = container.id
                    }
                    image.layoutParams = layoutParams
                }
                args.modal.originalSizeImage -> {
                    // Constraining both start and end to the container centres the image
                    // horizontally at its own size.
                    val layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.apply {
                        topToTop = container.id
                        startToStart = container.id
                        endToEnd = container.id
                    }
                    image.layoutParams = layoutParams
                }
            }

            // MARK: - Button Alignment
            if (args.modal.isLargeButton) {
                // Align to right
                val primaryButtonParams = ConstraintLayout.LayoutParams(
                    0,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                // A width of 0 means match constraints, so the primary button fills the space from
                // the divider to the container's right edge below the description; the secondary
                // button mirrors this on the left, and the two split the row around the divider.
                primaryButtonParams.apply {
                    leftToRight = divider.id
                    rightToRight = container.id
                    topToBottom = description.id
                }
                primaryButton.layoutParams = primaryButtonParams

                // Align to left
                val secondaryButtonParams = ConstraintLayout.LayoutParams(
                    0,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                secondaryButtonParams.apply {
                    leftToLeft = container.id
                    rightToLeft = divider.id
                    topToBottom = description.id
                }
                secondaryButton.layoutParams = secondaryButtonParams
            }
        }
    }

    override fun onResume() {
        super.onResume()
        useContext { usableContext ->
            data class PermissionStatus(
                val permission: String,
                val isGranted: Boolean,
                val isRational: Boolean,
                val isDenied: Boolean
            )

            // With an empty list nothing is checked, so a modal without permissions never closes
            // itself here.
            if (args.modal.listPermission.isNotEmpty()) {
                val permissionStatuses = args.modal.listPermission.map {
                    val isGranted = isPermissionGranted(it.permission, usableContext)
                    val isRational = shouldShowRequestPermissionRationale(it.permission)
                    // Counted as denied when the permission is not granted and no rationale should
                    // be shown.
                    val isDenied = !isGranted && !isRational
                    PermissionStatus(
                        it.permission,
                        isGranted,
                        isRational,
                        isDenied
                    )
                }

                // Compared with the full status list, one entry per listed permission; for
                // example, three permissions with two granted gives 2 against 3, and the modal
                // stays open.
                val granted = permissionStatuses.filter { it.isGranted }.map { it.permission }
                    .toTypedArray()
                val rational =
                    permissionStatuses.filter { it.isRational }.map { it.permission }
                        .toTypedArray()
                val denied =
                    permissionStatuses.filter { it.isDenied }.map { it.permission }.toTypedArray()

                // Close the modal once every requested permission is granted
                if (granted.size == permissionStatuses.size) {
                    dismissBottomSheetWidget()
                }
            }
        }
    }

}
