/*
 * Keeps at most one version group open by collapsing every other group whenever one expands.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.widget.ExpandableListView;

class VersionGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    final SelectVersionGradeActivity activity;

    VersionGroupExpandListener(SelectVersionGradeActivity a) {
        activity = a;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // Loops over the adapter's group count and skips only the group just opened.
        for (int j = 0; j < activity.adapter.getGroupCount(); j++) {
            if (groupPosition != j) {
                activity.listView.collapseGroup(j);
            }
        }
    }
}
