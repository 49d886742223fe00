/*
 * Returns a copy of the page with only the footer trip purpose content replaced, rebuilding each
 * nested level through copy.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.page.extensions

import com.belnolin.my.sdk.rent.confirmation.feature.page.MRTConfirmationPage

fun MRTConfirmationPage.updateTripPurpose(content: String) = copy(ui = ui.copy(footer = ui.footer.copy(tripPurpose = ui.footer.tripPurpose.copy(data = ui.footer.tripPurpose.data.copy(content = content)))))
