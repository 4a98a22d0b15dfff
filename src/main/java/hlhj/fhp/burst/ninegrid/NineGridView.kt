/*
 * Rebuilds its cells from a NineGridViewClickAdapter, one tappable ImageView per ImageInfo,
 * showing each thumbnail through GlideUtil.
 */
package hlhj.fhp.burst.ninegrid

import android.content.Context
import android.util.AttributeSet
import android.widget.GridLayout
import android.widget.ImageView
import hlhj.fhp.burst.GlideUtil
import hlhj.fhp.burst.ninegrid.preview.NineGridViewClickAdapter

/**
 * 九宫格图片, 每行三张
 */
class NineGridView(context: Context, attrs: AttributeSet?) : GridLayout(context, attrs) {
    init {
        columnCount = 3
    }

    fun setAdapter(adapter: NineGridViewClickAdapter) {
        // Clears the old cells so a second setAdapter call replaces them rather than appending.
        removeAllViews()
        // Cell height of 100dp in pixels, e.g. 300 at density 3.
        val size = (100 * resources.displayMetrics.density).toInt()
        adapter.imageInfo.forEachIndexed { index, info ->
            val imageView = ImageView(context)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.setOnClickListener { adapter.onImageItemClick(index) }
            // Width 0 with column weight 1 shares each row equally among the three columns.
            addView(imageView, LayoutParams(spec(UNDEFINED), spec(UNDEFINED, 1f)).apply { width = 0; height = size })
            GlideUtil.loadImg(context, info.thumbnailUrl, imageView)
        }
    }
}
