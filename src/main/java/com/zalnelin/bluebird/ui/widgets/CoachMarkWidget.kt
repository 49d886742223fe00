/*
 * A full-screen dialog that puts a bitmap snapshot of a captured view at that view's on-screen
 * position and shows a content fragment above or below it, with an arrow pointing at the snapshot.
 * newInstance copies its arguments into plain fields, so they must be assigned before the dialog's
 * activity is created. onCreateView inflates the binding, then onActivityCreated runs initViews.
 * initViews places the snapshot, picks the top or bottom content area, has handlePositionArrow
 * anchor the matching arrow, and attaches the fragment through the child fragment manager.
 */
package com.zalnelin.bluebird.ui.widgets

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.drawToBitmap
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.CoachMarkWidgetFragmentBinding
import com.zalnelin.bluebird.utils.constant.type.TagEnum
import com.zalnelin.bluebird.utils.extension.dp2px
import com.zalnelin.bluebird.utils.extension.getHalfScreenSize
import com.zalnelin.bluebird.utils.extension.getStatusBarHeight
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.setMargins
import com.zalnelin.bluebird.utils.extension.useContext

class CoachMarkWidget : DialogFragment() {

    companion object {

        /**
         * Values for arrowPosition read by handlePositionArrow; any other value leaves the arrow's
         * horizontal constraints as the layout defines them.
         */
        val ARROW_POSITION_START = 1
        val ARROW_POSITION_CENTER = 2
        val ARROW_POSITION_END = 3

        /**
         * Copies every argument into the field of the same name. parentCapturedView has no
         * default, so each caller passes it explicitly, possibly as null.
         */
        fun newInstance(
            capturedView: View,
            fragmentContent: Fragment,
            radius: Float,
            isHandleVisible: Boolean = true,
            isCloseVisible: Boolean = true,
            isModal: Boolean = true,
            isHeaderLess: Boolean = false,
            backgroundColor: Int? = 0,
            themeAnimation: Int = R.style.FullScreenDialog,
            onCloseDialog: () -> Unit = {},
            arrowPosition: Int = ARROW_POSITION_CENTER,
            isCustomPositionEZPoint: Boolean = false,
            parentCapturedView: View?
        ): CoachMarkWidget {
            val instance = CoachMarkWidget()
            instance.capturedView = capturedView
            instance.fragmentContent = fragmentContent
            instance.radius = radius
            instance.isHandleVisible = isHandleVisible
            instance.isCloseVisible = isCloseVisible
            instance.isModal = isModal
            instance.isHeaderLess = isHeaderLess
            instance.backgroundColor = backgroundColor
            instance.themeAnimation = themeAnimation
            instance.onCloseDialog = onCloseDialog
            instance.arrowPosition = arrowPosition
            instance.isCustomPositionEZPoint = isCustomPositionEZPoint
            instance.parentCapturedView = parentCapturedView
            return instance
        }
    }

    /**
     * Set in onCreateView; initViews and handlePositionArrow both need it assigned.
     */
    lateinit var binding: CoachMarkWidgetFragmentBinding
    /**
     * When null, initViews changes nothing and the dialog shows only its inflated layout.
     */
    var capturedView: View? = null
    var radius: Float = 0F
    var isHandleVisible: Boolean = true
    var isCloseVisible: Boolean = true
    var isModal: Boolean = true
    var isHeaderLess: Boolean = false
    /**
     * Null skips setting a background on the snapshot; the default 0 sets a fully transparent
     * color.
     */
    var backgroundColor: Int? = 0
    var themeAnimation: Int = R.style.FullScreenDialog
    var onCloseDialog: (() -> Unit)? = null
    var fragmentContent: Fragment? = null
    var arrowPosition: Int = ARROW_POSITION_CENTER
    var isCustomPositionEZPoint: Boolean = false
    /**
     * When set, this view is drawn as the main snapshot and gives the container's position. The
     * captured view is then drawn on its own into imageChildHelper, and arrows anchor to that
     * helper.
     */
    var parentCapturedView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CoachMarkWidgetFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
    }

    /**
     * Any exception is caught here, so a failure partway leaves whatever views were already set
     * up.
     */
    fun initViews() = try {
        capturedView?.let {
            val sa = IntArray(2)
            // getLocationOnScreen returns Unit, which is never null, so the elvis branch runs only
            // when parentCapturedView is null.
            parentCapturedView?.getLocationOnScreen(sa) ?: it.getLocationOnScreen(sa)
            val x = sa.getOrNull(0).orZero()
            val y = sa.getOrNull(1).orZero()

            // drawToBitmap throws for a view that has not been laid out, so zero-sized views get
            // no snapshot. Their y is still used below to choose top or bottom.
            if (it.height > 0 && it.width > 0) {
                if (parentCapturedView == null) {
                    binding.image.setImageBitmap(it.drawToBitmap())
                    // Adds 1dp to a positive radius so the container's corners sit just outside
                    // the view's own corners; with radius 8 and dp2px(1) = 3 the result is 11. A
                    // zero or negative radius gives square corners.
                    binding.imageContainer.radius = if (radius > 0) radius + it.dp2px(1) else 0F
                } else {
                    // Inside this block the name capturedView refers to the parent view, while it
                    // is still the captured child.
                    parentCapturedView?.let { capturedView ->
                        binding.image.setImageBitmap(capturedView.drawToBitmap())
                        binding.imageContainer.radius =
                            if (radius > 0) radius + capturedView.dp2px(1) else 0F

                        val sb = IntArray(2)
                        it.getLocationOnScreen(sb)
                        val childX = sb.getOrNull(0).orZero()
                        val childY = sb.getOrNull(1).orZero()
                        binding.imageChildHelper.setImageBitmap(it.drawToBitmap())
                        // Screen coordinates include the status bar, so its height is taken off
                        // the top offset: a child at y 600 with a 24 px status bar gets 576.
                        binding.imageChildHelper.setMargins(childX, childY - getStatusBarHeight())
                    }
                }
                binding.imageContainer.setMargins(x, y - getStatusBarHeight())
            }

            // The content is shown above the captured view when it lies in the lower half of the screen
            if ((tag ?: "") == TagEnum.COACHMARK_SUBSCRIPTION_PAGE_02.key) {
                // With this tag the content is always placed above, and the bottom content and top
                // arrow keep the visibility the layout gives them.
                binding.coachmarkContentTop.isVisible = true
                binding.arrowBottom.isVisible = binding.coachmarkContentTop.isVisible
            } else {
                // Compares the snapshot's screen y with half the screen. With a half of 960, y
                // 1200 shows top content, y 300 shows bottom content, and y exactly 960 shows
                // neither and no arrow.
                binding.coachmarkContentTop.isVisible = y > getHalfScreenSize()
                binding.arrowBottom.isVisible = binding.coachmarkContentTop.isVisible
                binding.coachmarkContentBottom.isVisible = y < getHalfScreenSize()
                binding.arrowTop.isVisible = binding.coachmarkContentBottom.isVisible
            }
            if (binding.arrowBottom.isVisible) {
                // The second argument is true here and false in the top-arrow branch, because
                // arrowBottom is hidden there.
                handlePositionArrow(binding.arrowBottom, binding.arrowBottom.isVisible)

            } else if (binding.arrowTop.isVisible) {
                handlePositionArrow(binding.arrowTop, binding.arrowBottom.isVisible)
            }
            // The fragment goes into topContent only when the top area is shown, otherwise into
            // bottomContent, including the case where neither area is visible.
            // commitAllowingStateLoss does not throw if the state has already been saved.
            fragmentContent?.let {
                if (binding.coachmarkContentTop.isVisible)
                    childFragmentManager.beginTransaction()
                        .replace(binding.topContent.id, it)
                        .commitAllowingStateLoss()
                else
                    childFragmentManager.beginTransaction()
                        .replace(binding.bottomContent.id, it)
                        .commitAllowingStateLoss()
            }
            backgroundColor?.let { binding.image.setBackgroundColor(it) }
        }
    } catch (e: Exception) {
        // do nothing
    }

    override fun getTheme(): Int {
        // The same style feeds both the fragment theme and the Dialog built in onCreateDialog.
        return themeAnimation
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), themeAnimation)
    }

    /**
     * ConstraintSet.clone records the children's current visibility and applyTo writes it back, so
     * this must run after initViews has set visibilities. Each call starts from the container's
     * present constraints.
     */
    fun handlePositionArrow(view: View, isArrowBottom: Boolean) {
        val layout = ConstraintSet()
        layout.clone(binding.container)
        useContext {
            // Without a parent view, custom positioning moves both content blocks 53dp from the
            // start, whichever of them is visible.
            if (isCustomPositionEZPoint && this.parentCapturedView == null) {
                layout.setMargin(
                    binding.coachmarkContentTop.id,
                    ConstraintSet.START,
                    it.dp2px(53F)
                )
                layout.setMargin(
                    binding.coachmarkContentBottom.id,
                    ConstraintSet.START,
                    it.dp2px(53F)
                )
            }
            // START ties the arrow's start edge to the anchor, CENTER ties both edges so the arrow
            // centres on the anchor, and END ties the end edge.
            when (arrowPosition) {
                ARROW_POSITION_START -> {
                    if (isCustomPositionEZPoint) {
                        // The 16dp vertical margin goes on the arrow's bottom when it is the
                        // bottom arrow and on its top otherwise.
                        if (isArrowBottom)
                            layout.setMargin(
                                view.id,
                                ConstraintSet.BOTTOM,
                                it.dp2px(16F)
                            )
                        else
                            layout.setMargin(
                                view.id,
                                ConstraintSet.TOP,
                                it.dp2px(16F)
                            )
                        layout.setMargin(
                            view.id,
                            ConstraintSet.RIGHT,
                            it.dp2px(16F)
                        )
                        layout.setMargin(view.id, ConstraintSet.START, it.dp2px(19F))
                    }
                    // The anchor is the child's own snapshot when a parent view is used, otherwise
                    // the whole snapshot container.
                    if (parentCapturedView != null) {
                        layout.connect(view.id, ConstraintSet.START, R.id.imageChildHelper, ConstraintSet.START)
                    } else {
                        layout.connect(view.id, ConstraintSet.START, R.id.imageContainer, ConstraintSet.START)
                    }
                }
                ARROW_POSITION_CENTER -> {
                    if (parentCapturedView != null) {
                        layout.connect(view.id, ConstraintSet.START, R.id.imageChildHelper, ConstraintSet.START)
                        layout.connect(view.id, ConstraintSet.END, R.id.imageChildHelper, ConstraintSet.END)
                    } else {
                        layout.connect(view.id, ConstraintSet.START, R.id.imageContainer, ConstraintSet.START)
                        layout.connect(view.id, ConstraintSet.END, R.id.imageContainer, ConstraintSet.END)
                    }

                }

                ARROW_POSITION_END -> {
                    if (isCustomPositionEZPoint) {
                        if (isArrowBottom)
                            layout.setMargin(
                                view.id,
                                ConstraintSet.BOTTOM,
                                it.dp2px(16F)
                            )
                        else
                            layout.setMargin(
                                view.id,
                                ConstraintSet.TOP,
                                it.dp2px(16F)
                            )
                        layout.setMargin(
                            view.id,
                            ConstraintSet.RIGHT,
                            it.dp2px(16F)
                        )
                        layout.setMargin(view.id, ConstraintSet.END, it.dp2px(19F))
                    }
                    if (parentCapturedView != null) {
                        layout.connect(view.id, ConstraintSet.END, R.id.imageChildHelper, ConstraintSet.END)
                    } else {
                        layout.connect(view.id, ConstraintSet.END, R.id.imageContainer, ConstraintSet.END)
                    }

                }
            }
        }
        // Nothing changes on screen until this call; the margins and connections set above only
        // edit the cloned set.
        layout.applyTo(binding.container)
    }
}
