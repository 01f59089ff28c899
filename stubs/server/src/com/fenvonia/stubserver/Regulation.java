package com.fenvonia.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Queries over the regulation data that the area, unit and member routes share, so that they count
 * the same way: stubs/server/data/REGULATION.md says what each table holds and how totals are made.
 * A filter that is null or "" lets everything through.
 */
class Regulation {

    /** The yearly record of the required lessons that the training-statistics screens ask about. */
    static final String CLASS_ADMIN_ID = "520";

    static String str(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean any(String filter) {
        return filter == null || filter.isEmpty();
    }

    static JsonObject unitOf(Data data, JsonObject member) {
        return data.find("units", "unitId", str(member, "unitId"));
    }

    static JsonObject adminOf(Data data, JsonObject member) {
        JsonObject unit = unitOf(data, member);
        return unit == null ? null : data.find("admins", "adminId", str(unit, "adminId"));
    }

    /** The member whose memberRoleId (currentMemberRoleId in members.json) this is. */
    static JsonObject memberByRole(Data data, String memberRoleId) {
        return data.find("members", "currentMemberRoleId", memberRoleId);
    }

    /** The members that pass the filter, in the table's order. */
    static List<JsonObject> members(Data data, Predicate<JsonObject> filter) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : data.table("members")) {
            if (filter.test(e.getAsJsonObject())) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    static Predicate<JsonObject> inUnit(String unitId) {
        return m -> any(unitId) || unitId.equals(str(m, "unitId"));
    }

    static Predicate<JsonObject> inAdmin(Data data, String adminId) {
        return m -> {
            JsonObject unit = unitOf(data, m);
            return any(adminId) || unit != null && adminId.equals(str(unit, "adminId"));
        };
    }

    static Predicate<JsonObject> inArea(String areaCode) {
        return m -> any(areaCode) || areaCode.equals(str(m, "areaCode"));
    }

    static Predicate<JsonObject> ofPosition(String positionId) {
        return m -> any(positionId) || positionId.equals(str(m, "positionId"));
    }

    /** Name or phone holds the text. */
    static Predicate<JsonObject> matching(String searchText) {
        return m -> any(searchText) || str(m, "memberName").contains(searchText) || str(m, "phone").contains(searchText);
    }

    /** The gathers (courses) issued to the member that match the filters. */
    static List<JsonObject> gathers(Data data, JsonObject member, String classAdminId, String sendType, String statsYear) {
        JsonObject admin = adminOf(data, member);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : data.table("msaGathers")) {
            JsonObject g = e.getAsJsonObject();
            boolean issued = (str(g, "positionId").isEmpty() || str(g, "positionId").equals(str(member, "positionId")))
                    && (str(g, "adminType").isEmpty() || admin != null && str(g, "adminType").equals(str(admin, "type")));
            if (issued && (any(classAdminId) || classAdminId.equals(str(g, "classAdminId")))
                    && (any(sendType) || sendType.equals(str(g, "sendType")))
                    && (any(statsYear) || statsYear.equals(str(g, "statsYear")))) {
                rows.add(g);
            }
        }
        return rows;
    }

    /** The lessons of those gathers. */
    static List<JsonObject> lessons(Data data, JsonObject member, String classAdminId, String sendType, String statsYear) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : gathers(data, member, classAdminId, sendType, statsYear)) {
            for (JsonElement e : g.getAsJsonArray("teachingVoList")) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    /** The member's learning rows by teachingRefId; a lesson with none is not learned. */
    static Map<String, JsonObject> learnings(Data data, JsonObject member) {
        Map<String, JsonObject> rows = new HashMap<>();
        for (JsonElement e : data.filter("msaLearnings", "memberId", str(member, "memberId"))) {
            rows.put(str(e.getAsJsonObject(), "teachingRefId"), e.getAsJsonObject());
        }
        return rows;
    }

    /**
     * The required lessons (sendType "0") of the record that the member has not learned. With neither
     * classAdminId nor statsYear given, the record is CLASS_ADMIN_ID.
     */
    static List<JsonObject> unlearnedRequired(Data data, JsonObject member, String classAdminId, String statsYear) {
        if (any(classAdminId) && any(statsYear)) {
            classAdminId = CLASS_ADMIN_ID;
        }
        Map<String, JsonObject> learned = learnings(data, member);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject lesson : lessons(data, member, classAdminId, "0", statsYear)) {
            if (!learned.containsKey(str(lesson, "teachingRefId"))) {
                rows.add(lesson);
            }
        }
        return rows;
    }

    /** What the statistics screens show for a set of members (see REGULATION.md). */
    static class Totals {
        int totalMember;
        int countTeaching;
        int countLearning;
        long learningSeconds;
        int percentage;
        int countFinished;
    }

    static Totals totals(Data data, List<JsonObject> members, String classAdminId, String sendType, String statsYear) {
        Totals t = new Totals();
        Set<String> issued = new LinkedHashSet<>();
        long percentSum = 0;
        for (JsonObject m : members) {
            t.totalMember++;
            Map<String, JsonObject> learned = learnings(data, m);
            for (JsonObject lesson : lessons(data, m, classAdminId, sendType, statsYear)) {
                issued.add(str(lesson, "teachingRefId"));
                JsonObject row = learned.get(str(lesson, "teachingRefId"));
                if (row != null) {
                    t.countLearning++;
                    t.learningSeconds += Long.parseLong(str(row, "learningSeconds"));
                    percentSum += Long.parseLong(str(row, "percentage"));
                }
            }
            if (unlearnedRequired(data, m, classAdminId, statsYear).isEmpty()) {
                t.countFinished++;
            }
        }
        t.countTeaching = issued.size();
        t.percentage = t.countLearning == 0 ? 0 : (int) (percentSum / t.countLearning);
        return t;
    }
}
