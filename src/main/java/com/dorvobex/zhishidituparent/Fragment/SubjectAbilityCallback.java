/*
 * Parses the ability-report response for XueKeFragment. On code 1, if the body differs from the
 * last one applied, it caches the raw JSON per child and passes the result to onDataLoaded, which
 * schedules the tab and pager rebuild. Every path ends by closing the loading dialog.
 */
package com.dorvobex.zhishidituparent.Fragment;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonParseException;
import com.dorvobex.zhishidituparent.bean.ReturnResult;
import com.dorvobex.zhishidituparent.bean.SubjectAbilityInfo;
import com.dorvobex.zhishidituparent.core.GsonUtil;
import com.dorvobex.zhishidituparent.core.ResultListener;
import com.dorvobex.zhishidituparent.core.ToastUtil;
import com.dorvobex.zhishidituparent.View.LoadingDialogHelper;

import java.util.List;

class SubjectAbilityCallback implements ResultListener {
	
	final XueKeFragment outer;
	
	SubjectAbilityCallback(XueKeFragment outer) {
		this.outer = outer;
	}

	@Override
	public void onSuccess(String result) {
		ReturnResult<List<SubjectAbilityInfo>> returnResult = null;
		try {
			returnResult = GsonUtil.fromJsonList(result, SubjectAbilityInfo.class);
		} catch (JsonParseException e) {
			// a body that is not JSON is handled below like an empty one
		}
		Log.e("-----", "---baogao---"+outer.childId +"    "+result);
		// An empty or unreadable body is a failed request.
		if (returnResult == null) {
			ToastUtil.showDataError(outer.getActivity());
			LoadingDialogHelper.dismiss();
			return;
		}
		if (returnResult.getCode() == 1) {
			// An empty list still counts as success. The server message is shown, and the empty
			// list is still stored and delivered, so the fragment ends up with no tabs.
			if (returnResult.getData().size() == 0) {
				ToastUtil.showToast(outer.getActivity(), Toast.LENGTH_SHORT, returnResult.getResultMessage());
			} 
				
			//防止重复加载
			if (!outer.lastResponse.equals(result)) {
				// loadFromCache writes the same field, so a network body identical to the cached
				// report is also skipped.
				outer.lastResponse = result;
				outer.cacheManager.saveReportJson(outer.childId, result);
				outer.onDataLoaded(returnResult);
			}
			
		} else {
			// Any code other than 1 leaves the current tabs and cache untouched.
			ToastUtil.showToast(outer.getActivity(), Toast.LENGTH_SHORT, returnResult.getResultMessage());
		}
		LoadingDialogHelper.dismiss();
	}

	@Override
	public void onError(String errorMsg) {
		ToastUtil.showToast(outer.getActivity(), Toast.LENGTH_SHORT, errorMsg);
		LoadingDialogHelper.dismiss();
	}
	
	
}
