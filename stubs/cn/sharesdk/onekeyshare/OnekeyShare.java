// Stand-in for the share dialog of the sign-in and share service. The setters only store values;
// the title url, comment and site are not part of what is sent and are dropped.
// show() fills a ShareParams with the title, text, url and image path, lets the customize
// callback change it for the chosen platform, and then hands title, text and image file
// (EXTRA_STREAM) to Android's own share chooser (ACTION_SEND).
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {
    private String title;
    private String text;
    private String imagePath;
    private String url;
    private String platform;
    private ShareContentCustomizeCallback customizeCallback;

    public void disableSSOWhenAuthorize() {
        // sign-in is always local here
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        // not part of what the system chooser sends
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setComment(String comment) {
        // not part of what the system chooser sends
    }

    public void setSite(String site) {
        // not part of what the system chooser sends
    }

    public void setSiteUrl(String siteUrl) {
        // not part of what the system chooser sends
    }

    public void setDialogMode() {
        // the system chooser is the only mode
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.customizeCallback = callback;
    }

    public void show(Context context) {
        ShareParams sp = new ShareParams();
        sp.setTitle(title);
        sp.setText(text);
        sp.setUrl(url);
        sp.setImagePath(imagePath);
        // Without setPlatform the customize callback never runs here, and the chooser opens either
        // way; the real OnekeyShare runs it for whichever platform the user picks in its own grid,
        // and with a platform set it shares to that platform directly.
        if (platform != null && customizeCallback != null) {
            customizeCallback.onShare(ShareSDK.getPlatform(platform), sp);
        }

        Intent send = new Intent(Intent.ACTION_SEND);
        send.putExtra(Intent.EXTRA_SUBJECT, sp.getTitle());
        send.putExtra(Intent.EXTRA_TEXT, sp.getText());
        if (sp.getImagePath() != null) {
            send.setType("image/*");
            send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(sp.getImagePath())));
        } else {
            send.setType("text/plain");
        }
        context.startActivity(Intent.createChooser(send, sp.getTitle()));
    }
}
