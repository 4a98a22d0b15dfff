/*
 * Robolectric tests of the discover module's menu adapter, NavigateUtils routing and ServerConfig
 * user id. navigate builds a Service, routes it, and returns the intent the activity tried to
 * start, or null if none.
 */
package com.pelnelix.ventures.tm_discover

import android.app.Activity
import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v7.widget.*
import android.webkit.WebView
import android.widget.TextView
import com.pelnelix.ventures.*
import com.pelnelix.ventures.tm_discover.adapter.MenuAdapter
import com.pelnelix.ventures.tm_discover.common.NavigateUtils
import com.pelnelix.ventures.tm_discover.config.ServerConfig
import com.pelnelix.ventures.tm_discover.pojo.Plates
import com.pelnelix.ventures.tm_discover.ui.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A screen part of another module. */
class ModuleFragment : Fragment()

@RunWith(RobolectricTestRunner::class)
class DiscoverTest {
    /**
     * A logged-in member 9 with token t9, written with store.
     */
    private val user = "{\"member_id\":9,\"member_code\":\"M9\",\"token\":\"t9\"}"
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun navigate(type: Int, url: String?, androidSrc: String? = null): Intent? {
        NavigateUtils.navigate(activity, Plates.Service().also {
            it.serviceType = type
            it.serviceName = "服务"
            it.url = url
            it.androidSrc = androidSrc
            it.androidConf = "3"
            it.ak = "auth"
        })
        // nextStartedActivity also takes the intent off the shadow's queue, so each call sees only
        // its own start.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun menuSelectionMovesAndResets() {
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        val adapter = MenuAdapter()
        val changes = ArrayList<String>()
        adapter.setOnMenuSelectedChangeListener { old, new -> changes.add("$old>$new") }
        list.adapter = adapter
        adapter.resetData(listOf("推荐", "本地", "视频"))
        adapter.notifyDataSetChanged()
        assertEquals("本地", (list.row(1) as TextView).text)
        assertNotNull(list.row(0).background)
        list.row(2).performClick()
        assertNotNull(list.row(2).background)
        assertNull(list.row(0).background)
        list.row(2).performClick()
        adapter.resetData(listOf("推荐"))
        // Each resetData reports 0>0, even after row 2 was picked; the first click on row 2 gives
        // 0>2 and the repeat click gives nothing.
        assertEquals(listOf("0>0", "0>2", "0>0"), changes)
    }

    @Test
    fun h5ServiceOpensWithUserAddedToUrl() {
        // No stored user leaves the url as is; once stored, user_id and fc_token are appended with
        // ? or &, depending on whether a query is already there.
        assertEquals("http://h/p", navigate(2, "http://h/p")!!.getStringExtra("load_url"))
        store(activity, user)
        assertEquals("http://h/p?user_id=9&fc_token=t9", navigate(2, "http://h/p")!!.getStringExtra("load_url"))
        // The H5 screen is built from the routed intent, so its title and loaded url are those
        // NavigateUtils set.
        val h5 = Robolectric.buildActivity(CommonH5Activity::class.java, navigate(2, "http://h/p?a=1")).setup().get()
        assertEquals("服务", h5.findViewById<TextView>(R.id.tvTitle).text)
        assertEquals("http://h/p?a=1&user_id=9&fc_token=t9", shadowOf(h5.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun nativeServiceShowsModuleFragmentWithAuthKey() {
        // serviceType 1 starts CommonActivity with androidSrc as the fragment class, and ak
        // arrives as the auth_key argument.
        val screen = Robolectric.buildActivity(CommonActivity::class.java, navigate(1, null, ModuleFragment::class.java.name)).setup().get()
        val shown = screen.supportFragmentManager.findFragmentById(android.R.id.content) as ModuleFragment
        assertEquals("auth", shown.arguments!!.getString("auth_key"))
        // This androidSrc value starts no activity at all.
        assertNull(navigate(1, null, "com.pelnelix.ventures.tm_qing_news.ui.TMNewsNavigateActivity"))
    }

    @Test
    fun videoReachesVideoModule() {
        NavigateUtils.navigate2Video(activity, 42)
        // The toast text carries the id passed in.
        assertEquals("video 42", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun userIdIsStoredMemberId() {
        // Nothing or null stored gives 0; a stored user gives its member_id.
        assertEquals(0, ServerConfig.getUserId(activity))
        store(activity, user)
        assertEquals(9, ServerConfig.getUserId(activity))
        store(activity, null)
        assertEquals(0, ServerConfig.getUserId(activity))
    }
}
