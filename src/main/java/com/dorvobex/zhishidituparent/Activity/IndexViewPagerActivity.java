/*
 * Builds a first-run guide: each drawable in guideImages becomes a full-size ImageView page, and
 * an inflated layout is added as the last page. A row of indicator dots, one per page, is built
 * beside the pager. The pager gets a PageChangeListener and every dot a PageTabClickListener, both
 * built with this activity, so they share its currentPage and indicators fields. Tapping the last
 * page's enter view opens LoginActivity and closes the guide.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorvobex.zhishidituparent.R;
import com.dorvobex.zhishidituparent.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页：guideImages 各占一页，最后一页是进入登录界面的页面，所以 indicators 比 guideImages 多一个
 */
public class IndexViewPagerActivity extends BaseActivity implements View.OnClickListener {
	ViewPager viewPager;
	/**
	 * Index of the page whose dot is disabled; it starts at 0, so the first dot is marked when the
	 * screen opens.
	 */
	int currentPage = 0;//当前页面
	int[] guideImages = { R.drawable.yindao1, R.drawable.yindao2, R.drawable.yindao3 };
	ImageView[] indicators;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_index_view_pager);
		viewPager = (ViewPager) findViewById(R.id.viewpager_index);

		List<View> views = new ArrayList<View>();
		for (int i = 0; i < guideImages.length; i++) {
			ImageView image = new ImageView(this);
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			image.setImageResource(guideImages[i]);
			views.add(image);
		}
		// The last page comes from a layout rather than an image, and only its index_enter view
		// gets this activity as click listener.
		View lastView = getLayoutInflater().inflate(R.layout.viewpager_index_lastview, null);
		lastView.findViewById(R.id.index_enter).setOnClickListener(this);
		views.add(lastView);
		viewPager.setAdapter(new ViewPagerAdapter(views));
		viewPager.setOnPageChangeListener(new PageChangeListener(this));

		//页面指示点
		LinearLayout indicatorLayout = (LinearLayout) findViewById(R.id.index_indicators);
		// With three guide images this gives four dots, indexed 0 to 3 like the pager's pages.
		indicators = new ImageView[guideImages.length + 1];
		for (int i = 0; i < indicators.length; i++) {
			indicators[i] = (ImageView) getLayoutInflater().inflate(R.layout.index_indicator_item, indicatorLayout, false);
			// The Integer tag records which page this dot stands for.
			indicators[i].setTag(Integer.valueOf(i));
			indicators[i].setOnClickListener(new PageTabClickListener(this));
			indicatorLayout.addView(indicators[i]);
		}
		// A disabled dot marks the current page, so this must run after the loop has filled every
		// slot.
		indicators[currentPage].setEnabled(false);
	}

	//最后一页进入登录界面
	@Override
	public void onClick(View v) {
		startActivity(new Intent(this, LoginActivity.class));
		// finish takes the guide off the back stack, so Back from the login screen does not return
		// here.
		finish();
	}
}
