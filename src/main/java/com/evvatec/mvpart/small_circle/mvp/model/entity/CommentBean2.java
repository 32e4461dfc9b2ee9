/*
 * Subclass of CommentBean whose getCommentBean() returns this same object, not a copy, so changes
 * through either reference are shared.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

/**
 * A single comment (a reply in a comment's replys list, or one comment loaded by id). It carries
 * the same fields as CommentBean, so getCommentBean() hands it on to code written for CommentBean.
 */
public class CommentBean2 extends CommentBean {

    public CommentBean getCommentBean() {
        return this;
    }
}
