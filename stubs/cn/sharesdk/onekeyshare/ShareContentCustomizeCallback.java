// Stand-in for the share dialog of the sign-in and share service: lets the app change what is
// shared to one platform before it is sent.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;

public interface ShareContentCustomizeCallback {

    void onShare(Platform platform, ShareParams sp);
}
