package com.renranex.roar.utils

import com.renranex.roar.result.BaseResult
import unnamed.RoarCallback

/**
 * 导流引导进入房间回调
 * **/
class GuideIntoRoomCallback: RoarCallback<BaseResult>()
