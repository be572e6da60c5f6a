/*
 * Settings screen with back, logout and about buttons and an update-check entry. An update check
 * runs UpdateTask on a one-thread executor and reports through updateHandler. A download first
 * removes any file at AppConfig.APK_PATH and passes downloadHandler to ApkDownloader. openFile
 * opens a file with an ACTION_VIEW intent whose type comes from UpdateFetcher's MIME lookup.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.dorvobex.zhishidituparent.R;
import com.dorvobex.zhishidituparent.core.AppConfig;
import com.dorvobex.zhishidituparent.core.UiUtils;
import com.dorvobex.zhishidituparent.update.ApkDownloader;
import com.dorvobex.zhishidituparent.update.UpdateFetcher;
import com.dorvobex.zhishidituparent.update.UpdateTask;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SheZhiActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Passed to ApkDownloader in downloadUpdate; it is public, unlike updateHandler, which is
     * handed only to UpdateTask.
     */
    public Handler downloadHandler = new UpdateDownloadHandler(this);
    private Handler updateHandler = new UpdateCheckHandler(this);

    // 供同包的其他类打开文件
    static void openFileFor(SheZhiActivity activity, File file) {
        activity.openFile(file);
    }

    void openFile(File file) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 设置标签
        intent.setAction(android.content.Intent.ACTION_VIEW);// 动作，查看
        String type = new UpdateFetcher().getMimeType(file);// 获取文件file的MIME类型
        intent.setDataAndType(Uri.fromFile(file), type);// 设置intent的data和Type属性
        startActivity(intent);// 跳转
    }

    public void checkUpdate() {
        if (UiUtils.isNetworkAvailable(this)) {
            Toast.makeText(SheZhiActivity.this, "正在检测最新版本，请稍候...", Toast.LENGTH_SHORT).show();
            // Each check creates a fresh single-thread pool, so every tap starts its own check.
            ExecutorService executor = Executors.newFixedThreadPool(1);
            executor.execute(new UpdateTask(this, updateHandler));
            executor.shutdown(); // its one thread ends once the check is done
        } else {
            Toast.makeText(SheZhiActivity.this, "无网络连接，请检查网络!", Toast.LENGTH_SHORT).show();
        }
    }

    public void downloadUpdate() {
        if (UiUtils.isNetworkAvailable(this)) {
            File file = new File(AppConfig.APK_PATH);
            // Any existing file at the APK path is removed before the download starts.
            if (file.exists()) {
                file.delete();
            }
            new ApkDownloader().downloadApk(AppConfig.APK_PATH, downloadHandler);
        } else {
            Toast.makeText(SheZhiActivity.this, "无网络连接，请检查网络！", Toast.LENGTH_SHORT).show();
        }
    }

    int downloadedSize, totalSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_she_zhi);

        findViewById(R.id.btn_logout).setOnClickListener(this);
        findViewById(R.id.she_zhi_back).setOnClickListener(this);
        findViewById(R.id.btn_about).setOnClickListener(this);
        findViewById(R.id.lv_she_zhi).setOnClickListener(new UpdateCheckClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.she_zhi_back:
                finish();
                break;
            case R.id.btn_logout:
                startActivity(new Intent(SheZhiActivity.this, LoginActivity.class));
                finish();
                // Also finishes the main screen through its static instance and nulls the
                // reference, so it no longer points at a finished activity.
                if (MainActivity.instance != null) {
                    MainActivity.instance.finish();
                    MainActivity.instance = null;
                }
                break;
            case R.id.btn_about:
                startActivity(new Intent(SheZhiActivity.this, AboutActivity.class));
                break;
            default:
                break;
        }
    }
}
