/*
 * Records the version and grade picked in the expandable list on the activity and shows the
 * confirm view.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.view.View;
import android.widget.ExpandableListView;

class VersionChildClickListener implements ExpandableListView.OnChildClickListener {
    final SelectVersionGradeActivity activity;

    VersionChildClickListener(SelectVersionGradeActivity a) {
        activity = a;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // The positions index currentList directly, so it must match what the adapter shows. The
        // group supplies versionId, and the child supplies gradeId and gradeName.
        activity.adapter.setSelection(groupPosition, childPosition);
        activity.versionId = activity.currentList.get(groupPosition).getVersion().getVersionId();
        activity.gradeId = activity.currentList.get(groupPosition).getGradeList().get(childPosition).getGradeId();
        activity.gradeName = activity.currentList.get(groupPosition).getGradeList().get(childPosition).getGradeName();
        activity.confirmView.setVisibility(View.VISIBLE);
        // Returning true marks the click as handled.
        return true;
    }
}
