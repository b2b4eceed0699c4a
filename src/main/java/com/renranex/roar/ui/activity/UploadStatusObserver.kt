/*
 * Applies an image upload result to the matching comment in the comment list. It builds a fresh
 * status carrying the uploaded url, with position 0 on success or 2 on failure. It stores that
 * status in the matching comment's map and redraws that row. On success it also posts the comment
 * through the view model, as a reply when subComments is set, otherwise as a top-level comment on
 * the trend.
 */
package com.renranex.roar.ui.activity

import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.entity.CommentBean
import com.renranex.roar.result.UploadPublishStatus
import com.renranex.roar.utils.AnalyticsEvents
import androidx.lifecycle.Observer

class UploadStatusObserver(private val activity: TrendDetailActivity) : Observer<UploadPublishStatus> {

    override fun onChanged(uploadPublishStatus: UploadPublishStatus) {
        val status = UploadPublishStatus()
        status.url = uploadPublishStatus.url
        if (uploadPublishStatus.status) {
            status.position = 0
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.g_ReplyMomentsComment)
        } else {
            status.position = 2
        }
        activity.commentAdapter?.let { adapter ->
            adapter.data?.let { data ->
                for ((index, item) in data.withIndex()) {
                    if (item is CommentBean) {
                        if (item.picUrls.isNullOrEmpty()) continue
                        // Both sides of the match are built the same way: the row's first picture
                        // URL plus its list index is compared with positionKey plus subposition.
                        // Rows without pictures were skipped just above.
                        if (item.picUrls?.get(0) + index == uploadPublishStatus.positionKey+uploadPublishStatus.subposition) {
                            item.map.put(
                                uploadPublishStatus.positionKey+uploadPublishStatus.subposition,
                                status)
                            adapter.notifyItemChanged(index)
                            // Only a successful upload posts the comment; a failed one just
                            // updates the row's status.
                            if (status.position == 0) {
                                if (item.subComments) activity.viewModel
                                    .sentCommentBack("", item.fatherId, uploadPublishStatus.url, -1)
                                else activity.viewModel
                                    .sentComment("",activity.viewModel.trendId, uploadPublishStatus.url)
                            }
                        }
                    }
                }
            }
        }
    }
}
