/*
 * Lets the user view and edit a car's big type, type, two dates and channel, then returns them to
 * the calling activity as an ApplCarInfo in the result Intent. initData fills the five text fields
 * from an incoming "info" extra, and initView wires each row to a picker that writes its choice
 * back into the matching TextView. The date rows and their dividers are shown only when the big
 * type is the first option of the big-type picker, both on load and whenever that picker fires.
 * The confirm button runs saveAndFinish, which validates the fields and reads them back from the
 * views. Both back paths go through a yes/no dialog that closes the screen only on yes.
 */
package com.selranex.carhome.feature.xdsp.rent_application;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.blankj.utilcode.util.ScreenUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.data.model.ApplCarInfo;
import com.selranex.carhome.utils.DialogUtils;
import com.selranex.carhome.view.YesNoDialog;
import com.daltevex.tcraftlib.base.BaseLoadingActivity;
import com.daltevex.tcraftlib.listener.OnSingleClickListener;

import java.util.Calendar;
import java.util.HashMap;

public final class CarInfoEditActivity
  extends BaseLoadingActivity
{
  /**
   * Maps an Integer view id to its View. It is created on first use in findCachedView, so it is
   * null until then.
   */
  private HashMap viewCache;
  
  /**
   * With paramBoolean true, each required field is checked in order, and any showAlert that
   * returns true stops the save. With false, no check runs. The only caller shown passes true.
   */
  private final void saveAndFinish(boolean paramBoolean)
  {
    // The five values are read from the views and not from a model, so whatever the pickers or
    // initData last wrote is what is saved.
    TextView localTextView = (TextView)findCachedView(R.id.tv_big_type);
    String localString1 = localTextView.getText().toString();
    localTextView = (TextView)findCachedView(R.id.tv_type);
    String localString2 = localTextView.getText().toString();
    localTextView = (TextView)findCachedView(R.id.tv_date_1);
    String localString3 = localTextView.getText().toString();
    localTextView = (TextView)findCachedView(R.id.tv_date_2);
    String localString4 = localTextView.getText().toString();
    localTextView = (TextView)findCachedView(R.id.tv_qudao);
    String localString5 = localTextView.getText().toString();
    // Order of checks: big type, type, the two dates (only when both rows are visible), then
    // channel. The first failing check ends the method, so at most one alert is raised per tap.
    if (paramBoolean)
    {
      Context localContext = (Context)this;
      if (DialogUtils.showAlert(localContext, localString1, "请选择车辆大类")) {
        return;
      }
      if (DialogUtils.showAlert(localContext, localString2, "请选择车辆类别")) {
        return;
      }
      // The dates are only required while their rows are shown
      RelativeLayout localRelativeLayout = (RelativeLayout)findCachedView(R.id.rl_date_1);
      // Both date rows must be visible before either date is checked; the code always shows or
      // hides them together.
      if (localRelativeLayout.getVisibility() == View.VISIBLE)
      {
        localRelativeLayout = (RelativeLayout)findCachedView(R.id.rl_date_2);
        if (localRelativeLayout.getVisibility() == View.VISIBLE)
        {
          if (DialogUtils.showAlert(localContext, localString3, "请选择出厂日期")) {
            return;
          }
          if (DialogUtils.showAlert(localContext, localString4, "请选择挂牌日期")) {
            return;
          }
        }
      }
      if (DialogUtils.showAlert(localContext, localString5, "请选择渠道")) {
        return;
      }
    }
    // The constructor takes the channel third and the two dates last, which differs from the order
    // the values were read in. Date texts are passed even when their rows are hidden.
    ApplCarInfo localApplCarInfo = new ApplCarInfo(localString1, localString2, localString5, localString3, localString4);
    Intent localIntent = new Intent();
    // The caller reads the model back under "info" and the flag under "finshed". The keys must
    // match exactly on the receiving side.
    localIntent.putExtra("info", (Parcelable)localApplCarInfo);
    localIntent.putExtra("finshed", paramBoolean);
    // The result is set before finish() so the caller receives it.
    setResult(Activity.RESULT_OK, localIntent);
    finish();
  }
  
  // Looks up a view by id once and caches it
  public View findCachedView(int paramInt)
  {
    // The map is created lazily, so the first lookup also allocates it.
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    // A hit returns the cached view. If findViewById returns null, null is stored; the next get
    // returns null again, so a missing id is looked up on every call.
    View localView = (View)this.viewCache.get(Integer.valueOf(paramInt));
    if (localView == null)
    {
      localView = findViewById(paramInt);
      this.viewCache.put(Integer.valueOf(paramInt), localView);
    }
    return localView;
  }
  
  /**
   * Replaces the default back behavior, so the system back key no longer closes the screen
   * directly. The title-bar back button also calls this method.
   */
  @Override
  public void onBackPressed()
  {
    final YesNoDialog localYesNoDialog = new YesNoDialog((Context)this);
    localYesNoDialog.setDialogTitle("确认返回？");
    localYesNoDialog.setOnYesClickListener((View.OnClickListener)new View.OnClickListener()
    {
      @Override
      public final void onClick(View paramAnonymousView)
      {
        // The dialog is dismissed before finish() so it does not outlive the activity's window.
        localYesNoDialog.dismiss();
        CarInfoEditActivity.this.finish();
      }
    });
    localYesNoDialog.setOnNoClickListener((View.OnClickListener)new View.OnClickListener()
    {
      @Override
      public final void onClick(View paramAnonymousView)
      {
        // Choosing no only closes the dialog and the screen stays open.
        localYesNoDialog.dismiss();
      }
    });
    localYesNoDialog.show();
  }
  
  @Override
  protected int getLayoutId()
  {
    return R.layout.activity_xdsp_rent_car_info_edit;
  }
  
  @Override
  protected void initData()
  {
    // Without an "info" extra, every field keeps its layout default and the date rows keep their
    // layout visibility.
    ApplCarInfo localApplCarInfo = (ApplCarInfo)getIntent().getParcelableExtra("info");
    if (localApplCarInfo != null)
    {
      TextView localTextView = (TextView)findCachedView(R.id.tv_big_type);
      localTextView.setText(localApplCarInfo.getCarBagType());
      localTextView = (TextView)findCachedView(R.id.tv_type);
      localTextView.setText(localApplCarInfo.getCarType());
      localTextView = (TextView)findCachedView(R.id.tv_date_1);
      localTextView.setText(localApplCarInfo.getChuChangDate());
      localTextView = (TextView)findCachedView(R.id.tv_date_2);
      localTextView.setText(localApplCarInfo.getGuaPaiDate());
      localTextView = (TextView)findCachedView(R.id.tv_qudao);
      localTextView.setText(localApplCarInfo.getQuDao());
      RelativeLayout localRelativeLayout;
      int visibility;
      // The literal is the receiver of equals, so a null big type is safe here and falls into the
      // hidden branch.
      if ("二手车".equals(localApplCarInfo.getCarBagType()))
      {
        localRelativeLayout = (RelativeLayout)findCachedView(R.id.rl_date_1);
        visibility = View.VISIBLE;
      }
      else
      {
        localRelativeLayout = (RelativeLayout)findCachedView(R.id.rl_date_1);
        visibility = View.GONE;
      }
      // Each divider follows its row.
      localRelativeLayout.setVisibility(visibility);
      View localView = findCachedView(R.id.divider_data_1);
      localView.setVisibility(visibility);
      localRelativeLayout = (RelativeLayout)findCachedView(R.id.rl_date_2);
      localRelativeLayout.setVisibility(visibility);
      localView = findCachedView(R.id.divider_data_2);
      localView.setVisibility(visibility);
    }
  }
  
  @Override
  protected void initView()
  {
    ((LinearLayout)findCachedView(R.id.ll_back)).setOnClickListener((View.OnClickListener)new View.OnClickListener()
    {
      @Override
      public final void onClick(View paramAnonymousView)
      {
        // Routes the title-bar back button through the same confirmation dialog as the system back
        // key.
        CarInfoEditActivity.this.onBackPressed();
      }
    });
    TextView localTextView = (TextView)findCachedView(R.id.tv_bar_title);
    localTextView.setText("车辆信息及渠道");
    ((RelativeLayout)findCachedView(R.id.rl_big_type)).setOnClickListener((View.OnClickListener)new OnSingleClickListener()
    {
      @Override
      public void onSingleClick()
      {
        // Each option picker opens at index 0, whatever the row currently shows. Its height is two
        // fifths of the screen, computed in integer math: for a 2000 px screen, 2000 * 2 = 4000
        // and 4000 / 5 = 800 px.
        Object localObject = new OptionPicker((Activity)CarInfoEditActivity.this, new String[] { "二手车", "新车" });
        ((OptionPicker)localObject).setCycleDisable(true);
        ((OptionPicker)localObject).setDividerRatio(0.0F);
        ((OptionPicker)localObject).setSelectedIndex(0);
        ((OptionPicker)localObject).setCanceledOnTouchOutside(true);
        ((OptionPicker)localObject).setHeight(ScreenUtils.getScreenHeight() * 2 / 5);
        ((OptionPicker)localObject).setUseWeight(true);
        ((OptionPicker)localObject).setOnOptionPickListener((OptionPicker.OnOptionPickListener)new OptionPicker.OnOptionPickListener()
        {
          @Override
          public void onOptionPicked(int paramAnonymous2Int, String paramAnonymous2String)
          {
            // The chosen label is written first, so the big type updates whichever branch follows.
            Object localObject = (TextView)CarInfoEditActivity.this.findCachedView(R.id.tv_big_type);
            ((TextView)localObject).setText(paramAnonymous2String);
            // Picking the first option shows both date rows with their dividers. Any other option
            // hides all four views, keeping them in step with initData.
            if ("二手车".equals(paramAnonymous2String))
            {
              localObject = (RelativeLayout)CarInfoEditActivity.this.findCachedView(R.id.rl_date_1);
              ((RelativeLayout)localObject).setVisibility(View.VISIBLE);
              localObject = CarInfoEditActivity.this.findCachedView(R.id.divider_data_1);
              ((View)localObject).setVisibility(View.VISIBLE);
              localObject = (RelativeLayout)CarInfoEditActivity.this.findCachedView(R.id.rl_date_2);
              ((RelativeLayout)localObject).setVisibility(View.VISIBLE);
              localObject = CarInfoEditActivity.this.findCachedView(R.id.divider_data_2);
              ((View)localObject).setVisibility(View.VISIBLE);
              // Both dates are cleared whenever the first option is picked, even if it was already
              // selected. The user must then pick both dates again before confirm passes
              // validation.
              localObject = (TextView)CarInfoEditActivity.this.findCachedView(R.id.tv_date_1);
              ((TextView)localObject).setText(null);
              localObject = (TextView)CarInfoEditActivity.this.findCachedView(R.id.tv_date_2);
              ((TextView)localObject).setText(null);
              // The return skips the hide branch below.
              return;
            }
            // This branch leaves the date texts as they are, so any dates already entered still
            // reach saveAndFinish while the rows are hidden.
            localObject = (RelativeLayout)CarInfoEditActivity.this.findCachedView(R.id.rl_date_1);
            ((RelativeLayout)localObject).setVisibility(View.GONE);
            localObject = CarInfoEditActivity.this.findCachedView(R.id.divider_data_1);
            ((View)localObject).setVisibility(View.GONE);
            localObject = (RelativeLayout)CarInfoEditActivity.this.findCachedView(R.id.rl_date_2);
            ((RelativeLayout)localObject).setVisibility(View.GONE);
            localObject = CarInfoEditActivity.this.findCachedView(R.id.divider_data_2);
            ((View)localObject).setVisibility(View.GONE);
          }
        });
        ((OptionPicker)localObject).show();
      }
    });
    ((RelativeLayout)findCachedView(R.id.rl_type)).setOnClickListener((View.OnClickListener)new OnSingleClickListener()
    {
      @Override
      public void onSingleClick()
      {
        // Only writes the chosen label into tv_type. No other view depends on this choice.
        Object localObject = new OptionPicker((Activity)CarInfoEditActivity.this, new String[] { "乘用车", "轻客", "轻卡", "微卡", "新能源车", "微面", "皮卡" });
        ((OptionPicker)localObject).setCycleDisable(true);
        ((OptionPicker)localObject).setDividerRatio(0.0F);
        ((OptionPicker)localObject).setSelectedIndex(0);
        ((OptionPicker)localObject).setCanceledOnTouchOutside(true);
        ((OptionPicker)localObject).setHeight(ScreenUtils.getScreenHeight() * 2 / 5);
        ((OptionPicker)localObject).setUseWeight(true);
        ((OptionPicker)localObject).setOnOptionPickListener((OptionPicker.OnOptionPickListener)new OptionPicker.OnOptionPickListener()
        {
          @Override
          public void onOptionPicked(int paramAnonymous2Int, String paramAnonymous2String)
          {
            TextView localTextView = (TextView)CarInfoEditActivity.this.findCachedView(R.id.tv_type);
            localTextView.setText(paramAnonymous2String);
          }
        });
        ((OptionPicker)localObject).show();
      }
    });
    ((RelativeLayout)findCachedView(R.id.rl_date_1)).setOnClickListener((View.OnClickListener)new OnSingleClickListener()
    {
      @Override
      public void onSingleClick()
      {
        // The calendar is read when the row is tapped, so the range end and initial selection
        // always use the current day.
        final Calendar localCalendar = Calendar.getInstance();
        // The second argument is passed to the picker's constructor unchanged.
        DatePicker localDatePicker = new DatePicker((Activity)CarInfoEditActivity.this, 0);
        localDatePicker.setRangeStart(2000, 1, 1);
        // Calendar months are zero-based, so 1 is added. For March, get(Calendar.MONTH) is 2 and
        // the picker gets 3. Both calls get today's date; the first call above gets 2000-1-1.
        localDatePicker.setRangeEnd(localCalendar.get(Calendar.YEAR), localCalendar.get(Calendar.MONTH) + 1, localCalendar.get(Calendar.DAY_OF_MONTH));
        localDatePicker.setSelectedItem(localCalendar.get(Calendar.YEAR), localCalendar.get(Calendar.MONTH) + 1, localCalendar.get(Calendar.DAY_OF_MONTH));
        // The picker uses the same two-fifths screen height as the option pickers.
        localDatePicker.setHeight(ScreenUtils.getScreenHeight() * 2 / 5);
        localDatePicker.setOnDatePickListener((DatePicker.OnDatePickListener)new DatePicker.OnYearMonthDayPickListener()
        {
          @Override
          public final void onDatePicked(String paramAnonymous2String1, String paramAnonymous2String2, String paramAnonymous2String3)
          {
            TextView localTextView = (TextView)CarInfoEditActivity.this.findCachedView(R.id.tv_date_1);
            // The three strings the picker delivers are joined with hyphens in year-month-day
            // order. The result is the text saveAndFinish later saves as the first date.
            localTextView.setText(paramAnonymous2String1 + "-" + paramAnonymous2String2 + "-" + paramAnonymous2String3);
          }
        });
        localDatePicker.show();
      }
    });
    ((RelativeLayout)findCachedView(R.id.rl_date_2)).setOnClickListener((View.OnClickListener)new OnSingleClickListener()
    {
      @Override
      public void onSingleClick()
      {
        // Same setup as the first date row, but the result goes to tv_date_2.
        final Calendar localCalendar = Calendar.getInstance();
        DatePicker localDatePicker = new DatePicker((Activity)CarInfoEditActivity.this, 0);
        localDatePicker.setRangeStart(2000, 1, 1);
        localDatePicker.setRangeEnd(localCalendar.get(Calendar.YEAR), localCalendar.get(Calendar.MONTH) + 1, localCalendar.get(Calendar.DAY_OF_MONTH));
        localDatePicker.setSelectedItem(localCalendar.get(Calendar.YEAR), localCalendar.get(Calendar.MONTH) + 1, localCalendar.get(Calendar.DAY_OF_MONTH));
        localDatePicker.setHeight(ScreenUtils.getScreenHeight() * 2 / 5);
        localDatePicker.setOnDatePickListener((DatePicker.OnDatePickListener)new DatePicker.OnYearMonthDayPickListener()
        {
          @Override
          public final void onDatePicked(String paramAnonymous2String1, String paramAnonymous2String2, String paramAnonymous2String3)
          {
            TextView localTextView = (TextView)CarInfoEditActivity.this.findCachedView(R.id.tv_date_2);
            // Same year-month-day joining as the first date, written into the second date field.
            localTextView.setText(paramAnonymous2String1 + "-" + paramAnonymous2String2 + "-" + paramAnonymous2String3);
          }
        });
        localDatePicker.show();
      }
    });
    ((RelativeLayout)findCachedView(R.id.rl_qudao)).setOnClickListener((View.OnClickListener)new OnSingleClickListener()
    {
      @Override
      public void onSingleClick()
      {
        // The chosen channel is stored only as its label text. No index or code is kept.
        Object localObject = new OptionPicker((Activity)CarInfoEditActivity.this, new String[] { "太盟", "中远海运", "广汇", "工行", "瑞福德", "新太盟" });
        ((OptionPicker)localObject).setCycleDisable(true);
        ((OptionPicker)localObject).setDividerRatio(0.0F);
        ((OptionPicker)localObject).setSelectedIndex(0);
        ((OptionPicker)localObject).setCanceledOnTouchOutside(true);
        ((OptionPicker)localObject).setHeight(ScreenUtils.getScreenHeight() * 2 / 5);
        ((OptionPicker)localObject).setUseWeight(true);
        ((OptionPicker)localObject).setOnOptionPickListener((OptionPicker.OnOptionPickListener)new OptionPicker.OnOptionPickListener()
        {
          @Override
          public void onOptionPicked(int paramAnonymous2Int, String paramAnonymous2String)
          {
            // The label is written straight into tv_qudao, which saveAndFinish checks last among
            // the required fields.
            TextView localTextView = (TextView)CarInfoEditActivity.this.findCachedView(R.id.tv_qudao);
            localTextView.setText(paramAnonymous2String);
          }
        });
        ((OptionPicker)localObject).show();
      }
    });
    ((Button)findCachedView(R.id.bt_confirm)).setOnClickListener((View.OnClickListener)new OnSingleClickListener()
    {
      @Override
      public void onSingleClick()
      {
        // Passing true runs the full validation before the result is set and the screen closes.
        CarInfoEditActivity.this.saveAndFinish(true);
      }
    });
  }
}
