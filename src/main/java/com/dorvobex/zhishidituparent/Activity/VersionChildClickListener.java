package com.dorvobex.zhishidituparent.Activity;

import android.view.View;
import android.widget.ExpandableListView;

import com.dorvobex.zhishidituparent.bean.Grade;
import com.dorvobex.zhishidituparent.bean.VersionListItem;

class VersionChildClickListener implements ExpandableListView.OnChildClickListener {
    final SelectVersionGradeActivity activity;

    VersionChildClickListener(SelectVersionGradeActivity a) {
        activity = a;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        activity.adapter.setSelection(groupPosition, childPosition);
        activity.versionId = ((VersionListItem) activity.currentList.get(groupPosition)).getVersion().getVersionId();
        activity.gradeId = ((Grade) ((VersionListItem) activity.currentList.get(groupPosition)).getGradeList().get(childPosition)).getGradeId();
        activity.gradeName = ((Grade) ((VersionListItem) activity.currentList.get(groupPosition)).getGradeList().get(childPosition)).getGradeName();
        activity.confirmView.setVisibility(View.VISIBLE);
        return true;
    }
}
