package com.fenvonia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The stand-in server's paths for the app's course screens. Data: gatherRefs (class courses, by
 * unit, position and class admin), platformGathers (type "2" class electives by position, type "4"
 * platform courses; collectedBy lists the members who collected one), teachingRefs (a course's
 * lessons), learningItems (a lesson content's questions) and the answers recorded here
 * (learningAnswers, by member and lesson). A question's right answer and analysis are given only
 * once the member has answered it.
 */
class CourseRoutes {

    static void register(StubServer server) {
        server.memberRoute("listGatherRef.json", request -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : server.data.filter("gatherRefs", "unitId", request.member().get("unitId").getAsString())) {
                if (matches(e, "positionId", request.get("positionId")) && matches(e, "classAdminId", request.get("classAdminId"))) {
                    rows.add(e);
                }
            }
            JsonObject answer = StubServer.ok();
            answer.add("gatherRefList", StubServer.page(rows, request));
            return answer;
        });
        server.memberRoute("listPlatformGatherV2.json", request -> {
            boolean byPosition = "6".equals(request.get("type"));
            JsonArray rows = gathers(server, request, byPosition ? "2" : request.get("type"), byPosition ? request.get("positionId") : null, null, false);
            return gatherPage("listPlatformGather", rows, request);
        });
        server.memberRoute("listPlatformGather.json", request -> gatherPage("listPlatformGather",
                gathers(server, request, request.get("type"), null, request.get("learningType"), false), request));
        server.memberRoute("listCollectedGather.json", request -> gatherPage("listCollectedGather",
                gathers(server, request, request.get("type"), null, null, true), request));
        server.memberRoute("listTeachingRef.json", request -> {
            JsonArray lessons = new JsonArray();
            for (JsonElement e : server.data.filter("teachingRefs", "teachingGatherId", String.valueOf(request.get("teachingGatherId")))) {
                JsonObject lesson = e.getAsJsonObject().deepCopy();
                lesson.addProperty("classId", request.get("classId"));
                lessons.add(lesson);
            }
            JsonObject answer = StubServer.ok();
            answer.add("teachingRefLearningBoList", lessons);
            return answer;
        });
        server.memberRoute("getTeachingRefItemLearningInfo.json", request -> {
            JsonArray items = new JsonArray();
            for (JsonElement e : server.data.filter("learningItems", "teachingContentId", String.valueOf(request.get("teachingContentId")))) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                JsonObject answered = answer(server, request, item.get("teachingItemLinkid").getAsString());
                if (answered == null) {
                    item.remove("itemAnswer");
                    item.remove("itemAnalysis");
                } else {
                    item.add("userAnswer", answered.get("itemAnswer"));
                }
                items.add(item);
            }
            JsonObject answer = StubServer.ok();
            answer.add("learningItemList", items);
            return answer;
        });
        server.memberRoute("answerLearningItem.json", request -> {
            JsonObject item = server.data.find("learningItems", "itemId", String.valueOf(request.get("itemId")));
            String link = request.get("teachingItemLinkId");
            if (item == null || !item.get("teachingItemLinkid").getAsString().equals(link) || request.get("itemAnswer") == null) {
                return StubServer.result("01", "题目不存在");
            }
            JsonObject answered = answer(server, request, link);
            if (answered == null) {
                answered = new JsonObject();
                answered.addProperty("memberId", request.member().get("memberId").getAsString());
                answered.addProperty("teachingRefLearningId", request.get("teachingRefLearningId"));
                answered.addProperty("teachingItemLinkid", link);
                server.data.table("learningAnswers").add(answered);
            }
            answered.addProperty("itemAnswer", request.get("itemAnswer"));
            return StubServer.ok();
        });
    }

    /** True when the filter is not given or the row's field has its value. */
    private static boolean matches(JsonElement row, String field, String value) {
        return value == null || row.getAsJsonObject().has(field) && row.getAsJsonObject().get(field).getAsString().equals(value);
    }

    /** The platform courses of the type (and position, learning type), each with "collected" for the member. */
    private static JsonArray gathers(StubServer server, StubServer.Request request, String type, String positionId, String learningType,
                                     boolean collectedOnly) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : server.data.filter("platformGathers", "type", String.valueOf(type))) {
            boolean collected = e.getAsJsonObject().getAsJsonArray("collectedBy").contains(request.member().get("memberId"));
            if (matches(e, "positionId", positionId) && matches(e, "learningType", learningType) && (collected || !collectedOnly)) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                row.remove("collectedBy");
                row.addProperty("collected", collected ? "1" : "0");
                rows.add(row);
            }
        }
        return rows;
    }

    private static JsonObject gatherPage(String listName, JsonArray rows, StubServer.Request request) {
        JsonObject answer = StubServer.ok();
        answer.addProperty("allCount", String.valueOf(rows.size()));
        answer.add(listName, StubServer.page(rows, request));
        return answer;
    }

    /** The member's recorded answer to the question in the lesson, or null. */
    private static JsonObject answer(StubServer server, StubServer.Request request, String link) {
        String memberId = request.member().get("memberId").getAsString();
        for (JsonElement e : server.data.filter("learningAnswers", "teachingItemLinkid", link)) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("memberId").getAsString().equals(memberId) && matches(row, "teachingRefLearningId", request.get("teachingRefLearningId"))) {
                return row;
            }
        }
        return null;
    }
}
