/*
 * Holds the list screen's state as LiveData fields that the fragment and adapter observe or read,
 * along with paging counters. The init block seeds an empty list, loadingState 1 and errorEnabled
 * false before any observer attaches.
 */
package com.zalnelin.bluebird.ct.l3st

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalnelin.bluebird.ui.BaseListViewModel
import kotlinx.coroutines.launch

class L3stViewModel : BaseListViewModel() {

    val loadingState : MutableLiveData<Int> = MutableLiveData()
    val errorEnabled : MutableLiveData<Boolean> = MutableLiveData()

    // DATA
    val list: MutableLiveData<ArrayList<L3stData>> = MutableLiveData()
    val lastUpdatedList : MutableLiveData<Long> = MutableLiveData()

    val toastMessage: MutableLiveData<String> = MutableLiveData()
    val refreshable: MutableLiveData<Any> = MutableLiveData()
    val init: MutableLiveData<Boolean> = MutableLiveData()
    val navigation: MutableLiveData<String> = MutableLiveData()

    val itemPerPage : Int = 10
    var currentPage: Int = 0

    init {
        list.value = arrayListOf()
        loadingState.value = 1
        errorEnabled.value = false
    }

    /**
     * load
     *
     * @param reset
     * @return Unit
     */
    fun load(reset: Boolean) {
        // A reset sets currentPage back to 0; a non-reset call leaves it unchanged.
        if(reset){
            currentPage = 0
        }
        viewModelScope.launch {
            // postValue hands the value to the main thread, so observers of init see it after this
            // call returns.
            init.postValue(true)
        }
    }

    /**
     * select
     *
     * @param position
     * @param idx
     * @return Unit
     */
    fun select(position: Int,idx: Int) {

    }

}
