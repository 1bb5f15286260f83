/*
 * Filter section for a date range held as yyyy-MM-dd text in two views. Four quick buttons fill in
 * a range that ends today. Tapping either date view opens a year-month-day picker bounded by the
 * other date, and selectButtonByDate keeps the highlighted button in step with the text. Every
 * text change goes through setDateText, which refreshes the red dot. getData turns the text into
 * at most one TimeSearchParam and fills a blank side with a default, and setSelectedData restores
 * the text from saved params.
 */
package cn.com.gardetix.modules.filter.section;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.searchoptions.TimeSearchParam;
import cn.com.gardetix.modules.widgets.DotView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateSection extends SectionView {

    @BindView(R.id.title)
    TextView titleView;
    @BindView(R.id.week)
    TextView weekView;
    @BindView(R.id.month)
    TextView monthView;
    @BindView(R.id.half_year)
    TextView halfYearView;
    @BindView(R.id.year)
    TextView yearView;
    @BindView(R.id.start_date)
    TextView startDateView;
    @BindView(R.id.end_date)
    TextView endDateView;
    @BindView(R.id.red_dot)
    DotView dotView;
    @BindView(R.id.desc)
    TextView descView;

    public DateSection(Context context) {
        super(context);

        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.filter_section_date, this);
        ButterKnife.bind(this);
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void reset() {
        // The buttons are cleared separately because clearInput only touches the text.
        clearInput();
        resetDateButtons();
    }

    public void setDesc(String desc){
        // Null or empty text hides the view so it takes no space.
        descView.setVisibility(TextUtils.isEmpty(desc) ? GONE : VISIBLE);
        descView.setText(desc);
    }

    private void clearInput() {
        setDateText(startDateView, "");
        setDateText(endDateView, "");
    }

    @OnClick({R.id.week, R.id.month, R.id.half_year, R.id.year})
    public void onDateButtonClicked(View v) {
        // Tapping the highlighted button clears it and both dates; tapping another button replaces
        // the whole range with one that ends today.
        if (v.isSelected()) {
            v.setSelected(false);
            clearInput();
        } else {
            // Clears the other buttons first so at most one stays highlighted.
            resetDateButtons();
            setDateText(endDateView, getDateString(0));
            switch (v.getId()) {
                case R.id.week:
                    weekView.setSelected(true);
                    setDateText(startDateView, getDateString(1));
                    break;
                case R.id.month:
                    monthView.setSelected(true);
                    setDateText(startDateView, getDateString(2));
                    break;
                case R.id.half_year:
                    halfYearView.setSelected(true);
                    setDateText(startDateView, getDateString(3));
                    break;
                case R.id.year:
                    yearView.setSelected(true);
                    setDateText(startDateView, getDateString(4));
                    break;
            }
        }
    }

    @OnClick({R.id.start_date, R.id.end_date})
    public void onDateTextClicked(View v) {
        switch (v.getId()) {
            case R.id.start_date:
                showDatePickerDialog(true);
                break;
            case R.id.end_date:
                showDatePickerDialog(false);
                break;
        }
    }

    /**
     * Only type 2 params are read, and the last such entry wins. Nothing is cleared first, and the
     * matching quick button is highlighted again.
     */
    public void setSelectedData(List<TimeSearchParam> items) {
        if (items != null){
            for(TimeSearchParam timeSearchParam : items){
                int timeType = timeSearchParam.getTimeType();
                if (timeType == 2){
                    setDateText(startDateView, timeSearchParam.getStartTime());
                    setDateText(endDateView, timeSearchParam.getEndTime());
                    selectButtonByDate();
                }
            }
        }
    }

    /**
     * Every text change passes through here, so the dot always follows the text.
     */
    private void setDateText(TextView dateView, String date){
        dateView.setText(date);
        invalidateHeader();
    }

    public String getStartDate(){
        return startDateView.getText().toString();
    }

    public String getEndDate(){
        return endDateView.getText().toString();
    }

    /**
     * Period 0 is today. Periods 1 to 4 step back a week, a month, six months or a year and then
     * add one day, so the range up to today covers exactly that period; period 1 gives six days
     * before today. Month steps clamp to the month's last day, so one month back from the 31st
     * lands on the 30th or earlier before the day is added. Other values return today.
     */
    public String getDateString(int period) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date());
        switch (period) {
            case 1:
                instance.add(Calendar.DATE, -7);
                instance.add(Calendar.DATE, +1);
                break;
            case 2:
                instance.add(Calendar.MONTH, -1);
                instance.add(Calendar.DATE, +1);
                break;
            case 3:
                instance.add(Calendar.MONTH, -6);
                instance.add(Calendar.DATE, +1);
                break;
            case 4:
                instance.add(Calendar.YEAR, -1);
                instance.add(Calendar.DATE, +1);
                break;
        }
        return sdf.format(instance.getTime());
    }

    /**
     * Parses to midnight in the default time zone. Text that does not match the pattern returns 0,
     * the epoch.
     */
    public long getDateLong(String dateString){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sdf.parse(dateString);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public String geStringDate(Date date){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private void resetDateButtons() {
        weekView.setSelected(false);
        monthView.setSelected(false);
        halfYearView.setSelected(false);
        yearView.setSelected(false);
    }

    public void showDatePickerDialog(final boolean isStartDate) {
        String startDate = getStartDate();
        String endDate = getEndDate();

        // Today at midnight, the default latest date the picker allows and the default starting
        // position.
        Calendar dateCal = Calendar.getInstance();
        dateCal.set(Calendar.HOUR_OF_DAY, 0);
        dateCal.set(Calendar.MINUTE, 0);
        dateCal.set(Calendar.SECOND, 0);
        dateCal.set(Calendar.MILLISECOND, 0);

        Date date = dateCal.getTime();

        Calendar pickerEndTime = Calendar.getInstance();
        pickerEndTime.setTime(date);

        Calendar pickerStartTime = Calendar.getInstance();
        // Earliest selectable date unless it is narrowed below.
        pickerStartTime.setTimeInMillis(getDateLong("1970-01-01"));

        // The start picker cannot go past a chosen end date, and the end picker cannot go before a
        // chosen start date, so picking cannot invert the range.
        if(isStartDate){
            if(!TextUtils.isEmpty(endDate)){
                pickerEndTime.setTimeInMillis(getDateLong(endDate));
            }
        }else{
            if(!TextUtils.isEmpty(startDate)){
                pickerStartTime.setTimeInMillis(getDateLong(startDate));
            }
        }

        Calendar currentTime = Calendar.getInstance();
        currentTime.setTime(date);

        // Starting wheel position: for the start picker, the start date, else the end date, else
        // today; for the end picker, the end date, else today.
        if(isStartDate){
            if(TextUtils.isEmpty(startDate)){
                if(!TextUtils.isEmpty(endDate)){
                    currentTime.setTimeInMillis(getDateLong(endDate));
                }
            }else{
                currentTime.setTimeInMillis(getDateLong(startDate));
            }
        }else{
            if(!TextUtils.isEmpty(endDate)){
                currentTime.setTimeInMillis(getDateLong(endDate));
            }
        }

        final Context ctx = getContext();

        // setType shows only the year, month and day wheels, and touching outside the dialog does
        // not dismiss it.
        new TimePickerBuilder(ctx, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date d, View v) {
                String dateString = geStringDate(d);
                if(isStartDate){
                    setDateText(startDateView, dateString);
                }else{
                    setDateText(endDateView, dateString);
                }

                // A picked date may match a quick range, so the button highlight is recomputed.
                selectButtonByDate();
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setSubmitColor(ContextCompat.getColor(ctx, R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(ctx, R.color.text_color_4))//取消按钮文字颜色
                .setSubCalSize(16)
                .setTitleColor(ContextCompat.getColor(ctx, R.color.text_color_1))//标题文字颜色
                .setTitleSize(16)//标题文字大小
                .setTitleText(isStartDate ? "开始日期" : "结束日期")//标题文字
                .setTextColorCenter(ContextCompat.getColor(ctx, R.color.text_color_1))//设置选中项的颜色
                .setContentTextSize(18)
                .setDate(currentTime)
                .setRangDate(pickerStartTime, pickerEndTime)
                .setOutSideCancelable(false)
                .build()
                .show();
    }

    /**
     * Clears all buttons, then highlights one only when the end is today and the start equals one
     * of the four computed starts.
     */
    public void selectButtonByDate(){
        String startDate = startDateView.getText().toString();
        String endDate = endDateView.getText().toString();
        resetDateButtons();
        if (getDateString(0).equals(endDate)) {
            if (getDateString(1).equals(startDate)) {
                weekView.setSelected(true);
            } else if (getDateString(2).equals(startDate)) {
                monthView.setSelected(true);
            } else if (getDateString(3).equals(startDate)) {
                halfYearView.setSelected(true);
            } else if (getDateString(4).equals(startDate)) {
                yearView.setSelected(true);
            }
        }
    }

    public List<TimeSearchParam> getData() {
        // A new list on each call: empty when both dates are blank, otherwise one entry.
        List<TimeSearchParam> data = new ArrayList<>();
        String startDate = getStartDate();
        String endDate = getEndDate();
        TimeSearchParam timeSearchParam = new TimeSearchParam();

        // A blank start becomes 1970-01-01 and a blank end becomes today, so choosing one side
        // still yields a closed range.
        if (TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)){

            timeSearchParam.setStartTime("1970-01-01");
            timeSearchParam.setEndTime(endDate);
            data.add(timeSearchParam);

        }else if (!TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)){

            timeSearchParam.setStartTime(startDate);
            timeSearchParam.setEndTime(getDateString(0));

            data.add(timeSearchParam);

        }else if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)){

            timeSearchParam.setStartTime(startDate);
            timeSearchParam.setEndTime(endDate);

            data.add(timeSearchParam);

        }

        return data;
    }

    private void invalidateHeader() {
        // The dot is hidden only when both date texts are empty.
        if (getStartDate().isEmpty() && getEndDate().isEmpty()){
            dotView.setVisibility(INVISIBLE);
        }else{
            dotView.setVisibility(VISIBLE);
        }
    }
}
