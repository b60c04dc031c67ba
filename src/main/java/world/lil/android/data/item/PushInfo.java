/*
 * Payload of a push message as Gson parses it, with showtype kept as a string.
 */
package world.lil.android.data.item;

import com.google.gson.annotations.SerializedName;

public class PushInfo {
    @SerializedName(value = "magicid")
    public String magicId;
    public String message;
    @SerializedName(value = "showtype")
    public String type;
}
