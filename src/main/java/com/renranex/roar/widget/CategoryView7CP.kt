/*
 * Shows a header card whose tap asks for a page switch, and runs a looping barrage of user notes
 * taken from a CpUserListResult. updateData passes the result to playDanmu. playDanmu applies the
 * barrage options, destroys any previous adapter, creates a fresh one and adds one BarrageData per
 * result item. release destroys the adapter and drops the reference to it. CpItemHolder binds each
 * barrage item's avatar and note text.
 */
package com.renranex.roar.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.CpUserListResult
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.widget.barragephoto.ui.BarrageView
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.main_category_style_7cp.view.*
import unnamed.BarrageAdapter
import unnamed.BarrageItem

class CategoryView7CP constructor(mContext: Context, set: AttributeSet? = null) :
    FrameLayout(mContext, set) {
    private lateinit var ctx: Context
    private var barrageAdapter: BarrageAdapter<BarrageData>? = null

    init {
        val view = View.inflate(context, R.layout.main_category_style_7cp, this)
        ctx = context
        view.setOnClickListener(CategoryView7GoClickListener(this))
    }

    /**
     * Sends ISSUE_SWITCH_TO_3CP_PAGE to the observers registered with ObserverCenter instead of
     * navigating by itself.
     */
    fun go3cpPage() {
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_SWITCH_TO_3CP_PAGE)
    }

    fun playDanmu(result: CpUserListResult?) {

        val options = BarrageView.Options()
            .setGravity(7)
            .setInterval(60L)//设置每个弹幕发射的时间间隔
            .setModel(1)
            .setClick(true)
            .setRepeat(-1)//设置循环次数
        barrage.setOptions(options)
        // The old adapter is destroyed before it is replaced, so each call leaves only one adapter
        // attached to barrage.
        barrageAdapter?.run { destroy() }
        barrageAdapter = CategoryView7CPAdapter(this, null, ctx)
        barrage.setAdapter(barrageAdapter)
        barrageAdapter?.setAdapterListener(CategoryView7CPItemClickListener(this))
        // A null result or null items list leaves the new adapter empty; each item maps to one
        // BarrageData, with its id turned into a string.
        result?.run {
            items?.forEach {
                val data = BarrageData()
                data.pic = it.avatar
                data.content = it.cp_note_info.content
                data.id = it.id.toString()
                data.nickname =it.nickname
                barrageAdapter?.add(data)
            }
        }
    }

    fun release() {
        barrageAdapter?.run { destroy() }
        barrageAdapter = null
    }

    fun updateData(result: CpUserListResult?) {
        playDanmu(result)
    }

    class CpItemHolder(view: View?) : BarrageAdapter.ViewHolder<BarrageData>(view) {

        private var picView: RoundImageView? = view?.findViewById(R.id.pic)
        private var contentView: TextView? = view?.findViewById(io.rong.imkit.R.id.content)
        override fun onBind(data: BarrageData?) {
            ImageRequestUtils.requestImage(
                picView,
                data?.pic,
                ScreenUtil.dp2px(32),
                ScreenUtil.dp2px(32),
                R.drawable.default_user_bg
            )
            contentView?.text = data?.content
        }

    }

    /**
     * Every field defaults to an empty string and getType returns 0 for every item, so all barrage
     * items share one view type.
     */
    data class BarrageData(
        var pic: String = "", var content: String = "", var nickname: String = "", var id: String = ""
    ) :
        BarrageItem {
        override fun getType(): Int {
            return 0
        }
    }
}
