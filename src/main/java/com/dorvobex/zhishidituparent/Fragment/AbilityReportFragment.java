/*
 * Draws an ability chart whose view class depends on how many ability names the arguments bundle
 * holds. onResume registers AbilityLayoutListener, which on the first pre-draw pass stores the
 * container's measured size and calls loadAbilities, so the chart receives the real width and
 * height. onCreateView finds the container and picks text sizes by screen density.
 * setUserVisibleHint can load again when the page becomes visible.
 */
package com.dorvobex.zhishidituparent.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorvobex.zhishidituparent.Application.LauncherApplication;
import com.dorvobex.zhishidituparent.R;
import com.dorvobex.zhishidituparent.View.BaogaoXXNLViewFive;
import com.dorvobex.zhishidituparent.View.BaogaoXXNLViewFour;
import com.dorvobex.zhishidituparent.View.BaogaoXXNLViewOne;
import com.dorvobex.zhishidituparent.View.BaogaoXXNLViewSeven;
import com.dorvobex.zhishidituparent.View.BaogaoXXNLViewSix;
import com.dorvobex.zhishidituparent.View.BaogaoXXNLViewThree;
import com.dorvobex.zhishidituparent.View.BaogaoXXNLViewTwo;

public class AbilityReportFragment extends Fragment {
    /**
     * Found in onCreateView. The pre-draw listener measures it and removes its children before the
     * first load, while addAbilityView only appends.
     */
    LinearLayout container;
    /**
     * Set only by setUserVisibleHint(boolean). The pre-draw listener skips its own load while this is true.
     */
    boolean loaded = false;

    private View            rootView;

    /**
     * The pre-draw listener sets this to true after its first run, and it is never reset here, so
     * listeners added by later onResume calls do no work.
     */
    boolean measured = false;
    /**
     * Measured container size in pixels. Both stay 0 until the listener runs, so a chart built
     * earlier receives 0 for both.
     */
    int viewWidth;
    int viewHeight;
    /**
     * Two sizes from the density table in onCreateView. Only index 1 reaches the chart views.
     */
    private int[] textSizes = new int[2];
    private int densityDpi;

    /**
     * The arguments must hold a string array under abilityName. If it is missing, getStringArray
     * returns null and addAbilityView fails when it reads the length. Scores come from
     * abilityAccuracy.
     */
    final void loadAbilities() {
        Bundle args = getArguments();
        String[] abilityNames = args.getStringArray("abilityName");
        int[] abilityScores = args.getIntArray("abilityAccuracy");

        addAbilityView(abilityNames, abilityScores);
    };

    /**
     * Each call attaches another listener, and onResume calls this on every resume. The measured
     * flag stops every listener after the first from acting.
     */
    private void addPreDrawListener() {
        container.getViewTreeObserver().addOnPreDrawListener(new AbilityLayoutListener(this));
    }

    /**
     * 添加对应的能力图积数
     */
    private void addAbilityView(String[] abilityNames, int[] abilityScores) {
        // The branch is chosen by name count. For example, 3 names gives BaogaoXXNLViewThree, 9
        // names falls to the last branch (BaogaoXXNLViewSeven), and 0 names uses
        // BaogaoXXNLViewOne, the same as 1. The score array length is not compared with the name
        // count.
        if (abilityNames.length == 0) {
            BaogaoXXNLViewOne view = new BaogaoXXNLViewOne(LauncherApplication.getInstance());
            view.setNames(abilityNames);
            view.setScores(abilityScores);
            view.setWidth(viewWidth);
            view.setHeight(viewHeight);
            view.setTextsize(textSizes[1]);
            container.addView(view);
        } else if (abilityNames.length == 1) {
            BaogaoXXNLViewOne view = new BaogaoXXNLViewOne(LauncherApplication.getInstance());
            view.setNames(abilityNames);
            view.setScores(abilityScores);
            view.setWidth(viewWidth);
            view.setHeight(viewHeight);
            view.setTextsize(textSizes[1]);
            container.addView(view);
        } else if (abilityNames.length == 2) {
            BaogaoXXNLViewTwo view = new BaogaoXXNLViewTwo(LauncherApplication.getInstance());
            view.setNames(abilityNames);
            view.setScores(abilityScores);
            view.setWidth(viewWidth);
            view.setHeight(viewHeight);
            view.setTextsize(textSizes[1]);
            container.addView(view);
        } else if (abilityNames.length == 3) {
            BaogaoXXNLViewThree view = new BaogaoXXNLViewThree(LauncherApplication.getInstance());
            view.setNames(abilityNames);
            view.setScores(abilityScores);
            view.setWidth(viewWidth);
            view.setHeight(viewHeight);
            view.setTextsize(textSizes[1]);
            container.addView(view);
        } else if (abilityNames.length == 4) {
            BaogaoXXNLViewFour view = new BaogaoXXNLViewFour(LauncherApplication.getInstance());
            view.setNames(abilityNames);
            view.setScores(abilityScores);
            view.setWidth(viewWidth);
            view.setHeight(viewHeight);
            view.setTextsize(textSizes[1]);
            container.addView(view);
        } else if (abilityNames.length == 5) {
            // From five names on, the chart classes take names and scores through setAbilityTitle
            // and setPersonal instead of setNames and setScores.
            BaogaoXXNLViewFive view = new BaogaoXXNLViewFive(LauncherApplication.getInstance());
            view.setAbilityTitle(abilityNames);
            view.setPersonal(abilityScores);
            view.setWidth(viewWidth);
            view.setHeight(viewHeight);
            view.setTextsize(textSizes[1]);
            container.addView(view);
        } else if (abilityNames.length == 6) {
            BaogaoXXNLViewSix view = new BaogaoXXNLViewSix(LauncherApplication.getInstance());
            view.setAbilityTitle(abilityNames);
            view.setPersonal(abilityScores);
            view.setWidth(viewWidth);
            view.setHeight(viewHeight);
            view.setTextsize(textSizes[1]);
            container.addView(view);
        } else {
            BaogaoXXNLViewSeven view = new BaogaoXXNLViewSeven(LauncherApplication.getInstance());
            view.setAbilityTitle(abilityNames);
            view.setPersonal(abilityScores);
            view.setWidth(viewWidth);
            view.setHeight(viewHeight);
            view.setTextsize(textSizes[1]);
            container.addView(view);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout parameters on the XML root are not applied; the
        // fragment host attaches the returned view.
        rootView = inflater.inflate(R.layout.fragment_ability_report, null);
        this.container = (LinearLayout) rootView.findViewById(R.id.abilities_chart);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        densityDpi = dm.densityDpi;
        // Sizes are chosen by exact density. For example, 480 dpi gives 24 and 35, while any
        // unlisted value, such as 213 or 640, takes the final 20 and 25.
        if(densityDpi==480){
            textSizes[0]=24;
            textSizes[1]=35;
        }else if(densityDpi==320){
            textSizes[0]=20;
            textSizes[1]=26;
        }else if(densityDpi==240){
            textSizes[0]=20;
            textSizes[1]=20;
        }else if(densityDpi==160){
            textSizes[0]=15;
            textSizes[1]=15;
        }else{
            textSizes[0]=20;
            textSizes[1]=25;
        }
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        // Registered before super.onResume; measuring and loading then happen on the container's
        // next pre-draw pass.
        addPreDrawListener();
        super.onResume();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (this.getUserVisibleHint()) {
        }

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visible hint reloads only when loaded is already true, and it adds a chart to the
        // container without clearing it. Any other call, including becoming hidden, sets loaded to
        // false, which lets a pre-draw listener that has not yet measured load the chart.
        if (isVisibleToUser && loaded) {
            loaded = true;
            loadAbilities();
        } else {
            loaded = false;
        }
    }


}
