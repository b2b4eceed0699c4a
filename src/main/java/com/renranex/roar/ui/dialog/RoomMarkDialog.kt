/*
 * A dialog for picking a room tag from the cached config's tag list and sending room info changes.
 * On construction it wires the cancel and OK buttons, hooks CategoryView item clicks and fills the
 * tag view with the current room's tag preselected. updateNextBtn enables OK only when tagsReady
 * is set and tag is non-empty. onAddSuccess is lateinit and is assigned only in showDialog, so
 * reading it before showDialog throws. modifyRoomInfo posts a JSON body and hands the response to
 * ChangeResultCallback.
 */
package com.renranex.roar.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.growingio.android.sdk.autoburry.VdsAgent
import com.renranex.roar.R.id
import com.renranex.roar.entity.RoomInfoBean
import com.renranex.roar.network.repository.RoomRepository
import com.renranex.roar.result.LiveRoomInfoResult
import com.renranex.roar.storage.cache.CacheManager
import com.renranex.roar.ui.viewmodule.RoomSettingViewModel
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.CategoryView
import com.draridex.hwpeiyuyin.R
import okhttp3.MediaType
import okhttp3.RequestBody
import unnamed.BaseDialog
import unnamed.ResultSupplier

class RoomMarkDialog(context: Context) : BaseDialog(context, R.layout.room_mark_dialog) {
    /**
     * Starts false in init, and updateNextBtn needs it to be true.
     */
    internal var tagsReady: Boolean
    internal lateinit var onAddSuccess: ResultSupplier<Unit>
    /**
     * While this is empty, updateNextBtn keeps the OK button disabled.
     */
    internal var tag = ""
    internal var type: RoomSettingViewModel.RoomSettingType =
        RoomSettingViewModel.RoomSettingType.TAG
    private val mContext: Context = context

    init {
        this.tagsReady = false
        this.setCanceledOnTouchOutside(true)
        this.findViewById<TextView>(id.cancelBtn).setOnClickListener(RoomMarkCancelClickListener(this))
        this.findViewById<TextView>(id.okBtn)
            .setOnClickListener(SendCommonWordClickListener(this))
        // initView runs after the button listeners are attached. It swallows any exception, so the
        // tag view may be left unfilled.
        this.initView()
    }

    /**
     * Arguments left out stay null in the bean, and Gson leaves null fields out by default, so
     * only the values passed are sent. password goes as its own argument, not in the body.
     */
    internal fun modifyRoomInfo(
        title: String? = null,
        notice: String? = null,
        cover: String? = null,
        welcomeMsg: String? = null,
        tag: String? = null,
        password: String? = null,
        data: LiveRoomInfoResult.ModeData? = null,
        type: RoomSettingViewModel.RoomSettingType
    ) {
        var roomInfoBean = RoomInfoBean().apply {
            this.title = title
            this.notice = notice
            this.cover = cover
            this.welcome_msg = welcomeMsg
            this.tag = tag
            this.mode_data = data
        }
        // The request is for the current room and uses the user's access token. The response
        // arrives asynchronously in ChangeResultCallback, which holds this dialog.
        RoomRepository.modifyRoomInfo(
            RoomStateHolder.currRoomID,
            UserHelper.getAccessToken(),
            password,
            RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                Gson().toJson(roomInfoBean)
            )
        ).enqueue(ChangeResultCallback(this))
    }

    /**
     * Builds one CategoryItem per tag, using the list index as its ID. An empty list hides the tag
     * view instead. Example: tag "b" with list [a, b] gives IDs 0 and 1, with item 1 selected.
     */
    private fun prepareTagView(tag: String?, tagLisg: List<String>) {
        if (tagLisg.isEmpty()) {
            val tagV = this@RoomMarkDialog.findViewById<CategoryView>(id.tagV)
            tagV.visibility = View.GONE
            VdsAgent.onSetViewVisibility(tagV, View.GONE)
            return
        }

        val lst = ArrayList<CategoryView.CategoryItem>()

        for (i in tagLisg.indices) {
            val item = CategoryView.CategoryItem()
            // A null tag matches no entry, so no item is selected.
            item.isSelected = tag.equals(tagLisg[i])
            item.setmTagID(i.toLong())
            item.setmItemName(tagLisg[i])
            lst.add(item)
        }
        this@RoomMarkDialog.findViewById<CategoryView>(id.tagV)
            .addCategoryListItem(lst)
        // The tag view starts collapsed once its items are added.
        this@RoomMarkDialog.findViewById<CategoryView>(id.tagV).setCategoryCollapsed(true)
    }

    internal fun updateNextBtn() {
        val okBtn = this@RoomMarkDialog.findViewById<TextView>(id.okBtn)
        // Example: tagsReady true with tag "" leaves the button disabled.
        okBtn.isEnabled = this.tagsReady && this.tag.length > 0
    }

    fun initView() {
        try {
            this@RoomMarkDialog.findViewById<CategoryView>(id.tagV)?.apply {
                setOnItemClickListener(CategoryItemClickListener(this@RoomMarkDialog))
            }
            // Nothing is filled if the config result, its publicData or its tagLisg is null.
            CacheManager.getFlintConfigResult()?.publicData?.tagLisg?.let {
                // let is called without ?., so prepareTagView still runs when mResult or its tag
                // is null, just with nothing preselected.
                RoomStateHolder.mResult?.tag.let { tag ->
                    prepareTagView(tag, it)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Stores type and the callback before showing, and returns this so calls can be chained.
     */
    fun showDialog(
        type: RoomSettingViewModel.RoomSettingType,
        onAddSuccess: ResultSupplier<Unit>
    ): RoomMarkDialog {
        this.type = type
        this.onAddSuccess = onAddSuccess
        this.show()
        return this
    }
}
