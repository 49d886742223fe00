/*
 * Shows a sustainability fund coach mark with two buttons, each running a caller-supplied callback
 * and then dismissing the widget. The callbacks are private, so newInstance is the only way to set
 * them; a fragment built any other way keeps the no-op defaults.
 */
package com.zalnelin.bluebird.ui.pages.modalsustainabilityfund

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalnelin.bluebird.databinding.CoachmarkSustainabilityFundBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.extension.dismissCoachMarkWidget

class CoachMarkSustainabilityFund : BaseFragment() {
    companion object {
        fun newInstance(
            btnPrimaryClicked: () -> Unit,
            btnSecondaryClicked: () -> Unit
        ) = CoachMarkSustainabilityFund().apply {
            this.btnPrimaryClicked = btnPrimaryClicked
            this.btnSecondaryClicked = btnSecondaryClicked
        }
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CoachmarkSustainabilityFundBinding

    /**
     * The no-op default keeps a click harmless when no callback was supplied.
     */
    private var btnPrimaryClicked: () -> Unit = {}
    private var btnSecondaryClicked: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CoachmarkSustainabilityFundBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback runs first and the widget is dismissed after it, so a callback that throws
        // skips the dismissal.
        binding.btnPrimaryCoachMark.setOnClickListener {
            btnPrimaryClicked.invoke()
            dismissCoachMarkWidget()
        }
        binding.btnSecondaryCoachMark.setOnClickListener {
            btnSecondaryClicked.invoke()
            dismissCoachMarkWidget()
        }
    }
}
