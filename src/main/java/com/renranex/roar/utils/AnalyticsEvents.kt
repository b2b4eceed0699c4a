/*
 * Holds analytics event names and text labels as strings on one shared Kotlin object, plus a few
 * mutable values that screens set and later read back. Most event names are var properties with a
 * private setter, so callers can read them but only this object can assign them. JVM-name
 * annotations give them static Java accessors ending in "Value". Explicit getX() functions and
 * lower-case alias properties further down return the same strings under other names, and paired
 * setters write into the same fields. Two computed properties, roomMode and roomPlay, ask
 * RoomStateHolder about the current room on each read and store nothing.
 */
package com.renranex.roar.utils

/**
 * Kotlin creates this object once, the first time the class is used, and every property
 * initialiser runs at that point. Each mutable field below is therefore one value shared by every
 * caller in the process, and whatever any screen last wrote is what the next reader sees.
 */
object AnalyticsEvents {

    /** The object itself, for callers that ask for an instance. */
    @JvmField
    val instance: AnalyticsEvents = this

    /**
     * A const val is inlined at each use site at compile time, so a change to this text reaches
     * callers only after they are recompiled. It also has no getter, unlike the var properties
     * around it.
     */
    const val splashPageEvent = "A_SplashPage"//启动页

    @JvmStatic
    @get:JvmName("A_LoginPageValue")
    var A_LoginPage = "A_LoginPage"//首页
        /**
         * Because the setter is private, only code inside this object can assign the property, so
         * to callers it behaves like a constant even though it is declared var.
         */
        private set

    @JvmField
    var oneLoginSuccessEvent = "A_OneloginSuccess"//一键登录成功

    /**
     * Java reaches this value through the static A_AgreementPopValue() or through
     * getA_AgreementPop() further down. Both return the same stored string.
     */
    @JvmStatic
    @get:JvmName("A_AgreementPopValue")
    var A_AgreementPop = "A_AgreementPop"//用户协议弹窗
        private set

    /**
     * getA_AgreementPop_Agree() further down reads this property. The renamed getter keeps the two
     * JVM method names apart.
     */
    @JvmStatic
    @get:JvmName("A_AgreementPop_AgreeValue")
    var A_AgreementPop_Agree = "A_AgreementPop_Agree"//同意 用户协议弹窗
        private set

    @JvmStatic
    @get:JvmName("A_AgreementPop_DisagreeValue")
    var A_AgreementPop_Disagree = "A_AgreementPop_Disagree"//不同意 用户协议弹窗
        private set

    /**
     * Java sees the static A_OneloginPage_OneloginValue(). getA_OneloginPage_Onelogin() further
     * down is a second entry point that returns the same field.
     */
    @JvmStatic
    @get:JvmName("A_OneloginPage_OneloginValue")
    var A_OneloginPage_Onelogin = "A_OneloginPage_Onelogin"//点击一键登录 一键登录页
        private set

    /**
     * Without the rename, this getter and the lower-case alias of this property further down would
     * both default to the same JVM getter name. The alias is itself renamed with an "Alias"
     * suffix, so Java sees two distinct method names for one string.
     */
    @JvmStatic
    @get:JvmName("A_OneloginPage_QQValue")
    var A_OneloginPage_QQ = "A_OneloginPage_QQ"//点击qq登录 一键登录页
        private set

    @JvmStatic
    @get:JvmName("A_OneloginPage_WXValue")
    var A_OneloginPage_WX = "A_OneloginPage_WX"//点击wx登录 一键登录页
        private set

    @JvmStatic
    @get:JvmName("A_Onelogin_FailValue")
    var A_Onelogin_Fail = "A_Onelogin_Fail"//一键登录失败
        private set

    /**
     * getA_Onelogin_PhonePage() further down is the other way to read this value. Both paths
     * return the current contents of this property.
     */
    @JvmStatic
    @get:JvmName("A_Onelogin_PhonePageValue")
    var A_Onelogin_PhonePage = "A_Onelogin_PhonePage"//一键登录页-手机号登录
        private set

    @JvmStatic
    @get:JvmName("A_PhonePage_SendCodeValue")
    var A_PhonePage_SendCode = "A_PhonePage_SendCode"//手机登录 发送验证码过程
        private set

    /**
     * This string has three read paths: the static A_SendCode_FailValue(), the static
     * getA_SendCode_Fail() function and the instance alias a_SendCode_Fail. All three return
     * whatever this property holds.
     */
    @JvmStatic
    @get:JvmName("A_SendCode_FailValue")
    var A_SendCode_Fail = "A_SendCode_Fail"//发送验证码 失败
        private set

    @JvmStatic
    var A_Onelogin_CodePage = "A_Onelogin_CodePage"//一键登录页 验证码登录
        private set

    @JvmStatic
    var A_CodePage_Code = "A_CodePage_Code"//一键登录 验证码登录过程
        private set

    @JvmStatic
    @get:JvmName("A_Code_WrongValue")
    var A_Code_Wrong = "A_Code_Wrong"//验证码错误
        private set

    @JvmStatic
    @get:JvmName("A_LoginPage_PhoneValue")
    var A_LoginPage_Phone = "A_LoginPage_Phone"//登录页 手机号登录
        private set

    @JvmStatic
    @get:JvmName("A_LoginPage_QQValue")
    var A_LoginPage_QQ = "A_LoginPage_QQ"//登录页 点击qq登录
        private set

    @JvmStatic
    @get:JvmName("A_LoginPage_WXValue")
    var A_LoginPage_WX = "A_LoginPage_WX"//登录页 点击wx登录
        private set

    @JvmStatic
    var A_Login_CodePage = "A_Login_CodePage"//登录页验证码登录
        private set

    @JvmStatic
    var A_Login_CodePage_Code = "A_Login_CodePage_Code"//登录 验证码登录过程
        private set

    @JvmStatic
    var A_WX_OK = "A_WX_OK"//微信成功
        private set

    @JvmStatic
    var A_WX_Cancel = "A_WX_Cancel"//微信取消
        private set

    @JvmStatic
    @get:JvmName("A_WX_FailValue")
    var A_WX_Fail = "A_WX_Fail"//微信失败
        private set

    @JvmStatic
    @get:JvmName("A_QQ_OKValue")
    var A_QQ_OK = "A_QQ_OK"//qq成功
        private set

    @JvmStatic
    @get:JvmName("A_QQ_CancelValue")
    var A_QQ_Cancel = "A_QQ_Cancel"//qq取消
        private set

    @JvmStatic
    @get:JvmName("A_QQ_FailValue")
    var A_QQ_Fail = "A_QQ_Fail"//qq失败
        private set

    /**
     * A_OnebindingPage is read through getA_OnebindingPage() further down, and its _Onebinding
     * variant through the alias a_OnebindingPage_Onebinding. This is why both getters here are
     * renamed.
     */
    @JvmStatic
    @get:JvmName("A_OnebindingPageValue")
    var A_OnebindingPage = "A_OnebindingPage"//一键绑定页
        private set

    @JvmStatic
    @get:JvmName("A_OnebindingPage_OnebindingValue")
    var A_OnebindingPage_Onebinding = "A_OnebindingPage_Onebinding"//点击一键绑定 一键绑定页
        private set

    @JvmStatic
    @get:JvmName("A_OnebindingPage_OtherPhoneValue")
    var A_OnebindingPage_OtherPhone = "A_OnebindingPage_OtherPhone"//绑定其他号码 一键绑定页
        private set

    @JvmStatic
    @get:JvmName("A_Binding_PhonePageValue")
    var A_Binding_PhonePage = "A_Binding_PhonePage"//绑定页
        private set

    @JvmStatic
    @get:JvmName("A_BindingPage_SendCodeValue")
    var A_BindingPage_SendCode = "A_BindingPage_SendCode"//绑定 发送验证码
        private set

    @JvmStatic
    var A_Binding_CodePage = "A_Binding_CodePage"//绑定页 验证码登录
        private set

    @JvmStatic
    var A_BindingPage_Code = "A_BindingPage_Code"//绑定 验证码登录过程
        private set

    /**
     * A_ExistsPop and its two suffixed variants each have a lower-case alias (a_ExistsPop,
     * a_ExistsPop_Bind, a_ExistsPop_Other) in the alias section. That is why all three getters
     * here are renamed.
     */
    @JvmStatic
    @get:JvmName("A_ExistsPopValue")
    var A_ExistsPop = "A_ExistsPop"//手机号已存在
        private set

    @JvmStatic
    @get:JvmName("A_ExistsPop_BindValue")
    var A_ExistsPop_Bind = "A_ExistsPop_Bind"//绑定新手机号 手机号已存在
        private set

    @JvmStatic
    @get:JvmName("A_ExistsPop_OtherValue")
    var A_ExistsPop_Other = "A_ExistsPop_Other"//其他手机号登录 手机号已存在
        private set

    /**
     * Binding, registration and login success are three separate strings. getA_Binding_OK(),
     * getA_Register_OK() and getA_Login_OK() further down each return exactly one of them.
     */
    @JvmStatic
    @get:JvmName("A_Binding_OKValue")
    var A_Binding_OK = "A_Binding_OK"//绑定成功
        private set

    @JvmStatic
    @get:JvmName("A_Register_OKValue")
    var A_Register_OK = "A_Register_OK"//注册成功
        private set

    @JvmStatic
    @get:JvmName("A_Login_OKValue")
    var A_Login_OK = "A_Login_OK"//登录成功
        private set

    /**
     * The avatar, nickname and gender page names are reached in different ways:
     * getA_SetupAvatarPage() is a static function, while a_SetupNicknamePage and a_SetupGenderPage
     * are instance aliases.
     */
    @JvmStatic
    @get:JvmName("A_SetupAvatarPageValue")
    var A_SetupAvatarPage = "A_SetupAvatarPage"//设置头像页面
        private set

    @JvmStatic
    @get:JvmName("A_SetupNicknamePageValue")
    var A_SetupNicknamePage = "A_SetupNicknamePage"//设置昵称页面
        private set

    @JvmStatic
    @get:JvmName("A_SetupGenderPageValue")
    var A_SetupGenderPage = "A_SetupGenderPage"//选择性别页面
        private set

    @JvmStatic
    @get:JvmName("A_SetupAvatarPage_AvatarValue")
    var A_SetupAvatarPage_Avatar = "A_SetupAvatarPage_Avatar"//设置头像 选头像尝试
        private set

    @JvmStatic
    var A_SetupAvatarPage_Next = "A_SetupAvatarPage_Next"//设置头像 点下一步尝试
        private set

    @JvmStatic
    @get:JvmName("A_SetupNicknamePage_NicknameValue")
    var A_SetupNicknamePage_Nickname = "A_SetupNicknamePage_Nickname"//设置昵称 输入昵称
        private set

    @JvmStatic
    @get:JvmName("A_SetupNicknamePage_NextValue")
    var A_SetupNicknamePage_Next = "A_SetupNicknamePage_Next"//设置昵称 点下一步尝试
        private set

    @JvmStatic
    @get:JvmName("A_SetupGenderPage_GenderValue")
    var A_SetupGenderPage_Gender = "A_SetupGenderPage_Gender"//选择性别 选择性别
        private set

    @JvmStatic
    @get:JvmName("A_SetupGenderPage_FinishValue")
    var A_SetupGenderPage_Finish = "A_SetupGenderPage_Finish"//选择性别 点成功完成
        private set

    /**
     * B_RecommendPage has no getX() function or alias, so its default static getter
     * getB_RecommendPage() is the only Java entry point.
     */
    @JvmStatic
    var B_RecommendPage = "B_RecommendPage"//推荐页
        private set

    @JvmStatic
    @get:JvmName("B_NewSigninPopValue")
    var B_NewSigninPop = "B_NewSigninPop"//新手签到弹窗
        private set

    @JvmStatic
    var B_NewSignin_Close = "B_NewSignin_Close"//新手签到弹窗 关闭
        private set

    @JvmStatic
    @get:JvmName("B_DailySigninPopValue")
    var B_DailySigninPop = "B_DailySigninPop"//日常签到弹窗
        private set

    @JvmStatic
    var B_DailySignin_Close = "B_DailySignin_Close"//日常签到弹窗 关闭
        private set

    /**
     * B_NewSigninPop_ToRoom and B_DailySigninPop_ToRoom are only names. The Boolean flags
     * newSigninPopToRoom and dailySigninPopToRoom further down are separate state, and reading
     * these names never changes them.
     */
    @JvmStatic
    var B_NewSigninPop_ToRoom = "B_NewSigninPop_ToRoom"//新手签到弹窗 进入房间
        private set

    @JvmStatic
    var B_DailySigninPop_ToRoom = "B_DailySigninPop_ToRoom"//日常签到弹窗 进入房间
        private set

    @JvmStatic
    @get:JvmName("B_TeenagersPopValue")
    var B_TeenagersPop = "B_TeenagersPop"//青少年模式弹窗
        private set

    @JvmStatic
    @get:JvmName("B_Teenagers_OpenValue")
    var B_Teenagers_Open = "B_Teenagers_Open"//青少年模式 开启
        private set

    @JvmStatic
    @get:JvmName("B_Teenagers_CloseValue")
    var B_Teenagers_Close = "B_Teenagers_Close"//青少年模式 关闭
        private set

    /**
     * B_ConfessionPage can be read three ways: the static B_ConfessionPageValue(), the static
     * getB_ConfessionPage() and the instance alias b_ConfessionPage. All three are backed by this
     * one property.
     */
    @JvmStatic
    @get:JvmName("B_ConfessionPageValue")
    var B_ConfessionPage = "B_ConfessionPage"//告白墙页
        private set

    @JvmStatic
    @get:JvmName("B_RankingPageValue")
    var B_RankingPage = "B_RankingPage"//排行榜页
        private set

    @JvmStatic
    var B_PartyPage = "B_PartyPage"//语音Party房间列表页
        private set

    @JvmStatic
    var B_LivePage = "B_LivePage"//直播房间列表页
        private set

    @JvmStatic
    var B_FriendsPage = "B_FriendsPage"//邂逅页
        private set

    @JvmStatic
    var B_MorePopularRoomPage = "B_MorePopularRoomPage"//热门房间列表页
        private set

    @JvmStatic
    @get:JvmName("B_SearchValue")
    var B_Search = "B_Search"//搜索关注结果列表页
        private set

    @JvmStatic
    @get:JvmName("C_FollowPageValue")
    var C_FollowPage = "C_FollowPage"//关注房间列表页
        private set

    @JvmStatic
    var D_EnterRoomPage = "D_EnterRoomPage"//进入房间页
        private set

    @JvmStatic
    @get:JvmName("D_SlotMachinePopValue")
    var D_SlotMachinePop = "D_SlotMachinePop"//老虎机弹窗
        private set

    /**
     * getD_SlotMachine_OK() reads this value. The close variant below is exposed only through the
     * alias d_SlotMachine_Close.
     */
    @JvmStatic
    @get:JvmName("D_SlotMachine_OKValue")
    var D_SlotMachine_OK = "D_SlotMachine_OK"//老虎机 成功摇奖
        private set

    @JvmStatic
    @get:JvmName("D_SlotMachine_CloseValue")
    var D_SlotMachine_Close = "D_SlotMachine_Close"//老虎机 关闭
        private set

    @JvmStatic
    var D_FirstChargePop = "D_FirstChargePop"//首充弹窗
        private set

    @JvmStatic
    var D_FirstCharge_Finish = "D_FirstCharge_Finish"//首充 充值完成
        private set

    @JvmStatic
    var D_FirstCharge_Close = "D_FirstCharge_Close"//首充 关闭
        private set

    @JvmStatic
    var D_FollowRoom = "D_FollowRoom"//关注房间
        private set

    /**
     * D_SitDown is linked to the mutable SitDownSource further down only by its name. Nothing in
     * this object connects the two, so a caller that reports this event must read SitDownSource on
     * its own if it needs it.
     */
    @JvmStatic
    @get:JvmName("D_SitDownValue")
    var D_SitDown = "D_SitDown"//尝试上麦
        private set

    @JvmStatic
    var D_RoomMessage = "D_RoomMessage"//打开房间消息
        private set

    @JvmStatic
    var D_RoomMore = "D_RoomMore"//打开房间设置
        private set

    @JvmStatic
    @get:JvmName("D_RoomTaskValue")
    var D_RoomTask = "D_RoomTask"//打开房间任务
        private set

    @JvmStatic
    var D_RoomRanking = "D_RoomRanking"//打开房间排行
        private set

    @JvmStatic
    @get:JvmName("D_RoomVIPValue")
    var D_RoomVIP = "D_RoomVIP"//打开vip入口
        private set

    @JvmStatic
    var D_RoomNotice = "D_RoomNotice"//编辑公告
        private set

    /**
     * getD_RoomGiftsPop() further down returns this same string. Its default JVM name is the
     * reason the getter here is called D_RoomGiftsPopValue.
     */
    @JvmStatic
    @get:JvmName("D_RoomGiftsPopValue")
    var D_RoomGiftsPop = "D_RoomGiftsPop"//打开礼物面板
        private set

    @JvmStatic
    var D_UserCardPop = "D_UserCardPop"//打开用户卡片弹窗
        private set

    @JvmStatic
    var D_RoomSpeak = "D_RoomSpeak"//房间内尝试发言
        private set

    @JvmStatic
    var D_RoomSpeak_OK = "D_RoomSpeak_OK"//房间内成功发言
        private set

    @JvmStatic
    var D_GetVIPCard = "D_GetVIPCard"//开通vip卡片
        private set

    @JvmStatic
    @get:JvmName("D_UserCard_FollowValue")
    var D_UserCard_Follow = "D_UserCard_Follow"//用户卡片关注
        private set

    @JvmStatic
    var D_UserCard_Homepage = "D_UserCard_Homepage"//用户卡片进入主页
        private set

    @JvmStatic
    var D_UserCard_Message = "D_UserCard_Message"//用户卡片私信
        private set

    @JvmStatic
    var D_UserCard_Ta = "D_UserCard_Ta"//用户卡片查看资料
        private set

    @JvmStatic
    var D_UserCard_Gifts = "D_UserCard_Gifts"//用户卡片赠送礼物
        private set

    @JvmStatic
    @get:JvmName("E_MeetPageValue")
    var E_MeetPage = "E_MeetPage"//邂逅首页
        private set

    @JvmStatic
    @get:JvmName("E_Meet_ImageValue")
    var E_Meet_Image = "E_Meet_Image"//邂逅 查看图片
        private set

    @JvmStatic
    @get:JvmName("E_Meet_PlayVoiceValue")
    var E_Meet_PlayVoice = "E_Meet_PlayVoice"//邂逅 播放语音
        private set

    @JvmStatic
    @get:JvmName("E_Meet_PauseVoiceValue")
    var E_Meet_PauseVoice = "E_Meet_PauseVoice"//邂逅 暂停播放语音
        private set

    @JvmStatic
    var E_Meet_Change = "E_Meet_Change"//邂逅 切换下一个用户
        private set

    @JvmStatic
    @get:JvmName("E_Meet_LeftChangeValue")
    var E_Meet_LeftChange = "E_Meet_LeftChange"//邂逅 左滑切换下一个用户
        private set

    @JvmStatic
    @get:JvmName("E_Meet_FollowValue")
    var E_Meet_Follow = "E_Meet_Follow"//邂逅 关注
        private set

    @JvmStatic
    @get:JvmName("E_Meet_HiValue")
    var E_Meet_Hi = "E_Meet_Hi"//邂逅 打招呼
        private set

    @JvmStatic
    @get:JvmName("E_Meet_RightHiValue")
    var E_Meet_RightHi = "E_Meet_RightHi"//邂逅 右滑打招呼
        private set

    /**
     * E_Meet_Find has only the alias e_Meet_Find, not a getE_Meet_Find() function. Kotlin code
     * uses either property, and Java uses E_Meet_FindValue() or calls e_Meet_FindAlias() on the
     * instance.
     */
    @JvmStatic
    @get:JvmName("E_Meet_FindValue")
    var E_Meet_Find = "E_Meet_Find"//邂逅 去找他
        private set

    @JvmStatic
    var E_Meet_Head = "E_Meet_Head"//邂逅 查看头像
        private set

    @JvmStatic
    @get:JvmName("F_MessageListValue")
    var F_MessageList = "F_MessageList"//消息列表
        private set

    @JvmStatic
    @get:JvmName("F_OnlineFriendsValue")
    var F_OnlineFriends = "F_OnlineFriends"//在线好友列表
        private set

    @JvmStatic
    var F_SayHiList = "F_SayHiList"//聊聊列表
        private set

    @JvmStatic
    @get:JvmName("F_SayHi_ReplyValue")
    var F_SayHi_Reply = "F_SayHi_Reply"//聊聊 回复
        private set

    @JvmStatic
    var F_SayHi_Reply_OK = "F_SayHi_Reply_OK"//聊聊 回复成功
        private set

    @JvmStatic
    @get:JvmName("F_LikeListValue")
    var F_LikeList = "F_LikeList"//喜欢我的列表
        private set

    /**
     * F_Chat has both a getF_Chat() function and an alias f_Chat. On the JVM the alias getter is
     * called f_ChatAlias, so the three names do not clash.
     */
    @JvmStatic
    @get:JvmName("F_ChatValue")
    var F_Chat = "F_Chat"//聊天窗口
        private set

    @JvmStatic
    var G_HomePage = "G_HomePage"//个人主页
        private set

    /**
     * H_RechargePage, H_Recharge, H_Recharge_Cancel and H_Recharge_Fail are four separate strings.
     * Of these, H_Recharge_Cancel is the only one with both a getX() function and an alias.
     */
    @JvmStatic
    @get:JvmName("H_RechargePageValue")
    var H_RechargePage = "H_RechargePage"//充值页
        private set

    @JvmStatic
    @get:JvmName("H_RechargeValue")
    var H_Recharge = "H_Recharge"//支付方式 点击
        private set

    @JvmStatic
    @get:JvmName("H_Recharge_CancelValue")
    var H_Recharge_Cancel = "H_Recharge_Cancel"//支付取消
        private set

    @JvmStatic
    @get:JvmName("H_ExchangePageValue")
    var H_ExchangePage = "H_ExchangePage"//钻石兑换页
        private set

    @JvmStatic
    @get:JvmName("H_ExchangeValue")
    var H_Exchange = "H_Exchange"//钻石兑换
        private set

    @JvmStatic
    @get:JvmName("I_NewTask_FinishValue")
    var I_NewTask_Finish = "I_NewTask_Finish"//新手任务领取完成
        private set

    @JvmStatic
    @get:JvmName("I_TaskRedpacketsPopValue")
    var I_TaskRedpacketsPop = "I_TaskRedpacketsPop"//任务 红包弹窗
        private set

    @JvmStatic
    @get:JvmName("I_TaskRedpackets_OKValue")
    var I_TaskRedpackets_OK = "I_TaskRedpackets_OK"//红包 开
        private set

    @JvmStatic
    @get:JvmName("I_TaskRedpackets_CloseValue")
    var I_TaskRedpackets_Close = "I_TaskRedpackets_Close"//红包 关闭
        private set

    /**
     * F_CheckAutoSayHi and F_AnswerAutoSayHi sit after the I_ entries even though their prefix is
     * F. Every initialiser here is an independent literal, so declaration order has no effect on
     * the values.
     */
    @JvmStatic
    var F_CheckAutoSayHi = "F_CheckAutoSayHi"//消息列表打开智能回复
        private set

    @JvmStatic
    var F_AnswerAutoSayHi = "F_AnswerAutoSayHi"//聊天时使用自动回复
        private set

    @JvmStatic
    @get:JvmName("H_Recharge_FailValue")
    var H_Recharge_Fail = "H_Recharge_Fail"//支付失败
        private set

    /**
     * The Kotlin name LoveMatch differs from the stored text, which starts with a "B_" prefix. A
     * search for the reported name has to look for "B_LoveMatch", and the alias loveMatch further
     * down returns that same text.
     */
    @JvmStatic
    @get:JvmName("LoveMatchValue")
    var LoveMatch = "B_LoveMatch"//爱情速配页
        private set

    /**
     * The same applies here: LoveMatchCancel stores "B_LoveMatchCancel", so the property name and
     * the reported value differ by that prefix.
     */
    @JvmStatic
    @get:JvmName("LoveMatchCancelValue")
    var LoveMatchCancel = "B_LoveMatchCancel"//速配取消匹配
        private set

    @JvmStatic
    var E_Encounter = "E_Encounter"//语音速配页
        private set

    @JvmStatic
    @get:JvmName("E_Calling_ShortcutInputValue")
    var E_Calling_ShortcutInput = "E_Calling_ShortcutInput"//呼唤 快捷输入
        private set

    @JvmStatic
    @get:JvmName("E_Calling_InputValue")
    var E_Calling_Input = "E_Calling_Input"//呼唤 输入框输入
        private set

    @JvmStatic
    @get:JvmName("E_Calling_LaunchCallingValue")
    var E_Calling_LaunchCalling = "E_Calling_LaunchCalling"//呼唤 发起呼唤
        private set

    @JvmStatic
    @get:JvmName("E_Calling_GetAnswerValue")
    var E_Calling_GetAnswer = "E_Calling_GetAnswer"//呼唤 收到回答
        private set

    /**
     * This differs from E_Calling_GetAnswer_GoChat further down only by the underscore before
     * "GoChat". They are separate events with separate strings, so using one in place of the other
     * reports under the other name.
     */
    @JvmStatic
    @get:JvmName("E_Calling_GetAnswerGoChatValue")
    var E_Calling_GetAnswerGoChat = "E_Calling_GetAnswerGoChat"//呼唤 点击立刻聊
        private set

    @JvmStatic
    @get:JvmName("E_Calling_GetCallingPopValue")
    var E_Calling_GetCallingPop = "E_Calling_GetCallingPop"//呼唤 收到他人呼唤弹窗
        private set

    @JvmStatic
    @get:JvmName("E_Calling_CallingListValue")
    var E_Calling_CallingList = "E_Calling_CallingList"//呼唤 他人呼唤列表
        private set

    @JvmStatic
    @get:JvmName("E_Calling_AnswerCallingValue")
    var E_Calling_AnswerCalling = "E_Calling_AnswerCalling"//呼唤 回复他人呼唤
        private set

    @JvmStatic
    @get:JvmName("E_CallingPageValue")
    var E_CallingPage = "E_CallingPage"//呼唤首页
        private set

    var G_Home_ViewPhoto = "G_Home_ViewPhoto"//看照片
        private set

    @JvmStatic
    var G_Home_ListenVoice = "G_Home_ListenVoice"//听语音
        private set

    @JvmStatic
    var G_Home_Follow = "G_Home_Follow"//关注
        private set

    @JvmStatic
    var G_Home_Unfollow = "G_Home_Unfollow"//取关
        private set

    @JvmStatic
    var G_Home_SendMessage = "G_Home_SendMessage"//发私信
        private set

    @JvmStatic
    var G_Home_FindHim = "G_Home_FindHim"//找他
        private set

    @JvmStatic
    var G_Home_GoVIPCardRoom = "G_Home_GoVIPCardRoom"//开vip去房间
        private set

    /**
     * E_ShowNewGifts is exposed through the alias e_ShowNewGifts, while E_UseNewGifts and
     * E_CloseNewGifts below have static getX() functions instead.
     */
    @JvmStatic
    @get:JvmName("E_ShowNewGiftsValue")
    var E_ShowNewGifts = "E_ShowNewGifts"//展示新礼物弹窗
        private set

    @JvmStatic
    @get:JvmName("E_UseNewGiftsValue")
    var E_UseNewGifts = "E_UseNewGifts"//使用新礼物
        private set

    @JvmStatic
    @get:JvmName("E_CloseNewGiftsValue")
    var E_CloseNewGifts = "E_CloseNewGifts"//关闭新礼物弹窗
        private set

    @JvmStatic
    @get:JvmName("E_Calling_GoSquareValue")
    var E_Calling_GoSquare = "E_Calling_GoSquare"//呼唤去大厅
        private set

    @JvmStatic
    @get:JvmName("E_Calling_GetAnswerPopValue")
    var E_Calling_GetAnswerPop = "E_Calling_GetAnswerPop"//收到回答弹窗
        private set

    /**
     * This is the underscored near-twin of E_Calling_GetAnswerGoChat.
     * getE_Calling_GetAnswer_GoChat() further down returns this string, whereas the alias
     * e_Calling_GetAnswerGoChat returns the other one.
     */
    @JvmStatic
    @get:JvmName("E_Calling_GetAnswer_GoChatValue")
    var E_Calling_GetAnswer_GoChat = "E_Calling_GetAnswer_GoChat"//点击立刻聊
        private set

    @JvmStatic
    @get:JvmName("E_Calling_GetAnswer_CloseValue")
    var E_Calling_GetAnswer_Close = "E_Calling_GetAnswer_Close"//收到回答关闭弹窗
        private set

    /**
     * B_RoomInvitePop is read through the alias b_RoomInvitePop and B_RoomInvite_FindHe through
     * getB_RoomInvite_FindHe(). B_RoomInvite_Close has neither, so it keeps its default getter
     * name.
     */
    @JvmStatic
    @get:JvmName("B_RoomInvitePopValue")
    var B_RoomInvitePop = "B_RoomInvitePop"//邀请进房间弹窗
        private set

    @JvmStatic
    @get:JvmName("B_RoomInvite_FindHeValue")
    var B_RoomInvite_FindHe = "B_RoomInvite_FindHe"//立刻找他
        private set

    @JvmStatic
    var B_RoomInvite_Close = "B_RoomInvite_Close"//邀请进房间弹窗关闭
        private set

    @JvmStatic
    var D_CongratulationPop = "D_CongratulationPop"//恭喜礼物弹窗
        private set

    @JvmStatic
    var D_Congratulation_FindHe = "D_Congratulation_FindHe"//恭喜礼物 立刻找他
        private set

    @JvmStatic
    var D_Congratulation_Close = "D_Congratulation_Close"//恭喜礼物 关闭
        private set

    @JvmStatic
    var B_LoveMatch_Success = "B_LoveMatch_Success"//爱情速配 匹配成功
        private set

    @JvmStatic
    var D_ShowLightInteraction = "D_ShowLightInteraction"//信息流名片互动灯
        private set

    @JvmStatic
    var D_LightInteraction = "D_LightInteraction"//信息流名片内互动点亮
        private set

    @JvmStatic
    var D_LoveMatch_InfoFlowCard_Initiator = "D_LoveMatch_InfoFlowCard_Initiator"//匹配信息流名片(发起方)
        private set

    @JvmStatic
    var D_Initiator_InfoFlowCard_ViewHomePage = "D_Initiator_InfoFlowCard_ViewHomePage"//发起方名片主页
        private set

    @JvmStatic
    var D_LoveMatch_InfoFlowCard_Matched = "D_LoveMatch_InfoFlowCard_Matched"//匹配信息流名片（被匹配）
        private set

    @JvmStatic
    var D_Matched_InfoFlowCard_SayHi = "D_Matched_InfoFlowCard_SayHi"//被匹配信息流名片打招呼
        private set

    @JvmStatic
    var D_DoubleClickHead = "D_DoubleClickHead"//双击直播界面头像
        private set

    /**
     * This entry and the three after it each have a static getX() function further down, which is
     * why every getter in this group is renamed.
     */
    @JvmStatic
    @get:JvmName("A_GeeTestValue")
    var A_GeeTest = "A_GeeTest"//进入极验页面
        private set

    @JvmStatic
    @get:JvmName("A_PassGeeTestValue")
    var A_PassGeeTest = "A_PassGeeTest"//点击验证通过
        private set

    @JvmStatic
    @get:JvmName("A_FailPassGeeTestValue")
    var A_FailPassGeeTest = "A_FailPassGeeTest"//点击验证失败
        private set

    @JvmStatic
    @get:JvmName("A_CancelPassGeeTestValue")
    var A_CancelPassGeeTest = "A_CancelPassGeeTest"//退出极验验证
        private set

    /**
     * This entry and the four after it each have a matching static getX() function further down,
     * so all five getters carry an explicit JVM name.
     */
    @JvmStatic
    @get:JvmName("D_UndercoverJoinGameValue")
    var D_UndercoverJoinGame = "D_UndercoverJoinGame"//参与游戏
        private set

    @JvmStatic
    @get:JvmName("D_UndercoverQuitGameValue")
    var D_UndercoverQuitGame = "D_UndercoverQuitGame"//退出游戏
        private set

    @JvmStatic
    @get:JvmName("D_UndercoverWinPopValue")
    var D_UndercoverWinPop = "D_UndercoverWinPop"//游戏结束胜利弹窗
        private set

    @JvmStatic
    @get:JvmName("D_UndercoverWin_FollowValue")
    var D_UndercoverWin_Follow = "D_UndercoverWin_Follow"//关注按钮
        private set

    @JvmStatic
    @get:JvmName("D_UndercoverEscapeValue")
    var D_UndercoverEscape = "D_UndercoverEscape"//卧底未暴露就结束游戏
        private set

    /**
     * G_RealNamePop has getG_RealNamePop() and G_RealNamePop_Pass has the alias
     * g_RealNamePop_Pass. The _Go and _Cancel variants have neither and use default getters.
     */
    @JvmStatic
    @get:JvmName("G_RealNamePopValue")
    var G_RealNamePop = "G_RealNamePop"//进入实名认证弹窗
        private set

    @JvmStatic
    var G_RealNamePop_Go = "G_RealNamePop_Go"//实名认证弹窗 去看看
        private set

    @JvmStatic
    var G_RealNamePop_Cancel = "G_RealNamePop_Cancel"//实名认证弹窗 关闭
        private set

    @JvmStatic
    @get:JvmName("G_RealNamePop_PassValue")
    var G_RealNamePop_Pass = "G_RealNamePop_Pass"//实名认证通过
        private set

    @JvmStatic
    @get:JvmName("F_UnlockRelationshipTitleValue")
    var F_UnlockRelationshipTitle = "F_UnlockRelationshipTitle"//解锁告白称号
        private set

    @JvmStatic
    var T_VisitTime10 = "T_VisitTime10"//活跃时长10min
        private set

    @JvmStatic
    var T_StayOneRoomTime5 = "T_StayOneRoomTime5"//滞留房间5min
        private set

    @JvmStatic
    var E_AutoInviteToRoom_Go = "E_AutoInviteToRoom_Go"//邀约成功的CP点击【去找TA】后约会
        private set

    @JvmStatic
    @get:JvmName("D_InviteIntimacyPopValue")
    var D_InviteIntimacyPop = "D_InviteIntimacyPop"//邀约亲密关系弹窗
        private set

    @JvmStatic
    var D_InviteIntimacyPop_Send = "D_InviteIntimacyPop_Send"//发送亲密关系请求
        private set

    @JvmStatic
    @get:JvmName("D_ReceivedIntimacyPopValue")
    var D_ReceivedIntimacyPop = "D_ReceivedIntimacyPop"//收到他人的亲密关系
        private set

    @JvmStatic
    @get:JvmName("D_ReceivedIntimacyPop_AcceptValue")
    var D_ReceivedIntimacyPop_Accept = "D_ReceivedIntimacyPop_Accept"//收到他人的亲密关系-同意
        private set

    @JvmStatic
    @get:JvmName("D_ReceivedIntimacyPop_RefuseValue")
    var D_ReceivedIntimacyPop_Refuse = "D_ReceivedIntimacyPop_Refuse"//收到他人的亲密关系-拒绝
        private set

    @JvmStatic
    var D_ShowUnlockIntimacy = "D_ShowUnlockIntimacy"//解锁亲密关系弹窗
        private set

    @JvmStatic
    var D_ShowUnlockIntimacy_Share = "D_ShowUnlockIntimacy_Share"//解锁亲密关系弹窗，点击分享按钮
        private set

    @JvmStatic
    @get:JvmName("D_ShowUnlockIntimacy_CongratulationValue")
    var D_ShowUnlockIntimacy_Congratulation = "D_ShowUnlockIntimacy_Congratulation"//解锁亲密关系弹窗，点击恭喜按钮
        private set

    @JvmStatic
    var G_Home_Intimacy = "G_Home_Intimacy"//个人主页，亲密度列表
        private set

    @JvmStatic
    var D_UserCard_Intimacy = "D_UserCard_Intimacy"//个人名片，点击亲密度图标
        private set

    @JvmStatic
    var P_ClickPush = "P_ClickPush"//系统推送消息点击
        private set

    /**
     * GiftPackBuySource and GiftPackRechargePaymentAmout further down are separate mutable values.
     * Nothing in this object ties them to these K_ event names.
     */
    @JvmStatic
    @get:JvmName("K_GiftPack_CountDownStartValue")
    var K_GiftPack_CountDownStart = "K_GiftPack_CountDownStart"//倒计时开始
        private set

    @JvmStatic
    @get:JvmName("K_GiftPackPopValue")
    var K_GiftPackPop = "K_GiftPackPop"//礼包弹窗
        private set

    @JvmStatic
    @get:JvmName("K_GiftPack_BuySuccessValue")
    var K_GiftPack_BuySuccess = "K_GiftPack_BuySuccess"//购买礼包成功
        private set

    @JvmStatic
    @get:JvmName("K_BuyOK_GetGiftPackPopValue")
    var K_BuyOK_GetGiftPackPop = "K_BuyOK_GetGiftPackPop"//购买礼包成功后，弹出恭喜获得弹窗
        private set

    /**
     * K_GiftPack_BuyNowButton has both getK_GiftPack_BuyNowButton() and the alias
     * k_GiftPack_BuyNowButton, giving two extra read paths for one string.
     */
    @JvmStatic
    @get:JvmName("K_GiftPack_BuyNowButtonValue")
    var K_GiftPack_BuyNowButton = "K_GiftPack_BuyNowButton"//倒计时结束，出现【立即购买】按钮，点击进入礼包弹窗
        private set

    @JvmStatic
    var K_BuyGiftPack_Cancel = "K_BuyGiftPack_Cancel"//点击礼包弹窗中取消按钮
        private set

    @JvmStatic
    var K_BuyGiftPack_Fail = "K_BuyGiftPack_Fail"//支付页面埋点请求失败结果
        private set

    /**
     * D_GetPKRequest has no getter rename, while the accept and refuse entries below do. Those two
     * are matched by the alias d_AcceptPKRequest and the function getD_RefusePKRequest().
     */
    @JvmStatic
    var D_GetPKRequest = "D_GetPKRequest"//收到了PK请求
        private set

    @JvmStatic
    @get:JvmName("D_AcceptPKRequestValue")
    var D_AcceptPKRequest = "D_AcceptPKRequest"//同意PK请求
        private set

    @JvmStatic
    @get:JvmName("D_RefusePKRequestValue")
    var D_RefusePKRequest = "D_RefusePKRequest"//拒绝PK请求
        private set

    @JvmStatic
    @get:JvmName("D_PKSupportValue")
    var D_PKSupport = "D_PKSupport"//PK对战支持（左侧）
        private set

    @JvmStatic
    var D_Temperature = "D_Temperature"//助力（中间）中央温度计
        private set

    @JvmStatic
    @get:JvmName("D_PopularListValue")
    var D_PopularList = "D_PopularList"//给他刷人气（右侧）
        private set

    @JvmStatic
    @get:JvmName("G_NotLightedValue")
    var G_NotLighted = "G_NotLighted"//【点亮】
        private set

    @JvmStatic
    @get:JvmName("D_PKBillboardValue")
    var D_PKBillboard = "D_PKBillboard"//左上角CP贡献排行榜
        private set

    @JvmStatic
    var D_FastWelcome = "D_FastWelcome"//直接【送出】的回复消息
        private set

    @JvmStatic
    var D_Interact_ShowEntrance = "D_Interact_ShowEntrance"//展示大弹窗入口
        private set

    /**
     * getD_Interact_ShowDashboard() and the alias d_Interact_SelectProject read the two renamed
     * entries here. D_Interact_ShowEntrance and D_Interact_ScreenMsgToRoomSuccess keep their
     * default getters.
     */
    @JvmStatic
    @get:JvmName("D_Interact_ShowDashboardValue")
    var D_Interact_ShowDashboard = "D_Interact_ShowDashboard"//展示互动大弹窗
        private set

    @JvmStatic
    @get:JvmName("D_Interact_SelectProjectValue")
    var D_Interact_SelectProject = "D_Interact_SelectProject"//选择互动项目
        private set

    @JvmStatic
    @get:JvmName("D_Interact_AuditionButtonValue")
    var D_Interact_AuditionButton = "D_Interact_AuditionButton"//自己互动项目->群聊互动上屏
        private set

    @JvmStatic
    var D_Interact_ScreenMsgToRoomSuccess = "D_Interact_ScreenMsgToRoomSuccess"//他人互动项目->送礼上屏
        private set

    @JvmStatic
    @get:JvmName("D_RoomHeat_SendGiftButtonValue")
    var D_RoomHeat_SendGiftButton = "D_RoomHeat_SendGiftButton"//房间热度->一键送礼弹窗
        private set

    @JvmStatic
    @get:JvmName("D_RoomHeat_SendFireButtonValue")
    var D_RoomHeat_SendFireButton = "D_RoomHeat_SendFireButton"//房间热度->一键加火弹窗
        private set

    @JvmStatic
    var D_GoBackLastRoom = "D_GoBackLastRoom"//点击【回到上次所在房间】
        private set

    @JvmStatic
    var D_SwipeSwitch_NoviceGuidance = "D_SwipeSwitch_NoviceGuidance"//用户出现在其他房间，跨房间切换后出现新手引导
        private set

    @JvmStatic
    var B_ShowNewUserRoomList_Top = "B_ShowNewUserRoomList_Top"//新用户进房页顶部入口展现
        private set

    @JvmStatic
    var B_ShowNewUserRoomList_Banner = "B_ShowNewUserRoomList_Banner"//新用户进房页展现
        private set

    @JvmStatic
    var B_SameCityList = "B_SameCityList"//为你推荐模块点击更多
        private set

    @JvmStatic
    var B_SameCityPhotos = "B_SameCityPhotos"//同城模块-点击头像
        private set

    @JvmStatic
    @get:JvmName("B_SameCity_UsersValue")
    var B_SameCity_Users = "B_SameCity_Users"//同城模块-点击在线用户进房
        private set

    @JvmStatic
    var D_SameCityShowLightInteraction = "D_SameCityShowLightInteraction"//同城互动灯展示
        private set

    @JvmStatic
    var D_SameCityLightInteraction = "D_SameCityLightInteraction"//同城互动灯点击
        private set

    @JvmStatic
    var D_SameCity_InfoFlowCard_Initiator = "D_SameCity_InfoFlowCard_Initiator"//同城流名片
        private set

    @JvmStatic
    var D_SameCityInitiator_InfoFlowCard_Hi = "D_SameCityInitiator_InfoFlowCard_Hi"//同城流名片打招呼
        private set

    @JvmStatic
    var D_SameCity_InfoFlowCard_Matched = "D_SameCity_InfoFlowCard_Matched"//同城流名片（被匹配）
        private set

    @JvmStatic
    var D_SameCity_InfoFlowCard_SayHi = "D_SameCity_InfoFlowCard_SayHi"//同城流名片（被匹配）打招呼
        private set

    /**
     * C_MyVIPRoom, D_NewVIPCardRight and D_UnlockNewVIPCardRightTips are exposed as instance
     * aliases, while D_NewVIPCardRightButton has the static getD_NewVIPCardRightButton().
     */
    @JvmStatic
    @get:JvmName("C_MyVIPRoomValue")
    var C_MyVIPRoom = "C_MyVIPRoom"//我的专属房间
        private set

    @JvmStatic
    var D_Intimacy_GetDogFoodButton = "D_Intimacy_GetDogFoodButton"//点击“获取狗粮”按钮
        private set

    @JvmStatic
    @get:JvmName("D_NewVIPCardRightValue")
    var D_NewVIPCardRight = "D_NewVIPCardRight"//解锁新vip特权
        private set

    @JvmStatic
    @get:JvmName("D_NewVIPCardRightButtonValue")
    var D_NewVIPCardRightButton = "D_NewVIPCardRightButton"//点击“去看看”按钮
        private set

    @JvmStatic
    @get:JvmName("D_UnlockNewVIPCardRightTipsValue")
    var D_UnlockNewVIPCardRightTips = "D_UnlockNewVIPCardRightTips"//解锁新特权弹窗tips曝光
        private set

    @JvmStatic
    var D_SeeNewVIPCardRights = "D_SeeNewVIPCardRights"//新特权tips中点击【查看】文案
        private set

    @JvmStatic
    var D_UserCard_Interact = "D_UserCard_Interact"//用户卡片中，点击上麦体验->在线状态
        private set

    @JvmStatic
    var D_SwipeSwitch_SmallNotice = "D_SwipeSwitch_SmallNotice"//左右滑切换房间小卡片
        private set

    @JvmStatic
    var D_SwipeSwitch_TurnOffButton = "D_SwipeSwitch_TurnOffButton"//点击切换房间tips【去关闭】跳转到设置->社交屏蔽
        private set

    @JvmStatic
    var D_SwipeSwitch_KeepButton = "D_SwipeSwitch_KeepButton"//切换房间tips中点击【保持开启】按钮消失
        private set

    @JvmStatic
    @get:JvmName("D_PairShareValue")
    var D_PairShare = "D_PairShare"//匹配语音举牌分享链接至微信
        private set

    @JvmStatic
    var D_QuickThankButton = "D_QuickThankButton"//点击【快速回谢】按钮
        private set

    /**
     * The moments entries are read through different kinds of accessor: G_ReleaseMoments has only
     * a function, G_MomentsComment and G_MomentsHandHeart have both a function and an alias, and
     * G_MomentsFollow has only an alias.
     */
    @JvmStatic
    @get:JvmName("G_ReleaseMomentsValue")
    var G_ReleaseMoments = "G_ReleaseMoments"//发布动态
        private set

    @JvmStatic
    @get:JvmName("G_MomentsCommentValue")
    var G_MomentsComment = "G_MomentsComment"//动态评论
        private set

    @JvmStatic
    @get:JvmName("G_MomentsHandHeartValue")
    var G_MomentsHandHeart = "G_MomentsHandHeart"//动态评论点赞
        private set

    @JvmStatic
    var G_MomentsInteractList = "G_MomentsInteractList"//动态评论点赞列表展示（曝光）
        private set

    @JvmStatic
    @get:JvmName("G_MomentsFollowValue")
    var G_MomentsFollow = "G_MomentsFollow"//点击加入灵动号
        private set

    @JvmStatic
    @get:JvmName("B_SearchFollowValue")
    var B_SearchFollow = "B_SearchFollow"//关注按钮点击，关注弹窗展示
        private set

    @JvmStatic
    var F_ChatFollow = "F_ChatFollow"//游客发送私信时
        private set

    @JvmStatic
    @get:JvmName("G_HomePageAboutValue")
    var G_HomePageAbout = "G_HomePageAbout"//点击查看他人主页中的呼唤标签
        private set

    @JvmStatic
    @get:JvmName("G_HomePageMomentsValue")
    var G_HomePageMoments = "G_HomePageMoments"//点击查看对方主页中的动态标签
        private set

    /**
     * The alias d_VapError further down is the reason this getter is renamed to D_VapErrorValue.
     */
    @JvmStatic
    @get:JvmName("D_VapErrorValue")
    var D_VapError = "D_VapError"//进入房间时，如果入云失败
        private set

    @JvmStatic
    var F_ChatShowMoments = "F_ChatShowMoments"//弹出私信界面时动态是红点状态
        private set

    @JvmStatic
    var F_ChatClickMoments = "F_ChatClickMoments"//点击私信界面中动态头像
        private set

    @JvmStatic
    var E_RecommendMoments = "E_RecommendMoments"//主页恋恋圈模块-点击推荐动态
        private set

    @JvmStatic
    @get:JvmName("E_MomentsDetailValue")
    var E_MomentsDetail = "E_MomentsDetail"//动态卡片点击动态主体进入详情页
        private set

    @JvmStatic
    @get:JvmName("G_ReplyMomentsCommentValue")
    var G_ReplyMomentsComment = "G_ReplyMomentsComment"//回复动态的评论
        private set

    @JvmStatic
    var F_ChatBalanceTips = "F_ChatBalanceTips"//弹窗:私信时，余额不足弹窗
        private set

    @JvmStatic
    var F_ChatBalanceTipsRecharge = "F_ChatBalanceTipsRecharge"//点击‘去充值’
        private set

    @JvmStatic
    var F_ChatBalanceTipsTask = "F_ChatBalanceTipsTask"//点击‘完成任务’
        private set

    var E_FriendsList_ChatUpButton = "E_FriendsList_ChatUpButton"//点击私信界面中的“立刻聊”按钮的埋点
        private set

    @JvmStatic
    var E_FriendsList = "E_FriendsList"//点击查看邂逅界面顶部‘好友列表’icon
        private set

    @JvmStatic
    var G_HomePage_ChatUpButton = "G_HomePage_ChatUpButton"//点击个人主页中的“立刻聊”按钮的埋点
        private set

    /**
     * F_ChatupBalanceTips is read through the alias f_ChatupBalanceTips, and its Recharge and Task
     * variants through static getX() functions. The F_ChatBalanceTips entries above, which lack
     * the "up", are a separate set of strings.
     */
    @JvmStatic
    @get:JvmName("F_ChatupBalanceTipsValue")
    var F_ChatupBalanceTips = "F_ChatupBalanceTips"//弹窗:立刻聊时，余额不足弹窗
        private set

    @JvmStatic
    @get:JvmName("F_ChatupBalanceTipsRechargeValue")
    var F_ChatupBalanceTipsRecharge = "F_ChatupBalanceTipsRecharge"//立刻聊时，余额不足，点击弹窗上【去充值】
        private set

    @JvmStatic
    @get:JvmName("F_ChatupBalanceTipsTaskValue")
    var F_ChatupBalanceTipsTask = "F_ChatupBalanceTipsTask"//立刻聊时，余额不足，点击弹窗上【完成任务】
        private set

    @JvmStatic
    var F_VoiceCallBalanceTips = "F_VoiceCallBalanceTips"//弹窗：语音通话时‘立刻通话’按钮，余额不足弹窗
        private set

    @JvmStatic
    var F_RefuseVoiceCall = "F_RefuseVoiceCall"//呼叫端中，被叫端拒绝/取消呼叫时
        private set

    @JvmStatic
    @get:JvmName("F_AnswerVoiceCallValue")
    var F_AnswerVoiceCall = "F_AnswerVoiceCall"//被叫端中，电话呼入时，用户点击接听
        private set

    @JvmStatic
    var F_GiveVoiceCall = "F_GiveVoiceCall"//主动语音通话，用户点击拨通电话后
        private set

    @JvmStatic
    var D_UserCard_TakeInButton = "D_UserCard_TakeInButton"//用户卡片中，点击上麦体验->房间内
        private set

    @JvmStatic
    var G_HomePage_CallButton = "G_HomePage_CallButton"//主页右侧是否接听陌生人语音来电 --- 盒子开关
        private set

    @JvmStatic
    var G_HomePage_TakeInButton = "G_HomePage_TakeInButton"//点击主页语音通话
        private set

    @JvmStatic
    @get:JvmName("D_IntimacyPageValue")
    var D_IntimacyPage = "D_IntimacyPage"//点击【亲密度小等级】->进入对应关系详情页
        private set

    @JvmStatic
    var D_NewUser_BeCalledQuickly = "D_NewUser_BeCalledQuickly"//新用户触发语音被速呼
        private set

    @JvmStatic
    @get:JvmName("F_ChatGiftsPopValue")
    var F_ChatGiftsPop = "F_ChatGiftsPop"//进入私聊打开送礼弹窗
        private set

    /**
     * 获取房间模式
     */
    val roomMode: String
        /**
         * The getter is renamed to roomModeValue because getRoomMode() near the end of the object
         * would otherwise have the same JVM signature. Neither caches a result, so both run the
         * checks below again.
         */
        @JvmName("roomModeValue")
        @JvmStatic
        get() {
            // Modes are tested in order and the first match wins, so a room that passes both
            // checks reports "电台". When neither matches, the result is an empty string, never
            // null. There is no backing field, so each read asks RoomStateHolder again and reflects
            // the room as it is at that moment.
            return if (RoomStateHolder.instance.checkRoomMode("DIAN_TAI")) {
                "电台"
            } else if (RoomStateHolder.instance.checkRoomMode("DEFAULT")) {
                "默认"
            } else {
                ""
            }
        }

    /**
     * 获取房间玩法
     */
    val roomPlay: String
        /**
         * The getter is renamed to roomPlayValue for the same reason, with getRoomPlay() further
         * down as the second entry point. RoomStateHolder.instance is fetched again in each
         * branch, so a read that matches nothing makes four checkRoomPlayMode calls.
         */
        @JvmName("roomPlayValue")
        @JvmStatic
        get() {
            // This follows the same first-match rule as roomMode: SPY is checked before DATING, PK
            // and TEAM_FIGHT. Reordering the branches changes which label wins when several checks
            // pass. No match yields "", not null, and every read queries RoomStateHolder afresh.
            return if (RoomStateHolder.instance.checkRoomPlayMode("SPY")) {
                "谁是卧底"
            } else if (RoomStateHolder.instance.checkRoomPlayMode("DATING")) {
                "相亲"
            } else if (RoomStateHolder.instance.checkRoomPlayMode("PK")) {
                "PK"
            } else if (RoomStateHolder.instance.checkRoomPlayMode("TEAM_FIGHT")) {
                "团战"
            } else {
                ""
            }
        }

    /**
     * SitDownSource starts as "" and stays that way until a caller assigns it. Nothing here resets
     * it, so a value written for one action is still there for the next reader. Both accessors are
     * renamed because the lower-case sitDownSource further down has default JVM accessors
     * getSitDownSource/setSitDownSource, the same names this property's accessors would otherwise
     * get.
     */
    @JvmStatic
    @get:JvmName("SitDownSourceValue")
    @set:JvmName("SitDownSourceAssign")
    var SitDownSource = ""

    /**
     * EnterRoomSource has three Kotlin entry points: this property, getEnterRoomSource() and the
     * alias enterRoomSource. On the JVM they are EnterRoomSourceValue/EnterRoomSourceAssign, the
     * static getEnterRoomSource() and enterRoomSourceAlias/enterRoomSourceAliasAssign. All of them
     * use this one field, so a write through any setter is visible through every getter.
     */
    @JvmStatic
    @get:JvmName("EnterRoomSourceValue")
    @set:JvmName("EnterRoomSourceAssign")
    var EnterRoomSource = ""

    /**
     * ChatSource works the same way, with an extra explicit setChatSource() that gives Java a
     * static setter under the conventional name. Readers get "" until the first assignment.
     */
    @JvmStatic
    @get:JvmName("ChatSourceValue")
    @set:JvmName("ChatSourceAssign")
    var ChatSource = ""

    /**
     * MeetHiBtn and MeetNotLikeBtn start as false. Their lower-case aliases meetHiBtn and
     * meetNotLikeBtn further down read and write these same fields, so setting either name changes
     * both.
     */
    @JvmStatic
    @get:JvmName("MeetHiBtnValue")
    @set:JvmName("MeetHiBtnAssign")
    var MeetHiBtn = false

    @JvmStatic
    @get:JvmName("MeetNotLikeBtnValue")
    @set:JvmName("MeetNotLikeBtnAssign")
    var MeetNotLikeBtn = false

    /**
     * This flag starts as false. Apart from this property, only getSummonDialogShow() and
     * setSummonDialogShow() access it, and those two functions are the reason both accessors here
     * are renamed.
     */
    @JvmStatic
    @get:JvmName("SummonDialogShowValue")
    @set:JvmName("SummonDialogShowAssign")
    var SummonDialogShow = false

    /**
     * GiftPackBuySource has the static pair getGiftPackBuySource()/setGiftPackBuySource() and the
     * instance alias giftPackBuySource, and all of them write this field.
     */
    @JvmStatic
    @get:JvmName("GiftPackBuySourceValue")
    @set:JvmName("GiftPackBuySourceAssign")
    var GiftPackBuySource = ""

    /**
     * The amount is stored as a String, not a number, and starts empty. Callers that need
     * arithmetic must parse it, and an unset value reads as "". The alias and the static functions
     * below spell the name the same way, so references must match it exactly.
     */
    @JvmStatic
    @get:JvmName("GiftPackRechargePaymentAmoutValue")
    @set:JvmName("GiftPackRechargePaymentAmoutAssign")
    var GiftPackRechargePaymentAmout = ""

    @JvmStatic
    var newSigninPopToRoom = false

    /**
     * dailySigninPopToRoom works the same way: it starts as false and keeps whatever value was
     * last written.
     */
    @JvmStatic
    var dailySigninPopToRoom = false

    /**
     * The default accessors of this lower-case property would have the same JVM signatures as the
     * explicit getRealNameSource()/setRealNameSource() functions further down, so both accessors
     * are renamed.
     */
    @JvmStatic
    @get:JvmName("realNameSourceValue")
    @set:JvmName("realNameSourceAssign")
    var realNameSource = ""

    /**
     * Only the getter is renamed, because getShareRoomButtonFlag() exists further down and no
     * explicit setter does. The setter keeps its default name setShareRoomButtonFlag and is
     * public, so any caller can change the flag.
     */
    @JvmStatic
    @get:JvmName("shareRoomButtonFlagValue")
    var shareRoomButtonFlag = false

    var LOGIN_TYPE = "登录方式"
        private set
    var EVENT_REGISTER_SUCCESS = "注册成功"
        private set
    /**
     * This const val sits among private-set vars. Its text is inlined into Kotlin call sites, and
     * Java reads it as a static final field, not through a getter.
     */
    const val geeTestPageLabel = "极验一键登录页"
    var EVENT_LOGIN_SUCCESS = "登录成功"//登录成功
        private set
    var EVENT_APP_START = "启动app"//启动app
        private set
    var EVENT_ENTER_REGIST = "注册/登录页"//进入注册页
        private set
    var EVENT_ENTER_ONE_LOGIN_BACK = "极验页面返回"//点击返回
        private set
    var EVENT_SWITCH_ACCOUNT = "点击切换账号"//点击切换账号
        private set
    var EVENT_ENTER_REGIST_INPUT_PHONE = "注册登录输入手机号"//输入手机号
        private set
    var EVENT_ENTER_REGIST_SEND_VERIFY = "注册登录发送验证码"//点击发送验证码
        private set
    var EVENT_ENTER_REGIST_INPUT_VERIFY = "注册登录输入验证码"//输入验证码
        private set
    var EVENT_ENTER_REGIST_BACK = "取消注册登录"//取消注册登录
        private set
    var EVENT_APP_START_BAN_PERMISSION = "首次启动app时禁止权限"//首次禁止权限
        private set
    /**
     * The entries from here to EVENT_TO_BIND_PHONE are names only. This object stores no
     * timestamps or durations.
     */
    var EVENT_TO_ENTER_APP = "进入启动页所需时间"
        private set
    var EVENT_TO_REGISTER = "进入注册页所需时间"
        private set
    /**
     * Java and Kotlin both inline compile-time constants, so changing this text requires
     * recompiling every caller.
     */
    const val enterOneLoginDurationLabel = "进入一键登录所需时间"
    var EVENT_TO_BIND_PHONE = "进入绑定手机所需时间"
        private set
    var EVENT_SEND_CODE_SUS = "发送验证码成功"
        private set
    var EVENT_SEND_CODE_FAIL = "发送验证码失败"
        private set
    var EVENT_PAY_SUCCESS = "充值成功"
        private set
    var EVENT_CHAT_SUCCESS = "私聊发言"
        private set
    var EVENT_GIVE_TOKEN_SUS = "成功授权第三方登陆"
        private set
    var EVENT_GIVE_TOKEN_CANCEL = "取消授权第三方登陆"
        private set
    var EVENT_BIND_PHONE_CLICK_BTN = "点击绑定手机按钮"
        private set
    var EVENT_BIND_PHONE_INPUT_CODE = "绑定手机输入验证码"
        private set
    var EVENT_BIND_PHONE_GET_CODE = "绑定手机获取验证码"
        private set
    var EVENT_BIND_PHONE_INPUT_PHONE = "绑定手机输入手机号"
        private set
    var EVENT_BIND_PHONE_CANCEL = "取消绑定手机"
        private set
    var EVENT_SHOW_EVALUATE_DLG = "展示评价弹窗"
        private set
    var EVENT_SUBMIT_EVALUATE = "提交评价"
        private set
    var EVENT_SHOW_LOTTERY_DLG = "展示摇奖弹窗"
        private set
    var EVENT_LOTTERY_SUCCESS = "成功摇奖"
        private set
    var EVENT_USE_MORNINGCALL = "点击使用叫醒券"
        private set
    var EVENT_ENTER_MORNING_H5 = "进入叫醒券h5"
        private set
    var EVENT_SEND_BAOYIN_GIFT = "使用爆音券"
        private set
    var EVENT_BIND_PHONE = "绑定手机号页面"
        private set
    var EVENT_BIND_PHONE_SUCCESS = "绑定手机成功"
        private set
    var EVENT_FINISH_INFO = "进入完善资料页面"
        private set
    var EVENT_FINISH_INFO_SUCCESS = "成功完善资料"
        private set
    var EVENT_SKIP_FINISH_INFO = "跳过完善资料"
        private set

    var EVENT_ENTER_HOTROOMLIST = "进入首页房间列表"
        private set
    var EVENT_ENTER_FAVROOMLIST = "收藏列表"
        private set
    var EVENT_LOVE_WALL = "告白墙"
        private set
    var EVENT_ENTER_ROOM = "进入房间"
        private set
    var EVENT_CLICK_MSG = "点击消息"
        private set
    var EVENT_ENTER_IM = "点击消息-私聊入口"
        private set
    var EVENT_SHOW_GIFTDIALOG = "触发送礼弹窗"
        private set
    var EVENT_SEND_GIFT = "送礼"
        private set
    var EVENT_GOTO_MIC = "点击上麦"
        private set
    var EVENT_CLICK_CHAT_IN_ROOM = "点击发言"
        private set
    var EVENT_CHAT_IN_ROOM = "房间内发言"
        private set
    /**
     * Unlike the labels around them, these three have no private setter. Kotlin can write them
     * directly, and Java can write them through setEVENT_FIRST_RECHARGE_SUCCESS() and its siblings
     * on the instance. A write changes the label for every later reader.
     */
    var EVENT_FIRST_RECHARGE_SUCCESS = "首充成功"
    var EVENT_FIRST_RECHARGE_DLG = "首充弹窗"
    var EVENT_FIRST_RECHARGE_CLICK_BTN = "点击首充价位"
    var EVENT_COLLECT_ROOM = "点击收藏房间"
        private set
    var EVENT_SEE_RANK_BOARD = "点击查看榜单"
        private set
    var EVENT_SEE_NOTICE = "点击查看公告"
        private set
    var EVENT_RECEIVE_WELCOME = "收到打招呼"
        private set
    var EVENT_SEE_WELCOME = "查看打招呼"
        private set
    var EVENT_REPLY_WELCOME = "回复打招呼"
        private set
    var EVENT_MSG_ADD_FOLLOW_ROOM_SHOW = "收藏引导展示"
        private set
    var EVENT_MSG_ADD_FOLLOW_ROOM_CLICK = "收藏引导点击"
        private set
    var EVENT_VIEW_CP_REPORT = "查看CP报告"
        private set
    var EVENT_VIEW_CP_SHARE_REPORT = "分享CP报告"
        private set
    var EVENT_VIEW_CP_CLICK_CARD = "CP打卡按钮"
        private set
    var EVENT_VIEW_CP_CLICK_CARD_SUS = "CP打卡成功"
        private set
    var EVENT_NEWUSER_SIGN_SHOW_DLG = "新手签到展示"
        private set
    var EVENT_NEWUSER_SIGN_CLICK = "新手签到点击"
        private set
    var EVENT_NEWUSER_SIGN_DLG_CLOSE = "新手签到关闭"
        private set
    var EVENT_DAYLY_SIGN_SHOW_DLG = "日常签到展示"
        private set
    var EVENT_DAYLY_SIGN_CLICK = "日常签到点击"
        private set
    var EVENT_DAYLY_SIGN_DLG_CLOSE = "日常签到关闭"
        private set
    var EVENT_3CP_ENTER_PAGE = "3日CP"
        private set
    var EVENT_CLICK_3CP_PUBLISH_LITTLE_PAPER = "点击发布纸条"
        private set
    var EVENT_3CP_PUBLISH_LITTLE_PAPER_SUCCESS = "成功发布纸条"
        private set
    var EVENT_CLICK_3CP_DANMU_ITEM = "点击别人纸条"
        private set
    var EVENT_REQUEST_3CP = "点击组CP"
        private set
    var EVENT_LOOK_REQUEST_3CP_LIST = "查看匹配列表"
        private set
    var EVENT_RECEIVE_REQUEST_3CP = "收到匹配请求"
        private set
    /**
     * agreeMatchLabel and matchSuccessLabel are const val while their neighbours are private-set
     * vars. On the JVM they are static final fields with no getter.
     */
    const val agreeMatchLabel = "同意匹配"
    var EVENT_IGNORE_REQUEST_3CP = "忽略匹配"
        private set
    const val matchSuccessLabel = "匹配成功"
    var EVENT_MATCH_3CP_SUCCESS_AND_ENTER_PRIV_CHAT = "匹配成功去私聊"
        private set
    var EVENT_LOGIN_VERIFY_CODE_PAGE = "验证码登录页"
        private set

    //首页推荐页
    const val recommendWhiteboardLabel = "B推荐-全站告白"
    /**
     * Every label in this group starts with the same prefix before the hyphen. The group is plain
     * text with no link to the B_ event names above, so a new entry has to use the same prefix to
     * match.
     */
    const val recommendTodayRankLabel = "B推荐-今日排行"
    const val recommendHotRoomLabel = "B推荐-热门房间"
    const val recommendMoreHotRoomLabel = "B推荐-查看更多热门房间"
    const val recommendBannerLabel = "B推荐-Banner"
    const val recommendNewRoomLabel = "B推荐-最新房间"
    const val recommendForYouLabel = "B推荐-为你推荐"

    //首页大厅
    const val squareMultiMatchLabel = "S广场-多人派对"//多人派对
    /**
     * The square labels share their own prefix in the same way and are const, so they are inlined
     * wherever they are used.
     */
    const val squarePersonalLiveLabel = "S广场-个人直播"//直播间
    const val squareBlindDateLabel = "S广场-连麦交友"//连麦交友

    //关注tab
    const val followMyRoomLabel = "B关注-我的房间"//我的房间
    /**
     * Each follow-tab label repeats the group prefix, and the text after the hyphen tells the
     * entries apart.
     */
    const val followCreateRoomLabel = "B关注-创建房间"//创建房间
    const val followFollowedRoomLabel = "B关注-关注的房间"//关注的房间
    const val followMoreRecommendLabel = "B关注-更多推荐"

    /**
     * These two task labels carry no letter prefix, unlike the grouped labels before and after
     * them.
     */
    const val taskListLabel = "任务列表"//任务列表
    const val completeNewbieTaskLabel = "完成萌新任务"//完成萌新任务
    const val squareRecommendLabel = "S广场-推荐"//推荐
    const val followLabel = "P关注"//关注
    const val voiceRoomLabel = "P语音房"
    /**
     * The two first-gender labels are identical up to the hyphen and differ only after it. The
     * caller chooses one according to the gender that was picked.
     */
    const val firstGenderMaleLabel = "B首次选择性别-男"//男
    const val firstGenderFemaleLabel = "B首次选择性别-女"//女
    const val phoneOneClickBindLabel = "S手机号一键绑定"//手机号一键绑定
    const val phoneOneClickBindBackLabel = "B手机号一键绑定-返回"//手机号一键绑定-返回
    const val bindPhoneLocalOneClickLabel = "B绑定手机号-本机一键绑定"//绑定手机号-本机一键绑定
    const val bindPhoneOtherNumberLabel = "B绑定手机号-绑定其他手机号"//绑定手机号-绑定其他手机号
    const val friendsLabel = "P邂逅"//邂逅
    /**
     * The meet* labels run parallel to the E_Meet_* event names, but they are separate strings.
     * meetUnfollowLabel and meetMyCardLabel have no E_Meet_ counterpart in this object.
     */
    const val meetMyCardLabel = "B邂逅-我的交友卡片"
    const val meetPhotoLabel = "B邂逅-形象照"
    const val meetPlayVoiceLabel = "B邂逅-播放语音"
    const val meetPauseVoiceLabel = "B邂逅-暂停语音"
    const val meetChangeLabel = "B邂逅-换一个"
    const val meetLeftChangeLabel = "B邂逅-左滑换一个"
    const val meetFollowLabel = "B邂逅-关注"
    const val meetUnfollowLabel = "B邂逅-取消关注"
    const val meetHiLabel = "B邂逅-打招呼"
    const val meetRightHiLabel = "B邂逅-右滑打招呼"
    const val meetFindLabel = "B邂逅-去找他"
    const val myCardLabel = "P我的交友卡片"//我的交友卡片
    const val myCardEditProfileLabel = "B我的交友卡片-修改资料"//我的交友卡片

    // getX()/setX() accessors and lower-case properties of the names above.
    @JvmStatic
    fun getA_LoginPage(): String = A_LoginPage

    /**
     * Like getA_LoginPage() above it, this static function only reads the property, so Kotlin and
     * Java see the same value. Removing it is only possible once no caller uses the getX() name.
     */
    @JvmStatic
    fun getA_AgreementPop(): String = A_AgreementPop

    @JvmStatic
    fun getA_AgreementPop_Agree(): String = A_AgreementPop_Agree

    @JvmStatic
    fun getA_AgreementPop_Disagree(): String = A_AgreementPop_Disagree

    @JvmStatic
    fun getA_OneloginPage_Onelogin(): String = A_OneloginPage_Onelogin

    val a_OneloginPage_QQ: String
        /**
         * The getter is renamed because its default JVM name would be the same as the default
         * getter of the upper-case property it reads.
         */
        @JvmName("a_OneloginPage_QQAlias") get() = A_OneloginPage_QQ

    val a_OneloginPage_WX: String
        @JvmName("a_OneloginPage_WXAlias") get() = A_OneloginPage_WX

    @JvmStatic
    fun getA_Onelogin_Fail(): String = A_Onelogin_Fail

    @JvmStatic
    fun getA_Onelogin_PhonePage(): String = A_Onelogin_PhonePage

    val a_PhonePage_SendCode: String
        @JvmName("a_PhonePage_SendCodeAlias") get() = A_PhonePage_SendCode

    @JvmStatic
    fun getA_SendCode_Fail(): String = A_SendCode_Fail

    /**
     * This alias and getA_SendCode_Fail() just above are two views of the single field
     * A_SendCode_Fail.
     */
    val a_SendCode_Fail: String
        @JvmName("a_SendCode_FailAlias") get() = A_SendCode_Fail

    val a_Code_Wrong: String
        @JvmName("a_Code_WrongAlias") get() = A_Code_Wrong

    @JvmStatic
    fun getA_LoginPage_Phone(): String = A_LoginPage_Phone

    val a_LoginPage_QQ: String
        @JvmName("a_LoginPage_QQAlias") get() = A_LoginPage_QQ

    val a_LoginPage_WX: String
        @JvmName("a_LoginPage_WXAlias") get() = A_LoginPage_WX

    val a_WX_Fail: String
        @JvmName("a_WX_FailAlias") get() = A_WX_Fail

    @JvmStatic
    fun getA_QQ_OK(): String = A_QQ_OK

    @JvmStatic
    fun getA_QQ_Cancel(): String = A_QQ_Cancel

    @JvmStatic
    fun getA_QQ_Fail(): String = A_QQ_Fail

    @JvmStatic
    fun getA_OnebindingPage(): String = A_OnebindingPage

    val a_OnebindingPage_Onebinding: String
        @JvmName("a_OnebindingPage_OnebindingAlias") get() = A_OnebindingPage_Onebinding

    @JvmStatic
    fun getA_OnebindingPage_OtherPhone(): String = A_OnebindingPage_OtherPhone

    @JvmStatic
    fun getA_Binding_PhonePage(): String = A_Binding_PhonePage

    val a_BindingPage_SendCode: String
        @JvmName("a_BindingPage_SendCodeAlias") get() = A_BindingPage_SendCode

    val a_ExistsPop: String
        @JvmName("a_ExistsPopAlias") get() = A_ExistsPop

    val a_ExistsPop_Bind: String
        @JvmName("a_ExistsPop_BindAlias") get() = A_ExistsPop_Bind

    val a_ExistsPop_Other: String
        @JvmName("a_ExistsPop_OtherAlias") get() = A_ExistsPop_Other

    @JvmStatic
    fun getA_Binding_OK(): String = A_Binding_OK

    @JvmStatic
    fun getA_Register_OK(): String = A_Register_OK

    @JvmStatic
    fun getA_Login_OK(): String = A_Login_OK

    @JvmStatic
    fun getA_SetupAvatarPage(): String = A_SetupAvatarPage

    val a_SetupNicknamePage: String
        @JvmName("a_SetupNicknamePageAlias") get() = A_SetupNicknamePage

    val a_SetupGenderPage: String
        @JvmName("a_SetupGenderPageAlias") get() = A_SetupGenderPage

    @JvmStatic
    fun getA_SetupAvatarPage_Avatar(): String = A_SetupAvatarPage_Avatar

    @JvmStatic
    fun getA_SetupNicknamePage_Nickname(): String = A_SetupNicknamePage_Nickname

    val a_SetupNicknamePage_Next: String
        @JvmName("a_SetupNicknamePage_NextAlias") get() = A_SetupNicknamePage_Next

    val a_SetupGenderPage_Gender: String
        @JvmName("a_SetupGenderPage_GenderAlias") get() = A_SetupGenderPage_Gender

    val a_SetupGenderPage_Finish: String
        @JvmName("a_SetupGenderPage_FinishAlias") get() = A_SetupGenderPage_Finish

    val b_NewSigninPop: String
        @JvmName("b_NewSigninPopAlias") get() = B_NewSigninPop

    val b_DailySigninPop: String
        @JvmName("b_DailySigninPopAlias") get() = B_DailySigninPop

    val b_TeenagersPop: String
        @JvmName("b_TeenagersPopAlias") get() = B_TeenagersPop

    @JvmStatic
    fun getB_Teenagers_Open(): String = B_Teenagers_Open

    @JvmStatic
    fun getB_Teenagers_Close(): String = B_Teenagers_Close

    @JvmStatic
    fun getB_ConfessionPage(): String = B_ConfessionPage

    /**
     * This alias and getB_ConfessionPage() just above both return B_ConfessionPage. The alias
     * getter is b_ConfessionPageAlias on the JVM.
     */
    val b_ConfessionPage: String
        @JvmName("b_ConfessionPageAlias") get() = B_ConfessionPage

    @JvmStatic
    fun getB_RankingPage(): String = B_RankingPage

    @JvmStatic
    fun getB_Search(): String = B_Search

    val c_FollowPage: String
        @JvmName("c_FollowPageAlias") get() = C_FollowPage

    @JvmStatic
    fun getD_SlotMachinePop(): String = D_SlotMachinePop

    @JvmStatic
    fun getD_SlotMachine_OK(): String = D_SlotMachine_OK

    val d_SlotMachine_Close: String
        @JvmName("d_SlotMachine_CloseAlias") get() = D_SlotMachine_Close

    @JvmStatic
    fun getD_SitDown(): String = D_SitDown

    @JvmStatic
    fun getD_RoomTask(): String = D_RoomTask

    val d_RoomVIP: String
        @JvmName("d_RoomVIPAlias") get() = D_RoomVIP

    @JvmStatic
    fun getD_RoomGiftsPop(): String = D_RoomGiftsPop

    @JvmStatic
    fun getD_UserCard_Follow(): String = D_UserCard_Follow

    @JvmStatic
    fun getE_MeetPage(): String = E_MeetPage

    val e_Meet_Image: String
        @JvmName("e_Meet_ImageAlias") get() = E_Meet_Image

    @JvmStatic
    fun getE_Meet_PlayVoice(): String = E_Meet_PlayVoice

    @JvmStatic
    fun getE_Meet_PauseVoice(): String = E_Meet_PauseVoice

    @JvmStatic
    fun getE_Meet_LeftChange(): String = E_Meet_LeftChange

    val e_Meet_Follow: String
        @JvmName("e_Meet_FollowAlias") get() = E_Meet_Follow

    @JvmStatic
    fun getE_Meet_Hi(): String = E_Meet_Hi

    @JvmStatic
    fun getE_Meet_RightHi(): String = E_Meet_RightHi

    val e_Meet_Find: String
        @JvmName("e_Meet_FindAlias") get() = E_Meet_Find

    val f_MessageList: String
        @JvmName("f_MessageListAlias") get() = F_MessageList

    val f_OnlineFriends: String
        @JvmName("f_OnlineFriendsAlias") get() = F_OnlineFriends

    @JvmStatic
    fun getF_SayHi_Reply(): String = F_SayHi_Reply

    @JvmStatic
    fun getF_LikeList(): String = F_LikeList

    @JvmStatic
    fun getF_Chat(): String = F_Chat

    val f_Chat: String
        @JvmName("f_ChatAlias") get() = F_Chat

    @JvmStatic
    fun getH_RechargePage(): String = H_RechargePage

    val h_Recharge: String
        @JvmName("h_RechargeAlias") get() = H_Recharge

    @JvmStatic
    fun getH_Recharge_Cancel(): String = H_Recharge_Cancel

    val h_Recharge_Cancel: String
        @JvmName("h_Recharge_CancelAlias") get() = H_Recharge_Cancel

    @JvmStatic
    fun getH_ExchangePage(): String = H_ExchangePage

    @JvmStatic
    fun getH_Exchange(): String = H_Exchange

    @JvmStatic
    fun getI_NewTask_Finish(): String = I_NewTask_Finish

    @JvmStatic
    fun getI_TaskRedpacketsPop(): String = I_TaskRedpacketsPop

    val i_TaskRedpacketsPop: String
        @JvmName("i_TaskRedpacketsPopAlias") get() = I_TaskRedpacketsPop

    val i_TaskRedpackets_OK: String
        @JvmName("i_TaskRedpackets_OKAlias") get() = I_TaskRedpackets_OK

    @JvmStatic
    fun getI_TaskRedpackets_Close(): String = I_TaskRedpackets_Close

    @JvmStatic
    fun getH_Recharge_Fail(): String = H_Recharge_Fail

    /**
     * loveMatch returns the "B_LoveMatch" text held by LoveMatch, so the lower-case name does not
     * change the reported value.
     */
    val loveMatch: String
        @JvmName("loveMatchAlias") get() = LoveMatch

    val loveMatchCancel: String
        @JvmName("loveMatchCancelAlias") get() = LoveMatchCancel

    @JvmStatic
    fun getE_Calling_ShortcutInput(): String = E_Calling_ShortcutInput

    val e_Calling_ShortcutInput: String
        @JvmName("e_Calling_ShortcutInputAlias") get() = E_Calling_ShortcutInput

    @JvmStatic
    fun getE_Calling_Input(): String = E_Calling_Input

    @JvmStatic
    fun getE_Calling_LaunchCalling(): String = E_Calling_LaunchCalling

    @JvmStatic
    fun getE_Calling_GetAnswer(): String = E_Calling_GetAnswer

    /**
     * This alias returns the variant without the underscore before "GoChat".
     * getE_Calling_GetAnswer_GoChat() further down returns the other variant.
     */
    val e_Calling_GetAnswerGoChat: String
        @JvmName("e_Calling_GetAnswerGoChatAlias") get() = E_Calling_GetAnswerGoChat

    @JvmStatic
    fun getE_Calling_GetCallingPop(): String = E_Calling_GetCallingPop

    @JvmStatic
    fun getE_Calling_CallingList(): String = E_Calling_CallingList

    @JvmStatic
    fun getE_Calling_AnswerCalling(): String = E_Calling_AnswerCalling

    val e_Calling_AnswerCalling: String
        @JvmName("e_Calling_AnswerCallingAlias") get() = E_Calling_AnswerCalling

    @JvmStatic
    fun getE_CallingPage(): String = E_CallingPage

    val e_ShowNewGifts: String
        @JvmName("e_ShowNewGiftsAlias") get() = E_ShowNewGifts

    @JvmStatic
    fun getE_UseNewGifts(): String = E_UseNewGifts

    @JvmStatic
    fun getE_CloseNewGifts(): String = E_CloseNewGifts

    @JvmStatic
    fun getE_Calling_GoSquare(): String = E_Calling_GoSquare

    @JvmStatic
    fun getE_Calling_GetAnswerPop(): String = E_Calling_GetAnswerPop

    /**
     * This returns E_Calling_GetAnswer_GoChat, not E_Calling_GetAnswerGoChat. The two strings
     * differ by one underscore.
     */
    @JvmStatic
    fun getE_Calling_GetAnswer_GoChat(): String = E_Calling_GetAnswer_GoChat

    @JvmStatic
    fun getE_Calling_GetAnswer_Close(): String = E_Calling_GetAnswer_Close

    val b_RoomInvitePop: String
        @JvmName("b_RoomInvitePopAlias") get() = B_RoomInvitePop

    @JvmStatic
    fun getB_RoomInvite_FindHe(): String = B_RoomInvite_FindHe

    @JvmStatic
    fun getA_GeeTest(): String = A_GeeTest

    @JvmStatic
    fun getA_PassGeeTest(): String = A_PassGeeTest

    @JvmStatic
    fun getA_FailPassGeeTest(): String = A_FailPassGeeTest

    @JvmStatic
    fun getA_CancelPassGeeTest(): String = A_CancelPassGeeTest

    @JvmStatic
    fun getD_UndercoverJoinGame(): String = D_UndercoverJoinGame

    @JvmStatic
    fun getD_UndercoverQuitGame(): String = D_UndercoverQuitGame

    @JvmStatic
    fun getD_UndercoverWinPop(): String = D_UndercoverWinPop

    @JvmStatic
    fun getD_UndercoverWin_Follow(): String = D_UndercoverWin_Follow

    @JvmStatic
    fun getD_UndercoverEscape(): String = D_UndercoverEscape

    @JvmStatic
    fun getG_RealNamePop(): String = G_RealNamePop

    val g_RealNamePop_Pass: String
        @JvmName("g_RealNamePop_PassAlias") get() = G_RealNamePop_Pass

    @JvmStatic
    fun getF_UnlockRelationshipTitle(): String = F_UnlockRelationshipTitle

    @JvmStatic
    fun getD_InviteIntimacyPop(): String = D_InviteIntimacyPop

    val d_ReceivedIntimacyPop: String
        @JvmName("d_ReceivedIntimacyPopAlias") get() = D_ReceivedIntimacyPop

    @JvmStatic
    fun getD_ReceivedIntimacyPop_Accept(): String = D_ReceivedIntimacyPop_Accept

    @JvmStatic
    fun getD_ReceivedIntimacyPop_Refuse(): String = D_ReceivedIntimacyPop_Refuse

    @JvmStatic
    fun getD_ShowUnlockIntimacy_Congratulation(): String = D_ShowUnlockIntimacy_Congratulation

    @JvmStatic
    fun getK_GiftPack_CountDownStart(): String = K_GiftPack_CountDownStart

    val k_GiftPackPop: String
        @JvmName("k_GiftPackPopAlias") get() = K_GiftPackPop

    @JvmStatic
    fun getK_GiftPack_BuySuccess(): String = K_GiftPack_BuySuccess

    @JvmStatic
    fun getK_BuyOK_GetGiftPackPop(): String = K_BuyOK_GetGiftPackPop

    @JvmStatic
    fun getK_GiftPack_BuyNowButton(): String = K_GiftPack_BuyNowButton

    val k_GiftPack_BuyNowButton: String
        @JvmName("k_GiftPack_BuyNowButtonAlias") get() = K_GiftPack_BuyNowButton

    val d_AcceptPKRequest: String
        @JvmName("d_AcceptPKRequestAlias") get() = D_AcceptPKRequest

    @JvmStatic
    fun getD_RefusePKRequest(): String = D_RefusePKRequest

    val d_PKSupport: String
        @JvmName("d_PKSupportAlias") get() = D_PKSupport

    @JvmStatic
    fun getD_PopularList(): String = D_PopularList

    val g_NotLighted: String
        @JvmName("g_NotLightedAlias") get() = G_NotLighted

    val d_PKBillboard: String
        @JvmName("d_PKBillboardAlias") get() = D_PKBillboard

    @JvmStatic
    fun getD_Interact_ShowDashboard(): String = D_Interact_ShowDashboard

    val d_Interact_SelectProject: String
        @JvmName("d_Interact_SelectProjectAlias") get() = D_Interact_SelectProject

    @JvmStatic
    fun getD_Interact_AuditionButton(): String = D_Interact_AuditionButton

    @JvmStatic
    fun getD_RoomHeat_SendGiftButton(): String = D_RoomHeat_SendGiftButton

    @JvmStatic
    fun getD_RoomHeat_SendFireButton(): String = D_RoomHeat_SendFireButton

    val b_SameCity_Users: String
        @JvmName("b_SameCity_UsersAlias") get() = B_SameCity_Users

    val c_MyVIPRoom: String
        @JvmName("c_MyVIPRoomAlias") get() = C_MyVIPRoom

    val d_NewVIPCardRight: String
        @JvmName("d_NewVIPCardRightAlias") get() = D_NewVIPCardRight

    @JvmStatic
    fun getD_NewVIPCardRightButton(): String = D_NewVIPCardRightButton

    val d_UnlockNewVIPCardRightTips: String
        @JvmName("d_UnlockNewVIPCardRightTipsAlias") get() = D_UnlockNewVIPCardRightTips

    @JvmStatic
    fun getD_PairShare(): String = D_PairShare

    @JvmStatic
    fun getG_ReleaseMoments(): String = G_ReleaseMoments

    @JvmStatic
    fun getG_MomentsComment(): String = G_MomentsComment

    val g_MomentsComment: String
        @JvmName("g_MomentsCommentAlias") get() = G_MomentsComment

    @JvmStatic
    fun getG_MomentsHandHeart(): String = G_MomentsHandHeart

    val g_MomentsHandHeart: String
        @JvmName("g_MomentsHandHeartAlias") get() = G_MomentsHandHeart

    val g_MomentsFollow: String
        @JvmName("g_MomentsFollowAlias") get() = G_MomentsFollow

    @JvmStatic
    fun getB_SearchFollow(): String = B_SearchFollow

    val b_SearchFollow: String
        @JvmName("b_SearchFollowAlias") get() = B_SearchFollow

    val g_HomePageAbout: String
        @JvmName("g_HomePageAboutAlias") get() = G_HomePageAbout

    @JvmStatic
    fun getG_HomePageMoments(): String = G_HomePageMoments

    val d_VapError: String
        @JvmName("d_VapErrorAlias") get() = D_VapError

    val e_MomentsDetail: String
        @JvmName("e_MomentsDetailAlias") get() = E_MomentsDetail

    val g_ReplyMomentsComment: String
        @JvmName("g_ReplyMomentsCommentAlias") get() = G_ReplyMomentsComment

    val f_ChatupBalanceTips: String
        @JvmName("f_ChatupBalanceTipsAlias") get() = F_ChatupBalanceTips

    @JvmStatic
    fun getF_ChatupBalanceTipsRecharge(): String = F_ChatupBalanceTipsRecharge

    @JvmStatic
    fun getF_ChatupBalanceTipsTask(): String = F_ChatupBalanceTipsTask

    @JvmStatic
    fun getF_AnswerVoiceCall(): String = F_AnswerVoiceCall

    @JvmStatic
    fun getD_IntimacyPage(): String = D_IntimacyPage

    @JvmStatic
    fun getF_ChatGiftsPop(): String = F_ChatGiftsPop

    var sitDownSource: String
        @JvmStatic get() = SitDownSource
        /**
         * The setter stores whatever string it receives, including "", without any check.
         */
        @JvmStatic set(value) {
            SitDownSource = value
        }

    /**
     * This is a static getter under the conventional name that returns EnterRoomSource. There is
     * no matching static setter, so Java writes through EnterRoomSourceAssign() or the alias
     * setter on the instance.
     */
    @JvmStatic
    fun getEnterRoomSource(): String = EnterRoomSource

    var enterRoomSource: String
        @JvmName("enterRoomSourceAlias") get() = EnterRoomSource
        @JvmName("enterRoomSourceAliasAssign") set(value) {
            EnterRoomSource = value
        }

    @JvmStatic
    fun getChatSource(): String = ChatSource

    /**
     * This static setter writes ChatSource. The alias setter below and ChatSourceAssign() write
     * the same field, so whichever call comes last wins.
     */
    @JvmStatic
    fun setChatSource(value: String) {
        ChatSource = value
    }

    var chatSource: String
        @JvmName("chatSourceAlias") get() = ChatSource
        @JvmName("chatSourceAliasAssign") set(value) {
            ChatSource = value
        }

    /**
     * This alias reads and writes MeetHiBtn directly. Setting it to true here is what
     * MeetHiBtnValue() returns afterwards.
     */
    var meetHiBtn: Boolean
        @JvmName("meetHiBtnAlias") get() = MeetHiBtn
        @JvmName("meetHiBtnAliasAssign") set(value) {
            MeetHiBtn = value
        }

    var meetNotLikeBtn: Boolean
        @JvmName("meetNotLikeBtnAlias") get() = MeetNotLikeBtn
        @JvmName("meetNotLikeBtnAliasAssign") set(value) {
            MeetNotLikeBtn = value
        }

    @JvmStatic
    fun getSummonDialogShow(): Boolean = SummonDialogShow

    /**
     * After setSummonDialogShow(true), getSummonDialogShow() returns true until another write,
     * because nothing in this object resets the flag.
     */
    @JvmStatic
    fun setSummonDialogShow(value: Boolean) {
        SummonDialogShow = value
    }

    @JvmStatic
    fun getGiftPackBuySource(): String = GiftPackBuySource

    @JvmStatic
    fun setGiftPackBuySource(value: String) {
        GiftPackBuySource = value
    }

    var giftPackBuySource: String
        @JvmName("giftPackBuySourceAlias") get() = GiftPackBuySource
        @JvmName("giftPackBuySourceAliasAssign") set(value) {
            GiftPackBuySource = value
        }

    @JvmStatic
    fun getGiftPackRechargePaymentAmout(): String = GiftPackRechargePaymentAmout

    /**
     * The amount text is stored exactly as given, with no parsing or formatting here.
     */
    @JvmStatic
    fun setGiftPackRechargePaymentAmout(value: String) {
        GiftPackRechargePaymentAmout = value
    }

    var giftPackRechargePaymentAmout: String
        @JvmName("giftPackRechargePaymentAmoutAlias") get() = GiftPackRechargePaymentAmout
        @JvmName("giftPackRechargePaymentAmoutAliasAssign") set(value) {
            GiftPackRechargePaymentAmout = value
        }

    /**
     * This wraps the lower-case property realNameSource, whose own accessors are renamed to
     * realNameSourceValue/realNameSourceAssign so that these names stay free.
     */
    @JvmStatic
    fun getRealNameSource(): String = realNameSource

    @JvmStatic
    fun setRealNameSource(value: String) {
        realNameSource = value
    }

    /**
     * Only a getter is provided here. Java sets the flag through the default static
     * setShareRoomButtonFlag().
     */
    @JvmStatic
    fun getShareRoomButtonFlag(): Boolean = shareRoomButtonFlag

    /**
     * Each call re-runs the mode checks. For a room where only the "DEFAULT" check passes, it
     * makes two checkRoomMode calls and returns "默认"; where neither passes, it returns "".
     */
    @JvmStatic
    fun getRoomMode(): String = roomMode

    /**
     * For example, when only the "PK" check passes, the SPY and DATING checks fail first, the
     * third call succeeds and "PK" is returned without running the TEAM_FIGHT check.
     */
    @JvmStatic
    fun getRoomPlay(): String = roomPlay

    // Event names some screens report that were missing here; each value is its name.
    @JvmStatic
    fun getB_SlotMachinePlay(): String = "B_SlotMachinePlay"

    /**
     * These functions return a literal on each call and have no property behind them. There is no
     * "Value" getter, alias or setter, and Kotlin callers must call them as functions.
     */
    @JvmStatic
    fun getB_SlotMachinePopClose(): String = "B_SlotMachinePopClose"

    @JvmStatic
    fun getB_SlotMachinePopFollow(): String = "B_SlotMachinePopFollow"

    @JvmStatic
    fun getB_ClickDisplayCharm(): String = "B_ClickDisplayCharm"

    @JvmStatic
    fun getB_ClickDisplayStrength(): String = "B_ClickDisplayStrength"

    /**
     * Unlike its neighbours, this returns a name with no letter-and-underscore prefix.
     */
    @JvmStatic
    fun getClickCharmPopular(): String = "ClickCharmPopular"

    @JvmStatic
    fun getD_IntimacyNessPrivilegePage(): String = "D_IntimacyNessPrivilegePage"
}
