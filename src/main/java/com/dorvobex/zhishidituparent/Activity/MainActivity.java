/*
 * Hosts the parent app's main screen: a five-tab bottom bar whose tabs each show one fragment in
 * fragment_container, with a drop-down for picking a child, an update check and an APK download.
 * The parent id comes from the "Myshare" preferences, and the child list is read from the local
 * database for that id. The load paths shown here (initViews, reloadChildList, onActivityResult)
 * all make the first child current, and its id is passed as "childId_current" to each fragment
 * when it is created. When the child list changes, clearFragments drops the cached fragments so
 * the next show*Tab builds new ones; switchFragment only hides and shows them in between. Back on
 * a non-home tab returns to home, and back on home sends the user to the launcher and sets an
 * out-flag that onRestart reads to refresh from the server.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvobex.zhishidituparent.R;
import com.dorvobex.zhishidituparent.Application.LauncherApplication;
import com.dorvobex.zhishidituparent.Fragment.HomeFragment;
import com.dorvobex.zhishidituparent.Fragment.MineFragment;
import com.dorvobex.zhishidituparent.Fragment.PagerTouchCallback;
import com.dorvobex.zhishidituparent.Fragment.ProgressFragment;
import com.dorvobex.zhishidituparent.Fragment.SubjectMapFragment;
import com.dorvobex.zhishidituparent.Fragment.XueKeFragment;
import com.dorvobex.zhishidituparent.adapter.ChildSelectAdapter;
import com.dorvobex.zhishidituparent.update.ApkDownloader;
import com.dorvobex.zhishidituparent.update.UpdateFetcher;
import com.dorvobex.zhishidituparent.update.UpdateTask;
import com.dorvobex.zhishidituparent.bean.Child;
import com.dorvobex.zhishidituparent.core.ApiUrls;
import com.dorvobex.zhishidituparent.core.AppConfig;
import com.dorvobex.zhishidituparent.core.DatabaseHelper;
import com.dorvobex.zhishidituparent.core.HttpManager;
import com.dorvobex.zhishidituparent.core.ToastUtil;
import com.dorvobex.zhishidituparent.core.UiUtils;
import com.dorvobex.zhishidituparent.core.Validator;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity implements View.OnClickListener,
		PagerTouchCallback {
	/**
	 * Set in onCreate and cleared in onDestroy only while it still points at this activity, so
	 * destroying an older instance cannot null out a newer one.
	 */
	public static MainActivity instance;
	/**
	 * Index 0 to 4 of the tab last shown by a show*Tab method; reloadCurrentTab and the back key
	 * branch on it.
	 */
	public static int currentTab;

	ImageView badgeView;
	/**
	 * 1 makes updateBadge show the badge and any other value hides it; onRestart reloads it from
	 * PREF_NEW_TIPS.
	 */
	int unreadState = 0;
	int selectedPosition;
	int lastPosition;
	int downloadedSize, totalSize;

	/**
	 * The fragment now shown in the container. switchFragment hides it and clearFragments keeps
	 * it, so it must be set (by initDefaultFragment) before the first switch.
	 */
	private Fragment currentFragment = null;
	/**
	 * Each tab fragment stays null until its show method (or initDefaultFragment for home) creates
	 * it, and clearFragments sets all five back to null.
	 */
	private HomeFragment homeFragment;
	private ProgressFragment progressFragment;
	private XueKeFragment xueKeFragment;
	private SubjectMapFragment subjectMapFragment;
	private MineFragment mineFragment;

	private FragmentManager fragmentManager;

	private LinearLayout fragmentContainer;
	private ImageView tab1Icon;
	private ImageView tab2Icon;
	private ImageView tab3Icon;
	private ImageView tab4Icon;
	private ImageView tab5Icon;

	private TextView tab1Label;
	private TextView tab2Label;
	private TextView tab3Label;
	private TextView tab4Label;
	private TextView tab5Label;

	/**
	 * Visible on every tab except the fifth; tapping it opens the share dialog.
	 */
	private ImageView switchArrow;

	RelativeLayout overlayLayout;
	RelativeLayout childListLayout;
	private ListView childListView;
	ChildSelectAdapter childAdapter;

	SharedPreferences preferences;
	/**
	 * One editor shared by every method; each change is committed right away rather than batched.
	 */
	SharedPreferences.Editor preferencesEditor;
	String parentId;
	List<Child> childList = new ArrayList<Child>();
	/**
	 * Empty when the parent has no children; copied into each new fragment's arguments, so a
	 * fragment keeps the id it was created with until it is rebuilt.
	 */
	String currentChildId = "";
	TextView currentChildName;
	RelativeLayout topLayout;

	Dialog childDialog;
	Dialog shareDialog;

	DatabaseHelper database;

	/**
	 * Hands the file to whatever app handles its MIME type, which comes from
	 * UpdateFetcher.getMimeType, as a file Uri in an ACTION_VIEW intent started in a new task.
	 */
	void openFile(File file) {
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		String type = new UpdateFetcher().getMimeType(file);
		intent.setDataAndType(Uri.fromFile(file), type);
		startActivity(intent);
	}

	/**
	 * Rebuilds the tab named by currentTab with fresh fragments for the current child; a value
	 * outside 0 to 4 leaves everything untouched, not even clearing. Tab icons are not reset here,
	 * only the shown tab is highlighted again.
	 */
	final void reloadCurrentTab() {
		if (currentTab == 0) {
			clearFragments();
			showHomeTab();
		} else if (currentTab == 1) {
			clearFragments();
			showSecondTab();
		} else if (currentTab == 2) {
			clearFragments();
			showThirdTab();
		} else if (currentTab == 3) {
			clearFragments();
			showFourthTab();
		} else if (currentTab == 4) {
			clearFragments();
			showFifthTab();
		}
	}

	/**
	 * Fragments only receive childId_current when they are first created. Nulling them here forces
	 * the next show call to build new ones carrying the current child. The listeners are cleared
	 * too, so none of them points at a dropped fragment. Every fragment but the shown one leaves
	 * the manager; the next switch hides that one, and the next clear removes it. onRestart runs
	 * this while stopped, and onSaveInstanceState saves no fragment state, so no state is lost.
	 */
	private void clearFragments() {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		for (Fragment fragment : getSupportFragmentManager().getFragments()) {
			if (fragment != null && fragment != currentFragment) {
				transaction.remove(fragment);
			}
		}
		transaction.commitAllowingStateLoss();
		homeFragment = null;
		progressFragment = null;
		subjectMapFragment = null;
		xueKeFragment = null;
		mineFragment = null;

		homeTabListener = null;
		progressTabListener = null;
		subjectMapTabListener = null;
		xueKeTabListener = null;
		mineTabListener = null;
	}

	/**
	 * Puts all five icons and labels back to their normal look and shows the arrow, so a following
	 * show*Tab call leaves exactly one tab highlighted. It also sends a feedback-flag request, so
	 * every tab tap and onCreate makes that network call.
	 */
	private void resetTabs() {
		switchArrow.setVisibility(View.VISIBLE);

		tab1Icon.setImageResource(R.drawable.button_normal);
		tab2Icon.setImageResource(R.drawable.button_normal03);
		tab3Icon.setImageResource(R.drawable.button_normal05);
		tab4Icon.setImageResource(R.drawable.button_normal04);
		tab5Icon.setImageResource(R.drawable.button_normal02);

		tab1Label.setTextColor(getResources().getColor(
				R.color.tab_color_normal));
		tab2Label.setTextColor(getResources().getColor(
				R.color.tab_color_normal));
		tab3Label.setTextColor(getResources().getColor(
				R.color.tab_color_normal));
		tab4Label.setTextColor(getResources().getColor(
				R.color.tab_color_normal));
		tab5Label.setTextColor(getResources().getColor(
				R.color.tab_color_normal));

		requestFeedbackFlag();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (instance == this) {
			instance = null;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always reported as handled; other keys defer to the superclass.
		boolean flag = true;

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// On any tab but home, back switches to the home tab instead of leaving the activity.
			if (currentTab != 0) {
				resetTabs();
				showHomeTab();
			} else {

				// Lets onRestart tell that the user left through back, so it reloads children from
				// the server on return.
				preferencesEditor.putBoolean(AppConfig.PREF_OUT_FLAG, true);
				preferencesEditor.commit();

				// Starts the launcher rather than finishing, so this activity and its fragments
				// stay alive in the background.
				Intent i = new Intent("android.intent.action.MAIN");
				i.addCategory("android.intent.category.HOME");
				startActivity(i);
			}
		} else {
			flag = super.onKeyDown(keyCode, event);
		}

		return flag;
	}

	@Override
	protected void onRestart() {
		// The badge does not change here; the new value shows the next time a show*Tab method
		// calls updateBadge.
		unreadState = preferences.getInt(AppConfig.PREF_NEW_TIPS, 0);
		// Three cases, checked in order: returning after back on home refreshes children from the
		// server and checks for updates, then clears the flag; "jumpNJFlag" is only cleared, with
		// no reload; otherwise children are reloaded from the local database.
		if (preferences.getBoolean(AppConfig.PREF_OUT_FLAG, false)) {
			if (UiUtils.isNetworkAvailable(this)) {
				requestChildList();
				new Thread(new UpdateTask(this, updateCheckHandler)).start();
			} else {
				Toast.makeText(this, "无网络连接，请检查网络！", Toast.LENGTH_SHORT)
						.show();
			}
			preferencesEditor.putBoolean(AppConfig.PREF_OUT_FLAG, false);
			preferencesEditor.commit();
		} else if (preferences.getBoolean("jumpNJFlag", false)) {
			preferencesEditor.putBoolean("jumpNJFlag", false);
			preferencesEditor.commit();
		} else {
			reloadChildList();
		}
		super.onRestart();
	}

	/**
	 * Without the super call the bundle stays empty, so a recreated activity gets no saved
	 * fragments back and onCreate builds them from scratch.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {

	}

	/**
	 * The arguments are built each time but only used when the fragment is new; an existing home
	 * fragment keeps its old child id.
	 */
	public void showHomeTab() {
		final Bundle arguments = new Bundle();
		arguments.putString("childId_current", currentChildId);
		currentTab = 0;
		tab1Icon.setImageResource(R.drawable.button_active);
		tab1Label.setTextColor(getResources().getColor(R.color.tab_color_press));
		if (homeFragment == null) {
			homeFragment = new HomeFragment();
			homeFragment.setArguments(arguments);
		}
		switchFragment(homeFragment);
		updateBadge();
	}

	/**
	 * Called at the end of the first four show*Tab methods; showFifthTab always hides the badge
	 * instead.
	 */
	public void updateBadge() {
		if (unreadState == 1) {
			badgeView.setVisibility(View.VISIBLE);
		} else {
			badgeView.setVisibility(View.GONE);
		}
	}

	public void showSecondTab() {
		final Bundle arguments = new Bundle();
		arguments.putString("childId_current", currentChildId);
		currentTab = 1;
		tab2Icon.setImageResource(R.drawable.button_active03);
		tab2Label.setTextColor(getResources().getColor(R.color.tab_color_press));
		if (progressFragment == null) {
			progressFragment = new ProgressFragment();
			progressFragment.setArguments(arguments);
		}
		switchFragment(progressFragment);
		updateBadge();
	}

	public void showThirdTab() {
		final Bundle arguments = new Bundle();
		arguments.putString("childId_current", currentChildId);
		currentTab = 2;
		tab3Icon.setImageResource(R.drawable.button_active05);
		tab3Label.setTextColor(getResources().getColor(R.color.tab_color_press));
		if (subjectMapFragment == null) {
			subjectMapFragment = new SubjectMapFragment();
			subjectMapFragment.setArguments(arguments);
		}
		switchFragment(subjectMapFragment);
		updateBadge();
	}

	public void showFourthTab() {
		final Bundle arguments = new Bundle();
		arguments.putString("childId_current", currentChildId);
		currentTab = 3;
		tab4Icon.setImageResource(R.drawable.button_active04);
		tab4Label.setTextColor(getResources().getColor(R.color.tab_color_press));
		if (xueKeFragment == null) {
			xueKeFragment = new XueKeFragment();
			xueKeFragment.setArguments(arguments);
		}
		switchFragment(xueKeFragment);
		updateBadge();
	}

	public void showFifthTab() {
		final Bundle arguments = new Bundle();
		arguments.putString("childId_current", currentChildId);
		currentTab = 4;
		tab5Icon.setImageResource(R.drawable.button_active02);
		tab5Label.setTextColor(getResources().getColor(R.color.tab_color_press));
		if (mineFragment == null) {
			mineFragment = new MineFragment();
			mineFragment.setArguments(arguments);
		}
		switchFragment(mineFragment);
		badgeView.setVisibility(View.GONE);
	}

	/**
	 * Request code 30 with RESULT_OK re-reads the children from the database and rebuilds the home
	 * tab for the first one. An empty list changes nothing, keeping the old name, id and
	 * fragments.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 30 && resultCode == RESULT_OK) {
			childList = database.queryChildren("ChildList", parentId);
			if (childList.size() > 0) {
				preferencesEditor.putBoolean("addchildIdFlag", false);
				preferencesEditor.commit();
				childList.get(0).setIschoose(1);
				// A null or empty name falls back to the child's login id for the header text.
				if (TextUtils.isEmpty(childList.get(0).getName())) {
					currentChildName.setText(childList.get(0)
							.getChildLoginId());
				} else {
					currentChildName.setText(childList.get(0).getName());
				}

				// With PREF_LOGIN_FLAG at 0, PREF_MZL_FLAG is set to whether the first child's
				// login id passes Validator.isValidTenDigitCode; otherwise it is left as it was.
				if (preferences.getInt(AppConfig.PREF_LOGIN_FLAG, 0) == 0) {
					if (Validator.isValidTenDigitCode(childList.get(0)
							.getChildLoginId())) {
						preferencesEditor.putBoolean(AppConfig.PREF_MZL_FLAG,
								true);
						preferencesEditor.commit();
					} else {
						preferencesEditor.putBoolean(AppConfig.PREF_MZL_FLAG,
								false);
						preferencesEditor.commit();
					}
				}
				currentChildId = childList.get(0).getChildId();
				childAdapter.setChildren(childList);
				childAdapter.notifyDataSetChanged();

				// clearFragments keeps the shown fragment, and showHomeTab then creates a new home
				// fragment and hides that one, which stays in the manager until the next clear.
				clearFragments();
				showHomeTab();
			}
		}
	}

	/**
	 * Nothing happens if the target is already shown. Otherwise the current fragment is hidden,
	 * not removed, so a tab keeps its state while away.
	 */
	public void switchFragment(Fragment targetFragment) {
		if (currentFragment == targetFragment) {
			return;
		}

		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// A fragment new to the manager must be added to the container the first time; later
		// switches only show it again.
		if (!targetFragment.isAdded()) {
			transaction.hide(currentFragment)
					.add(R.id.fragment_container, targetFragment).commit(); // 隐藏当前的fragment，add下一个到Activity中
		} else {
			transaction.hide(currentFragment).show(targetFragment).commit(); // 隐藏当前的fragment，显示下一个
		}
		currentFragment = targetFragment;
	}

	public void hideChildList() {
		if (childListLayout.getVisibility() == View.VISIBLE) {
			childListLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onPagerTouched() {
		hideChildList();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rb_home:
			hideChildList();

			// The fragment's listener only fires if the fragment and its listener both exist and
			// its isVisible() returns false.
			if (homeFragment != null && homeTabListener != null) {
				if (!homeFragment.isVisible()) {
					homeTabListener.refresh();
				}
			}

			resetTabs();
			showHomeTab();
			break;
		case R.id.rb_second:
			hideChildList();

			if (progressFragment != null && progressTabListener != null) {
				if (!progressFragment.isVisible()) {
					progressTabListener.refresh();
				}
			}

			resetTabs();
			showSecondTab();
			break;
		case R.id.rb_third:
			hideChildList();

			if (subjectMapFragment != null && subjectMapTabListener != null) {
				if (!subjectMapFragment.isVisible()) {
					subjectMapTabListener.refresh();
				}
			}

			resetTabs();
			showThirdTab();
			break;
		case R.id.rb_fourth:
			hideChildList();

			if (xueKeFragment != null && xueKeTabListener != null) {
				if (!xueKeFragment.isVisible()) {
					xueKeTabListener.refresh();
				}
			}

			resetTabs();
			showFourthTab();
			break;
		case R.id.rb_fifth:
			hideChildList();

			if (mineFragment != null && mineTabListener != null) {
				if (!mineFragment.isVisible()) {
					mineTabListener.refresh();
				}
			}

			resetTabs();
			// Must follow resetTabs, which makes the arrow visible again.
			switchArrow.setVisibility(View.GONE);
			showFifthTab();
			break;
		case R.id.btn_select_child:
			// With no children the button does nothing, so an empty list can never be opened.
			if (childList.size() != 0) {
				if (childListLayout.getVisibility() == View.VISIBLE) {
					childListLayout.setVisibility(View.GONE);
				} else {
					childListLayout.setVisibility(View.VISIBLE);
				}
			}
			break;
		case R.id.iv_switch_arrow:
			// The dialog is kept in a field along with the listener that holds this activity.
			shareDialog = UiUtils.showShareDialog(this,
					new ShareDialogListener(this));
			break;
		case R.id.child_list_overlay:
			hideChildList();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters: the database is opened and preferences read before the child query, the
		// children are loaded before initViews reads them, and initViews must run before resetTabs
		// and initDefaultFragment touch the tab views.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bottom_activity_base);

		instance = this;

		database = DatabaseHelper.getInstance(LauncherApplication
				.getInstance());
		database.openDatabase();

		preferences = getSharedPreferences("Myshare", MODE_PRIVATE);
		preferencesEditor = preferences.edit();

		parentId = preferences.getString(AppConfig.PREF_USER_ID, "");
		childList = database.queryChildren("ChildList", parentId);

		if (UiUtils.isNetworkAvailable(this)) {
			// The update check runs on its own thread and reports back through updateCheckHandler.
			new Thread(new UpdateTask(this, updateCheckHandler)).start();
		} else {
			Toast.makeText(this, "无网络连接，请检查网络！", Toast.LENGTH_SHORT).show();
		}

		initViews();

		fragmentManager = getSupportFragmentManager();

		// resetTabs needs the views from initViews, and it also starts the feedback-flag request.
		resetTabs();
		initDefaultFragment();
	}

	public void initViews() {
		badgeView = (ImageView) findViewById(R.id.new_msg_badge);
		topLayout = (RelativeLayout) findViewById(R.id.head);
		findViewById(R.id.rb_home).setOnClickListener(this);
		findViewById(R.id.rb_second).setOnClickListener(this);
		findViewById(R.id.rb_third).setOnClickListener(this);
		findViewById(R.id.rb_fourth).setOnClickListener(this);
		findViewById(R.id.rb_fifth).setOnClickListener(this);

		fragmentContainer = (LinearLayout) findViewById(R.id.fragment_container);
		tab1Icon = (ImageView) findViewById(R.id.iv_tab1_icon);
		tab2Icon = (ImageView) findViewById(R.id.iv_tab2_icon);
		tab3Icon = (ImageView) findViewById(R.id.iv_tab3_icon);
		tab4Icon = (ImageView) findViewById(R.id.iv_tab4_icon);
		tab5Icon = (ImageView) findViewById(R.id.iv_tab5_icon);

		tab1Label = (TextView) findViewById(R.id.tv_tab1_label);
		tab2Label = (TextView) findViewById(R.id.tv_tab2_label);
		tab3Label = (TextView) findViewById(R.id.tv_tab3_label);
		tab4Label = (TextView) findViewById(R.id.tv_tab4_label);
		tab5Label = (TextView) findViewById(R.id.tv_tab5_label);

		switchArrow = (ImageView) findViewById(R.id.iv_switch_arrow);
		switchArrow.setOnClickListener(this);

		overlayLayout = (RelativeLayout) findViewById(R.id.child_list_overlay);
		overlayLayout.setOnClickListener(this);

		findViewById(R.id.btn_select_child).setOnClickListener(this);

		childListLayout = (RelativeLayout) findViewById(R.id.lv_child_list_layout);
		childListView = (ListView) findViewById(R.id.lv_child_list);
		currentChildName = (TextView) findViewById(R.id.textView_current_child);

		// The first child is made current and marked chosen; its name, or its login id when the
		// name is null or empty, goes in the header.
		if (childList.size() > 0) {
			childList.get(0).setIschoose(1);
			if (childList.get(0).getName() != null
					&& !"".equals(childList.get(0).getName())) {
				currentChildName.setText(childList.get(0).getName());
			} else {
				currentChildName.setText(childList.get(0).getChildLoginId());
			}
			currentChildId = childList.get(0).getChildId();
		} else {
			currentChildId = "";
			// No children: a placeholder header, and with PREF_LOGIN_FLAG at 0 a dialog appears at
			// start-up.
			currentChildName.setText("当前无关联学生帐号");
			if (preferences.getInt(AppConfig.PREF_LOGIN_FLAG, 0) == 0) {
				childDialog = UiUtils.showActionDialog(this,
						new ShareDialogListener(this));
			}
		}
		// The adapter starts with this list; reloads later pass the new list in through
		// setChildren.
		childAdapter = new ChildSelectAdapter(this, childList);
		childListView.setAdapter(childAdapter);
		childListView.setOnItemClickListener(new ChildItemClickListener(this));
	}

	/**
	 * The only path that adds a fragment without hiding one first. It makes home the current
	 * fragment, so later switchFragment calls have something to hide.
	 */
	public void initDefaultFragment() {
		final Bundle arguments = new Bundle();
		arguments.putString("childId_current", currentChildId);
		currentTab = 0;
		tab1Icon.setImageResource(R.drawable.button_active);
		tab1Label.setTextColor(getResources().getColor(R.color.tab_color_press));
		homeFragment = new HomeFragment();
		homeFragment.setArguments(arguments);

		// 首次添加Home到fragment_container
		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		transaction.add(R.id.fragment_container, homeFragment);
		currentFragment = homeFragment;
		transaction.commit();
	}

	/**
	 * Handed to ApkDownloader.downloadApk; it is created when the activity is constructed, before
	 * onCreate.
	 */
	public Handler downloadHandler = new UpdateHandler(this);

	/**
	 * An old file at APK_PATH is deleted first so the download does not start beside a stale copy.
	 * Without a network only a toast is shown.
	 */
	public void downloadUpdate() {
		if (UiUtils.isNetworkAvailable(this)) {
			File apkFile = new File(AppConfig.APK_PATH);
			if (apkFile.exists()) {
				apkFile.delete();
			}
			new ApkDownloader().downloadApk(AppConfig.APK_PATH, downloadHandler);
		} else {
			Toast.makeText(this, "无网络连接，请检查网络！", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Field initializers run at construction, so this handler exists by the time onCreate starts
	 * UpdateTask, even though it is declared below onCreate.
	 */
	@SuppressLint("HandlerLeak")
	private Handler updateCheckHandler = new MainUpdateCheckHandler(this);

	/**
	 * Posts the parent id to the union student list URL; the result goes to MainChildListCallback.
	 * Without a network only a toast is shown.
	 */
	public void requestChildList() {
		if (UiUtils.isNetworkAvailable(this)) {
			Map<String, String> params = new HashMap<String, String>();
			params.put("parentId", parentId);
			synchronized (ApiUrls.unionParentChildUrl) {
				HttpManager.getInstance().postRequest(
						ApiUrls.findUnionStudentListUrl, params,
						new MainChildListCallback(this));
			}
		} else {
			Toast.makeText(this, "无网络连接，请检查网络！", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Posts the parent id as userId; the answer goes to FeedbackFlagCallback. Without a network it
	 * shows ToastUtil's no-network message, which can happen on every tab tap.
	 */
	public void requestFeedbackFlag() {
		synchronized (ApiUrls.newFeedBackFlagUrl) {
			if (UiUtils.isNetworkAvailable(this)) {
				Map<String, String> params = new HashMap<String, String>();
				params.put("userId", parentId);
				HttpManager.getInstance().postRequest(
						ApiUrls.newFeedBackFlagUrl, params,
						new FeedbackFlagCallback(this));
			} else {
				ToastUtil.showNoNetwork(this);
			}
		}
	}

	/**
	 * Re-reads the children from the local database. With a list it makes the first child current
	 * and drops the cached fragments but does not show a tab, so the next show*Tab builds new
	 * ones. With an empty list it only clears the id and header and leaves the fragments as they
	 * are.
	 */
	public void reloadChildList() {
		preferences.getBoolean("addchildIdFlag", false);
		preferencesEditor.putBoolean("addchildIdFlag", false);
		preferencesEditor.commit();
		childList = database.queryChildren("ChildList", parentId);
		if (childList.size() > 0) {
			childList.get(0).setIschoose(1);

			if (TextUtils.isEmpty(childList.get(0).getName())) {
				currentChildName.setText(childList.get(0).getChildLoginId());
			} else {
				currentChildName.setText(childList.get(0).getName());
			}

			currentChildId = childList.get(0).getChildId();
			childAdapter.setChildren(childList);
			childAdapter.notifyDataSetChanged();

			// Must follow the currentChildId update, since the rebuilt fragments read it when they
			// are created.
			clearFragments();

			if (preferences.getInt(AppConfig.PREF_LOGIN_FLAG, 0) == 0) {
				if (Validator.isValidTenDigitCode(childList.get(0)
						.getChildLoginId())) {
					preferencesEditor.putBoolean(AppConfig.PREF_MZL_FLAG, true);
					preferencesEditor.commit();
				} else {
					preferencesEditor
							.putBoolean(AppConfig.PREF_MZL_FLAG, false);
					preferencesEditor.commit();
				}
			}
		} else {
			currentChildId = "";
			currentChildName.setText("当前无关联学生帐号");
		}
	}

	// ======================切换数据刷新接口=========================

	public void setHomeTabListener(HomeTabListener listener) {
		this.homeTabListener = listener;
	}

	public void setProgressTabListener(ProgressTabListener listener) {
		this.progressTabListener = listener;
	}

	public void setSubjectMapTabListener(SubjectMapTabListener listener) {
		this.subjectMapTabListener = listener;
	}

	public void setXueKeTabListener(XueKeTabListener listener) {
		this.xueKeTabListener = listener;
	}

	public void setMineTabListener(MineTabListener listener) {
		this.mineTabListener = listener;
	}

	/**
	 * Null until a fragment registers one, and null again after clearFragments; onClick checks for
	 * null before each use.
	 */
	private HomeTabListener homeTabListener;
	private ProgressTabListener progressTabListener;
	private SubjectMapTabListener subjectMapTabListener;
	private XueKeTabListener xueKeTabListener;
	private MineTabListener mineTabListener;
}
