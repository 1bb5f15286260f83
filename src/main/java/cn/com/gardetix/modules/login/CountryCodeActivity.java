/*
 * Lets the user pick a country calling code and returns the tapped Country to the caller. The
 * countries from CountryCodePresenter appear in a list grouped under sticky initial headers, with
 * a side index bar. A loading dialog covers the screen from the moment the request is issued until
 * setData or onLoadDataError dismisses it. Pressing close finishes without setting a result, so
 * the caller sees a cancel.
 */
package cn.com.gardetix.modules.login;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.login.Country;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.modules.base.mvp.ListMvpView;
import cn.com.gardetix.modules.widgets.dialog.LoadingDialog;
import cn.com.gardetix.modules.widgets.recyclerview.IndexFastScrollRecyclerView;
import cn.com.gardetix.modules.widgets.recyclerview.sticky.StickyRecyclerHeadersDecoration;

import java.util.List;

public class CountryCodeActivity extends BaseActivity implements ListMvpView<Country>, CountryCodeAdapter.OnItemClickListener {

    @BindView(R.id.recycler_view)
    IndexFastScrollRecyclerView recyclerView;

    private CountryCodeAdapter adapter;
    private LoadingDialog loadingDialog;

    private CountryCodePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_code);
        ButterKnife.bind(this);
        init();
    }

    /**
     * The sticky header decoration is built from the same adapter, so header ids and header views
     * come from CountryCodeAdapter.
     */
    private void init() {
        adapter = new CountryCodeAdapter();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(adapter);
        recyclerView.addItemDecoration(headersDecor);

        // setItems calls notifyDataSetChanged, which lands here, so the headers are rebuilt for
        // the new items.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });

        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.list_item_divider_inset));
        recyclerView.addItemDecoration(itemDecoration);

        recyclerView.setIndexBarTextColor(R.color.text_color_1);
        recyclerView.setIndexTextSize(11);
        recyclerView.setIndexBarTransparentValue(0);
        recyclerView.setIndexbarMargin(2);
        recyclerView.setTypeface(Typeface.DEFAULT_BOLD);

        // The view is attached before the request is made so that the answer can reach setData.
        presenter = new CountryCodePresenter();
        presenter.attachView(this);
        presenter.getCountryCodes();

        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    @Override
    public void setToastText(String content) {

    }

    @Override
    public void setData(List<Country> data, int pageIndex, int totalCount) {
        loadingDialog.dismiss();
        adapter.setItems(data);
    }

    @Override
    public void onLoadDataError(Throwable e, int requestPage) {
        loadingDialog.dismiss();
    }

    @OnClick(R.id.close)
    public void onViewClicked(View view) {
        // Only the close view is bound to this handler, so in practice the id check always passes.
        if (view.getId() == R.id.close) {
            finish();
        }
    }

    @Override
    public void onItemClick(Country country) {
        Intent data = new Intent();
        data.putExtra("country", country);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
