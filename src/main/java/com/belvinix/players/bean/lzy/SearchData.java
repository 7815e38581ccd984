package com.belvinix.players.bean.lzy;

/**
 * 搜索历史记录: one row of the search_db table js.
 */
public class SearchData {
    private final String title;
    private final String time;

    public SearchData(String title, String time) {
        this.title = title;
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }
}
