/*
 * Subclasses BaseViewModel and adds no members of its own.
 */
package com.zalnelin.bluebird.ui.pages.modalrearrangelocation

import com.zalnelin.bluebird.ui.BaseViewModel

class ModalRearrangeLocationViewModel : BaseViewModel()
