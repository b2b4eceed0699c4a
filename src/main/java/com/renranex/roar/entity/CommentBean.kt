/*
 * Gson-mapped comment that carries its nested replies in commentBacks and is shown as a row in a
 * multi-type list.
 */
package com.renranex.roar.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import com.renranex.roar.result.UploadPublishStatus

class CommentBean : MultiItemEntity {

	var id: String = ""
	var comment: String? = null
	@SerializedName("comment_backs")
	var commentBacks: List<CommentBacks>? = null
	var subComments : Boolean = false
	var total : Int = 0
	var fatherId: String = ""
	/**
	 * getItemType returns this value, so setting it chooses the row's layout; it stays 0 unless
	 * assigned.
	 */
	var type = 0

	var delete: Boolean = false

	/**
	 * Each bean starts with its own empty map from string keys to UploadPublishStatus values.
	 */
	var map : MutableMap<String,UploadPublishStatus> = mutableMapOf()

	@SerializedName("back_user_id")
	var backUserId: Int? = null
	@SerializedName("back_nickname")
	var backNickname: String? = null
	var time: String? = null
	var nickname: String? = null
	var avatar: String? = null

	@SerializedName("user_id")
	var userId: Int? = null

	@SerializedName("back_avatar")
	var backAvatar: String? = null

	@SerializedName("pic_urls")
	var picUrls: List<String>? = null

	override fun getItemType(): Int {
		return type
	}
}
