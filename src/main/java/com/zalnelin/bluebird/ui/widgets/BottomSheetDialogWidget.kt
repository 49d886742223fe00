/*
 * Shows a caller-supplied fragment in a Material bottom sheet dialog whose handle, close button,
 * header, cancel rule, drag and keyboard mode come from newInstance. onCreateDialog builds the
 * dialog, onCreateView inflates the layout, and initViews, run from onActivityCreated, places the
 * content, sets the sheet state and wires the close controls. onCloseDialog fires only from the
 * close button, while onDismissDialog fires from onDismiss whenever the dialog is dismissed.
 */
package com.zalnelin.bluebird.ui.widgets

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.BottomSheetDialogWidgetFragmentBinding
import com.zalnelin.bluebird.utils.extension.useContext

class BottomSheetDialogWidget : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, so reading it before the view exists throws because it is
     * lateinit.
     */
    lateinit var binding: BottomSheetDialogWidgetFragmentBinding

    private var fragmentContent: Fragment? = null
    private var isHandleVisible: Boolean = true
    private var isCloseVisible: Boolean = true
    private var isKeyboardAutoVisible: Boolean = true
    private var isModal: Boolean = true
    private var isHeaderLess: Boolean = false
    /**
     * When true the sheet is never cancelable, whatever isModal and isCloseVisible hold.
     */
    private var isKeepCancelableDisable: Boolean = false
    private var isDraggable: Boolean = true
    /**
     * newInstance does not set this, so it stays true unless a caller changes it before initViews
     * calls setFullHeight.
     */
    var isExpanded: Boolean = true

    private var toastDialog: ToastWidget? = null

    private var onCloseDialog: (() -> Unit)? = null
    private var onDismissDialog: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomSheetDialogWidgetFragmentBinding.inflate(layoutInflater, container, false)
        // Resize mode is applied only when automatic keyboard is off; the null-checked calls skip
        // it if there is no dialog or window.
        if (!isKeyboardAutoVisible) dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
    }

    /**
     * Returns null when the dialog is not a BottomSheetDialog or has no design_bottom_sheet frame,
     * and setFullHeight then changes nothing.
     */
    fun getLayoutBehaviour(): BottomSheetBehavior<*>? {
        val bottomSheetDialog = dialog as? BottomSheetDialog
        val bottomSheet =
            bottomSheetDialog?.findViewById<FrameLayout>(com.zalnelin.bluebird.R.id.design_bottom_sheet)
        return bottomSheet?.let { BottomSheetBehavior.from(it) }
    }

    fun initViews() = useContext { context ->
        // A sheet the system rebuilt (after rotation, say) has lost its content, settings and
        // callbacks, which only newInstance hands in, so it closes instead of showing empty.
        if (fragmentContent == null) {
            dismissAllowingStateLoss()
            return@useContext
        }

        // replace swaps out whatever is already in the container instead of stacking fragments,
        // and allowing state loss keeps the commit from throwing after state is saved.
        fragmentContent?.let {
            childFragmentManager
                .beginTransaction()
                .replace(binding.bottomSheetContainer.id, it)
                .commitAllowingStateLoss()
        }
        setFullHeight()
        binding.closeButtonLayout.isVisible = isCloseVisible
        // onCloseDialog runs first; the dismissal then reaches onDismiss, so onDismissDialog
        // follows.
        binding.closeButton.setOnClickListener {
            onCloseDialog?.invoke()
            dismissAllowingStateLoss()
        }
        binding.ivHandle.isVisible = isHandleVisible
        // Header-less content fills the sheet with zero margins, and the handle is hidden even
        // when isHandleVisible is true.
        if (isHeaderLess) {
            binding.bottomSheetContainer.layoutParams =
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                    setMargins(0, 0, 0, 0)
                }
            binding.ivHandle.isVisible = false
            binding.bottomSheetContainer.background =
                ContextCompat.getDrawable(context, R.color.transparent)
        }

        // Example: isKeepCancelableDisable false, isModal true and isCloseVisible false gives
        // false, so back and outside taps do nothing; isModal false or isCloseVisible true gives
        // true.
        isCancelable = !isKeepCancelableDisable && (!isModal || isCloseVisible)
        // A tap on the surrounding layout dismisses without calling onCloseDialog.
        if (isCancelable) binding.closeButtonLayout.setOnClickListener { dismissAllowingStateLoss() }
    }

    /**
     * An expanded sheet skips the collapsed state: it opens expanded and hides straight from
     * there. With isExpanded false it opens at peek height.
     */
    fun setFullHeight() {
        getLayoutBehaviour()?.let {
            it.skipCollapsed = isExpanded
            it.state = if (isExpanded) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
            it.isDraggable = isDraggable
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), R.style.Theme_BottomSheetDialog_Transparent)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Called after the base handling, including the self-dismiss when no content was given.
        onDismissDialog?.invoke()
    }

    /**
     * Shows the message as a ToastWidget child fragment under one fixed tag; toastDialog keeps
     * only the latest.
     */
    fun showToast(
        message: String,
        @DrawableRes background: Int = R.drawable.bg_snackbar_success,
        delay: Long = 5000L,
    ) {
        useContext {
            toastDialog = ToastWidget.newInstance(
                message,
                background,
                delay,
            )
            toastDialog?.show(childFragmentManager, "TOAST_WIDGET")
        }
    }

    companion object {
        /**
         * Sets every private flag and both callbacks on the new instance; isExpanded keeps its
         * default of true.
         */
        fun newInstance(
            fragmentContent: Fragment,
            isHandleVisible: Boolean,
            isCloseVisible: Boolean,
            isModal: Boolean,
            isHeaderLess: Boolean,
            onCloseDialog: () -> Unit,
            onDismissDialog: () -> Unit,
            isKeyboardAutoVisible: Boolean,
            isKeepCancelableDisable: Boolean,
            isDraggable: Boolean,
        ) = BottomSheetDialogWidget().apply {
            this.fragmentContent = fragmentContent
            this.isHandleVisible = isHandleVisible
            this.isCloseVisible = isCloseVisible
            this.isKeyboardAutoVisible = isKeyboardAutoVisible
            this.isModal = isModal
            this.isHeaderLess = isHeaderLess
            this.onCloseDialog = onCloseDialog
            this.onDismissDialog = onDismissDialog
            this.isKeepCancelableDisable = isKeepCancelableDisable
            this.isDraggable = isDraggable
        }
    }
}
