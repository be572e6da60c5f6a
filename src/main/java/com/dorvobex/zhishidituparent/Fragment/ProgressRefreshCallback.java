/*
 * When MainActivity asks for a refresh, this restyles the tab for the current period. It then
 * reloads that period from the server when online with a child id, or from the local cache when
 * offline, without showing a loading dialog.
 */
package com.dorvobex.zhishidituparent.Fragment;

import android.text.TextUtils;

import com.dorvobex.zhishidituparent.Activity.ProgressTabListener;
import com.dorvobex.zhishidituparent.core.UiUtils;

class ProgressRefreshCallback implements ProgressTabListener {

    // reference to the owner
    final ProgressFragment owner;
    /**
     * Constructor
     *
     * @param owner the owner
     */
    ProgressRefreshCallback(final ProgressFragment owner) {
        this.owner = owner;
    }

    @Override
    public void refresh() {
        owner.selectTab(owner.selectedType);
        if (UiUtils.isNetworkAvailable(owner.getActivity())) {
            if (!TextUtils.isEmpty(owner.childId)) {
                owner.loadProgress(owner.selectedType);
            }
        } else owner.loadCachedProgress(owner.selectedType);
    }
}
