/*
 * Shows the package guidelines modal: it inflates a data-bound layout, attaches a view model
 * supplied by Koin to the binding, and makes the button call dismissBottomSheetWidget. The binding
 * is created in onCreateView, and the later overrides rely on it already being set.
 */
package com.zalnelin.bluebird.ui.pages.modalpackageguidelines

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalPackageGuidelinesFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalPackageGuidelinesFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ModalPackageGuidelinesFragmentBinding

    val viewModel: ModalPackageGuidelinesViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.modal_package_guidelines_fragment, container, false)
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()

        binding.setViewModel(viewModel)
    }

    override fun initPage() {
        super.initPage()

        binding.btnModalPackage.setOnClickListener { dismissBottomSheetWidget() }
    }

    /**
     * Adds nothing beyond the base behaviour.
     */
    override fun refreshPage(result: Boolean) {
        super.refreshPage(result)
    }


    companion object {
        fun newInstance() = ModalPackageGuidelinesFragment()
    }
}
