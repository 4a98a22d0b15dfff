/*
 * Turns a seconds timestamp into a coarse elapsed-time label.
 */
package hlhj.fhp.burst

object TimeUtils {
    /** 时间戳(秒)距今多久 */
    fun convertTimeToFormat(timeStamp: Long): String {
        // Units truncate, with 30-day months: 90 seconds gives "1分钟前", 40 days "1个月前"; a future
        // stamp goes negative and lands in the first branch.
        val seconds = System.currentTimeMillis() / 1000 - timeStamp
        return when {
            seconds < 60 -> "刚刚"
            seconds < 3600 -> "${seconds / 60}分钟前"
            seconds < 24 * 3600 -> "${seconds / 3600}小时前"
            seconds < 30 * 24 * 3600 -> "${seconds / (24 * 3600)}天前"
            seconds < 365 * 24 * 3600 -> "${seconds / (30 * 24 * 3600)}个月前"
            else -> "${seconds / (365 * 24 * 3600)}年前"
        }
    }
}
