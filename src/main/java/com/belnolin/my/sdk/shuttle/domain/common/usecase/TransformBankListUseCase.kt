/*
 * Turns a bank list into the banks widget, pairing each bank's data with its row UI and marking
 * the selected bank with a checked icon. invoke maps the banks in order through assignData and
 * assignUI, so the widget keeps the input order and size, and an empty list yields an empty
 * widget.
 */
package com.belnolin.my.sdk.shuttle.domain.common.usecase

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.shuttle.domain.common.MSTBank
import com.belnolin.my.sdk.shuttle.feature.bank.widget.bank.MSTBankData
import com.belnolin.my.sdk.shuttle.feature.bank.widget.bank.MSTBankUI
import com.belnolin.my.sdk.shuttle.feature.bank.widget.bank.MSTBankWidget
import com.belnolin.my.sdk.shuttle.feature.bank.widget.banks.MSTBanksUI
import com.belnolin.my.sdk.shuttle.feature.bank.widget.banks.MSTBanksWidget
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

class TransformBankListUseCase : MSTBaseUseCase() {

    suspend operator fun invoke(
        banks: List<MSTBank>,
        selectedBankId: Long?
    ): MSTBanksWidget {
        val bankUIList = banks.map {
            MSTBankWidget(
                data = assignData(it),
                ui = assignUI(it, selectedBankId)
            )
        }

        val banksUI = MSTBanksUI(bankUIList)

        return MSTBanksWidget(banksUI)
    }

    /**
     * Copies only id, code and title into a new MSTBank for the row's data.
     */
    fun assignData(bank: MSTBank): MSTBankData {
        return MSTBankData(
            bank = MSTBank(
                id = bank.id,
                code = bank.code,
                title = bank.title
            )
        )
    }

    suspend fun assignUI(bank: MSTBank, selectedBankId: Long?): MSTBankUI {
        // Every row uses the gray subtitle color, whether it is selected or not.
        val textUI = MFDTextUI(
            text = bank.title,
            color = MFDColor.GRAY_SUBTITLE.color()
        )

        // Only the selected bank shows the checked icon; a missing selection counts as id 0
        val image = if (bank.id == (selectedBankId ?: 0L)) {
            getImage("icon_chooser_checked")
        } else {
            MFDImageUI.empty()
        }
        // Visibility repeats the selection test, so unselected rows hide their empty image rather
        // than only leaving it blank.
        image.isVisible = bank.id == (selectedBankId ?: 0L)

        return MSTBankUI(
            title = textUI,
            checkedIcon = image
        )
    }
}
