/*
 * Shows one contact's details: it reads the integer "ID" extra, requests that employee's contact
 * from BGGLAPI, then fills the text views and avatar and makes the phone row open the dialer when
 * a number exists. The loading indicator is shown when the request is subscribed and hidden in
 * doFinally. initView and the response handler both fetch views through _$_findCachedViewById,
 * which shares one lazily built id-to-view map.
 */
package com.selranex.carhome.feature.bggl;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selranex.carhome.R;
import com.selranex.carhome.config.ApiConfig;
import com.selranex.carhome.base.BaseModel;
import com.selranex.carhome.base.BaseObserver;
import com.selranex.carhome.data.BGGLAPI;
import com.selranex.carhome.data.ContactDetail;
import com.selranex.carhome.data.ContactDetailInfo;
import com.selranex.carhome.view.CircleImageView;
import com.daltevex.tcraftlib.base.BaseLoadingActivity;
import com.daltevex.tcraftlib.net.HttpClient;

import java.util.HashMap;

import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class ContactsBookDetailActivity extends BaseLoadingActivity {
    /**
     * Maps a view id to the view found for it; it is created on the first lookup.
     */
    private HashMap _$_findViewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bggl_contacts_book_detail;
    }

    @Override
    protected void initView() {
        ((LinearLayout)_$_findCachedViewById(R.id.ll_back)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The back row calls onBackPressed, so it behaves like the system back key.
                ContactsBookDetailActivity.this.onBackPressed();
            }
        }));
        TextView titleView = (TextView)_$_findCachedViewById(R.id.tv_bar_title);
        Intrinsics.checkExpressionValueIsNotNull(titleView, "tv_bar_title");
        titleView.setText((CharSequence) "通讯录");
    }

    @Override
    protected void initData() {
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // the handler can touch views directly. If the "ID" extra is absent, -1 is sent as the id.
        HttpClient.getInstance().createService(BGGLAPI.class).getEmpContact(this.getIntent().getIntExtra("ID", -1)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose((ObservableTransformer) this.bindToLifecycle()).doOnSubscribe((Consumer)(new Consumer() {
            public final void onSubscribed(Disposable disposable) {
                // doOnSubscribe runs before the request is made, so the indicator appears before
                // any network work starts.
                ContactsBookDetailActivity.this.showLoading();
            }

            // Forwards the untyped callback to the typed handler.
            @Override
            public void accept(Object o) {
                onSubscribed((Disposable) o);
            }
        })).doFinally((Action)(new Action() {
            @Override
            public final void run() {
                // doFinally runs after success, error or disposal, so the indicator is hidden on
                // every way out.
                ContactsBookDetailActivity.this.hideLoading();
            }
        })).subscribe((Observer)(new BaseObserver() {
            // Each field is read through a null check on getEmp(), so a response with no emp sets
            // every text view to null, which a TextView shows as empty text.
            public void showContactDetail(ContactDetailInfo t) {
                Intrinsics.checkParameterIsNotNull(t, "t");
                ContactDetail emp = t.getEmp();
                Integer sex = emp != null ? emp.getSex() : null;

                // Sex 0 gives the first label and 1 gives the second; null or any other value, for
                // example 2, gives an empty string.
                String sexText = (sex != null && sex == 0 ? "男" : (sex != null && sex == 1 ? "女" : ""));
                TextView textView = (TextView)ContactsBookDetailActivity.this._$_findCachedViewById(R.id.tv_gender);
                Intrinsics.checkExpressionValueIsNotNull(textView, "tv_gender");
                textView.setText((CharSequence)sexText);
                textView = (TextView)ContactsBookDetailActivity.this._$_findCachedViewById(R.id.tv_name);
                Intrinsics.checkExpressionValueIsNotNull(textView, "tv_name");
                ContactDetail detail = t.getEmp();
                textView.setText((CharSequence)(detail != null ? detail.getName() : null));
                textView = (TextView)ContactsBookDetailActivity.this._$_findCachedViewById(R.id.tv_dept);
                Intrinsics.checkExpressionValueIsNotNull(textView, "tv_dept");
                detail = t.getEmp();
                textView.setText((CharSequence)(detail != null ? detail.getDept() : null));
                textView = (TextView)ContactsBookDetailActivity.this._$_findCachedViewById(R.id.tv_post);
                Intrinsics.checkExpressionValueIsNotNull(textView, "tv_post");
                detail = t.getEmp();
                textView.setText((CharSequence)(detail != null ? detail.getPost() : null));
                textView = (TextView)ContactsBookDetailActivity.this._$_findCachedViewById(R.id.tv_phone);
                Intrinsics.checkExpressionValueIsNotNull(textView, "tv_phone");
                detail = t.getEmp();
                textView.setText((CharSequence)(detail != null ? detail.getTel() : null));
                textView = (TextView)ContactsBookDetailActivity.this._$_findCachedViewById(R.id.tv_area);
                Intrinsics.checkExpressionValueIsNotNull(textView, "tv_area");
                detail = t.getEmp();
                textView.setText((CharSequence)(detail != null ? detail.getArea() : null));
                textView = (TextView)ContactsBookDetailActivity.this._$_findCachedViewById(R.id.tv_work_content);
                Intrinsics.checkExpressionValueIsNotNull(textView, "tv_work_content");
                detail = t.getEmp();
                textView.setText((CharSequence)(detail != null ? detail.getWorkContent() : null));
                // The avatar URL is the base URL followed by the touXiang path; ic_user is shown
                // as a placeholder until the image loads.
                Glide.with((FragmentActivity)ContactsBookDetailActivity.this).load(ApiConfig.Companion.getBaseUrl() + (t.getEmp() != null ? t.getEmp().getTouXiang() : null)).placeholder(R.mipmap.ic_user).into((CircleImageView)ContactsBookDetailActivity.this._$_findCachedViewById(R.id.iv_user));
                // The click listener is attached only when the phone number is non-empty, so a
                // contact with no number leaves the row with no listener set here.
                if (!TextUtils.isEmpty(t.getEmp() != null ? t.getEmp().getTel() : null)) {
                    ((RelativeLayout)ContactsBookDetailActivity.this._$_findCachedViewById(R.id.rl_tel)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            // The number is read again from t at click time. ACTION_DIAL opens the
                            // dialer with the number filled in and does not place the call.
                            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + (t.getEmp() != null ? t.getEmp().getTel() : null)));
                            // setFlags replaces any flags already on the intent.
                            intent.setFlags(268435456);
                            ContactsBookDetailActivity.this.startActivity(intent);
                        }
                    }));
                }

            }

            // Forwards the untyped result to the typed handler.
            @Override
            public void onSuccess(BaseModel model) {
                // BaseObserver delivers a BaseModel, and this cast assumes the response is a
                // ContactDetailInfo; any other type throws ClassCastException.
                showContactDetail((ContactDetailInfo) model);
            }
        }));
    }

    /**
     * The first lookup of an id calls findViewById and stores the result, and later lookups return
     * the stored view. A null result is stored, but get returns null for it, so that id is
     * searched again on the next call.
     */
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }
}
