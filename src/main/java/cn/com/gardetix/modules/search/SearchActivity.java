/*
 * Drives the search entry screen. Typing feeds a debounced text stream that asks SearchPresenter
 * for association results or, when the box is empty, shows saved history. The keyboard search
 * action, the search icon and history tags open SearchResultActivity with the chosen keywords. The
 * presenter reports back through setData, showHistoryData and clearHistorySuccess, which switch
 * between the results list and the history panel. The keywords field is shared by all these paths,
 * and the presenter is attached in init and released in onDestroy.
 */
package cn.com.gardetix.modules.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.search.SearchData;
import cn.com.gardetix.data.model.search.SearchHistory;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.modules.search.adapter.SearchAdapter;
import cn.com.gardetix.modules.search.mvpview.SearchView;
import cn.com.gardetix.modules.search.presenter.SearchPresenter;
import cn.com.gardetix.modules.widgets.FlowLayout;
import cn.com.gardetix.modules.widgets.SearchEditText;
import cn.com.gardetix.utils.KeyBoardUtils;

import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class SearchActivity extends BaseActivity implements SearchView, SearchEditText.OnDrawableRightListener {

    /**
     * These views are injected by ButterKnife.bind in onCreate, so they are null before that call.
     */
    @BindView(R.id.search)
    SearchEditText search;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.history)
    TextView history;
    @BindView(R.id.clear)
    ImageView clear;
    @BindView(R.id.flow_history)
    FlowLayout flowHistory;
    @BindView(R.id.history_layout)
    LinearLayout historyLayout;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.history_title)
    LinearLayout historyTitle;
    @BindView(R.id.search_icon)
    ImageView searchIcon;

    private SearchAdapter adapter;

    private SearchPresenter presenter;

    /**
     * Holds the last text taken from the box. It is untrimmed when set by the debounced watcher
     * and trimmed when set by the search key or icon. loadData and onResume read it.
     */
    private String keywords = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Binding must follow setContentView, and init and initObservable use the bound views, so
        // this order is required.
        ButterKnife.bind(this);
        init();
        initObservable();
    }

    private void init() {
        presenter = new SearchPresenter();
        presenter.attachView(this);
        adapter = new SearchAdapter(this);
        adapter.setExpandableMode(1);
        // The adapter's own decoration is added before the inset divider decoration.
        recyclerView.addItemDecoration(adapter.getItemDecorationManager());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable divider = ContextCompat.getDrawable(this, R.drawable.list_item_divider_inset);
        if (divider != null) {
            itemDecoration.setDrawable(divider);
        }
        recyclerView.addItemDecoration(itemDecoration);
        // With item animations off, data swapped in by setData is redrawn without change
        // animations.
        recyclerView.setItemAnimator(null);
        back.setOnClickListener(v -> finish());
        clear.setOnClickListener(v -> clearHistory());
        search.setInputType(InputType.TYPE_CLASS_TEXT);
        search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        search.setOnEditorActionListener(onEditor);
        search.setOnDrawableRightListener(this);
        // Every typed or pasted insertion passes through SearchInputFilter, which may drop it and
        // show a toast.
        search.setFilters(new InputFilter[]{new SearchInputFilter(this)});
        // The icon repeats the keyboard search action: the same analytics event, the trimmed text
        // and the same search call.
        searchIcon.setOnClickListener(v -> {
            MobclickAgent.onEvent(this, "click_218");
            keywords = search.getText().toString().trim();
            search(keywords);
        });
    }


    /**
     * 显示键盘
     */
    private void showKeyBoard(SearchEditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The keyboard request runs once, 500 ms later, on the Timer's own thread, and the task
        // then cancels its timer so that thread ends.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
                timer.cancel();
            }
        }, 500);

    }


    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every return to the screen, for example after coming back from
        // SearchResultActivity, so the keyboard reappears and history is fetched again each time.
        showKeyBoard(search);
        getHistory();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Associations are fetched again only when the history panel is showing and a keyword is
        // held; setData then swaps the results list back in.
        if (historyLayout.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(keywords)) {
            loadData();
        }

    }

    private void initObservable() {
        // Each text change emits the whole box text. debounce passes a value only after 300 ms
        // with no further change, so typing a, ab and abc within that window yields one "abc".
        // observeOn moves it to the main thread because debounce emits on its timer thread.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    emitter.onNext(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            // The watcher is registered when subscribe() runs, which happens once, from onCreate.
            search.addTextChangedListener(textWatcher);
        }).debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        keywords = s;
                        // An emptied box cancels pending association requests, clears results and
                        // shows history. Any other text, including only spaces, triggers loadData.
                        if (TextUtils.isEmpty(keywords)) {
                            presenter.cancelAssociation();
                            adapter.setData(null);
                            getHistory();
                            historyLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            loadData();
                        }
                    }
                }).subscribe();
    }

    @Override
    public void onLoadDataError(Throwable e) {

    }

    @Override
    public void setData(SearchData data) {
        // A null result is ignored and leaves whichever panel is showing. Otherwise the results
        // list replaces the history panel.
        if (data == null) {
            return;
        }
        adapter.setData(data);
        recyclerView.setVisibility(View.VISIBLE);
        historyLayout.setVisibility(View.GONE);

    }

    @Override
    public void loadData() {
        // This uses the keywords field, not the current box text, so callers set keywords first.
        presenter.getAssociationData(keywords);
    }

    /**
     * Handles only the IME search action and returns true to consume it. Other actions return
     * false so default handling continues.
     */
    private TextView.OnEditorActionListener onEditor = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                MobclickAgent.onEvent(SearchActivity.this, "click_218");
                keywords = search.getText().toString().trim();
                search(keywords);
                return true;
            }

            return false;
        }
    };

    private void search(String keywords) {
        // Empty keywords only show a toast. Otherwise SearchResultActivity receives them as the
        // keywords extra before the keyboard is hidden.
        if (TextUtils.isEmpty(keywords)) {
            Toast.makeText(this, "搜索内容不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, SearchResultActivity.class);
        intent.putExtra("keywords", keywords);
        startActivity(intent);
        //每次搜索完成调用下键盘收起方法
        KeyBoardUtils.hideKeyBoard(this, search);
    }

    @Override
    public void getHistory() {
        presenter.getHistory();
    }

    @Override
    public void showHistoryData(List<SearchHistory> history) {
        // The tag row is rebuilt from scratch on each call, because getHistory runs on every
        // onStart and again whenever the box is emptied. A null or empty list hides the title and
        // leaves no tags.
        flowHistory.removeAllViews();
        if (history == null || history.size() == 0) {
            historyTitle.setVisibility(View.GONE);
            return;
        }
        historyTitle.setVisibility(View.VISIBLE);
        for (final SearchHistory searchHistory : history) {
            final String keywords = searchHistory.getSearchKeyword();
            TextView tags = (TextView) getLayoutInflater().inflate(R.layout.item_search_history_tags, null);
            tags.setText(keywords);
            // A tap searches first, then writes the keyword into the box and moves the cursor to
            // the end. setText fires the text watcher, so a debounced association lookup follows.
            tags.setOnClickListener(v -> {
                search(searchHistory.getSearchKeyword());
                if (!TextUtils.isEmpty(keywords)) {
                    this.keywords = keywords;
                    search.setText(keywords);
                    search.setSelection(search.getText().length());
                }
            });
            flowHistory.addView(tags);
        }
    }

    @Override
    public void clearHistory() {
        // The number of shown tags serves as the test for existing history. With none, only a
        // toast appears and the presenter is not called.
        if (flowHistory.getChildCount() > 0) {
            presenter.clearHistory();
        } else {
            Toast.makeText(this, "暂无历史记录！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void clearHistorySuccess() {
        // This leaves the same state showHistoryData sets for an empty history.
        historyTitle.setVisibility(View.GONE);
        flowHistory.removeAllViews();
        Toast.makeText(this, "搜索历史删除成功！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDrawableRightClick(View view) {
        // Resets to the history panel the same way an emptied box does: results are cleared,
        // history is fetched again and the list is hidden.
        adapter.setData(null);
        getHistory();
        historyLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is null only if onCreate stopped before init ran.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
