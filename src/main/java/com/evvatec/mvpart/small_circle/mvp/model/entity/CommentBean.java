/*
 * Holds one comment with its author, content and time, the user's like state and its replies.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class CommentBean implements Serializable {
    private String id;
    private String userId;
    private String nickName;
    private String avatar;
    private String replyUserName;
    private String content;
    private String createTime;
    /**
     * likenum and ifLike are ints, unlike the String counts in the other beans, so a missing key
     * reads as 0.
     */
    private int likenum;
    private int ifLike;
    /**
     * The replies use a different type, CommentBean2, and the list is null when the answer has no
     * replys key.
     */
    private List<CommentBean2> replys;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getLikenum() {
        return likenum;
    }

    public int getIfLike() {
        return ifLike;
    }

    public List<CommentBean2> getReplys() {
        return replys;
    }
}
