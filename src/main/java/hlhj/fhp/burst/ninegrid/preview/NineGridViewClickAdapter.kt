/*
 * Holds the grid's ImageInfo list; a tap sends an ACTION_VIEW intent for that image's bigImageUrl,
 * used as is with no server prefix.
 */
package hlhj.fhp.burst.ninegrid.preview

import android.content.Context
import android.content.Intent
import android.net.Uri
import hlhj.fhp.burst.ninegrid.ImageInfo

/**
 * 九宫格的图片, 点击打开大图查看
 */
class NineGridViewClickAdapter(private val context: Context, val imageInfo: List<ImageInfo>) {
    fun onImageItemClick(index: Int) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(imageInfo[index].bigImageUrl)))
    }
}
