/*
 * Lets the user pick tags through a side drawer and a search popup, and reads the chosen tags and
 * a match mode back as a TagSearchParam. The tags on show live in mainData behind mainAdapter.
 * Opening the drawer copies them into childData, which the drawer grid and the search popup both
 * edit, and only the drawer's Done copies childData back. The search popup turns debounced typing
 * into requests and keeps its subscriptions in searchDisposables, which are disposed when the
 * popup closes. setSelectedData restores a saved param, getData builds one, and reset returns to
 * the defaults.
 */
package cn.com.gardetix.modules.filter.section;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.SearchTag;
import cn.com.gardetix.data.model.Tag;
import cn.com.gardetix.data.model.dictionary.DictTag;
import cn.com.gardetix.data.model.searchoptions.TagSearchParam;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.filter.ChildSearchDrawer;
import cn.com.gardetix.modules.filter.model.SingleLevelItem;
import cn.com.gardetix.modules.widgets.AutoMeasureHeightGridView;
import cn.com.gardetix.modules.widgets.DotView;
import cn.com.gardetix.utils.DictHelper;
import cn.com.gardetix.utils.KeyBoardUtils;
import cn.com.gardetix.utils.RestManager;
import cn.com.gardetix.utils.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TagSection extends SectionView {

  @BindView(R.id.header_title)
  TextView textView;
  @BindView(R.id.radio_group)
  RadioGroup radioGroup;
  @BindView(R.id.grid_view)
  AutoMeasureHeightGridView mainGrid;
  @BindView(R.id.red_dot)
  DotView dotView;

  private TagGridAdapter mainAdapter;
  /**
   * Stays null until the drawer first opens, which is why the search popup's dismiss listener
   * checks it.
   */
  private TagGridAdapter childAdapter;
  private PopupWindow childPopupWindow;
  private TagSearchAdapter tagSearchAdapter;
  private PopupWindow tagSearchWindow;
  private CompositeDisposable searchDisposables;
  private Disposable searchRequest;
  /**
   * Intersection type sent in the param: radio1 maps to 2 and radio2 maps to 1, with 2 as the
   * default.
   */
  private int searchType = 2;
  private List<SingleLevelItem> mainData = new ArrayList<>();
  /**
   * Working copy edited while the drawer is open; it is null until showChildTagWindow first runs.
   */
  private List<SingleLevelItem> childData;

  public TagSection(Context context) {
    super(context);
    init(context);
  }

  private void init(Context context) {
    inflate(context, R.layout.filter_section_tag, this);
    ButterKnife.bind(this);
    // Any other checked id leaves searchType unchanged.
    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
          case R.id.radio1:
            searchType = 2;
            break;
          case R.id.radio2:
            searchType = 1;
            break;
        }
      }
    });
    mainAdapter = new TagGridAdapter(context, mainData);
    mainAdapter.setOnEventListener(new TagGridAdapter.OnEventListener() {
      @Override public void onMoreItemClicked() {
        showChildTagWindow();
      }
    });
    // Shows the red dot only while the main grid holds at least one tag, and INVISIBLE keeps its
    // space. The dot is updated only on change notifications.
    mainAdapter.registerDataSetObserver(new DataSetObserver() {
      @Override public void onChanged() {
        dotView.setVisibility(mainAdapter.getCount() > 0 ? View.VISIBLE : View.INVISIBLE);
      }
    });
    mainGrid.setAdapter(mainAdapter);
  }

  /**
   * The section's own search bar opens the drawer, just as the grid's more item does.
   */
  @OnClick(R.id.search_bar) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.search_bar:
        showChildTagWindow();
        break;
    }
  }

  @Override public void setTitle(String title) {
    textView.setText(title);
  }

  /**
   * Returns to the default mode of 2 with radio1 checked, and empties the main grid.
   */
  @Override public void reset() {
    radioGroup.check(R.id.radio1);
    searchType = 2;
    mainAdapter.clear();
  }

  /**
   * Reads mainData directly, so only tags applied to the main grid count and unconfirmed drawer
   * edits do not. Each id string is parsed as an integer, and a non-numeric id makes
   * Integer.valueOf throw NumberFormatException.
   */
  public TagSearchParam getData() {
    TagSearchParam param = new TagSearchParam();
    param.setIntersectionType(searchType);
    List<Integer> selectedIds = new ArrayList<>();
    for (SingleLevelItem item : mainData) {
      selectedIds.add(Integer.valueOf(item.getId()));
    }
    param.setTags(selectedIds);
    return param;
  }

  /**
   * A null param, or a null tag list, stops the restore at that point. Any type other than 2
   * checks radio2. Ids are turned into strings for the DictHelper lookup, and each DictTag found
   * becomes an item built from getI and getN, replacing the main grid's contents.
   */
  public void setSelectedData(TagSearchParam param) {
    if (param != null) {
      searchType = param.getIntersectionType();
      radioGroup.check(searchType == 2 ? R.id.radio1 : R.id.radio2);
      List<Integer> ids = param.getTags();
      if (ids != null) {
        List<String> strings = new ArrayList<>();
        for (Integer id : ids) {
          strings.add(String.valueOf(id));
        }
        List<DictTag> tags = DictHelper.getTags(strings);
        if (tags != null) {
          List<SingleLevelItem> initItems = new ArrayList<>();
          for (DictTag tag : tags) {
            initItems.add(new SingleLevelItem(String.valueOf(tag.getI()), tag.getN()));
          }
          mainAdapter.replaceAll(initItems);
        }
      }
    }
  }

  private void showChildTagWindow() {
    // Copying mainData lets Back discard the drawer edits, because the main grid changes only when
    // Done hands childData to replaceAll.
    childData = new ArrayList<>(mainData);
    ChildSearchDrawer drawer = new ChildSearchDrawer(getContext());
    View view = LayoutInflater.from(getContext()).inflate(
        R.layout.layout_filter_tag_grid, null);
    view.findViewById(R.id.search_bar).setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        showSearchTagWindow();
      }
    });
    GridView gridView = (GridView) view.findViewById(R.id.grid_view);
    gridView.setEmptyView(view.findViewById(R.id.empty));
    childAdapter = new TagGridAdapter(getContext(), childData, true);
    gridView.setAdapter(childAdapter);
    drawer.addChild(view);
    drawer.setBackVisibility(VISIBLE);
    drawer.setOnEventListener(new ChildSearchDrawer.OnEventListener() {
      @Override public void onBack() {
        childPopupWindow.dismiss();
      }

      @Override public void onDone() {
        mainAdapter.replaceAll(childData);
        childPopupWindow.dismiss();
      }

      @Override public void onReset() {
        childAdapter.clear();
      }
    });
    childPopupWindow = new PopupWindow(drawer,
        getResources().getDimensionPixelSize(R.dimen.drawer_menu_width),
        ViewGroup.LayoutParams.MATCH_PARENT);
    // A non-null background together with focusable lets outside touches and the back key dismiss
    // the window.
    childPopupWindow.setBackgroundDrawable(new BitmapDrawable());
    childPopupWindow.setAnimationStyle(R.style.popupWindowAnimRight);
    childPopupWindow.setFocusable(true);
    // Shown at the right edge and pushed down by the status bar height.
    childPopupWindow.showAtLocation(this, Gravity.RIGHT, 0, ViewUtils.getStatusBarHeightPx(getContext()));
  }

  /**
   * Each open creates a new adapter and a new searchDisposables, so results and subscriptions from
   * an earlier open do not carry over.
   */
  private void showSearchTagWindow() {
    View view = LayoutInflater.from(getContext()).inflate(
        R.layout.layout_filter_tag_search, null);
    final EditText editText = (EditText) view.findViewById(R.id.search_edit);
    editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          String keyword = editText.getText().toString();
          if (!TextUtils.isEmpty(keyword)) {
            searchTag(keyword);
          }
        }
        // Returning false leaves the default handling of the IME action in place; empty text sends
        // no request.
        return false;
      }
    });
    final ImageView clear = (ImageView) view.findViewById(R.id.search_clear);
    clear.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        editText.setText("");
      }
    });
    TextView cancel = (TextView) view.findViewById(R.id.search_cancel);
    cancel.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        KeyBoardUtils.hideKeyBoard(getContext(), editText);
        tagSearchWindow.dismiss();
      }
    });
    ListView listView = (ListView) view.findViewById(R.id.list_view);
    tagSearchAdapter = new TagSearchAdapter(getContext());
    listView.setAdapter(tagSearchAdapter);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SingleLevelItem item = (SingleLevelItem) tagSearchAdapter.getItem(position);
        // Selecting adds the result item to childData and deselecting removes it. The removal and
        // later contains checks go through equals, since result items are new objects on each
        // search.
        item.setSelected(!item.isSelected());
        tagSearchAdapter.notifyDataSetChanged();
        if (item.isSelected()) {
          childData.add(item);
        } else {
          childData.remove(item);
        }
      }
    });

    searchDisposables = new CompositeDisposable();
    // Each text change is emitted. debounce passes a value on only after 300 ms without further
    // typing, empty strings are dropped, and observeOn moves delivery to the main thread, because
    // debounce emits on a background scheduler and the adapter must be touched on the UI thread.
    searchDisposables.add(Observable.create(new ObservableOnSubscribe<String>() {
      @Override public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
        editText.addTextChangedListener(new TextWatcher() {
          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            emitter.onNext(s.toString());
            String text = editText.getText().toString();
            clear.setVisibility(TextUtils.isEmpty(text) ? INVISIBLE : VISIBLE);
            // Clearing the field cancels the request in flight and empties the results at once,
            // since the empty string never reaches searchTag through the filter.
            if (TextUtils.isEmpty(text)) {
              if (searchRequest != null) {
                searchDisposables.remove(searchRequest);
              }
              tagSearchAdapter.clear();
            }
          }

          @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

          }

          @Override public void afterTextChanged(Editable s) {

          }
        });
      }
    })
        .debounce(300, TimeUnit.MILLISECONDS)
        .filter(new Predicate<String>() {
          @Override public boolean test(String s) throws Exception {
            return s.length() > 0;
          }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<String>() {
          @Override public void accept(String s) throws Exception {
            searchTag(s);
          }
        }));

    // The true argument makes the popup focusable, so the EditText can take input.
    tagSearchWindow = new PopupWindow(view,
        getResources().getDimensionPixelSize(R.dimen.drawer_menu_width),
        ViewGroup.LayoutParams.MATCH_PARENT, true);
    tagSearchWindow.setBackgroundDrawable(new BitmapDrawable());
    tagSearchWindow.setAnimationStyle(R.style.popupWindowAnimRight);
    tagSearchWindow.setFocusable(true);
    tagSearchWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override public void onDismiss() {
        // Disposing ends the text-watching stream and any pending request. Refreshing childAdapter
        // makes selections made in the search popup show up in the drawer grid.
        if (searchDisposables != null && !searchDisposables.isDisposed()) {
          searchDisposables.dispose();
        }
        if (childAdapter != null) {
          childAdapter.notifyDataSetChanged();
        }
      }
    });
    tagSearchWindow.showAtLocation(this, Gravity.RIGHT, 0, ViewUtils.getStatusBarHeightPx(getContext()));
    showKeyBoard(editText);
  }

  private void searchTag(final String keyword) {
    SearchTag searchTag = new SearchTag();
    searchTag.setKeywords(keyword);
    searchTag.setSortKey("eF");
    searchTag.setType(1);
    Observable observable = ApiClient.getMainService().searchTag(searchTag);
    RestManager restManager = new RestManager();
    // Adding the request to searchDisposables lets dismissal cancel it. Removing the previous
    // request cancels it, so an older answer cannot replace newer results.
    if (searchRequest != null) {
      searchDisposables.remove(searchRequest);
    }
    searchRequest = restManager.makeApiCall(observable, new OnResponseListener<List<Tag>>() {
      // A null reply yields an empty list. Each result becomes a new item, marked selected when an
      // equal item is already in childData, so the results reflect earlier choices.
      @Override public void onNext(List<Tag> tags) {
        List<SingleLevelItem> items = new ArrayList<>();
        if (tags != null) {
          for (Tag tag : tags) {
            // 和childData 中的item比较, 设置选中状态
            SingleLevelItem item = new SingleLevelItem("" + tag.getId(), tag.getTagsName());
            if (childData != null && childData.contains(item)) {
              item.setSelected(true);
            }
            items.add(item);
          }
        }
        // The keyword is set before replaceAll so that the rows it redraws highlight this keyword.
        tagSearchAdapter.setKeyword(keyword);
        tagSearchAdapter.replaceAll(items);
      }
    });
    searchDisposables.add(searchRequest);
  }

  /**
   * The keyboard request waits 200 ms so that it runs after the popup that was shown just before
   * it.
   */
  private void showKeyBoard(final EditText editText) {
    editText.postDelayed(new Runnable() {
      @Override public void run() {
        KeyBoardUtils.showKeyBoard(editText.getContext(), editText);
      }
    }, 200);
  }
}
