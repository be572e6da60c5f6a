/*
 * Lists the children linked to the logged-in parent, lets the parent unbind one in edit mode, and
 * opens AddChildIdActivity to add another. onCreate reads the parent id, shows the cached
 * "ChildList" rows through initViews, and then loadChildren asks the server for a fresh list
 * handled by ContactChildListCallback. The adapter reports taps through onChildClick, which posts
 * an unbind request handled by ContactChildUnbindCallback. editMode is mirrored into the adapter
 * mode and the edit button label.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvobex.zhishidituparent.Application.LauncherApplication;
import com.dorvobex.zhishidituparent.R;
import com.dorvobex.zhishidituparent.View.LoadingDialogHelper;
import com.dorvobex.zhishidituparent.adapter.ChildAdapter;
import com.dorvobex.zhishidituparent.adapter.ChildClickListener;
import com.dorvobex.zhishidituparent.bean.Child;
import com.dorvobex.zhishidituparent.bean.ChildListData;
import com.dorvobex.zhishidituparent.core.ApiUrls;
import com.dorvobex.zhishidituparent.core.AppConfig;
import com.dorvobex.zhishidituparent.core.DatabaseHelper;
import com.dorvobex.zhishidituparent.core.HttpManager;
import com.dorvobex.zhishidituparent.core.ToastUtil;
import com.dorvobex.zhishidituparent.core.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactChildActivity extends BaseActivity implements
        View.OnClickListener, ChildClickListener {

    ListView listView;
    private TextView editButton;
    ChildAdapter childAdapter;
    private SharedPreferences prefs;
    String parentId;
    SharedPreferences.Editor prefsEditor;
    //本地数据操作
    DatabaseHelper dataManager;

    /**
     * Set in onChildClick just before the unbind request, so it always names the child whose
     * unbind is in progress.
     */
    String selectedChildId;

    List<Child> children = new ArrayList<Child>();
    ChildListData childListData = null;
    /**
     * 0 is normal mode and 1 is edit mode. Each change also updates the button text between "编辑"
     * and "完成" and sets the adapter mode.
     */
    private int editMode = 0;

    /**
     * Built during field initialisation with this activity. What it handles is defined in
     * ContactChildUnbindHandler.
     */
    Handler handler = new ContactChildUnbindHandler(this);

    private void initViews() {
        editButton = (TextView) findViewById(R.id.contact_child_edit);
        editButton.setOnClickListener(this);
        findViewById(R.id.contact_child_id_input).setOnClickListener(this);
        findViewById(R.id.contact_child_close).setOnClickListener(this);

        listView = (ListView) findViewById(R.id.contact_child_id_list);
        // The locally stored list is shown first, so the screen has content before the network
        // reply arrives.
        children = dataManager.queryChildren("ChildList", parentId);
        childAdapter = new ChildAdapter(this, children);
        childAdapter.setMode(0);
        listView.setAdapter(childAdapter);
    }

    @Override
    public void onChildClick(View view, int position) {
        // position indexes the children field, which must be the same list the adapter is showing.
        // refreshList and onActivityResult keep the two in step by giving the adapter the list
        // they just queried.
        selectedChildId = children.get(position).getChildId();
        if (UiUtils.isNetworkAvailable(ContactChildActivity.this)) {
            LoadingDialogHelper.show(this, "正在解除绑定，请稍候...");
            final Map<String, String> params = new HashMap<String, String>();
            params.put("parentId", parentId);
            // The unbind request sends the parent id and the chosen child's id as studentId.
            params.put("studentId", selectedChildId);

            synchronized (ApiUrls.unUnionParentChildUrl) {
                HttpManager.getInstance().postRequest(ApiUrls.unUnionParentChildUrl, params, new ContactChildUnbindCallback(this));
            }
        } else {
            ToastUtil.showNoNetwork(ContactChildActivity.this);
        }
    }

    /**
     * 加载关联的孩子列表
     */
    public void loadChildren() {
        if (UiUtils.isNetworkAvailable(ContactChildActivity.this)) {
            LoadingDialogHelper.show(this, "正在加载数据，请稍候...");
            final Map<String, String> params = new HashMap<String, String>();
            params.put("parentId", parentId);

            synchronized (ApiUrls.unionParentChildUrl) {
                HttpManager.getInstance().postRequest(ApiUrls.findUnionStudentListUrl, params, new ContactChildListCallback(ContactChildActivity.this));
            }
        } else {
            LoadingDialogHelper.dismiss();
            Toast.makeText(ContactChildActivity.this, "无网络连接，请检查网络！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Re-reads the children from the local table and installs a new adapter in mode 0, which makes
     * it the place to redraw after the stored list changes.
     */
    public void refreshList() {
        children = dataManager.queryChildren("ChildList", parentId);
        childAdapter = new ChildAdapter(this, children);

        listView.setAdapter(childAdapter);
        childAdapter.setMode(0);
        childAdapter.setChildren(children);
        childAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 10: 添加孩子帐号页面的请求码
        if (requestCode == 10 && resultCode == RESULT_OK) {
            children = dataManager.queryChildren("ChildList", parentId);
            childAdapter.setChildren(children);
            childAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.contact_child_edit:
                if (editMode == 0) {
                    // Edit mode is only entered when there is at least one child. Otherwise a
                    // toast explains that there is nothing to edit.
                    if (children.size() > 0) {
                        editMode = 1;
                        editButton.setText("完成");
                        childAdapter.setMode(1);
                        childAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(this, "当前没有学生账号可编辑！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    editMode = 0;
                    editButton.setText("编辑");
                    childAdapter.setMode(0);
                    childAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.contact_child_id_input:
                // Edit mode is left before opening the add screen, so the list is back in normal
                // mode when the user returns.
                if (editMode == 1) {
                    editMode = 0;
                    editButton.setText("编辑");
                    childAdapter.setMode(0);
                    childAdapter.notifyDataSetChanged();
                }
                Intent intent = new Intent(this, AddChildIdActivity.class);
                startActivityForResult(intent, 10);
                break;
            case R.id.contact_child_close:
                if (editMode == 1) {
                    editMode = 0;
                    editButton.setText("编辑");
                }
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_child);
        // RESULT_OK is set up front, so whichever screen opened this one always receives OK when
        // it closes.
        setResult(RESULT_OK);
        dataManager = DatabaseHelper.getInstance(LauncherApplication.getInstance());
        dataManager.openDatabase();
        prefs = getSharedPreferences("Myshare", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        parentId = prefs.getString(AppConfig.PREF_USER_ID, "");
        initViews();
        loadChildren();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (editMode == 1) {
                editMode = 0;
                editButton.setText("编辑");
            }
            finish();
        }
        // Returns false for every key without calling super, so the only back handling is the
        // finish above.
        return false;
    }
}
