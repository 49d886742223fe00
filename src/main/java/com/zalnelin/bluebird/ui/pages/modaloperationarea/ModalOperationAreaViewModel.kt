/*
 * Exposes a fixed list of bullet-prefixed city names for the operation-area modal to display.
 */
package com.zalnelin.bluebird.ui.pages.modaloperationarea

import com.zalnelin.bluebird.ui.BaseViewModel

class ModalOperationAreaViewModel : BaseViewModel() {

    val citiesGb = listOf(
        "• Jabodetabek", "• Bandung", "• Bali", "• Lombok", "• Medan", "• Makassar", "• Manado", "• Semarang", "• Surabaya", "• Yogyakarta")
}
