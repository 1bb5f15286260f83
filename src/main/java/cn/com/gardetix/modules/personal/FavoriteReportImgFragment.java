/*
 * Shows a paged list of the user's favorited report images and lets a long press remove one. The
 * ListFragment base drives paging by calling loadData with a page number, the presenter fetches
 * that page, and setData either replaces or appends the adapter's contents before the base class
 * handles the same values. A long press opens a confirm dialog, and cancelCollect then sends an
 * API call. Its subscription is kept in disposables, so onDestroyView can drop it along with the
 * presenter.
 */
package cn.com.gardetix.modules.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.gardetix.R;
import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.personal.Favorite;
import cn.com.gardetix.modules.base.ListFragment;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.personal.adapter.FavoriteReportImgAdapter;
import cn.com.gardetix.modules.personal.presenter.FavoritePresenter;
import cn.com.gardetix.modules.widgets.dialog.StyledDialog;
import cn.com.gardetix.utils.RestManager;
import cn.com.gardetix.utils.ToastUtils;

import com.ahamed.multiviewadapter.ItemViewHolder;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class FavoriteReportImgFragment extends ListFragment<Favorite> implements ItemViewHolder.OnItemLongClickListener<Favorite> {
  private FavoriteReportImgAdapter adapter;
  private FavoritePresenter presenter;
  /**
   * Holds the subscriptions of pending cancel requests. onDestroyView clears it so their callbacks
   * stop once the view is gone.
   */
  private CompositeDisposable disposables = new CompositeDisposable();

  public static FavoriteReportImgFragment newInstance() {
    Bundle args = new Bundle();
    FavoriteReportImgFragment fragment = new FavoriteReportImgFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // init runs before super.onViewCreated so the adapter, layout manager and presenter all exist
    // before the base class acts on the view. If the base class starts a load here, loadData and
    // setData would otherwise find null fields.
    init(view);
    super.onViewCreated(view, savedInstanceState);
  }

  private void init(View view) {
    ((TextView) view.findViewById(R.id.empty_text)).setText("你还未收藏任何图表");
    ((ImageView) view.findViewById(R.id.empty_image)).setImageResource(R.drawable.ic_no_fav);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    adapter = new FavoriteReportImgAdapter(this);
    recyclerView.setAdapter(adapter);

    presenter = new FavoritePresenter();
    presenter.attachView(this);
  }

  @Override
  public int getLayout() {
    return R.layout.fragment_my_favorites;
  }

  @Override
  public void loadData(int page) {
    // The fixed code 9001 is also passed to cancelCollect, so listing and cancelling use the same
    // kind of favorite.
    presenter.getData(9001, page);
  }

  @Override
  public void setData(List<Favorite> data, int currentPage, int totalCount) {
    // Page 1 replaces the rows, so a refresh drops stale entries, and any later page appends. For
    // example, 10 items on page 2 are added after page 1's rows.
    if (currentPage == 1) {
      adapter.setData(data);
    } else {
      adapter.addData(data);
    }
    // The base class gets the same page and total only after the adapter has been updated.
    super.setData(data, currentPage, totalCount);
  }

  @Override
  public boolean onItemLongClick(View view, final Favorite item) {
    new StyledDialog.Builder(view.getContext())
        .setTitle("取消收藏")
        .setMessage("确定要取消收藏吗？")
        .setPositiveButton("确定", new StyledDialog.OnClickListener() {
          @Override
          public void onClick() {
            cancelCollect(item);
          }
        })
        .setNegativeButton("关闭", null)
        .show();
    // Returning true consumes the long press, so no ordinary click follows it.
    return true;
  }

  /**
   * Cancels on the server by the report image's id. The row is removed locally only in onComplete,
   * so a failed call leaves the list unchanged.
   */
  private void cancelCollect(final Favorite model) {
    RestManager restManager = new RestManager();
    Observable call = ApiClient.getEntitiesService()
        .cancelCollect(model.getViewReportImg().getImgId(), 9001);
    disposables.add(restManager.makeApiCall(call, new OnResponseListener<Object>() {

      @Override
      public void onStart(Disposable d) {
        loadingDialog.show();
      }

      @Override
      public void onComplete() {
        loadingDialog.dismiss();
        adapter.removeItem(model);
        ToastUtils.showLongToast(getContext(), "已取消收藏");
      }

      @Override
      public void onError(Throwable e) {
        // super.onError keeps the listener's default error handling, and the dialog shown in
        // onStart is dismissed on this path as well.
        super.onError(e);
        loadingDialog.dismiss();
      }
    }));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    presenter.onDestroy();
    // clear disposes the pending calls but keeps the container usable, because this field outlives
    // the view if the view is recreated.
    disposables.clear();
  }
}
