package com.fenvonia.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The stand-in server's paths for the home screen: the newest version of the app, for the update check. */
class MainRoutes {

    static void register(StubServer server) {
        server.route("getNewestVersion.json", request -> {
            JsonObject newest = null;
            for (JsonElement e : server.data.table("appVersions")) {
                if (newest == null || e.getAsJsonObject().get("versionCode").getAsInt() > newest.get("versionCode").getAsInt()) {
                    newest = e.getAsJsonObject();
                }
            }
            JsonObject answer = StubServer.ok();
            for (String key : newest.keySet()) {
                answer.add(key, newest.get(key));
            }
            return answer;
        });
    }
}
