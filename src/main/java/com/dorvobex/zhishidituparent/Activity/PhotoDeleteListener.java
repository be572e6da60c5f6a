/*
 * Deletes a photo from the feedback screen on tap. It removes the path at position from
 * activity.imagePaths, passes the list back to imageAdapter and asks the adapter to redraw.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.view.View;
import android.widget.Toast;

import com.dorvobex.zhishidituparent.adapter.OnPhotoClickListener;

class PhotoDeleteListener implements OnPhotoClickListener {
    final FankuiActivity activity;
    PhotoDeleteListener(FankuiActivity a) { activity = a; }
    @Override
    public void onPhotoClick(View view, int position) {
        Toast.makeText(activity, "删除", Toast.LENGTH_SHORT).show();
        // position must be a valid index into imagePaths, or remove throws
        // IndexOutOfBoundsException.
        activity.imagePaths.remove(position);
        activity.imageAdapter.setPaths(activity.imagePaths);
        activity.imageAdapter.notifyDataSetChanged();
    }
}
