package world.lil.android.data.response;

import com.b.b.a.c_2;

import java.util.List;

/**
 * A list of IP address strings plus the "ts" value.
 */
public class IpTableResponse  extends BaseResponse {
    @c_2(a = "ips")
    public List<String> ipTable;

    @c_2(a = "ts")
    public String timestamp;
}
