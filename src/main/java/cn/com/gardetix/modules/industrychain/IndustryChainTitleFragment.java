/*
 * Shows a chain's title row with its name, company count and brand count, filled in by whoever
 * calls setData once the view exists; getTitleLayout hands the row's root view to the caller.
 */
package cn.com.gardetix.modules.industrychain;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.industrychain.IndustryChainMainData;
import cn.com.gardetix.modules.base.BaseFragment;

public class IndustryChainTitleFragment extends BaseFragment {

    @BindView(R.id.title_layout)
    View titleLayout;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.title)
    TextView title;

    private String mChainName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_industry_chain_title, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public View getTitleLayout() {
        return titleLayout;
    }

    /**
     * Call only after onCreateView has bound the views, or the TextView fields are still null;
     * data must not be null. The view named number shows the company count and amount shows the
     * brand count.
     */
    public void setData(IndustryChainMainData data) {
        mChainName = data.getChainName();
        title.setText(mChainName);
        number.setText(String.valueOf(data.getCompanyCount()));
        amount.setText(String.valueOf(data.getBrandCount()));
    }
}
