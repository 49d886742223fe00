/*
 * Builds the rows behind a chat template picker and lets the user add or edit a template in a
 * dialog. The init block fills `items` in a fixed order: any entries passed to the constructor,
 * then the template strings read from the `local_template_` preference, then one blank "add" row
 * while fewer than five templates exist. The adapter wraps that same `items` list. `showDialogAdd`
 * changes `items` and `templates` together, calls `notifyDataSetChanged`, and saves the whole
 * `templates` list back as `{ "template" : [...] }`.
 */
package com.peldavik.qiscuschat.ui.chat.template

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.peldavik.qiscuschat.util.PeldavikChatLocal
import com.peldavik.qiscuschat.util.TextWatcherAdapter
import model.TemplateItem
import org.json.JSONObject

class TemplateManagement(
    var context: Context?,
    private val rvTemplate: RecyclerView,
    list: ArrayList<TemplateItem>?
) {
    var onTemplateSelected: ((String) -> Unit)? = null
    var onJsonSelected: ((JSONObject) -> Unit)? = null
    /**
     * Holds only the stored template strings, not the constructor entries. The add path in
     * `showDialogAdd` keeps this list at five entries or fewer.
     */
    private var templates: ArrayList<String> = arrayListOf()
    /**
     * Rows in display order: constructor entries, then templates, then an optional trailing blank
     * add row.
     */
    private val items: ArrayList<TemplateItem> = arrayListOf()
    private val adapter: ChatTemplateAdapter
    private val layoutManager = LinearLayoutManager(RecyclerView.VERTICAL)
    /**
     * Number of constructor entries placed ahead of the templates in `items`. Subtracting it turns
     * an item position into a `templates` index.
     */
    private val listOffset = list?.size ?: 0
    val itemDecoration = DividerItemDecoration(context, layoutManager.orientation)
    var templateJson: JsonArray? = null

    init {
        // The empty default means nothing is stored, so JSON parsing is skipped entirely.
        val localTemplate =
            PeldavikChatLocal.getInstance().pref.getString("local_template_", "") ?: ""
        if (list != null) {
            items.addAll(list.toList())
        }
        if (localTemplate.isNotEmpty()) {
            // Only a JSON object with a `template` key is read; otherwise `templates` stays empty.
            if (JsonParser().parse(localTemplate).asJsonObject.has("template")) {
                templateJson =
                    JsonParser().parse(localTemplate).asJsonObject["template"].asJsonArray
                templates = arrayListOf(*Gson().fromJson(templateJson, Array<String>::class.java))
            }
        }
        if (templates.isNotEmpty()) {
            for (i in templates.indices) {
                val item = TemplateItem()
                item.message = templates[i]
                item.isSelected = false
                items.add(item)
            }
        }
        val addItem = TemplateItem()
        addItem.message = ""
        addItem.isSelected = false
        // The blank add row is appended only below five templates, so a full set of five shows no
        // add row.
        if (templates.size < 5) {
            items.add(addItem)
        }
        // The adapter gets the same `items` instance, so later changes show once
        // `notifyDataSetChanged` is called.
        adapter = ChatTemplateAdapter(items)

    }

    @SuppressLint("InflateParams")
    fun showDialogAdd(editPosition: Int?) {
        val dialogBuilder = AlertDialog.Builder(context)
        val inflater =
            (context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        val dialogView =
            inflater.inflate(R.layout.dialog_template_add_item, null)
        val cancelBtn = dialogView.findViewById(R.id.btnCancel) as Button
        val addBtn = dialogView.findViewById(R.id.btnAdd) as Button
        val etContent = dialogView.findViewById(R.id.etContent) as EditText
        val tvCounter = dialogView.findViewById(R.id.tvCounter) as TextView
        if (editPosition != null) {
            etContent.setText(items[editPosition].message)
            etContent.setSelection(items[editPosition].message.length)
            addBtn.text = "Save"
            // The counter shows characters remaining out of 140; for example, a 25-character
            // message shows 115.
            tvCounter.text = (140 - etContent.text.length).toString()
            addBtn.setBackgroundResource(
                if (etContent.text.isNotEmpty()) {
                    R.drawable.bg_button_active
                } else {
                    R.drawable.bg_button_disable
                }
            )
            // The button is enabled only for non-empty text, so a blank message cannot be saved
            // from this dialog.
            addBtn.isEnabled = etContent.text.isNotEmpty()
        }

        // Re-applies the counter and button state on every text change, matching the setup done
        // for edit mode above.
        etContent.addTextChangedListener(TextWatcherAdapter {
            tvCounter.text = (140 - it.length).toString()
            addBtn.setBackgroundResource(
                if (it.isNotEmpty()) {
                    R.drawable.bg_button_active
                } else {
                    R.drawable.bg_button_disable
                }
            )
            addBtn.isEnabled = it.isNotEmpty()
        })
        dialogBuilder.setView(dialogView)
        dialogBuilder.setCancelable(true)
        val alertDialog = dialogBuilder.create()
        cancelBtn.setOnClickListener {
            alertDialog.dismiss()
        }
        addBtn.setOnClickListener {
            if (editPosition != null) {
                //when editing template
                items[editPosition].isSelected = false
                items[editPosition].message = etContent.text.toString()
                // Maps the item position to a template index. With two constructor entries,
                // position 3 updates `templates[1]`; positions 0 and 1 give negative indices and
                // change only `items`.
                if (editPosition - listOffset in templates.indices) {
                    templates[editPosition - listOffset] = etContent.text.toString()
                }
                adapter.notifyDataSetChanged()
                // The whole list is serialized and wrapped in a `template` object, the same shape
                // the init block parses.
                val editJson = GsonBuilder().setPrettyPrinting().create().toJson(templates)
                if (etContent.text.isNotEmpty()) {
                    PeldavikChatLocal.getInstance().saveLocalTemplate("""{ "template" : $editJson }""")
                }

            } else {
                // Add mode does nothing once five templates exist.
                if (templates.size < 5 && etContent.text.isNotEmpty()) {
                    // Drops the trailing blank add row, which is always last while fewer than five
                    // templates exist, so the new item lands before it.
                    items.remove(items[items.lastIndex])

                    val item = TemplateItem()
                    item.message = "${etContent.text}"
                    item.isSelected = false
                    items.add(item)
                    templates.add(etContent.text.toString())
                    // With four templates before the add, the list now holds five, so no add row
                    // is restored; with three, it is re-added after the fourth.
                    if (templates.size < 5) {
                        val addItem = TemplateItem()
                        addItem.message = ""
                        addItem.isSelected = false
                        items.add(addItem)
                    }
                    adapter.notifyDataSetChanged()

                    val insertJson = GsonBuilder().setPrettyPrinting().create().toJson(templates)
                    if (etContent.text.isNotEmpty()) {
                        PeldavikChatLocal.getInstance()
                            .saveLocalTemplate("""{ "template" : $insertJson }""")
                    }
                }
            }
            // The dialog closes in every case, including when add mode skipped the insert.
            alertDialog.dismiss()
        }
        alertDialog.show()
    }
}
