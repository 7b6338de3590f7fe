/*
 * Screen that loads the contact list for the stored login name, shows it in a list, and lets the
 * user filter it by name as they type. initData fetches on the IO scheduler and delivers on the
 * main thread, where the result is cached in contacts and handed to the adapter. The text watcher
 * never calls the network again; it rebuilds the shown list from that cache through
 * filterContacts. Tapping a row opens the detail screen with that row's ID.
 */
package com.selranex.carhome.feature.bggl

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.selranex.carhome.R
import com.selranex.carhome.base.BaseObserver
import com.selranex.carhome.data.BGGLAPI
import com.selranex.carhome.data.ContactItem
import com.selranex.carhome.data.ContactsInfo
import com.selranex.carhome.feature.bggl.adapter.ContactAdapter
import com.daltevex.tcraftlib.base.BaseLoadingActivity
import com.daltevex.tcraftlib.net.HttpClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_bggl_contacts_book.*

class ContactsBookActivity : BaseLoadingActivity() {

    private var adapter: ContactAdapter? = null
    // Unfiltered copy of the last non-null fetch; filterContacts reads only this list, so every
    // search works on the full set rather than on what is currently shown.
    private val contacts = mutableListOf<ContactItem>()

    override fun getLayoutId(): Int {
        return R.layout.activity_bggl_contacts_book
    }

    override fun initView() {
        ll_back.setOnClickListener { onBackPressed() }
        tv_bar_title.text = "通讯录"

        adapter = ContactAdapter(R.layout.item_bggl_contacts_list)
        // The lambda's adapter parameter shadows the field, and position indexes the list
        // currently displayed, so after filtering it picks from the filtered results, not from
        // contacts.
        adapter?.setOnItemClickListener { adapter, view, position ->
            startActivity(Intent(this, ContactsBookDetailActivity::class.java).apply {
                putExtra("ID", (adapter.data[position] as ContactItem).ID)
            })
        }
        // Shown whenever the adapter's data is empty, including when a search matches nothing.
        val emptyTv = TextView(this)
        emptyTv.text = "暂无数据"
        emptyTv.gravity = Gravity.CENTER
        adapter?.emptyView = emptyTv
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adapter

        et_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit; the text is trimmed, so input of only spaces counts as
                // empty and restores the full list.
                adapter?.setNewData(filterContacts(s.toString().trim()))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    override fun initData() {
        val api = HttpClient.getInstance().createService(BGGLAPI::class.java)
        val loginName = SPUtils.getInstance().getString("AgentName")
        api.getContacts(loginName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .doOnSubscribe {
                showLoading()
            }
            .doFinally{
                hideLoading()
            }
            .subscribe(object : BaseObserver<ContactsInfo>() {
                override fun onSuccess(t: ContactsInfo) {
                    // The cache is replaced only when the response has a list; a null Contact
                    // leaves the earlier contacts in place for searching.
                    if (t.Contact != null) {
                        contacts.clear()
                        contacts.addAll(t.Contact)
                    }
                    // Shows the whole new list regardless of any text already in the search box.
                    adapter?.setNewData(t.Contact)
                }

            })
    }

    /** Returns the contacts whose name contains [target], ignoring case; all contacts when [target] is empty. */
    private fun filterContacts(target: String): List<ContactItem> {
        if (TextUtils.isEmpty(target)) {
            // Returns the cache list itself, not a copy.
            return contacts
        } else {
            val filterList = mutableListOf<ContactItem>()
            for (item in contacts) {
                // Matches anywhere in the name, ignoring case: "li" matches both "Li Ming" and
                // "ALICE"; a null Name gives null, which is not true, so it is skipped.
                if (item.Name?.contains(target, true) == true) {
                    filterList.add(item)
                }
            }
            return filterList
        }
    }
}
