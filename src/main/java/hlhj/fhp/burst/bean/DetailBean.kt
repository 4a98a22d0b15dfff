/*
 * Shape of the burst detail reply: a code and a comment list; p_comment holds the parent comment's
 * nickname and content when a comment is a reply.
 */
package hlhj.fhp.burst.bean

class DetailBean {
    var code = 0
    var data = DataBean()

    class DataBean {
        var comment: List<CommentBean> = ArrayList()

        class CommentBean {
            var msg_id = ""
            var head_pic: String? = null
            var user_nickname: String? = null
            var content: String? = null
            var create_at = 0L
            var p_comment: PCommentBean? = null
        }

        class PCommentBean {
            var user_nickname: String? = null
            var content: String? = null
        }
    }
}
