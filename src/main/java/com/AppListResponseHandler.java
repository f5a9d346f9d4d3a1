package com;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorlatra.videopename.ui.AlphaStartActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Takes the feed body {"applistmain":[...],"applistback":[...]}, fills the start screen's lists and
 * saves both under the same keys. Runs on the fetch task's background thread; a malformed body
 * throws to the task, which logs it.
 */
public class AppListResponseHandler {
    public final AlphaStartActivity.FetchAppListTask task;

    public AppListResponseHandler(AlphaStartActivity.FetchAppListTask task) {
        this.task = task;
    }

    public void onResponse(int responseCode, String body) {
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<AppItem>>() {
        }.getType();
        JsonObject feed = JsonParser.parseString(body).getAsJsonObject();
        AlphaStartActivity.appListMain = gson.fromJson(feed.get(AlphaStartActivity.appListMainKey), type);
        AlphaStartActivity.appListBack = gson.fromJson(feed.get(AlphaStartActivity.appListBackKey), type);
        task.activity.saveAppList(task.activity, AlphaStartActivity.appListMainKey, AlphaStartActivity.appListMain);
        task.activity.saveAppList(task.activity, AlphaStartActivity.appListBackKey, AlphaStartActivity.appListBack);
    }
}
