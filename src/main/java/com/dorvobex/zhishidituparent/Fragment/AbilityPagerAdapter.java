/*
 * Builds one AbilityReportFragment per subject in the owning XueKeFragment's abilityList, passing
 * each ability's name and percentage accuracy in the fragment's arguments. getCount reads the list
 * size live. Because getItemPosition reports every page as gone, a new adapter or a data-change
 * call makes the pager recreate all pages from the current list.
 */
package com.dorvobex.zhishidituparent.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

class AbilityPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
	
	final XueKeFragment outer;
	android.support.v4.app.FragmentManager fragmentManager;
	
	public AbilityPagerAdapter(XueKeFragment outer,android.support.v4.app.FragmentManager fm) {
		super(fm);
		this.outer = outer;
		fragmentManager = fm;
	}

	// 返回-2，使数据变化时页面重建
	@Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
	
	@Override
	public Fragment getItem(int position) {
		//初始化参数，传递当前科目的能力数据
		Fragment fragment = new AbilityReportFragment();
		Bundle data = new Bundle();
		// Both arrays are sized from the same learnInfo list, so index j in each describes the
		// same ability.
		String[] names = new String[outer.abilityList.get(position).getLearnInfo().size()];
		int[] accuracies = new int[outer.abilityList.get(position).getLearnInfo().size()];
		for (int j = 0; j < outer.abilityList.get(position).getLearnInfo().size(); j++) {
			names[j] = outer.abilityList.get(position).getLearnInfo().get(j).getAbilityName();
			// Multiplying before dividing keeps precision, and the result truncates: 7 of 10 gives
			// 70, 2 of 3 gives 66. A zero total (nothing answered yet) gives 0.
			accuracies[j] = outer.abilityList.get(position).getLearnInfo().get(j).getSubjectAbilityTotalQuestionNum() == 0 ? 0
					: outer.abilityList.get(position).getLearnInfo().get(j).getSubjectAbilityRightQuestionNum() * 100
					/ outer.abilityList.get(position).getLearnInfo().get(j).getSubjectAbilityTotalQuestionNum();
		}
		data.putStringArray("abilityName", names);
		data.putIntArray("abilityAccuracy", accuracies);
		fragment.setArguments(data);
		return fragment;
	}

	@Override
	public int getCount() {
		// abilityList must be non-null here; updateLayout only creates this adapter after checking
		// that.
		return outer.abilityList.size();
	}

}
