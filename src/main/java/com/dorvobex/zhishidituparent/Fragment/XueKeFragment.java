/*
 * Shows a child's ability report as a scrollable row of subject tabs above a ViewPager with one
 * page per subject. On view creation it reads childId from the arguments, then loads the report
 * from the network when connected, otherwise from the local cache. Both routes end in
 * onDataLoaded, which stores abilityList and sends message 1 to XueKeHandler. The handler calls
 * updateLayout to size and build the tabs and attach a fresh AbilityPagerAdapter.
 * TabCheckedListener and PageChangeListener keep tabs and pages in step. lastResponse holds the
 * last JSON applied, so identical data is not rebuilt.
 */
package com.dorvobex.zhishidituparent.Fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.dorvobex.zhishidituparent.R;
import com.dorvobex.zhishidituparent.Activity.MainActivity;
import com.dorvobex.zhishidituparent.View.LoadingDialogHelper;
import com.dorvobex.zhishidituparent.View.SyncHorizontalScrollView;
import com.dorvobex.zhishidituparent.bean.ReturnResult;
import com.dorvobex.zhishidituparent.bean.SubjectAbilityInfo;
import com.dorvobex.zhishidituparent.core.ApiUrls;
import com.dorvobex.zhishidituparent.core.AppConfig;
import com.dorvobex.zhishidituparent.core.DatabaseHelper;
import com.dorvobex.zhishidituparent.core.GsonUtil;
import com.dorvobex.zhishidituparent.core.HttpManager;
import com.dorvobex.zhishidituparent.core.UiUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XueKeFragment extends Fragment{

	private View rootView;
	/**
	 * Set from the host activity in onCreateView and called by PagerTouchListener on each touch
	 * down.
	 */
	PagerTouchCallback touchCallback;
	/**可滚动的tab容器*/
	private RelativeLayout tabContainer;
	/**可同步滚动的scrollview*/
	SyncHorizontalScrollView  tabScrollView;
	/**横向滚动的tab切换按钮*/
	RadioGroup tabGroup;
	/**tab控制动画*/
	ImageView indicator;
	/**可滚动的tab左右指示箭头*/
	private ImageView arrowLeft;
	private ImageView arrowRight;
	/**tab子元素的宽度*/
	int itemWidth;
	/**持有者本地存储内容*/
	private SharedPreferences prefs;
	/**子元素的inflater*/
	private LayoutInflater inflater;
	/**下面的viewpager*/
	ViewPager viewPager;
	/**viewpager的切换适配器*/
	private AbilityPagerAdapter pagerAdapter;
	/**控制viewpager滚动动画的scroller*/
	ViewPagerScroller scroller;
	/**当前孩子ID*/
	String childId = "";
	/**UI线程的handler*/
	private Handler handler = new XueKeHandler(this);
	/**网络请求的科目能力列表*/
	List<SubjectAbilityInfo> abilityList = null;
	/**动效的偏移值*/
	int indicatorOffset = 0;
	/**上次加载的数据*/
	String lastResponse = "";
	/**儿童数据缓存*/
	DatabaseHelper cacheManager;
	
	/**
	 * 初始化布局信息以及viewpager的适配器等信息
	 */
	void updateLayout() {
		// Tab width is a fifth of the screen for five or more subjects, otherwise the screen split
		// evenly. On a 1080-pixel screen, 3 subjects give 360 each and 8 give 216. An empty list
		// leaves itemWidth at its previous value.
		DisplayMetrics metrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		if (abilityList != null) {
			if (abilityList.size() >= 5) {
				itemWidth = metrics.widthPixels / 5;
			} else if (abilityList.size() != 0) {
				itemWidth = metrics.widthPixels / abilityList.size();
			}
			//若科目大于五个，则右指示按钮显示
			if (abilityList.size() > 5) {
				// Five tabs fit without scrolling, so the right arrow is shown only from six
				// subjects on.
				arrowRight.setVisibility(View.VISIBLE);
			}
			android.view.ViewGroup.LayoutParams indicatorParams = indicator.getLayoutParams();
			indicatorParams.width = itemWidth;
			indicator.setLayoutParams(indicatorParams);
			//初始化scrollview
			tabScrollView.init(tabContainer, arrowLeft, arrowRight, getActivity());
			//初始化子元素tab
			inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Needs the inflater set just above and itemWidth computed earlier in this method.
			buildTabs();
			//初始化viewpager适配器
			pagerAdapter = new AbilityPagerAdapter(this,getChildFragmentManager());
			// A new adapter on each call makes the pager rebuild every page from the current
			// abilityList.
			viewPager.setAdapter(pagerAdapter);
		}
	}
	
	/**
	 * 构建科目子元素
	 */
	private void buildTabs() {
		// Clearing first makes a reload replace the tabs instead of adding to them.
		tabGroup.removeAllViews();
		for (int i = 0; i < abilityList.size(); i++) {
			RadioButton button = (RadioButton) inflater.inflate(R.layout.item_subject_radio, null);
			// The id equals the index, which TabCheckedListener relies on when it uses checkedId
			// as child index and page number.
			button.setId(i);
			button.setText(abilityList.get(i).getSubjectName());
			button.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT));
			button.setBackgroundColor(Color.WHITE);
			if (i == 0) {
				// Checking the first button before it is added makes tab 0 the group's checked
				// child.
				button.setChecked(true);
			}
			tabGroup.addView(button);
		}
	}

	/**
	 * 绑定几个被使用的view
	 */
	private void bindViews() {
		tabContainer = (RelativeLayout) rootView.findViewById(R.id.container_tab);
		tabScrollView = (SyncHorizontalScrollView) rootView.findViewById(R.id.scroll_sub);
		tabGroup = (RadioGroup) rootView.findViewById(R.id.group_sub);
		indicator = (ImageView) rootView.findViewById(R.id.img_line);
		arrowLeft = (ImageView) rootView.findViewById(R.id.img_arrow_left);
		arrowRight = (ImageView) rootView.findViewById(R.id.img_arrow_right);
		viewPager = (ViewPager) rootView.findViewById(R.id.pager_report);
	}

	/**
	 * 加载Fragment的布局文件，以及做一些初始化工作
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fmt_awbility_report, null);
		bindViews();
		// The object from getActivity() must implement PagerTouchCallback, or this cast throws
		// ClassCastException.
		touchCallback = (PagerTouchCallback) getActivity();
		//ViewPager切换滚动动画
		scroller = new ViewPagerScroller(this,getActivity());
		//儿童数据缓存
		cacheManager = DatabaseHelper.getInstance(getActivity());
		// Opened before loadFromCache or a response callback reads or writes it.
		cacheManager.openDatabase();
		//获取传递过来的儿童ID
		childId = getArguments().getString("childId_current");
		// With an empty or missing childId nothing is loaded and the tab row stays empty.
		if (!TextUtils.isEmpty(childId)) {
			if (UiUtils.isNetworkAvailable(getActivity())) {
				//联网获取儿童能力信息
				LoadingDialogHelper.show(getActivity(), "正在加载数据...");
				loadFromNetwork();
			} else {
				//缓存中获取儿童能力信息
				loadFromCache();
			}
		}
		// Results reach the UI only through a handler message, which is handled after this method
		// returns on this thread. So for the cache path, listeners are bound before the tabs are
		// built.
		bindListeners();
		((MainActivity) getActivity()).setXueKeTabListener(new XueKeRefreshCallback(this));
		return rootView;
	}
	
	/**
	 * 联网加载儿童的能力图谱信息
	 */
	final void loadFromNetwork() {
		String serverUrl = "";
		// prefs is set in onCreate, which runs before onCreateView calls this. With the flag off
		// the base is empty and the request goes to ApiUrls.reportLearnAbilityUrl alone.
		if (prefs.getBoolean(AppConfig.PREF_MZL_FLAG, false)) {
			serverUrl = ApiUrls.devServerUrl;
		} else {
			serverUrl = "";
		}
		Map<String, String> params = new HashMap<String, String>();
		// The child's id is sent as the userId parameter.
		params.put("userId", childId);
		HttpManager.getInstance().postRequest(serverUrl + ApiUrls.reportLearnAbilityUrl, params, new SubjectAbilityCallback(this));
	}
	
	/**
	 * 数据缓存中加载儿童的能力图谱数据
	 */
	final void loadFromCache() {
		String cachedJson = cacheManager.queryReportJson(childId);
		// Data identical to what was last applied is ignored. An empty cache entry is recorded but
		// not parsed, so no rebuild happens.
		if (!lastResponse.equals(cachedJson)) {
			lastResponse = cachedJson;
			if (!cachedJson.equals("")) {
				onDataLoaded(GsonUtil.fromJsonList(cachedJson, SubjectAbilityInfo.class));
			}
		}
	}
	
	/**
	 * 几个主要控件的监听事件
	 */
	private void bindListeners() {
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
		viewPager.setOnTouchListener(new PagerTouchListener(this));
		tabGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created here because onCreate runs before onCreateView, whose network path reads these
		// preferences.
		prefs = getActivity().getSharedPreferences("Myshare", Context.MODE_PRIVATE);
	}

	void onDataLoaded(ReturnResult<List<SubjectAbilityInfo>> result) {
		abilityList = result.getData();
		// Sending a message moves the rebuild onto the handler's thread even when the caller is a
		// network callback.
		handler.sendEmptyMessage(1);
	}

}
