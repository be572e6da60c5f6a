/*
 * Handles the product-list response for SubjectMapFragment. On code 1 it caches the raw JSON for
 * the current child and passes the parsed list, with the loadMode given at construction, to
 * handleProductResult. Any other code shows the server's message.
 */
package com.dorvobex.zhishidituparent.Fragment;

import android.util.Log;
import android.widget.Toast;

import com.dorvobex.zhishidituparent.bean.ProductBean;
import com.dorvobex.zhishidituparent.bean.ReturnResult;
import com.dorvobex.zhishidituparent.core.GsonUtil;
import com.dorvobex.zhishidituparent.core.ResultListener;
import com.dorvobex.zhishidituparent.core.ToastUtil;
import com.dorvobex.zhishidituparent.View.LoadingDialogHelper;

import java.util.List;

class ProductCallback implements ResultListener{
	
	final SubjectMapFragment outer;
	final int loadMode;
	
	ProductCallback(SubjectMapFragment outer, int loadMode) {
		this.outer = outer;
		this.loadMode = loadMode;
	}

	@Override
	public void onSuccess(String result) {
		ReturnResult<List<ProductBean>> responseResult = GsonUtil.fromJsonList(result, ProductBean.class);
		Log.e("----", "=xueke==" + outer.childId +"    "+result);
		if (responseResult.getCode() == 1) {
			outer.database.saveProductJson(outer.childId, result);
			outer.handleProductResult(responseResult, loadMode);
		} else {
			ToastUtil.showToast(outer.getActivity(), Toast.LENGTH_SHORT, responseResult.getResultMessage());
		}
		// Runs on both branches so the dialog closes whatever the code.
		LoadingDialogHelper.dismiss();
	}

	@Override
	public void onError(String errorMsg) {
		// A network error only closes the loading dialog and shows no message.
		LoadingDialogHelper.dismiss();
	}	
}
