package com.dorvobex.zhishidituparent.Fragment;

import android.widget.Toast;

import com.google.gson.JsonParseException;
import com.dorvobex.zhishidituparent.bean.MasterInfo;
import com.dorvobex.zhishidituparent.bean.ReturnResult;
import com.dorvobex.zhishidituparent.core.GsonUtil;
import com.dorvobex.zhishidituparent.core.ResultListener;
import com.dorvobex.zhishidituparent.core.ToastUtil;
import com.dorvobex.zhishidituparent.View.LoadingDialogHelper;

/**
 * On code 1, stores the raw response with the outer childId plus this request's gradeId, subjectId
 * and versionId.
 */
class MasterCallback implements ResultListener{
	
	final SubjectMapFragment outer;
	final String gradeId;
	final String subjectId;
	final String versionId;
	
	MasterCallback(SubjectMapFragment outer, String gradeId, String subjectId, String versionId) {
		this.outer = outer;
		this.gradeId = gradeId;
		this.subjectId = subjectId;
		this.versionId = versionId;
	}

	@Override
	public void onSuccess(String result) {
		ReturnResult<MasterInfo> responseResult = null;
		try {
			responseResult = GsonUtil.fromJson(result,MasterInfo.class);
		} catch (JsonParseException e) {
			// a body that is not JSON is handled below like an empty one
		}
		// An empty or unreadable body is a failed request.
		if (responseResult == null) {
			ToastUtil.showDataError(outer.getActivity());
			LoadingDialogHelper.dismiss();
			return;
		}
		if (responseResult.getCode() == 1) {
			outer.database.saveSubjectInfo(outer.childId,gradeId,subjectId,versionId, result);
			outer.updateProgress(responseResult.getData());
		} else {
			ToastUtil.showToast(outer.getActivity(), Toast.LENGTH_SHORT, responseResult.getResultMessage());
		}
		// The dialog is dismissed on success, failure code and error alike.
		LoadingDialogHelper.dismiss();
	}

	@Override
	public void onError(String errorMsg) {
		ToastUtil.showToast(outer.getActivity(), Toast.LENGTH_SHORT, errorMsg);
		LoadingDialogHelper.dismiss();
	}	
}
