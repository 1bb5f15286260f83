/*
 * Builds a filter section for picking a report date range: two date fields, filled either by one
 * of five preset buttons (last week, month, three months, half year, year, each ending today) or
 * by a year-month-day picker dialog. Every text change goes through setDateText, which also shows
 * the red dot whenever either field holds a date. Presets and dates are kept in step both ways: a
 * preset fills the dates, and after the picker or setSelectedData writes dates, selectButtonByDate
 * highlights the preset whose range matches. getData turns the fields into at most one
 * TimeSearchParam and fills an open start or end. All dates are yyyy-MM-dd strings in the default
 * time zone.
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
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ReportDateSection extends SectionView {

    @BindView(R.id.title)
    TextView titleView;

    @BindView(R.id.desc)
    TextView descView;

    @BindView(R.id.start_date)
    TextView startDateView;

    @BindView(R.id.end_date)
    TextView endDateView;

    @BindView(R.id.week)
    TextView weekView;

    @BindView(R.id.month)
    TextView monthView;

    @BindView(R.id.three_months)
    TextView threeMonthsView;

    @BindView(R.id.half_year)
    TextView halfYearView;

    @BindView(R.id.year)
    TextView yearView;

    /**
     * Red dot shown while either date field is non-empty; invalidateHeader keeps its visibility.
     */
    @BindView(R.id.red_dot)
    DotView dotView;

    public ReportDateSection(Context context) {
        super(context);
        init(context);
    }

    /**
     * The layout must be inflated into this view before ButterKnife.bind, because binding looks up
     * each annotated view by id and throws if one is missing.
     */
    private void init(Context context) {
        inflate(context, R.layout.filter_section_date_report, this);
        ButterKnife.bind(this);
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void reset() {
        clearInput();
        resetDateButtons();
    }

    public void setDesc(String desc) {
        // A null or empty description hides the view with GONE, so it takes no space.
        descView.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
        descView.setText(desc);
    }

    /**
     * Goes through setDateText so the red dot is hidden once both fields are empty.
     */
    private void clearInput() {
        setDateText(startDateView, "");
        setDateText(endDateView, "");
    }

    @OnClick({R.id.year, R.id.week, R.id.three_months, R.id.month, R.id.half_year})
    public void onDateButtonClicked(View view) {
        // Clicking the preset that is already highlighted acts as a toggle: it unhighlights it and
        // clears both dates, leaving no range at all.
        if (view.isSelected()) {
            view.setSelected(false);
            clearInput();
            return;
        }
        // Only one preset may be highlighted, so all are cleared first. Every preset ends today,
        // and only the start differs, by the getDateString type chosen below (week 1, month 2,
        // three months 3, half year 4, year 5).
        resetDateButtons();
        setDateText(endDateView, getDateString(0));
        switch (view.getId()) {
            case R.id.year:
                yearView.setSelected(true);
                setDateText(startDateView, getDateString(5));
                break;
            case R.id.week:
                weekView.setSelected(true);
                setDateText(startDateView, getDateString(1));
                break;
            case R.id.three_months:
                threeMonthsView.setSelected(true);
                setDateText(startDateView, getDateString(3));
                break;
            case R.id.month:
                monthView.setSelected(true);
                setDateText(startDateView, getDateString(2));
                break;
            case R.id.half_year:
                halfYearView.setSelected(true);
                setDateText(startDateView, getDateString(4));
                break;
        }
    }

    @OnClick({R.id.start_date, R.id.end_date})
    public void onDateTextClicked(View view) {
        switch (view.getId()) {
            case R.id.start_date:
                showDatePickerDialog(true);
                break;
            case R.id.end_date:
                showDatePickerDialog(false);
                break;
        }
    }

    public void setSelectedData(List<TimeSearchParam> data) {
        if (data != null) {
            for (TimeSearchParam param : data) {
                // Only entries with time type 2 are applied; if several match, each overwrites the
                // fields and the last one wins. A null list or other entries leave the fields
                // unchanged.
                if (param.getTimeType() == 2) {
                    setDateText(startDateView, param.getStartTime());
                    setDateText(endDateView, param.getEndTime());
                    selectButtonByDate();
                }
            }
        }
    }

    /**
     * Single entry point for changing either field, so the red dot never falls out of step with
     * the text.
     */
    private void setDateText(TextView textView, String text) {
        textView.setText(text);
        invalidateHeader();
    }

    public String getStartDate() {
        return startDateView.getText().toString();
    }

    public String getEndDate() {
        return endDateView.getText().toString();
    }

    /**
     * Type 0, or any unlisted type, gives today. Types 1 to 5 step back a week, one, three or six
     * months, or a year, then forward one day, so the range including today spans exactly that
     * period. For example on the 15th, type 1 gives the 9th (15 - 7 + 1), and type 2 gives the
     * 16th of the previous month. Calendar.add clamps months: on the 31st after a 30-day month,
     * going back one month lands on the 30th, and the extra day makes it the 1st of the current
     * month.
     */
    public String getDateString(int type) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        switch (type) {
            case 1: // recent week
                calendar.add(Calendar.DAY_OF_MONTH, -7);
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                break;
            case 2: // recent month
                calendar.add(Calendar.MONTH, -1);
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                break;
            case 3: // recent three month
                calendar.add(Calendar.MONTH, -3);
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                break;
            case 4: // recent six month
                calendar.add(Calendar.MONTH, -6);
                calendar.add(Calendar.DAY_OF_MONTH, 1);

                break;
            case 5: // recent one year
                calendar.add(Calendar.YEAR, -1);
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                break;
        }
        return format.format(calendar.getTime());
    }

    /**
     * Parses a yyyy-MM-dd string to midnight in the default time zone; a string that does not
     * parse leaves the result at 0, the epoch instant.
     */
    public long getDateLong(String time) {
        long date = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date = sdf.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Keeps only the date part of the picker's Date, in the same format the fields and getData
     * use.
     */
    public String geStringDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String time = sdf.format(date);
        return time;
    }

    private void resetDateButtons() {
        weekView.setSelected(false);
        monthView.setSelected(false);
        threeMonthsView.setSelected(false);
        halfYearView.setSelected(false);
        yearView.setSelected(false);
    }

    /**
     * Bounds keep the range ordered. Picking the start caps it at the end date, or at today when
     * there is none; picking the end floors it at the start date, or at 1970-01-01 when there is
     * none, and caps it at today.
     */
    public void showDatePickerDialog(boolean isStartDate) {
        String startDateText = getStartDate();
        String endDateText = getEndDate();
        Calendar calendar = Calendar.getInstance();
        // Truncating to midnight makes today's upper bound line up with dates parsed by
        // getDateLong, which also land on midnight.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date today = calendar.getTime();

        Calendar maxCal = Calendar.getInstance();
        maxCal.setTime(today);
        Calendar minCal = Calendar.getInstance();
        minCal.setTimeInMillis(getDateLong("1970-01-01"));

        if (isStartDate) {
            if (!TextUtils.isEmpty(endDateText)) {
                maxCal.setTimeInMillis(getDateLong(endDateText));
            }
        } else {
            if (!TextUtils.isEmpty(startDateText)) {
                minCal.setTimeInMillis(getDateLong(startDateText));
            }
        }
        // The picker opens on the field's own date. For the start field it falls back to the end
        // date, and otherwise to today.
        Calendar selectedCal = Calendar.getInstance();
        selectedCal.setTime(today);
        if (isStartDate) {
            if (TextUtils.isEmpty(startDateText)) {
                if (!TextUtils.isEmpty(endDateText)) {
                    selectedCal.setTimeInMillis(getDateLong(endDateText));
                }
            } else {
                selectedCal.setTimeInMillis(getDateLong(startDateText));
            }
        } else {
            if (!TextUtils.isEmpty(endDateText)) {
                selectedCal.setTimeInMillis(getDateLong(endDateText));
            }
        }

        // The callback writes into the field that opened the dialog, then works out again which
        // preset, if any, the new range matches.
        TimePickerView datePickerView = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String currentDate = geStringDate(date);

                if (isStartDate) {
                    setDateText(startDateView, currentDate);
                } else {
                    setDateText(endDateView, currentDate);
                }
                selectButtonByDate();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setSubmitColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                .setCancelColor(ContextCompat.getColor(getContext(), R.color.text_color_4))
                .setSubCalSize(16)
                .setTitleColor(ContextCompat.getColor(getContext(), R.color.text_color_1))
                .setTitleSize(16)
                .setTitleText(isStartDate ? "开始日期" : "结束日期")
                .setTextColorCenter(ContextCompat.getColor(getContext(), R.color.text_color_1))
                .setContentTextSize(18)
                .setDate(selectedCal)
                .setRangDate(minCal, maxCal)
                .setOutSideCancelable(false)
                .build();
        datePickerView.show();
    }

    /**
     * Highlights a preset only when the end date is today and the start equals that preset's start
     * as getDateString computes it now; any other range leaves every button off. Because the
     * comparison uses today's date, a range filled on an earlier day no longer matches its preset.
     */
    public void selectButtonByDate() {
        String selectedStartDate = startDateView.getText().toString();
        String selectedEndDate = endDateView.getText().toString();
        resetDateButtons();

        if (getDateString(0).equals(selectedEndDate)) {
            if (getDateString(1).equals(selectedStartDate)) { // recent week
                weekView.setSelected(true);
            } else if (getDateString(2).equals(selectedStartDate)) { // recent month
                monthView.setSelected(true);
            } else if (getDateString(3).equals(selectedStartDate)) { // recent three month
                threeMonthsView.setSelected(true);
            } else if (getDateString(4).equals(selectedStartDate)) { // recent six month
                halfYearView.setSelected(true);
            } else if (getDateString(5).equals(selectedStartDate)) { // recent one year
                yearView.setSelected(true);
            }
        }
    }

    /**
     * Returns an empty list when both fields are empty. With only an end date the start becomes
     * 1970-01-01, and with only a start date the end becomes today, so a returned range is never
     * open-ended. Only start and end times are set on the param.
     */
    public List<TimeSearchParam> getData() {
        List<TimeSearchParam> data = new ArrayList<>();

        String startDate = getStartDate();
        String endDate = getEndDate();
        TimeSearchParam param = new TimeSearchParam();

        if (TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            param.setStartTime("1970-01-01");
            param.setEndTime(endDate);
            data.add(param);
        } else if (!TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
            param.setStartTime(startDate);
            param.setEndTime(getDateString(0));
            data.add(param);
        } else if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            param.setStartTime(startDate);
            param.setEndTime(endDate);
            data.add(param);
        }
        return data;

    }

    /**
     * INVISIBLE rather than GONE keeps the dot's space in the layout.
     */
    private void invalidateHeader() {
        if (getStartDate().isEmpty() && getEndDate().isEmpty()) {
            dotView.setVisibility(INVISIBLE);
        } else {
            dotView.setVisibility(VISIBLE);
        }
    }

    /**
     * Uses the same emptiness test as invalidateHeader, so it is true exactly when the red dot is
     * hidden.
     */
    public boolean isNonSelected() {
        return TextUtils.isEmpty(getStartDate()) && TextUtils.isEmpty(getEndDate());
    }
}
