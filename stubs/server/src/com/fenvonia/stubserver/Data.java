package com.fenvonia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The server's data: one JSON file a kind of thing, read from the class path (stubs/server/data),
 * each an array of objects, kept in memory and changed there by the routes.
 */
public class Data {

    private final Map<String, JsonArray> tables = new HashMap<>();

    /** The table named, e.g. "members" from members.json. */
    public synchronized JsonArray table(String name) {
        JsonArray table = tables.get(name);
        if (table == null) {
            InputStream in = Data.class.getResourceAsStream("/" + name + ".json");
            table = in == null ? new JsonArray()
                    : new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonArray();
            tables.put(name, table);
        }
        return table;
    }

    /** The first row of the table whose field has the value, or null. */
    public JsonObject find(String name, String field, String value) {
        for (JsonElement e : table(name)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(field) && row.get(field).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** Every row of the table whose field has the value. */
    public JsonArray filter(String name, String field, String value) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : table(name)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(field) && row.get(field).getAsString().equals(value)) {
                rows.add(row);
            }
        }
        return rows;
    }
}
