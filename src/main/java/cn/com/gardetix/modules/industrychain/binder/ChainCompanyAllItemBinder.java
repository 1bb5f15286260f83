/*
 * Shows an IndustryCompanyViewModel as a company row with logo, name, address and a follow button,
 * plus four title/content pairs that change with the companyIsIpo value. bind fills the fixed
 * views, hands companyIsIpo to setData to choose labels and values, then wires the follow button.
 * The ViewHolder wires the row tap once; the tap opens CompanyDetail in MainReactActivity with the
 * company id when Utils.canJump allows it. canBindData accepts only IndustryCompanyViewModel.
 */
package cn.com.gardetix.modules.industrychain.binder;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.industrychain.IndustryCompanyViewModel;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.modules.widgets.FollowButton;
import cn.com.gardetix.modules.widgets.LogoView;
import cn.com.gardetix.utils.Utils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class ChainCompanyAllItemBinder extends ItemBinder<IndustryCompanyViewModel, ChainCompanyAllItemBinder.ViewHolder> {

    @Override
    public ChainCompanyAllItemBinder.ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new ChainCompanyAllItemBinder.ViewHolder(inflater.inflate(R.layout.item_chain_company_all, parent, false));
    }

    @Override
    public void bind(ChainCompanyAllItemBinder.ViewHolder holder, IndustryCompanyViewModel item) {

        int companyIsIpo = item.getCompanyIsIpo();
        String company =  item.getName();
        holder.logo.setText(company);
        // The logo URL is used as getLogo() returns it, without the Utils.getRealUrl step that
        // ChainCompanyAItemBinder applies.
        holder.logo.setUrl(item.getLogo());

        holder.company.setText(company);
        holder.address.setText(item.getAddress());

        // setData runs on every bind and sets both containers' visibility in every branch, so a
        // recycled row never keeps the layout of the company it showed before.
        setData(holder,item,companyIsIpo);
        holder.followButton.setFollowed(item.getAttentionStatus() == 1);
        holder.followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.followButton.setFollowClick(item, 1);
            }
        });
    }

    /**
     * Values 1 and 2 show both containers, each with its own four labels and values; 3 and any
     * other value hide both containers. In the hidden cases the titles and contents keep whatever
     * an earlier bind wrote, but their containers are GONE, so that text is not shown.
     */
    private void setData(ChainCompanyAllItemBinder.ViewHolder holder,IndustryCompanyViewModel item,int state) {
        switch (state) {
            // Example: companyIsIpo 1 puts getPeTTM, getPbMQR, getValuation and getIncome under
            // four fixed labels, which are the same figures ChainCompanyAItemBinder shows.
            case 1:
                holder.layout01.setVisibility(View.VISIBLE);
                holder.layout02.setVisibility(View.VISIBLE);
                holder.title01.setText("市盈率");
                holder.title02.setText("市净率");
                holder.title03.setText("市值/估值");
                holder.title04.setText("最近财年收入");
                holder.content01.setText(item.getPeTTM());
                holder.content02.setText(item.getPbMQR());
                holder.content03.setText(item.getValuation());
                holder.content04.setText(item.getIncome());
                break;
            // companyIsIpo 2 swaps in a different label set and fills it from getTime, getRound,
            // getMoney and getIpoType.
            case 2:
                holder.layout01.setVisibility(View.VISIBLE);
                holder.layout02.setVisibility(View.VISIBLE);
                holder.title01.setText("成立时间");
                holder.title02.setText("当前轮次");
                holder.title03.setText("交易金额");
                holder.title04.setText("上市状态");
                holder.content01.setText(item.getTime());
                holder.content02.setText(item.getRound());
                holder.content03.setText(item.getMoney());
                holder.content04.setText(item.getIpoType());
                break;
            // Case 3 does the same as the default branch: both containers are hidden, so no
            // title/content pair is visible.
            case 3:
                holder.layout01.setVisibility(View.GONE);
                holder.layout02.setVisibility(View.GONE);
                break;
            default:
                holder.layout01.setVisibility(View.GONE);
                holder.layout02.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof IndustryCompanyViewModel;
    }

    static class ViewHolder extends ItemViewHolder<IndustryCompanyViewModel> {

        @BindView(R.id.logo) LogoView logo;
        @BindView(R.id.company) TextView company;
        @BindView(R.id.address) TextView address;
        @BindView(R.id.title_01) TextView title01;
        @BindView(R.id.content_01) TextView content01;
        @BindView(R.id.title_02) TextView title02;
        @BindView(R.id.content_02) TextView content02;
        @BindView(R.id.title_03) TextView title03;
        @BindView(R.id.content_03) TextView content03;
        @BindView(R.id.title_04) TextView title04;
        @BindView(R.id.content_04) TextView content04;
        @BindView(R.id.layout_01) View layout01;
        @BindView(R.id.layout_02) View layout02;
        @BindView(R.id.btn_follow) FollowButton followButton;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


            // Registered once per holder; it navigates with the data argument it receives rather
            // than with a captured item.
            setItemClickListener(new OnItemClickListener<IndustryCompanyViewModel>() {
                @Override
                public void onItemClick(@NonNull View view, @NonNull IndustryCompanyViewModel data) {
                    if (Utils.canJump(view.getContext(), data.getEnableClick())) {
                        Intent intent = new Intent(view.getContext(), MainReactActivity.class);
                        intent.putExtra("page", "CompanyDetail");
                        intent.putExtra("id", data.getCompanyId());
                        view.getContext().startActivity(intent);
                    }
                }
            });
        }
    }
}
