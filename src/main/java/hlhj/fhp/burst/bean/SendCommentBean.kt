/*
 * Reply to a comment post: a status code and an info message.
 */
package hlhj.fhp.burst.bean

class SendCommentBean {
    var code = 0
    var info: String? = null
}
