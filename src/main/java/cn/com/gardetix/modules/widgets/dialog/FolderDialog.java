/*
 * Shows a bottom-anchored dialog that lists the user's followed folders and lets them pick one, or
 * create a new one, before confirming. The constructor sizes the window and fetches folders; the
 * response calls initView, which on its first run builds the views and shows the dialog, and on
 * later runs only refreshes the list. Row taps come back through addFollow and addFolder, and
 * these update the shared list, the ensure flag and followItem. Confirming passes followItem to
 * FollowListener. Showing and dismissing run a slide-and-fade animation, and the real dismissal is
 * deferred until the slide-down ends.
 */
package cn.com.gardetix.modules.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.gardetix.R;
import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.entities.FoldersItem;
import cn.com.gardetix.data.model.searchoptions.FolderAddSearch;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.entities.adapter.FolderAdapter;
import cn.com.gardetix.modules.entities.binder.FolderItemBinder;
import cn.com.gardetix.utils.KeyBoardUtils;
import cn.com.gardetix.utils.RestManager;
import cn.com.gardetix.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class FolderDialog extends Dialog implements FolderItemBinder.FolderClickListener {
    /**
     * Length in milliseconds of the slide-up animation; animateDown passes its own literal 200.
     */
    private static final int mAnimationDuration = 200;
    /**
     * Backing list handed to the adapter; after initView its first entry is the placeholder row
     * used to create a new folder.
     */
    List<FoldersItem> list = new ArrayList<>();
    /**
     * True while the slide-down runs, so repeated dismiss calls are ignored until it ends.
     */
    private boolean mIsAnimating = false;
    private View mContentView;
    private FolderAdapter adapter;
    private RecyclerView recyclerView;
    private FollowListener listener;
    private TextView confirmView;
    private View addLayout;
    private TextView addConfirm;
    private EditText addFolderName;
    private TextView textNumber;
    /**
     * Whether a folder is currently selected; the confirm button acts only when this is true.
     */
    private boolean ensure = false;
    /**
     * The last row passed to addFollow; it is reported to the listener on confirm and cleared on
     * each refresh.
     */
    private FoldersItem followItem;

    public FolderDialog(Context context) {
        super(context, R.style.FolderDialog);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        final WindowManager.LayoutParams attr = getWindow().getAttributes();
        attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attr.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        Point point = ViewUtils.getScreenSize(getContext());
        // Width is the shorter screen side, so it is the same in either orientation: a 1080x2340
        // screen gives 1080 in portrait and in landscape.
        attr.width = point.x < point.y ? point.x : point.y;
        getWindow().setAttributes(attr);
        setCanceledOnTouchOutside(true);
        // The dialog is not shown here; it appears only once the request's callback reaches
        // initView.
        getAttentionFolders();
    }

    /**
     * Rebuilds list as the placeholder plus newList; a null or empty newList leaves only the
     * placeholder.
     */
    public void initView(List<FoldersItem> newList) {
        list.clear();
        FoldersItem newFolder = new FoldersItem();
        newFolder.setFolderName("新建文件夹");
        // Type -1 marks this entry as the create-folder row rather than a real folder.
        newFolder.setFolderType(-1);
        list.add(newFolder);
        if (newList != null && newList.size() > 0) {
            list.addAll(newList);
        }

        // A non-null adapter means the views already exist, so this is a refresh (for example
        // after a folder is added): the selection is reset, confirm is greyed, and the dialog is
        // not shown again.
        if (adapter != null) {
            ensure = false;
            followItem = null;
            confirmView.setTextColor(Color.parseColor("#D9D9D9"));
            adapter.setData(list);
            adapter.notifyDataSetChanged();
        } else {
            // First build: inflate the layout and find every view that the later handlers and
            // dismiss rely on.
            if (mContentView == null) {
                mContentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_folder, null, false);
                mContentView.findViewById(R.id.back).setOnClickListener(view -> {
                    // The back control only closes the add-folder panel and its keyboard; the
                    // dialog stays open.
                    addLayout.setVisibility(View.GONE);
                    KeyBoardUtils.hideKeyBoard(getContext(), addFolderName);
                });
                recyclerView = (RecyclerView) mContentView.findViewById(R.id.ry_data);
                confirmView = (TextView) mContentView.findViewById(R.id.tv_confirm);
                addLayout = mContentView.findViewById(R.id.add_layout);
                addConfirm = (TextView) mContentView.findViewById(R.id.add_confirm);
                addFolderName = (EditText) mContentView.findViewById(R.id.add_folder_name);
                textNumber = (TextView) mContentView.findViewById(R.id.text_number);
                adapter = new FolderAdapter(this);

                // Caps the name at 16 characters, which matches the "/16" counter below.
                addFolderName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                addFolderName.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Updates the counter, e.g. "5/16", and uses the enabled colour for the
                        // add button only when the text is not empty.
                        textNumber.setText(s.length() + "/16");
                        if (s.length() > 0) {
                            addConfirm.setTextColor(Color.parseColor("#6D83FC"));
                        } else {
                            addConfirm.setTextColor(Color.parseColor("#D9D9D9"));
                        }
                    }
                });

                addConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String folderName = addFolderName.getText().toString();
                        // An empty name sends no request.
                        if (!TextUtils.isEmpty(folderName)) {
                            addFolders(folderName);
                        }
                    }
                });
            }
            confirmView.setOnClickListener((v) -> {
                // Confirm does nothing until a row is selected; with no listener set, the dialog
                // also stays open.
                if (ensure) {
                    if (listener != null) {
                        listener.addFollow(followItem);
                        dismiss();
                    }
                }
            });

            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter.setData(list);
            recyclerView.setAdapter(adapter);

            // show() is overridden below, so this call also starts the slide-up animation.
            super.setContentView(mContentView);
            show();
        }
    }

    public void setListener(FollowListener listener) {
        this.listener = listener;
    }

    private void animateUp() {
        if (mContentView == null)
            return;
        // Y moves from one full view height below its place (1.0 relative to itself) up to 0,
        // while the alpha fades in. fillAfter keeps the end state.
        final TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        final AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        final AnimationSet animSet = new AnimationSet(true);
        animSet.addAnimation(translateAnimation);
        animSet.addAnimation(alphaAnimation);
        animSet.setInterpolator(new DecelerateInterpolator());
        animSet.setDuration(mAnimationDuration);
        animSet.setFillAfter(true);
        mContentView.startAnimation(animSet);
    }

    private void animateDown() {
        if (mContentView == null)
            return;
        // The reverse of animateUp: it slides down by its own height and fades out.
        final TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        final AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        final AnimationSet animSet = new AnimationSet(true);
        animSet.addAnimation(translateAnimation);
        animSet.addAnimation(alphaAnimation);
        animSet.setInterpolator(new DecelerateInterpolator());
        animSet.setDuration(200);
        animSet.setFillAfter(true);
        animSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIsAnimating = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mIsAnimating = false;
                // The real Dialog.dismiss is posted to run after the animation callback returns.
                // Any exception it throws is swallowed.
                mContentView.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            FolderDialog.super.dismiss();
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
        mContentView.startAnimation(animSet);
    }

    @Override
    public void show() {
        super.show();
        animateUp();
    }

    @Override
    public void dismiss() {
        // dismiss is routed through animateDown; a second call during the slide-down returns here.
        if (mIsAnimating)
            return;
        //隐藏软键盘
        InputMethodManager im = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im.isActive()) {
            // Uses the window token of the name field to hide the soft keyboard before the dialog
            // leaves.
            im.hideSoftInputFromWindow(addFolderName.getApplicationWindowToken(), 0);
        }
        animateDown();
    }

    /**
     * ====================================================
     * 关注文件夹
     * ====================================================
     */

    private void getAttentionFolders() {
        RestManager rest = new RestManager();
        rest.makeApiCall(ApiClient.getEntitiesService().getAttentionFolders(),
                new OnResponseListener<List<FoldersItem>>() {

                    @Override
                    public void onNext(List<FoldersItem> json) {
                        // A null result is ignored, so on the first load the dialog never appears.
                        if (json == null) {
                            return;
                        }
                        if (json != null) {
                            initView(json);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        // On failure the dialog still builds and shows, holding only the
                        // placeholder row.
                        initView(null);
                    }
                });
    }

    /**
     * ====================================================
     * 添加文件夹
     * ====================================================
     */

    private void addFolders(String name) {
        FolderAddSearch search = new FolderAddSearch();
        search.setFolderName(name);
        RestManager rest = new RestManager();
        rest.makeApiCall(ApiClient.getEntitiesService().addFolder(search),
                new OnResponseListener<Object>() {
                    @Override
                    public void onComplete() {
                        // On success the list is fetched again; that refresh resets the selection,
                        // then the add panel and keyboard are closed. On error the panel stays
                        // open.
                        getAttentionFolders();
                        addLayout.setVisibility(View.GONE);
                        KeyBoardUtils.hideKeyBoard(getContext(), addFolderName);
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                    }
                });
    }

    @Override
    public void addFolder() {
        addLayout.setVisibility(View.VISIBLE);
        addFolderName.setFocusable(true);
        addFolderName.setFocusableInTouchMode(true);
        addFolderName.requestFocus();
        KeyBoardUtils.showKeyBoard(getContext(), addFolderName);
    }

    @Override
    public void addFollow(FoldersItem data) {
        // followItem is set even when deselecting, but ensure then becomes false, so confirm will
        // not report it.
        followItem = data;
        if (data.isSelection()) {
            for (FoldersItem item : list) {
                item.setSelection(false);
            }
            ensure = false;
            confirmView.setTextColor(Color.parseColor("#D9D9D9"));
        } else {
            for (FoldersItem item : list) {
                if (item.getId() == data.getId()) {
                    item.setSelection(true);
                } else {
                    item.setSelection(false);
                }
                ensure = true;
                confirmView.setTextColor(Color.parseColor("#6D83FC"));
            }
        }
        // Redraws every row, since any of them may have changed its selection state.
        adapter.notifyDataSetChanged();
    }

    /**
     * Receives the folder chosen when the user confirms.
     */
    public interface FollowListener {
        void addFollow(FoldersItem data);
    }
}
