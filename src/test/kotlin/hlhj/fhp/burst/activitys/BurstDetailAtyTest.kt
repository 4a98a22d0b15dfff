/*
 * Robolectric tests of BurstDetailAty against the burst API server that get starts. comment seeds
 * comments over HTTP, start builds the screen from an intent like the burst list's with member 7
 * stored, and awaitRows runs the main looper until the rows match and the latest dialog has
 * closed.
 */
package hlhj.fhp.burst.activitys

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import com.pelnelix.ventures.*
import hlhj.fhp.burst.R
import hlhj.fhp.burst.bean.BurstListBean
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import java.net.*
import kotlinx.android.synthetic.main.activity_burst_detail_aty.*
import kotlinx.android.synthetic.main.activity_video_play_aty.*
import kotlinx.android.synthetic.main.detail_head.*

@RunWith(RobolectricTestRunner::class)
class BurstDetailAtyTest {
    private lateinit var aty: BurstDetailAty
    private val list get() = aty.recyclerview

    /** A comment by user 4, or a reply by user 5 to comment [cid]. */
    private fun comment(id: Int, cid: Int, content: String) =
            get("burst/comment?uid=${if (cid == 0) 4 else 5}&cid=$cid&content=$content&burst_id=$id")

    /** Starts the screen as the burst list does, user 7 logged in. */
    private fun start(type: String, id: Int, sourceType: Int, nickName: String, vararg source: String, theme: String? = null) {
        // This stored user has no token; theme, when given, is the colour the title bar takes.
        store(RuntimeEnvironment.getApplication(), "{\"member_id\":7,\"member_code\":\"M7\"}", theme)
        val bean = BurstListBean.DataBean.ListBean().apply {
            source_type = sourceType
            this.source = source.toList()
            video_thumb = "v.jpg"
        }
        val intent = Intent().putExtra("type", type).putExtra("id", id).putExtra("bean", bean).putExtra("nickName", nickName)
                .putExtra("memberName", "member").putExtra("time", "1h").putExtra("content", "text")
        aty = Robolectric.buildActivity(BurstDetailAty::class.java, intent).setup().get()
    }

    /** Texts shown in a row ("-": hidden); 0 is the header. */
    private fun texts(position: Int, vararg ids: Int) = ids.joinToString(" ") {
        val view = list.row(position).findViewById<TextView>(it)
        if (view.isShown) view.text else "-"
    }

    // Requiring the dialog closed as well as the count keeps asserts off a load still running.
    private fun awaitRows(rows: Int) = idleUntil { list.adapter!!.itemCount == rows && !ShadowDialog.getLatestDialog().isShowing }

    private fun send(content: String) {
        aty.etContent.setText(content)
        aty.btSend.performClick()
    }

    @Test
    fun imageBurstShowsHeaderImagesAndComments() {
        comment(101, 0, "first")
        // cid 1 makes user 5's comment a reply to the one just stored.
        comment(101, 1, "second")
        start("1", 101, 1, "", "a.jpg", "b.jpg")
        awaitRows(3)
        // With an empty nickName the header shows memberName; the video test shows nickName is
        // used when set.
        assertEquals("member 1h text", texts(0, R.id.userName, R.id.tvHowLong, R.id.tvContent))
        // Image bursts fill both the recycler grid and the nine-grid view, one cell per source.
        assertEquals(2, aty.nineRcy.adapter!!.itemCount)
        assertEquals(2, aty.nineGrideView.childCount)
        // Newest comment first; a reply shows its parent's author and text, user 4 and first.
        assertEquals("用户5 second 刚刚 @用户4: first", texts(1, R.id.userName, R.id.tvContent, R.id.tvHowLong, R.id.name, R.id.tvRep))
        assertEquals("用户4 first -", texts(2, R.id.userName, R.id.tvContent, R.id.name))
    }

    @Test
    fun videoBurstShowsThumbnailAndPlaysTheVideo() {
        start("1", 102, 2, "nick", "v.mp4")
        assertEquals("nick", texts(0, R.id.userName))
        assertEquals(View.GONE, aty.nineRcy.visibility)
        aty.thumbLo.performClick()
        val play = shadowOf(aty).nextStartedActivity
        // The relative thumb reaches the player with the server base, but the video path goes
        // unchanged.
        assertEquals("http://localhost:8080/v.jpg", play.getStringExtra("img"))
        val player = Robolectric.buildActivity(VideoPlayAty::class.java, play).setup().get()
        assertEquals("v.mp4", shadowOf(player.videoView).videoURIString)
        assertTrue(player.imgCover.isShown)
        // Calling the prepared listener directly, as the player would once ready, must hide the
        // cover.
        shadowOf(player.videoView).onPreparedListener.onPrepared(null)
        assertFalse(player.imgCover.isShown)
    }

    @Test
    fun typeTwoShowsExtrasAndLoadsCommentsForId() {
        comment(103, 0, "first")
        start("2", 103, 1, "nick")
        awaitRows(2)
        // Type 2 takes the header name from the extras and still loads comments for the id.
        assertEquals("nick text first", texts(0, R.id.userName, R.id.tvContent) + " " + texts(1, R.id.tvContent))
    }

    @Test
    fun commentIsStoredAndListReloadsOnce() {
        comment(104, 0, "first")
        start("1", 104, 1, "")
        awaitRows(2)
        val dialogs = ShadowDialog.getShownDialogs().size
        send("")
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
        aty.btComment.performClick()
        send("deep")
        // Success shows a custom toast whose message view reads 评论成功, and the input is cleared.
        idleUntil { ShadowToast.showedCustomToast("评论成功", android.R.id.message) }
        assertEquals("", aty.etContent.text.toString())
        // One reload adds exactly one row: the new comment by user 7, at the top, with no reply
        // name.
        awaitRows(3)
        assertEquals("用户7 deep -", texts(1, R.id.userName, R.id.tvContent, R.id.name))
    }

    @Test
    fun replyIsStoredAgainstTheTappedComment() {
        comment(105, 0, "first")
        start("1", 105, 1, "")
        awaitRows(2)
        // Tapping a row's lo view picks that comment, so the next send goes in as a reply to it.
        list.row(1).findViewById<View>(R.id.lo).performClick()
        send("reply")
        awaitRows(3)
        assertEquals("reply @用户4: first", texts(1, R.id.tvContent, R.id.name, R.id.tvRep))
    }

    @Test
    fun failedRequestsCloseTheirLoadingDialogs() {
        val proxies = ProxySelector.getDefault()
        // Connections that use the default ProxySelector go to a proxy on port 1 and fail.
        ProxySelector.setDefault(ProxySelector.of(InetSocketAddress("localhost", 1))) // unreachable
        try {
            start("2", 108, 1, "nick")
            // Both the failed load and the failed send must close their dialogs, leaving only the
            // header row.
            awaitRows(1)
            send("deep")
            awaitRows(1)
        } finally {
            ProxySelector.setDefault(proxies)
        }
    }

    @Test
    fun themeColoursTitleAndExitFinishes() {
        start("2", 106, 1, "nick", theme = "#FF0000")
        assertEquals(0xFFFF0000.toInt(), (aty.loTittle.background as ColorDrawable).color)
        aty.btExit.performClick()
        assertTrue(aty.isFinishing)
    }

    @Test
    fun tappingGridImageOpensBigImage() {
        start("1", 107, 1, "", "a.jpg", "b.jpg")
        aty.nineGrideView.getChildAt(1).performClick()
        // The second cell opens its own image, with the server base in front.
        assertEquals("http://localhost:8080/b.jpg", shadowOf(aty).nextStartedActivity.dataString)
    }
}
