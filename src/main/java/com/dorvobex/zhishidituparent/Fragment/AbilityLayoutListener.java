/*
 * Measures the chart container on the first pre-draw pass: it copies the container's size into the
 * fragment, empties it, loads the chart unless already loaded, then sets measured so later passes
 * do nothing. Returning true lets drawing continue.
 */
package com.dorvobex.zhishidituparent.Fragment;

import android.view.ViewTreeObserver;

class AbilityLayoutListener implements ViewTreeObserver.OnPreDrawListener {
    final AbilityReportFragment owner;

    AbilityLayoutListener(AbilityReportFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onPreDraw() {
        if (!owner.measured) {
            owner.viewHeight = owner.container.getMeasuredHeight();
            owner.viewWidth = owner.container.getMeasuredWidth();
            owner.container.removeAllViews();
            if (!owner.loaded) {
                owner.loadAbilities();
            }
            owner.measured = true;
        }
        return true;
    }
}
