package com.selranex.carhome.feature.xdsp.xdspnew.fragments;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selranex.carhome.R;
import com.selranex.carhome.api.ApiServiceProvider;
import com.selranex.carhome.data.YuShenAPI;
import com.selranex.carhome.data.events.UpdateTaiMengContent;
import com.selranex.carhome.data.model.SQBNewTaiMengDaiKeHuTiJiaoTwoInfo;
import com.selranex.carhome.feature.xdsp.xdspnewnew.TabListFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * The 太盟 tab of 信贷审核: the employee's TaiMeng applications, listed again once the TaiMeng account
 * is bound (UpdateTaiMengContent "1").
 */
public final class TaiMengFragment extends TabListFragment<SQBNewTaiMengDaiKeHuTiJiaoTwoInfo> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdate(UpdateTaiMengContent event) {
        if ("1".equals(event.getCanUpdate()) && getView() != null) {
            refresh();
        }
    }

    @Override
    protected Observable<List<SQBNewTaiMengDaiKeHuTiJiaoTwoInfo>> load(int employeeId) {
        return ApiServiceProvider.getInstance().create(YuShenAPI.class).getTaiMengSQBDTJData(1, employeeId)
                .map(info -> info.getData() == null ? new ArrayList<SQBNewTaiMengDaiKeHuTiJiaoTwoInfo>()
                        : new Gson().<List<SQBNewTaiMengDaiKeHuTiJiaoTwoInfo>>fromJson(info.getData(),
                                new TypeToken<List<SQBNewTaiMengDaiKeHuTiJiaoTwoInfo>>() {}.getType()));
    }

    @Override
    protected void convert(BaseViewHolder helper, SQBNewTaiMengDaiKeHuTiJiaoTwoInfo item) {
        helper.setText(R.id.tv_sqb_row_name, item.getName())
                .setText(R.id.tv_sqb_row_date, item.getCreateTime())
                .setText(R.id.tv_sqb_row_note, item.getApplyNum());
    }
}
