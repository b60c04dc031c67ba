package world.lil.android.data.response;

import com.b.b.a.c_2;

/**
 * Common status fields; OK is one shared instance, so callers must not change it.
 */
public class BaseResponse {
    public static final BaseResponse OK = new BaseResponse();

    public String status = "OK";
    @c_2(a = "status_code")
    public int statusCode = 0;
}
