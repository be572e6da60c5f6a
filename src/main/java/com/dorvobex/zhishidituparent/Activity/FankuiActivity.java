/*
 * Lets the user write feedback, attach photos and send both to the server. submit() posts the
 * trimmed text and hands the reply to FankuiSubmitCallback. uploadImages resets the counters and
 * calls uploadNext, which sends one file per request and advances uploadIndex. Each of those
 * requests gets an ImageUploadCallback with the same list and id. Photos from the camera or
 * gallery are copied into the cache directory and inserted before the add placeholder in
 * imagePaths, the list the grid adapter shows.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvobex.zhishidituparent.R;
import com.dorvobex.zhishidituparent.View.LoadingDialogHelper;
import com.dorvobex.zhishidituparent.adapter.PhotoGridAdapter;
import com.dorvobex.zhishidituparent.core.ApiUrls;
import com.dorvobex.zhishidituparent.core.HttpManager;
import com.dorvobex.zhishidituparent.core.ToastUtil;
import com.dorvobex.zhishidituparent.core.UiUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提交意见反馈（带 suggestId 时为追问）：文字最多200字，图片最多6张，逐张上传。
 * imagePaths 的最后一项是“添加图片”的占位。
 */
public class FankuiActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Always ends with the "" placeholder added in onCreate, and new paths go before it, so after
     * two photos it is [p1, p2, ""].
     */
    List<String> imagePaths = new ArrayList<String>();
    PhotoGridAdapter imageAdapter;
    /**
     * Null until the first add tap; after that, AddPhotoListener only reshows this same dialog.
     */
    Dialog dialog;
    Handler handler = new FeedbackSubmitHandler(this);
    CharSequence textBeforeChange;
    TextView countView;
    /**
     * Reset to 0 by uploadImages and not changed anywhere else in this class.
     */
    int uploadedCount;
    /**
     * Index in the upload list of the next file uploadNext sends; uploadImages resets it to 0.
     */
    int uploadIndex;
    private EditText contentView;
    private String userId, suggestId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fankui);
        userId = getIntent().getStringExtra("userId");
        // Null when the intent carries no suggestId extra, and submit then sends no commentId.
        suggestId = getIntent().getStringExtra("suggestId");
        contentView = (EditText) findViewById(R.id.fankui_text);
        countView = (TextView) findViewById(R.id.fankui_count);
        contentView.addTextChangedListener(new FeedbackTextCounter(this));
        // The placeholder is added before the adapter is built, so the list handed to it already
        // ends with "".
        imagePaths.add("");
        imageAdapter = new PhotoGridAdapter(imagePaths, this);
        imageAdapter.setAddListener(new AddPhotoListener(this));
        imageAdapter.setPhotoListener(new PhotoDeleteListener(this));
        ((GridView) findViewById(R.id.fankui_photos)).setAdapter(imageAdapter);
        findViewById(R.id.fankui_submit).setOnClickListener(this);
        findViewById(R.id.fankui_close).setOnClickListener(this);
    }

    /**
     * Both picker buttons route to this activity's onClick, and the dialog is kept in the dialog
     * field for reuse.
     */
    void showImagePicker() {
        dialog = new Dialog(this, R.style.MyDialogStyle);
        dialog.setContentView(R.layout.dialog_photo_picker);
        dialog.findViewById(R.id.picker_camera).setOnClickListener(this);
        dialog.findViewById(R.id.picker_gallery).setOnClickListener(this);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.picker_camera://拍照
                // The dialog is dismissed before the camera starts. Request code 1 is the value
                // onActivityResult treats as a camera result, and 2 marks a gallery pick.
                dialog.dismiss();
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
                break;
            case R.id.picker_gallery://相册
                dialog.dismiss();
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
                break;
            case R.id.fankui_submit:
                submit();
                break;
            case R.id.fankui_close:
                finish();
                break;
        }
    }

    private void submit() {
        // Whitespace-only text trims to "" and is refused with a toast before the network is
        // checked.
        String text = contentView.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showToast(this, Toast.LENGTH_SHORT, "请输入反馈内容！");
            return;
        }
        if (!UiUtils.isNetworkAvailable(this)) {
            ToastUtil.showNoNetwork(this);
            return;
        }
        LoadingDialogHelper.show(this, "正在提交，请稍候...");
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        params.put("content", text);
        if (suggestId != null) {
            params.put("commentId", suggestId);
        }
        HttpManager.getInstance().postRequest(ApiUrls.feedBackUrl, params, new FankuiSubmitCallback(this));
    }

    /**
     * Must begin every upload run, because uploadNext relies on uploadIndex starting at 0. It
     * shows its own loading dialog.
     */
    void uploadImages(List<String> paths, String feedbackId) throws FileNotFoundException {
        uploadedCount = 0;
        uploadIndex = 0;
        LoadingDialogHelper.show(this, "正在上传图片，请稍候...");
        uploadNext(paths, feedbackId);
    }

    /**
     * The suggestId parameter hides the field of the same name, so the id sent is the one passed
     * in. Callers must keep uploadIndex below list.size(), or list.get throws.
     */
    void uploadNext(List<String> list, String suggestId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        params.put("suggestId", suggestId);
        // uploadIndex++ reads the value and then advances it, so the first call sends list.get(0)
        // and leaves uploadIndex at 1.
        HttpManager.getInstance().postRequest(ApiUrls.feedBackUploadImgUrl, params, "file",
                new File(list.get(uploadIndex++)), new ImageUploadCallback(this, list, suggestId));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without data, adds nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // 拍照得到缩略图，相册得到图片地址；都存成本地文件再上传
        String path = getCacheDir() + "/fankui_" + System.currentTimeMillis() + ".jpg";
        // The camera intent is started without an output location, so the image arrives as the
        // Bitmap in the "data" extra.
        if (requestCode == 1 && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            UiUtils.saveBitmap((Bitmap) data.getExtras().get("data"), path);
        } else if (requestCode == 2 && data.getData() != null) {
            try {
                InputStream in = getContentResolver().openInputStream(data.getData());
                FileOutputStream out = new FileOutputStream(path);
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                in.close();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        } else {
            return;
        }
        // Inserting at size() - 1 keeps the placeholder last: with [""] the new path lands at
        // index 0, giving [path, ""].
        imagePaths.add(imagePaths.size() - 1, path);
        // The adapter is given the list again and then notified, so the grid redraws with the new
        // photo.
        imageAdapter.setPaths(imagePaths);
        imageAdapter.notifyDataSetChanged();
    }
}
