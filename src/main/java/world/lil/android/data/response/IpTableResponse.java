package world.lil.android.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply listing IP strings from "ips", with the "ts" timestamp kept as text.
 */
public class IpTableResponse  extends BaseResponse {
    @SerializedName("ips")
    public List<String> ipTable;

    @SerializedName("ts")
    public String timestamp;
}
