/*
 * Only vertical scrolling is turned off; layout and spans stay GridLayoutManager's own.
 */
package hlhj.fhp.burst.adapter

import android.content.Context
import android.support.v7.widget.GridLayoutManager

/** 列表头部里的网格: 铺满全部条目, 自身不滚动 */
class FullyGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    override fun canScrollVertically() = false
}
