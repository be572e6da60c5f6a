/*
 * Shows a single full-screen transparent loading dialog with a running frame animation and a
 * caption. The dialog and animation live in static fields shared by every caller. show always
 * dismisses the previous dialog before building a new one, and dismiss stops the animation that
 * show started.
 */
package com.dorvobex.zhishidituparent.View;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvobex.zhishidituparent.R;

public class LoadingDialogHelper
{
	static Dialog dialog=null;
	static AnimationDrawable animation;
	public static void configureDialog()
	{

		// 此处可以写一些这个dialog被初始化时的设置代码
		dialog.setCanceledOnTouchOutside(false);// 调用这个方法时，按对话框以外的地方不起作用
	}

	public static void show(Context context,String text)
	{

		// Clears any dialog still showing, so a second call replaces it instead of stacking a new
		// one on top.
		dismiss();

		final View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_imageview, null);
		RelativeLayout rl=(RelativeLayout) dialogView.findViewById(R.id.rl_dialogid);
		ImageView img=(ImageView) dialogView.findViewById(R.id.img_dialog);
		animation = (AnimationDrawable) img.getDrawable();//通过ImageView对象拿到显示的AnimationDrawable
		animation.start();
		TextView textView=(TextView) dialogView.findViewById(R.id.tv_dialogid);
		textView.setText(text);
		dialog =  new Dialog(context, R.style.Dialog_FullScreen_Transparent);
		dialog.show();
		// Set after show(), using only the RelativeLayout inside the inflated view, stretched to
		// fill the window.
		dialog.setContentView(rl, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		configureDialog(); // 调用配置Dialog;
	}
	 public static void dismiss()  
	    {  
	        if(dialog !=null)  
	        {  
	            dialog.dismiss();
	            animation.stop();
	        }  
	    }  
}
