/*
 * Lists company contacts and lets the user search them, open a contact's card or call the number.
 * loadContacts fetches the list for the stored AgentName, keeps the full result in allContacts and
 * shows it. Typing in the search box filters that kept list locally, and clearing the box fetches
 * it again from the server. Row taps are routed by the clicked child view's id either to the
 * detail screen or to a phone call.
 */
package com.selranex.carhome.feature.minenew.tongxunlu;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.data.BGGLAPI;
import com.selranex.carhome.data.ContactItem;
import com.selranex.carhome.data.ContactsInfo;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import com.selranex.carhome.api.ApiServiceProvider;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.selranex.carhome.utils.AppUtils2;
import com.selranex.carhome.utils.StatusBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selranex.carhome.feature.minenew.tongxunlu.contactadapters.ContactAdapter;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import com.selranex.carhome.http.HttpSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录
 */

public class TongxunluActivity extends BaseHttpActivity {

    public LinearLayout backButton;
    public TextView titleView;
    public RecyclerView recyclerView;
    public ContactAdapter contactAdapter;
    public EditText searchEdit;
    /**
     * Holds the full list from the last successful load. filter only reads it and builds a new
     * list, so each key starts from the full list, not from the previous filtered result.
     */
    public List<ContactItem> allContacts;


    @Override
    public int getLayoutId() {
        return R.layout.layout_tongxunlu_list;
    }

    @Override
    public void initData() {
        // Initial load. Its result also fills allContacts, so searching does nothing until this
        // load succeeds.
        loadContacts();
    }

    @Override
    public void initViews() {
        searchEdit = findViewById(R.id.cy_edit);
        backButton = findViewById(R.id.layout_bar_left);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRxActivity().finish();
            }
        });
        titleView = findViewById(R.id.tv_bar_title);
        titleView.setText("通讯录");
        StatusBarUtils.setStatusBarColor(getRxActivity(), false, findViewById(R.id.rootView), AppUtils2.getColor(R.color.blue_home_order_3a9eff));
        recyclerView = findViewById(R.id.recyclerView);
        contactAdapter = new ContactAdapter();
        contactAdapter.setEmptyView(AppUtils2.createEmptyView(getRxActivity(), "暂无数据!"));
        recyclerView.setLayoutManager(new LinearLayoutManager(getRxActivity()));
        recyclerView.setAdapter(contactAdapter);
        contactAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Two different child views of a row open the detail card, and the row's ID is
                // passed as text.
                if (view.getId() == R.id.item_count_group_list_btn || view.getId() == R.id.item_count_group_list_p) {
                    ContactItem item = (ContactItem) adapter.getData().get(position);
                    TongxunluDetailActivity.start(getRxActivity(), item.getID() + "");
                } else if (view.getId() == R.id.item_count_group_list_call) {
                    ContactItem item = (ContactItem) adapter.getData().get(position);
                    // Dials the row's own phone number, read from the adapter data at the tapped
                    // position.
                    AppUtils2.callPhone((Context) getRxActivity(), item.getTel());
                }
            }
        });


        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so each keystroke filters again, and deleting the last
                // character starts a network reload.
                filterContacts(TongxunluActivity.this, s.toString());
            }
        });


    }

    /**
     * Static entry the text watcher uses to reach the private filter.
     */
    public static void filterContacts(TongxunluActivity activity, String key) {
        activity.filter(key);
    }

    /**
     * A non-empty key filters the full list last loaded; an empty key reloads from the server.
     */
    private void filter(String key) {
        if (TextUtils.isEmpty(key)) {
            loadContacts();
        } else {
            List<ContactItem> source = allContacts;
            if (source == null || source.size() == 0) {
                // Before the first load succeeds, or when it returned no contacts, a search leaves
                // the shown rows unchanged.
                return;
            }
            List<ContactItem> target = new ArrayList<>();
            for (ContactItem item : source) {
                // Plain, case-sensitive substring match against department, name or phone; a missing field does not match.
                if (contains(item.getDept(), key) || contains(item.getName(), key) || contains(item.getTel(), key)) {
                    target.add(item);
                }
            }
            // Example: key "Li" keeps a contact named "Li Wei" but not "li wei". When nothing
            // matches, an empty list is set, so the empty view from initViews applies.
            contactAdapter.setNewData(target);
        }

    }


    private static boolean contains(String field, String key) {
        return field != null && field.contains(key);
    }

    /**
     * A null response shows a toast and leaves both the adapter rows and allContacts as they were.
     * The loading indicator runs from subscribe until doFinally.
     */
    private void loadContacts() {
        ApiServiceProvider.getInstance().create(BGGLAPI.class)
                .getContacts(SPUtils.getInstance().getString("AgentName"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissLoading();
                    }
                })
                .subscribe(new HttpSubscriber<ContactsInfo>() {
                    @Override
                    public void onSuccess(ContactsInfo contactsInfo) {
                        if (contactsInfo != null) {
                            allContacts = contactsInfo.getContact();
                            contactAdapter.setNewData(contactsInfo.getContact());
                        } else {
                            ToastUtils.showShort("通讯录获取失败!");
                        }
                    }
                });
    }

}
