/*
 * Shows a promo filter sheet in which filter entries appear as tappable chips in one flexbox row
 * per group, and collects the chosen entries in a working selection that the Apply button hands to
 * the caller's callback. The filters and the starting selection come from the navigation argument
 * and are copied into two mutable lists in initPage. Each click handler then toggles entries in
 * selectedList and repaints chips through the two updateChipUI overloads. The debit and e-wallet
 * rows each have a select-all chip that is kept in step with the individual chips, and the two
 * payment-method chips show whether any debit or e-wallet entry is selected. A bottom sheet
 * callback records the sheet state, swaps toolbars and backgrounds, and rebuilds the time row for
 * that state.
 */
package com.zalnelin.bluebird.ui.pages.modalpromofilter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.promo.models.FilterData
import com.zalnelin.bluebird.databinding.ItemFilterChipBinding
import com.zalnelin.bluebird.databinding.ModalPromoFilterFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.extension.getHalfScreenSize
import com.zalnelin.bluebird.utils.extension.showDialogWidget
import com.zalnelin.bluebird.utils.extension.useContext

/**
 * Every list and chip here is rebuilt from the two lists below; no selection is read back from the
 * views except by title in the updateAll*ChipsUI methods.
 */
class ModalPromoFilterFragment : BaseFragment() {

    /**
     * Carries the ModalPromoFilterParam placed in the arguments bundle by newInstance or by
     * navigation.
     */
    private val args: ModalPromoFilterFragmentArgs by navArgs()

    /**
     * Set in onCreateView; initPage and every setup method read it, so they depend on the view
     * having been inflated first.
     */
    lateinit var binding: ModalPromoFilterFragmentBinding

    /**
     * Last state reported by the bottom sheet callback; it stays null until the first change, and
     * setupFlexTime treats null as "show every TIME entry".
     */
    private var bottomSheetState: Int? = null

    /**
     * Full set of filters from the argument, in argument order; the select-all checks search it to
     * find each group's select-all entry.
     */
    private var filterList: MutableList<FilterData> = mutableListOf()
    /**
     * Working selection that every toggle mutates; Apply passes this same list object to onApply,
     * not a copy.
     */
    private var selectedList = mutableListOf<FilterData>()

    companion object {
        // Wraps the param in the generated args bundle, the same one that navArgs reads back in
        // args.
        fun newInstance(
            param: ModalPromoFilterParam
        ): ModalPromoFilterFragment {
            return ModalPromoFilterFragment().apply {
                arguments = ModalPromoFilterFragmentArgs(param).toBundle()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToParent false because the fragment system attaches the returned
        // root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.modal_promo_filter_fragment, container, false)
        return binding.root
    }

    override fun initPage() {
        super.initPage()
        val view = binding
        val param = args.param
        // Copies are taken so toggling here does not change the lists held by the argument.
        filterList = param.filters.toMutableList()
        selectedList = param.selected.toMutableList()

        useContext { _ ->
            view.btnClose.setOnClickListener {
              onBackPressed()
            }

            // Clears every group at once; the false flag unselects every chip in the plain rows,
            // and for flPaymentMethod the state is worked out from the now empty list, so both
            // payment chips also turn off.
            view.btnReset.setOnClickListener {
                selectedList.clear()
                updateChipUI(view.flFleetService, false, null)
                updateChipUI(view.flDebit, false, null)
                updateChipUI(view.flEwallet, false, null)
                updateChipUI(view.flPaymentMethod, false, null)
                updateChipUI(view.flTime, false, null)
                updateChipUI(view.flService, false, null)
            }

            // The callback runs before the page closes, so the caller sees the selection while
            // this fragment still exists.
            view.btnApply.setOnClickListener {
                    param.onApply.invoke(selectedList)
                    onBackPressed()
            }

            // Each setup appends chips to its row without clearing it first, except setupFlexTime,
            // so calling them a second time would add duplicate chips.
            setupFlexPaymentMethod()
            setupFlexDebit()
            setupFlexEwallet()
            setupFlexTime()
            setupFlexService()
            setupFlexFleet()
            setupBottomSheet()
        }
    }

    /**
     * Payment-method chips do not toggle anything; tapping one only expands the bottom sheet,
     * where the debit and e-wallet rows are shown. Their highlight is set later from the debit and
     * e-wallet selection.
     */
    fun setupFlexPaymentMethod() {
        with(binding) {
            val paymentMethodList = filterList.filter {
                it.group == FilterData.Group.PAYMENT_METHOD
            }

        paymentMethodList.forEach {
                val bindingItem = ItemFilterChipBinding.inflate(
                    LayoutInflater.from(context),
                )
                updateChipUI(bindingItem, selectedList.contains(it), null)
                bindingItem.tvItem.text = it.title
                bindingItem.tvQuery.text = it.query
                // The listener looks up the behavior at click time instead of holding the one made
                // in setupBottomSheet.
                bindingItem.viewChip.setOnClickListener {
                    // show bottomsheet
                    val bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetContainer)
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
                flPaymentMethod.addView(bindingItem.root)
            }}
    }

    /**
     * Builds the debit row, showing at most seven chips, with the selected debits moved to the
     * front so they stay visible.
     */
    fun setupFlexDebit() {
        with(binding) {
            val debitList = filterList.filter { it.group == FilterData.Group.DEBIT }.toMutableList()

            setupDebitSeeAll(debitList)

            updateDebitListWithSelection(debitList)

            // Example: entries [All, D1..D9] with D8 selected are reordered to [All, D8, D1..D7,
            // D9], so take(7) shows All, D8, D1..D5.
            debitList.take(7).forEach { data ->
                val bindingItem = ItemFilterChipBinding.inflate(LayoutInflater.from(context))

                bindingItem.apply {
                    tvItem.text = data.title
                    tvQuery.text = data.query
                    updateChipUI(this, selectedList.contains(data), null)
                    viewChip.setOnClickListener {
                        handleDebitChipClick(data, this)
                    }
                }
                flDebit.addView(bindingItem.root)
            }
        }
    }

    /**
     * The "see all" link appears only when there are more than seven debit entries, matching the
     * seven-chip cap in setupFlexDebit.
     */
    fun setupDebitSeeAll(debitList: List<FilterData>) {
        binding.tvDebitSeeAll.apply {
            visibility = if (debitList.size > 7) View.VISIBLE else View.GONE
            setOnClickListener {
                // The dialog gets the debit entries without the select-all one, and only the debit
                // part of the current selection.
                val parcelable = ModalPromoFilterParam(
                    filters = debitList.filter { it.title != getString(R.string.promo_filter_debit_credit) },
                    selected = selectedList.filter { it.group == FilterData.Group.DEBIT }
                ).apply {
                    // After the dialog applies, the debit selection is replaced and then the row
                    // is rebuilt; applyDebitSelection clears the row first so the rebuild does not
                    // add duplicate chips.
                    onApply = { newSelected ->
                        applyDebitSelection(newSelected)
                        setupFlexDebit()
                    }
                }
                // Calling setupFlexDebit again also runs this method again, which replaces this
                // click listener with a fresh one built from the new list.
                showDialogWidget(ModalPromoFilterDebitFragment.newInstance(parcelable))
            }
        }
    }

    /**
     * Replaces the whole debit part of selectedList, select-all included, then works out
     * select-all again from the new set.
     */
    fun applyDebitSelection(newSelected: List<FilterData>) {
        selectedList.removeAll { it.group == FilterData.Group.DEBIT }
        selectedList.addAll(newSelected)

        with(binding) {
            // Only empties the row; the chips are added back by the setupFlexDebit call that
            // follows in the dialog callback.
            flDebit.removeAllViews()
            updateSelectAllDebitIfNeeded()
            // The true flag is ignored for flPaymentMethod; the two chips are repainted from
            // whether any debit or e-wallet entry is selected.
            updateChipUI(flPaymentMethod, true, null)
        }
    }

    /**
     * Reorders debitList in place, leaving selectedList untouched.
     */
    fun updateDebitListWithSelection(debitList: MutableList<FilterData>) {
        val selectedDebits = selectedList.filter { it.group == FilterData.Group.DEBIT }
        debitList.removeAll(selectedDebits)

        // Selected debits move to the front, behind the select-all chip unless it is selected itself
        val selectAllExists = selectedList.any {
            it.title == getString(R.string.promo_filter_debit_credit)
        }
        // The select-all chip is assumed to be the first DEBIT entry. If it is selected, it sits
        // at the head of selectedList and is moved along with the rest. Otherwise it stays at
        // index 0 and the selected chips follow it. The index is capped at the size of
        // debitList, so an empty list takes the chips at index 0.
        val insertIndex = (if (selectAllExists) 0 else 1).coerceAtMost(debitList.size)
        debitList.addAll(insertIndex, selectedDebits)
    }

    /**
     * A select-all tap first adds or removes all other debits and repaints the row; only then is
     * select-all itself toggled, because toggleSelectAllDebit decides its direction from
     * select-all's state before the toggle.
     */
    fun handleDebitChipClick(filterData: FilterData, bindingItem: ItemFilterChipBinding) {
        val isSelectAll = filterData.title == getString(R.string.promo_filter_debit_credit)
        if (isSelectAll) {
            toggleSelectAllDebit(filterData)
            // Repaints every visible debit chip from selectedList. At this point select-all has
            // not been toggled yet, so its own chip is painted again a few steps below.
            updateAllDebitChipsUI()
        }

        onSelectedChanged(filterData)
        updateChipUI(bindingItem, selectedList.contains(filterData), null)
        updateChipUI(binding.flPaymentMethod, true, null)
        // An individual tap may complete or break the full set, so select-all is worked out again,
        // but only after the tapped entry has been toggled.
        if (!isSelectAll) {
            updateSelectAllAfterIndividualSelection()
        }
    }

    /**
     * If select-all is currently selected, every other debit is removed; if not, every missing
     * debit from filterList is appended, so the set becomes complete without creating duplicates.
     */
    fun toggleSelectAllDebit(filterData: FilterData) {
        if (selectedList.contains(filterData)) {
            selectedList.removeAll {
                it.group == FilterData.Group.DEBIT &&
                        it.title != getString(R.string.promo_filter_debit_credit)
            }
        } else {
            val allDebits = filterList.filter {
                it.group == FilterData.Group.DEBIT &&
                        it.title != getString(R.string.promo_filter_debit_credit)
            }
            val notSelected = allDebits.filter { !selectedList.contains(it) }
            notSelected.forEach { selectedList.add(it) }
        }
    }

    /**
     * Matches each chip to selectedList by the title shown in its tvItem, across all groups. The
     * binding inflated here is only a parameter; because the chip is passed as the view,
     * updateChipUI paints the existing chip through findViewById.
     */
    fun updateAllDebitChipsUI() {
        with(binding) {
            flDebit.children.forEach { chip ->
                val chipBinding = ItemFilterChipBinding.inflate(
                    LayoutInflater.from(context),
                    chip as ViewGroup,
                    false
                )
                val isSelected = selectedList.any {
                    it.title == chip.findViewById<TextView>(R.id.tvItem).text
                }
                updateChipUI(chipBinding, isSelected, chip)
            }
        }
    }

    /**
     * Relies on the first child of flDebit being the select-all chip; if the row is empty it
     * returns without changing anything.
     */
    fun updateSelectAllAfterIndividualSelection() {
        with(binding) {
            val selectAllChip = (flDebit.getChildAt(0) as? ViewGroup) ?: return@with
            val binding = ItemFilterChipBinding.inflate(
                LayoutInflater.from(context),
                selectAllChip,
                false
            )

            // Both sides are sorted title lists, so order does not matter, and the full set comes
            // from filterList, not just the seven visible chips.
            val allDebits = filterList.filter {
                it.group == FilterData.Group.DEBIT && it.title != getString(R.string.promo_filter_debit_credit)
            }.map { it.title }.sorted()

            val selectedDebits = selectedList.filter {
                it.group == FilterData.Group.DEBIT && it.title != getString(R.string.promo_filter_debit_credit)
            }.map { it.title }.sorted()

            // Example: debits A, B, C with A and C selected; tapping B gives [A, B, C] on both
            // sides, so select-all is added at the front and its chip is highlighted.
            val isAllSelected = allDebits == selectedDebits
            if (isAllSelected) {
                filterList.find {
                    it.group == FilterData.Group.DEBIT && it.title == getString(R.string.promo_filter_debit_credit)
                }?.let {
                    // Inserted at index 0 to keep the rule, also used by onSelectedChanged, that
                    // the debit select-all entry comes first in selectedList.
                    selectedList.add(0, it)
                }
            } else {
                selectedList.find {
                    it.group == FilterData.Group.DEBIT && it.title == getString(R.string.promo_filter_debit_credit)
                }?.let {
                    selectedList.remove(it)
                }
            }
            // The local binding shadows the fragment's binding inside this block; passing
            // selectAllChip as the view paints the chip already in the row.
            updateChipUI(binding, isAllSelected, selectAllChip)
        }
    }

    /**
     * Same full-set check as updateSelectAllAfterIndividualSelection, but with no repainting,
     * since the dialog path rebuilds the row afterwards. The contains check keeps select-all from
     * being added twice.
     */
    fun updateSelectAllDebitIfNeeded() {
        val allDebits = filterList.filter {
            it.group == FilterData.Group.DEBIT &&
                    it.title != getString(R.string.promo_filter_debit_credit)
        }.map { it.title }.sorted()

        val selectedDebits = selectedList.filter {
            it.group == FilterData.Group.DEBIT &&
                    it.title != getString(R.string.promo_filter_debit_credit)
        }.map { it.title }.sorted()

        val isAllSelected = allDebits == selectedDebits

        if (isAllSelected) {
            filterList.find {
                it.group == FilterData.Group.DEBIT &&
                        it.title == getString(R.string.promo_filter_debit_credit)
            }?.let {
                if (!selectedList.contains(it)) {
                    selectedList.add(0, it)
                }
            }
        } else {
            selectedList.find {
                it.group == FilterData.Group.DEBIT &&
                        it.title == getString(R.string.promo_filter_debit_credit)
            }?.let {
                selectedList.remove(it)
            }
        }
    }

    /**
     * E-wallet chips are all shown, with no cap and no reordering, unlike the debit row.
     */
    fun setupFlexEwallet() {
        with(binding) {
            val eWalletList = filterList.filter { it.group == FilterData.Group.EWALLET }

            eWalletList.forEach { data ->
                val bindingItem = ItemFilterChipBinding.inflate(
                    LayoutInflater.from(context),
                )

                bindingItem.apply {
                    tvItem.text = data.title
                    tvQuery.text = data.query
                    updateChipUI(this, selectedList.contains(data), null)
                    viewChip.setOnClickListener {
                        handleEwalletChipClick(data, this)
                    }
                }
                flEwallet.addView(bindingItem.root)
            }
        }
    }

    /**
     * Same order of steps as handleDebitChipClick: toggle the rest, repaint, toggle the tapped
     * chip, then check select-all again for individual taps.
     */
    fun handleEwalletChipClick(filterData: FilterData, bindingItem: ItemFilterChipBinding) {
        val isSelectAll = filterData.title == getString(R.string.promo_filter_ewallet)
        if (isSelectAll) {
            toggleSelectAllEwallet(filterData)
            updateAllEwalletChipsUI()
        }

        onSelectedChanged(filterData)
        updateChipUI(bindingItem, selectedList.contains(filterData), null)
        updateChipUI(binding.flPaymentMethod, true, null)
        if (!isSelectAll) {
            updateSelectAllAfterEwalletSelection()
        }
    }

    /**
     * Decides the direction from select-all's state before it is toggled: selected means clear the
     * others, unselected means append the missing ones from filterList.
     */
    fun toggleSelectAllEwallet(filterData: FilterData) {
        if (selectedList.contains(filterData)) {
            selectedList.removeAll {
                it.group == FilterData.Group.EWALLET &&
                        it.title != getString(R.string.promo_filter_ewallet)
            }
        } else {
            val allEwallets = filterList.filter {
                it.group == FilterData.Group.EWALLET &&
                        it.title != getString(R.string.promo_filter_ewallet)
            }
            val notSelected = allEwallets.filter { !selectedList.contains(it) }
            notSelected.forEach { selectedList.add(it) }
        }
    }

    /**
     * Relies on the first child of flEwallet being the e-wallet select-all chip; an empty row
     * returns early.
     */
    fun updateSelectAllAfterEwalletSelection() {
        with(binding) {
            val selectAllChip = (flEwallet.getChildAt(0) as? ViewGroup) ?: return@with
            val binding = ItemFilterChipBinding.inflate(
                LayoutInflater.from(context),
                selectAllChip,
                false
            )

            val allEwallets = filterList.filter {
                it.group == FilterData.Group.EWALLET &&
                        it.title != getString(R.string.promo_filter_ewallet)
            }.map { it.title }.sorted()

            val selectedEwallets = selectedList.filter {
                it.group == FilterData.Group.EWALLET &&
                        it.title != getString(R.string.promo_filter_ewallet)
            }.map { it.title }.sorted()

            val isAllSelected = allEwallets == selectedEwallets
            if (isAllSelected) {
                filterList.find {
                    it.group == FilterData.Group.EWALLET &&
                            it.title == getString(R.string.promo_filter_ewallet)
                }?.let {
                    // Unlike the debit case, the e-wallet select-all entry is appended at the end,
                    // the same place onSelectedChanged puts it.
                    selectedList.add(it)
                }
            } else {
                selectedList.find {
                    it.group == FilterData.Group.EWALLET &&
                            it.title == getString(R.string.promo_filter_ewallet)
                }?.let {
                    selectedList.remove(it)
                }
            }
            updateChipUI(binding, isAllSelected, selectAllChip)
        }
    }

    /**
     * Repaints each e-wallet chip by matching its displayed title against every entry in
     * selectedList; painting goes through the existing chip because it is passed as the view.
     */
    fun updateAllEwalletChipsUI() {
        with(binding) {
            flEwallet.children.forEach { chip ->
                val chipBinding = ItemFilterChipBinding.inflate(
                    LayoutInflater.from(context),
                    chip as ViewGroup,
                    false
                )
                val isSelected = selectedList.any {
                    it.title == chip.findViewById<TextView>(R.id.tvItem).text
                }
                updateChipUI(chipBinding, isSelected, chip)
            }
        }
    }

    /**
     * Always clears the row first, because the bottom sheet callback calls this on every state
     * change.
     */
    fun setupFlexTime() {
        binding.flTime.removeAllViews()

        val timeFilter = filterList.filter {
            // Expanded shows the entries flagged isAllConditionShow, collapsed shows those flagged
            // priority, and any other state, such as null before the first callback or the
            // dragging and settling states, shows every TIME entry.
            when (bottomSheetState) {
                BottomSheetBehavior.STATE_EXPANDED -> it.group == FilterData.Group.TIME && it.isAllConditionShow
                BottomSheetBehavior.STATE_COLLAPSED -> it.group == FilterData.Group.TIME && it.priority
                else -> it.group == FilterData.Group.TIME
            }
        }

        timeFilter.forEach { data ->
            createItemFlexTime(data)
        }
    }

    /**
     * Time chips are a plain toggle with no select-all.
     */
    fun createItemFlexTime(filterData: FilterData) {
        val bindingItem = ItemFilterChipBinding.inflate(
            LayoutInflater.from(context),
        )

        updateChipUI(bindingItem, selectedList.contains(filterData), null)
        bindingItem.tvItem.text = filterData.title
        bindingItem.tvQuery.text = filterData.query
        bindingItem.viewChip.setOnClickListener {
            onSelectedChanged(filterData)
            updateChipUI(bindingItem, selectedList.contains(filterData), null)
        }
        binding.flTime.addView(bindingItem.root)
    }

    /**
     * Service chips are a plain toggle: each tap flips the entry in selectedList and repaints only
     * that chip.
     */
    fun setupFlexService() {
        with(binding) {
            val serviceList = filterList.filter { it.group == FilterData.Group.SERVICE }

            serviceList.forEach {data ->
                val bindingItem = ItemFilterChipBinding.inflate(
                    LayoutInflater.from(context),
                )
                updateChipUI(bindingItem, selectedList.contains(data), null)
                bindingItem.tvItem.text = data.title
                bindingItem.tvQuery.text = data.query
                bindingItem.viewChip.setOnClickListener {
                    onSelectedChanged(data)
                    updateChipUI(bindingItem, selectedList.contains(data), null)
                }
                flService.addView(bindingItem.root)
            }}
    }

    /**
     * Fleet entries go into flFleetService and toggle the same way as service chips.
     */
    fun setupFlexFleet() {
        with(binding) {
            val fleetList = filterList.filter { it.group == FilterData.Group.FLEET }

            fleetList.forEach { data ->
                val bindingItem = ItemFilterChipBinding.inflate(
                    LayoutInflater.from(context),
                )
                updateChipUI(bindingItem, selectedList.contains(data), null)
                bindingItem.tvItem.text = data.title
                bindingItem.tvQuery.text = data.query
                bindingItem.viewChip.setOnClickListener {
                    onSelectedChanged(data)
                    updateChipUI(bindingItem, selectedList.contains(data), null)
                }
                flFleetService.addView(bindingItem.root)
            }}
    }

    /**
     * Toggles one entry. Membership uses List.contains, so it depends on how FilterData defines
     * equality.
     */
    fun onSelectedChanged(
        selectedItem: FilterData
    ) {
        val isSelected = selectedList.contains(selectedItem)
        if (isSelected) {
            selectedList.remove(selectedItem)
        } else {
            // The debit select-all entry is put at the head, the position
            // updateDebitListWithSelection relies on to keep it first in the row.
            if (selectedItem.title == getString(R.string.promo_filter_debit_credit)) {
                selectedList.add(0, selectedItem)
            } else {
                selectedList.add(selectedItem)
            }
        }
    }

    /**
     * Selected chips get the primary text colour and the selected background. When view is given,
     * the chip is found inside it by id and bindingItem is not touched; otherwise bindingItem's
     * own views are painted.
     */
    fun updateChipUI(
        bindingItem: ItemFilterChipBinding,
        isSelected: Boolean,
        view: View?
    ) {
        useContext { usableContext ->
            val textColor = if (isSelected) R.color.primary else R.color.blackCardNew
            val backgroundDrawable = if (isSelected) {
                R.drawable.bg_item_list_feedback_selected
            } else {
                R.drawable.bg_item_list_feedback_unselected
            }

            // The view path lets callers repaint a chip already in a row without holding its
            // original binding.
            if (view != null){
                view.findViewById<TextView>(R.id.tvItem).setTextColor(
                    ContextCompat.getColor(
                        usableContext,
                        textColor
                    )
                )
                view.findViewById<ConstraintLayout>(R.id.viewChip).setBackgroundResource(backgroundDrawable)
            }else{
                bindingItem.tvItem.setTextColor(
                    ContextCompat.getColor(
                        usableContext,
                        textColor
                    )
                )
                bindingItem.viewChip.setBackgroundResource(backgroundDrawable)
            }
        }

    }

    /**
     * Repaints a whole row. For flPaymentMethod the isSelected flag is ignored; for every other
     * row each bound chip is painted with it.
     */
    fun updateChipUI(
        flexbox: FlexboxLayout,
        isSelected: Boolean,
        itemView: View?,
    ) {
        with(binding) {
            // Child 0 lights up when any debit entry is selected and child 1 when any e-wallet
            // entry is, so this row must hold at least two chips, or the indexed lookup throws.
            if (flexbox == flPaymentMethod) {
                val paymentMethodDebitCredit = selectedList.filter {
                    it.group == FilterData.Group.DEBIT
                }
                val paymentMethodEWallet = selectedList.filter {
                    it.group == FilterData.Group.EWALLET
                }
                // Chips with no data binding attached are skipped by the null check.
                DataBindingUtil.getBinding<ItemFilterChipBinding>(flexbox[0])
                    ?.let { binding ->
                        updateChipUI(
                            binding,
                            paymentMethodDebitCredit.isNotEmpty(),
                            itemView
                        )
                    }

                DataBindingUtil.getBinding<ItemFilterChipBinding>(flexbox[1])
                    ?.let { binding ->
                        updateChipUI(
                            binding,
                            paymentMethodEWallet.isNotEmpty(),
                            itemView
                        )
                    }
            } else {
                // Used by reset with false; every chip in the row is set to the same state.
                flexbox.children.forEach {
                    DataBindingUtil.getBinding<ItemFilterChipBinding>(it)?.let { binding ->
                        updateChipUI(
                            binding,
                            isSelected,
                            itemView
                        )
                    }
                }
            }
       }
    }

    /**
     * The callback is registered before the state is forced below, so a change caused by that
     * forced state reaches it.
     */
    private fun setupBottomSheet() {
        val binding = binding
        useContext { context ->
            val bottomSheetBehavior =
                BottomSheetBehavior.from(binding.bottomSheetContainer)
            bottomSheetBehavior.addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(
                    bottomSheet: View,
                    newState: Int
                ) {
                    // The state is stored before setupFlexTime runs, because that method chooses
                    // which time entries to show from this field.
                    bottomSheetState = newState
                    // Runs for every state, including the intermediate ones, which show every TIME
                    // entry before the early return below.
                    setupFlexTime()
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            // Expanded makes the sheet opaque white, swaps to the expanded
                            // toolbar, and replaces the two payment-method chips with
                            // viewAllPaymentMethod.
                            binding.bottomSheetContainer.background = ContextCompat.getDrawable(context, R.color.white)
                            binding.btnClose.isVisible = false
                            binding.viewToolbarCollapsed.isVisible = false
                            binding.viewToolbarExpanded.isVisible = true
                            binding.flPaymentMethod.isVisible = false
                            binding.viewAllPaymentMethod.isVisible = true
                            binding.viewList.background = ContextCompat.getDrawable(context, R.color.white)
                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            // Collapsed reverses the expanded layout: transparent container,
                            // rounded-top list, close button and collapsed toolbar shown again.
                            binding.bottomSheetContainer.background = ContextCompat.getDrawable(context, R.color.transparent)
                            binding.btnClose.isVisible = true
                            binding.viewToolbarCollapsed.isVisible = true
                            binding.viewToolbarExpanded.isVisible = false
                            binding.flPaymentMethod.isVisible = true
                            binding.viewAllPaymentMethod.isVisible = false
                            binding.viewList.background = ContextCompat.getDrawable(context, R.drawable.bg_bottom_sheet_rounded_top_corners)
                        }
                        else -> {
                            // Dragging, settling and any other state leave the layout as it was.
                            return
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })

            // Unless the sheet is already expanded, it starts collapsed and peeks at the height
            // returned by getHalfScreenSize.
            if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                bottomSheetBehavior.peekHeight = getHalfScreenSize()
            }
        }
    }
}
