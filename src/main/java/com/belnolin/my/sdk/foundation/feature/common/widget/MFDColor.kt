/*
 * Names a fixed palette of hex color strings and wraps any entry into an MFDColorUI through
 * color(); the companion maps roles such as primary, warning, danger and success to specific
 * entries, each call building a new MFDColorUI.
 */
package com.belnolin.my.sdk.foundation.feature.common.widget

enum class MFDColor(val hex: String) {
    WHITE("#FFFFFF"),
    BLACK("#000000"),

    GRAY("#666666"),
    GRAY_TITLE("#222222"),
    GRAY_SUBTITLE("#444444"),
    GRAY_DISABLED("#888888"),
    GRAY_BACKGROUND("#F8F8F8"),
    GRAY_LINE("#DEDEDE"),

    BLUE_GRAY_PLAIN("#58627A"),
    BLUE_GRAY_DARK("#35405A"),

    BLUE_PRIMARY("#005EB8"),
    /**
     * Same hex string as ALICE_BLUE.
     */
    BLUE_SOFT("#F2F6FB"),

    RED("#BE321E"),
    RED_SOFT("#F8EAE8"),

    GREEN("#009078"),
    GREEN_2("#00B496"),
    GREEN_SOFT("#E6F7F4"),

    ORANGE("#CC5D32"),
    ORANGE_SOFT("#FFF7F5"),
    ORANGE_BACKGROUND("#FFF1EC"),

    ALICE_BLUE("#F2F6FB"),

    COOL_GREY("#8A93A7"),
    CORAL("#FF753F")

    ;

    fun color(): MFDColorUI {
        return MFDColorUI(
            hex
        )
    }



    /**
     * Shortcuts for common roles: for example, danger() returns RED.color(), wrapping "#BE321E".
     */
    companion object {
        fun white(): MFDColorUI {
            return WHITE.color()
        }

        fun primary(): MFDColorUI {
            return BLUE_PRIMARY.color()
        }

        fun warning(): MFDColorUI {
            return ORANGE.color()
        }

        fun danger(): MFDColorUI {
            return RED.color()
        }

        fun success(): MFDColorUI {
            return GREEN.color()
        }
    }
}
