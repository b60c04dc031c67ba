// Stand-in for the Umeng Social SDK (com.umeng.socialize.sso.UMSsoHandler): receives an SSO activity result.
package com.umeng.socialize.sso;

import android.content.Intent;

public class UMSsoHandler {
    /** The stand-in opens no platform app, so there is no result to take over. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
