/*
 * Holds one custom sticker as parsed from the server's sticker JSON: its id, full and thumbnail
 * URLs, owning group name, display name and pixel size, set once in the constructor and only read
 * afterwards.
 */
package com.welvefen.nim.business.session.emoji;

public class CustomExpressionItem {

    private String expressionId;        // 表情的唯一标识ID
    private String expressionUrl;       // 原始表情的URL
    private String thumbnailUrl;        // 表情缩略图的URL
    private String expressionListName;  // 表情分组名
    private String expressionName;      // 表情名称
    private int    width;               // 表情的宽度
    private int    height;              // 表情的高度

    /**
     * Argument order matters: the third argument is the thumbnail URL and the fourth is the group
     * name, matching how CustomExpressionManager fills them from JSON.
     */
    public CustomExpressionItem(String id, String url, String thumbnailUrl, String listName, String name, int w, int h) {
        this.expressionId = id;
        this.expressionUrl = url;
        this.thumbnailUrl = thumbnailUrl;
        this.expressionListName = listName;
        this.expressionName = name;
        this.width = w;
        this.height = h;
    }

    public String getExpressionId() {
        return expressionId;
    }

    public String getExpressionListName() {
        return expressionListName;
    }

    public String getExpressionName() {
        return expressionName;
    }

    public String getExpressionUrl() {
        return expressionUrl;
    }

    public int getHeight() {
        return height;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public int getWidth() {
        return width;
    }
}
