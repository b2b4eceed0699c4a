/*
 * Holds deep-link state in a singleton and starts the screens a link can lead to: family centre,
 * user space, audio room and web page, tagging the user-space and room entries with the source
 * "Linkme".
 */
package com.renranex.roar.utils

import android.content.Context
import android.content.Intent
import com.microquation.linkedme.android.util.LinkProperties
import com.renranex.roar.ui.activity.BannerActivity
import com.renranex.roar.ui.activity.MyQZoneActivity
import com.renranex.roar.ui.activity.family.FamilyCenterActivity
import unnamed.SpHelper


object LinkNavigator {
    var shareId: String? = null
    /**
     * JvmName renames the property accessors so they do not clash on the JVM with the hand-written
     * getLinkProperties and setLinkProperties below.
     */
    @get:JvmName("linkPropertiesValue")
    @set:JvmName("linkPropertiesAssign")
    var linkProperties: LinkProperties? = null
    fun getLinkProperties(): LinkProperties? = linkProperties
    fun setLinkProperties(value: LinkProperties?) {
        linkProperties = value
    }
    //	家族页
    fun enterOtherFamilyPage(
        context: Context,
        entityId: Int
    ) {
        context.startActivity(FamilyCenterActivity.getIntent(context, entityId))
    }

	fun releaseParam(){
		shareId=null;
		// Also removes the stored PROMOTER_ID entry, so both pieces of link state are reset
		// together.
		SpHelper.edit().remove("PROMOTER_ID").commit();
	}

    fun startMyQZoneActivity(context: Context, userId: Int) {
        val intent = Intent(context, MyQZoneActivity::class.java)
        intent.putExtra("user_id", userId)
        intent.putExtra("source", "Linkme")
        context.startActivity(intent)
    }

    fun startRoomActivity(context: Context, roomId: String,findUserId:String?) {
        // A non-empty findUserId goes through toInt, which throws NumberFormatException for
        // non-numeric text; a null or empty id enters the room without it.
        if (findUserId?.isNotEmpty()==true){
            EnterRoomHelper.enterAudioRoomWithFindUser(roomId,"",context,"Linkme",findUserId.toInt())
        }else{
            EnterRoomHelper.enterAudioRoom(roomId,"",context,"Linkme")
        }
    }

    fun startWebViewActivity(context: Context, url: String) {
        val intent = Intent(context, BannerActivity::class.java)
        intent.putExtra("click_url", url)
        context.startActivity(intent)
    }
}
