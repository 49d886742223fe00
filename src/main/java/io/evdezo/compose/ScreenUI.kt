/*
 * Marks a screen's UI kind; SmtCompose.setScreenName starts compose tracking only for COMPOSE_UI.
 */
package io.evdezo.compose

enum class ScreenUI {
    /**
     * Passing this makes setScreenName publish STOP_COMPOSE.
     */
    NATIVE_UI,
    COMPOSE_UI
}
