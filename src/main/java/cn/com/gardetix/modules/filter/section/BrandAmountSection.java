/*
 * Amount section whose typed numbers are in a unit BASE times larger. The getters multiply the
 * parent's scaled value by 10000, so typing 2 yields 2 * 1,000,000 * 10000 = 20,000,000,000. The
 * parent's getData and invalidateHeader call these overrides.
 */
package cn.com.gardetix.modules.filter.section;

import android.content.Context;

import cn.com.gardetix.data.model.searchoptions.AmountSearchParam;

import java.util.List;

public class BrandAmountSection extends AmountSection{

    private static final int BASE = 10000;

    public BrandAmountSection(Context context) {
        super(context);
        // Runs after the parent constructor has bound amountUnitView.
        amountUnitView.setText("亿元");
    }

    @Override
    public long getStartAmount(){
        return super.getStartAmount() * BASE;
    }

    @Override
    public long getEndAmount(){
        return super.getEndAmount() * BASE;
    }

    @Override
    public void setSelectedData(List<AmountSearchParam> items) {
        // The parent fills everything first, and the loop below then rewrites the custom-range
        // fields with the extra division by BASE.
        super.setSelectedData(items);

        if (items != null){
            for(AmountSearchParam amountSearchParam : items){
                int amountType = amountSearchParam.getType();
                long startAmount = amountSearchParam.getStartAmount();
                long endAmount = amountSearchParam.getEndAmount();

                if (amountType == 2){
                    startAmountView.setText(String.valueOf(startAmount / TEN_THOUSAND / BASE));
                    // Compared with maxAmount, the same value getData uses for an open-ended end,
                    // so that end stays blank.
                    if (endAmount != maxAmount){
                        endAmountView.setText(String.valueOf(endAmount / TEN_THOUSAND / BASE));
                    }
                }
            }
        }
    }
}
