/*
 * Reacts to a tap in MainActivity's child list. It marks only the tapped child as chosen,
 * refreshes the adapter, hides the list, saves the child id and shows a display name. When the
 * stored login flag is 0, it also sets the MZL flag from whether the child's login id passes the
 * ten-digit check. Each preference write is committed before reloadCurrentTab runs.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.view.View;
import android.widget.AdapterView;

import com.dorvobex.zhishidituparent.core.AppConfig;
import com.dorvobex.zhishidituparent.core.Validator;

class ChildItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    ChildItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every flag is cleared first, so exactly one child ends up chosen. The position indexes
        // childList directly, so the list must be in the same order as the adapter rows.
        for (int i = 0; i < activity.childList.size(); i++) {
            activity.childList.get(i).setIschoose(0);
        }
        activity.childList.get(position).setIschoose(1);
        activity.childAdapter.setChildren(activity.childList);
        activity.childAdapter.notifyDataSetChanged();
        activity.childListLayout.setVisibility(View.GONE);
        // The saved id is trimmed, but currentChildId below keeps the id untrimmed.
        activity.preferencesEditor.putString("childId", activity.childList.get(position).getChildId().trim());
        activity.preferencesEditor.commit();
        // Falls back to the login id when the name is null, empty or only spaces; for example, a
        // name of "  " shows the login id.
        if (activity.childList.get(position).getName() != null && !"".equals(activity.childList.get(position).getName().trim())) {
            activity.currentChildName.setText(activity.childList.get(position).getName());
        } else {
            activity.currentChildName.setText(activity.childList.get(position).getChildLoginId());
        }
        activity.currentChildId = activity.childList.get(position).getChildId();
        // A missing login-flag preference reads as 0, so the MZL flag is also updated when the
        // login flag was never stored.
        if (activity.preferences.getInt(AppConfig.PREF_LOGIN_FLAG, 0) == 0) {
            if (Validator.isValidTenDigitCode(activity.childList.get(position).getChildLoginId())) {
                activity.preferencesEditor.putBoolean(AppConfig.PREF_MZL_FLAG, true);
                activity.preferencesEditor.commit();
            } else {
                activity.preferencesEditor.putBoolean(AppConfig.PREF_MZL_FLAG, false);
                activity.preferencesEditor.commit();
            }
        }
        activity.reloadCurrentTab();
    }
}
