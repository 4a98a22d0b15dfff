/*
 * Reads the logged-in member id from TMSharedPUtil's stored user on each call.
 */
package hlhj.fhp.burst

import android.content.Context
import com.pelnelix.ventures.bean.utils.TMSharedPUtil

object GlobleVariable {
    /** 登录会员 id, 未登录为 0 */
    fun getUid(context: Context): Int = TMSharedPUtil.getTMUser(context).member_id
}
