/*
 * Sends an easter egg for the current room when a friend-entry message is handled. userOperation
 * maps the operation type to sendEgg, which posts the target user id and the egg name with the
 * current access token.
 */
package com.renranex.roar.utils

import com.renranex.roar.entity.Message
import com.renranex.roar.network.repository.LiveRoomRepository
import com.renranex.roar.result.BaseResult
import unnamed.ParamFunction

/**
 * @Description 好友进房 触发发送彩蛋
 **/
 object EnterRoomByOtherUtils {

    /** The same object, for Java callers that reach it as EnterRoomByOtherUtils.Companion. */
    @JvmField
    val Companion: EnterRoomByOtherUtils = this

     /**
      * SHARE is the only operation type, so the when in userOperation covers every case.
      */
     enum class OperationType {
         SHARE
    }

    public fun sendEgg(
        user_id: Int,
        eggName: String,
        ob: ParamFunction<in BaseResult?, Unit>? = null
    ) {
        // user_id is sent as a string. The optional ob, null by default, is wrapped by
        // BaseResultCallback.
        LiveRoomRepository.sendEasterEgg(RoomStateHolder.currRoomID,  user_id.toString(), eggName, UserHelper.accessToken)
            .enqueue(BaseResultCallback(ob))
    }


        fun userOperation(type:OperationType, msg:Message.EnterRoomByYou) {
            // Any exception thrown while reading the message or starting the request is caught and
            // dropped, so no egg is sent.
            try {
                when(type) {
                    OperationType.SHARE -> {
                        sendEgg(msg.getmData().to.id, msg.getmData().easter_egg_name)
                    }
                }
            }catch (e: Exception) {

            }
        }



    }
