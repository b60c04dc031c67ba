// Stand-in for the Umeng Social SDK (com.umeng.socialize.bean.StatusCode): the result codes the app reads.
package com.umeng.socialize.bean;

public class StatusCode {
    public static final int ST_CODE_SUCCESSED = 200;
    public static final int ST_CODE_ERROR_CANCEL = 40000;
}
