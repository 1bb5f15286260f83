/*
 * Filter section for an amount range, built from two text fields for a custom start and end plus
 * four toggle buttons that each add a fixed bucket. Typed numbers are scaled by TEN_THOUSAND
 * (1,000,000) into stored amounts. getData turns the fields and button states into
 * AmountSearchParam entries: type 2 for the custom range and type 1 for each bucket.
 * setSelectedData does the reverse and restores the fields and buttons from saved params. Each
 * field edit and button toggle ends in invalidateHeader, which shows the red dot while anything is
 * set.
 */
package cn.com.gardetix.modules.filter.section;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.searchoptions.AmountSearchParam;
import cn.com.gardetix.modules.widgets.DotView;

import java.util.ArrayList;
import java.util.List;

public class AmountSection extends SectionView implements TextWatcher {

    @BindView(R.id.title)
    TextView titleView;
    @BindView(R.id.start_amount)
    EditText startAmountView;
    @BindView(R.id.end_amount)
    EditText endAmountView;
    @BindView(R.id.million)
    TextView millionButton;
    @BindView(R.id.ten_million)
    TextView tenMillionButton;
    @BindView(R.id.hundred_million)
    TextView hundredMillionButton;
    @BindView(R.id.billion)
    TextView billionButton;
    @BindView(R.id.red_dot)
    DotView dotView;
    @BindView(R.id.amount_unit)
    public TextView amountUnitView;

    /**
     * Upper bound for the billion bucket. The same literal marks an open-ended custom range in
     * getData, and setSelectedData recognises it there.
     */
    public final long maxAmount = 99999999999999L;

    /**
     * Reused result list: getData clears and refills it on each call and returns this same
     * instance, so a list returned earlier changes with the next call.
     */
    private List<AmountSearchParam> data = new ArrayList<>();
    /**
     * Scale from typed text to stored amount: 10000 * 100 = 1,000,000, so typing 5 yields
     * 5,000,000.
     */
    public static final long TEN_THOUSAND = 10000 * 100;

    public AmountSection(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.filter_section_amount, this);
        ButterKnife.bind(this);
        // Both fields share this section as their watcher, so any edit refreshes the red dot
        // through onTextChanged.
        startAmountView.addTextChangedListener(this);
        endAmountView.addTextChangedListener(this);
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void reset() {
        startAmountView.setText("");
        endAmountView.setText("");
        millionButton.setSelected(false);
        tenMillionButton.setSelected(false);
        hundredMillionButton.setSelected(false);
        billionButton.setSelected(false);
        data.clear();
        // Clearing the text already fires onTextChanged, but the buttons are cleared only after
        // that, so this last call brings the dot in line with the fully cleared state.
        invalidateHeader();
    }

    @OnClick({R.id.million, R.id.ten_million, R.id.hundred_million, R.id.billion})
    public void onViewClicked(View view) {
        // Each button toggles on its own, so several buckets can be selected together.
        switch (view.getId()) {
            case R.id.million:
                millionButton.setSelected(!millionButton.isSelected());
                break;
            case R.id.ten_million:
                tenMillionButton.setSelected(!tenMillionButton.isSelected());
                break;
            case R.id.hundred_million:
                hundredMillionButton.setSelected(!hundredMillionButton.isSelected());
                break;
            case R.id.billion:
                billionButton.setSelected(!billionButton.isSelected());
                break;
        }
        invalidateHeader();
    }

    public long getStartAmount() {
        String startAmountText = startAmountView.getText().toString();
        // Blank text counts as 0; otherwise the number is scaled, e.g. "12" gives 12,000,000. Text
        // that Long.valueOf cannot parse, such as more than 19 digits, throws
        // NumberFormatException.
        return TextUtils.isEmpty(startAmountText) ? 0 : Long.valueOf(startAmountText) * TEN_THOUSAND;
    }

    public long getEndAmount() {
        String endAmountText = endAmountView.getText().toString();
        return TextUtils.isEmpty(endAmountText) ? 0 : Long.valueOf(endAmountText) * TEN_THOUSAND;
    }

    public List<AmountSearchParam> getData() {
        // Rebuilt from the current view state, so nothing from an earlier call survives.
        data.clear();
        long startAmount = getStartAmount();
        long endAmount = getEndAmount();

        // With one side blank, a start with no end becomes open-ended up to 99999999999999. An end
        // with no start writes "0" into the start field, which also refreshes the dot through the
        // watcher.
        if (startAmount == 0 || endAmount == 0){
            if (startAmount != 0 && endAmount == 0){
                endAmount = 99999999999999L;
            }else if (startAmount == 0 && endAmount != 0){
                startAmountView.setText(String.valueOf(startAmount));
            }
        }

        // keep the smaller value as start and the larger one as end
        if(startAmount > endAmount){
            // E.g. typed 8 and 3 become a range of 3,000,000 to 8,000,000.
            long temp = startAmount;
            startAmount = endAmount;
            endAmount = temp;
        }

        // End is 0 only when both fields are blank or hold 0, and then no custom range is added.
        if (endAmount != 0) {
            AmountSearchParam amountSearchParam = new AmountSearchParam(2, startAmount, endAmount);
            data.add(amountSearchParam);
        }

        // Bucket bounds are absolute values that do not pass through getStartAmount, so a subclass
        // that rescales typed amounts leaves them unchanged.
        if (millionButton.isSelected()){
            AmountSearchParam amountSearchParam = new AmountSearchParam(1, 100000000, 999999999);
            data.add(amountSearchParam);
        }

        if (tenMillionButton.isSelected()){
            AmountSearchParam amountSearchParam = new AmountSearchParam(1, 1000000000, 9999999999l);
            data.add(amountSearchParam);
        }

        if (hundredMillionButton.isSelected()){
            AmountSearchParam amountSearchParam = new AmountSearchParam(1, 10000000000l, 99999999999l);
            data.add(amountSearchParam);
        }

        if (billionButton.isSelected()){
            // The top bucket ends at maxAmount instead of a fixed bucket end.
            AmountSearchParam amountSearchParam = new AmountSearchParam(1, 100000000000l, maxAmount);
            data.add(amountSearchParam);
        }

        return data;
    }

    /**
     * Only sets controls and never clears them, so call reset first to drop earlier selections.
     * Null input does nothing, not even a dot refresh.
     */
    public void setSelectedData(List<AmountSearchParam> items) {
        if (items != null){
            for(AmountSearchParam amountSearchParam : items){
                int amountType = amountSearchParam.getType();
                long startAmount = amountSearchParam.getStartAmount();
                long endAmount = amountSearchParam.getEndAmount();

                if (amountType == 1){
                    if (startAmount == 100000000 && endAmount == 999999999){
                        millionButton.setSelected(true);
                    }

                    if (startAmount == 1000000000 && endAmount == 9999999999l){
                        tenMillionButton.setSelected(true);
                    }

                    if (startAmount == 10000000000l && endAmount == 99999999999l){
                        hundredMillionButton.setSelected(true);
                    }

                    // Only the start is checked here, so any end matches the billion bucket.
                    if (startAmount == 100000000000l){
                        billionButton.setSelected(true);
                    }
                }else if (amountType == 2){
                    // Reverses the scaling, e.g. 5,000,000 / 1,000,000 shows 5. Integer division
                    // drops any remainder.
                    startAmountView.setText(String.valueOf(startAmount / TEN_THOUSAND));
                    // The open-ended end that getData writes is left blank, so the field reads as
                    // unset again.
                    if (endAmount != 99999999999999L){
                        endAmountView.setText(String.valueOf(endAmount / TEN_THOUSAND));
                    }
                }
            }

            invalidateHeader();
        }
    }

    private void invalidateHeader() {
        // Amounts are parsed again from the text, so a field holding 0 counts as unset.
        if (millionButton.isSelected() || tenMillionButton.isSelected() || hundredMillionButton.isSelected() || billionButton.isSelected() || getStartAmount() != 0 || getEndAmount() !=0){
            dotView.setVisibility(VISIBLE);
        }else{
            dotView.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on each change to either field, including text set by code.
        invalidateHeader();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
