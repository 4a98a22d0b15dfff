/*
 * Glide helpers; every image loaded through loadImg, grid thumbnails included, gets the light grey
 * avatar placeholder.
 */
package hlhj.fhp.burst

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

object GlideUtil {
    /** 头像: 加载中和失败时显示占位 */
    fun loadHeadOption(): RequestOptions = RequestOptions().placeholder(ColorDrawable(Color.LTGRAY))

    /** 服务器相对路径接在 PUBLICK_URL 后 */
    fun loadImg(context: Context, url: String?, img: ImageView?) {
        if (img == null) return
        // A relative path such as "a.jpg" becomes PUBLICK_URL + "a.jpg"; anything starting with
        // http, https included, is loaded unchanged.
        val fullUrl = if (url?.startsWith("http") == true) url else Contents.PUBLICK_URL + url
        Glide.with(context).load(fullUrl).apply(loadHeadOption()).into(img)
    }
}
