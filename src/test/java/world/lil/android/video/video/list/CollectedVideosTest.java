/*
 * Checks the collected videos list on the user page against the paged seed, where the signed-in
 * user has collected two clips. It asserts that Clip 02 is listed first and that a long-press
 * opens a one-line remove dialog. Confirming the dialog is checked three ways: against the list,
 * the server's collection and the local video table.
 */
package world.lil.android.video.video.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DialogFragment;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import java.util.List;
import org.junit.Test;
import world.lil.android.R;
import world.lil.android.data.DatabaseHolder;
import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.item.VideoDataItem;
import world.lil.android.user.account.view.UserDataActivity;

/** The user page's collected videos: the list and removing one by long-press. */
public class CollectedVideosTest extends VideoHarness {

    @Test
    public void listAndRemoveByLongPress() {
        signIn("13800000001", "secret1");
        UserDataActivity user = launch(UserDataActivity.class, new Intent(app, UserDataActivity.class));
        click(user, R.id.video_collections);
        idle();
        RecyclerView list = user.findViewById(R.id.common_list);
        waitFor(() -> list.getChildCount() == 2);
        assertTrue(texts(list).startsWith("Clip 02"));

        list.getChildAt(0).performLongClick();
        idle();
        DialogFragment dialog = (DialogFragment) user.getFragmentManager().findFragmentByTag("");
        assertEquals(app.getString(R.string.remove_video_from_collection), texts(dialog.getView()).trim());
        // Clicking the dialog's root view confirms the removal.
        dialog.getView().performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(texts(list).startsWith("Clip 01"));

        PersonalAccount account = await(services().accounts().getAccount());
        // Reads the server's collection from the start, with -1 as the start and 20 as the count,
        // to confirm that only video 101 remains.
        List<VideoDataItem> onServer = await(services().api()
                .getCollectedVideos(account.mAccessToken, account.mValidUid, -1, 20)).mVideoDataItemList;
        assertEquals(1, onServer.size());
        assertEquals(101, onServer.get(0).id);
        // The local video table also holds one row afterwards.
        assertEquals(1, DatabaseHolder.getInstance(app).getDaoSession().getVideoDao().queryBuilder().list().size());
    }
}
