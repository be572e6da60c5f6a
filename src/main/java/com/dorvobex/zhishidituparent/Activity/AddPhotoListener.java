/*
 * Opens the photo source dialog when the grid's add cell is tapped. The first tap has
 * FankuiActivity build the dialog, and later taps reshow the stored one.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.view.View;

import com.dorvobex.zhishidituparent.adapter.OnAddClickListener;

class AddPhotoListener implements OnAddClickListener {
    final FankuiActivity activity;
    AddPhotoListener(FankuiActivity a) { activity = a; }
    @Override
    public void onAddClick(View view, int position) {
        if (activity.dialog == null) {
            activity.showImagePicker();
        } else {
            activity.dialog.show();
        }
    }
}
