/*
 * Plain data holder for one episode as Gson parses it from JSON; fields without @SerializedName
 * match JSON keys of the same name, and there is no behavior.
 */
package world.lil.android.data.item;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Episode {
    @SerializedName(value = "videoID")
    public long id;

    public int episodes;

    @SerializedName(value = "title")
    public String title;

    @SerializedName(value = "briefinfo")
    public String briefInfo;

    @SerializedName(value = "logourl")
    public String logoUrl;

    @SerializedName(value = "postpicurl")
    public String posterUrl;

    @SerializedName(value = "posttime")
    public Date postTime;

    @SerializedName(value = "totalhit")
    public long hits;

    public String duration;
}
