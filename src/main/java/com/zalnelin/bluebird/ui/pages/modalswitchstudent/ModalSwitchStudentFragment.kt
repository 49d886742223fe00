/*
 * Hosts the switch-student list, whose single parameter arrives through the fragment arguments,
 * seeds the adapter's selection and rows, and receives the student the user taps. initPage
 * installs the adapter before updateActiveStudentList fills it. A tap forwards the student to the
 * parameter's callback and then dismisses the sheet.
 */
package com.zalnelin.bluebird.ui.pages.modalswitchstudent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.schoolbus.models.ActiveStudents
import com.zalnelin.bluebird.databinding.ModalSwitchStudentFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.useContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalSwitchStudentFragment : BaseFragment() {

    lateinit var binding: ModalSwitchStudentFragmentBinding
    val viewModel by viewModel<ModalSwitchStudentViewModel>()

    /**
     * This is read lazily from the fragment arguments through
     * ModalSwitchStudentFragmentArgs.fromBundle, so the first access throws if the bundle lacks a
     * non-null param.
     */
    val args by navArgs<ModalSwitchStudentFragmentArgs>()

    companion object {
        // The param is stored under the same key that args reads back, so a fragment built here
        // can use args directly.
        fun newInstance(param: ModalSwitchStudentParam): ModalSwitchStudentFragment {
            return ModalSwitchStudentFragment().apply {
                arguments = ModalSwitchStudentFragmentArgs(param).toBundle()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.modal_switch_student_fragment, container, false
        )
        // This ties binding updates to this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        binding.viewModelBinding = viewModel
    }

    override fun initPage() = useContext {
        super.initPage()

        binding.rvSwitchStudent.layoutManager = LinearLayoutManager(it, RecyclerView.VERTICAL, false)
        // The position argument is ignored. Because onItemSelected may be null, the sheet still
        // closes even when no callback was given.
        binding.rvSwitchStudent.adapter = ModalSwitchStudentAdapter(
            selectedActiveStudent = args.param.selectedActiveStudents,
            onItemSelectedListener = { item: ActiveStudents, position: Int ->
                args.param.onItemSelected?.invoke(item)
                dismissBottomSheetWidget()
            }
        )

        updateActiveStudentList(args.param.activeStudents)
    }

    /**
     * This does nothing when the adapter is not yet set or the list is null, so it only takes
     * effect after initPage has installed the adapter.
     */
    fun updateActiveStudentList(
        activeStudents: List<ActiveStudents>?
    ) {
        val adapter = binding.rvSwitchStudent.adapter

        if (adapter is ModalSwitchStudentAdapter && activeStudents != null) {
            adapter.setData(activeStudents)
        }
    }
}
