/*
 * Handles clicks on the three progress tabs. Each case resets all tabs through resetTabs and gives
 * the clicked one the chosen color, size and background. It then stores that tab's type in the
 * static selectedType and loads the period: from the server with a loading dialog when online with
 * a child id, or from the cache when offline.
 */
package com.dorvobex.zhishidituparent.Fragment;

import static android.util.TypedValue.COMPLEX_UNIT_PX;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.dorvobex.zhishidituparent.R;
import com.dorvobex.zhishidituparent.View.LoadingDialogHelper;
import com.dorvobex.zhishidituparent.core.UiUtils;

/**
 * Click listener for the progress period tabs.
 */
class TabClickListener implements View.OnClickListener {

    // reference to the owner
    final ProgressFragment owner;

    /**
     * Constructor
     *
     * @param owner the owner
     */
    TabClickListener(final ProgressFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        // The cases match the three tab ids; any other view id does nothing.
        switch (v.getId()) {
            // progress_yesteday maps to type "1".
            case R.id.progress_yesteday:
                owner.resetTabs();
                // Applies the same styling as selectTab, but directly on the tab field.
                owner.tabOne.setTextColor(owner.getResources().getColor(R.color.tabcolor_light));
                owner.tabOne.setTextSize(COMPLEX_UNIT_PX, owner.chosenTextSize);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    owner.tabOne.setBackground(owner.getResources().getDrawable(R.drawable.night));
                }else {
                    owner.tabOne.setBackgroundDrawable(owner.getResources().getDrawable(R.drawable.night));
                }
                // Written through owner, but the field is static, so every ProgressFragment and
                // ProgressRefreshCallback sees the new period.
                owner.selectedType = "1";
                // Online without a child id, the tab changes style but nothing loads and no dialog
                // appears.
                if (UiUtils.isNetworkAvailable(owner.getActivity())) {
                    if (!TextUtils.isEmpty(owner.childId)) {
                        // ProgressRequestCallback closes this dialog on both the success and the
                        // error path.
                        LoadingDialogHelper.show(owner.getActivity(), "正在加载数据...");
                        owner.loadProgress(owner.selectedType);
                    }
                } else owner.loadCachedProgress(owner.selectedType);
                break;
            // tabTwo follows the same steps with type "2".
            case R.id.progress_thisweek:
                owner.resetTabs();
                owner.tabTwo.setTextColor(owner.getResources().getColor(R.color.tabcolor_light));
                owner.tabTwo.setTextSize(COMPLEX_UNIT_PX, owner.chosenTextSize);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    owner.tabTwo.setBackground(owner.getResources().getDrawable(R.drawable.night));
                }else {
                    owner.tabTwo.setBackgroundDrawable(owner.getResources().getDrawable(R.drawable.night));
                }
                owner.selectedType = "2";
                if (UiUtils.isNetworkAvailable(owner.getActivity())) {
                    if (!TextUtils.isEmpty(owner.childId)) {
                        LoadingDialogHelper.show(owner.getActivity(), "正在加载数据...");
                        owner.loadProgress(owner.selectedType);
                    }
                } else owner.loadCachedProgress(owner.selectedType);
                break;
            // tabThree follows the same steps with type "3".
            case R.id.progress_thismonth:
                owner.resetTabs();
                owner.tabThree.setTextColor(owner.getResources().getColor(R.color.tabcolor_light));
                owner.tabThree.setTextSize(COMPLEX_UNIT_PX, owner.chosenTextSize);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    owner.tabThree.setBackground(owner.getResources().getDrawable(R.drawable.night));
                }else {
                    owner.tabThree.setBackgroundDrawable(owner.getResources().getDrawable(R.drawable.night));
                }
                owner.selectedType = "3";
                if (UiUtils.isNetworkAvailable(owner.getActivity())) {
                    if (!TextUtils.isEmpty(owner.childId)) {
                        LoadingDialogHelper.show(owner.getActivity(), "正在加载数据...");
                        owner.loadProgress(owner.selectedType);
                    }
                } else owner.loadCachedProgress(owner.selectedType);
                break;
        }

    }
}
