/*
 * Video screen: the img extra goes to Glide as is, with no server prefix, and the url extra is
 * handed to the VideoView and started at once.
 */
package hlhj.fhp.burst.activitys

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.pelnelix.ventures.base.TMActivity
import hlhj.fhp.burst.R
import kotlinx.android.synthetic.main.activity_video_play_aty.*

/**
 * 播放 url 的视频, 开始播放前显示封面 img
 */
class VideoPlayAty : TMActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede the synthetic imgCover and videoView lookups below.
        setContentView(R.layout.activity_video_play_aty)
        Glide.with(this).load(intent.getStringExtra("img")).into(imgCover)
        videoView.setOnPreparedListener { imgCover.visibility = View.GONE }
        videoView.setVideoURI(Uri.parse(intent.getStringExtra("url")))
        videoView.start()
    }
}
