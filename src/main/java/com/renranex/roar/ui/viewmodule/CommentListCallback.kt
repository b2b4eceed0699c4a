/*
 * Builds the paged comment list for TrendDetailViewModule. Page 1 rebuilds mPageList from scratch
 * with the trend, a comment-count header, an empty placeholder when there are no comments, and
 * then the flattened comments. It publishes that list along with the result, which no longer holds
 * its items. Each later page is flattened and sent through moreCommentListLiveData.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.BaseListResult
import com.renranex.roar.entity.CommentBean
import com.renranex.roar.utils.CommentFlattener

import unnamed.RoarCallback

internal class CommentListCallback(private val trendDetailModule: TrendDetailViewModule) : RoarCallback<BaseListResult<CommentBean>>() {

    override fun onSuccess(result: BaseListResult<CommentBean>) {
        super.onSuccess(result)
        trendDetailModule.currentIndex = result.page
        // nextPageIndex moves only while pages remain. For example, page 2 of 3 sets it to 3, and
        // page 3 of 3 leaves it unchanged.
        if (result.page < result.totalPage) {
            trendDetailModule.nextPageIndex = result.page + 1
        }
        if (result.page == 1) {
            trendDetailModule.mPageList.clear()
            val trendDataResult = trendDetailModule.trendDataResult
            // The trend and header rows are added only when the trend is already loaded; otherwise
            // page 1 starts directly with the comments.
            if (trendDataResult != null) {
                trendDetailModule.mPageList.add(trendDataResult)

                // comment count header
                val bean = CommentBean()
                bean.total=trendDataResult.commentCnt
                bean.type = 2
                trendDetailModule.mPageList.add(bean)
            }
            // A null items list skips the placeholder; only an empty, non-null list adds it.
            if (result.items != null &&result.items!!.isEmpty()) {
                // empty list placeholder
                val bean = CommentBean()
                bean.type = 3
                trendDetailModule.mPageList.add(bean)
            }
           val list= CommentFlattener.handlingSubComments(result)
            trendDetailModule.mPageList.addAll(list?: emptyList())
            trendDetailModule.pageListLiveData.value=trendDetailModule.mPageList
            trendDetailModule.pageSize=trendDetailModule.mPageList.size
            // The items are cleared, so the result sent below carries the page fields but no
            // comments; those are already in mPageList.
            result.items  = null

            trendDetailModule.moreCommentListLiveData.value=result

        } else if (result.page <= result.totalPage) {
            result.items=CommentFlattener.handlingSubComments(result)
            trendDetailModule.moreCommentListLiveData.value=result
            // Here pageSize counts only this page's flattened comments, while on page 1 it also
            // counts the trend and placeholder rows.
            trendDetailModule.pageSize=result.items!!.size
        }
    }
}
