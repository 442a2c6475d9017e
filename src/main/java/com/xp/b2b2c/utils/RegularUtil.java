/*
 * Reduces HTML to text, removing script and style blocks whole before other tags.
 */
package com.xp.b2b2c.utils;

/**
 * 正则处理
 */
public class RegularUtil {

    /**
     * HTML 正文去掉标签（含 script、style 的内容）与 &nbsp;，留下纯文本
     */
    public static String delHTMLTag(String html) {
        return html.replaceAll("(?is)<(script|style)[^>]*>.*?</\\1>", "").replaceAll("<[^>]+>", "")
                .replace("&nbsp;", " ").trim();
    }
}
