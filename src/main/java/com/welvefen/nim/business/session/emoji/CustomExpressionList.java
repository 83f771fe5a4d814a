/*
 * Groups stickers under one picker tab with an item list, a numeric type, a cover image URL and a
 * name; type 1 is the group CustomExpressionManager edits when stickers are added or removed.
 */
package com.welvefen.nim.business.session.emoji;

import java.util.List;

public class CustomExpressionList {

    /**
     * Kept by reference, so edits made through getItems() change this group directly.
     */
    private List<CustomExpressionItem> items;

    private int    type;                     // 表情分组的用途类型
    private String coverUrl;                 // 表情封面

    private String customExpressionListName;  // 表情分组名

    public CustomExpressionList(List<CustomExpressionItem> items, int type, String cover, String name) {
        this.items = items;
        this.type = type;
        this.coverUrl = cover;
        this.customExpressionListName = name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCustomExpressionListName() {
        return customExpressionListName;
    }

    public List<CustomExpressionItem> getItems() {
        return items;
    }

    public int getType() {
        return type;
    }
}
