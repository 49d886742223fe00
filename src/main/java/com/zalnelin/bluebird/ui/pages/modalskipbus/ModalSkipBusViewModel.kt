/*
 * Holds the skip-bus modal's state as live data. initPage copies the order, skip flag and date
 * parts from the navigation argument into the time widget parameter, which starts with every field
 * null and the flag false.
 */
package com.zalnelin.bluebird.ui.pages.modalskipbus

import androidx.lifecycle.MutableLiveData
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.ui.widgets.timeschoolbuswidget.TimeSchoolBusWidgetParam
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.extension.orFalse

class ModalSkipBusViewModel : BaseViewModel() {


    var orderDetail: MutableLiveData<ModalSkipBusParam?> = MutableLiveData()
    val timeSchoolBusWidgetParam = ProLiveData<TimeSchoolBusWidgetParam>(
        TimeSchoolBusWidgetParam(null, false,null,null, null)
    )

    val isCheckedBackHome = ProLiveData(false)




    fun initPage(args : ModalSkipBusFragmentArgs){
        // copy keeps any field not listed. A missing param gives null order and date parts, and
        // orFalse turns its null skip flag into false.
        timeSchoolBusWidgetParam.value =
            timeSchoolBusWidgetParam.value?.copy(
                orderDetail = args.param?.orderDetail,
                isSkipped = args.param?.isSkipped.orFalse(),
                date = args.param?.date,
                month = args.param?.month,
                year = args.param?.year
            )
    }
}
