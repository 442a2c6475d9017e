/*
 * Sends forum requests through the shared HttpTool, and skips each one when checkSessionIdNull
 * finds sessionId null or empty. Most maps start from sessionMap, which pairs sessionId with one
 * numeric key. Posting a topic is the one call that adds picture files, through httpLoadFiles.
 */
package com.xp.api.http.tool;

import com.xp.api.http.api.ForumCloudApi;
import com.xp.core.common.http.okhttp.HttpTool;
import com.xp.core.common.http.okhttp.ResultListener;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//论坛HTTP请求
public class ForumHttpTool extends BaseHttpTool {

    private static ForumHttpTool forumHttpTool;

    private ForumHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    public static ForumHttpTool getInstance(HttpTool httpTool) {
        if (forumHttpTool == null) {
            forumHttpTool = new ForumHttpTool(httpTool);
        }
        return forumHttpTool;
    }

    /**
     * Puts value under the given key as a decimal string; for example, ("id", 42) gives
     * {sessionId, id="42"}. A new map is built on each call.
     */
    private Map<String, String> sessionMap(String sessionId, String key, int value) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("sessionId", sessionId);
        map.put(key, String.valueOf(value));
        return map;
    }

    /*
     * 帖子分页（全部）
     * */
    public void httpTopicPage(String sessionId, int pageNumber, int pageSize, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            // The page number goes in through sessionMap, and the page size is added after it.
            Map<String, String> map = sessionMap(sessionId, "pageNumber", pageNumber);
            map.put("pageSize", String.valueOf(pageSize));
            httpTool.httpLoad(ForumCloudApi.TOPIC_PAGE, map, resultListener);
        }
    }

    /*
     * 我的帖子分页
     * */
    public void httpTopicPageMy(String sessionId, int pageNumber, int pageSize, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> map = sessionMap(sessionId, "pageNumber", pageNumber);
            map.put("pageSize", String.valueOf(pageSize));
            // Builds the same map as the full topic page; only the endpoint differs.
            httpTool.httpLoad(ForumCloudApi.TOPIC_PAGE_LIST, map, resultListener);
        }
    }

    /*
     * 帖子详情：帖子与评论
     * */
    public void httpTopicDetail(String sessionId, int topicId, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            // Detail and delete both send sessionId plus the topic id under the key "id".
            httpTool.httpLoad(ForumCloudApi.TOPIC_DETAIL, sessionMap(sessionId, "id", topicId), resultListener);
        }
    }

    /*
     * 发表帖子：内容与图片 img1..img9（跳过空位）
     * */
    public void httpTopicSave(String sessionId, String content, List<File> imgFiles, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("sessionId", sessionId);
            map.put("content", content);
            Map<String, File> fileMap = new HashMap<String, File>();
            // The null test for imgFiles sits in the loop condition, so a null list sends no
            // files.
            for (int i = 0; imgFiles != null && i < imgFiles.size(); i++) {
                // Keys follow list position, so [a, null, b] sends img1=a and img3=b. Nulls leave
                // gaps rather than shifting later pictures down.
                if (imgFiles.get(i) != null)
                    fileMap.put("img" + (i + 1), imgFiles.get(i));
            }
            // Text fields and files travel together in one httpLoadFiles call.
            httpTool.httpLoadFiles(ForumCloudApi.TOPIC_SAVE, map, fileMap, resultListener);
        }
    }

    /*
     * 删除帖子
     * */
    public void httpTopicDelete(String sessionId, int topicId, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            httpTool.httpLoad(ForumCloudApi.TOPIC_DELETE, sessionMap(sessionId, "id", topicId), resultListener);
        }
    }

    /*
     * 点赞帖子（再点一次取消）
     * */
    public void httpTopicLike(String sessionId, int ids, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            // The single topic id is sent under the key "ids".
            httpTool.httpLoad(ForumCloudApi.TOPIC_LIKE, sessionMap(sessionId, "ids", ids), resultListener);
        }
    }

    /*
     * 评论帖子
     * */
    public void httpTopicCommentSave(String sessionId, int topicId, String content, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> map = sessionMap(sessionId, "topicId", topicId);
            map.put("content", content);
            httpTool.httpLoad(ForumCloudApi.TOPIC_COMMENT_SAVE, map, resultListener);
        }
    }

    /*
     * 回复帖子的评论
     * */
    public void httpTopicCommentSaveByComment(String sessionId, int tcId, String content, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            // Sends the comment id under tcId, where the request above sends topicId.
            Map<String, String> map = sessionMap(sessionId, "tcId", tcId);
            map.put("content", content);
            httpTool.httpLoad(ForumCloudApi.TOPIC_COMMENT_SAVE_BY_COMMENT, map, resultListener);
        }
    }
}
