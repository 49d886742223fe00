/*
 * Shows a maintenance notice from the GlobalSettings argument by turning its start and end
 * instants into date, time and zone strings split over two text lines. newInstance puts the
 * settings into the arguments that the args delegate reads later. onCreateView inflates the
 * binding, and onViewCreated then runs mainView, which fills the text and wires the buttons. One
 * button closes the hosting activity. The other opens the contact center in maintenance mode
 * through whichever nav controller is available.
 */
package com.zalnelin.bluebird.ui.pages.maintenance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.cloudstorage.models.GlobalSettings
import com.zalnelin.bluebird.databinding.MaintenanceFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterParam
import com.zalnelin.bluebird.ui.pages.main.MainFragmentDirections
import com.zalnelin.bluebird.ui.pages.splash.SplashFragmentDirections
import com.zalnelin.bluebird.utils.extension.findParentNavController
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import java.text.SimpleDateFormat
import java.util.Locale

class MaintenanceFragment : BaseFragment() {
    companion object {
        fun newInstance(globalSettings: GlobalSettings) = MaintenanceFragment()
                .apply {
                    arguments = MaintenanceFragmentArgs(globalSettings).toBundle()
                }
    }

    /**
     * Read lazily from arguments on first access, so it fails if the arguments are unset or lack
     * globalSettings.
     */
    val args: MaintenanceFragmentArgs by navArgs()
    /**
     * Assigned in onCreateView, so using it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MaintenanceFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.maintenance_fragment, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mainView()
    }

    fun MaintenanceFragmentBinding.mainView() {
        // A null maintenance object or date leaves the derived strings empty instead of throwing.
        val startMillis = args.globalSettings.maintenance?.startDate?.time
        val endMillis = args.globalSettings.maintenance?.endDate?.time
        var startDate = startMillis?.let { SimpleDateFormat("EEEE, dd MMM yyyy", Locale.getDefault())
                .format(it) } ?: ""
        var startTime = startMillis?.let { SimpleDateFormat("HH:mm", Locale.getDefault())
                .format(it) } ?: ""
        var endDate = endMillis?.let { SimpleDateFormat("EEEE, dd MMM yyyy", Locale.getDefault())
                .format(it) } ?: ""
        var endTime = endMillis?.let { SimpleDateFormat("HH:mm", Locale.getDefault())
                .format(it) } ?: ""
        // The offset comes from the end instant in the device's default zone. Removing the colon
        // below lets "+07:00" and "+0700" both match.
        var gmtDate = endMillis?.let { SimpleDateFormat("ZZZZZ", Locale.getDefault())
                .format(it) } ?: ""
        // Indonesian time zone names; other offsets keep their original form
        when (gmtDate.replace(":", "")) {
            "+0700" -> gmtDate = "WIB"
            "+0800" -> gmtDate = "WITA"
            "+0900" -> gmtDate = "WIT"
        }

        tvStartDate.text = getShowDateLine1(startDate, endDate, startTime, endTime, gmtDate)
        tvEndDate.text = getShowDateLine2(startDate, endDate, startTime, endTime, gmtDate)

        btnRightAction.setOnClickListener {
            actionToServiceCenter()
        }
        btnLeftAction.setOnClickListener {
            // Closes the whole hosting activity, not only this fragment. Nothing happens while the
            // fragment is detached and activity is null.
            activity?.finish()
        }
    }

    fun getShowDateLine1(startDate: String, endDate: String, startTime: String, endTime: String, gmtDate: String): String {
        return if (startDate == endDate) startDate.toString()
        else "$startDate - $startTime $gmtDate -"
    }

    fun getShowDateLine2(startDate: String, endDate: String, startTime: String, endTime: String, gmtDate: String): String {
        val text = StringBuilder()
        if (startDate == endDate) text.append(startTime)
        else text.append(endDate)
        text.append(" - ").append(endTime).append(" ").append(gmtDate)
        return text.toString()
    }

    fun actionToServiceCenter() {
        // Each controller is paired with the directions object whose action it is expected to
        // hold. A controller lacking that action makes navigate throw IllegalArgumentException.
        val currentFragment = findParentNavController()
        if (currentFragment != null) {
            currentFragment.navigateSlideHorizontal(MainFragmentDirections.actionToContactCenterFragment(
                    ContactCenterParam(
                            isMaintenanceMode = true
                    )
            ))
        } else {
            findNavController().navigateSlideHorizontal(SplashFragmentDirections.actionToContactCenterFragment(
                    ContactCenterParam(
                            isMaintenanceMode = true
                    )
            ))
        }
    }
}
