/*
 * Shows a month-and-year picker seeded from the birthdate passed in the arguments, or from
 * defaults, and keeps the current choice in two fields that the picker listeners update. On
 * confirm it builds a first-of-month midnight UTC timestamp from those fields, passes it to the
 * param's callback and goes back. Cancel goes back without calling the callback. The binding is
 * assigned in onCreateView, and initPage uses it to wire the pickers and buttons.
 */
package com.zalnelin.bluebird.ui.pages.modalprofilebirthdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalProfileBirthdateFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.extension.useContext
import java.util.Calendar

class ModalProfileBirthdateFragment : BaseFragment() {
    lateinit var binding: ModalProfileBirthdateFragmentBinding
    /**
     * Read lazily from the fragment arguments, which newInstance fills in the same bundle format.
     */
    val args : ModalProfileBirthdateFragmentArgs by navArgs()
    /**
     * Holds the month as 1 to 12, while the month picker works with 0-based indexes; stays -1
     * until initPage runs.
     */
    private var monthNumberSelected = -1
    private var yearNumberSelected = -1

    companion object {
        /**
         * Puts the param into the arguments so that args can read it back through fromBundle.
         */
        fun newInstance(param: ModalProfileBirthdateParam) = ModalProfileBirthdateFragment().apply {
            arguments = ModalProfileBirthdateFragmentArgs(param).toBundle()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View{
        binding = DataBindingUtil.inflate(inflater, R.layout.modal_profile_birthdate_fragment, container, false)
        return binding.root
    }

    override fun initPage() {
        super.initPage()
        binding.apply {
            useContext {
                // Month & year picker
                val param = args.param
                // The month and year are parsed separately; if either conversion or parse yields
                // null, only that part falls back to its default.
                val birthdateMonth = DateUtils.convertDate(param.birthdateSelected,"yyyy-MM-dd", "MM")
                    ?.toIntOrNull()
                val birthdateYear = DateUtils.convertDate(param.birthdateSelected,"yyyy-MM-dd", "yyyy")
                    ?.toIntOrNull()
                val months = resources.getStringArray(R.array.months_array)
                val currentMonth = Calendar.getInstance().get(Calendar.MONTH)
                // Calendar.MONTH is 0-based, so one is added to match the 1-based field; for
                // example, index 4 becomes 5.
                monthNumberSelected = birthdateMonth ?: (currentMonth + 1)
                val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                // Covers the year a century ago up to the current year, which is 101 entries with
                // the current year last.
                val yearRanges = (currentYear - 100..currentYear).map { it.toString() }
                // Without a stored year, the default is 17 years before the current year.
                yearNumberSelected = birthdateYear ?: currentYear - 17

                monthPicker.apply {
                    displayedValues = months
                    minValue = 0
                    maxValue = months.lastIndex
                    value = monthNumberSelected - 1
                    setOnValueChangedListener { _, _, newVal ->
                        monthNumberSelected = newVal + 1
                    }
                }
                yearPicker.apply {
                    displayedValues = yearRanges.toTypedArray()
                    minValue = 0
                    maxValue = yearRanges.lastIndex
                    value = yearRanges.indexOf(yearNumberSelected.toString())
                    setOnValueChangedListener { _, _, newVal ->
                        yearNumberSelected = yearRanges[newVal].toInt()
                        // In the current year the month picker is capped at the current month
                        // index. If current month index is 4 and index 7 was shown, the picker
                        // moves back to 4 and the field becomes 5. Other years restore all twelve
                        // months.
                        if (yearNumberSelected == currentYear) {
                            if (monthPicker.value >= currentMonth) {
                                monthPicker.value = currentMonth
                                monthNumberSelected = currentMonth + 1
                            }
                            monthPicker.maxValue = currentMonth
                        } else {
                            monthPicker.maxValue = months.lastIndex
                        }
                    }
                }

                // Button action
                btnCancel.setOnClickListener {
                    onBackPressed()
                }
                btnChoose.setOnClickListener {
                    // Pads single-digit months, so 3 becomes "03" and 11 stays 11.
                    val month = if (monthNumberSelected < 10) "0$monthNumberSelected"
                    else monthNumberSelected
                    // The day is always 01, because only month and year are chosen.
                    val birthdate = "$yearNumberSelected-$month-01"
                    param.onUpdated("${birthdate}T00:00:00Z")
                    onBackPressed()
                }
            }
        }
    }

}
