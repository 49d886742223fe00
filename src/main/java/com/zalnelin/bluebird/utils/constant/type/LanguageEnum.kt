package com.zalnelin.bluebird.utils.constant.type

import java.util.Locale

enum class LanguageEnum {
    /**
     * Single-instance enum: state is computed once, from the default locale, when INSTANCE is
     * first initialised.
     */
    INSTANCE;

    /**
     * displayLanguage is rendered in the default locale's own language. The comparison below is
     * against that localised name.
     */
    private val checkLanguage = Locale.getDefault().displayLanguage
    /*
    * state = True IND
    * state = False ENG
    * */
    var state = (checkLanguage == "Indonesia")
        private set

    /**
     * Overrides the locale-derived value. A later change to the locale never updates state again.
     */
    fun addState(state: Boolean) {
        this.state = state
    }

    /**
     * Callers read and set the state through the enum's name.
     */
    companion object {
        val state: Boolean
            get() = INSTANCE.state

        fun addState(state: Boolean) = INSTANCE.addState(state)
    }
}
