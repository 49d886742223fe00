/*
 * Keeps the list screen's state as LiveData for the fragment and layout to observe. The
 * constructor seeds an empty list, loading on, error off and an update marker of 0. init() starts
 * a load only while the list is empty. load sets loadingEnabled at once and then posts init from a
 * coroutine in viewModelScope.
 */
package com.zalnelin.bluebird.ct.l2st

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class L2stViewModel : ViewModel() {

    val loadingEnabled = MutableLiveData<Boolean>()
    val errorEnabled = MutableLiveData<Boolean>()
    val list = MutableLiveData<ArrayList<L2stData>>()
    val lastUpdatedList = MutableLiveData<Long>()
    val toastMessage = MutableLiveData<String>()
    val refreshable = MutableLiveData<Boolean>()
    val init = MutableLiveData<Boolean>()
    val navigation = MutableLiveData<String>()

    init {
        list.value = arrayListOf()
        loadingEnabled.value = true
        errorEnabled.value = false
        lastUpdatedList.value = 0L
    }


    fun init() {
        // If the list value is null, init does nothing.
        list.value?.apply {
            if (isEmpty()) {
                load()
                init.value = true
            }
        }
    }

    fun load() {
        loadingEnabled.value = true
        viewModelScope.launch {
            init.postValue(true)
        }
    }

    fun select(position: Int, index: Int) {
    }


}
