/*
 * Binds a contract row in one of two layouts, chosen by the item's success flag. Flag 0 shows the
 * pending section, fills customer, car type and application number under fixed captions, and
 * registers the sign button for child clicks. Flag 1 shows the finished section, fills the same
 * three values into other views and loads a completion icon. Any other flag, or a null item,
 * leaves the row as its recycled view had it.
 */
package com.selranex.carhome.feature.bggl.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.ContractListItem;
import com.daltevex.tcraftlib.app.TcraftApplication;

public final class ContractAdapter extends BaseQuickAdapter<ContractListItem,BaseViewHolder> {
  public ContractAdapter(int layoutResId) {
    super(layoutResId);
  }

  /**
   * Both branches set the visibility of both sections because rows are recycled, so a view last
   * bound as finished must hide rl_finish again when it is reused for a pending contract.
   */
  @Override protected void convert(BaseViewHolder helper, ContractListItem item) {
    if (item != null && item.getIsSuccess() == 0) {
      if (helper != null && helper.itemView != null) {
        RelativeLayout rlBefore = helper.itemView.findViewById(R.id.rl_before);
        if (rlBefore != null) {
          rlBefore.setVisibility(View.VISIBLE);
        }
      }
      if (helper != null && helper.itemView != null) {
        RelativeLayout rlFinished = helper.itemView.findViewById(R.id.rl_finish);
        if (rlFinished != null) {
          rlFinished.setVisibility(View.GONE);
        }
      }
      if (helper != null) {
        BaseViewHolder signName =
            helper.setText(R.id.tv_sign_name, item != null ? item.getCustomerName() : null);
        if (signName != null) {
          // This only registers the view id; taps reach the adapter's item-child click listener
          // together with this row's position.
          BaseViewHolder goSign = signName.addOnClickListener(R.id.tv_go_sign);
          if (goSign != null) {
            // The title views get fixed captions here, so the pending row labels its second value
            // as car type and its third as contract number.
            BaseViewHolder contractNameTitle = goSign.setText(R.id.tv_contract_name_title, "车型：");
            if (contractNameTitle != null) {
              BaseViewHolder contractName =
                  contractNameTitle.setText(R.id.tv_contract_name, item.getCarType());
              if (contractName != null) {
                BaseViewHolder contractTitle = contractName.setText(R.id.tv_create_time_title, "合同编号：");
                if (contractTitle != null) {
                  contractTitle
                      .setText(R.id.tv_create_time, item.getApplyNo());
                }
              }
            }
          }
        }
      }

    } else if (item != null && item.getIsSuccess() == 1) {
      if (helper != null && helper.itemView != null) {
        RelativeLayout rlBefore = helper.itemView.findViewById(R.id.rl_before);
        if (rlBefore != null) {
          rlBefore.setVisibility(View.GONE);
        }
      }
      if (helper != null && helper.itemView != null) {
        RelativeLayout rlFinished = helper.itemView.findViewById(R.id.rl_finish);
        if (rlFinished != null) {
          rlFinished.setVisibility(View.VISIBLE);
        }
      }
      if (helper != null) {
        BaseViewHolder name =
            helper.setText(R.id.tv_name, item != null ? item.getCustomerName() : null);
        if (name != null) {
          BaseViewHolder model = name.setText(R.id.tv_model, item != null ? item.getCarType() : null);
          if (model != null) {
            model.setText(R.id.tv_code, item != null ? item.getApplyNo() : null);
          }
        }
      }
      ImageView ivResult = null;
      if (helper != null && helper.itemView != null) {
        ivResult = helper.itemView.findViewById(R.id.iv_result);
      }
      // The completion icon is a mipmap resource loaded through the application context, so the
      // request is not tied to an activity lifecycle.
      Glide.with(TcraftApplication.getApplication()).load(R.mipmap.ic_wancheng).into(ivResult);

      LogUtils.e(item.getSingUrl());
    }
  }

}
