/*
 * Shows a list of shuttle contact centers as Compose cards inside a data-bound fragment layout,
 * where each card can start a phone call. The fragment inflates the layout and hosts the Compose
 * tree. initPage then asks the view model to load the data, and initObserver wires error and
 * loading events. ShuttleContactCenterPage collects the view model's page-UI and contact-list
 * streams, applies the page UI to the toolbar and root view, and renders one ContactCenterCard per
 * widget.
 */
package com.zalnelin.bluebird.ui.pages.shuttlecontactcenter

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import com.belnolin.my.sdk.shuttle.feature.contactcenter.widget.contactCenterCard.MSTContactCenterCardWidget
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.cloudstorage.models.ContactCenters
import com.zalnelin.bluebird.databinding.ShuttleContactCenterFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.utils.compose.fontUbuntuMedium
import com.zalnelin.bluebird.utils.compose.fontUbuntuRegular
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.zalnelin.bluebird.utils.extension.showErrorSnackbar
import com.zalnelin.bluebird.utils.extension.callPhoneNumber
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.translate
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShuttleContactCenterFragment : BasePage() {

    /**
     * Resolved through Koin, so it is scoped to this fragment and created on first access.
     */
    val viewModel: ShuttleContactCenterViewModel by viewModel()
    /**
     * Filled either by the navigation graph or by the Bundle that newInstance builds from
     * ShuttleContactCenterFragmentArgs.
     */
    val args: ShuttleContactCenterFragmentArgs by navArgs()

    /**
     * Assigned in onCreateView. initObserver and the Compose page dereference it, so they must not
     * run before the view is created.
     */
    lateinit var binding: ShuttleContactCenterFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.shuttle_contact_center_fragment,
            container,
            false
        )
        // Makes this fragment the lifecycle owner so LiveData-bound expressions in the layout
        // update with its lifecycle.
        binding.lifecycleOwner = this
        // The Compose tree lives inside the layout's composeView. The toolbar it configures is a
        // sibling view in the same binding.
        binding.composeView.setContent {
            ShuttleContactCenterPage()
        }
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        binding.run {
            // observeNonNull ties both observers to this fragment, so events emitted while it is
            // not active are not shown.
            viewModel.errorToastLiveData.observeNonNull(this@ShuttleContactCenterFragment) { showErrorSnackbar(it) }
            viewModel.loadingWidgetLiveData.observeNonNull(this@ShuttleContactCenterFragment, ::handleShimmerLoading)
            setViewModelBinding(viewModel)
        }
    }

    override fun initPage() {
        super.initPage()
        // Starts loading. The list stays empty until contactCentersLiveData emits a non-null
        // value.
        viewModel.getContactCenter()
    }

    fun handleShimmerLoading(isLoading: Boolean) {
    }

    /**
     * Builds an ACTION_VIEW intent for a WhatsApp send link. The phone number and the translated
     * message go into the query string. A null chatBebi or null fields become empty strings before
     * use, so the call itself does not throw. Uri.encode escapes the message, so for example "Halo
     * kak" becomes "Halo%20kak" and cannot break the query.
     */
    fun buildWhatsAppIntent(chatBebi: ContactCenters.ChatBebi?): Intent {
        val phone = chatBebi?.number.orEmpty()
        // translate receives the Indonesian and English texts and picks one of them as the message
        // body.
        val msg = Uri.encode(translate(chatBebi?.message?.id.orEmpty(), chatBebi?.message?.en.orEmpty()))
        val url = "https://api.whatsapp.com/send?phone=$phone&text=$msg"
        return Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        }
    }

    @Composable
    fun ShuttleContactCenterPage() {

        // Both streams are collected with the lifecycle, so this composable recomposes whenever
        // either one emits and stops collecting while the fragment is below STARTED.
        val rawUiState by viewModel.renderUILiveData.collectAsStateWithLifecycle()

        val contactCenters by viewModel.contactCentersLiveData.collectAsStateWithLifecycle()

        // Skipped entirely while the UI state is null. Because it sits in the composable body, the
        // toolbar is re-initialized on every recomposition, including each time the contact list
        // changes.
        rawUiState?.applyPageUI(
           binding.root::applyUI,
           toolbarUI = {
                val toolbar = this
                binding.toolbar
                    .initialize(this@ShuttleContactCenterFragment)
                    .applyUI(toolbar)
                    .setActionButtonEnable(true)
                    .setDivider(true)
                    .setNavigationOnClickListener {
                        // Back navigation goes through the page's own onBackPressed rather than
                        // the Compose back handler.
                        this@ShuttleContactCenterFragment.onBackPressed()
                    }
           },
           helperTextUI = { },
           actionButtonUI = { }
        )

        ConstraintLayout(
            modifier = Modifier
        ) {
            // A single reference: the list is the only constrained child, pinned to the parent's
            // top, start and end.
            val contactList = createRef()

            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(2.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(contactList) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                    }
            ) {
                // A null list renders no rows. The 2dp list spacing adds to each card's own 8dp
                // top padding, so cards sit 10dp apart.
                items(contactCenters.orEmpty()) { item ->
                    ContactCenterCard(item)
                }
            }

        }

    }

    /**
     * Draws one contact-center widget as an outlined card. The top row holds an icon and a
     * single-line title, and a divider follows. The bottom row holds the description, and a
     * weighted spacer pushes the call button to the right edge.
     */
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    fun ContactCenterCard(
        widget: MSTContactCenterCardWidget
    ) {
        OutlinedCard(
            onClick = { },
            shape = RoundedCornerShape(8.dp),
            border = BorderStroke(1.5.dp, Color(ContextCompat.getColor(LocalContext.current, R.color.whiteTwo))),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
        ) {
            Column {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier.padding(
                        horizontal = 16.dp,
                        vertical = 12.dp
                    )
                ) {
                    GlideImage(
                        model = widget.ui.icon.src,
                        contentDescription = stringResource(id = R.string.general_image_content_description),
                        modifier = Modifier.size(20.dp, 22.dp)
                    )

                    // Limited to one line with an ellipsis, so long titles never push the header
                    // taller.
                    Text(
                        text = widget.ui.title.text,
                        fontSize = 16.sp,
                        fontFamily = fontUbuntuMedium,
                        color = colorResource(id = R.color.blackCardNew),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        modifier = Modifier.padding(start = 8.dp)
                    )
                }

                HorizontalDivider(
                    color = Color(ContextCompat.getColor(LocalContext.current, R.color.whiteTwo)),
                    thickness = 1.dp
                )

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier.padding(16.dp)
                ) {
                    Text(
                        text = widget.ui.desc.text,
                        fontSize = 16.sp,
                        fontFamily = fontUbuntuRegular,
                        color = colorResource(id = R.color.brownishGrey)
                    )

                    // Takes all free width, so the call button stays right-aligned whatever the
                    // description length.
                    Spacer(modifier = Modifier.weight(1f))

                    OutlinedButton(
                        border = BorderStroke(1.5.dp, Color(ContextCompat.getColor(LocalContext.current, R.color.primary))),
                        onClick = { this@ShuttleContactCenterFragment.callPhoneNumber(widget.data.phoneNumber) },
                        shape = CircleShape,
                        modifier = Modifier.padding(start = 16.dp)
                    ) {
                        GlideImage(
                            model = widget.ui.callButton.leftIcon?.src,
                            contentDescription = stringResource(id = R.string.general_image_content_description),
                            modifier = Modifier.size(20.dp)
                        )

                        Text(
                            text = widget.ui.callButton.text.text,
                            fontSize = 14.sp,
                            fontFamily = fontUbuntuMedium,
                            color = colorResource(id = R.color.primary),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            modifier = Modifier.padding(start = 8.dp)
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Use this factory method to create a new fragment.
         */
        fun newInstance(param: ShuttleContactCenterParam): ShuttleContactCenterFragment {
            return ShuttleContactCenterFragment().apply {
                arguments = ShuttleContactCenterFragmentArgs(param).toBundle()
            }
        }
    }

}
