/*
 * Bottom sheet that lists games in a three-column grid. Each show() first shows the dialog and
 * then rebuilds the list in initView. The list comes from the cached config, filtered by the
 * current user's level, and the root height follows the item count.
 */
package com.renranex.roar.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.renranex.roar.ui.adapter.GameCenterListAdapter
import com.renranex.roar.utils.DialogAttributeHelper
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.storage.cache.CacheManager
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.game_center_dlg.*
import unnamed.BaseDialog

class GameCenterDialog(context: Context) : BaseDialog(context, R.layout.game_center_dlg, -1, -2, Gravity.BOTTOM) {

    private val context: Context = context
    private var adapter: GameCenterListAdapter? = null

    init {
        // Slides in from the bottom with the gift window animation and a 0.3 dim.
        DialogAttributeHelper.setBottomDialogAttribute(this, Gravity.BOTTOM, R.style.mobileGiftDialogWindowAnim, 0.3f)
    }

    override fun dismiss() {
        super.dismiss()
    }

    fun initView(){
        val layoutManager: GridLayoutManager = GridLayoutManager(context, 3)
        gameList.layoutManager = layoutManager
        adapter = GameCenterListAdapter(R.layout.game_center_item)
        gameList.adapter = adapter
        // only games whose level limit the current user has reached
        CacheManager.getFlintConfigResult()?.let {
            adapter?.setNewData(it.gameConfig?.list?.filter { item ->
                (UserHelper.getUserInfo()?.level?.level ?: 0) >= item.level_limit
            })
        }
        adapter?.setOnItemClickListener(HybridItemClickListener(this))
        closeBtn.setOnClickListener {
            dismiss()
        }
        var itemNum = adapter?.data?.size?:0
        // More than three items need a second grid row, so the root grows to 310 dp, and three or
        // fewer get 185 dp; for example, 4 games give 310 dp.
        if(itemNum > 3){
            val rootParams: ViewGroup.LayoutParams? = rootView.layoutParams
            rootParams?.height = ScreenUtil.dp2px(310)
            rootView.layoutParams = rootParams
        }else{
            val rootParams: ViewGroup.LayoutParams? = rootView.layoutParams
            rootParams?.height = ScreenUtil.dp2px(185)
            rootView.layoutParams = rootParams
        }

    }

    override fun show() {
        super.show()
        initView()
    }
}
