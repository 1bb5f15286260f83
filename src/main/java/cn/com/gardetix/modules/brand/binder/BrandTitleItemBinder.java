/*
 * Renders one title row of a multi-view list from a TitleViewModel. The row has a heading built
 * from the name or title, an optional count and a unit. It also has an info icon that opens a tip
 * dialog, and a see-all control that opens SeeAllActivity. The adapter uses canBindData to choose
 * this binder for TitleViewModel items, create to inflate the row, and bind to fill it each time a
 * row is shown.
 */
package cn.com.gardetix.modules.brand.binder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.entities.TitleViewModel;
import cn.com.gardetix.modules.entities.SeeAllActivity;
import cn.com.gardetix.modules.widgets.dialog.TipDialog;
import cn.com.gardetix.utils.AuthenticateUtils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

/**
 * @desc: 品牌页面的标题右侧带指定数字渲染类和点击事件"初始化时，加载了数据会调用"
 */


public class BrandTitleItemBinder extends ItemBinder<TitleViewModel, BrandTitleItemBinder.ViewHolder> {

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        View cell = inflater.inflate(R.layout.item_brand_title_count,parent, false);
        return new ViewHolder(cell);
    }

    @Override
    public void bind(ViewHolder holder, TitleViewModel viewModel) {

        int count = viewModel.getCount();
        String title;
        String countStr = count == 0 ? "" : String.valueOf(count);

        title = viewModel.getUnit();
        if (TextUtils.isEmpty(title)) {
            title = "";
        }

        // Types 10, 19 and 20 never show the number, whatever the count, but the raw count still
        // decides see-all visibility below: more than 20 shows it.
        if (viewModel.getType() == 10 || viewModel.getType() == 19 || viewModel.getType() == 20)
            countStr = "";
        //设置全部按钮是否可见
        if (count > 20) {
            holder.seeAll.setVisibility(View.VISIBLE);
        } else {
            holder.seeAll.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(viewModel.getTips()))
            holder.tips.setVisibility(View.GONE);
        else {
            // The listener is set on every bind, so a reused holder opens the tips of its current
            // item; the dialog is titled with the title, not the name.
            holder.tips.setOnClickListener(view -> showTips(view.getContext(), viewModel.getTitle(), viewModel.getTips()));
            holder.tips.setVisibility(View.VISIBLE);
        }

        // This check runs after the count check, so isGone hides see-all even when the count is
        // above 20.
        if (viewModel.isGone()) {
            holder.seeAll.setVisibility(View.GONE);
        }

        String value1 = viewModel.getTitle();
        String value2 = viewModel.getName();

        StringBuffer titleBuffer = new StringBuffer();

        // A non-empty name wins over the title for the heading, while the tip dialog and
        // SeeAllActivity still receive the title.
        if (TextUtils.isEmpty(value2))
            titleBuffer.append(value1);
        else
            titleBuffer.append(value2);

        if (!TextUtils.isEmpty(countStr)) {
            titleBuffer.append("　");
            titleBuffer.append(countStr);
        }

        if (!TextUtils.isEmpty(title)) {
            titleBuffer.append(title);
        }

        holder.title.setText(titleBuffer.toString());

        holder.seeAll.setOnClickListener(view -> {
            int type = viewModel.getType();
            // For types 17 to 20 the click goes on only if AuthenticateUtils.check returns true;
            // otherwise SeeAllActivity is not started.
            if (17 == type || 18 == type || 19 == type || 20 == type) {
                if (!AuthenticateUtils.check(view.getContext()))
                    return;
            }
            SeeAllActivity.start(view.getContext(), viewModel.getId(), viewModel.getTitle(), viewModel.getType());
        });
    }

    private void showTips(Context context, String title, String tips) {
        TipDialog dialog = new TipDialog(context);
        dialog.setTitle(title);
        dialog.setContent(tips);
        dialog.show();
    }

    @Override
    public boolean canBindData(Object viewModel) {
        return viewModel instanceof TitleViewModel;
    }

    static class ViewHolder extends ItemViewHolder<TitleViewModel> {

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.tips)
        ImageView tips;

        @BindView(R.id.see_all_layout)
        View seeAll;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
