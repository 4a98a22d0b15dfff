/*
 * Checks TMShareUtil through its share dialog: each test starts a share, picks a row of the latest
 * AlertDialog with pick, and reads what the listener got. The listener appends each platform name
 * and keeps only the last params map, so asserts see the latest pick.
 */
package com.pelnelix.ventures.share.util

import android.app.*
import android.graphics.drawable.BitmapDrawable
import cn.sharesdk.framework.*
import com.pelnelix.ventures.share.bean.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class TMShareUtilTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val platforms = ArrayList<String>()
    private var shared: Map<String, Any?> = emptyMap()
    /**
     * Shares started without this listener leave platforms and shared untouched, which the first
     * test's final assert relies on.
     */
    private val listener = PlatformActionListener { platform, _, res ->
        platforms.add(platform.name)
        shared = res
    }
    private val util get() = TMShareUtil.getInstance(activity)

    /** Picks a platform in the share dialog; returns the names offered. */
    private fun pick(which: Int): List<CharSequence> {
        val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog)
        return dialog.items.toList().also { dialog.clickOnItem(which) }
    }

    @Test
    fun textAndImageReachThePickedPlatform() {
        util.shareText(TMTextShare("路况"))
        assertEquals(7, pick(0).size)
        val other = Robolectric.buildActivity(Activity::class.java).setup().get()
        TMShareUtil.getInstance(other).shareText(TMTextShare("路况"), listener)
        // A later getInstance with another activity must show its dialog on that activity, not
        // keep using the first one.
        assertSame(other, (ShadowAlertDialog.getLatestAlertDialog().context as android.view.ContextThemeWrapper).baseContext)
        pick(1)
        assertEquals("路况", shared["text"])
        util.shareImagePath(TMPictureShare("a.jpg"))
        pick(4)
        util.shareImagePath(TMPictureShare("b.jpg"), listener)
        pick(5)
        // Only the two listener shares are recorded, and the image share sends its path as
        // imagePath with no text.
        assertEquals(listOf("Wechat", "QZone", "b.jpg", null), platforms + shared["imagePath"] + shared["text"])
    }

    @Test
    fun linkContentIsSetPerPlatform() {
        // Android hands out the manifest's icon; Robolectric only one that is registered.
        val icon = activity.getDrawable(activity.applicationInfo.icon) as BitmapDrawable
        shadowOf(activity.packageManager).setApplicationIcon(activity.packageName, icon)
        val cdn = "http://cdn/t.jpg"
        val base = "http://localhost:8080/"
        val thumbs = listOf("t.jpg", cdn, null, "t.jpg", null, cdn, "t.jpg")
        // Relative thumbs get the server base, except at index 6 (Email), where the raw path is
        // expected; a null thumb gives no imageUrl.
        val imageUrls = listOf(base + "t.jpg", cdn, null, base + "t.jpg", null, cdn, "t.jpg")
        for (i in thumbs.indices) {
            util.shareLink(TMLinkShare("标题", "描述", "http://n/1", thumbs[i]), listener)
            pick(i)
            assertEquals(listOf("描述", "http://n/1", "标题", imageUrls[i]), listOf("text", "url", "title", "imageUrl").map { shared[it] })
            // A null thumb sends the app icon's bitmap as imageData instead.
            assertSame(if (thumbs[i] == null) icon.bitmap else null, shared["imageData"])
            // Indices 1..3 are the three Wechat targets, which get SHARE_WEBPAGE; 4..5, QQ and
            // QZone, get the link as siteUrl.
            assertEquals(if (i in 1..3) Platform.SHARE_WEBPAGE else null, shared["shareType"])
            assertEquals(if (i in 4..5) "http://n/1" else null, shared["siteUrl"])
        }
        assertEquals(listOf("SinaWeibo", "Wechat", "WechatMoments", "WechatFavorite", "QQ", "QZone", "Email"), platforms)
    }

    @Test
    fun hiddenPlatformsAreNotOfferedAndCallersCallbackIsUsed() {
        val link = TMLinkShare("标题", "描述", "http://n/1", "t.jpg")
        util.shareLink(link, listOf("QQ", "QZone"))
        assertEquals(listOf("SinaWeibo", "Wechat", "WechatMoments", "WechatFavorite", "Email"), pick(0))
        // The caller's customize callback sets the title the listener sees; seven offered
        // platforms show the earlier hidden ones do not carry over.
        util.shareLink(link, listener) { platform, params -> params.setTitle("caller's " + platform.name) }
        assertEquals(7, pick(0).size)
        assertEquals("caller's SinaWeibo", shared["title"])
    }
}
