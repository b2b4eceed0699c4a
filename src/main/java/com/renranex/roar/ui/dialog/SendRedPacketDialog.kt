package com.renranex.roar.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.SpinnerAdapter
import android.widget.TextView
import com.google.gson.Gson
import com.renranex.roar.config.AppConfig
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.RedPacketInfoResult
import com.renranex.roar.entity.RedPacketReleaseResult
import com.renranex.roar.network.repository.UserServiceRepository
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity
import com.renranex.roar.utils.DialogUtils
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.ScreenUtils
import com.renranex.roar.utils.StringUtils
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.LiveRoomVerticalScrollableViewGroup
import com.renranex.roar.widget.WebPopupWindow
import com.draridex.hwpeiyuyin.R
import okhttp3.MediaType
import okhttp3.RequestBody
import unnamed.BaseDialog

/**
 * 发红包弹窗
 */
class SendRedPacketDialog constructor(context: Context) : BaseDialog(context, R.layout.snd_red_package_dlg, -1, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM), DataObserver, View.OnClickListener {

    internal var timeAdapter: RedPacketSpinnerAdapter? = null
    internal var userAdapter: RedPacketSpinnerAdapter? = null
    private val mContext: Context = context
    var timeList = mutableListOf<AdapterData>()
    var userList = mutableListOf<AdapterData>()

    /**
     * Registered once, here; dismiss() removes it, so a later show() of the same instance gets no
     * charge-success notices.
     */
    init {
        DialogUtils.setBottomDialogAttribute(this,Gravity.BOTTOM,R.style.mobileGiftDialogWindowAnim,0.3f)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_CHARGE_SUCCESS,this)
        initView()
    }

    /**
     * Offers a recharge prompt; the positive button opens the same wallet page as the charge area,
     * then closes the prompt.
     */
    internal fun showBalanceLowerConfirgure() {
        val simpleDialog = ConfirmDialog(context)
        simpleDialog.setContentText("余额不足")
        simpleDialog.setViceContentText("请充值后再发送红包")
        simpleDialog.setPositiveButtonText("去充值")
        simpleDialog.setNegativeButtonText("取消")

        // Opens the wallet to recharge and closes this prompt.
        simpleDialog.setPositiveButtonClickListener(OpenWalletClickListener(this, simpleDialog))
        simpleDialog.setNegativeButtonClickListener(View.OnClickListener { simpleDialog.dismiss() })
        simpleDialog.show()
    }

    internal fun showRedDesc() {
        try {
            // A context that is not a LiveAudioRoomActivity throws here; the catch below swallows
            // it and nothing is shown.
            val activity = mContext as LiveAudioRoomActivity
            val rootView: LiveRoomVerticalScrollableViewGroup =
                activity.findViewById(R.id.root_view)
            // Room scrolling is turned off while the description popup is open and turned back on
            // by its dismiss listener.
            rootView.setEnableLayout(false)
            activity.setEnableManualScroll(false)
            if (!StringUtils.isEmpty(AppConfig.getRedPacketDesc())) {
                val dialog = WebPopupWindow(activity, AppConfig.getRedPacketDesc())
                dialog.setTransparentWeb()
                val w = ScreenUtils.getWidthPixels()
                // Fixed 433 dp tall and full screen width, anchored to the bottom of this dialog's
                // window.
                dialog.height = ScreenUtils.dp2px(433)
                dialog.width = w
                dialog.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                if (!activity.isFinishing) {
                    activity.runOnUiThread {
                        dialog.showAtLocation(
                            window?.decorView,
                            Gravity.BOTTOM,
                            0,
                            0
                        )
                    }
                }
                dialog.setOnDismissListener {
                    rootView.setEnableLayout(true)
                    activity.setEnableManualScroll(true)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Pairs with the addObserver call in init.
     */
    override fun dismiss() {
        super.dismiss()
        ObserverCenter.getInstance().removeObserver(this)
    }

    fun initView() {
        findViewById<TextView>(R.id.redPackageRecords)?.setOnClickListener(RedPackageLogsClickListener(this))

        findViewById<TextView>(R.id.redPackageDetail)?.setOnClickListener {
            showRedDesc()
        }

        findViewById<RelativeLayout>(R.id.chargeV)?.setOnClickListener {
            UserHelper.showMyWalletPage(context as android.app.Activity)
        }

        findViewById<TextView>(R.id.sndRedPackage)?.setOnClickListener {
            // Both lists start empty until redPacketInfo answers, so a tap before then does
            // nothing.
            if (timeList.size <= 0) return@setOnClickListener
            // Time entries always carry the delay in minutes as an Int in obj; user entries carry
            // a ReceiveUserLimit.
            val delayTime = (timeList[findViewById<Spinner>(R.id.spinner).selectedItemPosition].obj as Int)

            if (userList.size <= 0) return@setOnClickListener
            val receiveUser = userList[findViewById<Spinner>(R.id.spinnerUser).selectedItemPosition]
            val targetType = (receiveUser.obj as RedPacketInfoResult.ReceiveUserLimit).target_type

            // Text that is empty or not a whole number aborts the send silently. The min/max
            // limits only drive the tip rows in the watchers below and are not checked here.
            val cnt = findViewById<EditText>(R.id.redPackageCount).text.toString().toIntOrNull() ?: return@setOnClickListener

            val amount = findViewById<EditText>(R.id.sndTotalCoins).text.toString().toLongOrNull() ?: return@setOnClickListener
            if (amount <= 0) return@setOnClickListener

            sendRedPacket(amount, cnt, delayTime, targetType)
        }

        findViewById<EditText>(R.id.redPackageCount)?.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable) {
                // 红包个数提示
                val result = (findViewById<EditText>(R.id.redPackageCount).tag
                    ?: return) as RedPacketInfoResult
                val cnt = (findViewById<EditText>(R.id.redPackageCount)?.text?.toString() ?: return).toIntOrNull() ?: return
                // With limits 1 and 100, typing 0 or 101 shows the tip and 50 hides it.
                if (cnt < result.min_cnt_limit || cnt > result.max_cnt_limit) {
                    findViewById<LinearLayout>(R.id.cntTipCnt).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.cntTipTvCnt).text = "红包个数输入: " + result.min_cnt_limit + " ~ " + result.max_cnt_limit
                }else {
                    findViewById<LinearLayout>(R.id.cntTipCnt).visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

        })

        findViewById<EditText>(R.id.sndTotalCoins)?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // 红包金额提示
                val result = (findViewById<EditText>(R.id.sndTotalCoins).tag ?: return) as RedPacketInfoResult
                // Parsed as Int while the send path uses Long, so text beyond the Int range
                // returns early and leaves the tip as it was.
                val cnt = (findViewById<EditText>(R.id.sndTotalCoins)?.text?.toString() ?: return).toIntOrNull() ?: return
                if (cnt < result.min_balance_limit || cnt > result.max_balance_limit) {
                    findViewById<LinearLayout>(R.id.tipCnt).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tip).text = "红包金额输入: " + (result.min_balance_limit) + "~" + (result.max_balance_limit)
                }else {
                    findViewById<LinearLayout>(R.id.tipCnt).visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // The adapters keep a reference to these list objects, so updateView must clear and refill
        // them rather than assign new lists.
        timeList = mutableListOf<AdapterData>()
        timeAdapter = RedPacketSpinnerAdapter(mContext, timeList)
        findViewById<Spinner>(R.id.spinner).adapter = timeAdapter
        findViewById<Spinner>(R.id.spinner).dropDownVerticalOffset = ScreenUtils.dp2px(40)
        findViewById<Spinner>(R.id.spinner).dropDownWidth = ScreenUtils.dp2px(328)
        findViewById<Spinner>(R.id.spinner).setPopupBackgroundResource(R.drawable.spinner_popwin_bg)

        findViewById<Spinner>(R.id.spinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Recording the pick lets the drop-down draw its check mark on the chosen row.
                val adapterictionData = parent?.adapter?.getItem(position) as AdapterData
                timeAdapter?.sel = adapterictionData
                timeAdapter?.notifyDataSetChanged()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }
        userList = mutableListOf<AdapterData>()
        userAdapter = RedPacketSpinnerAdapter(mContext, userList)
        findViewById<Spinner>(R.id.spinnerUser)?.adapter = userAdapter
        findViewById<Spinner>(R.id.spinnerUser)?.dropDownVerticalOffset = ScreenUtils.dp2px(40)
        findViewById<Spinner>(R.id.spinnerUser)?.dropDownWidth = ScreenUtils.dp2px(328)
        findViewById<Spinner>(R.id.spinnerUser)?.setPopupBackgroundResource(R.drawable.spinner_popwin_bg)
        findViewById<Spinner>(R.id.spinnerUser).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val adapterictionData = parent?.adapter?.getItem(position) as AdapterData
                userAdapter?.sel = adapterictionData
                userAdapter?.notifyDataSetChanged()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }

    }

    fun loadData() {
        // The balance is shown by RemainBalanceUpdater once the user info is back.
        UserHelper.requestUserInfo(RemainBalanceUpdater(this))
        // Count and amount limits and the spinner choices come from this call; on failure the
        // previous values stay.
        UserServiceRepository.redPacketInfo(UserHelper.getAccessToken()).enqueue(RedPacketInfoCallback(this))
    }

    override fun onDataChanged(key: IssueKey?, t: Any?) {
        if (key == IssueKey.ISSUE_CHARGE_SUCCESS) {
            // Balance and limits are reloaded 600 ms after the charge-success notice.
            findViewById<TextView>(R.id.remainTv)?.postDelayed(runnable@ {
                loadData()
            }, 600)
        }
    }

    fun sendRedPacket(amount: Long, cnt: Int, delayTime: Int, target_type: String) {
        val result = RedPacketReleaseResult()
        result.cnt = (cnt)
        result.balance = (amount)
        result.delay_time = (delayTime)
        result.target_type = (target_type)
        result.room_id = RoomStateHolder.getCurrRoomID()
        // The release request is the RedPacketReleaseResult fields serialised to JSON, with the
        // current room id added.
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(result))
        // SendGiftResponseCallback closes the dialog on success and offers a recharge when the
        // balance is too low.
        UserServiceRepository.redPacketRelease(body, UserHelper.getAccessToken()).enqueue(SendGiftResponseCallback(this))
    }

    /**
     * des is the label shown in the spinner; obj is the value read back when sending.
     */
    data class AdapterData constructor(val des: String, var obj: Any?)

    /**
     * Balance and limits are refreshed every time the dialog is shown.
     */
    override fun show() {
        super.show()
        loadData()
    }

    class RedPacketSpinnerAdapter constructor(private val context: Context, private val list: List<AdapterData>) :
        BaseAdapter(), SpinnerAdapter {

        /**
         * Compared with == in getDropDownView; AdapterData is a data class, so any entry with
         * equal des and obj also gets the check mark.
         */
        var sel: AdapterData? = null

        override fun getCount(): Int {
            return list.size
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            var convertView = convertView
            if (convertView == null) {
                val inflater = LayoutInflater.from(context)
                convertView = inflater.inflate(R.layout.red_package_spinner_item, null)
            }
            val itemId = convertView!!.findViewById<TextView>(R.id.itemId)
            val duiGouIcon = convertView.findViewById<CheckedTextView>(R.id.duiGouIcon)
            val data = getItem(position) as? AdapterData
            itemId.text = (data?.des)
            // INVISIBLE rather than GONE keeps the row layout the same whether or not it is
            // checked.
            if (getItem(position) == sel) {
                duiGouIcon.visibility = View.VISIBLE
            } else {
                duiGouIcon.visibility = View.INVISIBLE
            }

            return convertView
        }

        override fun getItem(i: Int): Any {
            return list[i]
        }

        override fun getItemId(i: Int): Long {
            return i.toLong()
        }

        /**
         * The closed spinner shows only the label, with no check mark.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var convertView = convertView
            if (convertView == null) {
                val inflater = LayoutInflater.from(context)
                convertView = inflater.inflate(R.layout.red_package_spinner_dropview, null)
            }
            val itemId = convertView!!.findViewById<TextView>(R.id.itemId)
            val data = getItem(position) as? AdapterData
            itemId.text = (data?.des)

            return convertView
        }
    }

    fun updateView(result: RedPacketInfoResult) {
        val delayTimeLimitList = result.delay_time_limit_list
        // A null or empty list from the server leaves the previous entries in place.
        if (delayTimeLimitList != null && delayTimeLimitList.isNotEmpty()) {
            timeList.clear()
            delayTimeLimitList.forEach {
                // Each nonzero minute value becomes an "N 分钟后" label; 0 becomes the immediate
                // label. For example, [0, 5] yields "立即领取" and "5 分钟后".
                if (it == null || it != 0) {
                    val appendTxt = "$it 分钟后"
                    val adapterData = AdapterData(appendTxt,it)
                    timeList.add(adapterData)
                }else {
                    //延迟为0 立即领取
                    val appendTxt = "立即领取"
                    val adapterData = AdapterData(appendTxt,0)
                    timeList.add(adapterData)
                }
            }
            // The first entry is marked as the default choice.
            timeAdapter?.sel = timeList[0]
            timeAdapter?.notifyDataSetChanged()
        }
        val receiveUserLimitList = result.receive_user_limit_list
        if (receiveUserLimitList != null && receiveUserLimitList.isNotEmpty()) {
            userList.clear()
            receiveUserLimitList.forEach {
                val adapterData = AdapterData(it.desc,it)
                userList.add(adapterData)
            }
            userAdapter?.sel = userList[0]
            userAdapter?.notifyDataSetChanged()
        }

        // The hint shows the allowed range, for example "1 ~ 100".
        findViewById<EditText>(R.id.redPackageCount)?.setHint(
            (result.min_cnt_limit).toString() +
                    " ~ " + (result.max_cnt_limit).toString())

        findViewById<EditText>(R.id.redPackageCount)?.tag = result

        findViewById<EditText>(R.id.sndTotalCoins)?.setHint(((result.min_balance_limit).toString() + " ~ " +
                (result.max_balance_limit).toString()))

        findViewById<EditText>(R.id.sndTotalCoins)?.tag = result
    }

    override fun onClick(v: View?) {

    }
}
