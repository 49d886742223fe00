/*
 * Hosts a given child fragment inside a full-window dialog and shows a timed toast banner over it.
 * newInstance sets private fields that onCreateView, onStart and initViews read later. The binding
 * is inflated in onCreateView, and every later method uses it, so toast calls need the view to
 * exist. onStart styles the window only when a page type is given, and dismissal calls the
 * onDismissed callback.
 */
package com.zalnelin.bluebird.ui.widgets

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.DialogWidgetFragmentBinding
import com.zalnelin.bluebird.ui.pages.webviewmarketingcustom.PageTypeEnum
import com.zalnelin.bluebird.utils.extension.useContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DialogWidget : DialogFragment() {
    private var fragmentContent: Fragment? = null
    private var isHandleVisible = true
    private var isCloseVisible = true
    private var onCloseDialog: (() -> Unit)? = null
    private var isModal = true
    private var isHeaderLess = false
    private var isCanCancel : Boolean? = null
    private var onDismissed: () -> Unit = {}
    private var pageType: PageTypeEnum? = null
    private var themeAnimation: Int = R.style.FullScreenDialog
    lateinit var binding: DialogWidgetFragmentBinding
    companion object {
        /**
         * The values are stored in instance fields, not in an arguments Bundle. A fragment that
         * the system re-creates with the empty constructor therefore starts from the field
         * defaults instead.
         */
        fun newInstance(
            fragmentContent: Fragment,
            isHandleVisible: Boolean,
            isCloseVisible: Boolean,
            isModal: Boolean,
            isHeaderLess: Boolean,
            themeAnimation: Int,
            onCloseDialog: () -> Unit,
            isCanCancel : Boolean?,
            onDismissed: () -> Unit,
            pageType: PageTypeEnum? = null
        ): DialogWidget {
            val dialog = DialogWidget()
            dialog.fragmentContent = fragmentContent
            dialog.isHandleVisible = isHandleVisible
            dialog.isCloseVisible = isCloseVisible
            dialog.isModal = isModal
            dialog.isHeaderLess = isHeaderLess
            dialog.themeAnimation = themeAnimation
            dialog.onCloseDialog = onCloseDialog
            dialog.isCanCancel = isCanCancel
            dialog.onDismissed = onDismissed
            dialog.pageType = pageType
            return dialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogWidgetFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // With no page type the window keeps the theme's own size and bars. FULL_WITH_HEADER keeps
        // content inside the system bars, with a white status bar and dark icons. Every other type
        // draws edge to edge under a transparent status bar with light icons.
        pageType?.let { type ->
            dialog?.window?.apply {
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                when (type) {
                    PageTypeEnum.FULL_WITH_HEADER -> {
                        WindowCompat.setDecorFitsSystemWindows(this, true)
                        statusBarColor = requireContext().getColor(R.color.white)
                        setBackgroundDrawableResource(R.color.white)
                        WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = true
                    }
                    else -> {
                        WindowCompat.setDecorFitsSystemWindows(this, false)
                        statusBarColor = Color.TRANSPARENT
                        WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = false
                    }
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
    }

    /**
     * The lambda's it is passed to ContextCompat.getDrawable, so it serves as the Context for the
     * drawable lookup.
     */
    private fun initViews() = useContext {
        fragmentContent?.let {
            // Puts the content fragment into the container and replaces anything already there.
            // commitAllowingStateLoss lets this run even after state has been saved, and that
            // transaction may then be lost on restore.
            childFragmentManager.beginTransaction().replace(
                binding.bottomSheetContainer.id,
                it
            ).commitAllowingStateLoss()
        }
        // Headerless mode makes the container fill the parent with no margins and a transparent
        // background.
        if (isHeaderLess) {
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            params.setMargins(0, 0, 0, 0)
            binding.bottomSheetContainer.layoutParams = params
            binding.bottomSheetContainer.background =
                ContextCompat.getDrawable(it, R.color.transparent)
        }
        // An explicit isCanCancel value wins. Otherwise, isModal true with isCloseVisible false
        // gives not cancelable, and isModal false gives cancelable whatever the close flag is.
        setCancelable(isCanCancel ?: (!isModal || isCloseVisible))
        binding.action.setOnClickListener {
            clickOk()
        }
    }

    /**
     * The same style id is returned here and passed to the Dialog constructor, so the theme
     * applies both ways.
     */
    override fun getTheme(): Int {
        return themeAnimation
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), themeAnimation)
    }

    /**
     * Shows the banner, fades it in, and schedules its hide after delay milliseconds. The default
     * delay is 5000, so five seconds.
     */
    fun showToast(message: String, background: Int = R.drawable.bg_snackbar_success, delay: Long = 5000) = useContext {
        binding.toastWidget.visibility = View.VISIBLE
        binding.toastWidget.background = ContextCompat.getDrawable(it, background)
        binding.toastWidget.animate().alpha(1F)
        binding.message.text = message
        hideToast(delay)
    }

    private var hideToastJob: Job? = null

    fun hideToast(delay: Long) {
        // Each call starts its own timer tied to the fragment lifecycle and cancels any earlier
        // one.
        hideToastJob?.cancel()
        hideToastJob = lifecycleScope.launch {
            delay(delay)
            // The fade-out starts, but visibility is set to GONE at once, so the view disappears
            // without a visible fade.
            binding.toastWidget.animate().alpha(0F)
            binding.toastWidget.visibility = View.GONE
        }

    }

    /**
     * Hides the banner at once. Any pending hide timer stays scheduled and later hides an already
     * hidden view, or a banner shown again without a new timer.
     */
    fun clickOk() {
        binding.toastWidget.animate().alpha(0F)
        binding.toastWidget.visibility = View.GONE
    }

    /**
     * The callback runs after the framework's own dismissal handling.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissed()
    }
}
