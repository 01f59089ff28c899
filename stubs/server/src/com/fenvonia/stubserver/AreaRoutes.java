package com.fenvonia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static com.fenvonia.stubserver.Regulation.str;

/**
 * The stand-in server's paths for the app's area screens: statistics of an area, a school
 * (administration) and a canteen (unit), their lists and searches, and one member's progress,
 * all counted from the regulation data the way REGULATION.md says.
 */
class AreaRoutes {

    static void register(StubServer server) {
        Data data = server.data;

        server.memberRoute("listPosition.json", req -> {
            JsonObject answer = StubServer.ok();
            answer.add("positionList", data.table("positions"));
            return answer;
        });

        server.memberRoute("statsMsaTeachingByAreaCode.json", req -> stats(data, req,
                Regulation.inArea(req.get("areaCode")).and(Regulation.inAdmin(data, req.get("adminId")))));

        server.memberRoute("statsMsaTeachingById.json", req -> stats(data, req, Regulation.inUnit(req.get("id"))));

        server.memberRoute("countAdminByAreaCode.json", req -> {
            JsonObject answer = StubServer.ok();
            answer.addProperty("countSchool", String.valueOf(schools(data, req).size()));
            return answer;
        });

        server.memberRoute("listAdminByAreaCode.json", req -> {
            JsonObject answer = StubServer.ok();
            answer.add("listSchool", schools(data, req));
            return answer;
        });

        server.memberRoute("countUnitById.json", req -> {
            JsonObject answer = StubServer.ok();
            answer.addProperty("countUnit", String.valueOf(canteens(data, req).size()));
            return answer;
        });

        server.memberRoute("listUnitById.json", req -> {
            JsonObject answer = StubServer.ok();
            answer.add("listUnit", canteens(data, req));
            return answer;
        });

        server.memberRoute("countUnitMember.json", req -> {
            JsonObject answer = StubServer.ok();
            answer.addProperty("count", String.valueOf(Regulation.members(data, Regulation.inUnit(req.get("id"))).size()));
            return answer;
        });

        server.memberRoute("listMsaUnfinishedMember.json", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject m : Regulation.members(data, Regulation.inUnit(req.get("id"))
                    .and(Regulation.ofPosition(req.get("positionId"))).and(Regulation.matching(req.get("searchText"))))) {
                int unlearned = Regulation.unlearnedRequired(data, m, req.get("classAdminId"), null).size();
                if (unlearned > 0) {
                    JsonObject row = new JsonObject();
                    row.addProperty("name", str(m, "memberName"));
                    row.addProperty("phone", str(m, "phone"));
                    row.addProperty("countUnfinished", String.valueOf(unlearned));
                    row.addProperty("unitName", str(Regulation.unitOf(data, m), "unitName"));
                    row.addProperty("memberRoleId", str(m, "currentMemberRoleId"));
                    row.addProperty("positionId", str(m, "positionId"));
                    list.add(row);
                }
            }
            JsonObject answer = StubServer.ok();
            answer.add("memberList", StubServer.page(list, req));
            return answer;
        });

        server.memberRoute("listMemberMeetExam.json", req -> {
            String isAchieve = req.get("isAchieve");
            JsonArray list = new JsonArray();
            for (JsonObject m : Regulation.members(data, Regulation.inArea(req.get("areaCode"))
                    .and(Regulation.inAdmin(data, req.get("adminId"))).and(Regulation.inUnit(req.get("unitId")))
                    .and(Regulation.ofPosition(req.get("positionId"))).and(Regulation.matching(req.get("searchText"))))) {
                String achieved = Regulation.unlearnedRequired(data, m, null, null).isEmpty() ? "1" : "0";
                if (isAchieve == null || isAchieve.isEmpty() || isAchieve.equals(achieved)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("memberRoleId", str(m, "currentMemberRoleId"));
                    row.addProperty("memberName", str(m, "memberName"));
                    row.addProperty("positionId", str(m, "positionId"));
                    row.addProperty("adminName", str(Regulation.unitOf(data, m), "unitName"));
                    row.addProperty("isAchieve", achieved);
                    row.addProperty("imageId", str(m, "memberImageUrl"));
                    row.addProperty("loginPhone", str(m, "phone"));
                    list.add(row);
                }
            }
            JsonObject answer = StubServer.ok();
            answer.addProperty("count", String.valueOf(list.size()));
            answer.add("memberList", StubServer.page(list, req));
            return answer;
        });

        server.memberRoute("getSysParam.json", req -> {
            JsonObject param = data.find("sysParams", "paramName", req.get("paramName"));
            if (param == null) {
                return StubServer.result("01", "无此参数");
            }
            JsonObject answer = StubServer.ok();
            answer.addProperty("paramValue", str(param, "paramValue").replace("{server}", server.url()));
            return answer;
        });

        server.memberRoute("listLearningCert.json", req -> {
            Set<String> seen = new LinkedHashSet<>();
            JsonArray list = new JsonArray();
            for (JsonElement e : data.table("certificates")) {
                JsonObject c = e.getAsJsonObject();
                if (Regulation.inUnit(req.get("unitId")).test(c) && seen.add(str(c, "year") + "/" + str(c, "term") + "/" + str(c, "name"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("name", str(c, "name"));
                    row.addProperty("year", str(c, "year"));
                    row.addProperty("term", str(c, "term"));
                    list.add(row);
                }
            }
            JsonObject answer = StubServer.ok();
            answer.add("learningCertVoList", list);
            return answer;
        });

        server.memberRoute("statsMsaMemberTeachingById.json", req -> {
            JsonObject m = Regulation.memberByRole(data, req.get("memberRoleId"));
            if (m == null) {
                return StubServer.result("01", "无此人员");
            }
            Regulation.Totals t = Regulation.totals(data, List.of(m), null, null, null);
            JsonObject position = data.find("positions", "id", str(m, "positionId"));
            JsonObject answer = StubServer.ok();
            answer.addProperty("countLearning", String.valueOf(t.countLearning));
            answer.addProperty("learningSeconds", String.valueOf(t.learningSeconds));
            answer.addProperty("percentage", String.valueOf(t.percentage));
            answer.addProperty("requiredTimes", position == null ? "0" : str(position, "requiredTimes"));
            return answer;
        });

        server.memberRoute("statsMsaMemberPositionTeaching.json", req -> {
            JsonObject m = Regulation.memberByRole(data, req.get("memberRoleId"));
            if (m == null) {
                return StubServer.result("01", "无此人员");
            }
            String classAdminId = req.get("classAdminId");
            int required = Regulation.lessons(data, m, classAdminId, "0", null).size();
            JsonObject answer = StubServer.ok();
            answer.addProperty("requiredTeaching", String.valueOf(required));
            answer.addProperty("countTeaching", String.valueOf(Regulation.lessons(data, m, classAdminId, null, null).size()));
            answer.addProperty("countLearning", String.valueOf(required - Regulation.unlearnedRequired(data, m, classAdminId, null).size()));
            return answer;
        });

        server.memberRoute("listMsaGatherAndTeachingRef.json", req -> {
            JsonObject m = Regulation.memberByRole(data, req.get("memberRoleId"));
            if (m == null) {
                return StubServer.result("01", "无此人员");
            }
            Map<String, JsonObject> learned = Regulation.learnings(data, m);
            JsonArray list = new JsonArray();
            for (JsonObject g : Regulation.gathers(data, m, req.get("classAdminId"), req.get("sendType"), null)) {
                JsonObject group = new JsonObject();
                group.addProperty("teachingGatherId", str(g, "teachingGatherId"));
                group.addProperty("teachingGatherName", str(g, "teachingGatherName"));
                JsonArray lessons = new JsonArray();
                for (JsonElement e : g.getAsJsonArray("teachingVoList")) {
                    JsonObject lesson = e.getAsJsonObject().deepCopy();
                    JsonObject row = learned.get(str(lesson, "teachingRefId"));
                    lesson.addProperty("countLearning", row == null ? "0" : str(row, "countLearning"));
                    lessons.add(lesson);
                }
                group.add("teachingVoList", lessons);
                list.add(group);
            }
            JsonObject answer = StubServer.ok();
            answer.add("teachingGatherVoList", list);
            return answer;
        });
    }

    /** The training statistics of the members in scope (and of the position asked for). */
    private static JsonObject stats(Data data, StubServer.Request req, Predicate<JsonObject> scope) {
        List<JsonObject> members = Regulation.members(data, scope.and(Regulation.ofPosition(req.get("positionId"))));
        Regulation.Totals t = Regulation.totals(data, members, req.get("classAdminId"), req.get("sendType"), null);
        JsonObject answer = StubServer.ok();
        answer.addProperty("totalMember", String.valueOf(t.totalMember));
        answer.addProperty("countTeaching", String.valueOf(t.countTeaching));
        answer.addProperty("countLearning", String.valueOf(t.countLearning));
        answer.addProperty("learningSeconds", String.valueOf(t.learningSeconds));
        answer.addProperty("percentage", String.valueOf(t.percentage));
        answer.addProperty("countFinished", String.valueOf(t.countFinished));
        return answer;
    }

    /** The administrations of the type and area whose name holds the search text. */
    private static JsonArray schools(Data data, StubServer.Request req) {
        String searchText = req.get("searchText");
        JsonArray rows = new JsonArray();
        for (JsonElement e : data.table("admins")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "type").equals(req.get("type")) && str(a, "areaCode").equals(req.get("areaCode"))
                    && (searchText == null || str(a, "name").contains(searchText))) {
                rows.add(a);
            }
        }
        return rows;
    }

    /** The canteens (units) of the administration whose name holds the search text. */
    private static JsonArray canteens(Data data, StubServer.Request req) {
        JsonObject admin = data.find("admins", "adminId", req.get("adminId"));
        String searchText = req.get("searchText");
        JsonArray rows = new JsonArray();
        for (JsonElement e : data.filter("units", "adminId", req.get("adminId"))) {
            JsonObject u = e.getAsJsonObject();
            if (searchText == null || str(u, "unitName").contains(searchText)) {
                JsonObject row = new JsonObject();
                row.addProperty("id", str(u, "unitId"));
                row.addProperty("canteenName", str(u, "unitName"));
                row.addProperty("schoolName", admin == null ? "" : str(admin, "name"));
                rows.add(row);
            }
        }
        return rows;
    }
}
