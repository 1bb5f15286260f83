/*
 * Header fragment showing a name, a number, an amount and a follow icon from an InsightViewModel.
 * setData fills them, and the two getters expose the follow icon and the title layout to callers.
 */
package cn.com.gardetix.modules.insight;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.Insight.InsightViewModel;
import cn.com.gardetix.modules.base.BaseFragment;

public class InsightTitleFragment extends BaseFragment {

    @BindView(R.id.follow)
    ImageView follow;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_layout)
    View titleLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_insight_title_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Requires onCreateView to have run, since the views are bound there; an attention status of 1
     * shows the filled heart, and any other value shows the outline heart.
     */
    public void setData(InsightViewModel headData) {
        title.setText(headData.getName());
        number.setText(headData.getNumber());
        amount.setText(headData.getMoney());
        follow.setImageResource(headData.getAttentionCv1Status() == 1 ? R.drawable.ic_heart_pre : R.drawable.ic_heart_nor);
    }

    /**
     * Returns null before the view is created.
     */
    public ImageView getFollow() {
        return follow;
    }

    public View getTitleLayout() {
        return titleLayout;
    }
}
