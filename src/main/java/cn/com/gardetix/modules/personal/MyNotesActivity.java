/*
 * Shows the user's paged notes and lets a long-press delete one. Loading goes through a
 * NotePresenter attached in init, which calls setData with each page. Deletion calls the API
 * directly and removes the row on completion. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy, and in between an event named "updateNote" reloads page 1.
 */
package cn.com.gardetix.modules.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.msgevent.Event;
import cn.com.gardetix.data.model.personal.Note;
import cn.com.gardetix.modules.base.ListActivity;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.personal.adapter.NoteAdapter;
import cn.com.gardetix.modules.personal.presenter.NotePresenter;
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

/**
 * 我的笔记
 */

public class MyNotesActivity extends ListActivity<Note> implements ItemViewHolder.OnItemLongClickListener<Note> {

    /**
     * Created in init; setData uses it to replace or append rows.
     */
    private NoteAdapter adapter;
    /**
     * Stays null until init attaches it, so loadData cannot run before init.
     */
    private NotePresenter presenter;
    /**
     * Holds the delete requests; onDestroy clears it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public static void start(Context context) {
        Intent intent = new Intent(context, MyNotesActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        // Registers for updateNote events, paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void loadData(int page) {
        presenter.getData(page);
    }

    @Override
    public void setData(List<Note> list, int currentPage, int totalCount) {
        // Here the base class receives the paging state before the adapter changes.
        super.setData(list, currentPage, totalCount);
        // Page 1 replaces the adapter contents; later pages append to them.
        if (currentPage == 1) adapter.setData(list); else adapter.addData(list);
    }

    private void init() {
        TextView emptyText = findViewById(R.id.empty_text);
        emptyText.setText("您还未添加任何笔记");
        // The empty state shows this image together with the text set above.
        ImageView emptyView = findViewById(R.id.empty_image);
        emptyView.setImageResource(R.drawable.ic_no_note);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.list_item_divider_inset));
        recyclerView.addItemDecoration(dividerItemDecoration);
        adapter = new NoteAdapter(this);
        recyclerView.setAdapter(adapter);
        // Attached before loadData(1) because loadData goes through the presenter.
        presenter = new NotePresenter();
        presenter.attachView(this);
        loadData(1);
    }

    /**
     * Called only through the generated view binding, hence the unused-warning suppression.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public boolean onItemLongClick(View view, final Note item) {
        // Only the positive button reaches deleteNote; the negative button has no listener.
        new StyledDialog.Builder(view.getContext())
                .setTitle("删除笔记")
                .setMessage("您是否要删除该笔记吗？")
                .setPositiveButton("删除", new StyledDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        deleteNote(item);
                    }
                })
                .setNegativeButton("暂不删除", null)
                .show();

        // Returning true marks the long-press as handled.
        return true;
    }

    private void deleteNote(final Note note) {
        RestManager manager = new RestManager();
        // The note is identified to the server by its ID alone.
        Observable observable = ApiClient.getPersonalService().deleteNote(note.getId());
        disposables.add(manager.makeApiCall(observable, new OnResponseListener<Object>() {
            @Override
            public void onStart(Disposable disposable) {
                // The loading dialog shows when the call subscribes and is dismissed on both
                // completion and error.
                loadingDialog.show();
            }

            @Override
            public void onComplete() {
                loadingDialog.dismiss();
                // The note leaves the list only after the server call completes; on error it
                // stays.
                adapter.removeItem(note);
                ToastUtils.showLongToast(MyNotesActivity.this, "已删除笔记");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingDialog.dismiss();
            }
        }));
    }

    /**
     * Receives every Event posted while registered; only the name is checked.
     */
    @Subscribe
    public void onEvent(Event event) {
        String eventName = event.getEventName();
        event.getEventData();
        // With the constant first, a null event name simply does nothing.
        if ("updateNote".equals(eventName)) {
            // Reloading page 1 makes setData replace the adapter contents rather than append to
            // them.
            loadData(1);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tears down the presenter, then pending deletes, then the EventBus registration.
        presenter.onDestroy();
        disposables.clear();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_my_notes;
    }


}
