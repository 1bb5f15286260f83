/*
 * Lets the user write a note attached to a context, identified by an id and a type passed in the
 * launch intent. On creation it fetches any existing note for that context, fills the editor and
 * remembers the fetched text, while a counter shows the length against 5000. Done saves any
 * non-empty text. Back asks whether to save only when the text is non-empty and differs from the
 * fetched text. Both the fetch and the save keep their disposables in a composite that onDestroy
 * clears.
 */
package cn.com.gardetix.modules.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.personal.Note;
import cn.com.gardetix.data.model.personal.NoteContent;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.widgets.dialog.StyledDialog;
import cn.com.gardetix.utils.RestManager;
import cn.com.gardetix.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class WriteNoteActivity extends BaseActivity {

    @BindView(R.id.edit_text)
    EditText editText;

    @BindView(R.id.count)
    TextView countView;

    /**
     * Identify what the note belongs to. They are read from the intent in onCreate and sent
     * unchanged with both the fetch and the save.
     */
    private String contextId;
    private int contextType;

    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Holds the text of the fetched note and stays null until the fetch succeeds.
     */
    private String originalContent;

    /**
     * These extra keys must match the ones read in onCreate. contextType falls back to 0 when the
     * extra is absent.
     */
    public static void start(Context context, String contextId, int contextType) {
        Intent intent = new Intent(context, WriteNoteActivity.class);
        intent.putExtra("contextId", contextId);
        intent.putExtra("contextType", contextType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_note);
        ButterKnife.bind(this);

        contextId = getIntent().getStringExtra("contextId");
        contextType = getIntent().getIntExtra("contextType", 0);
        init();
        // The watcher is installed before the fetch, so the counter also updates when updateViews
        // sets the loaded text.
        getNoteInfo();
    }

    private void init() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the editor's total length rather than the per-change count; for example,
                // 12 characters displays as 12/5000.
                countView.setText(editText.getText().length() + "/5000");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick({R.id.back_icon, R.id.done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                // The text is read once and captured by the dialog's save button, so the saved
                // text is whatever was on screen when back was pressed.
                final String newEditText = editText.getText().toString();
                // Leaves without a prompt when the editor is empty or matches the fetched note.
                // Because equals against a null originalContent is false, non-empty text entered
                // before a successful fetch still prompts.
                if (newEditText.equals("")||newEditText.equals(originalContent)){
                    finish();
                    return;
                }
                //如果当前内容发生了改变
                new StyledDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("是否保存您的笔记？")
                        .setNegativeButton("否", new StyledDialog.OnClickListener() {
                            @Override
                            public void onClick() {
                                finish();
                            }
                        })
                        .setPositiveButton("是", new StyledDialog.OnClickListener() {
                            @Override
                            public void onClick() {
                                addNote(newEditText);
                            }
                        })
                        .show();
                break;
            case R.id.done:
                String text = editText.getText().toString();
                // Unlike back, Done rejects only empty text, so unchanged content is still sent.
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showShortToast(this, "请输入笔记内容");
                    return;
                }
                addNote(text);
                break;
        }
    }

    private void updateViews(Note note) {
        originalContent = note.getContent();
        this.editText.setText(note.getContent());
        // Places the cursor after the loaded text.
        this.editText.setSelection(editText.getText().length());
    }

    private void getNoteInfo() {
        RestManager manager = new RestManager();
        Observable observable = ApiClient.getPersonalService().getNoteInfo(contextId, contextType);

        disposables.add(manager.makeApiCall(observable, new OnResponseListener<Note>() {
            @Override
            public void onStart(Disposable disposable) {
                loadingDialog.show();
            }

            @Override
            public void onNext(Note result) {
                loadingDialog.dismiss();
                updateViews(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingDialog.dismiss();
            }
        }));
    }

    private void addNote(String content) {
        RestManager manager = new RestManager();
        NoteContent noteContent = new NoteContent();
        noteContent.setContent(content);
        noteContent.setContextId(contextId);
        noteContent.setContextType(contextType);

        Observable observable = ApiClient.getPersonalService().addNote(noteContent);

        disposables.add(manager.makeApiCall(observable, new OnResponseListener<Object>() {
            @Override
            public void onStart(Disposable disposable) {
                loadingDialog.show();
            }

            // A save from either Done or the dialog closes the screen after the toast. On error
            // the screen stays open, so the text remains.
            @Override
            public void onComplete() {
                loadingDialog.dismiss();
                ToastUtils.showShortToast(WriteNoteActivity.this, "笔记保存成功");
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingDialog.dismiss();
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing pending calls keeps their callbacks from touching the dialog or views of a
        // destroyed activity.
        disposables.clear();
    }
}
