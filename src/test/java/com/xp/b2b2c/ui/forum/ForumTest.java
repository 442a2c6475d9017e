/*
 * Drives the forum tab of the main screen under Robolectric against the seeded shop server and its
 * Db tables. Most tests sign in through forum(), which opens the tab, then pick the all-posts or
 * my-posts list by fragment class and act on rows, detail screens and dialogs. The helpers share
 * one pattern: scroll or click, then settle() so that queued work and server answers are applied
 * before any text is read. Checks compare both the rendered text and the stored rows, so a test
 * passes only when the screen and the data agree. The signed-out test starts MainAct directly
 * instead of through forum().
 */
package com.xp.b2b2c.ui.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.xp.api.util.SharedAccount;
import com.xp.b2b2c.AppTest;
import com.xp.b2b2c.R;
import com.xp.b2b2c.ui.common.act.ShowImgAct;
import com.xp.b2b2c.ui.login.act.LoginAct;
import com.xp.b2b2c.ui.main.act.MainAct;
import com.xp.b2b2c.ui.main.fgm.ForumFgm;
import com.xp.b2b2c.ui.main.util.XPMainUtil;
import com.xp.b2b2c.ui.three.act.PostInfoAct;
import com.xp.b2b2c.ui.three.act.ReleasePostAct;
import com.xp.b2b2c.ui.three.fgm.AllForumFgm;
import com.xp.b2b2c.ui.three.fgm.MyForumFgm;
import com.xp.core.common.tools.image.BitmapUtil;

import java.io.File;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

import shop.Db;
import shop.ShopServer;

/** Forum tab: all posts, my posts, a post's detail, likes, comments and replies, publishing, deleting. */
public class ForumTest extends AppTest {

    /** Signs the user in and opens the main screen's forum tab; the home tab has read whether the user has bought anything. */
    private static MainAct forum(String mobile, String password) {
        // The credentials are stored before LoginAct starts, and MainAct is started only after it,
        // so the main screen comes up under the signed-in account.
        SharedAccount.getInstance(application()).savePasswordLogin(mobile, password);
        start(LoginAct.class);
        MainAct main = start(MainAct.class);
        // The home data is requested by hand before switching tabs, so it is in place when the
        // forum tab needs it; the test for an account that has bought nothing depends on this.
        new XPMainUtil(main).requestIndexData();
        ((ViewGroup) main.findViewById(R.id.ll_tab_bar)).getChildAt(2).performClick();
        // Lets the tab switch and the forum's first page requests finish before callers read the
        // lists.
        settle();
        return main;
    }

    /**
     * Uses AppTest's default account, whose posts are listed as 小明's and carry a delete link in
     * the tests below.
     */
    private static MainAct forum() {
        return forum(MOBILE, PASSWORD);
    }

    private static View forumView(MainAct main) {
        return fragment(main, ForumFgm.class).getView();
    }

    /**
     * Both forum fragments keep their list under the same view id, so the fragment class alone
     * picks which list is returned.
     */
    private static RecyclerView list(MainAct main, Class<? extends Fragment> cls) {
        return fragment(main, cls).getView().findViewById(R.id.recyclerView);
    }

    /**
     * Scrolls first because a RecyclerView only has holders for laid-out positions; for a row off
     * screen findViewHolderForAdapterPosition returns null and itemView would throw.
     */
    private static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        settle();
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Counts the items of a list nested inside a row, such as a post's picture grid, by looking it
     * up under the given id.
     */
    private static int count(View view, int id) {
        return ((RecyclerView) view.findViewById(id)).getAdapter().getItemCount();
    }

    /**
     * Brings the last row into view, then drags the list's parent up 200 pixels to ask for the
     * next page, and waits until the adapter holds the expected total; in the first test that goes
     * from 10 to 13 for all posts and from 10 to 11 for mine.
     */
    private static void loadMore(RecyclerView list, int expected) {
        row(list, list.getAdapter().getItemCount() - 1);
        drag((View) list.getParent(), -200);
        waitFor(() -> list.getAdapter().getItemCount() == expected);
    }

    /**
     * Clicking a row starts the post's detail screen from the main activity, and next() returns
     * that started activity.
     */
    private static PostInfoAct open(MainAct main, RecyclerView list, int i) {
        row(list, i).performClick();
        return (PostInfoAct) next(main);
    }

    @Test
    public void allAndMyPostsPageThroughAndADetailShowsTextPicturesLikesAndComments() {
        MainAct main = forum();
        assertTrue(texts(forumView(main)).startsWith("1\n论坛\n发布\n全部\n我的\n"));
        RecyclerView all = list(main, AllForumFgm.class);
        assertEquals(10, all.getAdapter().getItemCount());
        // The first post belongs to another user, so its row has no delete text; the second, by
        // the signed-in user, has 删除 between date and text.
        assertEquals("小红\n2024-06-13 09:00:00\n周末去爬山，风景很好\n0／点赞\n0／评论\n", texts(row(all, 0)));
        // The first post's nested picture grid holds two items.
        assertEquals(2, count(row(all, 0), R.id.recyclerView));
        assertTrue(texts(row(all, 1)).startsWith("小明\n2024-06-12 09:00:00\n删除\n新买的鞋子很舒服\n1／点赞\n2／评论\n"));
        loadMore(all, 13);
        assertTrue(texts(row(all, 12)).contains("小明的分享1\n"));

        // tv_chat switches the forum from all posts to the user's own posts.
        forumView(main).findViewById(R.id.tv_chat).performClick();
        settle();
        RecyclerView my = list(main, MyForumFgm.class);
        assertEquals(10, my.getAdapter().getItemCount());
        loadMore(my, 11);
        // Once every page is loaded, my posts still hold nothing by the other user.
        assertFalse(texts(my).contains("小红"));

        PostInfoAct post = open(main, my, 0);
        String detail = texts(post.getWindow().getDecorView());
        // The detail lists the post, its counts, then each comment in order, with the reply to the
        // first comment following it.
        assertTrue(detail, detail.startsWith("帖子详情\n小明\n2024-06-12 09:00:00\n新买的鞋子很舒服\n1／点赞\n2／评论\n"
                + "小红\n在哪家店买的？\n2024-06-12 10:00:00\n回复\n小明\n就在商城里买的\n2024-06-12 11:00:00\n回复\n"));
        // The detail's picture list has one item; tapping it opens ShowImgAct, whose pager has one
        // page as well.
        RecyclerView pictures = post.findViewById(R.id.recyclerView);
        assertEquals(1, pictures.getAdapter().getItemCount());
        row(pictures, 0).performClick();
        Activity shown = next(post);
        assertTrue(shown instanceof ShowImgAct);
        assertEquals(1, ((ViewPager) shown.findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    @Test
    public void likesAPostAndCommentsOnItAndOnAComment() {
        MainAct main = forum();
        RecyclerView all = list(main, AllForumFgm.class);
        PostInfoAct post = open(main, all, 0);
        click(post, R.id.img_like);
        // The like count goes from 0 to 1 only after the server answers, so the test waits for the
        // text instead of reading it at once.
        waitFor(() -> texts(post.findViewById(R.id.tv_like)).equals("1／点赞\n"));
        // The like is stored as a row keyed by topic and user.
        assertTrue(Db.find("zans", "topicId", 13, "userId", 1) != null);

        type(post, R.id.ed_comment, "真好看");
        click(post, R.id.img_send);
        RecyclerView comments = post.findViewById(R.id.recyclerView_comment);
        waitFor(() -> texts(comments).contains("真好看"));
        // Tapping a comment's reply icon fills the input with "@name:" for that comment's author;
        // here that is the signed-in user, who wrote it.
        row(comments, 0).findViewById(R.id.img_comment).performClick();
        assertEquals("@小明:", texts(post.findViewById(R.id.ed_comment)).trim());
        // Sending only the prefilled prefix is refused with a toast.
        click(post, R.id.img_send);
        assertEquals("请输入回复内容！", toast());
        type(post, R.id.ed_comment, "@小明:我也想去");
        click(post, R.id.img_send);
        // The text after the prefix is sent as the reply and shows under its author's name.
        waitFor(() -> texts(comments).contains("小明\n我也想去\n"));
        Map<String, Object> reply = Db.find("comments", "content", "我也想去");
        // The reply is stored without the prefix, and its parentId is the id of the comment it
        // answers.
        assertEquals(Db.find("comments", "content", "真好看").get("id"), reply.get("parentId"));
        // The comment count of 2 includes both the comment and the reply.
        assertTrue(texts(post.getWindow().getDecorView()).contains("1／点赞\n2／评论\n"));
        // The all-posts row shows the same counts, so changes on the detail screen reach the list
        // behind it.
        assertTrue(texts(row(all, 0)).endsWith("1／点赞\n2／评论\n"));

        // Tapping the count text also toggles the like, taking it back to 0, and the list row
        // follows.
        click(post, R.id.tv_like);
        waitFor(() -> texts(post.findViewById(R.id.tv_like)).equals("0／点赞\n"));
        assertTrue(texts(row(all, 0)).endsWith("0／点赞\n2／评论\n"));
    }

    @Test
    public void deletesMyPostOnlyMine() {
        MainAct main = forum();
        RecyclerView all = list(main, AllForumFgm.class);
        // The delete link is hidden on another user's post.
        assertEquals(View.GONE, row(all, 0).findViewById(R.id.tv_delete).getVisibility());
        forumView(main).findViewById(R.id.tv_chat).performClick();
        settle();
        RecyclerView my = list(main, MyForumFgm.class);
        row(my, 0).findViewById(R.id.tv_delete).performClick();
        // Deleting asks for confirmation; only the dialog's positive button sends the request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("删除成功", toast());
        // The post with id 12 is gone from the table.
        assertEquals(null, Db.find("topics", "id", 12));
        // The next of the user's posts moves up to the first row of my posts.
        assertTrue(texts(row(my, 0)).contains("小明的分享11"));
        forumView(main).findViewById(R.id.tv_system).performClick();
        settle();
        // Switching back with tv_system shows the same post in the all-posts list.
        assertTrue(texts(row(all, 1)).contains("小明的分享11"));
    }

    @Test
    public void publishesTextWithAPictureToBothListsButNotEmptyText() throws Exception {
        MainAct main = forum();
        forumView(main).findViewById(R.id.title_tv_right).performClick();
        ReleasePostAct release = (ReleasePostAct) next(main);
        // With no text the publish button only shows a toast, and no save request reaches the
        // server.
        click(release, R.id.title_tv_right);
        assertEquals("请填写帖子内容！", toast());
        assertEquals(0, ShopServer.requestCount("topic/save"));

        RecyclerView pics = release.findViewById(R.id.recyclerView);
        // Tapping the first slot of the picture grid asks for a gallery pick; after one picture
        // the grid grows from 1 to 2 items.
        row(pics, 0).performClick();
        pick(release);
        assertEquals(2, pics.getAdapter().getItemCount());
        type(release, R.id.ed_content, "今天天气不错");
        click(release, R.id.title_tv_right);
        // The publish screen finishes only after the save succeeds.
        waitFor(release::isFinishing);
        assertEquals("发布成功", toast());
        String img = (String) Db.find("topics", "content", "今天天气不错").get("img1");
        // img1 of the stored post names a file the server received, with content.
        assertTrue(ShopServer.uploaded(img).length > 0);
        assertTrue(texts(row(list(main, AllForumFgm.class), 0)).contains("今天天气不错"));
        forumView(main).findViewById(R.id.tv_chat).performClick();
        settle();
        // My posts may still be loading after the switch, hence the wait rather than an immediate
        // check.
        waitFor(() -> texts(row(list(main, MyForumFgm.class), 0)).contains("今天天气不错"));
    }

    @Test
    public void whoHasNotBoughtAnythingIsSentShoppingInsteadOfPosting() {
        // An account that has bought nothing, signed in through the same helper.
        MainAct main = forum("13900139000", "654321");
        forumView(main).findViewById(R.id.title_tv_right).performClick();
        ReleasePostAct release = (ReleasePostAct) next(main);
        // For this account both the posting form and the publish button are hidden.
        assertEquals(View.GONE, release.findViewById(R.id.ll_send_post).getVisibility());
        assertEquals(View.GONE, release.findViewById(R.id.title_tv_right).getVisibility());
        // The buy link closes the publish screen and returns the main screen to tab 0.
        click(release, R.id.ll_buy);
        assertTrue(release.isFinishing());
        assertEquals(0, main.getIndex());
    }

    @Test
    public void signedOutTheForumAsksNothingAndPublishingAsksToSignIn() {
        MainAct main = start(MainAct.class);
        ((ViewGroup) main.findViewById(R.id.ll_tab_bar)).getChildAt(2).performClick();
        settle();
        forumView(main).findViewById(R.id.tv_chat).performClick();
        settle();
        // Signed out, both forum lists stay empty.
        assertEquals(0, list(main, AllForumFgm.class).getAdapter().getItemCount() + list(main, MyForumFgm.class).getAdapter().getItemCount());
        // No page or unread-count request is sent while signed out.
        assertEquals(0, ShopServer.requestCount("topic/page") + ShopServer.requestCount("topic/comment/getNotRead"));
        forumView(main).findViewById(R.id.title_tv_right).performClick();
        // Publishing while signed out asks to sign in, and the dialog's positive button opens
        // LoginAct.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Activity login = next(main);
        assertTrue(login instanceof LoginAct);
        type(login, R.id.edit_mobile, MOBILE);
        type(login, R.id.edit_psw, PASSWORD);
        click(login, R.id.tv_login);
        // After signing in, both lists load their first page of 10 without reopening the tab.
        waitFor(() -> list(main, AllForumFgm.class).getAdapter().getItemCount() == 10 && list(main, MyForumFgm.class).getAdapter().getItemCount() == 10);
    }

    /** Answers the gallery pick that the activity asked for with a picture file, as the system does. */
    private static void pick(Activity act) throws Exception {
        // Fails unless the activity has asked for a result with ACTION_PICK.
        IntentForResult asked = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, asked.intent.getAction());
        File file = File.createTempFile("pick", ".png");
        // Writes a 40x30 ARGB bitmap into a temp PNG, whose file Uri is handed back as the picked
        // picture with RESULT_OK.
        BitmapUtil.saveBitmapFile(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), file);
        shadowOf(act).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        settle();
    }
}
