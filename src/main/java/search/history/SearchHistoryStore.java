/*
 * Keeps one search history list per MMKV key, stored as a JSON array of SearchHistoryBean. Every
 * add reads the whole list, edits it and writes it back. getList, save, saveRecord and clear only
 * delegate to getHistory, addHistory and clearHistory.
 */
package search.history;

import com.cynevik.cell.business.search.searchhome.bean.SearchHistoryBean;
import com.cynevik.cell.network.base.GsonUtil;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史 (MMKV, one list per key; SearchHistoryCache / SearchRecordHelper are the same class).
 * Newest first, no duplicates, at most MAX_SIZE entries.
 */
public class SearchHistoryStore {

    private static final int MAX_SIZE = 10;

    public static List<SearchHistoryBean> getHistory(String key) {
        // A missing key gives the empty default, which yields a new empty list, so callers never
        // get null.
        String json = MMKV.defaultMMKV().decodeString(key, "");
        List<SearchHistoryBean> list = json == null || json.isEmpty() ? null
                : GsonUtil.fromJson(json, new TypeToken<List<SearchHistoryBean>>() {
                });
        return list == null ? new ArrayList<>() : list;
    }

    public static List<SearchHistoryBean> getList(String key) {
        return getHistory(key);
    }

    /**
     * Blank text is not stored.
     */
    public static void addHistory(String key, String content) {
        // Only this blank check trims; the text is stored as given.
        if (content == null || content.trim().isEmpty()) {
            return;
        }
        List<SearchHistoryBean> list = getHistory(key);
        // Walks backwards so that a removal never shifts an index not yet checked. Every entry
        // equal to content is dropped, compared exactly, with case and spaces included.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (content.equals(list.get(i).getSearchContent())) {
                list.remove(i);
            }
        }
        // The new entry goes first, so a repeated search moves to the top.
        list.add(0, new SearchHistoryBean(content));
        // Drops the oldest from the end. Ten entries plus a new term make 11 and the last is
        // removed; a repeated term was removed first, so the size stays 10.
        while (list.size() > MAX_SIZE) {
            list.remove(list.size() - 1);
        }
        MMKV.defaultMMKV().encode(key, GsonUtil.toJson(list));
    }

    public static void save(String key, String content) {
        addHistory(key, content);
    }

    public static void saveRecord(String key, String content) {
        addHistory(key, content);
    }

    /**
     * With the key gone, the next getHistory returns an empty list.
     */
    public static void clearHistory(String key) {
        MMKV.defaultMMKV().removeValueForKey(key);
    }

    public static void clear(String key) {
        clearHistory(key);
    }
}
