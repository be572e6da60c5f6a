/*
 * Shows study progress for one of three periods, chosen by tabOne, tabTwo and tabThree for types
 * "1", "2" and "3". When the device is online and a child id is set, loadProgress posts a request.
 * ProgressRequestCallback then caches the raw JSON per child and type and calls updateProgress.
 * Offline, loadCachedProgress redraws from that cache. The static selectedType carries the current
 * period between tab clicks, refreshes and fragment instances.
 */
package com.dorvobex.zhishidituparent.Fragment;

import static android.util.TypedValue.COMPLEX_UNIT_PX;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvobex.zhishidituparent.Activity.MainActivity;
import com.dorvobex.zhishidituparent.Application.LauncherApplication;
import com.dorvobex.zhishidituparent.R;
import com.dorvobex.zhishidituparent.View.JinDuView;
import com.dorvobex.zhishidituparent.View.LoadingDialogHelper;
import com.dorvobex.zhishidituparent.bean.JinDuStudyBean;
import com.dorvobex.zhishidituparent.bean.ReturnResult;
import com.dorvobex.zhishidituparent.core.ApiUrls;
import com.dorvobex.zhishidituparent.core.AppConfig;
import com.dorvobex.zhishidituparent.core.DatabaseHelper;
import com.dorvobex.zhishidituparent.core.GsonUtil;
import com.dorvobex.zhishidituparent.core.HttpManager;
import com.dorvobex.zhishidituparent.core.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ProgressFragment extends Fragment {
    String childId;
    private View       rootView;
    private JinDuView  progressView;
    private SharedPreferences prefs;

    /**
     * The order defines the type mapping: selectTab uses index type minus 1, so type "1" is
     * tabOne.
     */
    private ArrayList<TextView> tabs = new ArrayList<TextView>();
    TextView tabOne, tabTwo, tabThree;
    /**
     * Read from tabOne at creation and applied to every tab by resetTabs. chosenTextSize, read
     * from tabTwo, marks the chosen tab.
     */
    private float unchosenTextSize;
    float chosenTextSize;
    private int densityDpi;
    /**
     * Four pixel sizes from the density table, passed to JinDuView as one array.
     */
    private int[] textSizes = new int[4];

    DatabaseHelper progressStore;
    /**
     * Static, so it outlives the fragment and later instances start on the last chosen period. The
     * default "2" matches tabTwo.
     */
    static String selectedType = "2";

    /**
     * Returns each tab to the unchosen look. setBackground needs API 16, so older versions use
     * setBackgroundDrawable.
     */
    final void resetTabs() {
        for (int i = 0; i < tabs.size(); i += 1) {
            tabs.get(i).setTextColor(getResources().getColor(R.color.tabcolor));
            tabs.get(i).setTextSize(COMPLEX_UNIT_PX, unchosenTextSize);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                tabs.get(i).setBackground(null);
            }else {
                tabs.get(i).setBackgroundDrawable(null);
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_editreport, null);

        progressStore = DatabaseHelper.getInstance(LauncherApplication.getInstance());
        progressStore.openDatabase();


        childId = getArguments().getString("childId_current");

        progressView = (JinDuView) rootView.findViewById(R.id.jindu);
        tabOne=(TextView) rootView.findViewById(R.id.progress_yesteday);
        tabTwo=(TextView) rootView.findViewById(R.id.progress_thisweek);
        tabThree=(TextView) rootView.findViewById(R.id.progress_thismonth);

        // Cleared first because the list is a field; if the view is created again for the same
        // fragment, the tabs would otherwise be added twice.
        tabs.clear();
        tabs.add(tabOne);
        tabs.add(tabTwo);
        tabs.add(tabThree);
        // Sizes are read in pixels from the layout before any restyling, which matches the
        // COMPLEX_UNIT_PX used when they are applied.
        chosenTextSize =tabTwo.getTextSize();
        unchosenTextSize =tabOne.getTextSize();
        tabOne.setOnClickListener(new TabClickListener(this));
        tabTwo.setOnClickListener(new TabClickListener(this));
        tabThree.setOnClickListener(new TabClickListener(this));

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        densityDpi = dm.densityDpi;
        // Sizes are chosen by exact density. For example, 320 dpi gives 25, 40, 75 and 80, and any
        // unlisted density takes the last set.
        if(densityDpi==480){
            textSizes[0]=40;
            textSizes[1]=50;
            textSizes[2]=100;
            textSizes[3]=110;
        }else if(densityDpi==320){
            textSizes[0]=25;
            textSizes[1]=40;
            textSizes[2]=75;
            textSizes[3]=80;
        }else if(densityDpi==240){
            textSizes[0]=20;
            textSizes[1]=30;
            textSizes[2]=60;
            textSizes[3]=70;
        }else if(densityDpi==160){
            textSizes[0]=16;
            textSizes[1]=20;
            textSizes[2]=33;
            textSizes[3]=60;
        }else{
            textSizes[0]=20;
            textSizes[1]=30;
            textSizes[2]=65;
            textSizes[3]=90;
        }
        progressView.setTextsize(textSizes);

        // loadProgress reads prefs, which is assigned only in onCreate(Bundle), so that must have run
        // first.
        if (UiUtils.isNetworkAvailable(getActivity())) {
            // Online without a child id, nothing loads. Offline, the cache is read even when the
            // child id is empty.
            if (!TextUtils.isEmpty(childId)) {
                LoadingDialogHelper.show(getActivity(), "正在加载数据...");
                loadProgress(selectedType);
            }
        } else loadCachedProgress(selectedType);

        ((MainActivity) getActivity()).setProgressTabListener(new ProgressRefreshCallback(this));

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getActivity().getSharedPreferences("Myshare", Context.MODE_PRIVATE);

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    void updateProgress(ReturnResult<JinDuStudyBean> result, String type){

        // result must be non-null; the chart takes its data and is redrawn at once.
        progressView.setJindu(result.getData());
        progressView.invalidate();
    }

    void selectTab(String type) {
        resetTabs();
        // For example, type "3" gives index 2, which is tabThree. A type outside 1 to 3 throws
        // IndexOutOfBoundsException, and a non-numeric type throws NumberFormatException.
        int selectedTab = Integer.parseInt(type);
        TextView tab = tabs.get(selectedTab - 1);

        tab.setTextColor(getResources().getColor(R.color.tabcolor_light));
        tab.setTextSize(COMPLEX_UNIT_PX, chosenTextSize);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            tab.setBackground(getResources().getDrawable(R.drawable.night));
        }else {
            tab.setBackgroundDrawable(getResources().getDrawable(R.drawable.night));
        }

    }

    void loadProgress(String type) {
        // The dev flag prefixes devServerUrl; otherwise processDataUrl is used as is.
        String ip = prefs.getBoolean(AppConfig.PREF_MZL_FLAG, false) ? ApiUrls.devServerUrl : "";

        Map<String, String> pars = new HashMap<String, String>();
        pars.put("userId", childId);
        pars.put("type", type);
        // The type goes into the callback, so the response is cached under the period it was
        // requested for, even if selectedType changes in the meantime.
        HttpManager.getInstance().postRequest(ip + ApiUrls.processDataUrl, pars, new ProgressRequestCallback(this, type));
    }

    void loadCachedProgress(String type) {
        // Only a non-empty string is parsed and drawn; an empty one leaves the chart unchanged.
        // The stored text is the raw response JSON.
        String json = progressStore.queryProgressJson(childId, type);
        if (!json.equals("")) updateProgress(GsonUtil.fromJson(json, JinDuStudyBean.class), type);
    }
}
