/*
 * Shows the unverified-email page and sends the user on from its primary button. onCreateView
 * inflates the data-bound layout, and initObserver then hands the view model to that binding.
 * initPage sets up the toolbar and the button. The button branches on the shared
 * ContactCentersCache. If no call-center city is selected yet, it opens the call-center bottom
 * sheet. Otherwise it slides over to the contact-center page.
 */
package com.zalnelin.bluebird.ui.pages.unverifiedemail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.cachestorage.ContactCentersCache
import com.zalnelin.bluebird.databinding.UnverifiedEmailFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterParam
import com.zalnelin.bluebird.ui.pages.modalcallcenter.ModalCallCenterFragment
import com.zalnelin.bluebird.ui.pages.modalcallcenter.ModalCallCenterParam
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import org.koin.androidx.viewmodel.ext.android.viewModel

class UnverifiedEmailFragment : BasePage() {

        companion object

        /**
         * Resolved lazily from Koin the first time it is read, so the first read happens in
         * initObserver.
         */
        val viewModel: UnverifiedEmailViewModel by viewModel()
        /**
         * Assigned only in onCreateView, so initObserver and initPage must run after it, or
         * reading the binding throws UninitializedPropertyAccessException.
         */
        lateinit var binding: UnverifiedEmailFragmentBinding

        override fun onCreateView(
                inflater: LayoutInflater,
                container: ViewGroup?,
                savedInstanceState: Bundle?
        ): View {
                binding = DataBindingUtil.inflate(
                        inflater,
                        R.layout.unverified_email_fragment,
                        container,
                        false
                )
                // Without a lifecycle owner, LiveData used in the layout's binding expressions
                // would not refresh the views.
                binding.lifecycleOwner = this
                return binding.root
        }

        override fun initObserver() {
                super.initObserver()
                binding.viewModelBinding = viewModel
        }

        override fun initPage() {
                super.initPage()
                binding.toolbar.initialize(this)
                        .setTitle("")
                        .setActionButtonEnable(true)
                        .setDivider(false)
                        .setNavigationOnClickListener {
                                onBackPressed()
                        }

                binding.primaryButton.setOnClickListener {
                        // A null city means the user has not picked a call center, so they are
                        // asked to choose one before any navigation.
                        if (ContactCentersCache.selectedCallCenterCity == null){
                                val param = ModalCallCenterParam().apply {
                                        onButtonClicked = {
                                                when(it) {
                                                        ModalCallCenterFragment.CUSTOMER_SERVICE -> {

                                                        }
                                                        ModalCallCenterFragment.WHATSAPP_SERVICE -> {

                                                        }
                                                }
                                        }
                                }
                                showBottomSheetWidget(ModalCallCenterFragment.newInstance(param),
                                        false
                                )
                                // Ends the click here so the navigation below runs only when a
                                // city is already cached.
                                return@setOnClickListener
                        }

                        //Kalau sudah punya call center langsung ke halaman Contact Center
                        navigateSlideHorizontal(
                                navDirections = UnverifiedEmailFragmentDirections.actionToContactCenterFragment(
                                        ContactCenterParam()
                                )
                        )
                }
        }
}
