/*
 * Decides whether an update exists by comparing the version name in a downloaded update XML with
 * the installed package's versionName. The constructor reads that installed versionName first.
 * hasUpdate downloads the XML, parses it and compares the two names. Any download, parse or
 * comparison failure makes it return false.
 */
package com.dorvobex.zhishidituparent.update;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;

import com.dorvobex.zhishidituparent.core.AppConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VersionChecker {

	public Activity activity = null;
	/** 版本号 */
	public int versionCode = 0;
	/** 版本名称 */
	public String versionName = "";

	public VersionChecker(Activity activity) {
		this.activity = activity;
		loadLocalVersion();
	}

	/** 相等非空的情况，返回false */
	private boolean isNewerVersion(String versionName1, String versionName2) {
		boolean isNewerVersion = false;
		// A null or empty versionName1 gives false. Segments are compared as numbers from the
		// left, and the first difference decides. If every compared segment matches, maxString
		// stays versionName2 and the result is false. For example, "1.2.3" against "1.2" reaches
		// i=2, finds 3 > 0 and returns true. "1.3" against "1.10" returns false because 3 < 10. A
		// non-numeric segment makes Integer.valueOf throw.
		if (!TextUtils.isEmpty(versionName1)) {
			String versionNames1[] = versionName1.split("\\.");
			String versionNames2[] = versionName2.split("\\.");
			String maxString = null;
			for (int i = 0; i < versionNames1.length; i++) {
				// 本地版本号段数较少时，缺的段按 0 比较
				Integer part2 = i < versionNames2.length ? Integer.valueOf(versionNames2[i]) : 0;
				if (!Integer.valueOf(versionNames1[i]).equals(part2)) {
					maxString = Integer.valueOf(versionNames1[i]) > part2 ? versionName1 : versionName2;
					break;
				}
				maxString = versionName2;
			}
			return !versionName1.equals(versionName2) && maxString.equals(versionName1);
		}
		return isNewerVersion;
	}

	public String parseRemoteVersion(InputStream is) throws IOException,XmlPullParserException {
		String vName = null;
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(is, "utf-8");

		int type = parser.getEventType();

		while (type != XmlPullParser.END_DOCUMENT) {
			switch (type) {
			case XmlPullParser.START_TAG:
				// nextText leaves the parser on the end tag. Each Version element overwrites
				// vName, so the last one wins, and null is returned when there is none.
				if ("Version".equals(parser.getName())) {
					vName = parser.nextText();
				}
				break;
			}
			type = parser.next();
		}
		return vName;
	}

	public void loadLocalVersion() {
		try {
			PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
			versionCode = info.versionCode;
			versionName = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	/** 是否有更新*/
	public boolean hasUpdate() {
		File xmlFile = new File(AppConfig.APP_DIR + "/update.xml");
		UpdateFetcher fetcher = new UpdateFetcher();
		try {
			boolean res = fetcher.downloadUpdateXml(AppConfig.APP_DIR + "/update.xml");
			String infoVersionName = null;
			// When the download fails, infoVersionName stays null, which isNewerVersion treats as
			// no update.
			if (res) {
				InputStream is = new FileInputStream(xmlFile);
				infoVersionName = parseRemoteVersion(is);
				is.close();
			}
			Log.e("TAG", "infoVersionName:   "+infoVersionName);
			Log.e("TAG", "VERSIONnAME:   "+versionName);
			return isNewerVersion(infoVersionName,versionName);
		} catch (Exception e) {
			Log.e("e", e.toString());
			e.printStackTrace();
		}
		return false;
	}
}
