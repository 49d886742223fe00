/*
 * Open ViewModel subclass with no state or behavior, only an empty companion object.
 */
package com.zalnelin.bluebird.ui

import androidx.lifecycle.ViewModel

open class BaseListViewModel: ViewModel() {
    
    companion object
    
}
