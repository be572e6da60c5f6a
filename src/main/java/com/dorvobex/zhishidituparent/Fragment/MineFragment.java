package com.dorvobex.zhishidituparent.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvobex.zhishidituparent.R;
import com.dorvobex.zhishidituparent.Activity.ContactChildActivity;
import com.dorvobex.zhishidituparent.Activity.FankuiListActivity;
import com.dorvobex.zhishidituparent.Activity.JiBenXinXiActivity;
import com.dorvobex.zhishidituparent.Activity.MainActivity;
import com.dorvobex.zhishidituparent.Activity.SheZhiActivity;
import com.dorvobex.zhishidituparent.Activity.UpdatePasswordActivity;
import com.dorvobex.zhishidituparent.core.ApiUrls;
import com.dorvobex.zhishidituparent.core.AppConfig;
import com.dorvobex.zhishidituparent.core.HttpManager;
import com.dorvobex.zhishidituparent.core.ToastUtil;
import com.dorvobex.zhishidituparent.core.UiUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * "Mine" tab. The login state is read once from the "Myshare" preferences when the view is
 * created. If those values change later, nothing here picks them up until the view is built again.
 */
public class MineFragment extends Fragment implements View.OnClickListener{
    private SharedPreferences prefs;
    SharedPreferences.Editor editor;
	private View rootView;
	private TextView userNameView;
    private String userId;
    private String userName;
    private int loginWay;
    private int feedbackFlag = 0;
    private int isCloudUser =0;
    ImageView statusIcon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_mine,null);
        prefs= getActivity().getSharedPreferences("Myshare",Activity.MODE_PRIVATE);
        editor= prefs.edit();
        loginWay = prefs.getInt("loginWay", 0);
        userId=prefs.getString(AppConfig.PREF_USER_ID,"");
        userName=prefs.getString(AppConfig.PREF_LOGIN_ID,"");
        feedbackFlag=prefs.getInt(AppConfig.PREF_NEW_TIPS,0);
        // A value of 1 marks a cloud platform user. Those users are refused the basic-info,
        // child-link and password screens.
        isCloudUser=prefs.getInt(AppConfig.PREF_LOGIN_FLAG,0);
		initViews(rootView);
        ((MainActivity)getActivity()).setMineTabListener(new MineRefreshCallback(this));

		return rootView;
	}
	private Handler handler = new FeedbackMarkHandler(this);

    /**
     * Asks the server whether there is new feedback. The reply is handled in UserInfoCallback,
     * which both shows or hides the mark and stores the flag.
     */
    public void syncFeedbackFlag() {
        // The lock covers only the network check and sending the request.
        synchronized(ApiUrls.newFeedBackFlagUrl)
        {
            if (UiUtils.isNetworkAvailable(getActivity())) {
                Map<String,String> params = new HashMap<String,String>();
                params.put("userId",userId);
                HttpManager.getInstance().postRequest(ApiUrls.newFeedBackFlagUrl,params,new UserInfoCallback(this));
            }else{
                ToastUtil.showNoNetwork(getActivity());
            }
        }
    }

    private void initViews(View rootView){
        userNameView = (TextView) rootView.findViewById(R.id.tv_user_name);
        // A non-empty "userName" preference takes priority and is shown trimmed. Otherwise the
        // login id is shown.
        String spUser=prefs.getString("userName","");
        if (!TextUtils.isEmpty(spUser)){
            userNameView.setText(spUser.trim());
        }else{
            userNameView.setText(userName);
        }
        rootView.findViewById(R.id.ll_mine_jibenxinxi).setOnClickListener(this);//基本信息
        rootView.findViewById(R.id.ll_mine_lianxijiazhang).setOnClickListener(this);//关联学生账号
        rootView.findViewById(R.id.ll_mine_xiugaimima).setOnClickListener(this);//修改密码
        rootView.findViewById(R.id.ll_mine_fankuiguli).setOnClickListener(this);//反馈列表
        rootView.findViewById(R.id.ll_mine_shezhi).setOnClickListener(this);//设置
        statusIcon = (ImageView) rootView.findViewById(R.id.iv_mine_fankui);
        updateIcon();
    }

    /**
     * 根据保存的状态更新“意见反馈”的提示标记
     */
    public void updateIcon(){
        // This re-reads the stored flag rather than trusting the field. Only 1 shows the mark; a
        // missing key or any other value hides it.
        feedbackFlag=prefs.getInt(AppConfig.PREF_NEW_TIPS,0);
        if(feedbackFlag==1){
            statusIcon.setVisibility(View.VISIBLE);
        }else{
            statusIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_mine_jibenxinxi://基本信息
                if(isCloudUser==1){
                    Toast.makeText(getActivity(), "云平台用户暂不支持修改基本信息！", Toast.LENGTH_SHORT).show();
                }else{
                    intent = new Intent(getActivity(), JiBenXinXiActivity.class);
                    startActivityForResult(intent, 10);
                }
                break;
            case R.id.ll_mine_lianxijiazhang://关联学生账号
                if(isCloudUser==1){
                    Toast.makeText(getActivity(), "云平台用户暂不支持关联学生账号！", Toast.LENGTH_SHORT).show();
                }else{
                    intent = new Intent(getActivity(), ContactChildActivity.class);
                    startActivityForResult(intent, 30);
                }
                break;
            case R.id.ll_mine_xiugaimima://修改密码
                if(isCloudUser==1){
                    Toast.makeText(getActivity(), "云平台用户暂不支持修改密码！", Toast.LENGTH_SHORT).show();
                }else{
                    // Only loginWay 0 may change the password. Any other value is treated as a QQ
                    // or WeChat login.
                    if(loginWay==0){
                        intent = new Intent(getActivity(), UpdatePasswordActivity.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    }else{
                        Toast.makeText(getActivity(), "QQ或微信登录不支持修改密码！", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.ll_mine_fankuiguli://意见反馈
                intent=new Intent(getActivity(),FankuiListActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.ll_mine_shezhi://软件设置
                intent=new Intent(getActivity(),SheZhiActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, and only for request codes 10 and 20. Code 30 falls through
        // to super with nothing else done.
        if (requestCode == 10 && getActivity().RESULT_OK == resultCode) {//基本信息修改之后更新用户名
            String userName=prefs.getString("userName","");
            // An empty stored name leaves the current text unchanged.
            if (!("".equals(userName))) {//从SharePrefrence中取用户名
                userNameView.setText(userName.trim());
            }
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        if (requestCode == 20 && getActivity().RESULT_OK == resultCode) {//意见反馈信息修改之后检查状态
            syncFeedbackFlag();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
