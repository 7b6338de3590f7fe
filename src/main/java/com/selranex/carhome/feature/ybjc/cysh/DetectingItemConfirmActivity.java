/*
 * Runs a vehicle inspection confirmation form with 21 items, each answered by a pair of radio
 * buttons, and uploads the answers for the record named by the "checkid" intent extra. initView
 * hides the back control, sets the title and calls bindListeners. bindListeners wires the upload
 * button to uploadSelections and makes every radio button recolor its own label. uploadSelections
 * checks each pair through validateSelection, stopping at the first unanswered one, then turns
 * each item into a 1/0 flag and sends all 21 in one makeQuestion request. Every method reaches
 * views through the shared findCachedView cache; initData closes the screen when the id extra is
 * absent, and the back key does nothing.
 */
package com.selranex.carhome.feature.ybjc.cysh;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.support.v4.content.ContextCompat;

import com.selranex.carhome.R;
import com.selranex.carhome.base.BaseModel;
import com.selranex.carhome.base.BaseObserver;
import com.selranex.carhome.data.SimpleInfo;
import com.selranex.carhome.data.YBJCAPI;
import com.selranex.carhome.view.SimpleAlertDialog;
import com.daltevex.tcraftlib.base.BaseLoadingActivity;
import com.daltevex.tcraftlib.listener.OnSingleClickListener;
import com.daltevex.tcraftlib.net.HttpClient;

import java.util.HashMap;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The screen has no fields of its own besides the view cache. The answers live only in the radio
 * buttons' checked states, and they are read back directly when the upload runs.
 */
public final class DetectingItemConfirmActivity extends BaseLoadingActivity {
    /**
     * Raw map from an autoboxed layout id to the View that findViewById returned for it. It is
     * created lazily on the first findCachedView call and lasts as long as the activity instance.
     */
    private HashMap viewCache;

    // Shows a hint and returns false when neither option of an item is selected.
    private final boolean validateSelection(final RadioButton first, final RadioButton second, final String message) {
        // An item counts as answered when either button of its pair is checked. The method never
        // looks at which one, so callers that need the actual answer must read the buttons
        // themselves.
        if (!first.isChecked() && !second.isChecked()) {
            // Each failed check builds a new dialog titled with the same hint caption and the
            // caller's item-specific message. Nothing in this class keeps or reuses the dialog.
            final SimpleAlertDialog dialog = new SimpleAlertDialog((Context)this);
            dialog.setDialogTitle("提示");
            dialog.setDialogMessage(message);
            dialog.show();
            // A false result makes uploadSelections return at once, so at most one hint dialog
            // appears per tap, and it is for the first unanswered item in form order.
            return false;
        } else {
            // When this returns true, at least one of the two buttons is checked. The later 1/0
            // flags rely on that.
            return true;
        }
    }

    /**
     * Resolves the checked or unchecked label color through ContextCompat.getColor, so the result
     * is a packed color int ready for setTextColor. Checked labels get colorPrimary and unchecked
     * ones get colorTextSecondaryPrimary.
     */
    private final int pickCheckedColor(final boolean isChecked) {
        return ContextCompat.getColor((Context)this, isChecked ? R.color.colorPrimary : R.color.colorTextSecondaryPrimary);
    }

    // Validates every item and uploads the selections (1 = option "a" checked, 0 otherwise).
    private final void uploadSelections() {
        // Validation follows the on-screen groups in a fixed order: cl 1-3, jss 1-9, dp 1, fdj
        // 1-4, then yz 1-4. If cl 1 and jss 5 are both unanswered, only the cl 1 hint is shown.
        // The user then answers it and taps upload again to get the jss 5 hint.
        RadioButton rbCl1A = (RadioButton)this.findCachedView(R.id.rb_cl_1_a);
        RadioButton rbCl1B = (RadioButton)this.findCachedView(R.id.rb_cl_1_b);
        // Each pair of a and b buttons is paired with the hint message for that item. Adding an
        // item means adding a check here, a flag below, a makeQuestion argument and two listeners
        // in bindListeners.
        if (!this.validateSelection(rbCl1A, rbCl1B, "请选择车辆铭牌")) {
            return;
        }

        RadioButton rbCl2A = (RadioButton)this.findCachedView(R.id.rb_cl_2_a);
        RadioButton rbCl2B = (RadioButton)this.findCachedView(R.id.rb_cl_2_b);
        if (!this.validateSelection(rbCl2A, rbCl2B, "请选择车辆登记书")) {
            return;
        }

        RadioButton rbCl3A = (RadioButton)this.findCachedView(R.id.rb_cl_3_a);
        RadioButton rbCl3B = (RadioButton)this.findCachedView(R.id.rb_cl_3_b);
        if (!this.validateSelection(rbCl3A, rbCl3B, "请选择行驶证")) {
            return;
        }

        RadioButton rbJss1A = (RadioButton)this.findCachedView(R.id.rb_jss_1_a);
        RadioButton rbJss1B = (RadioButton)this.findCachedView(R.id.rb_jss_1_b);
        if (!this.validateSelection(rbJss1A, rbJss1B, "请选择仪表盘公里数")) {
            return;
        }

        RadioButton rbJss2A = (RadioButton)this.findCachedView(R.id.rb_jss_2_a);
        RadioButton rbJss2B = (RadioButton)this.findCachedView(R.id.rb_jss_2_b);
        if (!this.validateSelection(rbJss2A, rbJss2B, "请选择仪表盘")) {
            return;
        }

        RadioButton rbJss3A = (RadioButton)this.findCachedView(R.id.rb_jss_3_a);
        RadioButton rbJss3B = (RadioButton)this.findCachedView(R.id.rb_jss_3_b);
        if (!this.validateSelection(rbJss3A, rbJss3B, "请选择挂挡无异响")) {
            return;
        }

        RadioButton rbJss4A = (RadioButton)this.findCachedView(R.id.rb_jss_4_a);
        RadioButton rbJss4B = (RadioButton)this.findCachedView(R.id.rb_jss_4_b);
        if (!this.validateSelection(rbJss4A, rbJss4B, "请选择档位挂挡")) {
            return;
        }

        RadioButton rbJss5A = (RadioButton)this.findCachedView(R.id.rb_jss_5_a);
        RadioButton rbJss5B = (RadioButton)this.findCachedView(R.id.rb_jss_5_b);
        if (!this.validateSelection(rbJss5A, rbJss5B, "请选择发动机启动")) {
            return;
        }

        RadioButton rbJss6A = (RadioButton)this.findCachedView(R.id.rb_jss_6_a);
        RadioButton rbJss6B = (RadioButton)this.findCachedView(R.id.rb_jss_6_b);
        if (!this.validateSelection(rbJss6A, rbJss6B, "请选择座椅轨道")) {
            return;
        }

        RadioButton rbJss7A = (RadioButton)this.findCachedView(R.id.rb_jss_7_a);
        RadioButton rbJss7B = (RadioButton)this.findCachedView(R.id.rb_jss_7_b);
        if (!this.validateSelection(rbJss7A, rbJss7B, "请选择地板孔")) {
            return;
        }

        RadioButton rbJss8A = (RadioButton)this.findCachedView(R.id.rb_jss_8_a);
        RadioButton rbJss8B = (RadioButton)this.findCachedView(R.id.rb_jss_8_b);
        if (!this.validateSelection(rbJss8A, rbJss8B, "请选择地板隔音棉")) {
            return;
        }

        RadioButton rbJss9A = (RadioButton)this.findCachedView(R.id.rb_jss_9_a);
        RadioButton rbJss9B = (RadioButton)this.findCachedView(R.id.rb_jss_9_b);
        if (!this.validateSelection(rbJss9A, rbJss9B, "请选择拍摄车顶棚")) {
            return;
        }

        // The dp group has a single item, which is checked between the jss and fdj groups.
        RadioButton rbDp1A = (RadioButton)this.findCachedView(R.id.rb_dp_1_a);
        RadioButton rbDp1B = (RadioButton)this.findCachedView(R.id.rb_dp_1_b);
        if (!this.validateSelection(rbDp1A, rbDp1B, "请选择底盘侧边")) {
            return;
        }

        // The four fdj items are checked in numeric order, like every other group.
        RadioButton rbFdj1A = (RadioButton)this.findCachedView(R.id.rb_fdj_1_a);
        RadioButton rbFdj1B = (RadioButton)this.findCachedView(R.id.rb_fdj_1_b);
        if (!this.validateSelection(rbFdj1A, rbFdj1B, "请选择发动机舱全景照片")) {
            return;
        }

        RadioButton rbFdj2A = (RadioButton)this.findCachedView(R.id.rb_fdj_2_a);
        RadioButton rbFdj2B = (RadioButton)this.findCachedView(R.id.rb_fdj_2_b);
        if (!this.validateSelection(rbFdj2A, rbFdj2B, "请选择机舱无渗油损坏现象")) {
            return;
        }

        RadioButton rbFdj3A = (RadioButton)this.findCachedView(R.id.rb_fdj_3_a);
        RadioButton rbFdj3B = (RadioButton)this.findCachedView(R.id.rb_fdj_3_b);
        if (!this.validateSelection(rbFdj3A, rbFdj3B, "请选择变速箱拆接支架、螺丝")) {
            return;
        }

        RadioButton rbFdj4A = (RadioButton)this.findCachedView(R.id.rb_fdj_4_a);
        RadioButton rbFdj4B = (RadioButton)this.findCachedView(R.id.rb_fdj_4_b);
        if (!this.validateSelection(rbFdj4A, rbFdj4B, "请选择发动机变速箱胶")) {
            return;
        }

        // The yz group comes last. Its four items also map to the last four flags sent to
        // makeQuestion.
        RadioButton rbYz1A = (RadioButton)this.findCachedView(R.id.rb_yz_1_a);
        RadioButton rbYz1B = (RadioButton)this.findCachedView(R.id.rb_yz_1_b);
        if (!this.validateSelection(rbYz1A, rbYz1B, "请选择发动机怠速")) {
            return;
        }

        RadioButton rbYz2A = (RadioButton)this.findCachedView(R.id.rb_yz_2_a);
        RadioButton rbYz2B = (RadioButton)this.findCachedView(R.id.rb_yz_2_b);
        if (!this.validateSelection(rbYz2A, rbYz2B, "请选择油门检测")) {
            return;
        }

        RadioButton rbYz3A = (RadioButton)this.findCachedView(R.id.rb_yz_3_a);
        RadioButton rbYz3B = (RadioButton)this.findCachedView(R.id.rb_yz_3_b);
        if (!this.validateSelection(rbYz3A, rbYz3B, "请选择车辆刹车")) {
            return;
        }

        RadioButton rbYz4A = (RadioButton)this.findCachedView(R.id.rb_yz_4_a);
        RadioButton rbYz4B = (RadioButton)this.findCachedView(R.id.rb_yz_4_b);
        if (!this.validateSelection(rbYz4A, rbYz4B, "请选择车辆刹车")) {
            return;
        }

        // The service and the request are only built once every item has passed validation, so an
        // incomplete form never reaches the network.
        YBJCAPI api = HttpClient.getInstance().createService(YBJCAPI.class);
        // The id is read again here instead of being stored when the screen opens. When the extra
        // is absent it is passed to makeQuestion as null.
        String stringExtra = this.getIntent().getStringExtra("checkid");

        // The second lookup goes through findCachedView again. Since the same ids were cached
        // during validation, this returns the same button instances without another findViewById.
        rbCl1A = (RadioButton)this.findCachedView(R.id.rb_cl_1_a);
        // Only the "a" button is read. Example: a checked gives 1; b checked with a unchecked
        // gives 0. Because validation already ran, a 0 here means the b option was chosen, not
        // that nothing was chosen.
        int checkedCl1A = rbCl1A.isChecked() ? 1 : 0;

        rbCl2A = (RadioButton)this.findCachedView(R.id.rb_cl_2_a);
        int checkedCl2A = rbCl2A.isChecked() ? 1 : 0;

        rbCl3A = (RadioButton)this.findCachedView(R.id.rb_cl_3_a);
        int checkedCl3A = rbCl3A.isChecked() ? 1 : 0;

        rbJss1A = (RadioButton)this.findCachedView(R.id.rb_jss_1_a);
        int checkedJss1A = rbJss1A.isChecked() ? 1 : 0;

        rbJss2A = (RadioButton)this.findCachedView(R.id.rb_jss_2_a);
        int checkedJss2A = rbJss2A.isChecked() ? 1 : 0;

        rbJss3A = (RadioButton)this.findCachedView(R.id.rb_jss_3_a);
        int checkedJss3A = rbJss3A.isChecked() ? 1 : 0;

        rbJss4A = (RadioButton)this.findCachedView(R.id.rb_jss_4_a);
        int checkedJss4A = rbJss4A.isChecked() ? 1 : 0;

        rbJss5A = (RadioButton)this.findCachedView(R.id.rb_jss_5_a);
        int checkedJss5A = rbJss5A.isChecked() ? 1 : 0;

        rbJss6A = (RadioButton)this.findCachedView(R.id.rb_jss_6_a);
        int checkedJss6A = rbJss6A.isChecked() ? 1 : 0;

        rbJss7A = (RadioButton)this.findCachedView(R.id.rb_jss_7_a);
        int checkedJss7A = rbJss7A.isChecked() ? 1 : 0;

        rbJss8A = (RadioButton)this.findCachedView(R.id.rb_jss_8_a);
        int checkedJss8A = rbJss8A.isChecked() ? 1 : 0;

        rbJss9A = (RadioButton)this.findCachedView(R.id.rb_jss_9_a);
        int checkedJss9A = rbJss9A.isChecked() ? 1 : 0;

        rbDp1A = (RadioButton)this.findCachedView(R.id.rb_dp_1_a);
        int checkedDp1A = rbDp1A.isChecked() ? 1 : 0;

        rbFdj1A = (RadioButton)this.findCachedView(R.id.rb_fdj_1_a);
        int checkedFdj1A = rbFdj1A.isChecked() ? 1 : 0;

        rbFdj2A = (RadioButton)this.findCachedView(R.id.rb_fdj_2_a);
        int checkedFdj2A = rbFdj2A.isChecked() ? 1 : 0;

        rbFdj3A = (RadioButton)this.findCachedView(R.id.rb_fdj_3_a);
        int checkedFdj3A = rbFdj3A.isChecked() ? 1 : 0;

        rbFdj4A = (RadioButton)this.findCachedView(R.id.rb_fdj_4_a);
        int checkedFdj4A = rbFdj4A.isChecked() ? 1 : 0;

        rbYz1A = (RadioButton)this.findCachedView(R.id.rb_yz_1_a);
        int checkedYz1A = rbYz1A.isChecked() ? 1 : 0;

        rbYz2A = (RadioButton)this.findCachedView(R.id.rb_yz_2_a);
        int checkedYz2A = rbYz2A.isChecked() ? 1 : 0;

        rbYz3A = (RadioButton)this.findCachedView(R.id.rb_yz_3_a);
        int checkedYz3A = rbYz3A.isChecked() ? 1 : 0;

        // The last flag is computed inline inside the makeQuestion call instead of in its own
        // local variable. It uses the same rule: 1 when rb_yz_4_a is checked, 0 otherwise.
        rbYz4A = (RadioButton)this.findCachedView(R.id.rb_yz_4_a);

        // The argument order is checkid, then cl1-3, jss1-9, dp1, fdj1-4 and yz1-4, which makes 22
        // arguments. The request runs on the io scheduler, and its result is delivered on the
        // Android main thread so the dialogs can touch views. It also passes through the
        // activity's bindToLifecycle transformer.
        api.makeQuestion(stringExtra, checkedCl1A, checkedCl2A, checkedCl3A, checkedJss1A, checkedJss2A, checkedJss3A, checkedJss4A, checkedJss5A, checkedJss6A, checkedJss7A, checkedJss8A, checkedJss9A, checkedDp1A, checkedFdj1A, checkedFdj2A, checkedFdj3A, checkedFdj4A, checkedYz1A, checkedYz2A, checkedYz3A, rbYz4A.isChecked() ? 1 : 0).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.<SimpleInfo>bindToLifecycle()).subscribe((Observer)(new BaseObserver() {
            // Shows the server's verdict. Only a status of exactly 1 counts as success. Any other
            // value shows the server-supplied info text and leaves the form open, with its
            // answers, for another try.
            public void showResult(SimpleInfo t) {
                // Example: status 1 shows the save-success message and closes on dismiss, while
                // status 0 or 2 falls into the else branch.
                if (t.getStatus() == 1) {
                    final SimpleAlertDialog dialog = new SimpleAlertDialog((Context)DetectingItemConfirmActivity.this);
                    dialog.setDialogTitle("提示");
                    dialog.setDialogMessage("保存成功");
                    // The activity finishes only after the user dismisses the success dialog, so
                    // the message stays visible until then.
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        public final void onDismiss(DialogInterface it) {
                            DetectingItemConfirmActivity.this.finish();
                        }
                    });
                    dialog.show();
                } else {
                    // On failure the message comes from SimpleInfo.getInfo, not from a fixed
                    // string. No dismiss listener is attached, so closing this dialog leaves the
                    // screen as it is.
                    final SimpleAlertDialog dialog = new SimpleAlertDialog((Context)DetectingItemConfirmActivity.this);
                    dialog.setDialogTitle("提示");
                    dialog.setDialogMessage(t.getInfo());
                    dialog.show();
                }

            }

            // BaseObserver hands over the response as BaseModel. The cast assumes makeQuestion's
            // response is a SimpleInfo, and the actual handling is delegated to showResult.
            @Override
            public void handleSuccess(BaseModel t) {
                this.showResult((SimpleInfo)t);
            }
        }));
    }

    /**
     * Registers one upload handler and 42 check-change listeners, two per item. Each listener only
     * recolors the label paired with its own button, tv_x_n_a for rb_x_n_a, and so on.
     */
    private final void bindListeners() {
        ((TextView)this.findCachedView(R.id.tv_upload)).setOnClickListener(new OnSingleClickListener() {
            // Uses the OnSingleClickListener from tcraftlib in place of a plain OnClickListener.
            // The upload logic only runs from onSingleClick.
            @Override
            public void onSingleClick() {
                // This is the only caller of uploadSelections in this class.
                DetectingItemConfirmActivity.this.uploadSelections();
            }
        });
        ((RadioButton)this.findCachedView(R.id.rb_cl_1_a)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Fires whenever rb_cl_1_a changes state, in either direction. A checked state paints
            // tv_cl_1_a with the primary color, and an unchecked state paints it with the
            // secondary color.
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                ((TextView)DetectingItemConfirmActivity.this.findCachedView(R.id.tv_cl_1_a)).setTextColor(DetectingItemConfirmActivity.this.pickCheckedColor(isChecked));
            }
        });
        ((RadioButton)this.findCachedView(R.id.rb_cl_1_b)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // The b listener has the same shape, but targets tv_cl_1_b. A label recolors only when
            // its own button reports a change, so each button needs its own listener for both
            // labels to track the selection.
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                ((TextView)DetectingItemConfirmActivity.this.findCachedView(R.id.tv_cl_1_b)).setTextColor(DetectingItemConfirmActivity.this.pickCheckedColor(isChecked));
            }
        });
        ((RadioButton)this.findCachedView(R.id.rb_cl_2_a)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                ((TextView)DetectingItemConfirmActivity.this.findCachedView(R.id.tv_cl_2_a)).setTextColor(DetectingItemConfirmActivity.this.pickCheckedColor(isChecked));
            }
        });
        ((RadioButton)this.findCachedView(R.id.rb_cl_2_b)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                ((TextView)DetectingItemConfirmActivity.this.findCachedView(R.id.tv_cl_2_b)).setTextColor(DetectingItemConfirmActivity.this.pickCheckedColor(isChecked));
            }
        });
        ((RadioButton)this.findCachedView(R.id.rb_cl_3_a)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                ((TextView)DetectingItemConfirmActivity.this.findCachedView(R.id.tv_cl_3_a)).setTextColor(DetectingItemConfirmActivity.this.pickCheckedColor(isChecked));
            }
        });
        ((RadioButton)this.findCachedView(R.id.rb_cl_3_b)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                ((TextView)DetectingItemConfirmActivity.this.findCachedView(R.id.tv_cl_3_b)).setTextColor(DetectingItemConfirmActivity.this.pickCheckedColor(isChecked));
            }
        });
        ((RadioButton)this.findCachedView(R.id.rb_jss_1_a)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // The jss listeners follow the same pattern. Each listener's label id must use the
            // same group and number as its button, or the wrong text would change color.
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                ((TextView)DetectingItemConfirmActivity.this.findCachedView(R.id.tv_jss_1_a)).setTextColor(DetectingItemConfirmActivity.this.pickCheckedColor(isChecked));
            }
        });
        ((RadioButton)this.findCachedView(R.id.rb_jss_1_b)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                ((TextView)DetectingItemConfirmActivity.this.findCachedView(R.id.tv_jss_1_b)).setTextColor(DetectingItemConfirmActivity.this.pickCheckedColor(isChecked));
            }
        });
        ((RadioButton)this.findCachedView(R.id.rb_jss_2_a)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                ((TextView)DetectingItemConfirmActivity.this.findCachedView(R.id.tv_jss_2_a)).setTextColor(DetectingItemConfirmActivity.this.pickCheckedColor(isChecked));
            }
        });
        ((RadioButton)this.findCachedView(R.id.rb_jss_2_b)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                ((TextView)DetectingItemConfirmActivity.this.findCachedView(R.id.tv_jss_2_b)).setTextColor(DetectingItemConfirmActivity.this.pickCheckedColor(isChecked));
            }
        });
        ((RadioButton)this.findCachedView(R.id.rb_jss_3_a)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                ((TextView)DetectingItemConfirmActivity.this.findCachedView(R.id.tv_jss_3_a)).setTextColor(DetectingItemConfirmActivity.this.pickCheckedColor(isChecked));
            }
        });
        ((RadioButton)this.findCachedView(R.id.rb_jss_3_b)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                ((TextView)DetectingItemConfirmActivity.this.findCachedView(R.id.tv_jss_3_b)).setTextColor(DetectingItemConfirmActivity.this.pickCheckedColor(isChecked));
            }
        });
        ((RadioButton)this.findCachedView(R.id.rb_jss_4_a)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                ((TextView)DetectingItemConfirmActivity.this.findCachedView(R.id.tv_jss_4_a)).setTextColor(DetectingItemConfirmActivity.this.pickCheckedColor(isChecked));
            }
        });
        ((RadioButton)this.findCachedView(R.id.rb_jss_4_b)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                ((TextView)DetectingItemConfirmActivity.this.findCachedView(R.id.tv_jss_4_b)).setTextColor(DetectingItemConfirmActivity.this.pickCheckedColor(isChecked));
            }
        });
        ((RadioButton)this.findCachedView(R.id.rb_jss_5_a)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                ((TextView)DetectingItemConfirmActivity.this.findCachedView(R.id.tv_jss_5_a)).setTextColor(DetectingItemConfirmActivity.this.pickCheckedColor(isChecked));
            }
        });
        ((RadioButton)this.findCachedView(R.id.rb_jss_5_b)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                ((TextView)DetectingItemConfirmActivity.this.findCachedView(R.id.tv_jss_5_b)).setTextColor(DetectingItemConfirmActivity.this.pickCheckedColor(isChecked));
            }
        });
        ((RadioButton)this.findCachedView(R.id.rb_jss_6_a)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                ((TextView)DetectingItemConfirmActivity.this.findCachedView(R.id.tv_jss_6_a)).setTextColor(DetectingItemConfirmActivity.this.pickCheckedColor(isChecked));
            }
        });
        ((RadioButton)this.findCachedView(R.id.rb_jss_6_b)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                ((TextView)DetectingItemConfirmActivity.this.findCachedView(R.id.tv_jss_6_b)).setTextColor(DetectingItemConfirmActivity.this.pickCheckedColor(isChecked));
            }
        });
        ((RadioButton)this.findCachedView(R.id.rb_jss_7_a)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                ((TextView)DetectingItemConfirmActivity.this.findCachedView(R.id.tv_jss_7_a)).setTextColor(DetectingItemConfirmActivity.this.pickCheckedColor(isChecked));
            }
        });
        ((RadioButton)this.findCachedView(R.id.rb_jss_7_b)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                ((TextView)DetectingItemConfirmActivity.this.findCachedView(R.id.tv_jss_7_b)).setTextColor(DetectingItemConfirmActivity.this.pickCheckedColor(isChecked));
            }
        });
        ((RadioButton)this.findCachedView(R.id.rb_jss_8_a)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                ((TextView)DetectingItemConfirmActivity.this.findCachedView(R.id.tv_jss_8_a)).setTextColor(DetectingItemConfirmActivity.this.pickCheckedColor(isChecked));
            }
        });
        ((RadioButton)this.findCachedView(R.id.rb_jss_8_b)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                ((TextView)DetectingItemConfirmActivity.this.findCachedView(R.id.tv_jss_8_b)).setTextColor(DetectingItemConfirmActivity.this.pickCheckedColor(isChecked));
            }
        });
        ((RadioButton)this.findCachedView(R.id.rb_jss_9_a)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                ((TextView)DetectingItemConfirmActivity.this.findCachedView(R.id.tv_jss_9_a)).setTextColor(DetectingItemConfirmActivity.this.pickCheckedColor(isChecked));
            }
        });
        ((RadioButton)this.findCachedView(R.id.rb_jss_9_b)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                ((TextView)DetectingItemConfirmActivity.this.findCachedView(R.id.tv_jss_9_b)).setTextColor(DetectingItemConfirmActivity.this.pickCheckedColor(isChecked));
            }
        });
        ((RadioButton)this.findCachedView(R.id.rb_dp_1_a)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // The single dp item gets its two listeners here.
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                ((TextView)DetectingItemConfirmActivity.this.findCachedView(R.id.tv_dp_1_a)).setTextColor(DetectingItemConfirmActivity.this.pickCheckedColor(isChecked));
            }
        });
        ((RadioButton)this.findCachedView(R.id.rb_dp_1_b)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                ((TextView)DetectingItemConfirmActivity.this.findCachedView(R.id.tv_dp_1_b)).setTextColor(DetectingItemConfirmActivity.this.pickCheckedColor(isChecked));
            }
        });
        ((RadioButton)this.findCachedView(R.id.rb_fdj_1_a)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // The fdj items get their listeners here, in numeric order.
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                ((TextView)DetectingItemConfirmActivity.this.findCachedView(R.id.tv_fdj_1_a)).setTextColor(DetectingItemConfirmActivity.this.pickCheckedColor(isChecked));
            }
        });
        ((RadioButton)this.findCachedView(R.id.rb_fdj_1_b)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                ((TextView)DetectingItemConfirmActivity.this.findCachedView(R.id.tv_fdj_1_b)).setTextColor(DetectingItemConfirmActivity.this.pickCheckedColor(isChecked));
            }
        });
        ((RadioButton)this.findCachedView(R.id.rb_fdj_2_a)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                ((TextView)DetectingItemConfirmActivity.this.findCachedView(R.id.tv_fdj_2_a)).setTextColor(DetectingItemConfirmActivity.this.pickCheckedColor(isChecked));
            }
        });
        ((RadioButton)this.findCachedView(R.id.rb_fdj_2_b)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                ((TextView)DetectingItemConfirmActivity.this.findCachedView(R.id.tv_fdj_2_b)).setTextColor(DetectingItemConfirmActivity.this.pickCheckedColor(isChecked));
            }
        });
        ((RadioButton)this.findCachedView(R.id.rb_fdj_3_a)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                ((TextView)DetectingItemConfirmActivity.this.findCachedView(R.id.tv_fdj_3_a)).setTextColor(DetectingItemConfirmActivity.this.pickCheckedColor(isChecked));
            }
        });
        ((RadioButton)this.findCachedView(R.id.rb_fdj_3_b)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                ((TextView)DetectingItemConfirmActivity.this.findCachedView(R.id.tv_fdj_3_b)).setTextColor(DetectingItemConfirmActivity.this.pickCheckedColor(isChecked));
            }
        });
        ((RadioButton)this.findCachedView(R.id.rb_fdj_4_a)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                ((TextView)DetectingItemConfirmActivity.this.findCachedView(R.id.tv_fdj_4_a)).setTextColor(DetectingItemConfirmActivity.this.pickCheckedColor(isChecked));
            }
        });
        ((RadioButton)this.findCachedView(R.id.rb_fdj_4_b)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                ((TextView)DetectingItemConfirmActivity.this.findCachedView(R.id.tv_fdj_4_b)).setTextColor(DetectingItemConfirmActivity.this.pickCheckedColor(isChecked));
            }
        });
        ((RadioButton)this.findCachedView(R.id.rb_yz_1_a)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // The yz items get their listeners here, and their labels are recolored in the same
            // way.
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                ((TextView)DetectingItemConfirmActivity.this.findCachedView(R.id.tv_yz_1_a)).setTextColor(DetectingItemConfirmActivity.this.pickCheckedColor(isChecked));
            }
        });
        ((RadioButton)this.findCachedView(R.id.rb_yz_1_b)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                ((TextView)DetectingItemConfirmActivity.this.findCachedView(R.id.tv_yz_1_b)).setTextColor(DetectingItemConfirmActivity.this.pickCheckedColor(isChecked));
            }
        });
        ((RadioButton)this.findCachedView(R.id.rb_yz_2_a)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                ((TextView)DetectingItemConfirmActivity.this.findCachedView(R.id.tv_yz_2_a)).setTextColor(DetectingItemConfirmActivity.this.pickCheckedColor(isChecked));
            }
        });
        ((RadioButton)this.findCachedView(R.id.rb_yz_2_b)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                ((TextView)DetectingItemConfirmActivity.this.findCachedView(R.id.tv_yz_2_b)).setTextColor(DetectingItemConfirmActivity.this.pickCheckedColor(isChecked));
            }
        });
        ((RadioButton)this.findCachedView(R.id.rb_yz_3_a)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                ((TextView)DetectingItemConfirmActivity.this.findCachedView(R.id.tv_yz_3_a)).setTextColor(DetectingItemConfirmActivity.this.pickCheckedColor(isChecked));
            }
        });
        ((RadioButton)this.findCachedView(R.id.rb_yz_3_b)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                ((TextView)DetectingItemConfirmActivity.this.findCachedView(R.id.tv_yz_3_b)).setTextColor(DetectingItemConfirmActivity.this.pickCheckedColor(isChecked));
            }
        });
        ((RadioButton)this.findCachedView(R.id.rb_yz_4_a)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // The last pair of listeners, for yz 4. The upload request reads rb_yz_4_a, the button
            // this listener is attached to.
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                ((TextView)DetectingItemConfirmActivity.this.findCachedView(R.id.tv_yz_4_a)).setTextColor(DetectingItemConfirmActivity.this.pickCheckedColor(isChecked));
            }
        });
        ((RadioButton)this.findCachedView(R.id.rb_yz_4_b)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // The final listener, for yz 4 option b.
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                ((TextView)DetectingItemConfirmActivity.this.findCachedView(R.id.tv_yz_4_b)).setTextColor(DetectingItemConfirmActivity.this.pickCheckedColor(isChecked));
            }
        });
    }

    // Looks up a view by id once and caches it.
    public View findCachedView(int id) {
        // The map is created on the first call, so the method is safe to call before any field
        // initialisation beyond construction.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // The int id is autoboxed to an Integer key. Equal ids give equal keys, so repeated
        // lookups hit the same entry.
        View view = (View)this.viewCache.get(id);
        // A missing entry and a stored null look the same here. If findViewById found nothing, the
        // null is stored but lookups keep retrying findViewById on later calls.
        if (view == null) {
            view = this.findViewById(id);
            // Entries are never removed, so a cached view stays the one returned for that id for
            // the life of this activity.
            this.viewCache.put(id, view);
        }

        // The result may be null when the id is not in the current layout. Callers here cast and
        // use it directly, so every id they pass must exist in
        // activity_ybjc_detecting_item_confirm.
        return view;
    }

    /**
     * Leaving the body empty and not calling super means the system back key does nothing on this
     * screen. The activity ends only through the finish calls after a successful save or a missing
     * id.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Supplies the layout resource that BaseLoadingActivity uses for this screen. Every id looked
     * up through findCachedView is expected to come from it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_ybjc_detecting_item_confirm;
    }

    /**
     * Sets up the title bar and wires all listeners. The views are reached through findCachedView,
     * which fills the cache that later calls reuse.
     */
    @Override
    protected void initView() {
        // ll_back is cast to LinearLayout, so the layout must declare it as one, or this cast
        // fails at runtime.
        LinearLayout backLayout = (LinearLayout)this.findCachedView(R.id.ll_back);
        // The back control keeps its space in the title bar but cannot be seen or tapped, which
        // matches the ignored back button.
        backLayout.setVisibility(View.INVISIBLE);
        // The title text is a fixed string set in code, not taken from the intent.
        TextView titleView = (TextView)this.findCachedView(R.id.tv_bar_title);
        titleView.setText("检测项目确认单");
        // Listeners are bound once here, so the form reacts to taps as soon as the views are set
        // up.
        this.bindListeners();
    }

    /**
     * Only checks that the required record id exists. No form data is loaded here, so every item
     * starts in whatever checked state the layout defines.
     */
    @Override
    protected void initData() {
        // TextUtils.isEmpty is true for both a missing extra (null) and an empty string, so either
        // case shows the error. Any non-empty value passes without further checks.
        if (TextUtils.isEmpty(this.getIntent().getStringExtra("checkid"))) {
            SimpleAlertDialog dialog = new SimpleAlertDialog((Context)this);
            dialog.setDialogTitle("提示");
            dialog.setDialogMessage("数据有误，请重试");
            // Closing the error dialog, by any means that dismisses it, is what triggers leaving
            // the screen. Until then the user can still see the form.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                public final void onDismiss(DialogInterface it) {
                    ((TextView)DetectingItemConfirmActivity.this.findCachedView(R.id.tv_bar_title)).postDelayed(new Runnable() {
                        // The finish call is posted through the title view with a 300 ms delay. It
                        // runs on the UI thread after the dismiss callback returns, instead of
                        // inside it.
                        public final void run() {
                            DetectingItemConfirmActivity.this.finish();
                        }
                    }, 300L);
                }
            });
            // The dialog is shown, but the form stays usable while it is open, because nothing
            // here disables the upload button.
            dialog.show();
        }

    }
}
