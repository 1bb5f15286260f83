/*
 * Shows a paged list of favourites for one contextType and lets the user remove an item by
 * long-pressing it and confirming in a dialog. Removal calls the cancel-collect service and, on
 * completion, drops the item from the adapter. A list whose contextType is not -1 also posts an
 * "updateAllFavorite" event on EventBus, and the instance with contextType -1 reacts by reloading
 * page 1. Paging runs through FavoritePresenter, which is attached to this fragment and feeds
 * setData. EventBus registration in onViewCreated is matched in onDestroyView by unregistration,
 * the presenter's release and the cancelling of any pending request.
 */
package cn.com.gardetix.modules.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.R;
import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.msgevent.Event;
import cn.com.gardetix.data.model.personal.Favorite;
import cn.com.gardetix.modules.base.ListFragment;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.personal.adapter.FavoriteAdapter;
import cn.com.gardetix.modules.personal.presenter.FavoritePresenter;
import cn.com.gardetix.modules.widgets.dialog.StyledDialog;
import cn.com.gardetix.utils.RestManager;
import cn.com.gardetix.utils.ToastUtils;

import com.ahamed.multiviewadapter.ItemViewHolder;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FavoriteFragment extends ListFragment<Favorite> implements ItemViewHolder.OnItemLongClickListener<Favorite> {
  private CompositeDisposable disposables = new CompositeDisposable();

  private FavoriteAdapter adapter;
  private FavoritePresenter presenter;
  /**
   * Is -1 when no argument was given, and only that value receives refresh events; 90 switches the
   * empty text to the report wording.
   */
  private int contextType;

  public static FavoriteFragment newInstance(int contextType) {
    Bundle args = new Bundle();
    args.putInt("contextType", contextType);
    FavoriteFragment fragment = new FavoriteFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The value comes from the arguments set in newInstance; a missing key falls back to -1.
    contextType = getArguments().getInt("contextType", -1);
  }

  @Override
  public int getLayout() {
    return R.layout.fragment_my_favorites;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // init runs before the base onViewCreated so the adapter and presenter exist when the base
    // class continues; loadData uses presenter and would fail before init.
    init(view);
    super.onViewCreated(view, savedInstanceState);
    EventBus.getDefault().register(this);
  }

  private void init(View view) {
    ((TextView) view.findViewById(R.id.empty_text)).setText(contextType == 90 ? "你还未收藏任何报告" : "您还未收藏任何事件");
    ((ImageView) view.findViewById(R.id.empty_image)).setImageResource(R.drawable.ic_no_fav);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
    itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.list_item_divider_inset));
    recyclerView.addItemDecoration(itemDecoration);
    // The adapter gets this fragment as its long-click listener.
    adapter = new FavoriteAdapter(this);
    recyclerView.setAdapter(adapter);
    presenter = new FavoritePresenter();
    presenter.attachView(this);
  }

  @Override
  public void loadData(int page) {
    presenter.getData(contextType, page);
  }

  @Override
  public void setData(List<Favorite> data, int page, int total) {
    if (page == 1) {
      adapter.setData(data);
    } else {
      adapter.addData(data);
    }
    super.setData(data, page, total);
  }

  @Override
  public boolean onItemLongClick(View view, Favorite item) {
    StyledDialog.Builder builder = new StyledDialog.Builder(view.getContext());
    builder.setTitle("取消收藏")
            .setMessage("确定要取消收藏吗？")
            .setPositiveButton("确定", new StyledDialog.OnClickListener() {
              @Override
              public void onClick() {
                cancelCollect(item);
              }
            })
            .setNegativeButton("关闭", null)
            .show();
    // Returning true consumes the long press so it is not also handled as a regular click.
    return true;
  }

  private void cancelCollect(final Favorite favorite) {
    RestManager<Object> restManager = new RestManager<>();
    Observable<Response<Object>> observable = ApiClient.getEntitiesService().cancelCollect(favorite.getContextId(), favorite.getContextType());
    disposables.add(restManager.makeApiCall(observable, new OnResponseListener<Object>() {
      @Override
      public void onStart(Disposable d) {
        loadingDialog.show();
      }

      @Override
      public void onComplete() {
        loadingDialog.dismiss();
        adapter.removeItem(favorite);
        // The -1 list skips posting, because it only listens for this event and has already
        // removed the item locally.
        if (contextType != -1) {
          EventBus.getDefault().post(new Event("updateAllFavorite"));
        }
        ToastUtils.showLongToast(getContext(), "已取消收藏");
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        loadingDialog.dismiss();
      }
    }));
  }

  @Subscribe
  public void onEvent(Event event) {
    String eventName = event.getEventName();
    event.getEventData();

    // Only the contextType -1 instance reloads, starting again from page 1, so an item removed in
    // another list disappears there too.
    if ("updateAllFavorite".equals(eventName) && this.contextType == -1) {
      loadData(1);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releases the presenter and cancels a pending cancel-collect request so their callbacks do
    // not reach the destroyed view.
    presenter.onDestroy();
    disposables.clear();
    EventBus.getDefault().unregister(this);
  }
}
