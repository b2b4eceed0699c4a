/*
 * Bottom sheet that loads a room's topics grouped by type and shows types and topics as checkable
 * chips. It then either opens the room or saves the room's title and topic. setReslut stores the
 * room id and calls loadConfig, whose response fills map, builds the type chips and shows the
 * topics of currentType through dispTopicWithType. A type with pageSize or more topics shows a
 * changeTopic control that pages through overflowTopics, pageSize at a time, using pageIndex. The
 * openRoom button sends the typed name and lastRoomTopic.id to openRoomWithTopic when editMode is
 * 0, and to modifyRoomInfo otherwise; either request dismisses the dialog on success.
 */
package com.renranex.roar.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.EditText
import com.renranex.roar.R.id
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.network.repository.LiveRoomRepository
import com.renranex.roar.network.repository.RoomRepository
import com.renranex.roar.result.BaseResult
import com.renranex.roar.result.OpenRoomResult
import com.renranex.roar.result.RoomTopicsResult
import com.renranex.roar.utils.DialogAttributeHelper
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.FlowLayout
import com.renranex.roar.widget.RoarButtonView
import com.renranex.roar.widget.roundview.RoundTextView
import com.draridex.hwpeiyuyin.R
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import unnamed.BaseDialog
import unnamed.RoarCallback

/**
 * Bottom-anchored, full-width sheet for choosing a topic type, one topic under it, and a room
 * name. The chosen topic is kept in lastRoomTopic.
 */
class RoomTopicDialog(context: Context, mode: Int) : BaseDialog(context, R.layout.lianmai_jiaoyou_config_topic_dlg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM), DataObserver{
    /**
     * Set by setReslut before loadConfig; used by the topic request and by both the open and the
     * save request.
     */
    internal var roomId: Int = 0
    /**
     * Full topic list of the shown type when it has at least pageSize entries; otherwise null,
     * which makes a changeTopic click do nothing.
     */
    internal var overflowTopics: List<RoomTopicsResult.TopicData>? = null
    /**
     * 0 selects opening a new room; any other value saves changes to an existing one.
     */
    private var editMode = mode
    private val context: Context = context
    /**
     * Chip clicks and the default selection copy id, topic and type into this one instance instead
     * of replacing it.
     */
    internal var lastRoomTopic = RoomTopicsResult.TopicData()
    /**
     * Empty until loadConfig picks the first key of the response; a type chip click overwrites it.
     */
    internal var currentType = ""
    /**
     * Number of topic chips per page; a type with fewer topics than this shows them all and offers
     * no paging.
     */
    var pageSize = 6
    /**
     * Topics keyed by type, replaced as a whole by each loadConfig response.
     */
    var map : MutableMap<String,List<RoomTopicsResult.TopicData>> = mutableMapOf<String,List<RoomTopicsResult.TopicData>>()
    /**
     * Index of the next page to take from overflowTopics; page 0 is shown first, so this starts at
     * 1.
     */
    var pageIndex = 1
    init {
        this.setCanceledOnTouchOutside(true)
        DialogAttributeHelper.setBottomDialogAttribute(this)
        this.setOnDismissListener(DialogInterface.OnDismissListener { dialog -> })
        initView()
        pageIndex = 1
    }


    /**
     * Changes the opacity of the whole dialog window; the attributes must be assigned back for the
     * change to take effect.
     */
    fun backgroundAlpha(bgAlpha:Float) {
        val lp = window.attributes
        lp.alpha = bgAlpha //0.0-1.0
        window.attributes = lp
    }

    /**
     * Also unregisters from ObserverCenter; the open and save success paths both close the dialog
     * through here.
     */
    override fun dismiss() {
        super.dismiss()
        ObserverCenter.getInstance().removeObserver(this)
    }

    /**
     * Shows the first page of a type's topics and decides whether paging is offered. Example: 4
     * topics become 4 chips and changeTopic stays hidden; 10 topics show topics 0 to 5, keep all
     * 10 in overflowTopics and show changeTopic. A type missing from map leaves overflowTopics
     * null, changeTopic hidden and the old chips in place.
     */
    fun dispTopicWithType(type: String){
        overflowTopics = null
        val dslRoomTopic = findViewById<RoundTextView>(id.changeTopic)
        dslRoomTopic.visibility = View.GONE
        pageIndex =1
        map[type]?.let {
            if (it.size < pageSize) {
                fillTopicsContent(findViewById(id.topicList), it)
                pageIndex =1
            } else {
                (findViewById<RoundTextView>(id.changeTopic)).visibility = View.VISIBLE
                fillTopicsContent(findViewById(id.topicList), it.subList(0,pageSize))
                overflowTopics = it
                pageIndex =1
            }
        }
    }

    /**
     * Rebuilds the chips. The chip whose id matches lastRoomTopic stays checked. If none match,
     * the first chip is checked and copied into lastRoomTopic, so a topic id is always set once
     * the list is not empty.
     */
    fun fillTopicsContent(flowLayout : FlowLayout?, topics : List<RoomTopicsResult.TopicData>) {
        flowLayout?.let{
            flowLayout.removeAllViews()
            // Shared with every chip's click listener and with the default-selection step after
            // the loop.
            var selected = false
            for (topic in topics) {
                val ctv = CheckedTextView(context)
                ctv.text = topic.topic
                ctv.tag = topic
                ctv.textSize = 13f

                ctv.isChecked = false
                ctv.setTextColor(context.resources.getColorStateList(R.color.room_topic_selector_color))
                ctv.setBackgroundResource(R.drawable.room_topic_bg)

                // Match by id, not by object, because lastRoomTopic is a separate instance filled
                // field by field.
                if(lastRoomTopic.id == topic.id) {
                    ctv.isChecked = true
                    selected = true
                }

                val lp = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                lp.setMargins(0, ScreenUtil.dp2px(10), ScreenUtil.dp2px(8), 0)
                ctv.setPadding(ScreenUtil.dp2px(16), ScreenUtil.dp2px(8), ScreenUtil.dp2px(16), ScreenUtil.dp2px(8))

                // Every branch leaves the clicked chip checked, so clicking the selected topic
                // again does not clear it.
                ctv.setOnClickListener{ctv ->
                    if(!selected) {
                        (ctv as? CheckedTextView)?.isChecked =true
                        selected = true
                    }
                    else {
                        if((ctv as? CheckedTextView)?.isChecked!!){
                            (ctv as? CheckedTextView)?.isChecked =true
                        }
                        else if(!(ctv as CheckedTextView).isChecked) {
                            (ctv as? CheckedTextView)?.isChecked =true
                        }
                    }
                    // Only one topic stays checked
                    for(index in 0..(flowLayout.childCount-1)) {
                        val item = (flowLayout.getChildAt(index))
                        if((item as? CheckedTextView)?.isChecked!! && (ctv.tag as? RoomTopicsResult.TopicData)!!.id !=((item as? CheckedTextView)?.tag as? RoomTopicsResult.TopicData)!!.id){
                            (item as? CheckedTextView)?.isChecked = false
                        }
                    }
                    // lastRoomTopic.id is what the openRoom button later sends as topic_id.
                    lastRoomTopic.id = (ctv.tag as? RoomTopicsResult.TopicData)!!.id
                    lastRoomTopic.topic = ((ctv as? CheckedTextView)?.tag as? RoomTopicsResult.TopicData)!!.topic
                    lastRoomTopic.type = ((ctv as? CheckedTextView)?.tag as? RoomTopicsResult.TopicData)!!.type
                }

                flowLayout.addView(ctv, lp)
            }

            // Example: after changeTopic turns the page, lastRoomTopic.id usually matches none of
            // the new chips, so the first chip of that page becomes the selection.
            if(selected || flowLayout.childCount <= 0) {
                return
            }

            val topic = (flowLayout.getChildAt(0) as? CheckedTextView)?.tag as? RoomTopicsResult.TopicData

            (flowLayout.getChildAt(0) as? CheckedTextView)?.isChecked = true

            topic?.let {
                lastRoomTopic.id = topic.id
                lastRoomTopic.topic = topic.topic
                lastRoomTopic.type  = topic.type
            }
        }
    }

    /**
     * Same layout as fillTopicsContent, but the tags are type strings. The match is against
     * lastRoomTopic.type.
     */
    fun fillTypeContent(flowLayout : FlowLayout?, types : List<String>) {
        flowLayout?.let{
            flowLayout.removeAllViews()
            var selected = false
            for (type in types) {
                val ctv = CheckedTextView(context)
                ctv.text = type
                ctv.tag = type
                ctv.textSize = 13f

                ctv.isChecked = false
                ctv.setTextColor(context.resources.getColorStateList(R.color.room_topic_selector_color))
                ctv.setBackgroundResource(R.drawable.room_topic_bg)
                // A type chip starts checked when it equals the type of the current topic.
                if(lastRoomTopic.type == type) {
                    ctv.isChecked = true
                    selected = true
                }

                val lp = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                lp.setMargins(0, ScreenUtil.dp2px(10), ScreenUtil.dp2px(8), 0)
                ctv.setPadding(ScreenUtil.dp2px(16), ScreenUtil.dp2px(8), ScreenUtil.dp2px(16), ScreenUtil.dp2px(8))
                // Unlike the topic chips, a click on an already checked type chip unchecks it once
                // a selection exists, but currentType is still set and that type's topics are
                // still shown.
                ctv.setOnClickListener{ctv ->
                    if(!selected) {
                        (ctv as? CheckedTextView)?.isChecked =true
                        selected = true
                    }
                    else {
                        if((ctv as? CheckedTextView)?.isChecked!!){
                            (ctv as? CheckedTextView)?.isChecked =false
                        }
                        else if(!(ctv as CheckedTextView).isChecked) {
                            (ctv as? CheckedTextView)?.isChecked =true
                        }
                    }
                    // Only one type stays checked
                    for(index in 0..(flowLayout.childCount-1)) {
                        val item = (flowLayout.getChildAt(index))
                        if((item as? CheckedTextView)?.isChecked!! && (ctv.tag as? String)!! !=((item as? CheckedTextView)?.tag as? String)!!){
                            (item as? CheckedTextView)?.isChecked = false
                        }
                    }
                    currentType = (ctv.tag as? String)!!
                    // Resets paging, so the new type's topics start at the first page.
                    dispTopicWithType(currentType)
                }
                flowLayout.addView(ctv, lp)
            }

            // Default selection happens only when no chip matched and the list is not empty.
            if(selected || flowLayout.childCount <= 0) {
                return
            }

            // These tags are Strings, so this cast yields null and the block below does not run;
            // only the first chip's checked state changes.
            val topic = (flowLayout.getChildAt(0) as? CheckedTextView)?.tag as? RoomTopicsResult.TopicData

            (flowLayout.getChildAt(0) as? CheckedTextView)?.isChecked = true

            topic?.let {
                lastRoomTopic.id = topic.id
                lastRoomTopic.topic = topic.topic
                lastRoomTopic.type  = topic.type
            }
        }
    }

    fun initView(){
        // The button label follows editMode, matching the open-or-save branch in modifyRoomInfo.
        if(editMode == 0){
            findViewById<RoarButtonView>(id.openRoom).setBtnText("开房间")
        } else {
            findViewById<RoarButtonView>(id.openRoom).setBtnText("保存")
        }

        findViewById<RoarButtonView>(id.openRoom).setBtnTextColor(context.resources.getColor(R.color.color_fefffe))
        // Starts in the invalid state; the name field's watcher switches it to the valid state.
        findViewById<RoarButtonView>(id.openRoom).setStateView(RoarButtonView.INVALID_STATE,R.drawable.btn_room_topic_green_v1)
        findViewById<RoarButtonView>(id.openRoom).setRoarClickListener(object: RoarButtonView.RoarClickListener {
            override fun onRoarButtonClick(view: RoarButtonView?) {
                // Sends the name as typed and the current lastRoomTopic.id.
                modifyRoomInfo(roomId, UserHelper.getAccessToken(), findViewById<EditText>(id.editRoomName).text.toString(), lastRoomTopic.id)
            }
        })
        // Cycles through pages of overflowTopics. Example with 14 topics and pageSize 6: pageIndex
        // 1 shows topics 6 to 11, pageIndex 2 shows 12 and 13, then start 18 is past the end, so
        // page 0 shows again and pageIndex returns to 1.
        findViewById<RoundTextView>(id.changeTopic).setOnClickListener{
            overflowTopics?.let { topics ->
                val start = pageIndex * pageSize
                if (start < topics.size) {
                    fillTopicsContent(findViewById(id.topicList), topics.subList(start, minOf(start + pageSize, topics.size)))
                    pageIndex ++
                } else {
                    pageIndex = 1
                    fillTopicsContent(findViewById(id.topicList), topics.subList(0, minOf(pageSize, topics.size)))
                }
            }
        }
        (findViewById<EditText>(id.editRoomName)).addTextChangedListener(object : TextWatcher {
            // Any edit, including one that empties the field, sets the valid state; this watcher
            // never sets the invalid state again.
            override fun afterTextChanged(s: Editable?) {
                findViewById<RoarButtonView>(id.openRoom).setStateView(RoarButtonView.VALID_STATE)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    override fun onDataChanged(key: IssueKey?, value: Any?) {
    }

    /**
     * Entry point after construction; the type and topic lists stay empty until the topic response
     * arrives.
     */
    fun setReslut(roomId: Int){
        this.roomId = roomId
        loadConfig()
    }

    fun loadConfig(){
        LiveRoomRepository.getRoomTopics(roomId,
                UserHelper.getAccessToken()).enqueue(object: RoarCallback<RoomTopicsResult>(){

            // The checked type chip comes from lastRoomTopic.type, while the topics shown come
            // from currentType, which on a first load is the first key of the response, so the two
            // can differ.
            override fun onSuccess(result: RoomTopicsResult) {
                map = result.topics
                fillTypeContent(findViewById(id.typeList), result.topics.keys.toList())
                if (currentType.isEmpty()) {
                    // If the response has no keys, currentType stays empty and dispTopicWithType
                    // finds no topics to show.
                    currentType = result.topics.keys.firstOrNull() ?: ""
                }
                dispTopicWithType(currentType)
            }
        })
    }

    /**
     * accessToken is used only in the save branch; openRoom sends no token.
     */
    fun modifyRoomInfo(roomId: Int, accessToken: String?, title: String?, topicId: Int) {
        lastRoomTopic
        when(editMode){
            0 -> openRoom(roomId,title,topicId)
            else -> {
                val json = JSONObject()
                // A null or empty title is left out of the body, so only topic_id is sent and the
                // title is not changed through this body.
                if (!title.isNullOrEmpty()) json.put("title", title)
                json.put("topic_id", topicId)
                // Sends the room password from RoomStateHolder with the body; the dialog is
                // dismissed here only in onSuccess.
                RoomRepository.modifyRoomInfo(roomId,
                        accessToken,
                        RoomStateHolder.getRoomPass(),
                        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString()))
                        .enqueue(object : RoarCallback<BaseResult>() {
                            override fun onSuccess(result: BaseResult) {
                                dismiss()
                            }
                        })
            }
        }
    }

    fun openRoom(roomId: Int, title: String?, topicId: Int) {
        val json = JSONObject()
        if (!title.isNullOrEmpty()) json.put("title", title)
        // Example: title "Night" and topic 3 give {"title":"Night","topic_id":3}; an empty title
        // gives {"topic_id":3}.
        json.put("topic_id", topicId)
        RoomRepository.openRoomWithTopic(roomId,
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString())
        ).enqueue(object : RoarCallback<OpenRoomResult>() {
            // Only success closes the dialog, which also unregisters it from ObserverCenter.
            override fun onSuccess(result: OpenRoomResult) {
                dismiss()
            }
        })
    }
}
