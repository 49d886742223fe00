/*
 * Shows contact-center phone numbers for a city. A location from the view model triggers a
 * call-center lookup, and the result rebuilds a list of rows whose taps dial numbers. A shimmer
 * covers the page until the first location arrives. Scrolling briefly blocks taps through the view
 * model's adapterClickable flag, which the row click handlers also read. The navigation param
 * changes behaviour: maintenance mode closes the task on back and chats over WhatsApp,
 * not-logged-in mode uses the cached selected city, and dialog mode picks cities in a dialog
 * instead of navigating.
 */
package com.zalnelin.bluebird.ui.pages.contactcenter

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.cachestorage.ContactCentersCache
import com.zalnelin.bluebird.data.cloudstorage.models.ContactCenters
import com.zalnelin.bluebird.data.common.models.CallCenterCity
import com.zalnelin.bluebird.databinding.ContactCenterFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.selectcity.SelectCityFragment
import com.zalnelin.bluebird.ui.pages.selectcity.SelectCityParam
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.PermissionEnum
import com.zalnelin.bluebird.utils.extension.callPhoneNumber
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.setAllEnabled
import com.zalnelin.bluebird.utils.extension.showDialogWidget
import com.zalnelin.bluebird.utils.extension.showPermissionRationaleModal
import com.zalnelin.bluebird.utils.extension.toLatLng
import com.zalnelin.bluebird.utils.extension.translate
import com.zalnelin.bluebird.utils.library.mybbchat.MyBBChatInstance
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContactCenterFragment : BasePage() {

    lateinit var binding: ContactCenterFragmentBinding
    val viewModel: ContactCenterViewModel by viewModel()
    val args: ContactCenterFragmentArgs by navArgs()
    /**
     * Set on every row tap, even when the tap is blocked, so onPagePermissionsGranted can dial the
     * last tapped number.
     */
    private var selectedPhone: String? = null
    /**
     * Kept so each render can remove the previous listener before adding a new one; without this,
     * every re-render would stack another listener on the view tree observer.
     */
    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

    companion object {

        fun newInstance(param: ContactCenterParam): ContactCenterFragment =
            ContactCenterFragment().apply {
                // Stores the param in the same bundle that navArgs reads, so args also works when
                // the fragment is shown as a dialog rather than through navigation.
                arguments = ContactCenterFragmentArgs(param).toBundle()
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.contact_center_fragment, container, false)
        // Lets the layout's data-binding expressions observe the view model's LiveData.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shimmer stays until handleMyLocation receives the first location.
        handleLoadingShimmer(true)
        mainView(binding, viewModel)
    }

    fun mainView(binding: ContactCenterFragmentBinding, model: ContactCenterViewModel) {
        with(model) {
            myLocationLiveData.observeNonNull(viewLifecycleOwner, ::handleMyLocation)
            callCenterCityLiveData.observeNonNull(viewLifecycleOwner, ::handleCallCenterCity)
            genericErrorLiveData.observeNonNull(viewLifecycleOwner, ::handleGenericError)
            networkErrorLiveData.observeNonNull(viewLifecycleOwner) {
                showErrorNetworkState()
            }
            loadingWidgetLiveData.observeNonNull(viewLifecycleOwner, ::handleLoadingShimmer)
        }

        this.binding.viewModel = model
        binding.toolbar
            .initialize(this)
            .setTitle(getString(R.string.contact_center_title))
            .setActionButtonEnable(true, if (args.param.isMaintenanceMode) R.drawable.ic_24dp_close else R.drawable.ic_action_back)
            .setDivider(true)
            .setNavigationOnClickListener {
                onBackPressed()
            }

        // Sets the initial state from the current city's area: a null or blank area shows the
        // empty state. renderContactCenter overrides this once data arrives.
        binding.tvListDescription.visibility = if (model.currentCallCenterCity.value?.area.orEmpty().isBlank()) GONE else VISIBLE
        binding.layoutEmptyState.visibility = if (model.currentCallCenterCity.value?.area.orEmpty().isBlank()) VISIBLE else GONE

    }

    fun showErrorNetworkState() {
        if (args.param.isNotLoggedIn) {
            binding.layoutEmptyState.visibility = VISIBLE
        } else {
            binding.layoutEmptyState.visibility = VISIBLE
        }
    }

    /**
     * While loading, the shimmer's children are disabled so they cannot be tapped.
     */
    private fun handleLoadingShimmer(isLoading: Boolean) {
        binding.loadingContainer.visibility = if (isLoading) VISIBLE else GONE
        if (isLoading) {
            binding.shimmerContainer.showShimmer(true)
            binding.shimmerContainer.setAllEnabled(false)
        } else {
            binding.shimmerContainer.stopShimmer()
            binding.shimmerContainer.hideShimmer()
            binding.shimmerContainer.setAllEnabled(true)
        }
    }

    private fun handleMyLocation(location: Location) {
        // Only the first location is used. Later updates do not re-query, while dialog-mode city
        // changes call this again with the stored location.
        viewModel.myLocationLiveData.removeObservers(viewLifecycleOwner)
        viewModel.currentLocation = location
        handleLoadingShimmer(false)
        // The default city string is passed for the view model to use as the city name.
        viewModel.getCallCenterCity(
            MPLCoordinate(location.latitude, location.longitude),
            getString(R.string.contact_center_city_default),
            args.param.isMaintenanceMode,
            args.param.isFromAccount
        )
    }

    fun handleCallCenterCity(data: Pair<String, CallCenterCity?>) {
        val (city, callCenterCity) = data
        renderContactCenter(city, callCenterCity)
        // When not logged in, the page renders twice: first the looked-up result, then the cached
        // selected city, so the cached choice is what stays on screen.
        if (args.param.isNotLoggedIn) {
            viewModel.currentCallCenterCity.value = ContactCentersCache.getSelectedCallCenterCity()
            binding.waBebi.visibility = VISIBLE
            binding.btnBebi.visibility = GONE
            renderContactCenter(viewModel.currentCallCenterCity.value?.area, viewModel.currentCallCenterCity.value)
        }
    }

    /**
     * Rebuilds the whole list on every call. For example, a null city sets the description to
     * GONE, shows the empty state, and still adds any rows from callCenterCity.
     */
    fun renderContactCenter(city: String?, callCenterCity: CallCenterCity?) {
        binding.tvCityName.text = city
        binding.tvListDescription
            .run {
            text = getString(R.string.contact_center_list_description, city)
            visibility = if (city.isNullOrBlank()) GONE else VISIBLE
        }
        binding.layoutEmptyState
            .run {
                visibility = if (city.isNullOrBlank()) VISIBLE else GONE
            }
        binding.llProducts.removeAllViews()
        val contacts = callCenterCity?.contactCenters

        // Taps are ignored while scrolling and allowed again a second later
        var lastEventTimeScrollView = 0
        scrollChangedListener?.let { binding.svContactCenterContent.viewTreeObserver.removeOnScrollChangedListener(it) }
        binding.svContactCenterContent.viewTreeObserver
            .addOnScrollChangedListener(ViewTreeObserver.OnScrollChangedListener {
                val scrollY = binding.svContactCenterContent.scrollY
                // Any real change in position blocks taps. Every event, including one without
                // movement, schedules a re-enable one second later.
                if (scrollY != lastEventTimeScrollView) {
                    viewModel.adapterClickable = false
                }
                // Runs on the fragment's lifecycleScope, so pending re-enables are cancelled when
                // the fragment is destroyed.
                lifecycleScope.launch {
                    delay(1000)
                    if (!viewModel.adapterClickable) {
                        viewModel.adapterClickable = true
                    }
                }
                lastEventTimeScrollView = scrollY
            }.also { scrollChangedListener = it })

        // The response-center row goes first, and only when its dial is non-empty. It is filled
        // through customerResponse, not bind.
        callCenterCity?.customerServiceResponseCenter?.dial?.takeIf { it.isNotEmpty() }?.let {
            ContactCenterProductItemViewHolder.newInstance(binding.llProducts) { dial ->
                selectedPhone = dial
                // The number is stored before the clickable check, so a blocked tap still changes
                // which number a later permission grant dials.
                if (viewModel.adapterClickable) selectedPhone?.let { phone -> callPhoneNumber(phone) }
            }.also { holder ->
                binding.llProducts.addView(holder.binding.root)
                callCenterCity?.customerServiceResponseCenter?.let { center -> holder.customerResponse(center) }
            }
        }

        // Adds one row per contact-center entry, in list order, below the response-center row.
        contacts?.forEach { product ->
            ContactCenterProductItemViewHolder.newInstance(binding.llProducts) { dial ->
                selectedPhone = dial
                if (viewModel.adapterClickable) selectedPhone?.let { phone -> callPhoneNumber(phone) }
            }.also {
                binding.llProducts.addView(it.binding.root)
                it.bind(product)
            }
        }

        // Depends only on the contact list, so a lone response-center row does not make the scroll
        // view visible.
        binding.svContactCenterContent.visibility = if (contacts.isNullOrEmpty()) GONE else VISIBLE

        binding.tvOtherCitiesButton.setOnClickListener {
            onOtherCitiesButtonClicked()
        }

        binding.btnBebi
            .setOnClickListener {
                // Chat details are read when the button is tapped, not when the page renders.
                val chatbebi = ContactCenters.get().chatbebi
                if (args.param.isMaintenanceMode) {
                    startActivity(buildWhatsAppIntent(chatbebi))
                } else {
                    // Outside maintenance mode the in-app chat opens only when a user exists;
                    // otherwise the tap does nothing.
                    UserUtil.getUser()?.let { user ->
                        MyBBChatInstance.openChatBebi(this@ContactCenterFragment, user)
                    }
                }
            }

        binding.waBebi.setOnClickListener {
            startActivity(buildWhatsAppIntent(ContactCenters.get().chatbebi))
        }

    }

    /**
     * Missing number or message fields become empty strings. The message text is chosen by
     * translate from the two variants and URL-encoded, while the number is inserted as is.
     */
    fun buildWhatsAppIntent(chatbebi: ContactCenters.ChatBebi?): Intent {
        val number = chatbebi?.number.orEmpty()
        val messageId = chatbebi?.message?.id.orEmpty()
        val messageEn = chatbebi?.message?.en.orEmpty()
        return Intent(
            Intent.ACTION_VIEW, Uri.parse(
                "https://api.whatsapp.com/send?phone=$number&text=" + Uri.encode(translate(messageId, messageEn))
            )
        )
    }

    /**
     * Both paths offer the city list from the view model (empty when it is null) with the current
     * city preselected.
     */
    fun onOtherCitiesButtonClicked() {
        if (args.param.isDialogMode) {
            showDialogWidget(
                SelectCityFragment.newInstance(SelectCityParam(viewModel.contactCenter.value?.contactCenter ?: emptyList(), viewModel.currentCallCenterCity.value).apply {
                    // In a dialog, a selection replaces the current city and repeats the lookup
                    // with the stored location, if one was received.
                    onSelect = {
                        viewModel.currentCallCenterCity.value = it
                        viewModel.currentLocation?.let(::handleMyLocation)
                    }
                })
            )
        } else {
            findNavController().navigateSlideHorizontal(
                ContactCenterFragmentDirections.actionToSelectCityFragment(SelectCityParam(viewModel.contactCenter.value?.contactCenter ?: emptyList(), viewModel.currentCallCenterCity.value, isNotLoggedIn = args.param.isNotLoggedIn).apply {
                    onSelect = {
                        if (args.param.isNotLoggedIn) {
                            // When not logged in, the choice goes to the cache, which
                            // handleCallCenterCity reads back. Otherwise only the view model's
                            // current city changes.
                            ContactCentersCache.setSelectedCallCenterCity(it)
                        } else {
                            viewModel.currentCallCenterCity.value = it
                        }
                    }
                })
            )
        }
    }

    override fun onPagePermissionsGranted() {
        super.onPagePermissionsGranted()
        // Dials the most recently tapped number, if any, once the call permission is granted.
        selectedPhone?.let { callPhoneNumber(it) }
    }

    override fun onPagePermissionsDenied() {
        super.onPagePermissionsDenied()
        showPermissionRationaleModal(
            listOf(PermissionEnum.CALL_PHONE)
        )
    }

    override fun onBackPressed() {
        if (args.param.isMaintenanceMode) {
            // In maintenance mode, back closes every activity in the task's affinity instead of
            // popping this page.
            activity?.finishAffinity()
        } else {
            super.onBackPressed()
        }
    }
}
