/*
 * Holds what a user has gathered for a new post before it is sent: picked media, text, topic, vote
 * options, location, category ids and linked goods. Every getter turns a null field into an empty
 * String or a new empty ArrayList, so readers need no null checks. The setters and the constructor
 * store whatever reference they are given.
 */
package com.cynevik.cell.entity;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PublishDataBean {

    /**
     * Items use the picture library's LocalMedia type; the list reference is kept as passed, so
     * later changes made by the caller show up here.
     */
    private List<LocalMedia> localMediaList;//添加的图片、视频
    private String content;//话题内容

    private String topicId;//话题
    private String topicName;

    /**
     * Uses the same nested vote type as the userDynamicVoteList field of PublishRequestBean.
     */
    private List<PublishRequestBean.UserDynamicVoteListBean> voteOption;//投票

    private String location;//地址

    private List<String> listClassify;//分类id列表

    private List<PublishDynamicRelatedGoodsBean> goodsList;//关联商品

    /**
     * Declaring this constructor removes the implicit no-argument one, so every instance is built
     * with all eight values; nulls are allowed and the getters handle them.
     */
    public PublishDataBean(List<LocalMedia> localMediaList, String content, String topicId, String topicName, List<PublishRequestBean.UserDynamicVoteListBean> voteOption, String location, List<String> listClassify, List<PublishDynamicRelatedGoodsBean> goodsList) {
        this.localMediaList = localMediaList;
        this.content = content;
        this.topicId = topicId;
        this.topicName = topicName;
        this.voteOption = voteOption;
        this.location = location;
        this.listClassify = listClassify;
        this.goodsList = goodsList;
    }

    public String getContent() {
        return content==null?"":content;
    }

    public List<PublishDynamicRelatedGoodsBean> getGoodsList() {
        // When goodsList is null, a fresh empty list is returned but not stored, so items added to
        // that result are lost; call setGoodsList to keep them. The same holds for the other list
        // getters.
        return goodsList==null?new ArrayList<>():goodsList;
    }

    public List<String> getListClassify() {
        return listClassify==null?new ArrayList<>():listClassify;
    }

    public List<LocalMedia> getLocalMediaList() {
        return localMediaList==null?new ArrayList<>():localMediaList;
    }

    public String getLocation() {
        return location==null?"":location;
    }

    public String getTopicId() {
        return topicId==null?"":topicId;
    }

    public String getTopicName() {
        return topicName==null?"":topicName;
    }

    public List<PublishRequestBean.UserDynamicVoteListBean> getVoteOption() {
        return voteOption==null?new ArrayList<>():voteOption;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGoodsList(List<PublishDynamicRelatedGoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

    public void setListClassify(List<String> listClassify) {
        this.listClassify = listClassify;
    }

    public void setLocalMediaList(List<LocalMedia> localMediaList) {
        this.localMediaList = localMediaList;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public void setVoteOption(List<PublishRequestBean.UserDynamicVoteListBean> voteOption) {
        this.voteOption = voteOption;
    }
}
