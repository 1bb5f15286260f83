/*
 * Screen for writing feedback or an error report, with picked images attached, which
 * FeedbackPresenter sends. Callers use start to pass an origin string and an optional
 * FeedbackInfo. The origin picks the title and hint, and for FROM_FEEDBACK it also decides which
 * fixed context fields submit fills in. Adding a photo goes through
 * FeedbackActivityPermissionsDispatcher, which calls back into requestPermissions or
 * neverAskPermissions. choosePhoto opens ImageChooseActivity with the current selection, and
 * onActivityResult stores the returned list in selectedItems and the grid. Submit shows the
 * loading dialog, and the presenter answers through onSuccess, which closes the screen, or
 * onFailure.
 */
package cn.com.gardetix.modules.personal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.personal.FeedbackInfo;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.modules.base.SimpleBaseAdapter;
import cn.com.gardetix.modules.base.mvp.SimpleMvpView;
import cn.com.gardetix.modules.personal.presenter.FeedbackPresenter;
import cn.com.gardetix.modules.widgets.AutoMeasureHeightGridView;
import cn.com.gardetix.modules.widgets.GlideApp;
import cn.com.gardetix.modules.widgets.dialog.StyledDialog;
import cn.com.gardetix.utils.MatisseGlideEngine;
import cn.com.gardetix.utils.ToastUtils;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.Item;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class FeedbackActivity extends BaseActivity implements SimpleMvpView {

  /**
   * Origin values for start's fromWhere. Only FROM_REPORT_ERROR and FROM_FEEDBACK change behaviour
   * in this class.
   */
  public static final String FROM_FEEDBACK = "from_feedback";
  public static final String FROM_INSIGHT = "from_insight";
  public static final String FROM_REPORT_ERROR = "from_report_error";

  private static final int REQUEST_CODE_CHOOSE = 100;
  /**
   * Enforced by the LengthFilter in init. The counter's "/140" text is written separately in
   * onTextChanged.
   */
  private static final int INPUT_MAX_LENGTH = 140;
  private final String FEEDBACK_TITLE = "我要反馈";
  private final String INSIGHT_TITLE = "我要反馈";
  private final String REPORT_ERROR_TITLE = "我要纠错";
  private final String FEEDBACK_INPUT_HINTS = "期待听到您的反馈";
  private final String INSIGHT_INPUT_HINTS = "期待听到您的反馈";
  private final String REPORT_ERROR_INPUT_HINTS = "请输入纠错内容";

  @BindView(R.id.edit_text) EditText editText;
  @BindView(R.id.count) TextView countView;
  @BindView(R.id.submit) Button submit;
  @BindView(R.id.add_photo) LinearLayout addPhoto;
  @BindView(R.id.grid_view) AutoMeasureHeightGridView gridView;
  @BindView(R.id.title_view) TextView titleView;

  private String from;
  private FeedbackInfo feedback;
  /**
   * Images currently picked, null until the picker first returns. Submit and the grid's delete
   * handler both read and change it.
   */
  private ArrayList<Item> selectedItems;
  private ImageGridAdapter imageGridAdapter;

  private FeedbackPresenter presenter;

  /**
   * Both extras are read back under the same keys in onCreate. feedbackInfo may be null, in which
   * case onCreate creates an empty FeedbackInfo.
   */
  public static void start(Context context, String fromWhere, FeedbackInfo feedbackInfo) {
    Intent intent = new Intent(context, FeedbackActivity.class);
    intent.putExtra("from", fromWhere);
    intent.putExtra("feedback", feedbackInfo);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_feedback);
    from = getIntent().getStringExtra("from");
    feedback = (FeedbackInfo) getIntent().getSerializableExtra("feedback");
    if (feedback == null) {
      feedback = new FeedbackInfo();
    }
    // Binding must follow setContentView so the views exist, and it must precede init, which uses
    // the bound fields.
    ButterKnife.bind(this);
    init();
  }

  private void init() {
    // Any other origin, including a null one, gets the feedback title and hint.
    if (FROM_REPORT_ERROR.equals(from)) {
      titleView.setText(REPORT_ERROR_TITLE);
      editText.setHint(REPORT_ERROR_INPUT_HINTS);
    } else {
      titleView.setText(FEEDBACK_TITLE);
      editText.setHint(FEEDBACK_INPUT_HINTS);
    }

    editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(INPUT_MAX_LENGTH) });
    editText.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Counts trimmed text, so whitespace-only input shows 0 and keeps submit disabled. For
        // example, "  ab " shows 2/140. The length filter itself counts untrimmed characters.
        int length = editText.getText().toString().trim().length();
        countView.setText(length + "/140");
        submit.setEnabled(length > 0);
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    presenter = new FeedbackPresenter(this);
    presenter.attachView(this);

    imageGridAdapter = new ImageGridAdapter(this);
    gridView.setAdapter(imageGridAdapter);
  }

  private boolean isContentEmpty() {
    return TextUtils.isEmpty(editText.getText().toString().trim());
  }

  private boolean isImageEmpty() {
    return selectedItems == null || selectedItems.size() == 0;
  }

  @OnClick({ R.id.back, R.id.add_photo, R.id.submit })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back:
        // Back closes at once when there is neither text nor images. Otherwise "yes" calls
        // submit.performClick, which takes the same path as tapping submit, empty-content check
        // included.
        if (isContentEmpty() && isImageEmpty()) {
          finish();
        } else {
          new StyledDialog.Builder(this)
              .setTitle("提示")
              .setMessage("是否提交您的反馈？")
              .setNegativeButton("否", new StyledDialog.OnClickListener() {
                @Override public void onClick() {
                  finish();
                }
              })
              .setPositiveButton("是", new StyledDialog.OnClickListener() {
                @Override public void onClick() {
                  submit.performClick();
                }
              })
              .show();
        }
        break;
      case R.id.add_photo:
        FeedbackActivityPermissionsDispatcher.requestPermissionsWithPermissionCheck(this);
        break;
      case R.id.submit:
        // The untrimmed text is sent, because trimming is used only for the empty check.
        String content = editText.getText().toString();
        if (isContentEmpty()) {
          ToastUtils.showShortToast(this, "请输入您的反馈");
          return;
        }
        loadingDialog.show();

        // Holds the selected images' URIs, and stays empty when nothing was picked.
        List<Uri> list = new ArrayList<>();
        if (selectedItems != null) {
          for (Item item : selectedItems) {
            list.add(item.uri);
          }
        }

        feedback.setContent(content);
        // The context URL is always blanked. Only FROM_FEEDBACK overwrites id, type and name with
        // fixed values, while other origins keep whatever came in the passed FeedbackInfo.
        feedback.setContextUrl("");
        if (FROM_FEEDBACK.equals(from)) {
          feedback.setContextId("0");
          feedback.setContextType(91);
          feedback.setContextName("意见反馈-Android");
        }

        presenter.sendFeedback(feedback, list);

        break;
      default:
        break;
    }
  }

  /**
   * Opens ImageChooseActivity with the current selection under the same extra key that
   * onActivityResult reads, so the picker can start from it.
   */
  private void choosePhoto() {

    final EnumSet<MimeType> mimeTypeSet =
        EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP);

    Matisse.from(this)
        .choose(mimeTypeSet, true)
        .countable(true)
        .maxSelectable(6)
        .thumbnailScale(0.85f)
        .spanCount(4)
        .imageEngine(new MatisseGlideEngine());
    Intent intent = new Intent(this, ImageChooseActivity.class);
    intent.putParcelableArrayListExtra("extra_result_selection_item", selectedItems);
    startActivityForResult(intent, REQUEST_CODE_CHOOSE);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled or other result leaves the previous selection untouched.
    if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
      // Replaces the whole selection. If the list comes back null or empty, setImageData shows the
      // add-photo button again.
      selectedItems = data.getParcelableArrayListExtra("extra_result_selection_item");
      setImageData(selectedItems);
    }
  }

  /**
   * With no images the add-photo button shows, and otherwise the grid does.
   */
  private void setImageData(ArrayList<Item> list) {
    if (list != null && !list.isEmpty()) {
      addPhoto.setVisibility(View.GONE);
      gridView.setVisibility(View.VISIBLE);
      imageGridAdapter.replaceAll(list);
    } else {
      addPhoto.setVisibility(View.VISIBLE);
      gridView.setVisibility(View.GONE);
    }
  }

  @Override public void onSuccess() {
    loadingDialog.dismiss();
    ToastUtils.showShortToast(this, "感谢您的反馈");
    finish();
  }

  @Override public void onFailure(Throwable e) {
    // Only the dialog is closed, so the text and images stay for another attempt.
    loadingDialog.dismiss();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    presenter.onDestroy();
  }

  /**
   * Called by the dispatcher once both storage permissions are granted.
   */
  void requestPermissions() {
    choosePhoto();
  }

  /**
   * Called by the dispatcher after a denial for which no rationale may be shown. From there, only
   * the system settings can grant the permissions.
   */
  void neverAskPermissions() {
    showPermissionsDialog();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Forwarding the result is required, because the dispatcher decides between choosePhoto and
    // the settings dialog.
    FeedbackActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode,
        grantResults);
  }

  private void showPermissionsDialog() {
    new StyledDialog.Builder(this).setTitle("权限申请")
        .setMessage("使用该功能需要权限，请前往系统设置开启权限。")
        .setMessageGravity(Gravity.LEFT)
        .setNegativeButton("取消", null)
        .setPositiveButton("去设置", new StyledDialog.OnClickListener() {
          @Override public void onClick() {
            openAppSettings();
          }
        })
        .show();
  }

  private void openAppSettings() {
    Intent intent = new Intent();
    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    // The "package" URI points the settings screen at this app's own details page.
    intent.setData(Uri.fromParts("package", getPackageName(), null));
    startActivity(intent);
  }

  /**
   * Grid adapter that adds one extra trailing cell, which acts as the add-image button.
   */
  private class ImageGridAdapter extends SimpleBaseAdapter<Item> {
    public ImageGridAdapter(Context context) {
      super(context);
    }
    @Override
    public int getCount() {
      // For example, 3 images give 4 cells, and the last one is the add cell.
      return super.getCount() + 1;
    }

    @Override
    public View getItemView(int position, View view, SimpleBaseAdapter<Item>.ViewHolder holder) {
      RelativeLayout layout = view.findViewById(R.id.image_frame);
      ImageView imageView = view.findViewById(R.id.image);
      ImageView delete = view.findViewById(R.id.delete);
      ImageView addImageFrame = view.findViewById(R.id.add_image_frame);
      // Positions 6 and above are hidden. With six images the trailing add cell sits at position 6
      // and disappears, so at most six cells show.
      view.setVisibility(position < 6 ? View.VISIBLE : View.GONE);
      addImageFrame.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          choosePhoto();
        }
      });

      // The last position is always the add cell, and every other position shows an image with a
      // delete button.
      if (position == getCount() - 1) {
        layout.setVisibility(View.GONE);
        addImageFrame.setVisibility(View.VISIBLE);
      } else {
        layout.setVisibility(View.VISIBLE);
        addImageFrame.setVisibility(View.GONE);
        final Item item = (Item) getItem(position);

        GlideApp.with(view).load(item.uri).into(imageView);
        delete.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            new StyledDialog.Builder(v.getContext())
                .setMessage("确认删除照片吗？")
                .setNegativeButton("取消", new StyledDialog.OnClickListener() {
                  @Override public void onClick() {
                  }
                }, true)
                .setPositiveButton("删除", new StyledDialog.OnClickListener() {
                  @Override public void onClick() {
                    // The image is removed from both the adapter and selectedItems, so a later
                    // submit or picker launch leaves it out.
                    remove(item);
                    selectedItems.remove(item);
                  }
                }, true)
                .show();
          }
        });
      }
      return view;
    }

    @Override public int getItemResource() {
      return R.layout.item_feedback_image;
    }
  }
}
