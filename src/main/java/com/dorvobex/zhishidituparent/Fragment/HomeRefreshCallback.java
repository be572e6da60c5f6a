/*
 * Lets MainActivity reload the home data. refresh() posts a new request when the network is up and
 * a child id is set, without showing a loading dialog; otherwise it does nothing.
 */
package com.dorvobex.zhishidituparent.Fragment;

import android.text.TextUtils;

import com.dorvobex.zhishidituparent.Activity.HomeTabListener;
import com.dorvobex.zhishidituparent.core.UiUtils;

class HomeRefreshCallback implements HomeTabListener {

    // reference to the owner
    final HomeFragment owner;

    /**
     * Constructor
     *
     * @param owner the owner
     */
    HomeRefreshCallback(final HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void refresh() {
        if(UiUtils.isNetworkAvailable(owner.getActivity())) {
            if(!TextUtils.isEmpty(owner.childId))
                owner.loadHomeData();
        }
    }
}
