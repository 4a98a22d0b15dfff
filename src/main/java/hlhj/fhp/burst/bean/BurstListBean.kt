/*
 * Only ListBean carries fields; it is Serializable so a burst can travel as an intent extra, as
 * the detail test does.
 */
package hlhj.fhp.burst.bean

import java.io.Serializable

class BurstListBean {
    class DataBean {
        /** source_type 1: 图片, 2: 视频 */
        class ListBean : Serializable {
            var source_type = 0
            var source: List<String> = ArrayList()
            var video_thumb: String? = null
        }
    }
}
