package world.lil.android.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply listing search hint keywords read from the "hotkeywords" key.
 */
public class SearchHintResponse extends BaseResponse {
    @SerializedName("hotkeywords")
    public List<String> hints;
}
