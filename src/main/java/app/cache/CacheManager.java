/*
 * Records when each response key was stored, as epoch milliseconds in a private shared-preferences
 * file, next to a ResponseCache kept in a "responses" folder under the app cache directory. One
 * lazily built instance, made from the app context, owns both stores. setLastUpdated writes a
 * key's time, hasEntry tests for it, and invalidate and clear drop matching keys from both stores
 * with the same key.
 */
package app.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.io.File;
import java.util.Date;

import app.storage.ResponseCache;
import app.util.ResourcesUtils;

/**
 * Knows which responses are cached and when each was stored.
 */
public class CacheManager {
    /**
     * Stays null until the first getInstance call, then holds the one shared instance.
     */
    private static CacheManager instance;

    private final SharedPreferences lastUpdated;
    private final ResponseCache responseCache;

    private CacheManager(Context context) {
        lastUpdated = context.getSharedPreferences("response_cache", Context.MODE_PRIVATE);
        responseCache = new ResponseCache(new File(context.getCacheDir(), "responses"), new Gson());
    }

    /**
     * Synchronized, so two threads calling at once cannot each build their own instance.
     */
    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager(ResourcesUtils.getAppContext());
        }
        return instance;
    }

    public ResponseCache getResponseCache() {
        return responseCache;
    }

    public void setLastUpdated(String key, Date date) {
        // Stores Date.getTime in milliseconds. apply updates the in-memory preferences at once and
        // writes to disk later. A null date throws.
        lastUpdated.edit().putLong(key, date.getTime()).apply();
    }

    public boolean hasEntry(String key) {
        // Checks only the timestamp store, so a key counts as present once setLastUpdated has run
        // for it.
        return lastUpdated.contains(key);
    }

    /**
     * Drops every entry whose key starts with the prefix.
     */
    public void invalidate(String prefix) {
        SharedPreferences.Editor editor = lastUpdated.edit();
        // Removals go to the editor and are applied only after the loop, so the iterated key set
        // is not changed while it is walked.
        for (String key : lastUpdated.getAll().keySet()) {
            if (key.startsWith(prefix)) {
                editor.remove(key);
                // The same key is passed to the response cache, so both stores must share one key
                // scheme.
                responseCache.remove(key);
            }
        }
        editor.apply();
    }

    public void clear() {
        // String.startsWith matches the empty prefix for every key, so every timestamped key is
        // dropped from both stores.
        invalidate("");
    }
}
