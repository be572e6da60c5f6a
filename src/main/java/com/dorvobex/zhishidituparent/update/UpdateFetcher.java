/*
 * Copies the remote update XML into a local file over HttpURLConnection. It returns true only when
 * the whole body has been written, and any failure deletes the file so no partial copy remains.
 * getMimeType maps a file's extension to a MIME type string.
 */
package com.dorvobex.zhishidituparent.update;

import com.dorvobex.zhishidituparent.core.ApiUrls;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateFetcher {
    
    /** 下载更新文件 */
	public boolean downloadUpdateXml(String xmlFilePath){
		File xmlFile = new File(xmlFilePath);
		if(!xmlFile.exists()){
			try {
				xmlFile.createNewFile();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		InputStream is = null;
		FileOutputStream fos = null;
		HttpURLConnection conn = null;
		try {
			URL url = new URL(ApiUrls.host("http://files.example/apk/app_parent_update.xml"));
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestProperty("User-Agent", "PacificHttpClient");
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(20000);
			int code = conn.getResponseCode();
			// A 404 is thrown so that it takes the same catch path as other failures. Other error
			// codes make getInputStream throw an IOException.
			if (code == 404) {
				throw new Exception("fail!");
			}
			is = conn.getInputStream();
			// The stream opens with append set to false, so each download replaces the previous
			// contents.
			fos = new FileOutputStream(xmlFile, false);
			byte[] buff = new byte[1024];
			int length;
			while ((length = is.read(buff)) > 0) {
				fos.write(buff, 0, length);
			}
			return true;
		} catch (Exception e) {
			if(xmlFile.exists()){
				xmlFile.delete();
			}
			return false;
		} finally {
			// This block runs after the return value is decided, so the connection and both
			// streams are closed on success and on failure alike.
			if (conn != null) {
				conn.disconnect();
			}
			try {
				if (is != null) {
					is.close();
				}
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public String getMimeType(File file) {
		String type = "*";
		String fName = file.getName();
		int dotIndex = fName.lastIndexOf(".");
		String end = fName.substring(dotIndex + 1, fName.length()).toLowerCase();
		if(end.equals("m4a") || end.equals("mp3") || end.equals("mid") || end.equals("xmf") || end.equals("ogg") || end.equals("wav")){
		type = "audio";
		}else if(end.equals("3gp") || end.equals("mp4")){
		type = "video";
		}else if(end.equals("jpg") || end.equals("gif") || end.equals("png") || end.equals("jpeg") || end.equals("bmp")){
		type = "image";
		}else if(end.equals("apk")){
		type = "application/vnd.android.package-archive";
		}else{
		type = "*";
		}
		if(!end.equals("apk")){
		type += "/*";
		}
		return type;
	}
}
