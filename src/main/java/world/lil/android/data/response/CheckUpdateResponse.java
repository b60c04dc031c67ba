package world.lil.android.data.response;

import com.b.b.a.c_2;

public class CheckUpdateResponse extends BaseResponse {
    @c_2(a = "delta_hour")
    public int suggestedCheckInterval = 0;

    @c_2(a = "install_url")
    public String url;

    @c_2(a = "need_update")
    public boolean needUpdate;

    @c_2(a = "version_no")
    public String versionNumber;

    @c_2(a = "desc")
    public String description;
}
