/*
 * Shows the signed-in user's profile and lets each field be edited. onViewCreated fetches the
 * profile and business cards, and updateUI fills the text rows and avatar from them. A row click
 * opens the editor screen, the gender dialog, or, after a permission check, a camera or album
 * picker. A picked image is compressed, then uploadFile fetches an upload policy, posts the file
 * as a multipart form, saves the resulting key as the avatar or a card, and reloads. photoType and
 * businessCardType are set at click time and read when the image result arrives, and all
 * subscriptions share one CompositeDisposable that onDestroyView clears.
 */
package cn.com.gardetix.modules.personal;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.ApiErrorHandler;
import cn.com.gardetix.data.model.FilePolicy;
import cn.com.gardetix.data.model.personal.AccountOverview;
import cn.com.gardetix.data.model.personal.BusinessCard;
import cn.com.gardetix.data.model.personal.BusinessCardRequest;
import cn.com.gardetix.data.model.personal.UserProfile;
import cn.com.gardetix.data.model.personal.UserProfileEditor;
import cn.com.gardetix.modules.base.BaseFragment;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.widgets.GlideApp;
import cn.com.gardetix.modules.widgets.dialog.GenderDialog;
import cn.com.gardetix.modules.widgets.dialog.PhotoDialog;
import cn.com.gardetix.modules.widgets.dialog.StyledDialog;
import cn.com.gardetix.utils.Constants;
import cn.com.gardetix.utils.RestManager;
import cn.com.gardetix.utils.ToastUtils;
import cn.com.gardetix.utils.Utils;
import cn.com.gardetix.utils.compressor.Compressor;
import cn.com.gardetix.utils.reservoir.Reservoir;

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class UserProfileFragment extends BaseFragment {
    /**
     * Text shown in place of any empty profile field and of an unrecognised gender code.
     */
    private static final String PLACEHOLDER = "未填写";
    /**
     * Request codes that onActivityResult switches on to tell an editor result from a camera or
     * album result.
     */
    private static final int REQUEST_EDIT = 100;
    private static final int REQUEST_CAMERA = 200;
    private static final int REQUEST_ALBUM = 201;

    @BindView(R.id.account_name)
    TextView accountName;
    @BindView(R.id.avatar)
    RoundedImageView avatar;
    @BindView(R.id.real_name)
    TextView realName;
    @BindView(R.id.nick_name)
    TextView nickName;
    @BindView(R.id.gender)
    TextView genderView;
    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.position)
    TextView position;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.card_1)
    RoundedImageView card1;
    @BindView(R.id.card_2)
    RoundedImageView card2;
    @BindView(R.id.mobile_container)
    LinearLayout mobileContainer;

    /**
     * Holds every request and upload subscription so onDestroyView can cancel them together;
     * clear() leaves it reusable for a recreated view.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Last profile shown; it starts empty so a click before the first load still passes a non-null
     * object to the editor, is replaced in updateUI and is changed in place by the gender dialog.
     */
    private UserProfile userProfile = new UserProfile();
    /**
     * 1 means the picked image becomes the avatar, 2 means a business card; businessCardType then
     * picks card slot 1 or 2. Both are passed through uploadFile into the final update request.
     */
    private int photoType = 1;
    private int businessCardType = 1;
    /**
     * Output file handed to the camera app and read back in the REQUEST_CAMERA branch; null until
     * openCamera runs.
     */
    private File cameraFile = null;

    public static UserProfileFragment newInstance() {
        UserProfileFragment fragment = new UserProfileFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_user_profile, container, false);
        // Binding has to happen here, before onViewCreated starts the load whose callback writes
        // into these views.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getUserProfile();
    }

    @Override
    public void onDestroyView() {
        // Cancels pending loads and uploads so no callback reaches the views after they are
        // unbound.
        disposables.clear();
        super.onDestroyView();
    }

    /**
     * A null profile is ignored and the previous state stays. The phone number comes from the
     * cached account overview, not from the profile; if the key is absent or the read throws, the
     * mobile row is hidden.
     */
    private void updateUI(UserProfile profile) {
        if (profile == null) {
            return;
        }
        userProfile = profile;
        AccountOverview accountOverview = null;
        try {
            if (Reservoir.contains(Constants.FileCacheKeys.ACCOUNT_OVERVIEW)) {
                accountOverview = Reservoir.get(Constants.FileCacheKeys.ACCOUNT_OVERVIEW, AccountOverview.class);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        mobileContainer.setVisibility(accountOverview == null ? View.GONE : View.VISIBLE);
        if (accountOverview != null) {
            accountName.setText(accountOverview.getMobile());
        }
        nickName.setText(TextUtils.isEmpty(profile.getNickname()) ? PLACEHOLDER : profile.getNickname());
        realName.setText(TextUtils.isEmpty(profile.getUserName()) ? PLACEHOLDER : profile.getUserName());
        // Comparing from the literal side keeps a null gender safe; null or any other code shows
        // the placeholder.
        String gender = profile.getGender();// 1:male, 2: female
        if ("1".equals(gender)) {
            genderView.setText("男");
        } else if ("2".equals(gender)) {
            genderView.setText("女");
        } else {
            genderView.setText(PLACEHOLDER);
        }
        company.setText(TextUtils.isEmpty(profile.getCompany()) ? PLACEHOLDER : profile.getCompany());
        position.setText(TextUtils.isEmpty(profile.getPosition()) ? PLACEHOLDER : profile.getPosition());
        email.setText(TextUtils.isEmpty(profile.getEmail()) ? PLACEHOLDER : profile.getEmail());

        // The stored logo path is turned into a loadable URL by Utils.getRealUrl; the default head
        // drawable shows until the image loads.
        GlideApp.with(this).load(Utils.getRealUrl(profile.getLogo()))
                .placeholder(R.drawable.ic_default_head)
                .into(avatar);
    }

    /**
     * Photo rows go through the permission check, the gender row is handled in place, and the
     * other rows open the editor with an option code (1 nickname, 2 real name, 3 company, 4
     * position, 5 email) whose result returns under REQUEST_EDIT.
     */
    @OnClick({R.id.item_avatar, R.id.item_gender, R.id.item_nickname, R.id.item_realname,
            R.id.item_company, R.id.item_position, R.id.item_email, R.id.card_1_container, R.id.card_2_container})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.card_1_container:
                // The type fields are assigned right after this call returns, before the user can
                // choose anything in the photo dialog, so they are set by the time the image
                // result arrives.
                UserProfileFragmentPermissionsDispatcher.requestPermissionsWithPermissionCheck(this);
                photoType = 2;
                businessCardType = 1;
                break;
            case R.id.card_2_container:
                UserProfileFragmentPermissionsDispatcher.requestPermissionsWithPermissionCheck(this);
                photoType = 2;
                businessCardType = 2;
                break;
            case R.id.item_avatar:
                UserProfileFragmentPermissionsDispatcher.requestPermissionsWithPermissionCheck(this);
                photoType = 1;
                break;
            case R.id.item_nickname:
                intent = new Intent(getActivity(), UserProfileEditorActivity.class);
                intent.putExtra("profile", userProfile);
                intent.putExtra("option", 1);
                startActivityForResult(intent, REQUEST_EDIT);
                break;
            case R.id.item_realname:
                intent = new Intent(getActivity(), UserProfileEditorActivity.class);
                intent.putExtra("profile", userProfile);
                intent.putExtra("option", 2);
                startActivityForResult(intent, REQUEST_EDIT);
                break;
            case R.id.item_gender:
                GenderDialog dialog = new GenderDialog(getActivity());
                dialog.setOnItemClickListener(new GenderDialog.OnItemClickListener() {
                    @Override
                    public void onItemClicked(int id) {
                        // Dialog item 1 sets code "2" and item 2 sets code "1"; any other id
                        // leaves the gender unchanged but still sends an update.
                        if (id == 1) {
                            userProfile.setGender("2");
                        } else if (id == 2) {
                            userProfile.setGender("1");
                        }
                        // The screen changes before the server answers, and only the gender is set
                        // on the editor object sent.
                        updateUI(userProfile);
                        UserProfileEditor userProfileEditor = new UserProfileEditor();
                        userProfileEditor.setGender(userProfile.getGender());
                        updateProfile(userProfileEditor);
                    }
                });
                dialog.show();
                break;
            case R.id.item_company:
                intent = new Intent(getActivity(), UserProfileEditorActivity.class);
                intent.putExtra("profile", userProfile);
                intent.putExtra("option", 3);
                startActivityForResult(intent, REQUEST_EDIT);
                break;
            case R.id.item_position:
                intent = new Intent(getActivity(), UserProfileEditorActivity.class);
                intent.putExtra("profile", userProfile);
                intent.putExtra("option", 4);
                startActivityForResult(intent, REQUEST_EDIT);
                break;
            case R.id.item_email:
                intent = new Intent(getActivity(), UserProfileEditorActivity.class);
                intent.putExtra("profile", userProfile);
                intent.putExtra("option", 5);
                startActivityForResult(intent, REQUEST_EDIT);
                break;
        }
    }

    /**
     * Issues two independent requests with one RestManager: the profile goes to updateUI and the
     * card list loads into the two card images. Runs on view creation and after each successful
     * upload.
     */
    private void getUserProfile() {
        RestManager restManager = new RestManager();
        Observable ob = ApiClient.getPersonalService().getUserProfile();
        disposables.add(restManager.makeApiCall(ob, new OnResponseListener<UserProfile>() {
            @Override
            public void onNext(UserProfile value) {
                updateUI(value);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        }));

        Observable ob1 = ApiClient.getPersonalService().getBusinessCards();
        disposables.add(restManager.makeApiCall(ob1, new OnResponseListener<List<BusinessCard>>() {

            @Override
            public void onNext(List<BusinessCard> value) {
                // A null list leaves the card images as they are; types other than 1 and 2 are
                // skipped, and if two cards share a type the later one in the list wins.
                if (value != null) {
                    for (BusinessCard card : value) {
                        int type = card.getType();
                        String imgSrc = card.getImgSrc();
                        if (type == 1) {
                            GlideApp.with(UserProfileFragment.this).load(Utils.getRealUrl(imgSrc))
                                    .into(card1);
                        } else if (type == 2) {
                            GlideApp.with(UserProfileFragment.this).load(Utils.getRealUrl(imgSrc))
                                    .into(card2);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        }));
    }

    /**
     * The screen is already updated when this runs and success does nothing; errors fall to
     * OnResponseListener's own onError.
     */
    private void updateProfile(UserProfileEditor userProfileEditor) {
        RestManager restManager = new RestManager();
        Observable ob = ApiClient.getPersonalService().updateUserProfile(userProfileEditor);
        disposables.add(restManager.makeApiCall(ob, new OnResponseListener<Object>() {
            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Entry point the dispatcher calls once all three permissions are held; it opens the
     * camera/album choice.
     */
    void requestPermissions() {
        showPhotoBottomDialog();
    }

    /**
     * Called by the dispatcher when permissions were refused and no rationale may be shown, so the
     * only route left is the system settings page.
     */
    void neverAskPermissions() {
        showPermissionsDialog();
    }

    private void openAppSettings() {
        // 跳转到系统应用信息页
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI points the settings screen at this app's own details page.
        intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
        startActivity(intent);
    }

    private void showPermissionsDialog() {
        StyledDialog.Builder builder = new StyledDialog.Builder(getActivity());
        builder.setTitle("权限申请")
                .setMessage("使用该功能需要权限，请前往系统设置开启权限。")
                .setMessageGravity(Gravity.LEFT)
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new StyledDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        openAppSettings();
                    }
                }).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        UserProfileFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Item 1 opens the camera, item 2 the album; any other id does nothing.
     */
    private void showPhotoBottomDialog() {
        PhotoDialog dialog = new PhotoDialog(getActivity());
        dialog.setOnItemClickListener(new PhotoDialog.OnItemClickListener() {
            @Override
            public void onItemClicked(int id) {
                if (id == 1) {
                    openCamera();
                } else if (id == 2) {
                    openAlbum();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are dropped for every request code, so a cancelled edit leaves the
        // shown profile unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_EDIT: {
                // The editor returns the whole updated profile; a missing extra gives null, which
                // updateUI ignores.
                UserProfile profile = (UserProfile) data.getSerializableExtra("profile");
                updateUI(profile);
                break;
            }
            case REQUEST_CAMERA: {
                try {
                    if (cameraFile != null) {
                        // The camera has written into cameraFile; the compressed file returned
                        // here, not the original, is uploaded.
                        File compressFile = new Compressor(getContext())
                                .compressToFile(cameraFile);

                        uploadFile(compressFile, photoType, businessCardType);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.showShortToast(getContext(), "图片处理失败");
                }
                break;
            }
            case REQUEST_ALBUM: {
                try {
                    Uri uri = data.getData();
                    String path = getRealFilePath(getContext(), uri);
                    // Only a real filesystem path can be compressed, so a provider that yields no
                    // path ends with a toast and no upload.
                    if (path == null) {
                        ToastUtils.showShortToast(getContext(), "无法读取所选图片");
                        break;
                    }

                    File compressFile = new Compressor(getContext())
                            .compressToFile(new File(path));
                    uploadFile(compressFile, photoType, businessCardType);
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.showShortToast(getContext(), "图片处理失败");
                }
                break;
            }
        }
    }

    private void openCamera() {
        File photoDir = new File(getContext().getExternalCacheDir(), "photos");
        if (!photoDir.exists()) {
            photoDir.mkdirs();
        }
        String photoFileName = System.currentTimeMillis() + ".jpg";
        cameraFile = new File(photoDir, photoFileName);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //临时授予目标应用对该Uri的写权限
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            //对目标应用临时授权该Uri所代表的文件
            Uri uriItem = FileProvider.getUriForFile(getActivity(), "cn.com.gardetix.fileProvider", cameraFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriItem);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        }
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Wraps the pick intent in a chooser with an empty title.
        intent = Intent.createChooser(intent, "");
        startActivityForResult(intent, REQUEST_ALBUM);
    }

    public static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) {
            return null;
        }
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // Closed whether or not a row was found.
                cursor.close();
            }
        }
        return data;
    }

    /**
     * Upload runs in three chained steps: policy request, multipart post, then a profile or card
     * update. The extension is the text after the last dot, so photo.jpg gives jpg and a name
     * without a dot gives the whole name, since lastIndexOf returns -1.
     */
    private void uploadFile(File file, int type, int businessCardType) {
        RestManager restManager = new RestManager();
        String filePath = file.getName();
        String ext = filePath.substring(filePath.lastIndexOf(".") + 1);
        Observable ob = ApiClient.getMainService().getPolicy(ext);
        disposables.add(restManager.makeApiCall(ob, new OnResponseListener<String>() {
            @Override
            public void onStart(Disposable disposable) {
                // The loading dialog stays up across all three steps and is dismissed on each
                // error path and on final success.
                loadingDialog.show();
            }

            @Override
            public void onNext(String value) {
                // The policy arrives as a JSON string and is parsed here into FilePolicy.
                FilePolicy filePolicy = new Gson().fromJson(value, FilePolicy.class);
                if (filePolicy != null) {
                    // Object key is the policy directory plus its file name; the same key is later
                    // saved on the profile or card.
                    String fullFileName = filePolicy.getDir() + filePolicy.getFilename();

                    // MIME type is built from the extension, so jpg gives image/jpg.
                    RequestBody body = RequestBody.create(MediaType.parse("image/" + ext), file);

                    // The key, policy, access id, signature and callback all come from the
                    // server's policy; success_action_status asks for a 200 reply, and the file
                    // part is named with the policy's file name, not the local one.
                    MultipartBody multipartBody = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("param", "{}")
                            .addFormDataPart("key", fullFileName)
                            .addFormDataPart("policy", filePolicy.getPolicy())
                            .addFormDataPart("OSSAccessKeyId", filePolicy.getAccessid())
                            .addFormDataPart("success_action_status", "200")
                            .addFormDataPart("callback", filePolicy.getCallback())
                            .addFormDataPart("signature", filePolicy.getSignature())
                            .addFormDataPart("file", filePolicy.getFilename(), body)
                            .build();

                    // Subscribed directly instead of through RestManager; the Disposable is added
                    // in onSubscribe so clearing disposables cancels the upload too.
                    ApiClient.getMainService().uploadFile(multipartBody)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<ResponseBody>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    disposables.add(d);
                                }

                                @Override
                                public void onNext(ResponseBody value) {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    ApiErrorHandler.handleError(e);
                                    loadingDialog.dismiss();
                                }

                                @Override
                                public void onComplete() {
                                    Observable ob = null;
                                    // photoType 1 stores the key as the logo, 2 stores it on the
                                    // chosen card slot.
                                    if (type == 1) {
                                        UserProfileEditor userProfileEditor = new UserProfileEditor();
                                        userProfileEditor.setLogo(fullFileName);
                                        ob = ApiClient.getPersonalService().updateUserProfile(userProfileEditor);
                                    } else if (type == 2) {
                                        BusinessCardRequest request = new BusinessCardRequest();
                                        request.setImgSrc(fullFileName);
                                        request.setType(businessCardType);
                                        ob = ApiClient.getPersonalService().updateBusinessCard(request);
                                    }

                                    // After the update succeeds the profile and cards are
                                    // reloaded, so the new image shows as stored on the server.
                                    disposables.add(restManager.makeApiCall(ob, new OnResponseListener<Object>() {
                                        @Override
                                        public void onComplete() {
                                            loadingDialog.dismiss();
                                            ToastUtils.showShortToast(getContext(), "上传成功");
                                            getUserProfile();
                                        }

                                        @Override
                                        public void onError(Throwable throwable) {
                                            super.onError(throwable);
                                            loadingDialog.dismiss();
                                        }
                                    }));
                                }
                            });
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                loadingDialog.dismiss();
            }
        }));
    }
}
