/*
 * Inflates a data-bound layout, hands it the Koin-provided P4geViewModel, and sets up the toolbar
 * and a description label. The binding is created in onCreateView, so initObserver and initPage
 * touch the lateinit binding and work only after that call has run. The navigation arguments are
 * read from the fragment's arguments on first access.
 */
package com.zalnelin.bluebird.ct.p4ge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.P4geFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class P4geFragment : BaseFragment() {

    val viewModel: P4geViewModel by viewModel()
    private val args: P4geFragmentArgs by navArgs()

    lateinit var binding: P4geFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.p4ge_fragment, container, false)
        // Setting the lifecycle owner lets LiveData-backed binding expressions refresh the views
        // only while this fragment's lifecycle is active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()

        binding.viewModelBinding = viewModel
    }

    override fun initPage() {
        super.initPage()

        binding.toolbar
                .initialize(this)
                .setTitle("P4ge")
                .setActionButtonEnable(true)
                .setDivider(false)
                .setNavigationOnClickListener { onBackPressed() }

        binding.description.text = "P4geFragment"
    }

    companion object {

    }
}
