package hlhj.fhp.burst

import com.pelnelix.ventures.config.TMServerConfig

object Contents {
    const val PUBLICK_URL = TMServerConfig.BASE_URL
    /** burst_id, page */
    const val DETAIL = "burst/detail"
    /** burst_id, cid, uid, content */
    const val COMMENTREQ = "burst/comment"
}
