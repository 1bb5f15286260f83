/*
 * Shows a brand search result as a row with a logo, the name, a wrapped set of brand-type labels
 * and up to three optional text lines, built from the item_brand layout. bind fills the views and
 * has createBrandTypes rebuild the label chips each time. The row click is not set in bind but
 * once in the ViewHolder constructor through the item click listener, which opens BrandActivity
 * for the tapped brand. canBindData routes SearchBrandViewModel items here.
 */
package cn.com.gardetix.modules.search.binder;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.search.SearchBrandViewModel;
import cn.com.gardetix.modules.brand.BrandActivity;
import cn.com.gardetix.modules.widgets.FlowLayout;
import cn.com.gardetix.modules.widgets.LogoView;
import cn.com.gardetix.utils.ViewUtils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

import java.util.List;

public class SearchResultBrandBinder extends ItemBinder<SearchBrandViewModel, SearchResultBrandBinder.ViewHolder> {
    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new SearchResultBrandBinder.ViewHolder(inflater.inflate(R.layout.item_brand, parent, false));
    }



    @Override
    public void bind(SearchResultBrandBinder.ViewHolder holder, SearchBrandViewModel model) {
        String brandName = model.getName();
        holder.logo.setText(ViewUtils.removeHtmlTags(brandName));
        // Unlike the logo text, the logo address is passed exactly as getLogo returns it, with no
        // URL rewriting.
        holder.logo.setUrl(model.getLogo());
        // The name is rendered with Html.fromHtml so markup shows as formatting, while the logo
        // text above uses the tag-free form.
        holder.name.setText(Html.fromHtml(model.getName()));

        List<String> brandTypes = model.getBrandTypes();
        createBrandTypes(holder.flowLayout, brandTypes);

        String money = model.getMoney();
        holder.money.setText(money);
        // A null or empty value hides the view. Visibility is set in both cases, here and for
        // text1 and text2 below, so a recycled row cannot keep the previous brand's state.
        holder.money.setVisibility(TextUtils.isEmpty(money) ? View.GONE : View.VISIBLE);

        String text1 = model.getText1();
        holder.textView1.setText(text1);
        holder.textView1.setVisibility(TextUtils.isEmpty(text1) ? View.GONE : View.VISIBLE);

        String text2 = model.getText2();
        holder.textView2.setText(text2);
        holder.textView2.setVisibility(TextUtils.isEmpty(text2) ? View.GONE : View.VISIBLE);
    }

    private void createBrandTypes(FlowLayout flowLayout, List<String> brandTypes) {
        // Old labels are removed first; otherwise a recycled row would keep the previous brand's
        // labels and add the new ones after them.
        flowLayout.removeAllViews();
        // A null or empty list hides the whole layout. For example, ["A", "B"] makes it visible
        // and adds two labels, A then B.
        if (brandTypes == null || brandTypes.isEmpty()) {
            flowLayout.setVisibility(View.GONE);
        } else {
            flowLayout.setVisibility(View.VISIBLE);
            Context context = flowLayout.getContext();
            for (String typeName : brandTypes) {
                TextView textView = new TextView(context);
                textView.setTextColor(ContextCompat.getColor(context, R.color.text_label_text_color));
                // getDimension already returns pixels, so the size is set in raw pixels to avoid
                // scaling it a second time.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_label_text_size));
                textView.setBackgroundResource(R.drawable.text_label_background);
                textView.setText(typeName);
                // Each label wraps its own text, and the FlowLayout places the labels.
                flowLayout.addView(textView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof SearchBrandViewModel;
    }

    static class ViewHolder extends ItemViewHolder<SearchBrandViewModel> {

        @BindView(R.id.brand_logo)
        LogoView logo;
        @BindView(R.id.brand_name)
        TextView name;
        @BindView(R.id.flow_layout)
        FlowLayout flowLayout;
        @BindView(R.id.text1)
        TextView textView1;
        @BindView(R.id.management_money)
        TextView money;
        @BindView(R.id.text2)
        TextView textView2;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The listener is attached once for each holder. It receives the clicked item as a
            // parameter instead of capturing one, so it still opens the right brand after the
            // holder is rebound.
            setItemClickListener(new OnItemClickListener<SearchBrandViewModel>() {
                @Override
                public void onItemClick(View view, SearchBrandViewModel item) {
                    BrandActivity.start(view.getContext(), item.getBrandId());
                }
            });
        }
    }
}
