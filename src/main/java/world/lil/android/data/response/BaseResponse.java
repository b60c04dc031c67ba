package world.lil.android.data.response;

import com.google.gson.annotations.SerializedName;

/**
 * Status fields shared by every response; they default to "OK" and 0, the state the shared OK
 * instance keeps.
 */
public class BaseResponse {
    public static final BaseResponse OK = new BaseResponse();

    public String status = "OK";
    @SerializedName("status_code")
    public int statusCode = 0;
}
