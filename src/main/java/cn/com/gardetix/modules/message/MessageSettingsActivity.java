/*
 * Lets the user edit push settings: system notices, the daily report, and follow-up messages with
 * a live or timed mode, plus subscribed dimensions shown as tabs. onCreate attaches a
 * MessageSettingPresenter and calls loadData, and the answer arrives in setData. setData fills the
 * int fields and switches, puts the saved dimension names into mapDimension and builds one
 * MessageSettingsFragment tab per system dimension. The switch, mode and picker handlers write the
 * int fields, where 1 means on or live and 2 means off or timed. save copies the loaded
 * pushOption, overwrites it with those fields and mapDimension's keys and sends it, while back
 * compares the fields with pushOption to decide whether to ask before leaving.
 */
package cn.com.gardetix.modules.message;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.message.DimensionSubordinate;
import cn.com.gardetix.data.model.message.MessageDimension;
import cn.com.gardetix.data.model.message.MessageSettings;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.modules.message.mvpview.MessageSettingView;
import cn.com.gardetix.modules.message.presenter.MessageSettingPresenter;
import cn.com.gardetix.modules.widgets.dialog.StyledDialog;
import cn.com.gardetix.utils.ToastUtils;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 消息推送设置界面
 */
public class MessageSettingsActivity extends BaseActivity implements MessageSettingView {


    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    SmartTabLayout tabs;

    private int systemPushEnable = 1;//系统消息推送 1推送，2不推送
    private int reportPushEnable = 1;//日报发送
    private int followersPushEnable = 1;//跟踪消息推送 1推送，2不推送
    private int followersPushMode = 1;//跟踪消息推送方式 1实时，2定时
    private int followersPushTime = 9;//跟踪消息推送时间,定时使用

    private List<String> userDimension = new ArrayList<>();//已关注维度


    @BindView(R.id.switch_system)
    Switch switchSystem;
    @BindView(R.id.switch_report)
    Switch switchReport;
    @BindView(R.id.switch_followers)
    Switch switchFollowers;
    @BindView(R.id.time_container)
    LinearLayout timeContainer;
    @BindView(R.id.text_timing_time)
    TextView textTimingTime;
    @BindView(R.id.image_real_time)
    ImageView imageRealTime;
    @BindView(R.id.image_timing)
    ImageView imageTiming;

    private MessageSettingPresenter presenter;
    /**
     * Settings as last loaded; they stay unchanged during editing because save sends a copy, so
     * isChange compares against them. This is null until a load succeeds, which makes save do
     * nothing and back leave without asking.
     */
    MessageSettings.UserPushOption pushOption;


    private FragmentPagerItemAdapter adapter;
    /**
     * Subscribed dimension names as keys; save and isChange read only its key set, and setData
     * puts true for each saved name.
     */
    private Map<String, Boolean> mapDimension = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_setting);
        ButterKnife.bind(this);
        presenter = new MessageSettingPresenter();
        presenter.attachView(this);
        init();

        loadData();
    }

    private void init() {
        // The system and report switches are linked. Setting the system switch on or off sets the
        // report switch the same way, and turning the report switch on also turns the system
        // switch on. Example: switching system off sets systemPushEnable to 2, then sets report
        // off so reportPushEnable is 2; the report listener sees false and leaves the system
        // switch alone.
        switchSystem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                systemPushEnable = isChecked ? 1 : 2;
                // setChecked runs the other switch's listener, so this equality check stops the
                // two listeners from calling each other without end.
                if (switchReport.isChecked() != isChecked) {
                    switchReport.setChecked(isChecked);
                }
            }
        });
        switchReport.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                reportPushEnable = isChecked ? 1 : 2;
                //日报发送,保持与系统消息推送一致,选中一定开启
                if (isChecked && switchSystem.isChecked() != isChecked) {
                    switchSystem.setChecked(isChecked);
                }
            }
        });
        switchFollowers.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The push-time row is shown only while follow-up push is on.
                timeContainer.setVisibility(isChecked ? View.VISIBLE : View.GONE);

                followersPushEnable = isChecked ? 1 : 2;
            }
        });
        //默认选中定时推送
        imageRealTime.setSelected(false);
        imageTiming.setSelected(true);
    }

    @Override
    public void loadData() {
        // The dialog is closed again in setData or onLoadDataError.
        loadingDialog.show();
        presenter.getSettingsData();
    }

    @Override
    public void setData(MessageSettings messageSettings) {
        loadingDialog.dismiss();
        // A null answer only closes the dialog; the fields keep their defaults and pushOption
        // stays null.
        if (messageSettings == null) {
            return;
        }
        pushOption = messageSettings.getUserPushOption();
        if (pushOption != null) {
            systemPushEnable = pushOption.getPushSysOption();
            reportPushEnable = pushOption.getDailyPaperOption();
            followersPushEnable = pushOption.getPushAttentionOption();
            followersPushMode = pushOption.getPushAttentionPattern();
            followersPushTime = pushOption.getPushTime();

            // Each setChecked that changes a switch runs the listener set in init, which rewrites
            // the matching int field and may move the linked switch; the follow-up switch also
            // shows or hides the time row.
            switchSystem.setChecked(systemPushEnable == 1);
            // The system switch's listener sets the report switch too, so the saved report state is
            // read from the answer, not from reportPushEnable.
            switchReport.setChecked(pushOption.getDailyPaperOption() == 1);
            switchFollowers.setChecked(followersPushEnable == 1);//触发以上方法

            // Mode 1 is live push with the hour hidden; any other value selects timed push and
            // shows the hour.
            if (followersPushMode == 1) {
                imageRealTime.setSelected(true);
                imageTiming.setSelected(false);
                textTimingTime.setVisibility(View.GONE);
            } else {
                imageTiming.setSelected(true);
                textTimingTime.setVisibility(View.VISIBLE);
                imageRealTime.setSelected(false);
            }
            // The hour is shown as a whole hour; for example, 9 gives "推送时间：9:00".
            textTimingTime.setText("推送时间：" + followersPushTime + ":00");

            //已订阅标签
            String dimesionString = pushOption.getDimension();
            try {
                Gson gson = new Gson();
                // A null result keeps the earlier list, which is empty at first. A parse failure
                // is swallowed, and the list and map stay as they were.
                List<String> parsed = gson.fromJson(dimesionString, new TypeToken<List<String>>() {
                }.getType());
                if (parsed != null) {
                    userDimension = parsed;
                }
                // Adds a key for each saved name and keeps any keys already in the map.
                for (String dimesion : userDimension) {
                    mapDimension.put(dimesion, true);
                }
            } catch (Exception ignored) {
            }
        }

        //创建标签
        String messageDimensionString = messageSettings.getSysDimension();
        // Tabs are built only when the system dimension string is non-empty and parses; otherwise
        // the pager gets no adapter.
        if (!TextUtils.isEmpty(messageDimensionString)) {
            try {
                Gson gson = new Gson();
                List<MessageDimension> messageDimensions = gson.fromJson(messageDimensionString, new TypeToken<List<MessageDimension>>() {
                }.getType());
                createTab(messageDimensions);
            } catch (Exception ignored) {
            }
        }
    }


    /**
     * Each dimension becomes one tab titled with its name, and that tab's fragment receives the
     * dimension's subordinate list under "value". All pages stay alive because the off-screen
     * limit equals the page count. The first tab is bolded directly because it starts out selected
     * without any page change.
     */
    private void createTab(List<MessageDimension> messageDimensions) {
        if (messageDimensions == null) {
            return;
        }

        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        for (int i = 0; i < messageDimensions.size(); i++) {
            MessageDimension dimension = messageDimensions.get(i);
            List<DimensionSubordinate> subordinate = dimension.getSubordinate();
            creator.add(dimension.getName(), MessageSettingsFragment.class, new Bundler().putSerializable("value", (Serializable) subordinate).get());
        }
        adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), creator.create());
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(adapter.getCount());
        tabs.setViewPager(viewPager);
        tabs.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                boldTabText(position);
            }
        });
        boldTabText(0);
    }

    /**
     * Uses adapter, so this is called only after createTab has set it; only the tab at the given
     * position gets bold text in its custom_text view.
     */
    private void boldTabText(int position) {
        TextView tabText;

        for (int i = 0; i < adapter.getCount(); i++) {
            tabText = (TextView) tabs.getTabAt(i).findViewById(R.id.custom_text);
            tabText.getPaint().setFakeBoldText(i == position);
        }
    }

    @Override
    public void saveData(MessageSettings.UserPushOption option) {
        loadingDialog.show();
        presenter.saveMessageSettings(option);
    }

    @Override
    public void saveSuccess() {
        loadingDialog.dismiss();
        ToastUtils.showShortToast(this, "保存成功！");
        finish();
    }

    @Override
    public void onLoadDataError(Throwable e) {
        // Errors only close the dialog, and the screen and fields stay as they were.
        loadingDialog.dismiss();
    }

    /**
     * Returns the same map that save and isChange read.
     */
    public Map<String, Boolean> getMapDimension() {
        return mapDimension;
    }


    @OnClick({R.id.back, R.id.save, R.id.image_real_time, R.id.image_timing, R.id.text_timing_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                back();
                break;
            case R.id.save:
                save();
                break;
            case R.id.image_real_time:
                // Clicking the mode that is already selected does nothing; choosing live sets mode
                // 1 and hides the hour.
                if (!imageRealTime.isSelected()) {
                    imageRealTime.setSelected(true);
                    imageTiming.setSelected(false);
                    textTimingTime.setVisibility(View.GONE);
                    followersPushMode = 1;
                }
                break;
            case R.id.image_timing:
                // Choosing timed sets mode 2 and shows the hour so it can be picked.
                if (!imageTiming.isSelected()) {
                    imageTiming.setSelected(true);
                    imageRealTime.setSelected(false);
                    textTimingTime.setVisibility(View.VISIBLE);
                    followersPushMode = 2;
                }
                break;
            case R.id.text_timing_time:
                initOptionPicker();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        back();
    }


    /**
     * Asks whether to save only when isChange finds a difference. Yes saves, and the screen closes
     * after saveSuccess; No closes without saving.
     */
    private void back() {
        if (isChange()) {
            new StyledDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("消息推送设置已更改，是否保存？")
                    .setPositiveButton("是", new StyledDialog.OnClickListener() {
                        @Override
                        public void onClick() {
                            save();
                        }
                    })
                    .setNegativeButton("否", new StyledDialog.OnClickListener() {
                        @Override
                        public void onClick() {
                            finish();
                        }
                    })
                    .show();
        } else {
            finish();
        }
    }

    private void save() {
        // With no loaded settings there is nothing to copy, so this does nothing and the screen
        // stays open.
        if (pushOption != null) {
            List<String> keySet = new ArrayList<>(mapDimension.keySet());
            Gson gson = new Gson();
            // The JSON round trip gives a separate copy, so fields this screen does not edit are
            // sent as loaded and pushOption keeps the baseline for isChange.
            MessageSettings.UserPushOption option = gson.fromJson(gson.toJson(pushOption), MessageSettings.UserPushOption.class);
            // Every key of mapDimension is saved in a JSON array of names, whatever its Boolean
            // value.
            option.setDimension(gson.toJson(keySet));
            option.setPushSysOption(systemPushEnable);
            option.setPushAttentionOption(followersPushEnable);
            option.setPushAttentionPattern(followersPushMode);
            option.setPushTime(followersPushTime);
            option.setDailyPaperOption(reportPushEnable);
            saveData(option);
        }
    }

    /**
     * Compares the five int fields with the loaded option, then the dimension names; returns false
     * when nothing was loaded. Example: a loaded hour of 9 and a picked hour of 14 return true at
     * the push-time check.
     */
    private boolean isChange() {

        if (pushOption != null) {
            if (pushOption.getPushSysOption() != systemPushEnable) {
                return true;
            }
            if (pushOption.getDailyPaperOption() != reportPushEnable) {
                return true;
            }
            if (pushOption.getPushAttentionOption() != followersPushEnable) {
                return true;
            }
            if (pushOption.getPushAttentionPattern() != followersPushMode) {
                return true;
            }
            if (pushOption.getPushTime() != followersPushTime) {
                return true;
            }

            // The count is checked against the list parsed at load. Membership is tested against
            // the same list.
            Set<String> set = mapDimension.keySet();
            String dimension = pushOption.getDimension();

            // The name check runs only when a dimension string was loaded.
            if (set != null && dimension != null) {
                if (set.size() != userDimension.size()) {
                    return true;
                }
                for (String item : set) {
                    if (!userDimension.contains(item)) {
                        return true;
                    }
                }

            }
        }
        return false;
    }


    /**
     * Rebuilt on each click of the hour text.
     */
    OptionsPickerView pvOptions;

    private void initOptionPicker() {
        ArrayList<String> timeList = new ArrayList<>();
        // The options are "0" to "23", so the picked index equals the hour and is stored directly.
        for (int i = 0; i < 24; i++) {
            timeList.add(String.valueOf(i));
        }

        //条件选择器初始化
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                textTimingTime.setText("推送时间：" + options1 + ":00");
                // If this differs from the loaded hour, isChange reports a change on leaving.
                followersPushTime = options1;
            }
        })
                .setTitleText("推送时间")//标题文字
                .setTitleBgColor(Color.parseColor("#FFFFFF"))//标题背景颜色
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(Color.parseColor("#777777"))//取消按钮文字颜色
                .setSubmitText("保存")//确认按钮文字
                .setSubmitColor(Color.parseColor("#043B8F"))//确定按钮文字颜色
                .setDividerColor(Color.parseColor("#D8D8D8"))
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)//滚轮文字大小
                .build();
        pvOptions.setPicker(timeList);
        // Opens the wheel on the current hour; for example, followersPushTime 9 selects "9".
        pvOptions.setSelectOptions(followersPushTime);
        pvOptions.show();
    }
}
