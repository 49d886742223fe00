/*
 * Screen for viewing, editing, adding and deleting the user's message templates. It loads the
 * template strings from the `local_template_` preference into `templates`, which the adapter
 * displays. Tapping a non-empty row, or choosing the add menu item, opens the editor panel;
 * `editPosition` records which entry Save overwrites, and null means Save appends. Every save or
 * delete writes the full list locally first, then sends it through `updateTemplate`, whose success
 * callback stores the returned account extras.
 */
package com.peldavik.qiscuschat.ui.template

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.TemplateSender
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.peldavik.qiscuschat.util.PeldavikChatLocal
import com.peldavik.qiscuschat.util.PeldavikSdkHolder
import com.peldavik.sdk.chat.core.data.model.QAccount
import org.json.JSONObject

class TemplateActivity : AppCompatActivity() {

    companion object {

        val NO_POSITION = 0
    }

    /**
     * Expects `template` to be JSON array text, which is wrapped into a `{ "template" : ... }`
     * object and sent along with the current account's name and avatar URL.
     */
    fun updateTemplate(template : String){
        val peldavikAccount = PeldavikSdkHolder.core?.peldavikAccount!!
        try {
            val text = "{ \"template\" : $template }"
            // Malformed text makes `JSONObject` throw; the catch below only prints the error, and
            // nothing is sent.
            val json = JSONObject(text)
            TemplateSender.getInstance()
                .send(peldavikAccount.name, peldavikAccount.avatarUrl, json, { account: QAccount? ->
                    if (account != null) {
                        // On success, the account extras returned by the send replace the copy
                        // that was just saved locally.
                        PeldavikChatLocal.getInstance().saveLocalTemplate(account.extras.toString())
                    }
                }, { throwable: Throwable? -> throwable?.printStackTrace() })

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * This list is shared with the adapter; every change to it is followed by
     * `notifyDataSetChanged`.
     */
    val templates = arrayListOf<String>()
    lateinit var adapter: TemplateAdapter
    /**
     * Index of the entry the editor is editing. Null means the next Save appends a new entry.
     */
    var editPosition: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_template)
        val toolbar = findViewById(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        val ab = supportActionBar
        ab?.title = "Template"
        toolbar.setNavigationIcon(R.drawable.ic_back)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        adapter = TemplateAdapter(templates)
        val layoutManager = LinearLayoutManager(RecyclerView.VERTICAL)
        val rvTemplate = findViewById(R.id.rvTemplate) as RecyclerView
        val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        rvTemplate.addItemDecoration(itemDecoration)

        rvTemplate.layoutManager = layoutManager
        val listener = object : TemplateListener {
            override fun onItemSelected(position: Int, template: String?) {
                // Rows with an empty or null template are ignored and do not open the editor.
                if (!template.isNullOrEmpty()) {
                    findViewById<LinearLayout>(R.id.linTemplateEditor).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.linOptions).visibility = View.GONE
                    findViewById<EditText>(R.id.etContent).setText(template)
                    editPosition = position
                }
            }
        }
        adapter.setListener(listener)
        rvTemplate.adapter = adapter
        val localTemplate =
            PeldavikChatLocal.getInstance().pref.getString("local_template_", "") ?: ""
        // An empty preference yields no templates; otherwise the `template` array is converted to
        // strings.
        val list = if (localTemplate.isEmpty()) arrayOf<String>() else Gson().fromJson(
            JsonParser().parse(localTemplate).asJsonObject["template"].asJsonArray, Array<String>::class.java
        )
        if (templates.size > 0) {
            templates.clear()
        }
        templates.addAll(list)
        adapter.notifyDataSetChanged()

        findViewById<LinearLayout>(R.id.linEdit).setOnClickListener {
            findViewById<LinearLayout>(R.id.linOptions).visibility = View.GONE
        }

        (findViewById(R.id.btnSave) as ImageView).setOnClickListener {
            // Append case: with `["a","b"]`, an empty string is added at index 2, and
            // `editPosition` becomes 2 so the line below writes the editor text there.
            if (editPosition == null) {
                templates.add("")
                editPosition = templates.lastIndex
            }
            if (editPosition != null) {
                findViewById<LinearLayout>(R.id.linOptions).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.linTemplateEditor).visibility = View.GONE
                templates[editPosition!!] = findViewById<EditText>(R.id.etContent).text.toString()
                adapter.notifyDataSetChanged()
                // The full list is saved locally before it is sent, so the screen's state persists
                // even if the send fails.
                val editJson = GsonBuilder().setPrettyPrinting().create().toJson(templates)
                PeldavikChatLocal.getInstance().saveLocalTemplate("""{ "template" : $editJson }""")
                updateTemplate(editJson)
            }
        }
        findViewById<LinearLayout>(R.id.linDelete).setOnClickListener {
            findViewById<LinearLayout>(R.id.linOptions).visibility = View.GONE
            if (editPosition != null) {
                // After removal, `editPosition` is cleared so a later Save appends rather than
                // targeting a shifted index.
                templates.removeAt(editPosition!!)
                editPosition = null
                adapter.notifyDataSetChanged()
                val editJson = GsonBuilder().setPrettyPrinting().create().toJson(templates)
                PeldavikChatLocal.getInstance()
                    .saveLocalTemplate("""{ "template" : $editJson }""")
                updateTemplate(editJson)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_template, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuAdd -> {
                // Clearing `editPosition` here is what makes the next Save append instead of
                // overwriting the last selected row.
                editPosition = null
                findViewById<LinearLayout>(R.id.linTemplateEditor).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.linOptions).visibility = View.GONE
            }
        }

        return super.onOptionsItemSelected(item)
    }

}
