package com.fenvonia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's paths for the app's homework screens: the member's homework (homeworks.json,
 * by position), their items (item_pool.json; a poolImageList imageId is a path here that answers the
 * placeholder picture) and the member's answers (homework_results).
 */
class HomeworkRoutes {

    static void register(StubServer server) {
        Data data = server.data;
        server.memberRoute("listHomework.json", request -> {
            JsonObject member = request.member();
            boolean past = "1".equals(request.get("status"));
            long now = System.currentTimeMillis();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : data.filter("homeworks", "positionId", member.get("positionId").getAsString())) {
                JsonObject homework = e.getAsJsonObject();
                if (past == now > homework.get("finishTime").getAsLong()) {
                    rows.add(homework);
                }
            }
            rows.sort((a, b) -> Long.compare(b.get("startTime").getAsLong(), a.get("startTime").getAsLong()));
            JsonArray list = new JsonArray();
            for (JsonObject homework : rows) {
                JsonObject row = homework.deepCopy();
                row.remove("itemIds");
                row.remove("positionId");
                row.addProperty("homeworkResultId", member.get("memberId").getAsString() + "-" + homework.get("homeworkId").getAsString());
                int answered = answers(data, member, homework).size();
                row.addProperty("status", answered == 0 ? "0" : answered < homework.getAsJsonArray("itemIds").size() ? "1" : "2");
                list.add(row);
            }
            JsonObject answer = StubServer.ok();
            answer.add("homeworkVoList", StubServer.page(list, request));
            return answer;
        });
        server.memberRoute("selectSingleHomeworkItem.json", request -> {
            JsonObject homework = data.find("homeworks", "homeworkId", request.get("homeworkId"));
            JsonArray items = new JsonArray();
            for (JsonElement id : homework.getAsJsonArray("itemIds")) {
                JsonObject item = new JsonObject();
                item.add("itemId", id);
                items.add(item);
            }
            JsonObject answer = StubServer.ok();
            answer.add("data", items);
            return answer;
        });
        server.memberRoute("selectItemPoolDetailByHomeworkId.json", request -> {
            JsonObject homework = data.find("homeworks", "homeworkId", request.get("homeworkId"));
            String itemId = homework.getAsJsonArray("itemIds").get(Integer.parseInt(request.get("itemNo"))).getAsString();
            JsonObject detail = pictures(server, data.find("item_pool", "itemId", itemId));
            JsonObject result = answers(data, request.member(), homework).get(itemId);
            if (result != null) {
                JsonObject saved = new JsonObject();
                saved.add("optionNo", result.get("optionNo"));
                detail.add("homeworkItemResult", saved);
            }
            JsonObject answer = StubServer.ok();
            answer.add("itemPoolDetail", detail);
            return answer;
        });
        for (JsonElement e : data.table("item_pool")) {
            for (JsonElement picture : e.getAsJsonObject().getAsJsonArray("poolImageList")) {
                MemberRoutes.servePicture(server, picture.getAsJsonObject().get("imageId").getAsString());
            }
        }
        server.memberRoute("answerHomeworkItemV2.json", request -> {
            JsonObject member = request.member();
            JsonObject homework = data.find("homeworks", "homeworkId", request.get("homeworkId"));
            JsonObject result = answers(data, member, homework).get(request.get("itemId"));
            if (result == null) {
                result = new JsonObject();
                result.addProperty("memberId", member.get("memberId").getAsString());
                result.addProperty("homeworkId", request.get("homeworkId"));
                result.addProperty("homeworkClassId", request.get("homeworkClassId"));
                result.addProperty("itemId", request.get("itemId"));
                data.table("homework_results").add(result);
            }
            result.addProperty("optionNo", request.get("optionNo"));
            return StubServer.result("00", "提交成功");
        });
    }

    /** A copy of the item with its pictures' imageId as this server's address. */
    static JsonObject pictures(StubServer server, JsonObject item) {
        JsonObject copy = item.deepCopy();
        for (JsonElement picture : copy.getAsJsonArray("poolImageList")) {
            picture.getAsJsonObject().addProperty("imageId", server.url() + picture.getAsJsonObject().get("imageId").getAsString());
        }
        return copy;
    }

    /** The member's saved answers to the homework, by item. */
    private static Map<String, JsonObject> answers(Data data, JsonObject member, JsonObject homework) {
        Map<String, JsonObject> answers = new HashMap<>();
        for (JsonElement e : data.filter("homework_results", "memberId", member.get("memberId").getAsString())) {
            JsonObject result = e.getAsJsonObject();
            if (result.get("homeworkId").getAsString().equals(homework.get("homeworkId").getAsString())) {
                answers.put(result.get("itemId").getAsString(), result);
            }
        }
        return answers;
    }
}
