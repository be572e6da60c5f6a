/*
 * Shows a child's learning progress for one subject. On creation it reads the child id, then
 * either posts a product request or reads cached product JSON from the local database.
 * handleProductResult picks the subject, grade and version ids from the product list, then
 * requests or loads that subject's mastery figures, which updateProgress turns into ring shares
 * and a learned percentage. The subject popup is built by initPopupWindow and filled by
 * updateLayout; applySelection reads the chosen name back from subjectText and reloads. gradeId,
 * subjectId, versionId, products and subjectNames are shared by these methods, so products must be
 * loaded before the popup or selection code runs.
 */
package com.dorvobex.zhishidituparent.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvobex.zhishidituparent.R;
import com.dorvobex.zhishidituparent.Activity.MainActivity;
import com.dorvobex.zhishidituparent.Application.LauncherApplication;
import com.dorvobex.zhishidituparent.View.LoadingDialogHelper;
import com.dorvobex.zhishidituparent.View.XueKeView;
import com.dorvobex.zhishidituparent.bean.MasterInfo;
import com.dorvobex.zhishidituparent.bean.ProductBean;
import com.dorvobex.zhishidituparent.bean.ReturnResult;
import com.dorvobex.zhishidituparent.core.ApiUrls;
import com.dorvobex.zhishidituparent.core.AppConfig;
import com.dorvobex.zhishidituparent.core.DatabaseHelper;
import com.dorvobex.zhishidituparent.core.GsonUtil;
import com.dorvobex.zhishidituparent.core.HttpManager;
import com.dorvobex.zhishidituparent.core.SubjectCode;
import com.dorvobex.zhishidituparent.core.UiUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SubjectMapFragment extends Fragment {
	
	private View rootView;
	private RelativeLayout gradeLayout;
	private RelativeLayout subjectLayout;
	/**
	 * Holds the name of the subject on display; updateLayout and selectSubjectFromText compare
	 * product names against its text.
	 */
	TextView subjectText ;
	private TextView gradeText;
	private TextView totalText;
	private XueKeView progressView;
	
	DatabaseHelper database;
	
	private int screenHeight;
	private int densityDpi;
	
	private SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	
	/**
	 * Created by initPopupWindow and dismissed by applySelection, so initPopupWindow must run
	 * before a selection is applied.
	 */
	PopupWindow subjectPopup;
	TextView popupItem1;
	TextView popupItem2;
	TextView popupItem3;
	TextView popupItem4;
	TextView popupItem5;
	TextView popupItem6;
	TextView popupItem7;
	TextView popupItem8;
	TextView popupItem9;
	/**
	 * The nine popup text views in layout order; updateLayout writes subjects into them by index.
	 */
	private List<TextView> popupItems = new ArrayList<TextView>();
	
	/*所有学科*/
	private ArrayList<String> subjectIdList = new ArrayList<String>() {
		{ add("1"); add("2"); add("3"); add("4");add("5"); add("6"); add("7"); add("8");add("9"); }
	};
	/**
	 * Reset and recounted on each updateLayout call; it ends up as the number of entries in
	 * subjectNames.
	 */
	int openedCount = 0;
	
	/**
	 * gradeId, learnStages, versionId and subjectId describe the product on display. They are set
	 * from the first product, from a matched subject name, or from the grade screen result, and
	 * the ids are sent with each mastery request or cache lookup.
	 */
	String gradeId;
	String learnStages;
	String versionId;
	/**
	 * Replaced in onCreateView by the fragment argument; used as userId in requests and as the
	 * cache key.
	 */
	String childId = "";
	private String subjectId;
	
	/**
	 * Latest product list set by handleProductResult; previousProducts keeps a copy of it so a
	 * refresh can tell whether the list changed.
	 */
	ArrayList<ProductBean> products = null;
	private ArrayList<ProductBean> previousProducts = null;
	/**
	 * Distinct subject names in product order, or null when there are no products.
	 */
	List<String> subjectNames = null;
	
	
	/**
	 * Four sizes chosen by screen density in onCreateView and handed to progressView.setTextsize
	 * in onResume.
	 */
	private int[] ringWidths = new int[4]; 
	
	/**
	 * The pattern "0" formats with no decimal digits and DecimalFormat's default half-even
	 * rounding, so 75.0 gives "75" and 62.5 gives "62".
	 */
	private DecimalFormat percentFormat = new DecimalFormat("0");
	
	/**
	 * Its handleMessage does nothing, so messages sent to it have no effect.
	 */
	private Handler handler = new FragmentHandler(this);
	
	/**
	 * 动态更新一级导航条 
	 */
	final void updateLayout() {
		// Marks the subject label as open, then rebuilds the popup. All nine items are reset to a
		// white background and the unselected colour. Each opened subject goes into the next slot
		// with its icon, and the one whose name equals the label is highlighted. The remaining
		// slots get the unopened subjects in a greyed style.
		String name = (String) subjectText.getText();
		Resources res = this.getResources();
		int colorN = res.getColor(R.color.map_fenchabg);//未点击的文字颜色
		int colorS = res.getColor(R.color.actionbar_tab_indicator);//点击后的文字颜色
		
		Drawable iconS = res.getDrawable(R.drawable.maptab_jaiantou);
		iconS.setBounds(0, 0, iconS.getMinimumWidth(), iconS.getMinimumHeight());
		subjectText.setCompoundDrawables(null, null, iconS, null);
		subjectText.setTextColor(colorS);
		
		// Counted afresh each call, otherwise repeated openings would keep adding.
		openedCount = 0;
		// Works on a copy so removing opened codes leaves subjectIdList whole; after the first
		// loop tempList holds only the unopened ids.
		ArrayList<String> tempList = (ArrayList<String>) subjectIdList.clone();
		for (int j = 0; j < popupItems.size(); j++) {
			((LinearLayout)popupItems.get(j).getParent()).setBackgroundColor(Color.parseColor("#ffffff"));
			popupItems.get(j).setTextColor(colorN);
		}
		// 未开通的科目排在已开通科目之后
		int j = 0;
		// j is declared outside so the second loop carries on from where this one stops. For
		// example, three opened subjects fill slots 0 to 2 and the six unopened ones fill slots 3
		// to 8.
		for (int i = 0; i < subjectNames.size(); i++, j++) {
			String subjectName = subjectNames.get(i);
			// The code must be a numeric string, because Integer.parseInt below is applied to it.
			String subjectCod = SubjectCode.toSubjectCode(subjectName);// 获得从接口获得的subjectName所对应的subjectCod
			
			popupItems.get(j).setText(subjectName);
			
			
			// Removes the matching string from the copy; a code not in the list leaves it
			// unchanged.
			tempList.remove(subjectCod);
			// Each case uses the highlighted icon and colour when the name equals the label text,
			// otherwise the variant ending in 1 and the normal colour.
			switch (Integer.parseInt(subjectCod)) {
			case 1:
				Drawable dr1;
				if(subjectName.equals(name)) {
					dr1 = res.getDrawable(R.drawable.maptab_yuwen);
					popupItems.get(j).setTextColor(colorS);
				} else { 
					dr1 = res.getDrawable(R.drawable.maptab_yuwen1);
					popupItems.get(j).setTextColor(colorN);
				}
				
				dr1.setBounds(0, 0, dr1.getMinimumWidth(), dr1.getMinimumHeight());
				popupItems.get(j).setCompoundDrawables(null, dr1, null, null);
				break;
			case 2:
				Drawable dr2;
				if(subjectName.equals(name)) {
					dr2 = res.getDrawable(R.drawable.maptab_yingyu);
					popupItems.get(j).setTextColor(colorS);
				} else {
					dr2 = res.getDrawable(R.drawable.maptab_yingyu1);
					popupItems.get(j).setTextColor(colorN);
				}
				
				dr2.setBounds(0, 0, dr2.getMinimumWidth(), dr2.getMinimumHeight());
				popupItems.get(j).setCompoundDrawables(null, dr2, null, null);
				break;
				
			case 3:
				Drawable dr3;
				if(subjectName.equals(name)) {
					dr3 = res.getDrawable(R.drawable.maptab_wuli);
					popupItems.get(j).setTextColor(colorS);
				} else {
					dr3 = res.getDrawable(R.drawable.maptab_wuli1);
					popupItems.get(j).setTextColor(colorN);
				}
				
				dr3.setBounds(0, 0, dr3.getMinimumWidth(), dr3.getMinimumHeight());
				popupItems.get(j).setCompoundDrawables(null, dr3, null, null);
				break;
				
			case 4:
				Drawable dr4;
				if(subjectName.equals(name)) {
					dr4 = res.getDrawable(R.drawable.maptab_shuxue);
					popupItems.get(j).setTextColor(colorS);
				} else {
					dr4 = res.getDrawable(R.drawable.maptab_shuxue1);
					popupItems.get(j).setTextColor(colorN);
				}
				
				dr4.setBounds(0, 0, dr4.getMinimumWidth(), dr4.getMinimumHeight());
				popupItems.get(j).setCompoundDrawables(null, dr4, null, null);
				
				break;
				
			case 5:
				Drawable dr5;
				if(subjectName.equals(name)) {
					dr5 = res.getDrawable(R.drawable.maptab_zhengzhi);
					popupItems.get(j).setTextColor(colorS);
				} else {
					dr5 = res.getDrawable(R.drawable.maptab_zhengzhi1);
					popupItems.get(j).setTextColor(colorN);
				}
				
				dr5.setBounds(0, 0, dr5.getMinimumWidth(), dr5.getMinimumHeight());
				popupItems.get(j).setCompoundDrawables(null, dr5, null, null);
				break;
				
			case 6:
				Drawable dr6;
				if(subjectName.equals(name)) {
					dr6 = res.getDrawable(R.drawable.maptab_huaxue);
					popupItems.get(j).setTextColor(colorS);
				} else {
					dr6 = res.getDrawable(R.drawable.maptab_huaxue1);
					popupItems.get(j).setTextColor(colorN);
				}
				
				dr6.setBounds(0, 0, dr6.getMinimumWidth(), dr6.getMinimumHeight());
				popupItems.get(j).setCompoundDrawables(null, dr6, null, null);
				break;
				
			case 7:
				Drawable dr7;
				if(subjectName.equals(name)) {
					dr7 = res.getDrawable(R.drawable.maptab_lishi);
					popupItems.get(j).setTextColor(colorS);
				} else { 
					dr7 = res.getDrawable(R.drawable.maptab_lishi1);
					popupItems.get(j).setTextColor(colorN);
				}
				
				dr7.setBounds(0, 0, dr7.getMinimumWidth(), dr7.getMinimumHeight());
				popupItems.get(j).setCompoundDrawables(null, dr7, null, null);
				break;
				
			case 8:
				Drawable dr8;
				if(subjectName.equals(name)) {
					dr8 = res.getDrawable(R.drawable.maptab_dili);
					popupItems.get(j).setTextColor(colorS);
				} else {
					dr8 = res.getDrawable(R.drawable.maptab_dili1);
					popupItems.get(j).setTextColor(colorN);
				}
				
				dr8.setBounds(0, 0, dr8.getMinimumWidth(), dr8.getMinimumHeight());
				popupItems.get(j).setCompoundDrawables(null, dr8, null, null);
				break;
				
			case 9:
				Drawable dr9;
				if(subjectName.equals(name)) {
					dr9 = res.getDrawable(R.drawable.maptab_shengwu);
					popupItems.get(j).setTextColor(colorS);
				} else {
					dr9 = res.getDrawable(R.drawable.maptab_shengwu1);
					popupItems.get(j).setTextColor(colorN);
				}
				
				dr9.setBounds(0, 0, dr9.getMinimumWidth(), dr9.getMinimumHeight());
				popupItems.get(j).setCompoundDrawables(null, dr9, null, null);
				break;
			// A code outside 1 to 9 keeps its name text but gets no icon, and is still counted in
			// openedCount.
			default:
				break;
			}
			openedCount++;
		}
		// Unopened subjects get their placeholder string and plain icon, and their row's parent is
		// painted grey to set them apart.
		for (int i = 0; i < tempList.size(); i++, j++) {
			String subjectNameId = tempList.get(i);
			switch (Integer.parseInt(subjectNameId)) {
			case 1:
				popupItems.get(j).setText(res.getString(R.string.unstart_yuwen));
				Drawable dr1 = res.getDrawable(R.drawable.maptab_yuwen1);
				dr1.setBounds(0, 0, dr1.getMinimumWidth(),
						dr1.getMinimumHeight());
				popupItems.get(j).setCompoundDrawables(null, dr1, null, null);
				break;
			case 2:
				popupItems.get(j).setText(res.getString(R.string.unstart_yingyu));
				Drawable dr2 = res.getDrawable(R.drawable.maptab_yingyu1);
				dr2.setBounds(0, 0, dr2.getMinimumWidth(),
						dr2.getMinimumHeight());
				popupItems.get(j).setCompoundDrawables(null, dr2, null, null);
				break;
			case 3:
				popupItems.get(j).setText(res.getString(R.string.unstart_wuli));
				Drawable dr3 = res.getDrawable(R.drawable.maptab_wuli1);
				dr3.setBounds(0, 0, dr3.getMinimumWidth(),
						dr3.getMinimumHeight());
				popupItems.get(j).setCompoundDrawables(null, dr3, null, null);
				break;
			case 4:
				popupItems.get(j).setText(res.getString(R.string.unstart_shuxue));
				Drawable dr4 = res.getDrawable(R.drawable.maptab_shuxue1);
				dr4.setBounds(0, 0, dr4.getMinimumWidth(),
						dr4.getMinimumHeight());
				popupItems.get(j).setCompoundDrawables(null, dr4, null, null);
				break;
			case 5:
				popupItems.get(j).setText(res.getString(R.string.unstart_zhengzhi));
				Drawable dr5 = res.getDrawable(R.drawable.maptab_zhengzhi1);
				dr5.setBounds(0, 0, dr5.getMinimumWidth(),
						dr5.getMinimumHeight());
				popupItems.get(j).setCompoundDrawables(null, dr5, null, null);
				break;
			case 6:
				popupItems.get(j).setText(res.getString(R.string.unstart_huaxue));
				Drawable dr6 = res.getDrawable(R.drawable.maptab_huaxue1);
				dr6.setBounds(0, 0, dr6.getMinimumWidth(),
						dr6.getMinimumHeight());
				popupItems.get(j).setCompoundDrawables(null, dr6, null, null);
				break;
			case 7:
				popupItems.get(j).setText(res.getString(R.string.unstart_lishi));
				Drawable dr7 = res.getDrawable(R.drawable.maptab_lishi1);
				dr7.setBounds(0, 0, dr7.getMinimumWidth(),
						dr7.getMinimumHeight());
				popupItems.get(j).setCompoundDrawables(null, dr7, null, null);
				break;
			case 8:
				popupItems.get(j).setText(res.getString(R.string.unstart_dili));
				Drawable dr8 = res.getDrawable(R.drawable.maptab_dili1);
				dr8.setBounds(0, 0, dr8.getMinimumWidth(),
						dr8.getMinimumHeight());
				popupItems.get(j).setCompoundDrawables(null, dr8, null, null);
				break;
			case 9:
				popupItems.get(j).setText(res.getString(R.string.unstart_shengwu));
				Drawable dr9 = res.getDrawable(R.drawable.maptab_shengwu1);
				dr9.setBounds(0, 0, dr9.getMinimumWidth(),
						dr9.getMinimumHeight());
				popupItems.get(j).setCompoundDrawables(null, dr9, null, null);
				break;
			}
			((LinearLayout)popupItems.get(j).getParent())
			.setBackgroundColor(Color.parseColor("#9d9d9d"));
		}
	}

	final void applySelection() {
		// Closes the popup, resolves ids from the label, and loads mastery data from the server
		// when online or from the database cache when offline. It then restores the label style
		// and full window brightness undone by updateLayout and initPopupWindow.
		subjectPopup.dismiss();
		if(selectSubjectFromText()) {
			if (UiUtils.isNetworkAvailable(getActivity())) {
				fetchMasterInfo(gradeId, subjectId, versionId);
			} else {
				loadMasterInfoFromCache(gradeId, subjectId, versionId);
			}
		}
		bindViews();
		setWindowAlpha(1.0f);
	}
	
	final void bindViews() {
		// Puts back the closed-state icon and green text on the subject label, reversing the open
		// style set by updateLayout.
		Resources res = getResources();
		Drawable dr = res.getDrawable(R.drawable.maptab_except);
		dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
		subjectText.setCompoundDrawables(null, null, dr, null);
		subjectText.setTextColor(this.getResources().getColor(R.color.select_text_color_map_green_ff2cad0a));
	}
	
	/**
	 * 根据中间的名称获取正确的版本好和年级id等resource
	 */
	private boolean selectSubjectFromText() {
		// The first product whose subject name equals the label wins. When none match, the id
		// fields keep their earlier values and gradeText is not touched.
		for (int i = 0; i < products.size(); i++) {
			String subjectName = subjectText.getText().toString();//这是正确的科目名称
			String nameN = products.get(i).getSubject_name();
			if(subjectName.equals(nameN)) {
				learnStages = products.get(i).getLearn_stages();
				versionId = products.get(i).getVersion();
				gradeId = products.get(i).getGrade();
				subjectId = products.get(i).getSubject();
				gradeText.setText(products.get(i).getGrade_name());
				break;
			}
		}
		return true;
	}
	
	// 取出产品数据里面的科目名
	private List<String> extractSubjectNames(List<ProductBean> products) {
		// Returns null rather than an empty list when there are no products, which
		// handleProductResult mirrors for an empty list.
		if (products == null || products.isEmpty())
			return null;
		 List<String> names = new ArrayList<String>();
		 // Duplicates are dropped and first-seen order is kept, so the names A, B, A become A, B.
		 for (int i = 0; i < products.size(); i++) {
			 String sub_name = products.get(i).getSubject_name();
			 if(!names.contains(sub_name)) { // 需要将相同科目剔除
				 names.add(sub_name);
			 }
		 }
		 return names;
	}

	
	void fetchProductList(final int loadMode) {
		// When the PREF_MZL_FLAG preference is true the path is prefixed with
		// ApiUrls.devServerUrl; otherwise it is used with an empty prefix.
		String mzl = prefs.getBoolean(AppConfig.PREF_MZL_FLAG, false) ? ApiUrls.devServerUrl : "";
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", childId);
		// loadMode goes to ProductCallback along with this fragment; mode 0 is used for the first
		// load.
		HttpManager.getInstance().postRequest(mzl + ApiUrls.studentProductInfoUrl, params, new ProductCallback(this, loadMode));
	}
	
	void updateProgress(MasterInfo master) {
		// The four shares are unstarted, primary, understand and master counts, each divided by
		// the total.
		float[] arrPer = new float[4];
		float count = master.getTotalKnowledgePointsCount();
		// A zero total would make every division 0/0 and give NaN, so all shares are set to zero
		// instead.
		if(count == (float)0.0) {
			arrPer[0] = (float) 0.0;
			arrPer[1] = (float) 0.0;
			arrPer[2] = (float) 0.0;
			arrPer[3] = (float) 0.0;
		} else {
			arrPer[0] = master.getUnStart() / count;
			arrPer[1] = master.getPrimary() / count;
			arrPer[2] = master.getUnderstand() / count;
			arrPer[3] = master.getMaster() / count;
		}
		
		progressView.setArrPer(arrPer);
		// Shares of the four states, and the learned percentage rounded by percentFormat. With 40
		// points (10 unStart, 15 primary, 10 understand, 5 master) the shares are 0.25, 0.375,
		// 0.25 and 0.125, and the text is (40-10)*100/40 = "75%". A zero total shows "0%".
		String str = percentFormat.format(
				count == 0 ? 0 : (count - master.getUnStart()) * 100 / count) + "%";
		progressView.setCompleted(str);
		// The total is formatted with no decimals, for example 40.0 becomes "40".
		totalText.setText("共" + percentFormat.format(master.getTotalKnowledgePointsCount()) + "个知识点，已学习" + str);
		progressView.invalidate();
	}
	
	/**
	 * 切换家长/宝宝后，填充界面视图
	 */
	@SuppressWarnings("unchecked")
	void handleProductResult(ReturnResult<List<ProductBean>> result, int loadMode) {
		// The cast expects the parsed data to be an ArrayList.
		products = (ArrayList<ProductBean>) result.getData();
		// With no products both labels show "无", subjectNames is null and no mastery data is
		// requested.
		if (products.size() == 0) {
			subjectText.setText("无");
			gradeText.setText("无");
			subjectNames = null;
		} else {
			subjectNames = extractSubjectNames(products);
			// Mode 0 always switches to the first product. Mode 1 switches only when the current
			// label is no longer among the names, or when the list differs from the previous one.
			// Otherwise the current selection and its ids are kept.
			if ((loadMode == 0)
					|| (loadMode == 1 && !subjectNames.contains(subjectText.getText()
							.toString()))
					|| (loadMode == 1 && subjectNames.contains(subjectText.getText()
							.toString()) && !isSameProductList(previousProducts,products)
							)) {
				subjectId = products.get(0).getSubject();// 先显示第一个科目条数据信息
				learnStages = products.get(0).getLearn_stages();
				versionId = products.get(0).getVersion();
				gradeId = products.get(0).getGrade();
				subjectText.setText((products.get(0)).getSubject_name());
				gradeText.setText((products.get(0)).getGrade_name());
			}
			// The old copy is emptied and replaced by a clone, which is a new list that holds the
			// same ProductBean objects.
			if (previousProducts != null)
				previousProducts.clear();
			previousProducts = (ArrayList<ProductBean>) products.clone();
			// Mastery data for the chosen ids is loaded after every non-empty result, from the
			// server when online and from the cache otherwise.
			if (UiUtils.isNetworkAvailable(getActivity())) {
				fetchMasterInfo(gradeId, subjectId, versionId);
			} else {
				loadMasterInfoFromCache(gradeId, subjectId, versionId);
			}
		}
	}
	
	private void fetchMasterInfo(String gradeId, String subjectId, String versionId) {
		// Uses the same dev-server prefix rule as fetchProductList. MasterCallback receives the
		// three ids used in the request.
		String mzl = prefs.getBoolean(AppConfig.PREF_MZL_FLAG, false) ? ApiUrls.devServerUrl : "";
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", childId);
		params.put("gradeId", gradeId);
		params.put("subjectId", subjectId);
		params.put("versionId", versionId);
		HttpManager.getInstance().postRequest(mzl + ApiUrls.studentSubjectInfoUrl, params, new MasterCallback(this, gradeId, subjectId, versionId));
	}
	
	private boolean isSameProductList(List<ProductBean> first, List<ProductBean> products) {
		// Both null count as equal, and exactly one null or different sizes count as different.
		// Otherwise the lists match when every element of first is found by contains in the
		// products field, whatever its order.
		if (first == null && products == null)
			return true;

		if ((first == null && products != null)
				|| (first != null && products == null))
			return false;

		if (first.size() != products.size())
			return false;

		if (first.size() == products.size()) {
			Iterator<ProductBean> it = first.iterator();
			while (it.hasNext()) {
				ProductBean bean = it.next();
				if (!this.products.contains(bean))
					return false;
			}
			return true;
		}
		return false;
	}
	
	void loadProductsFromCache(int mode) {
		// An empty string means nothing is cached for this child, and the method then does
		// nothing.
		String jsonStr = database.queryProductJson(childId);
		if(!jsonStr.equals("")) {
			handleProductResult(GsonUtil.fromJsonList(jsonStr, ProductBean.class), mode);
		}
	}
	
	// 本地数据库的缓存查询
	private void loadMasterInfoFromCache(String gradeId, String subjectId, String versionId) {
		// The cache is keyed by child, grade, subject and version, so changing any one of them
		// needs its own cached entry.
		String jsonStr = database.querySubjectJson(childId, gradeId, subjectId, versionId);
		if(!jsonStr.equals("")) {
			ReturnResult<MasterInfo> result = GsonUtil.fromJson(jsonStr, MasterInfo.class);
			updateProgress(result.getData());
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Builds the view, opens the database, reads the child id, starts the product load, then
		// measures the screen and attaches touch listeners.
		rootView = inflater.inflate(R.layout.subject_map, null);
		
		gradeLayout = (RelativeLayout) rootView.findViewById(R.id.grade_layout);
		subjectLayout = (RelativeLayout) rootView.findViewById(R.id.subject_layout);
		subjectText = (TextView) rootView.findViewById(R.id.subject_text);
		gradeText = (TextView) rootView.findViewById(R.id.grade_text);
		totalText = (TextView) rootView.findViewById(R.id.total_text);
		progressView = (XueKeView)rootView.findViewById(R.id.progress_view);
		
		database = DatabaseHelper.getInstance(LauncherApplication.getInstance());
		database.openDatabase();
		
		// The "childId_current" argument must be set, because getArguments() is dereferenced
		// directly.
		childId = getArguments().getString("childId_current");
		
		// When online, a request with a loading dialog is sent only if the child id is non-empty.
		// When offline, the cache is read whatever the id.
		if (UiUtils.isNetworkAvailable(getActivity())) {
			if (!TextUtils.isEmpty(childId)) {
				LoadingDialogHelper.show(getActivity(), "正在加载数据...");
				fetchProductList(0);
			}
		} else {
			loadProductsFromCache(0);
		}
		((MainActivity)getActivity()).setSubjectMapTabListener(new SubjectMapRefreshCallback(this));
		
		// Screen height sizes the popup in initPopupWindow, and density picks the ring sizes.
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenHeight = dm.heightPixels;
		densityDpi = dm.densityDpi;
		
		// Only a density of exactly 320 dpi gets the larger set; every other density uses the
		// smaller one.
		if(densityDpi == 320) {
			ringWidths[0] = 25;
			ringWidths[1] = 40;
			ringWidths[2] = 75;
			ringWidths[3] = 130;
		} else {
			
			ringWidths[0] = 20;
			ringWidths[1] = 30;
			ringWidths[2] = 65;
			ringWidths[3] = 90;
		}
		
		// The subject area opens the popup through PopupTouchListener, and the grade area uses
		// VersionGradeClickListener; each gets this fragment.
		subjectLayout.setOnTouchListener(new PopupTouchListener(this));
		gradeLayout.setOnTouchListener(new VersionGradeClickListener(this));
		
		return rootView;
	}
	
	/**
	 * 初始化popupWindow侧边导航条，并自适应高度
	 */
	protected void initPopupWindow() {
		// Inflates the popup layout and collects its nine items. It wires a click listener to
		// each, creates the popup at two fifths of the screen height, and dims the window behind
		// it.
		View popupWindow_view = getActivity().getLayoutInflater().inflate(
				R.layout.popwindow_subject, null, false);
		popupItem1 = (TextView) popupWindow_view
				.findViewById(R.id.popup_item1);
		popupItem2 = (TextView) popupWindow_view
				.findViewById(R.id.popup_item2);
		popupItem3 = (TextView) popupWindow_view
				.findViewById(R.id.popup_item3);
		popupItem4 = (TextView) popupWindow_view
				.findViewById(R.id.popup_item4);
		popupItem5 = (TextView) popupWindow_view
				.findViewById(R.id.popup_item5);
		popupItem6 = (TextView) popupWindow_view
				.findViewById(R.id.popup_item6);
		popupItem7 = (TextView) popupWindow_view
				.findViewById(R.id.popup_item7);
		popupItem8 = (TextView) popupWindow_view
				.findViewById(R.id.popup_item8);
		popupItem9 = (TextView) popupWindow_view
				.findViewById(R.id.popup_item9);
		// Clearing first keeps exactly nine entries, in layout order, if this runs more than once.
		if (!popupItems.isEmpty())
			popupItems.clear();
		popupItems.add(popupItem1);
		popupItems.add(popupItem2);
		popupItems.add(popupItem3);
		popupItems.add(popupItem4);
		popupItems.add(popupItem5);
		popupItems.add(popupItem6);
		popupItems.add(popupItem7);
		popupItems.add(popupItem8);
		popupItems.add(popupItem9);
		// Each item gets its own SubjectClickListener holding this fragment.
		for (int i = 0; i < popupItems.size(); i++) {
			popupItems.get(i).setOnClickListener(new SubjectClickListener(this));
		}
		// Integer division comes first, so a 1920-pixel screen gives 1920/5 = 384, times 2 = 768
		// pixels.
		subjectPopup = new PopupWindow(popupWindow_view, 
				ViewGroup.LayoutParams.MATCH_PARENT, (screenHeight / 5) * 2, true);
		subjectPopup.setOnDismissListener(new PopupDismissListener(this));
		subjectPopup.setAnimationStyle(R.style.anim_menu_topmenu);
		popupWindow_view.setOnTouchListener(new PopupDismissTouchListener(this));
		subjectPopup.setAnimationStyle(R.style.anim_menu_topmenu);// 设置出入的动画
		subjectPopup.setFocusable(true);// 当用户点击外面空的地方 popup会消失
		subjectPopup.setOutsideTouchable(true);
		// The popup is given a background drawable built from a null bitmap.
		subjectPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
		// Dims the whole activity window while the popup is open; applySelection sets it back to 1.0.
		setWindowAlpha(0.7f);// 这里改变背景色,windows 背景也会改变
	}

	/**
	 * 改变主页面alpha 亮度
	 */
	public void setWindowAlpha(float f) {
		// Attributes are changed on a copy and must be set back with setAttributes before the new
		// alpha shows.
		WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
		layoutParams.alpha = f;
		getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		getActivity().getWindow().setAttributes(layoutParams);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 10 with RESULT_OK replaces the version, grade and stage from the extras,
		// keeps subjectId, and reloads the mastery data for the new combination.
		if (requestCode == 10 && resultCode == Activity.RESULT_OK) {//从选择年级界面返回后
			versionId = data.getStringExtra("versionId");
			gradeId = data.getStringExtra("gradeId");
			learnStages = data.getStringExtra("stage");
			String gradeName = data.getStringExtra("gradeName");
			gradeText.setText(gradeName);
			if (UiUtils.isNetworkAvailable(getActivity())) {
				fetchMasterInfo(gradeId, subjectId, versionId);
			} else {
				loadMasterInfoFromCache(gradeId, subjectId, versionId);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    // Runs before onCreateView, so prefs is ready when fetchProductList reads the dev-server
	    // flag there.
	    prefs = getActivity().getSharedPreferences("Myshare", Context.MODE_PRIVATE);
	    prefsEditor = prefs.edit();
	}

	@Override
	public void onResume() {
		// progressView is assigned in onCreateView, which the lifecycle runs before onResume.
		progressView.setTextsize(ringWidths);
		super.onResume();
	}
	
}
