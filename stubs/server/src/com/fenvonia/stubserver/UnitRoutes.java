/*
 * register binds every path to a handler through server.memberRoute. Each handler reads its
 * parameters from the request and picks rows from the shared Data collections, either directly or
 * through Regulation's member and totals helpers. It answers with StubServer.ok() plus its fields,
 * or with StubServer.result("01", ...) when the unit or member is not found.
 * updateAttentionUnit.json flips the stored attention flag in place, so later getUnitById.json
 * answers show the change. Paths that differ only by an Admin part share one helper and pass
 * classAdminId, which is null on the unit paths. Totals go out as strings, and most lists are cut
 * by StubServer.page.
 */
package com.fenvonia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The stand-in server's paths for the app's unit screens: enterprises and their follows, the yearly
 * totals of a unit or administration and their member lists, a unit's change history and activity
 * charts, the administrations a regulator supervises, and a member's yearly progress. Counting is
 * Regulation's (stubs/server/data/REGULATION.md).
 */
class UnitRoutes {

    static void register(StubServer server) {
        Data data = server.data;
        server.memberRoute("listUnit.json", req -> {
            JsonArray units = new JsonArray();
            for (JsonElement e : data.filter("units", "unitType", String.valueOf(req.get("unitType")))) {
                JsonObject u = e.getAsJsonObject();
                if (req.get("searchText") == null || Regulation.str(u, "unitName").contains(req.get("searchText"))) {
                    JsonObject row = new JsonObject();
                    for (String key : new String[]{"unitId", "unitName", "address"}) {
                        row.add(key, u.get(key));
                    }
                    units.add(row);
                }
            }
            JsonObject answer = StubServer.ok();
            answer.add("unitList", StubServer.page(units, req));
            return answer;
        });
        server.memberRoute("getUnitById.json", req -> {
            JsonObject u = data.find("units", "unitId", String.valueOf(req.get("id")));
            if (u == null) {
                return StubServer.result("01", "单位不存在");
            }
            JsonObject vo = new JsonObject();
            for (String key : new String[]{"attention", "unitName", "licenseNumber", "address", "department"}) {
                vo.add(key, u.get(key));
            }
            vo.addProperty("unitType", "7".equals(Regulation.str(u, "unitType")) ? "生产企业" : "餐饮企业");
            JsonObject answer = StubServer.ok();
            answer.add("unitVo", vo);
            return answer;
        });
        server.memberRoute("updateAttentionUnit.json", req -> {
            JsonObject u = data.find("units", "unitId", String.valueOf(req.get("id")));
            if (u == null) {
                return StubServer.result("01", "单位不存在");
            }
            u.addProperty("attention", "1".equals(Regulation.str(u, "attention")) ? "0" : "1");
            return StubServer.ok();
        });
        server.memberRoute("statsTeachingById.json", req ->
                yearly(data, Regulation.members(data, Regulation.inUnit(req.get("id"))), null, req.get("statsYear")));
        server.memberRoute("statsAdminTeachingById.json", req ->
                yearly(data, Regulation.members(data, Regulation.inAdmin(data, req.get("id"))), req.get("classAdminId"), req.get("statsYear")));
        server.memberRoute("listUnfinishedMember.json", req -> unfinished(data, req,
                Regulation.inUnit(req.get("id")).and(Regulation.ofPosition(req.get("positionId"))).and(Regulation.matching(req.get("searchText"))), null));
        server.memberRoute("listAdminUnfinishedMember.json", req -> unfinished(data, req,
                Regulation.inAdmin(data, req.get("id")), req.get("classAdminId")));
        server.memberRoute("listAdminMember.json", req -> {
            JsonArray rows = new JsonArray();
            for (JsonObject m : Regulation.members(data, Regulation.inAdmin(data, req.get("id")))) {
                JsonObject row = member(m);
                row.add("unitName", Regulation.unitOf(data, m).get("unitName"));
                row.add("positionId", m.get("positionId"));
                rows.add(row);
            }
            JsonObject answer = StubServer.ok();
            answer.add("memberList", StubServer.page(rows, req));
            return answer;
        });
        server.memberRoute("listAdminId.json", req -> {
            JsonObject answer = StubServer.ok();
            answer.add("manageIdList", req.member().has("manageIdList") ? req.member().get("manageIdList") : new JsonArray());
            return answer;
        });
        server.memberRoute("listAdmin.json", req -> {
            JsonArray admins = new JsonArray();
            JsonArray ids = req.params.has("idList") ? req.params.getAsJsonArray("idList") : new JsonArray();
            for (JsonElement id : ids) {
                JsonObject a = data.find("admins", "adminId", id.getAsString());
                if (a != null) {
                    admins.add(a);
                }
            }
            JsonObject answer = StubServer.ok();
            answer.add("adminList", admins);
            return answer;
        });
        server.memberRoute("listUnitDynamic.json", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : data.filter("unitDynamics", "unitId", String.valueOf(req.get("id")))) {
                if (Regulation.str(e.getAsJsonObject(), "kind").equals(req.get("type"))) {
                    rows.add(e.getAsJsonObject());
                }
            }
            rows.sort((a, b) -> Long.compare(Long.parseLong(Regulation.str(b, "createTime")), Long.parseLong(Regulation.str(a, "createTime"))));
            JsonArray list = new JsonArray();
            for (JsonObject row : rows) {
                JsonObject vo = new JsonObject();
                vo.add("createTime", row.get("createTime"));
                vo.add("content", row.get("content"));
                list.add(vo);
            }
            JsonObject answer = StubServer.ok();
            answer.add("unitDynamicVoList", StubServer.page(list, req));
            return answer;
        });
        server.memberRoute("statsLogin.json", req -> activity(data, req, "login"));
        server.memberRoute("statsLearning.json", req -> activity(data, req, "learning"));
        server.memberRoute("statsMemberTeachingById.json", req -> progress(data, req, null));
        server.memberRoute("statsAdminMemberTeachingById.json", req -> progress(data, req, req.get("classAdminId")));
        server.memberRoute("listGatherAndTeachingRef.json", req -> courses(data, req, null));
        server.memberRoute("listGatherAndTeachingRefAdmin.json", req -> courses(data, req, req.get("classAdminId")));
    }

    /** A unit's or administration's yearly totals, each per member (see REGULATION.md). */
    private static JsonObject yearly(Data data, List<JsonObject> members, String classAdminId, String statsYear) {
        Regulation.Totals t = Regulation.totals(data, members, classAdminId, null, statsYear);
        int certMember = 0;
        for (JsonObject m : members) {
            for (JsonElement c : data.filter("certificates", "memberId", Regulation.str(m, "memberId"))) {
                if (Regulation.str(c.getAsJsonObject(), "year").equals(statsYear)) {
                    certMember++;
                    break;
                }
            }
        }
        int each = Math.max(t.totalMember, 1);
        JsonObject answer = StubServer.ok();
        answer.addProperty("certMember", String.valueOf(certMember));
        answer.addProperty("countLearning", String.valueOf(t.countLearning / each));
        answer.addProperty("learningTimes", String.valueOf(t.learningSeconds / each / 120));
        answer.addProperty("countTeaching", String.valueOf(t.countTeaching));
        answer.addProperty("totalMember", String.valueOf(t.totalMember));
        answer.addProperty("countFinished", String.valueOf(t.countFinished));
        return answer;
    }

    private static JsonObject member(JsonObject m) {
        JsonObject row = new JsonObject();
        row.add("name", m.get("memberName"));
        row.add("phone", m.get("phone"));
        row.add("memberRoleId", m.get("currentMemberRoleId"));
        row.add("imageId", m.get("memberImageUrl"));
        return row;
    }

    /** The members in scope that have not finished the year's required lessons, with how many are left. */
    private static JsonObject unfinished(Data data, StubServer.Request req, Predicate<JsonObject> scope, String classAdminId) {
        JsonArray rows = new JsonArray();
        for (JsonObject m : Regulation.members(data, scope)) {
            int left = Regulation.unlearnedRequired(data, m, classAdminId, req.get("statsYear")).size();
            if (left > 0) {
                JsonObject row = member(m);
                row.addProperty("countUnfinished", String.valueOf(left));
                rows.add(row);
            }
        }
        JsonObject answer = StubServer.ok();
        answer.add("memberList", StubServer.page(rows, req));
        return answer;
    }

    /**
     * The unit's sign-ins or learnings a day from startTime to endTime (days in GMT+8), or an hour
     * (0 to 23) when both are the same day.
     */
    private static JsonObject activity(Data data, StubServer.Request req, String field) {
        LocalDate today = LocalDate.now(ZoneId.of("GMT+8"));
        LocalDate start = LocalDate.parse(req.get("startTime"));
        LocalDate end = LocalDate.parse(req.get("endTime"));
        boolean hourly = start.equals(end);
        int[] counts = new int[hourly ? 24 : (int) ChronoUnit.DAYS.between(start, end) + 1];
        for (JsonElement e : data.filter("unitActivity", "unitId", String.valueOf(req.get("id")))) {
            JsonObject row = e.getAsJsonObject();
            LocalDate day = today.minusDays(row.get("daysAgo").getAsLong());
            if (!day.isBefore(start) && !day.isAfter(end)) {
                counts[hourly ? row.get("hour").getAsInt() : (int) ChronoUnit.DAYS.between(start, day)] += row.get(field).getAsInt();
            }
        }
        JsonArray countList = new JsonArray();
        for (int count : counts) {
            countList.add(count);
        }
        JsonObject answer = StubServer.ok();
        answer.add("countList", countList);
        return answer;
    }

    /** A member's (memberRoleId) learned lessons, learning time (seconds / 120) and average percentage in the year. */
    private static JsonObject progress(Data data, StubServer.Request req, String classAdminId) {
        JsonObject m = Regulation.memberByRole(data, String.valueOf(req.get("memberRoleId")));
        if (m == null) {
            return StubServer.result("01", "学员不存在");
        }
        List<JsonObject> one = new ArrayList<>();
        one.add(m);
        Regulation.Totals t = Regulation.totals(data, one, classAdminId, null, req.get("statsYear"));
        JsonObject answer = StubServer.ok();
        answer.addProperty("countLearning", String.valueOf(t.countLearning));
        answer.addProperty("learningTimes", String.valueOf(t.learningSeconds / 120));
        answer.addProperty("percentage", String.valueOf(t.percentage));
        return answer;
    }

    /** The courses issued to a member (memberRoleId) in the year, each lesson with how often it was learned. */
    private static JsonObject courses(Data data, StubServer.Request req, String classAdminId) {
        JsonObject m = Regulation.memberByRole(data, String.valueOf(req.get("memberRoleId")));
        if (m == null) {
            return StubServer.result("01", "学员不存在");
        }
        Map<String, JsonObject> learned = Regulation.learnings(data, m);
        JsonArray gathers = new JsonArray();
        for (JsonObject g : Regulation.gathers(data, m, classAdminId, null, req.get("statsYear"))) {
            JsonArray lessons = new JsonArray();
            for (JsonElement e : g.getAsJsonArray("teachingVoList")) {
                JsonObject lesson = e.getAsJsonObject();
                JsonObject vo = new JsonObject();
                vo.add("teachingRefId", lesson.get("teachingRefId"));
                vo.add("planName", lesson.get("planName"));
                JsonObject row = learned.get(Regulation.str(lesson, "teachingRefId"));
                vo.addProperty("countLearning", row == null ? "0" : Regulation.str(row, "countLearning"));
                lessons.add(vo);
            }
            JsonObject vo = new JsonObject();
            vo.add("teachingGatherName", g.get("teachingGatherName"));
            vo.add("teachingVoList", lessons);
            gathers.add(vo);
        }
        JsonObject answer = StubServer.ok();
        answer.add("teachingGatherVoList", gathers);
        return answer;
    }
}
