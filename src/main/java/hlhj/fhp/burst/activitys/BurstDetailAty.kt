/*
 * Shows one post's detail screen: a header with the author, time, text and either an image grid or
 * a video thumbnail, followed by a list of comments loaded over HTTP. onCreate inflates the header
 * and calls initRecy, which attaches the comment adapter with that header on top. It then fills
 * the header from intent extras according to "type" and calls getData for the post id. Sending a
 * comment posts bid and cid, then clears the shared datas list, resets page to 1 and calls getData
 * again. Because adp is lateinit, initRecy must run before getData or any send.
 */
package hlhj.fhp.burst.activitys

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.pelnelix.ventures.base.TMActivity
import com.pelnelix.ventures.bean.utils.TMSharedPUtil

import hlhj.fhp.burst.Contents
import hlhj.fhp.burst.GlideUtil
import hlhj.fhp.burst.GlobleVariable
import hlhj.fhp.burst.R
import hlhj.fhp.burst.TimeUtils
import hlhj.fhp.burst.adapter.FullyGridLayoutManager
import hlhj.fhp.burst.adapter.NineGridAdp
import hlhj.fhp.burst.bean.BurstListBean
import hlhj.fhp.burst.bean.DetailBean
import hlhj.fhp.burst.bean.SendCommentBean
import hlhj.fhp.burst.customView.LoadingDialog
import hlhj.fhp.burst.ninegrid.ImageInfo
import hlhj.fhp.burst.ninegrid.preview.NineGridViewClickAdapter

import kotlinx.android.synthetic.main.activity_burst_detail_aty.*
import kotlinx.android.synthetic.main.detail_head.view.*

class BurstDetailAty : TMActivity() {
    // Adapter over datas, assigned in initRecy; getData and the send-success path call
    // notifyDataSetChanged on it.
    private lateinit var adp: BaseQuickAdapter<DetailBean.DataBean.CommentBean, BaseViewHolder>
    private lateinit var headView: View
    // Parent comment id sent with a new comment: "0" after btComment is tapped, or a comment's
    // msg_id after its row is tapped; it stays empty until one of these happens.
    private var cid = ""
    private lateinit var loadingDialog: LoadingDialog
    // Post id as a string, taken from the int extra "id" (default 0); both getData and the send
    // request use it.
    private var bid = ""
    // Page number sent by getData; the send-success path sets it back to 1 before reloading.
    private var page = 1
    private var nineAdp:NineGridAdp? = null
    private var icon=""
    // Backing list of NineGridAdp, filled with the post's source paths when source_type is 1.
    private val nineDatas = ArrayList<String>()
    // Backing list of adp; getData appends to it, so a reload must clear it first or comments
    // would appear twice.
    private val datas = ArrayList<DetailBean.DataBean.CommentBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_burst_detail_aty)
        // The theme color is applied only when a stored value exists and is non-empty.
        if (TMSharedPUtil.getTMThemeColor(this) != null &&
                TMSharedPUtil.getTMThemeColor(this).length > 0) {
            loTittle.setBackgroundColor(Color.parseColor(TMSharedPUtil.getTMThemeColor(this)))
        }
        loadingDialog = LoadingDialog(this)
        val type = intent.getStringExtra("type")
        // Inflated before initRecy because initRecy adds this view as the adapter header.
        headView = LayoutInflater.from(this).inflate(R.layout.detail_head, null)
        initRecy()
        // If the extra is absent, icon stays empty and the avatar URL is just the base URL.
        if (intent.getStringExtra("icon")!=null)
        {
            icon=intent.getStringExtra("icon")
        }
        nineAdp = NineGridAdp(nineDatas)
        headView.nineRcy.layoutManager = FullyGridLayoutManager(this, 3)
        headView.nineRcy.adapter = nineAdp

        // Type "1" fills the header text and also its media from the bean, while "2" fills only
        // the avatar and text; for any other type nothing is filled and no comments are requested.
        when (type) {
            "1" -> {
                val burstId = intent.getIntExtra("id", 0)
                val bean = intent.getSerializableExtra("bean") as BurstListBean.DataBean.ListBean
                bid = burstId.toString()
                // Backslashes in the icon path become forward slashes, so "a\b.jpg" loads
                // PUBLICK_URL + "a/b.jpg".
                Glide.with(this).load(Contents.PUBLICK_URL + icon.replace("\\", "/"))
                        .apply(GlideUtil.loadHeadOption())
                        .into(headView.userIcon)
                val nickName=intent.getStringExtra("nickName")
                // The nickname is used unless it is null or empty, in which case memberName is
                // shown.
                headView.findViewById<TextView>(R.id.userName).text = if(!nickName.isNullOrEmpty()) nickName else intent.getStringExtra("memberName")
                headView.findViewById<TextView>(R.id.tvHowLong).text = intent.getStringExtra("time")
                headView.findViewById<TextView>(R.id.tvContent).text = intent.getStringExtra("content")
                // source_type 1 fills the image grid from bean.source, and source_type 2 switches
                // the header to a video thumbnail.
                if (bean.source_type == 1) {
                    nineDatas.clear()
                    nineDatas.addAll(bean.source)
                    nineAdp?.notifyDataSetChanged()


                    // The preview grid receives the same full URL for the big image and the
                    // thumbnail of each source entry.
                    val imageInfoList =  ArrayList<ImageInfo>()
                    for (i in 0..bean.source.size - 1) {
                        val imageInfo = ImageInfo()
                        imageInfo.bigImageUrl = Contents.PUBLICK_URL+bean.source[i]
                        imageInfo.thumbnailUrl = Contents.PUBLICK_URL+bean.source[i]
                        imageInfoList.add(imageInfo)
                    }


                    headView.nineGrideView?.setAdapter(NineGridViewClickAdapter(this, imageInfoList))
                }
                else if(bean.source_type==2)
                {
                    // For video, the thumbnail layout is shown and the image grid is hidden; a tap
                    // opens VideoPlayAty with the raw first source path as "url" and the full
                    // thumbnail URL as "img".
                    headView.thumbLo?.visibility = View.VISIBLE
                    headView.nineRcy?.visibility = View.GONE
                    headView.findViewById<RelativeLayout>(R.id.thumbLo).setOnClickListener {
                        val intent = Intent(this@BurstDetailAty, VideoPlayAty::class.java)
                        intent.putExtra("url", bean.source[0])
                        intent.putExtra("img",Contents.PUBLICK_URL+bean.video_thumb)
                        startActivity(intent)
                    }
                    Glide.with(this).load(Contents.PUBLICK_URL + bean.video_thumb).into(headView.imgThumb!!)
                }
                getData(bid)
            }
            "2" -> {
                val bean = intent.getSerializableExtra("bean") as BurstListBean.DataBean.ListBean

                Glide.with(this).load(Contents.PUBLICK_URL + icon.replace("\\", "/"))
                        .apply(GlideUtil.loadHeadOption())
                        .into(headView.userIcon)
                headView.findViewById<TextView>(R.id.userName).text = intent.getStringExtra("nickName")
                headView.findViewById<TextView>(R.id.tvHowLong).text = intent.getStringExtra("time")
                headView.findViewById<TextView>(R.id.tvContent).text = intent.getStringExtra("content")
                bid = intent.getIntExtra("id", 0).toString()
                getData(bid)
            }
        }
        initListener()

    }

    private fun initListener() {
        //关闭
        btExit.setOnClickListener { finish() }
        //评论
        btComment.setOnClickListener {
            // Prepares a top-level comment: the input gets focus, the soft keyboard opens, and cid
            // is set to "0".
            etContent.isFocusable = true
            etContent.isFocusableInTouchMode = true
            etContent.requestFocus()
            val inputManager = etContent.context.
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(etContent, 0)
            cid = "0"
        }
        //发起评论
        btSend.setOnClickListener {
            // Nothing is sent while the input is empty.
            if (etContent.text.isEmpty()) return@setOnClickListener
            // A local dialog for this request only, separate from the field used by getData.
            val loadingDialog = LoadingDialog(btSend.context)
            OkGo.get<String>(Contents.PUBLICK_URL + Contents.COMMENTREQ)
                    .params("burst_id", bid)
                    .params("cid", cid)
                    .params("uid", GlobleVariable.getUid(btSend.context))
                    .params("content", etContent.text.toString())
                    .execute(object : StringCallback(){

                        override fun onStart(request: Request<String, out Request<Any, Request<*, *>>>?) {
                            loadingDialog.show()
                        }

                        override fun onSuccess(response: Response<String>?) {
                            loadingDialog.dismiss()
                            // On code 1 the reply's info is shown as a toast, the input is cleared
                            // and the comment list is reloaded from page 1.
                            val bean: SendCommentBean = Gson().fromJson(response!!.body(), SendCommentBean::class.java)
                            if (bean != null && bean.code == 1) {
                                ToastUtils.showShort(bean.info)
                                etContent.setText("")
                                // Cleared first because getData appends rather than replaces.
                                datas.clear()
                                page = 1
                                getData(bid)
                            }
                        }

                        override fun onError(response: Response<String>?) {
                            loadingDialog.dismiss()
                        }
                    })
        }
    }

    /**
     * 设置 Recyclerview
     */
    private fun initRecy() {
        adp = object : BaseQuickAdapter<DetailBean.DataBean.CommentBean, BaseViewHolder>
            (R.layout.comment_detail_item, datas) {
            override fun convert(helper: BaseViewHolder?, item: DetailBean.DataBean.CommentBean?) {
                // The avatar path gets the same backslash-to-slash replacement as the header icon
                // before being appended to the base URL.
                Glide.with(mContext).load(Contents.PUBLICK_URL+item?.head_pic?.replace("\\","/"))
                        .apply(GlideUtil.loadHeadOption()).into(helper?.getView<ImageView>(R.id.userIcon)!!)
                GlideUtil.loadImg(mContext,item?.head_pic?.replace("\\","/"),helper?.getView<ImageView>(R.id.userIcon))
                helper?.setText(R.id.userName, item?.user_nickname)
                helper?.setText(R.id.tvContent, item?.content)
                // 点击评论项后回复该评论
                helper?.getView<LinearLayout>(R.id.lo)?.setOnClickListener {
                    etContent.isFocusable = true
                    etContent.isFocusableInTouchMode = true
                    etContent.requestFocus()
                    val inputManager = etContent.context.
                            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.showSoftInput(etContent, 0)
                    cid = item!!.msg_id
                }
                // create_at is parsed as a Long and formatted by TimeUtils; the !! throws if it is
                // null.
                helper?.setText(R.id.tvHowLong, TimeUtils.convertTimeToFormat(item?.create_at!!.toLong()))
                // The quoted-parent block lorep appears only when p_comment is present, showing
                // "@" + parent nickname + ":" followed by the parent content.
                if (item?.p_comment== null) helper?.setVisible(R.id.lorep, false)
                else {
                    helper?.setVisible(R.id.lorep, true)
                    helper?.setText(R.id.name, "@" + item?.p_comment?.user_nickname + ":")
                    helper?.setText(R.id.tvRep, item?.p_comment?.content)
                }
            }
        }

        recyclerview.adapter = adp
        recyclerview.layoutManager = LinearLayoutManager(this, LinearLayout.VERTICAL, false)
        // Added as header, so the post detail scrolls above the comments in the same list.
        adp.addHeaderView(headView)
    }
    /**
     * 获取数据
     */
    internal fun getData(bid: String) {
        // Requests one page of comments for the given post, with the field loadingDialog shown
        // while the request runs.
        OkGo.get<String>(Contents.PUBLICK_URL + Contents.DETAIL)
                .params("burst_id", bid)
                .params("page", page)
                .execute(object : StringCallback() {

                    override fun onStart(request: Request<String, out Request<Any, Request<*, *>>>?) {
                        super.onStart(request)
                        loadingDialog.show()
                    }

                    override fun onSuccess(response: Response<String>?) {
                        loadingDialog.dismiss()
                        // Gson returns null for a null body, so the null check also covers an
                        // empty response.
                        val bean = Gson().fromJson(response?.body(), DetailBean::class.java)
                        if (bean != null && bean.code == 1) {
                            // Comments are appended to datas; on any other code the list is left
                            // as it was.
                            datas.addAll(bean.data.comment)
                            adp.notifyDataSetChanged()
                        }

                    }

                    // Failure only hides the dialog, so the list keeps its current content.
                    override fun onError(response: Response<String>?) {
                        loadingDialog.dismiss()
                    }
                })

    }
}
