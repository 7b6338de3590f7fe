/*
 * Shows one contact's card: name, sex, department, post, area, phone, WeChat, email and work
 * content, with tap-to-call and copy buttons. start passes the contact id as a string. initViews
 * stores it, closes the screen when it is empty, and binds every view. initData then fetches the
 * detail by that id parsed as an integer, and the callback fills the views through the static
 * getters. The call and copy listeners are attached only after a successful response, so until
 * then the phone row and the buttons do nothing.
 */
package com.selranex.carhome.feature.minenew.tongxunlu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.data.BGGLAPI;
import com.selranex.carhome.data.ContactDetailInfo;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import com.selranex.carhome.api.ApiServiceProvider;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.selranex.carhome.utils.AppUtils2;
import com.selranex.carhome.utils.StatusBarUtils;
import com.selranex.carhome.utils.AvatarUtils;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import com.selranex.carhome.http.HttpSubscriber;

/**
 * 名片详情
 */

public class TongxunluDetailActivity extends BaseHttpActivity {

    public LinearLayout backButton;
    public RelativeLayout searchLayout;
    public TextView avatarView, nameView, sexView, deptView, postView, areaView, telView, wechatView, emailView, workView;
    public RelativeLayout callLayout;
    public LinearLayout wechatLayout, emailLayout;
    public TextView phoneTitleView, wechatTitleView, emailTitleView;
    public Button wechatButton, emailButton;
    public ImageView callIconView;

    /**
     * Kept as text from the intent and parsed to an int only when the request is built, so it must
     * be a decimal integer such as "42".
     */
    public String contactId;

    /**
     * Starts the card with no result expected; TongxunluActivity passes a row's numeric ID
     * converted to text.
     */
    public static void start(Activity activity, String id) {
        Intent intent = new Intent(activity, TongxunluDetailActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_tongxunlu_detail;
    }

    @Override
    public void initData() {
        // The request reads contactId, which initViews takes from the intent, so it depends on
        // initViews having run first; with no id the screen is already closing.
        if (TextUtils.isEmpty(contactId)) {
            return;
        }
        loadDetail();
    }

    @Override
    public void initViews() {
        contactId = getIntent().getStringExtra("id");
        // An empty id returns before any findViewById, so every view field stays null; the
        // matching check in initData keeps loadDetail from running in that case.
        if (TextUtils.isEmpty(contactId)) {
            ToastUtils.showShort("数据错误请重试!");
            getRxActivity().finish();
            return;
        }
        StatusBarUtils.setStatusBarColor(getRxActivity(), false, findViewById(R.id.rootView), AppUtils2.getColor(R.color.blue_home_order_3a9eff));
        backButton = findViewById(R.id.layout_bar_left);
        searchLayout = findViewById(R.id.layout_count_group_list_search);
        avatarView = findViewById(R.id.item_count_group_list_avatar);
        nameView = findViewById(R.id.tv_content_name);
        sexView = findViewById(R.id.tv_content_sex);
        deptView = findViewById(R.id.tv_content_department);
        postView = findViewById(R.id.tv_content_job);
        areaView = findViewById(R.id.tv_content_project);

        callLayout = findViewById(R.id.rl_phone);
        phoneTitleView = findViewById(R.id.tv_phone_title);
        telView = findViewById(R.id.tv_content_phone);
        callIconView = findViewById(R.id.iv_call);

        wechatLayout = findViewById(R.id.rl_we_chat);
        wechatTitleView = findViewById(R.id.tv_we_chat_title);
        wechatView = findViewById(R.id.tv_content_we_chat);
        wechatButton = findViewById(R.id.btn_we_chat);

        emailLayout = findViewById(R.id.rl_email);
        emailTitleView = findViewById(R.id.tv_email_title);
        emailView = findViewById(R.id.tv_content_email);
        emailButton = findViewById(R.id.btn_email);
        workView = findViewById(R.id.tv_content_work_content);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRxActivity().finish();
            }
        });


    }

    /**
     * The loading indicator shows from subscribe until doFinally, which runs on success, error or
     * disposal. bindToLifecycle disposes the request at the matching lifecycle event, so the
     * callback does not fill a destroyed screen.
     */
    private void loadDetail() {
        ApiServiceProvider.getInstance().create(BGGLAPI.class).getEmpContact(Integer.parseInt(contactId))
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
                .subscribe(new HttpSubscriber<ContactDetailInfo>() {
                    @Override
                    public void onSuccess(ContactDetailInfo contactDetailInfo) {
                        if (contactDetailInfo != null) {
                            String sex = "";
                            // The sex code maps 0 to 男 and 1 to 女; any other value leaves the sex
                            // field empty.
                            switch (contactDetailInfo.getEmp().getSex()) {
                                case 0:
                                    sex = "男";
                                    break;
                                case 1:
                                    sex = "女";
                                    break;
                            }
                            // Views are reached through the static getters, which return the
                            // fields bound in initViews, so this callback depends on initViews
                            // having run to the end.
                            getSexView(TongxunluDetailActivity.this).setText(sex);
                            getNameView(TongxunluDetailActivity.this).setText(contactDetailInfo.getEmp().getName());
                            getDeptView(TongxunluDetailActivity.this).setText(contactDetailInfo.getEmp().getDept());
                            getPostView(TongxunluDetailActivity.this).setText(contactDetailInfo.getEmp().getPost());
                            getTelView(TongxunluDetailActivity.this).setText(contactDetailInfo.getEmp().getTel());
                            getAreaView(TongxunluDetailActivity.this).setText(contactDetailInfo.getEmp().getArea());
                            getWorkView(TongxunluDetailActivity.this).setText(contactDetailInfo.getEmp().getWorkContent());
                            // The avatar is text built from the contact's name, not an image.
                            getAvatarView(TongxunluDetailActivity.this).setText(AvatarUtils.getAvatarText(contactDetailInfo.getEmp().getName()));

                            // The call listener is attached only for a non-empty phone number.
                            // Otherwise the phone row has no click action from this code, and
                            // tapping it does nothing.
                            if (!TextUtils.isEmpty(contactDetailInfo.getEmp().getTel())) {
                                getCallLayout(TongxunluDetailActivity.this).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Reads the phone number from the response each time it is
                                        // tapped, the same value checked above.
                                        AppUtils2.callPhone((Context) getRxActivity(), contactDetailInfo.getEmp().getTel());
                                    }
                                });
                            }
                            // Appending "" turns the WeChat value into text, and the copy button
                            // below uses the same conversion, so the shown and copied text match.
                            getWechatView(TongxunluDetailActivity.this).setText(contactDetailInfo.getEmp().getWXNum() + "");
                            getEmailView(TongxunluDetailActivity.this).setText(contactDetailInfo.getEmp().getEmail());

                            // Both copy buttons copy exactly the text shown in their fields, so a
                            // null WeChat number is copied as "null".
                            getWechatButton(TongxunluDetailActivity.this).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AppUtils2.copyText(getRxActivity(), contactDetailInfo.getEmp().getWXNum() + "");
                                }
                            });
                            getEmailButton(TongxunluDetailActivity.this).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A null email is copied as an empty string, matching the
                                    // blank field that setText(null) shows above.
                                    AppUtils2.copyText(getRxActivity(), contactDetailInfo.getEmp().getEmail() == null ? "" : contactDetailInfo.getEmp().getEmail());
                                }
                            });

                        } else {
                            // A null response leaves every field as the layout file set it and
                            // only shows a toast.
                            ToastUtils.showShort("名片详情获取失败!");
                        }
                    }
                });
    }

    /**
     * These static getters only return the view fields bound in initViews, and each one is null if
     * initViews returned early.
     */
    public static TextView getSexView(TongxunluDetailActivity activity) {
        return activity.sexView;
    }

    public static TextView getNameView(TongxunluDetailActivity activity) {
        return activity.nameView;
    }

    public static TextView getEmailView(TongxunluDetailActivity activity) {
        return activity.emailView;
    }

    public static Button getWechatButton(TongxunluDetailActivity activity) {
        return activity.wechatButton;
    }

    public static Button getEmailButton(TongxunluDetailActivity activity) {
        return activity.emailButton;
    }

    public static TextView getDeptView(TongxunluDetailActivity activity) {
        return activity.deptView;
    }

    public static TextView getPostView(TongxunluDetailActivity activity) {
        return activity.postView;
    }

    public static TextView getTelView(TongxunluDetailActivity activity) {
        return activity.telView;
    }

    public static TextView getAreaView(TongxunluDetailActivity activity) {
        return activity.areaView;
    }

    public static TextView getWorkView(TongxunluDetailActivity activity) {
        return activity.workView;
    }

    public static TextView getAvatarView(TongxunluDetailActivity activity) {
        return activity.avatarView;
    }

    public static RelativeLayout getCallLayout(TongxunluDetailActivity activity) {
        return activity.callLayout;
    }

    public static TextView getWechatView(TongxunluDetailActivity activity) {
        return activity.wechatView;
    }
}
