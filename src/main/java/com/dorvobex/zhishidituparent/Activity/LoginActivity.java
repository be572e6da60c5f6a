/*
 * Presents a two-tab login screen: tab 0 logs into the app's own account service and tab 1 into
 * the cloud-platform account service, while other buttons start third-party platform login,
 * password recovery and registration. onCreate checks storage, clears old images from the app
 * directory, measures the tab titles and opens the local parent database. It then restores the
 * last account, password and tab from SharedPreferences before initViews builds the screen, so
 * initViews must run last. Each login path saves the credentials and a tab flag first. Offline, it
 * checks a password digest against the locally stored parent; online, it posts to the server and
 * leaves the reply to a callback object. Third-party results arrive through the
 * PlatformActionListener methods and are posted back as numbered messages to handleMessage.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.mob.tools.utils.UIHandler;
import com.dorvobex.zhishidituparent.Application.LauncherApplication;
import com.dorvobex.zhishidituparent.R;
import com.dorvobex.zhishidituparent.View.LoadingDialogHelper;
import com.dorvobex.zhishidituparent.bean.LoginData.ParentInfo;
import com.dorvobex.zhishidituparent.core.ApiUrls;
import com.dorvobex.zhishidituparent.core.AppConfig;
import com.dorvobex.zhishidituparent.core.DatabaseHelper;
import com.dorvobex.zhishidituparent.core.HttpManager;
import com.dorvobex.zhishidituparent.core.HttpUtil;
import com.dorvobex.zhishidituparent.core.InputFilterFactory;
import com.dorvobex.zhishidituparent.core.LogUtil;
import com.dorvobex.zhishidituparent.core.ToastUtil;
import com.dorvobex.zhishidituparent.core.UiUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.xutils.x;
import org.xutils.http.RequestParams;

/**
 *          ---------登录界面---------
 *          重要变量：
 *          int currentTab  当前显示的选项卡（0 或 1）
 *          String account   登陆用户名
 *          String password  登陆用户密码
 */
public class LoginActivity extends BaseActivity implements Handler.Callback, View.OnClickListener, PlatformActionListener{

	/**
	 * Last saved user id, read from preferences in onCreate.
	 */
	private String savedUserId = null;
	String cloudUserId = null;
	String password = null;//登陆用户密码
	String account = null;//登陆用户名
	int userNotFound = 0;
	String busTenant;
	/**
	 * The "Myshare" preferences, opened in onCreate; they hold the login id, password, login flag,
	 * location URL and the chosen third-party platform string.
	 */
	private SharedPreferences prefs;
	/**
	 * One editor, created in onCreate and reused everywhere; every put here is followed by commit,
	 * so each value is written before the next step runs.
	 */
	SharedPreferences.Editor prefsEditor;
	/**
	 * Filled only on the offline login path, from the local database.
	 */
	ParentInfo loggedParent; //登陆用户
	DatabaseHelper parentDao;
	/**
	 * Restored from PREF_LOGIN_FLAG: loginOwnAccount stores 0 and loginCloudAccount stores 1, so
	 * the screen reopens on the tab last used to log in.
	 */
	private int currentTab = 0;//当前选项卡（0 或 1）
	private LinearLayout tabContainer;  //选项卡的整体布局
	/**
	 * The rendered width of each title sets the indicator's width and centring offset in
	 * measureTabWidths.
	 */
	private static String[] tabTitles = { "注册用户", "云平台用户" };
	private RelativeLayout loginTabLayout,//登录选项卡布局
			registerTabLayout;//注册选项卡布局

	EditText loginAccountInput,//登录账号
			loginPasswordInput;//登录密码
	EditText registerAccountInput, registerPasswordInput;

	private TextView loginTabText, registerTabText;//选项卡

	private ImageView tabIndicator;//选项卡样式（下划线）
	private int screenWidth = 0;//屏幕宽
	private int loginTabIndicatorX = 0;//登录标签宽
	private int registerTabIndicatorX = 0;//注册标签宽
	private int loginIndicatorOffset = 0;//登录标签在动画中偏移的距离
	private int registerIndicatorOffset = 0;//注册标签在动画中偏移的距离
	/**
	 * Guards the tab clicks in onClick, so tapping the tab that is already shown does nothing.
	 */
	private boolean loginTabSelected = true;

	/**
	 * Receives message 0 after a successful offline login.
	 */
	Handler handler = new LoginHandler(this);
	int sdkVersion;

	//初始化控件，绑定监听
	private void initViews() {
		// Needs setContentView, measureTabWidths and the preferences editor to have run already,
		// since the branches below use the offsets and write to prefsEditor.
		loginTabLayout = (RelativeLayout) findViewById(R.id.loginTabLayout);
		registerTabLayout = (RelativeLayout) findViewById(R.id.registerTabLayout);
		tabContainer = (LinearLayout) findViewById(R.id.tabContainer);
        loginTabText = (TextView) findViewById(R.id.tabText1);
        registerTabText = (TextView) findViewById(R.id.tabText2);
        loginTabText.setOnClickListener(this);
        registerTabText.setOnClickListener(this);
        tabIndicator = (ImageView) findViewById(R.id.indicatorImage);

        loginAccountInput = (EditText) findViewById(R.id.loginAccountInput);
        loginPasswordInput = (EditText) findViewById(R.id.loginPasswordInput);

        registerAccountInput = (EditText) findViewById(R.id.registerAccountInput);
        registerPasswordInput = (EditText) findViewById(R.id.registerPasswordInput);
        
        //输入框过滤
        InputFilter[] filters ={ InputFilterFactory.createInputFilter()};
        // This first filter array is replaced by the second setFilters call below, which keeps the
        // same custom filter and adds a 16-character limit.
        loginAccountInput.setFilters(filters);
        loginPasswordInput.setFilters(filters);
        registerAccountInput.setFilters(filters);
        registerPasswordInput.setFilters(filters);
        //只能输入16位
        InputFilter[] filters2 ={ filters[0], new InputFilter.LengthFilter(16) };
        loginAccountInput.setFilters(filters2);
        loginPasswordInput.setFilters(filters2);
        registerAccountInput.setFilters(filters2);
        registerPasswordInput.setFilters(filters2);
        //判断当前在那个布局上
        if (currentTab == 0){
        	// Tab 0 shows the login layout, refills the restored credentials and points
        	// PREF_LOCATION_URL at siteUrl; tab 1 does the same for the cloud layout with
        	// backupServerUrl.
        	loginTabSelected=true;
			registerTabLayout.setVisibility(View.GONE);
			loginTabLayout.setVisibility(View.VISIBLE);
			if (account!=null) {
				loginAccountInput.setText(account);
			}
			if (loginPasswordInput!=null) {
				loginPasswordInput.setText(password);
			}
			loginTabText.setTextColor(getResources().getColor(R.color.btn_blue_n));
			registerTabText.setTextColor(getResources().getColor(R.color.black));
			// Passing the same start and end offset places the indicator under the title without
			// visible movement, at the title's measured width.
			slideIndicator(loginIndicatorOffset, loginIndicatorOffset, loginTabIndicatorX);
			prefsEditor.putString(AppConfig.PREF_LOCATION_URL, ApiUrls.siteUrl);
			prefsEditor.commit();
		}else{
			loginTabSelected = false;
			registerTabLayout.setVisibility(View.VISIBLE);
			loginTabLayout.setVisibility(View.GONE);
			if (account!=null) {
				registerAccountInput.setText(account);
			}
			if (loginPasswordInput!=null) {
				registerPasswordInput.setText(password);
			}			
			loginTabText.setTextColor(getResources().getColor(R.color.black));
			registerTabText.setTextColor(getResources().getColor(R.color.btn_blue_n));
			slideIndicator(registerIndicatorOffset, registerIndicatorOffset, registerTabIndicatorX);		
			prefsEditor.putString(AppConfig.PREF_LOCATION_URL, ApiUrls.backupServerUrl);
			prefsEditor.commit();
		}
		// Each submit button gets its own listener object holding this activity, so the two tabs
		// run separate login methods.
		findViewById(R.id.loginSubmitButton).setOnClickListener(new LoginButtonListener(this));
		findViewById(R.id.registerSubmitButton).setOnClickListener(new CloudLoginButtonListener(this));
		findViewById(R.id.llLoginQQ).setOnClickListener(this);	
		findViewById(R.id.llLoginVx).setOnClickListener(this);
		findViewById(R.id.btGetPassword).setOnClickListener(this);
		findViewById(R.id.btRegister).setOnClickListener(this);
		findViewById(R.id.ivLoginOrRegister).setOnClickListener(this);

        // Each input has its own watcher class, also given this activity.
        loginAccountInput.addTextChangedListener(new LoginAccountWatcher(this));
        loginPasswordInput.addTextChangedListener(new LoginPasswordWatcher(this));
        registerAccountInput.addTextChangedListener(new CloudAccountWatcher(this));
        registerPasswordInput.addTextChangedListener(new CloudPasswordWatcher(this));       
	}
	
	//切换选项卡动画
	public void slideIndicator(int fromX,int toX,int width) {
		//动画时长
		int duration = 100;
		
        // The width is set before animating, so the underline matches the destination title's text
        // width.
        ViewGroup.LayoutParams layoutParams = tabIndicator.getLayoutParams();
		layoutParams.width = width;
		tabIndicator.setLayoutParams(layoutParams);
		
		// Moves horizontally only, in pixels from the indicator's layout position; with fillAfter
		// the indicator stays at toX after the 100 ms run.
		TranslateAnimation ta = new TranslateAnimation(fromX, toX, 0, 0);
		ta.setInterpolator(new LinearInterpolator());
		ta.setDuration(duration);
		//动画结束后保持偏移位置
		ta.setFillAfter(true);
		tabIndicator.startAnimation(ta);
	}
	
	//获取网站地址
	public void fetchAppInfo(final String strResult) {
		if(!UiUtils.isNetworkAvailable(this)){
			ToastUtil.showToast(this, Toast.LENGTH_SHORT, "网络异常！");
		}else{
			// A GET request with a 3-second connect timeout; applicableObject is a one-element
			// JSON array whose objectValue is strResult, and the reply goes to LocationCallback.
			final RequestParams params = new RequestParams(ApiUrls.busTenantUrl);
			//设置超时时间
			params.setConnectTimeout(3000);
			params.addBodyParameter("appTenant",AppConfig.APP_TENANT_ID);
			params.addBodyParameter("applicableObject", "[{\"objectType\":\"01\",\"objectValue\":\"" + strResult	+ "\"}]");
			x.http().get(params, new LocationCallback(this));
		}
	}
	
	//登录地址解析
	public void fetchLocationInfo(final String strResult) {
		if(!UiUtils.isNetworkAvailable(this)){
			ToastUtil.showToast(this, Toast.LENGTH_SHORT, "网络异常！");
		}else{
			// Posts strResult as locationCode; LocationUrlCallback handles the reply.
			Map<String,String> map = new HashMap<>();
			map.put("locationCode", strResult);
			HttpManager.getInstance().postRequest(ApiUrls.mobileApiUrlByLocationUrl, map, new LocationUrlCallback(this));
		}
	}
	
	//注册验证
	public void checkLoginName(String loginName) {
		//网络异常
        if(!UiUtils.isNetworkAvailable(this)){
        	Toast.makeText(this, "网络异常！", Toast.LENGTH_SHORT).show();
        } else{
            // Sends a fixed locationCode together with the given loginName;
            // ParentChildListCallback handles the reply.
            Map<String,String> map = new HashMap<>();
            map.put("locationCode", "370304");
            map.put("loginName", loginName);
        	HttpManager.getInstance().postRequest(ApiUrls.parentStudentJoinUrl, map, new ParentChildListCallback(this));
		}
	}
	
	//检查用户名是否存在
	public void checkLoginNameList(String loginName) {
		//网络异常
        if(!UiUtils.isNetworkAvailable(this)){
        	Toast.makeText(this, "网络异常！", Toast.LENGTH_SHORT).show();
        } else{
            // The whole loginName string is sent as the single loginNameList value.
            Map<String,String> map = new HashMap<>();
            map.put("loginNameList", loginName);
        	HttpManager.getInstance().postRequest(ApiUrls.userIdsByLoginNamesUrl, map, new ChildListCallback(this));
    	}
	}
	
	//计算选项卡宽度
	public void measureTabWidths() {
		// Each title's offset centres its underline inside half of the screen width.
		DisplayMetrics outMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		screenWidth = outMetrics.widthPixels;
		
		int fontSize = (int) getResources().getDimension(R.dimen.font_size_large);
		Paint textPaint = new Paint();
		textPaint.setTextSize(fontSize);
		loginTabIndicatorX = (int) textPaint.measureText(tabTitles[0]);
		registerTabIndicatorX = (int) textPaint.measureText(tabTitles[1]);
		
		// Example: a 1080 px screen and a 200 px first title give (540 − 200) / 2 = 170; a 250 px
		// second title gives 540 + (540 − 250) / 2 = 685 on the right half.
		loginIndicatorOffset = ((screenWidth/2) - loginTabIndicatorX )/2;
		registerIndicatorOffset = (screenWidth/2) + ((screenWidth/2) - registerTabIndicatorX )/2;
	}
	
	//检查云平台用户登录信息
	public void loginCloudAccount() {
		// Reads the cloud tab's inputs; both values are trimmed, so an input of only spaces counts
		// as empty.
		account = registerAccountInput.getText().toString().trim();
		password = registerPasswordInput.getText().toString().trim();
		if (password == null || "".equals(account) || "".equals(password)) {
			Toast.makeText(this, "用户名或密码不能为空！", Toast.LENGTH_SHORT).show();
		} else {
			// Credentials and flag 1 are saved before any network check, so they are kept even
			// when the login that follows fails.
			prefsEditor.putString(AppConfig.PREF_USER_LOGIN_ID, account);
			prefsEditor.putString(AppConfig.PREF_USER_PASSWORD, password);
			prefsEditor.putInt(AppConfig.PREF_LOGIN_FLAG, 1);
			prefsEditor.commit();
			// Offline login passes only when the stored password equals
			// DatabaseHelper.passwordDigest(account, password); an unknown account gets the
			// no-network message, not a wrong-password message.
			if (!UiUtils.isNetworkAvailable(this)) {//未联网
				//用户名或密码是否为空
				if (password != null && (!"".equals(account)) && (!"".equals(password))) {
					loggedParent = parentDao.findParentByLoginId(account);
					if (loggedParent != null) {
						if(loggedParent.getPassword().equals(DatabaseHelper.passwordDigest(account, password))){
							handler.sendEmptyMessage(0);
							Toast.makeText(this, "应用将在脱机下运行！", Toast.LENGTH_SHORT)
									.show();
						}else{
							Toast.makeText(this, "密码错误！", Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(this, "无网络连接...", Toast.LENGTH_SHORT)
								.show();
					}
				} else {
					Toast.makeText(this, "用户名不能为空！", Toast.LENGTH_SHORT).show();
				}
			} else {
				// Online, the loading dialog is shown and account and password are posted to
				// accountCheckUrl; CloudLoginCallback handles the reply.
				LoadingDialogHelper.show(this, "正在登录，请稍后……");
				RequestParams params = new RequestParams(ApiUrls.accountCheckUrl);
				params.addBodyParameter("account", account);
				params.addBodyParameter("password", password);
				HttpUtil.post(params, new CloudLoginCallback(this));

			}
		}
	}	
		
	//检查注册用户登录信息
	public void loginOwnAccount() {
		// Same flow as loginCloudAccount, but it reads the first tab's inputs, stores flag 0 and
		// posts through HttpManager.
		account = loginAccountInput.getText().toString().trim();
		password = loginPasswordInput.getText().toString().trim();
		if ("".equals(account) || "".equals(password)) {
			Toast.makeText(this, "用户名或密码不能为空！", Toast.LENGTH_SHORT).show();
		} else {
			prefsEditor.putString(AppConfig.PREF_USER_LOGIN_ID, account);
			prefsEditor.putString(AppConfig.PREF_USER_PASSWORD, password);
			prefsEditor.putInt(AppConfig.PREF_LOGIN_FLAG, 0);
			prefsEditor.commit();
			if (!UiUtils.isNetworkAvailable(this)) {//未联网
				//用户名或密码是否为空
				if (!"".equals(account) && (!"".equals(password))) {
					loggedParent = parentDao.findParentByLoginId(account);
					if (loggedParent != null) {
						if (loggedParent.getPassword().equals(DatabaseHelper.passwordDigest(account, password))) {
							handler.sendEmptyMessage(0);
							Toast.makeText(this, "应用将在脱机下运行！", Toast.LENGTH_SHORT)
									.show();
						} else {
							Toast.makeText(this, "密码错误！", Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(this, "无网络连接...", Toast.LENGTH_SHORT)
								.show();
					}
				} else {
					Toast.makeText(this, "用户名不能为空！", Toast.LENGTH_SHORT).show();
				}

			} else {
				LoadingDialogHelper.show(this, "正在登录，请稍后……");
				//执行登录操作
				Map<String, String> map = new HashMap<>();
				// The login service expects the keys loginName and passWord.
				map.put("loginName", account);
				map.put("passWord", password);
                HttpManager.getInstance().postRequest(ApiUrls.loginUrl, map, new OwnAccountLoginCallback(this));
			}
		}
	}
	
	//第三方登录用
    private void loginWithPlatform(Platform platform) {
    	//判读平台
    	String platformstr = prefs.getString("platformstr", "");
		// platformstr was stored by onClick before authorization began; the platform's user id
		// becomes the account and the password is left empty.
		Map<String, String> map = new HashMap<>();
		map.put("parentId", platform.getDb().getUserId());//第三方用户Id
		map.put("parentName", platform.getDb().getUserName());//第三方用户昵称
		map.put("loginType", platformstr);//第三方平台名称  QQ weixin
		map.put("deviceType", "1");//设备类型
		account = platform.getDb().getUserId();
		password = "";
        HttpManager.getInstance().postRequest(ApiUrls.thirdPartyLoginUrl, map, new ThirdPartyLoginCallback(this));
    }

    /**
     * Tests the character's Unicode block: '中' (CJK Unified Ideographs) and '，' (Halfwidth and
     * Fullwidth Forms) return true, while 'a' (Basic Latin) returns false.
     */
    boolean isChineseChar(char c) {
	    Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
	    if(ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS // 中日韩统一表意文字
	            || ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS//中日韩兼容表意文字
	            || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A //中日韩统一表意文字扩展A
	            || ub == Character.UnicodeBlock.GENERAL_PUNCTUATION // 通用标点
	            || ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION // 中日韩符号和标点
	            || ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS// 半角全角形式
	    ){
	        return true;
	    }
	    return false;
	}
    
    
    /**
     * Removes any cached authorization so the user authorizes again, registers this activity as
     * listener, then showUser(null) requests user info; the outcome comes back to onComplete,
     * onError or onCancel.
     */
    private void clearPlatformAccount(Platform platform) {
		if (platform != null) {
			if (platform.isValid()) {
				platform.removeAccount();
			}
			platform.setPlatformActionListener(this); // 设置平台事件回调
			platform.SSOSetting(false);
			platform.showUser(null);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The SDK is started before any platform is fetched in onClick and stopped in onDestroy.
		ShareSDK.initSDK(this);
		setContentView(R.layout.activity_log);
		sdkVersion = Integer.valueOf(android.os.Build.VERSION.SDK).intValue();
		//检查是否insert了外部存储设备
		String state = Environment.getExternalStorageState();  
	    // Without mounted external storage the activity shows a message and finishes; the return
	    // skips all of the setup below.
	    if(!state.equals(Environment.MEDIA_MOUNTED)){  
		    Toast.makeText(this,  
		    		"请插入sdcard！", Toast.LENGTH_SHORT)  
		    .show();  
		    finish();  
		    return;
	    }  
		//目录不存在则创建
		File dir =  new File(AppConfig.APP_DIR);
		// Creates the app directory if missing; otherwise deletes every entry whose path contains
		// ".png".
		if (!dir.exists()) {  
            dir.mkdirs();  
        } else {//删除原有未删除的图片
			File[] files = dir.listFiles();
			for (int i = 0; i < files.length; i++) {
				if (files[i].toString().contains(".png")) {
					files[i].delete();
				}
			}
		}			
		
		//初始化各选项卡的宽度
		measureTabWidths();
		// The database is opened before any login, since both offline paths query it.
		parentDao = DatabaseHelper.getInstance(LauncherApplication.getInstance());
		parentDao.openDatabase();
		
		prefs = getSharedPreferences("Myshare",
				Context.MODE_PRIVATE);
		
		prefsEditor = prefs.edit();
		//登陆状态切换
		prefsEditor.putString(AppConfig.PREF_LOCATION_URL, ApiUrls.siteUrl);
		// Resets the location URL to siteUrl on every start; initViews then overwrites it with
		// backupServerUrl when tab 1 is restored.
		prefsEditor.commit();
		
		//初始化登录用户
		savedUserId = prefs.getString(AppConfig.PREF_USER_USER_ID,null);
		// These restored values are what initViews puts back into the inputs of the restored tab.
		account = prefs.getString(AppConfig.PREF_USER_LOGIN_ID, null);
		password = prefs.getString(AppConfig.PREF_USER_PASSWORD, null);
		currentTab = prefs.getInt(AppConfig.PREF_LOGIN_FLAG,0);
		
		// Runs last because it depends on the editor, the measured offsets and the restored
		// account, password and tab.
		initViews();
	}
    
    //第三方登录
	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		// For the user-info action, message 2 with the platform name is posted so handleMessage
		// shows a "logging in" toast.
		if (action == Platform.ACTION_USER_INFOR) {
			UIHandler.sendEmptyMessage(5, this);
			sendPlatformResult(platform.getName(), platform.getDb().getUserId(),
					res);
		}
		LogUtil.log("------userName-----", "====" + platform.getDb().getUserName()
				+ "   " + platform.getDb().getUserId());
		// Runs for every completed action and sends the platform user to the server.
		loginWithPlatform(platform);
	}

	//平台登录
	private void sendPlatformResult(String strPlatform, String strId,
			HashMap<String, Object> res) {
		// send internal message to login Activity
		Message msg = new Message();
		// Handled in handleMessage case 2, where the platform name fills the logining string.
		msg.what = 2;
		msg.obj = strPlatform;
		UIHandler.sendMessage(msg, this);

	}
	
	//第三方授权取消
	@Override
	public void onCancel(Platform platform, int action) {
		// Cancelling the user-info request closes the loading dialog opened in onClick and posts
		// message 3, which shows the authorization-cancelled toast.
		if(action == Platform.ACTION_USER_INFOR){
			LoadingDialogHelper.dismiss();
			UIHandler.sendEmptyMessage(3, this);
		}
	}
	
	//第三方登录出现的异常
	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		// Message 4 carries the platform name: handleMessage shows auth_error for "QQ" and a
		// message to install the client for any other platform.
		if (action == Platform.ACTION_USER_INFOR) {
			LoadingDialogHelper.dismiss();
			Message msg = new Message();
			msg.what = 4;
			msg.obj = platform.getName();
			UIHandler.sendMessage(msg, this);
		}
		throwable.printStackTrace();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.llLoginQQ:
			
			// Authorization starts only with a network; the stored "QQ" string is what
			// loginWithPlatform later sends as loginType.
			if (UiUtils.isNetworkAvailable(this)) {
				Platform mQQ = ShareSDK.getPlatform(QQ.NAME);
				clearPlatformAccount(mQQ);
				LoadingDialogHelper.show(this, "正在登录，请稍后……");
				prefsEditor.putString("platformstr","QQ");
				prefsEditor.commit();
			} else {
				Toast.makeText(this, "无网络连接...", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.llLoginVx:
			// Same as the QQ case, storing "weixin" as the platform string.
			if (UiUtils.isNetworkAvailable(this)) {
				Platform mWX = ShareSDK.getPlatform(Wechat.NAME);
				clearPlatformAccount(mWX);
				LoadingDialogHelper.show(this, "正在登录，请稍后……");
				prefsEditor.putString("platformstr","weixin");
				prefsEditor.commit();
			} else {
				Toast.makeText(this, "无网络连接...", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.btGetPassword:
			// Request code 20 marks password recovery; onActivityResult refills the login tab when
			// it returns RESULT_OK.
			Intent intent = new Intent(this, GetPasswordActivity.class);
			startActivityForResult(intent, 20);
			break;
		case R.id.btRegister:
			// Request code 10 marks registration and is handled the same way as 20 on return.
			Intent registerIntent = new Intent(this, RegisterActivity.class);
			startActivityForResult(registerIntent, 10);
			break;
		case R.id.ivLoginOrRegister:
			UiUtils.hideKeyboard(this);
			break;
		case R.id.tabText1:
			// Slides the indicator from the cloud tab's offset back to the login tab and points
			// the location URL at siteUrl.
			if (!loginTabSelected) {
				prefsEditor.putString(AppConfig.PREF_LOCATION_URL, ApiUrls.siteUrl);
				prefsEditor.commit();
				loginTabSelected = true;
				registerTabLayout.setVisibility(View.GONE);
				loginTabLayout.setVisibility(View.VISIBLE);
				registerTabText.setTextColor(getResources().getColor(R.color.black));
				loginTabText.setTextColor(getResources().getColor(R.color.btn_blue_n));
				slideIndicator(registerIndicatorOffset, loginIndicatorOffset, loginTabIndicatorX);
			}
			break;
		case R.id.tabText2:
			// Slides the indicator from the login tab's offset to the cloud tab and points the
			// location URL at backupServerUrl.
			if (loginTabSelected) {
				loginTabSelected = false;
				prefsEditor.putString(AppConfig.PREF_LOCATION_URL, ApiUrls.backupServerUrl);
				prefsEditor.commit();
				registerTabLayout.setVisibility(View.VISIBLE);
				loginTabLayout.setVisibility(View.GONE);
				loginTabText.setTextColor(getResources().getColor(R.color.black));
				registerTabText.setTextColor(getResources().getColor(R.color.btn_blue_n));	
				slideIndicator(loginIndicatorOffset, registerIndicatorOffset, registerTabIndicatorX);		
			}			
			break;
		default:
			break;
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Receives the numbered messages posted by the platform callbacks; cases 3 and 4 also
		// close the loading dialog.
		switch (msg.what) {
		case 1: {
			Toast.makeText(this, R.string.network_not_connected, Toast.LENGTH_SHORT).show();
		}
			break;
		case 2: {
			Toast.makeText(this, getString(R.string.logining, msg.obj), Toast.LENGTH_SHORT).show();
		}
			break;
		case 3: {
			LoadingDialogHelper.dismiss();
			Toast.makeText(this, R.string.auth_cancel, Toast.LENGTH_SHORT).show();
		}
			break;
		case 4: {
			LoadingDialogHelper.dismiss();
			if(msg.obj.equals("QQ")){
				Toast.makeText(this, R.string.auth_error, Toast.LENGTH_SHORT).show();
			}else{
				Toast.makeText(this, "请安装第三方登录客户端", Toast.LENGTH_SHORT).show();
			}
		}
			break;
		}
		// Returns false for every message, so it never reports the message as consumed.
		return false;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {		
		super.onActivityResult(requestCode, resultCode, data);
		// Both request codes fill the login tab from whatever is stored under the login id and
		// password keys; other results leave the inputs unchanged.
		if (requestCode == 10 && resultCode == RESULT_OK) {
			//获得保存的用户名和密码
			loginAccountInput.setText(prefs.getString(AppConfig.PREF_USER_LOGIN_ID, null));
			loginPasswordInput.setText(prefs.getString(AppConfig.PREF_USER_PASSWORD, null));
		}else if(requestCode == 20 && resultCode == RESULT_OK){
			loginAccountInput.setText(prefs.getString(AppConfig.PREF_USER_LOGIN_ID, null));
			loginPasswordInput.setText(prefs.getString(AppConfig.PREF_USER_PASSWORD, null));
		}
	}
	
	@Override
	protected void onDestroy() {
		// Stops the SDK started in onCreate before the activity is torn down.
		ShareSDK.stopSDK(this);
		super.onDestroy();
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity, and the key is still passed on to the superclass afterwards.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	

}
