/*
 * Shows the active students as a single-choice list with radio icons and an optional shimmer
 * placeholder. The adapter keeps one list, which setData refills in place, and one selected
 * memberId that every row shares. Each bind reads that id to pick the row's radio icon. A row
 * click reports the student to the caller, stores the student's memberId and redraws all rows, so
 * only the new choice shows as selected.
 */
package com.zalnelin.bluebird.ui.pages.modalswitchstudent

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.schoolbus.models.ActiveStudents
import com.zalnelin.bluebird.databinding.ItemSwitchStudentBinding
import com.zalnelin.bluebird.utils.extension.ShimmerListener
import com.zalnelin.bluebird.utils.extension.loadImage
import com.zalnelin.bluebird.utils.extension.onShimmerShine
import com.zalnelin.bluebird.utils.extension.setAllEnabled

/**
 * selectedActiveStudent holds a memberId, not a list position, and each row compares it against
 * its own student's memberId.
 */
class ModalSwitchStudentAdapter(
    private val initialItems: MutableList<ActiveStudents> = mutableListOf(),
    var selectedActiveStudent: Int? = null,
    private val onItemSelectedListener: (activeStudents: ActiveStudents, position: Int) -> Unit
) : RecyclerView.Adapter<ModalSwitchStudentAdapter.ViewHolder>() {

    /**
     * This is read during every bind, so a change only shows on rows once they are rebound, for
     * example after setData or notifyDataSetChanged.
     */
    var isShimmerEnable: Boolean = false

    /**
     * This starts as the very list passed in as initialItems, so setData clears and refills the
     * caller's list rather than a copy.
     */
    var items: MutableList<ActiveStudents> = initialItems
        private set

    fun setData(items: List<ActiveStudents>) {
        this.items.clear()
        this.items.addAll(items)
        // A full refresh makes every row rebind and reread the shared selection and shimmer flag.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemSwitchStudentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], onItemSelectedListener, position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Example: with integer 7, a student whose memberId is 7 counts as selected, and a null
     * integer never matches a non-null memberId.
     */
    fun isSelectedStudent(students: ActiveStudents, integer: Int?): Boolean {
        return integer == students.memberId
    }

    inner class ViewHolder(
        val binding: ItemSwitchStudentBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: ActiveStudents,
            onItemSelectedListener: (ActiveStudents, position: Int) -> Unit,
            position: Int
        ) {
            binding.run {
                // Fall back to the first student when nothing is selected yet
                selectedActiveStudent = selectedActiveStudent ?: items.firstOrNull()?.memberId

                // The position is the one captured at bind time. The listener fires before the
                // selection changes, and notifyDataSetChanged then redraws every row so the old
                // choice loses its selected icon and the clicked one gains it.
                binding.root.setOnClickListener {
                    onItemSelectedListener.invoke(item, position)
                    selectedActiveStudent = item.memberId
                    notifyDataSetChanged()
                }

                childName.text = item.memberName.orEmpty()
                // Missing parts still keep the separator, so a null class gives " • " followed by
                // the school name.
                schoolName.text = "${item.memberClass.orEmpty()} • ${item.schoolName.orEmpty()}"

                isSelectedStudent(item, selectedActiveStudent)

                selectedItemRadio.loadImage(
                    if (isSelectedStudent(item, selectedActiveStudent)) R.drawable.ic_radio_item_selected else R.drawable.ic_radio_item_unselected,
                    RequestOptions().centerInside()
                )

                // onShimmerShine is passed isShimmerEnable with two handlers: on() shows the
                // placeholder over the row and disables its views, and off() hides the placeholder
                // and stops it.
                onShimmerShine(isShimmerEnable, object : ShimmerListener {
                    override fun on() {
                        shimmerContainer.showShimmer(true)
                        shimmerContainer.visibility = View.VISIBLE
                        shimmerContainer.setAllEnabled(false)
                    }

                    override fun off() {
                        shimmerContainer.visibility = View.GONE
                        shimmerContainer.stopShimmer()
                        shimmerContainer.hideShimmer()
                    }
                })
            }
        }
    }
}
