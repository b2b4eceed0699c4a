/*
 * Delete-comment response whose ownCommentBack and parentCommentId fall back to false and empty
 * when absent.
 */
package com.renranex.roar.entity

import com.google.gson.annotations.SerializedName
import com.renranex.roar.result.BaseResult

data class DeleteCommentResult(
		@SerializedName("own_comment_back") val ownCommentBack: Boolean = false,
		@SerializedName("parent_comment_id") val parentCommentId: String = ""
) : BaseResult()
