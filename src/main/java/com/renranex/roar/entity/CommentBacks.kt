/*
 * Gson-mapped reply to a comment that can be parsed as a server result and shown as a list row;
 * each serialized name maps a snake_case JSON key onto a property.
 */
package com.renranex.roar.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import com.renranex.roar.result.BaseResult

class CommentBacks : BaseResult(), MultiItemEntity {

	var id: String = ""
	var content: String? = null
	@SerializedName("back_user_id")
	var backUserId: Int? = null
	@SerializedName("back_nickname")
	var backNickname: String? = null
	@SerializedName("back_avatar")
	var backAvatar: String? = null
	var time: String? = null
	@SerializedName("user_id")
	var userId: Int? = null
	var nickname: String? = null
	var avatar: String? = null
	@SerializedName("pic_urls")
	var picUrls: List<String>? = null
	var subCommentsPosition = -1

	/**
	 * Every reply returns view type 4, so a multi-type adapter gives all replies one layout, while
	 * CommentBean picks its type per instance.
	 */
	override fun getItemType(): Int {
		return 4
	}
}
