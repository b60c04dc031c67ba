package world.lil.android.data.response;

import com.google.gson.annotations.SerializedName;

/**
 * Update check reply: whether an update is needed, plus its version, description and install URL.
 * It also carries a suggested check interval from "delta_hour", which is 0 unless the server sends
 * one.
 */
public class CheckUpdateResponse extends BaseResponse {
    @SerializedName("delta_hour")
    public int suggestedCheckInterval = 0;

    @SerializedName("install_url")
    public String url;

    @SerializedName("need_update")
    public boolean needUpdate;

    @SerializedName("version_no")
    public String versionNumber;

    @SerializedName("desc")
    public String description;
}
