/*
 * Shows and edits the note attached to one content item, which start passes in as a Serializable
 * extra. onCreate fills the title from the item's names, fills the rest through updateUI, and
 * leaves the view read-only. The first press of the edit button enters edit mode; the next press
 * deletes the note when the text is empty, or saves it through addNote. After a successful save,
 * getNoteInfo fetches the note again and runs updateUI, which resets originalContent, the text the
 * back dialog restores on discard. Each request's Disposable goes into one CompositeDisposable
 * that onDestroy clears.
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
import cn.com.gardetix.data.model.entities.ContextType;
import cn.com.gardetix.data.model.msgevent.Event;
import cn.com.gardetix.data.model.personal.Note;
import cn.com.gardetix.data.model.personal.NoteContent;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.brand.BrandActivity;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.modules.react.ReactConstants;
import cn.com.gardetix.modules.widgets.dialog.StyledDialog;
import cn.com.gardetix.utils.RestManager;
import cn.com.gardetix.utils.ToastUtils;
import cn.com.gardetix.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class NoteEditorActivity extends BaseActivity {
    //  @formatter:off
    @BindView(R.id.edit_button) TextView editButton;
    @BindView(R.id.title) TextView titleView;
    @BindView(R.id.subtitle) TextView subtitle;
    @BindView(R.id.edit_text) EditText editText;
    @BindView(R.id.count) TextView countView;
    //  @formatter:on

    private boolean editable;
    /**
     * Read once from the intent in onCreate; the later requests take their context id, context
     * type and note id from it.
     */
    private Note note;
    /**
     * Text last loaded by updateUI; the back dialog's discard choice puts it back into the editor.
     */
    private String originalContent;
    /**
     * Holds every request started here so onDestroy can dispose of them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Note must be Serializable, since onCreate reads it back under the same "note" key with
     * getSerializableExtra.
     */
    public static void start(Context context, Note note) {
        Intent starter = new Intent(context, NoteEditorActivity.class);
        starter.putExtra("note", note);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_editor);
        ButterKnife.bind(this);

        // Without a note extra the layout stays bound, but init, the title and the text fill are
        // all skipped.
        note = (Note) getIntent().getSerializableExtra("note");
        if (note == null) {
            return;
        }
        init();

        String title = note.getTitle();
        String fullCn = note.getFullName();
        String fullEn = note.getIntFullName();
        String shortCn = note.getShortName();
        String shortEn = note.getIntShortName();
        // The item name is built by Utils.getOrderName from the four full and short name getters;
        // the person name passes only its two getters and nulls for the short forms.
        String orderName = Utils.getOrderName(fullCn, fullEn, shortCn, shortEn);
        String personCn = note.getPersonCnName();
        String personEn = note.getPersonEnName();
        String personOrderName = Utils.getOrderName(personCn, personEn, null, null);
        // Types 18, 55, 17 and 16 keep note.getTitle(), type 15 shows the person name, and any
        // other type shows the item name; for example, type 15 with an empty person name falls
        // through to the placeholder below.
        int contentType = note.getContextType();
        switch (contentType) {
            // these types keep the note's own title
            case 18:
            case 55:
            case 17:
            case 16:
                break;

            case 15:
                title = personOrderName;
                break;
            default:
                title = orderName;
                break;
        }
        // An empty or null title from any branch becomes the three-asterisk placeholder.
        title = !TextUtils.isEmpty(title) ? title : "***";
        titleView.setText(title);

        updateUI(note);
    }

    private void init() {
        // Refreshes the counter on every change as current length over 5000; for example, 12
        // characters gives "12/5000".
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                countView.setText(editText.getText().length() + "/5000");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Starts read-only, with the editor disabled, the counter hidden and the button showing
        // the edit label.
        setEditEnable(false);
    }

    /**
     * Single switch for edit mode: the flag read by both click branches, the button label, whether
     * the editor takes input, and counter visibility all change together. The cursor moves to the
     * end so typing resumes after the existing text.
     */
    private void setEditEnable(boolean enable) {
        editable = enable;
        editButton.setText(editable ? "完成" : "编辑");
        editText.setEnabled(enable);
        countView.setVisibility(editable ? View.VISIBLE : View.GONE);
        editText.setSelection(editText.getText().length());
    }

    @OnClick({R.id.edit_button, R.id.title, R.id.back_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The press while editing commits: text of length zero deletes the note, and anything
            // else, even whitespace only, goes to addNote.
            case R.id.edit_button:
                if (editable) {
                    String content = editText.getText().toString();

                    if (TextUtils.isEmpty(content)) {
                        deleteNote(note.getId());
                    } else {
                        addNote(content);
                    }

                } else {
                    setEditEnable(true);
                }
                break;
            case R.id.title:
                // Utils.canJump decides from the note's enableClick value whether the title
                // navigates at all. Type 27 opens BrandActivity with the context id; every other
                // type opens the React screen whose page name ReactConstants derives from the
                // type.
                if (Utils.canJump(this, note.getEnableClick())) {
                    if (note.getContextType() == 27) {
                        BrandActivity.start(this, note.getContextId());
                    } else {
                        // 跳转内容详情页
                        Intent intent = new Intent(this, MainReactActivity.class);
                        intent.putExtra("page", ReactConstants.getPageName(note.getContextType()));
                        intent.putExtra("id", note.getContextId());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.back_icon:
                // While editing, back asks before leaving edit mode. The negative choice restores
                // originalContent and returns to read-only; the positive one passes the current
                // text straight to addNote, so unlike the edit button, empty text is not routed to
                // deleteNote. Neither choice finishes the activity; only back outside edit mode
                // does.
                if (editable) {
                    new StyledDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("是否保存您的笔记？")
                            .setNegativeButton("否", new StyledDialog.OnClickListener() {
                                @Override
                                public void onClick() {
                                    editText.setText(originalContent);
                                    setEditEnable(false);
                                }
                            })
                            .setPositiveButton("是", new StyledDialog.OnClickListener() {
                                @Override
                                public void onClick() {
                                    addNote(editText.getText().toString());
                                }
                            })
                            .show();

                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * Null results are ignored, so the current text and subtitle stay as they are.
     */
    private void updateUI(Note noteInfo) {
        if (noteInfo == null) {
            return;
        }
        editText.setText(noteInfo.getContent());

        String time = Utils.formatTime(noteInfo.getModifyTime());
        // The subtitle joins the formatted modify time, a fixed label and the context name. The
        // name is looked up from the field note's type, not from noteInfo.
        String contextType = ContextType.getContextName(note.getContextType());
        subtitle.setText(time + "记录 · " + contextType);
        countView.setText(editText.getText().length() + "/5000");
        editText.setSelection(editText.getText().length());
        // Recorded after the editor is filled, so originalContent matches what the editor now
        // shows and is what discard restores.
        originalContent = noteInfo.getContent();
    }

    /**
     * Reloads the note by the current context id and type; on success updateUI refreshes text,
     * subtitle, counter and originalContent. The loading dialog shown at start is dismissed on
     * both success and error.
     */
    private void getNoteInfo() {
        RestManager manager = new RestManager();
        Observable observable = ApiClient.getPersonalService().getNoteInfo(note.getContextId(), note.getContextType());
        Disposable disposable = manager.makeApiCall(observable, new OnResponseListener<Note>() {
            @Override
            public void onStart(Disposable d) {
                loadingDialog.show();
            }

            @Override
            public void onNext(Note noteInfo) {
                loadingDialog.dismiss();
                updateUI(noteInfo);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                loadingDialog.dismiss();
            }
        });
        disposables.add(disposable);
    }

    /**
     * Sends the text with the note's context id and type rather than its note id.
     */
    private void addNote(String content) {
        RestManager manager = new RestManager();
        NoteContent noteContent = new NoteContent();
        noteContent.setContent(content);
        noteContent.setContextId(note.getContextId());
        noteContent.setContextType(note.getContextType());
        Observable observable = ApiClient.getPersonalService().addNote(noteContent);
        Disposable disposable = manager.makeApiCall(observable, new OnResponseListener<Object>() {

            @Override
            public void onStart(Disposable d) {
                loadingDialog.show();
            }

            @Override
            public void onComplete() {
                // On success the editor turns read-only and an updateNote event goes to any
                // EventBus subscriber. The note is then fetched again, so the modify time and
                // originalContent reflect the saved state.
                loadingDialog.dismiss();
                ToastUtils.showShortToast(NoteEditorActivity.this, "笔记保存成功");
                setEditEnable(false);
                EventBus.getDefault().post(new Event("updateNote"));
                getNoteInfo();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                loadingDialog.dismiss();
            }
        });
        disposables.add(disposable);
    }


    /**
     * Deletes by note id. On success it posts the same updateNote event and closes the screen; on
     * error the editor stays open in edit mode.
     */
    private void deleteNote(String noteId) {
        RestManager manager = new RestManager();
        Observable observable = ApiClient.getPersonalService().deleteNote(noteId);
        Disposable disposable = manager.makeApiCall(observable, new OnResponseListener<Object>() {

            @Override
            public void onStart(Disposable d) {
                loadingDialog.show();
            }

            @Override
            public void onComplete() {
                loadingDialog.dismiss();
                EventBus.getDefault().post(new Event("updateNote"));
                finish();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                loadingDialog.dismiss();
            }
        });
        disposables.add(disposable);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing of pending requests keeps their callbacks from touching the loading dialog or
        // views after the activity is gone.
        disposables.clear();
    }
}
