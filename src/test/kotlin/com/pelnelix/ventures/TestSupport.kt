package com.pelnelix.ventures

import android.content.Context
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import burstapi.BurstApiServer
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.net.BindException
import java.net.URL
import java.time.Duration

/** A GET on the burst API stand-in, started if need be. */
fun get(pathAndQuery: String) {
    try {
        BurstApiServer.start(8080)
    } catch (startedBefore: BindException) {
    }
    URL("http://localhost:8080/$pathAndQuery").openStream().close()
}

/** Stores what the login and theme screens store. */
fun store(context: Context, userJson: String?, themeColor: String? = null) {
    context.getSharedPreferences("tm_shared", 0).edit().putString("tm_user", userJson).putString("tm_theme_color", themeColor).commit()
}

/** Runs the main looper, where answers arrive, until the condition holds. */
fun idleUntil(condition: () -> Boolean) {
    for (i in 0 until 500) {
        if (condition()) break
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(10)
    }
    assertTrue(condition())
}

/** Lays the list out; the row at that adapter position. */
fun RecyclerView.row(position: Int): View {
    measure(makeMeasureSpec(480, EXACTLY), makeMeasureSpec(5000, EXACTLY))
    layout(0, 0, 480, 5000)
    return findViewHolderForAdapterPosition(position)!!.itemView
}
