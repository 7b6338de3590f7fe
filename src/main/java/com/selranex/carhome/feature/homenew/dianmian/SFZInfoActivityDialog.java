/*
 * Collects a name and an "sfz" value in two text fields and hands them back to a caller that used
 * startActivityForResult. startForResult seeds both fields from intent extras. The confirm button
 * and the back key both go through returnResult, so either way out delivers RESULT_OK with the
 * current text under the same two keys.
 */
package com.selranex.carhome.feature.homenew.dianmian;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.selranex.carhome.R;
import com.daltevex.tcraftlib.base.BaseActivity;

public class SFZInfoActivityDialog extends BaseActivity {

    /**
     * Static entry used by the confirm button's listener; it only forwards to returnResult on the
     * given instance.
     */
    public static void confirm(SFZInfoActivityDialog activity) {
        activity.returnResult();
    }

    public EditText mName;
    public EditText mSfz;
    public ImageView mConfirmBtn;


    /**
     * Returns the current field text as RESULT_OK on the launching intent,
     * overwriting "name" and "sfz", then finishes.
     */
    private void returnResult() {
        String vName = mName.getText().toString();
        String vSfz = mSfz.getText().toString();
        setResult(RESULT_OK, getIntent().putExtra("name", vName).putExtra("sfz", vSfz));
        getRxActivity().finish();
    }

    @Override
    public void initViews() {

        mName = (EditText) findViewById(R.id.layout_sfz_info_dialog_name);
        mSfz = (EditText) findViewById(R.id.layout_sfz_info_dialog_sfz);
        mConfirmBtn = (ImageView) findViewById(R.id.layout_dianmian_shenqing_hint_dialog_btn);

        // A missing extra comes back as null, and an EditText shows null as empty text.
        String vName = getIntent().getStringExtra("name");
        String vSfz = getIntent().getStringExtra("sfz");
        mName.setText(vName);
        mSfz.setText(vSfz);

        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SFZInfoActivityDialog.confirm(SFZInfoActivityDialog.this);
            }
        });

    }


    /**
     * Back is routed to returnResult instead of the default finish, so leaving this way still
     * delivers the edited values with RESULT_OK rather than RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        returnResult();

    }


    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_sfz_info_dialog;
    }


    public static void startForResult(Activity activity, String name, String sfz, int requestCode) {
        Intent i = new Intent(activity, SFZInfoActivityDialog.class);
        i.putExtra("name", name).putExtra("sfz", sfz);
        activity.startActivityForResult(i, requestCode);
    }
}
