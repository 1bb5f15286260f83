/*
 * Presents a search screen for reports in one of two modes, text or image, chosen by the source
 * extra. The mode picks the hint string, which presenter calls load hot words and history, and
 * which result screen a search opens. The presenter sends data back through setHotWords,
 * setHistory and onClearHistorySuccessful, and each of these rebuilds a tag row whose taps run
 * search. The keyboard's search action and tag taps both go through search, the only path that
 * leaves the screen, while an EventBus message only fills the input box. The EventBus registration
 * made in onCreate has to be undone in onDestroy.
 */
package cn.com.gardetix.modules.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.EventData;
import cn.com.gardetix.data.model.search.SearchHistory;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.modules.report.mvpview.ReportSearchView;
import cn.com.gardetix.modules.report.presenter.ReportSearchPresenter;
import cn.com.gardetix.modules.widgets.FlowLayout;
import cn.com.gardetix.utils.ToastUtils;
import cn.com.gardetix.utils.Utils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ReportSearchActivity extends BaseActivity implements ReportSearchView {
    private static final String TOTAL_COUNT = "total_count";
    private static final String SOURCE = "source";
    /**
     * The length filter set in onCreate applies this cap, and the watcher below uses the same
     * value to decide when to warn.
     */
    private static final int INPUT_MAX_LENGTH = 256;

    @BindView(R.id.search_view) EditText searchView;
    @BindView(R.id.search_input_clear) ImageView inputClearView;
    @BindView(R.id.hot_words_container) LinearLayout hotWordsContainer;
    @BindView(R.id.hot_words) FlowLayout hotWordsView;
    @BindView(R.id.history_container) LinearLayout historyContainer;
    @BindView(R.id.history) FlowLayout historyView;
    private ReportSearchPresenter presenter;
    //0文字 其他图片
    private int source = 0;

    /**
     * Entry point for the screen; totalCount is only shown in the hint, and source selects text
     * mode (0) or image mode (any other value).
     */
    public static void start(Context context, int totalCount, int source) {
        Intent starter = new Intent(context, ReportSearchActivity.class);
        starter.putExtra(TOTAL_COUNT, totalCount);
        starter.putExtra(SOURCE, source);
        context.startActivity(starter);
    }

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            // Only the search action is consumed; returning false for any other action leaves it
            // to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(searchView.getText().toString());
                return true;
            }
            return false;
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_search);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        int totalCount = intent.getIntExtra(TOTAL_COUNT, 0);
        source = intent.getIntExtra(SOURCE, 0);
        // The hint shows the formatted total count inside a string that depends on the mode.
        searchView.setHint(getString(source == 0 ? R.string.report_count : R.string.report_img_count,
                Utils.formatTotalCount(totalCount)));
        searchView.setOnEditorActionListener(editorActionListener);
        searchView.addTextChangedListener(textWatcher);
        // Longer pasted text is cut to 256 characters, and the resulting length still reaches the
        // limit, so the watcher shows its warning.
        searchView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(INPUT_MAX_LENGTH) });

        presenter = new ReportSearchPresenter();
        presenter.attachView(this);
        // Hot words are fetched once per creation, while history is reloaded in onResume.
        if (source == 0) {
            presenter.getHotWords();
        } else {
            presenter.getImgHotWords();
        }
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to the foreground, so history is read again, for example after
        // coming back from a result screen.
        if (source == 0) {
            presenter.getHistory();
        } else {
            presenter.getImgHistory();
        }
    }

    /**
     * One handler serves three views, and each click reaches it through the binding class with a
     * debounce.
     */
    @OnClick({R.id.nav_back, R.id.clear_history, R.id.search_input_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.clear_history:
                if (source == 0) {
                    presenter.clearHistory();
                } else {
                    presenter.clearImgHistory();
                }
                break;
            case R.id.search_input_clear:
                // Clearing the text fires the watcher, which hides the clear icon.
                searchView.setText("");
                break;
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            int length = editable.length();
            // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift as
            // it appears and disappears.
            inputClearView.setVisibility(length == 0 ? View.INVISIBLE : View.VISIBLE);
            // The filter keeps the length at 256 or less, so this only holds when the text sits
            // exactly at the cap.
            if (length >= INPUT_MAX_LENGTH) {
                ToastUtils.showShortToast(ReportSearchActivity.this, "最长输入256字");
            }
        }
    };


    @Override
    public void setHotWords(List<String> hotWords) {
        // Old tags are removed first so that repeated calls replace the row instead of appending
        // to it; a null or empty list hides the whole section.
        hotWordsView.removeAllViews();
        if (hotWords == null || hotWords.isEmpty()) {
            hotWordsContainer.setVisibility(View.GONE);
            return;
        }
        hotWordsContainer.setVisibility(View.VISIBLE);
        for (final String word : hotWords) {
            TextView flowItemTv = (TextView) getLayoutInflater().inflate(R.layout.item_search_history_tags, null);
            flowItemTv.setText(word);
            // Each tag captures its own word, so a tap searches that word through the same path as
            // the keyboard action.
            flowItemTv.setOnClickListener(v -> search(word));
            hotWordsView.addView(flowItemTv);
        }
    }

    @Override
    public void setHistory(List<SearchHistory> history) {
        historyView.removeAllViews();
        if (history == null || history.isEmpty()) {
            historyContainer.setVisibility(View.GONE);
            return;
        }
        historyContainer.setVisibility(View.VISIBLE);
        for (SearchHistory searchHistory : history) {
            // Uses the same tag layout as the hot words, with each history entry contributing its
            // stored keyword.
            final String keywords = searchHistory.getSearchKeyword();
            TextView flowItemTv = (TextView) getLayoutInflater().inflate(R.layout.item_search_history_tags, null);
            flowItemTv.setText(keywords);
            flowItemTv.setOnClickListener(v -> search(keywords));
            historyView.addView(flowItemTv);
        }
    }

    /**
     * Empties the history row locally without asking the presenter for the list again.
     */
    @Override
    public void onClearHistorySuccessful() {
        historyView.removeAllViews();
        historyContainer.setVisibility(View.GONE);
    }

    /**
     * Null or empty keywords only show a toast; otherwise the text is copied into the box with the
     * cursor at its end, so the last query is still visible on return from the result screen.
     */
    private void search(String keywords) {
        if (TextUtils.isEmpty(keywords)) {
            Toast.makeText(this, "搜索内容不能为空", Toast.LENGTH_SHORT).show();
        } else {
            searchView.setText(keywords);
            searchView.setSelection(keywords.length());
            // Text mode and image mode open different result activities with the same keyword.
            if (source == 0) {
                ReportSearchResultActivity.start(this, keywords);
            } else {
                ReportImgSearchResultActivity.start(this, keywords);
            }
        }
    }

    /**
     * Receives EventBus posts while registered; only events named ReportSearchKeywords change
     * anything, and they fill the box with the message text without starting a search.
     */
    @Subscribe
    public void onReceiveMessage(EventData data) {
        if (data == null) return;
        String eventName = data.getName();
        String message = data.getMessage();
        if (eventName.equals("ReportSearchKeywords")) {
            searchView.setText(message);
            searchView.setSelection(message.length());
        }
    }

    /**
     * Releases the presenter and removes the EventBus registration, matching the attach and
     * register steps in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
