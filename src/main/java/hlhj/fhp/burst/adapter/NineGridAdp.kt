/*
 * RecyclerView adapter showing one image per path string, each loaded through GlideUtil so
 * relative paths get the server prefix.
 */
package hlhj.fhp.burst.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import hlhj.fhp.burst.GlideUtil
import hlhj.fhp.burst.R

class NineGridAdp(datas: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.nine_grid_item, datas) {
    override fun convert(helper: BaseViewHolder, item: String) {
        GlideUtil.loadImg(mContext, item, helper.getView(R.id.img))
    }
}
