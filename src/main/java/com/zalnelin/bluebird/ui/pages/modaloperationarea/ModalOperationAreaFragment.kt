/*
 * Shows the operation-area modal. It inflates a data-bound layout, hands the view model to the
 * binding and builds a grid of city names from viewModel.citiesGb. The link-text click calls an
 * optional callback taken from the navigation args, and the bottom button goes back. The arguments
 * come from a Bundle under "param", which newInstance fills and navArgs reads back.
 */
package com.zalnelin.bluebird.ui.pages.modaloperationarea

import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalOperationAreaFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import kotlin.math.ceil

class ModalOperationAreaFragment : BaseFragment() {

    /**
     * Set only in onCreateView. initObserver and initPage read it, so they need onCreateView to
     * have run first, or the lateinit access throws.
     */
    lateinit var binding: ModalOperationAreaFragmentBinding
    val viewModel: ModalOperationAreaViewModel by viewModel()
    val args: ModalOperationAreaFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.modal_operation_area_fragment,
            container,
            false
        )
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        binding.setViewModelBinding(viewModel)
    }

    override fun initPage() {
        super.initPage()

        // LinkMovementMethod makes links inside the description text respond to taps.
        binding.tvBluebirdDesc.movementMethod = LinkMovementMethod.getInstance()
        // Nothing happens if the param is null or has no details callback.
        binding.tvBluebirdLink.setOnClickListener { _ ->
            args.param?.onBluebirdSeeDetailsClicked?.invoke()
        }

        binding.gridGb.apply {  // cities laid out in columns of four
            val gridItems = viewModel.citiesGb
            this.orientation = LinearLayout.HORIZONTAL
            // Despite the name, this counts columns. Each column takes four cities, so 10 cities
            // give ceil(10 / 4) = 3 columns, holding indices 0–3, 4–7 and 8–9.
            val row = ceil(gridItems.size.toDouble() / 4).toInt()
            for (y in 0 until row) {
                val gridColumn = LinearLayout(context)
                // A width of zero with weight 1 makes every column share the horizontal space
                // equally, including a last column with fewer than four entries.
                gridColumn.layoutParams = LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f).apply {
                    width = 0
                    weight = 1f
                }
                gridColumn.orientation = LinearLayout.VERTICAL
                for (x in 0 until 4) {
                    // The result is y * 4 + x in both cases. For example, column 2, slot 1 gives
                    // index 9.
                    var gridIndex = if (y > 0) y * 4 + x else x
                    // This skips the empty slots in the last column when the city count is not a
                    // multiple of four.
                    if (gridIndex < gridItems.size) {
                        val tf = ResourcesCompat.getFont(requireContext(), R.font.ubuntu_bold)
                        val textView = TextView(gridColumn.context)
                        textView.apply {
                            ellipsize = TextUtils.TruncateAt.END
                            text = gridItems[gridIndex]
                            maxLines = 1
                            typeface = tf
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                        }
                        gridColumn.addView(textView)
                    }
                }
                addView(gridColumn)
            }
        }

        binding.bottomButton.setOnClickListener {
            onBackPressed()
        }
    }


    companion object {
        /**
         * Storing the args bundle as the fragment's arguments is what lets the navArgs delegate
         * rebuild the param later.
         */
        fun newInstance(param: ModalOperationAreaParam) = ModalOperationAreaFragment().apply {
            arguments = ModalOperationAreaFragmentArgs(param).toBundle()
        }
    }

}
