/*
 * Shows the home summary for the current child in a top view and a bottom view. onCreateView reads
 * the child id from the arguments, sets up the views and database in initViews, and draws cached
 * data or an all-zero placeholder at once. When the network is up and a child id is set, it shows
 * a loading dialog and posts a request; HomeRequestCallback then refreshes both views and the
 * cache. It also gives MainActivity a HomeRefreshCallback that can repeat the request later.
 */
package com.dorvobex.zhishidituparent.Fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvobex.zhishidituparent.Activity.MainActivity;
import com.dorvobex.zhishidituparent.Application.LauncherApplication;
import com.dorvobex.zhishidituparent.R;
import com.dorvobex.zhishidituparent.View.LoadingDialogHelper;
import com.dorvobex.zhishidituparent.View.ShouYeBottomView;
import com.dorvobex.zhishidituparent.View.ShouYeViewTop;
import com.dorvobex.zhishidituparent.bean.FirstPageData.FirstPageInfo;
import com.dorvobex.zhishidituparent.core.ApiUrls;
import com.dorvobex.zhishidituparent.core.AppConfig;
import com.dorvobex.zhishidituparent.core.DatabaseHelper;
import com.dorvobex.zhishidituparent.core.HttpManager;
import com.dorvobex.zhishidituparent.core.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends Fragment {
    private View                  rootView;



    ShouYeViewTop topView;
    ShouYeBottomView bottomView;


    private List<String> titles = new ArrayList<String>();
    private List<String> descriptions = new ArrayList<String>();

    /**
     * Shared helper from getInstance, opened in initViews. HomeRequestCallback writes fresh data
     * back through it.
     */
    DatabaseHelper dataStore;

    private SharedPreferences prefs;

    private int screenWidth;
    private int screenHeight;
    private int screenDpi;

    /**
     * Replaced from the arguments in onCreateView. A missing key leaves null, which
     * TextUtils.isEmpty treats as empty, so no request is sent.
     */
    String childId="";

    private boolean topEnabled =true;
    private boolean bottomEnabled =true;



    private int pendingCount = 0;
    private int retryCount = 0;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, null);

        childId = getArguments().getString("childId_current");

        // Must run before the cache query below, because it assigns dataStore, topView and
        // bottomView.
        initViews(rootView);

        FirstPageInfo info = dataStore.queryFirstPageInfo(childId);
        // When there is no cached row yet, an all-zero placeholder stops the views from receiving
        // null.
        if(info == null)
            info = new FirstPageInfo(0,0,0,0,"",null);
        topView.setFirstInfo(info);
        topView.invalidate();
        bottomView.setFirstInfo(info);
        bottomView.invalidate();

        // Offline or without a child id, only cached data is shown and no dialog opens.
        // HomeRequestCallback dismisses the dialog opened here.
        if(UiUtils.isNetworkAvailable(getActivity())){
            if(!TextUtils.isEmpty(childId)){
                LoadingDialogHelper.show(getActivity(), "正在加载数据...");
                loadHomeData();
            }
        }

        ((MainActivity)getActivity()).setHomeTabListener(new HomeRefreshCallback(this));

        return rootView;
    }


    /******************************** Android lifecycle events *********************************/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadHomeData reads prefs, and onCreate runs before onCreateView, so prefs is set before
        // the first request.
        prefs = getActivity().getSharedPreferences("Myshare", Context.MODE_PRIVATE);
    }


    public void loadHomeData() {
        // The lock on the shared URL string covers only building the parameters and passing them
        // to postRequest.
        synchronized (ApiUrls.parentIndexDataUrl) {
            // With the dev flag set, devServerUrl is prefixed to parentIndexDataUrl. Otherwise the
            // prefix is empty and the URL is used as is.
            String ip = prefs.getBoolean(AppConfig.PREF_MZL_FLAG, false) ? ApiUrls.devServerUrl : "";
            Map<String, String> pars = new HashMap<String, String>();

            pars.put("userId", childId);
            Log.e("------json---","-shouye-11-"+childId);

            HttpManager.getInstance().postRequest(ip + ApiUrls.parentIndexDataUrl, pars, new HomeRequestCallback(this));
        }
    }

    /**
     * Also records the screen width, height and density from the default display.
     */
    public void initViews(View view) {

        topView=(ShouYeViewTop) view.findViewById(R.id.shouyetop);
        bottomView=(ShouYeBottomView) view.findViewById(R.id.shouyebottom);

        dataStore = DatabaseHelper.getInstance(LauncherApplication.getInstance());
        dataStore.openDatabase();

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth=dm.widthPixels;
        screenHeight=dm.heightPixels;
        screenDpi=dm.densityDpi;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause(){
        super.onPause();
    }


}
