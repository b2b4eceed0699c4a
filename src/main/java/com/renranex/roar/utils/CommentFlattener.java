/*
 * Turns a page of top-level comments with nested replies into one flat list: each top-level
 * comment is followed directly by its replies, each copied into a new CommentBean marked as a
 * sub-comment of type 4. Both the comment and its replies carry the top-level comment's id as
 * fatherId. The flat list replaces the items of the given result, which is then returned.
 */
package com.renranex.roar.utils;

import com.renranex.roar.entity.BaseListResult;
import com.renranex.roar.entity.CommentBacks;
import com.renranex.roar.entity.CommentBean;
import com.renranex.roar.result.UploadPublishStatus;

import java.util.ArrayList;
import java.util.List;

public class CommentFlattener {
    public static List<CommentBean> handlingSubComments(BaseListResult<CommentBean> baseListResult) {
        List<CommentBean> comments = new ArrayList<>();
        // getItems must not be null; an empty page gives an empty list.
        for (int i = 0; i < baseListResult.getItems().size(); i++) {
            // A top-level comment gets its own id as fatherId, the same value its replies receive.
            baseListResult.getItems().get(i).setFatherId(baseListResult.getItems().get(i).getId());
            comments.add(baseListResult.getItems().get(i));
            // A comment with null replies adds only itself.
            if (baseListResult.getItems().get(i).getCommentBacks() != null) {
                for (CommentBacks reply : baseListResult.getItems().get(i).getCommentBacks()) {
                    CommentBean bean = new CommentBean();
                    bean.setId(reply.getId());
                    bean.setUserId(reply.getUserId());
                    bean.setNickname(reply.getNickname());
                    bean.setAvatar(reply.getAvatar());
                    bean.setBackUserId(reply.getBackUserId());
                    bean.setBackNickname(reply.getBackNickname());
                    bean.setBackAvatar(reply.getBackAvatar());
                    bean.setComment(reply.getContent());
                    bean.setPicUrls(reply.getPicUrls());

                    // Only the first picture URL gets a status entry, at position 0; an empty or
                    // null list adds none.
                    if (reply.getPicUrls() != null && !reply.getPicUrls().isEmpty()){
                        UploadPublishStatus status = new UploadPublishStatus();
                        status.setPosition(0);
                        bean.getMap().put(reply.getPicUrls().get(0),status);
                    }
                    bean.setTime(reply.getTime());
                    bean.setFatherId(baseListResult.getItems().get(i).getId());
                    bean.setSubComments(true);
                    //分类id
                    bean.setType(4);
                    comments.add(bean);

                }
            }
        }
        // The passed result is changed in place, so the caller's object also holds the flattened
        // list.
        baseListResult.setItems(comments);
        return baseListResult.getItems();
    }
}
