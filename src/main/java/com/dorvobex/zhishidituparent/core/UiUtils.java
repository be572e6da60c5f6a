/*
 * Static UI helpers: dp-to-pixel conversion, bottom share and photo-source dialogs, a network
 * check, keyboard hiding and a screenshot-share path. shareScreenshot checks the network, captures
 * the given view with captureView and writes it as a PNG under AppConfig.APP_DIR with saveBitmap.
 * Only when both steps succeed does shareToPlatform open the OnekeyShare dialog, with
 * SinaShareCustomizer attached.
 */
package com.dorvobex.zhishidituparent.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.dorvobex.zhishidituparent.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UiUtils {
	public static int dp2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
		// density 2.0 gives 20.5, then 20, and 10.3 dp gives 21.1, then 21.
		return (int) (dpValue * scale + 0.5f);
	}

	public static Dialog showShareDialog(final Activity activity,
			OnClickListener lis) {
		final Dialog dialog = new Dialog(activity, R.style.MyDialogStyle);
		dialog.setContentView(R.layout.activity_share);
		dialog.setCanceledOnTouchOutside(false);
		Window window = dialog.getWindow();

		View friendCircle = window.findViewById(R.id.share_weixin_friend);
		// All five views share one listener, which must tell them apart by view id. Nothing here
		// dismisses the dialog; the returned Dialog is the handle for closing it.
		friendCircle.setOnClickListener(lis);
		View friend = window.findViewById(R.id.share_weixin);
		friend.setOnClickListener(lis);
		View qq = window.findViewById(R.id.share_qq);
		qq.setOnClickListener(lis);
		View shareWeibo = window.findViewById(R.id.share_weibo);
		shareWeibo.setOnClickListener(lis);
		View back = window.findViewById(R.id.go_back);
		back.setOnClickListener(lis);

		window.setGravity(Gravity.BOTTOM);

		// Stretches the window to the full display width and keeps the height from the layout
		// attributes, so with bottom gravity it sits along the lower edge of the screen.
		window.setLayout(activity.getWindowManager().getDefaultDisplay().getWidth(),
				window.getAttributes().height);
		dialog.show();
		return dialog;
	}

	public static Dialog showActionDialog(final Activity activity,
			OnClickListener lis) {
		final Dialog dialog = new Dialog(activity, R.style.MyDialogStyle);
		dialog.setContentView(R.layout.action_select);
		dialog.setCanceledOnTouchOutside(false);
		Window window = dialog.getWindow();
		ImageView image = window.findViewById(R.id.take_img);
		// Both choices go to the same listener, told apart by the ids take_img and from_gall.
		image.setOnClickListener(lis);
		View from_gall = window.findViewById(R.id.from_gall);
		from_gall.setOnClickListener(lis);

		dialog.show();
		return dialog;
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo gives null when no network is active, and that counts as
		// unavailable.
		NetworkInfo info = cm.getActiveNetworkInfo();
		// 网络无连接时返回false
		if (info != null && info.isAvailable()) {
			return true;
		}
		return false;
	}

	/**
	 * 捕获视图
	 *
	 * @param view
	 *            要捕获的视图
	 * @return 返回捕获的bitmap
	 */
	public static Bitmap captureView(View view) {
		view.clearFocus();
		view.setPressed(false);

		// 能画缓存就返回false
		boolean willNotCache = view.willNotCacheDrawing();
		// Caching is forced on for the capture. The previous setting and background color are
		// saved here and restored after the copy.
		view.setWillNotCacheDrawing(false);

		// 获得视图原来的缓存背景颜色
		int color = view.getDrawingCacheBackgroundColor();
		view.setDrawingCacheBackgroundColor(0);

		// 清理原来的缓存
		if (color != 0) {
			// The background is now 0, so a cache drawn over a non-zero color is dropped and
			// buildDrawingCache redraws it.
			view.destroyDrawingCache();
		}
		view.buildDrawingCache();
		Bitmap captureBitmap = view.getDrawingCache();
		if (captureBitmap == null) {
			return null;
		}
		// 复制getDrawingCache得到的Bitmap,并释放cache
		captureBitmap = Bitmap.createBitmap(captureBitmap);
		view.destroyDrawingCache();

		// 把原来属性恢复
		view.setWillNotCacheDrawing(willNotCache);
		view.setDrawingCacheBackgroundColor(color);

		return captureBitmap;
	}

	@SuppressWarnings("deprecation")
	public static void shareScreenshot(Activity activity, View view,
			boolean isShark, String platform) {
		if (!isNetworkAvailable(activity)) {
			// 当没有网络时
			Toast.makeText(activity, "请连接网络！", Toast.LENGTH_SHORT).show();
			return;
		}
		Toast.makeText(activity, "正在获取屏幕信息，请稍候....", Toast.LENGTH_SHORT)
				.show();
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH-mm-ss", Locale.US); // 生成图片文件, 得到路径（文件名不含冒号，FAT 格式的存储不接受）
		// The name is the current time to the second, so two shares within one second use the same
		// file and the later one overwrites the earlier.
		String screenShotPath = AppConfig.APP_DIR + "/"
				+ dateFormat.format(new Date()) + ".png";
		File file = new File(screenShotPath);
		if (!file.exists()) { // 判断文件是否存在，如果不存在就创建文件

			try {
				// A failed pre-creation is only logged; saveBitmap opens the path again, and its
				// result decides whether sharing goes ahead.
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		view.getRootView();
		// 跟布局
		Bitmap screenshot = captureView(view);
		// Sharing starts only when capture and save both succeed; otherwise nothing follows the
		// wait toast.
		if (screenshot != null && saveBitmap(screenshot, screenShotPath)) { // 分享
			shareToPlatform(activity, isShark, platform, screenShotPath);
		}
	}

	public static void shareToPlatform(Activity activity, boolean isShark,
			String platform, String screenShotPath) {

		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();
		oks.setTitle(activity.getString(R.string.app_text_share));
		oks.setTitleUrl("http://sl.download.example/apk/app/APPDownLoadParent.html"
				);
		oks.setText("学伴App下载地址：http://sl.download.example/apk/app/APPDownLoadParent.html");
		oks.setImagePath(screenShotPath); // 这个是分享的截图

		oks.setUrl("http://sl.download.example/apk/app/APPDownLoadParent.html");
		oks.setComment("学伴家长端App下载地址");
		oks.setSite(activity.getString(R.string.app_text_share));
		oks.setSiteUrl("http://sl.download.example/apk/app/APPDownLoadParent.html"
				);
		oks.setDialogMode();
		// Only a non-null platform is passed on; with null, OnekeyShare keeps its own default.
		if (platform != null) {
			oks.setPlatform(platform);
		}
		// Runs for each platform just before sending; for SinaWeibo it replaces the link and text
		// set above.
		oks.setShareContentCustomizeCallback(new SinaShareCustomizer());

		oks.show(activity);
	}

	public static void hideKeyboard(Context c) {
		if (c != null) {
			// The context must be an Activity, since any other Context fails this cast with
			// ClassCastException. A null context or no focused view does nothing.
			Activity activity = (Activity) c;
			View current = activity.getCurrentFocus();
			if (current != null) {
				InputMethodManager imm = (InputMethodManager) c
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(current.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	/**
	 * 把一张Bitmap图片转化为本地的图片文件
	 *
	 * @param bitmap
	 * @param outPath
	 * @return isTrue 保存成功返回true , 保存失败返回false
	 */
	public static boolean saveBitmap(Bitmap bitmap, String outPath) {
		boolean isTrue = false;
		try {
			FileOutputStream fos = new FileOutputStream(outPath);
			if (null != fos) {
				// PNG is lossless, so the quality value 90 has no effect.
				bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
				fos.flush();
				fos.close();
			}
			// Set only when writing, flushing and closing throw nothing; a missing directory or
			// any IOException returns false.
			isTrue = true;
		} catch (FileNotFoundException e) {
			Log.d("Exception:FileNotFoundException", "");
			e.printStackTrace();
		} catch (IOException e) {
			Log.d("IOException:IOException", "");
			e.printStackTrace();
		}
		return isTrue;
	}
}
