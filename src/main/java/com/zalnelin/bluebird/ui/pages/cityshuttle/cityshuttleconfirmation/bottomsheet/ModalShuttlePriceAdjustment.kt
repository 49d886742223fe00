/*
 * Shows a City Shuttle price change inside a Fragment whose layout hosts a Compose view. The view
 * binding is created in onCreateView and released in onDestroyView. initPage fills the compose
 * view with the sheet's title and description, a current-price card and a new-price card joined by
 * a dash graphic, and a confirm button, with all text read from the MSTPriceChangesBottomSheet
 * model. Both callbacks given at construction are wrapped so that, once run, they also dismiss the
 * bottom sheet.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmation.bottomsheet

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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.bottomsheet.MSTPriceChangesBottomSheet
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalShuttlePriceAdjustmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.compose.fontUbuntuMedium
import com.zalnelin.bluebird.utils.compose.fontUbuntuRegular
import com.zalnelin.bluebird.utils.compose.fontUubntuBold
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget

/**
 * A bottom-sheet style fragment that shows price adjustment information for City Shuttle
 * confirmation. It renders the title, description, the current and new price cards and a
 * confirmation action. Callbacks are provided for cancel and confirm actions.
 */
internal class ModalShuttlePriceAdjustment(
    private val uiBottomSheet: MSTPriceChangesBottomSheet,
    private val onCancel: () -> Unit,
    private val onConfirm: () -> Unit,
) : BaseFragment() {

    /**
     * Backing field that is non-null only between onCreateView and onDestroyView.
     */
    private var _binding: ModalShuttlePriceAdjustmentBinding? = null
    /**
     * The !! throws a NullPointerException if this is read before onCreateView or after
     * onDestroyView, so it may only be used while the view exists.
     */
    private val binding: ModalShuttlePriceAdjustmentBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself, while passing the container still lets the root's layout parameters
        // resolve against it.
        _binding = ModalShuttlePriceAdjustmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be garbage collected while this
        // fragment instance stays alive, for example on the back stack.
        _binding = null
    }

    /**
     * Reads binding, so it only works while the view created in onCreateView still exists.
     */
    override fun initPage() {
        super.initPage()
        // Every composition reads the uiBottomSheet passed to the constructor, so what is shown is
        // fixed by that object.
        binding.composeView.setContent {
            MaterialTheme {
                // Each wrapper runs the caller's callback first and then closes the sheet, so the
                // caller acts before the dismissal happens.
                Content(uiBottomSheet, onCancel = {
                    onCancel.invoke()
                    dismissBottomSheetWidget()
                }, onConfirm = {
                    onConfirm.invoke()
                    dismissBottomSheetWidget()
                })
            }
        }
    }

    /**
     * Draws the whole sheet as one top-aligned, start-aligned column. The default empty lambdas
     * apply only when the function is called without them, and initPage always passes both.
     */
    @Composable
    private fun Content(
        sheet: MSTPriceChangesBottomSheet,
        onCancel: () -> Unit = {},
        onConfirm: () -> Unit = {},
    ) {
        Column(
            modifier = Modifier, verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title uses the largest size in the sheet (20sp, bold). The description below uses
            // 16sp regular.
            Text(
                text = sheet.ui.title.text,
                color = colorResource(id = R.color.blackNew),
                fontSize = 20.sp,
                fontFamily = fontUubntuBold
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = sheet.ui.description.text,
                color = colorResource(id = R.color.blackCardNew),
                fontSize = 16.sp,
                fontFamily = fontUbuntuRegular
            )


            Spacer(modifier = Modifier.height(24.dp))

            // Lays out the current-price card, the dash and the new-price card in one line. The
            // dash is not weighted, so it is measured first and the two cards split the remaining
            // width equally. For example, in a 360dp row with a 16dp-wide dash plus 24dp of
            // padding, each card gets (360 - 40) / 2 = 160dp.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Current-price card on a whiteGrey background. Zero elevation keeps it flat, so
                // the two cards are told apart only by colour and content.
                Card(
                    shape = MaterialTheme.shapes.small, modifier = Modifier.weight(1f),
                    colors = CardDefaults.cardColors(containerColor = colorResource(R.color.whiteGrey)),
                    elevation = CardDefaults.elevatedCardElevation(
                        defaultElevation = 0.dp
                    )
                ) {
                    // The icon and text are centred inside 12dp of padding, so short prices sit in
                    // the middle of the card rather than at its start.
                    Row(
                        modifier = Modifier
                            .padding(12.dp)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        // A local drawable resource is given to Coil as the model and drawn at a
                        // fixed 40x40dp.
                        AsyncImage(
                            model = R.drawable.icon_shuttle,
                            contentDescription = stringResource(id = R.string.general_image_content_description),
                            modifier = Modifier
                                .width(40.dp)
                                .height(40.dp)
                        )

                        // A 4dp gap separates the icon from the price text.
                        Spacer(modifier = Modifier.width(4.dp))

                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The price text has no line limit, so a long price string wraps and
                            // makes this card taller.
                            Text(
                                text = sheet.ui.currentPriceCard.ui.price.text,
                                color = colorResource(id = R.color.blackCardNew),
                                fontSize = 14.sp,
                                fontFamily = fontUbuntuMedium,
                            )

                            // A long description is cut to one line instead of wrapping.
                            Text(
                                text = sheet.ui.currentPriceCard.ui.description.text,
                                color = colorResource(id = R.color.brownishGrey),
                                fontSize = 12.sp,
                                fontFamily = fontUbuntuMedium,
                                maxLines = 1
                            )
                        }
                    }
                }

                // Only the height is fixed (4dp). The 12dp of horizontal padding on each side
                // spaces the dash away from both cards.
                AsyncImage(
                    model = R.drawable.shuttle_adjustment_price_dash,
                    contentDescription = stringResource(id = R.string.general_image_content_description),
                    modifier = Modifier
                        .padding(horizontal = 12.dp)
                        .height(4.dp)
                )

                // New-price card. It mirrors the current-price card except for its colorBlueWhite
                // background and its data, which comes from newPriceCard.
                Card(
                    shape = MaterialTheme.shapes.small, modifier = Modifier.weight(1f),
                    colors = CardDefaults.cardColors(containerColor = colorResource(R.color.colorBlueWhite)),
                    elevation = CardDefaults.elevatedCardElevation(
                        defaultElevation = 0.dp
                    )
                ) {
                    Row(
                        modifier = Modifier
                            .padding(12.dp)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        AsyncImage(
                            model = R.drawable.icon_shuttle,
                            contentDescription = stringResource(id = R.string.general_image_content_description),
                            modifier = Modifier
                                .width(40.dp)
                                .height(40.dp)
                        )

                        Spacer(modifier = Modifier.width(4.dp))

                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = sheet.ui.newPriceCard.ui.price.text,
                                color = colorResource(id = R.color.blackCardNew),
                                fontSize = 14.sp,
                                fontFamily = fontUbuntuMedium,
                            )

                            Text(
                                text = sheet.ui.newPriceCard.ui.description.text,
                                color = colorResource(id = R.color.brownishGrey),
                                fontSize = 12.sp,
                                fontFamily = fontUbuntuMedium,
                                maxLines = 1
                            )
                        }
                    }
                }
            }

            // 24dp gap between the price cards and the action row.
            Spacer(modifier = Modifier.height(24.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // The only button in the sheet. Being the single weighted child, it spans the full
                // row width. Its click runs the wrapped onConfirm from initPage, which calls the
                // caller's callback and then dismisses the sheet.
                OutlinedButton(
                    onClick = { onConfirm() }, modifier = Modifier.weight(1f),
                    shape = MaterialTheme.shapes.small, border = BorderStroke(
                        width = 1.dp,
                        color = colorResource(id = R.color.primary)
                    )
                ) {
                    // The label comes from the model's confirmButton and is limited to one line so
                    // the button keeps a single-line height.
                    Text(
                        text = sheet.ui.confirmButton.text.text,
                        color = colorResource(id = R.color.primary),
                        fontSize = 14.sp,
                        fontFamily = fontUubntuBold,
                        maxLines = 1
                    )
                }
            }

            // Trailing 24dp of space below the button at the bottom of the sheet.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }

    companion object {
        /**
         * Factory that forwards its three arguments to the constructor unchanged, so it behaves
         * exactly like constructing the fragment directly.
         */
        fun newInstance(
            uiBottomSheet: MSTPriceChangesBottomSheet,
            onCancel: () -> Unit, onConfirm: () -> Unit
        ): ModalShuttlePriceAdjustment {
            return ModalShuttlePriceAdjustment(uiBottomSheet, onCancel, onConfirm)
        }
    }
}
