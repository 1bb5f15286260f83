/*
 * Submits a feedback form, optionally with images. Image URIs are resolved to files and
 * compressed, and the server is asked for one upload policy per file extension. Each file is then
 * posted as a multipart form with its policy, all uploads run together, and once every upload
 * succeeds the object keys are attached and the feedback is sent. The feedbackInfo field carries
 * the form across these asynchronous steps, so calling sendFeedback again before the chain ends
 * changes what is finally sent.
 */
package cn.com.gardetix.modules.personal.presenter;

import android.content.Context;
import android.net.Uri;

import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.FilePolicy;
import cn.com.gardetix.data.model.main.ListPolicy;
import cn.com.gardetix.data.model.personal.FeedbackInfo;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.modules.base.mvp.SimpleMvpView;
import cn.com.gardetix.utils.Utils;
import cn.com.gardetix.utils.compressor.Compressor;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class FeedbackPresenter extends RxPresenter<SimpleMvpView> {
    private Context context;
    private FeedbackInfo feedbackInfo;

    public FeedbackPresenter(Context context) {
        this.context = context;

    }

    public void sendFeedback(FeedbackInfo feedbackInfo, List<Uri> resultUris) {
        this.feedbackInfo = feedbackInfo;
        // Without images the form is sent at once with no image list.
        if (resultUris == null || resultUris.isEmpty()) {
            sendFeedbackInternal(null);
            return;
        }
        final List<File> files = new ArrayList<>();
        final List<String> exts = new ArrayList<>();
        // URIs whose real path cannot be resolved are skipped, so files and exts stay
        // index-aligned with each other but not necessarily with resultUris.
        for (Uri uri : resultUris) {
            String path = Utils.getRealFilePath(context, uri);
            if (path != null) {
                File file = new File(path);
                String fileName = file.getName();
                File compressedFile = null;
                // The extension is whatever follows the last dot, so photo.JPG gives JPG. A name
                // with no dot gives the whole name, because lastIndexOf returns -1 and -1 + 1 is
                // 0.
                String ext = fileName.substring(fileName.lastIndexOf(".") + 1);
                try {
                    compressedFile = new Compressor(context).compressToFile(file);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // If compression threw or returned null, the original file is uploaded instead.
                if (compressedFile != null) {
                    file = compressedFile;
                }
                files.add(file);
                exts.add(ext);
            }
        }
        // When no URI resolved to a path, the form falls back to being sent as text only.
        if (exts.isEmpty()) {
            sendFeedbackInternal(null);
            return;
        }

        ListPolicy listPolicy = new ListPolicy();
        listPolicy.setExts(exts);
        Observable<Response<List<String>>> observable = ApiClient.getMainService().getListPolicy(listPolicy);
        makeApiCall(observable, new OnResponseListener<List<String>>() {
            @Override
            public void onNext(List<String> filePolicies) {
                // Policy i is paired with files.get(i) and exts.get(i), matching the order in
                // which the extensions were sent. A null or empty list ends the flow here with no
                // call to the view.
                if (filePolicies == null || filePolicies.isEmpty()) return;
                final List<RequestBody> imgFiles = new ArrayList<>();
                final List<String> OSSImageUrls = new ArrayList<>();
                for (int i = 0; i < filePolicies.size(); i++) {
                    FilePolicy filePolicy = new Gson().fromJson(filePolicies.get(i), FilePolicy.class);
                    if (filePolicy == null) continue;
                    // The object key is the directory plus the file name, so dir feedback/ and
                    // name a.jpg give feedback/a.jpg. This key is what is later stored in the
                    // feedback.
                    String photoUrl = filePolicy.getDir() + filePolicy.getFilename();
                    RequestBody imgFile = RequestBody.create(MediaType.parse("image/" + exts.get(i)), files.get(i));
                    // Each file becomes one form-post body carrying its own policy, access id,
                    // callback and signature, with the file part added last.
                    MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("param", "{}")
                            .addFormDataPart("key", photoUrl)
                            .addFormDataPart("policy", filePolicy.getPolicy())
                            .addFormDataPart("OSSAccessKeyId", filePolicy.getAccessid())
                            .addFormDataPart("success_action_status", "200")
                            .addFormDataPart("callback", filePolicy.getCallback())
                            .addFormDataPart("signature", filePolicy.getSignature())
                            .addFormDataPart("file", filePolicy.getFilename(), imgFile)
                            .build();
                    imgFiles.add(multipartBody);
                    OSSImageUrls.add(photoUrl);
                }
                uploadImageToOSS(imgFiles, OSSImageUrls);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (isViewAttached()) {
                    getView().onFailure(throwable);
                }
            }
        });
    }

    private void uploadImageToOSS(List<RequestBody> imgFiles, final List<String> OSSImageUrls) {
        // mergeArray subscribes to all uploads at once, and onComplete fires only after every
        // upload has completed. The first error ends the merge through onError, so the feedback is
        // not sent. If every policy was null the array is empty, the merge completes at once and
        // the feedback goes out without images.
        Observable[] observables = new Observable[imgFiles.size()];
        for (int i = 0; i < imgFiles.size(); i++) {
            Observable<ResponseBody> observable = ApiClient.getMainService().uploadFile(imgFiles.get(i));
            observables[i] = observable;
        }
        Observable.mergeArray(observables).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody value) {
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    getView().onFailure(e);
                }
            }

            @Override
            public void onComplete() {
                sendFeedbackInternal(OSSImageUrls);
            }
        });
    }

    private void sendFeedbackInternal(List<String> imgSrc) {
        // A null or empty list leaves imgSrc as the caller set it.
        if (imgSrc != null && !imgSrc.isEmpty()) {
            feedbackInfo.setImgSrc(imgSrc);
        }
        Observable<Response<Object>> observable;
        observable = ApiClient.getPersonalService().feedback(feedbackInfo);
        makeApiCall(observable, new OnResponseListener<Object>() {

            @Override
            public void onComplete() {
                if (isViewAttached()) {
                    getView().onSuccess();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (isViewAttached()) {
                    getView().onFailure(throwable);
                }
            }
        });
    }
}
