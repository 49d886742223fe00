/*
 * Shows a message as a full-screen dialog fragment that closes itself after a delay or when
 * tapped. newInstance sets the text, background drawable, delay and close callback as fields. Once
 * the activity is created, initViews passes them to showToast, which fills the layout and starts
 * hideToast. Closing hides the toast view, runs onCloseDialog and dismisses the dialog while
 * allowing state loss.
 */
package com.zalnelin.bluebird.ui.widgets

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ToastWidgetFragmentBinding
import com.zalnelin.bluebird.utils.extension.useContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ToastWidget : DialogFragment() {
    /**
     * Assigned in onCreateView; any method that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ToastWidgetFragmentBinding
    var onCloseDialog: (() -> Unit)? = null
    var message: String = ""
    var background: Int = R.drawable.bg_snackbar_success
    /**
     * Milliseconds passed to the coroutine delay in hideToast, so 5000 keeps the toast up for five
     * seconds.
     */
    var delay: Long = 5000
    var isCloseVisible: Boolean = true
    /**
     * getTheme and onCreateDialog both return this style, so the fragment and its dialog use the
     * same theme.
     */
    var themeAnimation = R.style.FullScreenDialog

    companion object {
        fun newInstance(
            message: String,
            background: Int = R.drawable.bg_snackbar_success,
            delay: Long = 5000,
            isCloseVisible:Boolean = true,
            onCloseDialog: () -> Unit = {}
        ): ToastWidget {
            // The values are assigned to fields after construction rather than stored in an
            // arguments Bundle.
            return ToastWidget().apply {
                this.message = message
                this.background = background
                this.delay = delay
                this.isCloseVisible = isCloseVisible
                this.onCloseDialog = onCloseDialog
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ToastWidgetFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * initViews runs here, after onCreateView, so binding is already inflated when the views are
     * wired.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
    }

    private fun initViews(){
        useContext{
            showToast(message, background,delay)
            isCancelable = true
            binding.apply {
                action.setOnClickListener {
                    clickOk()
                }

                rootToastWidget.setOnClickListener {
                    clickOk()
                }
            }
        }
    }

    override fun getTheme(): Int {
        return themeAnimation
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), themeAnimation)
    }

    // ToastShower
    fun showToast(message: String, background: Int, delay: Long) {
        // The drawable id is resolved with the context given to this block, and hideToast receives
        // the same delay.
        useContext {
            binding.apply {
                binding.toastWidget.apply {
                    visibility = View.VISIBLE
                    this.background = ContextCompat.getDrawable(it, background)
                    animate().alpha(1f)
                }

                binding.message.text = message

                hideToast(delay)
            }
        }
    }

    // ToastHider
    fun hideToast(delay: Long) {
        // The timer runs in the fragment's lifecycleScope, so it is cancelled with that lifecycle.
        lifecycleScope.launch {
            delay(delay)

            binding.apply {
                binding.toastWidget.apply {
                    animate().alpha(0f)
                    visibility = View.GONE
                }
            }
            onCloseDialog?.invoke()
            this@ToastWidget.dismissAllowingStateLoss()
        }
    }

    /**
     * Runs the same closing steps as hideToast, but at once instead of after the delay.
     */
    fun clickOk(){
        binding.apply {
            binding.toastWidget.apply {
                animate().alpha(0f)
                visibility = View.GONE
            }
        }
        onCloseDialog?.invoke()
        this@ToastWidget.dismissAllowingStateLoss()
    }
}
