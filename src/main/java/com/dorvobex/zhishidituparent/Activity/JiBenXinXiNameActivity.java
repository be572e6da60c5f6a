/*
 * Lets the parent edit the display name and post it to the user-info endpoint. onCreate reads the
 * stored name and user id from "Myshare", then initViews prefills the field and wires the click
 * targets. Save trims the input and checks for a network and for non-empty values. It then shows a
 * loading dialog and hands a POST with userId and userName to HttpManager, with a
 * NameUpdateCallback bound to this activity.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.dorvobex.zhishidituparent.R;
import com.dorvobex.zhishidituparent.View.LoadingDialogHelper;
import com.dorvobex.zhishidituparent.core.ApiUrls;
import com.dorvobex.zhishidituparent.core.AppConfig;
import com.dorvobex.zhishidituparent.core.HttpManager;
import com.dorvobex.zhishidituparent.core.InputFilterFactory;
import com.dorvobex.zhishidituparent.core.ToastUtil;
import com.dorvobex.zhishidituparent.core.UiUtils;

import java.util.HashMap;
import java.util.Map;

public class JiBenXinXiNameActivity extends BaseActivity implements View.OnClickListener {
    String userName;
    SharedPreferences.Editor prefsEditor;
    private String userId;
    EditText nameInput;
    ImageView clearButton;
    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jibenxinxi_name_edit);
        prefs = this.getSharedPreferences("Myshare", Context.MODE_PRIVATE);
        userName = prefs.getString(AppConfig.PREF_USER_NAME, "");
        userId = prefs.getString(AppConfig.PREF_USER_ID, "");
        prefsEditor = prefs.edit();
        initViews();
        // Set before any save, so the caller sees RESULT_OK even when the user backs out without
        // saving. JiBenXinXiActivity then rereads the stored name.
        setResult(RESULT_OK);
    }

    private void initViews() {
        findViewById(R.id.activity_item_jibenxinxi_name_edit_back_text).setOnClickListener(this);
        findViewById(R.id.activity_item_jibenxinxi_name_edit_back_layout_button).setOnClickListener(this);
        clearButton = (ImageView) findViewById(R.id.activity_item_jibenxinxi_clear_name);
        clearButton.setOnClickListener(this);
        findViewById(R.id.activity_item_jibenxinxi_name_edit_save_text).setOnClickListener(this);
        nameInput = (EditText) findViewById(R.id.activity_jibenxinxi_name_edit_text);
        // setFilters replaces the whole filter array, so after the second call the 10-character
        // length limit is the filter left on the field.
        InputFilter[] filters = {InputFilterFactory.createInputFilter()};
        nameInput.setFilters(filters);
        InputFilter[] filters1 = {new InputFilter.LengthFilter(10)};
        nameInput.setFilters(filters1);
        // Prefills only a stored, non-empty name; otherwise the field keeps its layout default.
        if (!"".equals(userName)) {
            nameInput.setText(userName);
        }

        nameInput.addTextChangedListener(new NameTextWatcher(this));

    }

    /**
     * Created with this activity when the object is constructed, before onCreate runs.
     */
    Handler handler = new NameSaveHandler(this);

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_item_jibenxinxi_name_edit_back_text:
                UiUtils.hideKeyboard(this);
                break;
            case R.id.activity_item_jibenxinxi_name_edit_back_layout_button:
                finish();
                break;
            // Clearing empties the field, keeps the cursor in it for retyping and hides the clear
            // icon.
            case R.id.activity_item_jibenxinxi_clear_name:
                nameInput.setText("");
                nameInput.requestFocus();
                clearButton.setVisibility(View.GONE);
                break;
            case R.id.activity_item_jibenxinxi_name_edit_save_text:
                // Trimmed before the checks, so input made only of spaces counts as empty. For
                // example, "  Li " is sent as "Li", while "   " falls through to the empty-name
                // toast.
                userName = nameInput.getText().toString().trim();
                if (UiUtils.isNetworkAvailable(JiBenXinXiNameActivity.this)) {
                    // The same empty-name toast also appears when no user id is stored, since both
                    // values are required request parameters.
                    if (!"".equals(userId) && !"".equals(userName)) {
                        LoadingDialogHelper.show(JiBenXinXiNameActivity.this,
                                "正在保存，请稍候....");
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("userId", userId);
                        params.put("userName", userName);
                        // The POST is issued while holding the monitor of the URL string object.
                        // Its reply goes to NameUpdateCallback, which is given this activity.
                        synchronized (ApiUrls.modifyUserInfoUrl) {
                            HttpManager
                                    .getInstance()
                                    .postRequest(
                                            ApiUrls.modifyUserInfoUrl,
                                            params,
                                            new NameUpdateCallback(
                                                    JiBenXinXiNameActivity.this));
                        }
                    } else {
                        Toast.makeText(this, "用户名称不能为空！", Toast.LENGTH_SHORT)
                                .show();
                    }
                } else {
                    ToastUtil
                            .showNoNetwork(JiBenXinXiNameActivity.this);
                }

                break;
            default:
                break;
        }

    }


}
