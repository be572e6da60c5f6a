/*
 * Shows one progress dialog at a time through static fields, and neither back nor an outside tap
 * closes it. show replaces any earlier dialog, sizes its window from dimension resources and keeps
 * its progress bar for updateProgress to set. updateProgress needs show to have run first, since
 * progressBar is null until then.
 */
package com.dorvobex.zhishidituparent.View;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.dorvobex.zhishidituparent.R;

public class ProgressDialogHelper {
	private static Dialog dialog;
	private static ProgressBar progressBar;
	private static LayoutInflater inflater;

	public static void dismiss() {
		if (dialog != null)
			dialog.dismiss();
	}

	public static void updateProgress(int progress) {

		progressBar.setProgress(progress);
	}

	public static void show(Context context) {
		dismiss();
		inflater = LayoutInflater.from(context);
		dialog = new Dialog(context, R.style.Dialog_FullScreen_Progress);
		dialog.setContentView(R.layout.dialog_progress);
		dialog.setCanceledOnTouchOutside(false);// 调用这个方法时，按对话框以外的地方不起作用
		dialog.setCancelable(false);// 按返回键也不起作用
		Window window = dialog.getWindow();
		// Found only after setContentView, so the layout is already inside the window.
		progressBar = (ProgressBar) window.findViewById(R.id.horizontalProgressBar);
		WindowManager.LayoutParams lays = window.getAttributes();
		// 设置窗口高度
		lays.height = (int) context.getResources().getDimension(R.dimen.download_dialog_height);
		// 设置窗口宽度
		lays.width = (int) context.getResources().getDimension(R.dimen.download_dialog_width);
		// The changed width and height take effect only once written back through setAttributes.
		window.setAttributes(lays);
		dialog.show();
	}
}
