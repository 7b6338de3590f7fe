package com.selranex.carhome.feature.bggl.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.a.a.i_2;
import com.b.a.a.a.a_2;
import com.b.a.a.a.c_2;
import com.blankj.utilcode.util.LogUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.data.ContractListItem;
import com.daltevex.tcraftlib.app.TcraftApplication;

public final class ContractAdapter extends a_2<ContractListItem,c_2> {
  public ContractAdapter(int layoutResId) {
    super(layoutResId);
  }

  /**
   * Only isSuccess 0 and 1 are handled. Any other value, or a null item, leaves every view in the
   * row untouched.
   */
  @Override protected void a(c_2 helper, ContractListItem item) {
    // Status 0 shows rl_before, hides rl_finish and fills the pending texts.
    if (item != null && item.getIsSuccess() == 0) {
      if (helper != null && helper.a != null) {
        RelativeLayout rlBefore = helper.a.findViewById(R.id.rl_before);
        if (rlBefore != null) {
          rlBefore.setVisibility(View.VISIBLE);
        }
      }
      if (helper != null && helper.a != null) {
        RelativeLayout rlFinished = helper.a.findViewById(R.id.rl_finish);
        if (rlFinished != null) {
          rlFinished.setVisibility(View.GONE);
        }
      }
      if (helper != null) {
        c_2 signName =
            helper.a(R.id.tv_sign_name, item != null ? item.getCustomerName() : null);
        if (signName != null) {
          c_2 goSign = signName.c(R.id.tv_go_sign);
          if (goSign != null) {
            // Both title labels are set from fixed strings. The status 1 branch leaves the titles
            // alone and writes to tv_model and tv_code instead.
            c_2 contractNameTitle = goSign.a(R.id.tv_contract_name_title, "车型：");
            if (contractNameTitle != null) {
              c_2 contractName =
                  contractNameTitle.a(R.id.tv_contract_name, item.getCarType());
              if (contractName != null) {
                // Despite the ids, tv_create_time_title and tv_create_time carry the contract
                // number from getApplyNo, not a time.
                c_2 contractTitle = contractName.a(R.id.tv_create_time_title, "合同编号：");
                if (contractTitle != null) {
                  contractTitle
                      .a(R.id.tv_create_time, item.getApplyNo());
                }
              }
            }
          }
        }
      }

    } else if (item != null && item.getIsSuccess() == 1) {
      // Status 1 is the reverse of status 0: rl_before is hidden, rl_finish is shown, and name,
      // car type and apply number are filled.
      if (helper != null && helper.a != null) {
        RelativeLayout rlBefore = helper.a.findViewById(R.id.rl_before);
        if (rlBefore != null) {
          rlBefore.setVisibility(View.GONE);
        }
      }
      if (helper != null && helper.a != null) {
        RelativeLayout rlFinished = helper.a.findViewById(R.id.rl_finish);
        if (rlFinished != null) {
          rlFinished.setVisibility(View.VISIBLE);
        }
      }
      if (helper != null) {
        c_2 name =
            helper.a(R.id.tv_name, item != null ? item.getCustomerName() : null);
        if (name != null) {
          c_2 model = name.a(R.id.tv_model, item != null ? item.getCarType() : null);
          if (model != null) {
            model.a(R.id.tv_code, item != null ? item.getApplyNo() : null);
          }
        }
      }
      ImageView ivResult = null;
      if (helper != null && helper.a != null) {
        ivResult = helper.a.findViewById(R.id.iv_result);
      }
      i_2.b(TcraftApplication.getApplication()).a(R.mipmap.ic_wancheng).a(ivResult);

      // The sign URL is only logged. No view shows it.
      LogUtils.e(item.getSingUrl());
    }
  }

}
