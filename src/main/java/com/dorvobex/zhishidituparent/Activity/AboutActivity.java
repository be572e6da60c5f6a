/*
 * Shows an about screen with the app name taken from string resources and the installed version
 * name. Tapping the title-bar back view closes it. If the version lookup fails, the error is
 * printed and the version label keeps its layout text.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorvobex.zhishidituparent.R;

/**
 * 软件的说明
 *
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {

    private TextView appNameView;
    private TextView versionView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        appNameView = (TextView) findViewById(R.id.tv_appname);
        appNameView.setText("软件名称：" + getResources().getString(R.string.app_name));
        findViewById(R.id.title_bar_back).setOnClickListener(this);
        versionView = (TextView) findViewById(R.id.tv_version);
        // The NameNotFoundException from getVersionName is caught here, so a failed lookup leaves
        // the label unset instead of stopping onCreate.
        try {
            versionView.setText("软件版本：v" + getVersionName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @SuppressWarnings("static-access")
    private String getVersionName() throws PackageManager.NameNotFoundException {
        // Flags 0 asks for no extra package data, and only versionName is read.
        return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            default:
                break;
        }
    }
}
