/*
 * Supplies the list screen's rows. getListData_2 builds a fixed three-item list, publishes it
 * through listData and also returns it, while the fragment reads only listData.
 */
package com.zalnelin.bluebird.ct.l1st

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnelin.bluebird.R
import kotlinx.coroutines.launch

class L1stViewModel : ViewModel() {

    var nextPage = MutableLiveData<Any?>()

    init {
        viewModelScope.launch {

        }
    }

    val listData = MutableLiveData<List<L1stData>>()
    fun getListData_2(): List<L1stData> {
        val result = listOf(
            L1stData(R.mipmap.ic_launcher, "Title 1", "Description1"),
            L1stData(R.mipmap.ic_launcher, "Title 2", "Description2"),
            L1stData(R.mipmap.ic_launcher, "Title 3", "Description3"),
        )

        // postValue hands the list over asynchronously, so observers receive it on the main thread
        // after this method returns.
        listData.postValue(result)

        return result
    }


}
