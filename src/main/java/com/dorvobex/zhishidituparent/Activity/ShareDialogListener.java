/*
 * Routes clicks from MainActivity's child dialog and share dialog by view id. Each path closes its
 * dialog first. The from_gall button opens ContactChildActivity with request code 30. Each share
 * button passes overlayLayout to UiUtils.shareScreenshot along with one platform name. Unknown ids
 * do nothing.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.content.Intent;
import android.view.View;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dorvobex.zhishidituparent.R;
import com.dorvobex.zhishidituparent.core.UiUtils;

/**
 * One listener serves two dialogs. The child buttons close childDialog, and the share buttons
 * close shareDialog.
 */
class ShareDialogListener implements View.OnClickListener {
    final MainActivity activity;

    ShareDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
        // take_img only closes the child dialog; it starts nothing else.
        case R.id.take_img:
            activity.childDialog.dismiss();
            break;
        case R.id.from_gall:
            activity.childDialog.dismiss();
            Intent intent=new Intent(activity,ContactChildActivity.class);
            // The result comes back to MainActivity under request code 30.
            activity.startActivityForResult(intent,30);
            break;//添加孩子
        case R.id.go_back:
            activity.shareDialog.dismiss();
            break;
            // The four share cases differ only in the platform name; each passes the same
            // overlayLayout and the flag true.
            case R.id.share_weixin:
                activity.shareDialog.dismiss();
                UiUtils.shareScreenshot(activity, activity.overlayLayout, true, Wechat.NAME);
                break;
            case R.id.share_weibo:
                activity.shareDialog.dismiss();
                UiUtils.shareScreenshot(activity, activity.overlayLayout, true, SinaWeibo.NAME);
                break;
            case R.id.share_qq:
                activity.shareDialog.dismiss();
                UiUtils.shareScreenshot(activity, activity.overlayLayout, true, QQ.NAME);
                break;
        case R.id.share_weixin_friend:
            activity.shareDialog.dismiss();
            // WechatMoments is a separate target from the Wechat name used by share_weixin.
            UiUtils.shareScreenshot(activity, activity.overlayLayout, true, WechatMoments.NAME);
            break;
        default:
            break;
    }

    }
}
