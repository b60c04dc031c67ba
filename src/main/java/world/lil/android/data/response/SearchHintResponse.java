package world.lil.android.data.response;

import com.b.b.a.c_2;

import java.util.List;

/**
 * Suggested search words read from "hotkeywords".
 */
public class SearchHintResponse extends BaseResponse {
    @c_2(a = "hotkeywords")
    public List<String> hints;
}
