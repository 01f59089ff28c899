package com.fenvonia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The stand-in server's paths for the app's assessment screens: the exam of the signed-in member's position
 * (exams.json, items from item_pool.json) and each member's attempt (exam_results): generated
 * with its items and answer time, answers recorded, scored on submit.
 */
class AssessmentRoutes {

    static void register(StubServer server) {
        Data data = server.data;
        server.memberRoute("getExamVo.json", request -> {
            JsonObject answer = StubServer.ok();
            JsonObject exam = null;
            for (JsonElement e : data.filter("exams", "memberId", request.member().get("memberId").getAsString())) {
                if (e.getAsJsonObject().get("positionId").getAsString().equals(request.get("positionId"))) {
                    exam = e.getAsJsonObject();
                }
            }
            if (exam != null) {
                JsonObject vo = exam.deepCopy();
                vo.remove("itemIds");
                vo.remove("positionId");
                JsonObject attempt = attempt(data, request.member(), exam.get("id").getAsString());
                if (attempt != null) {
                    vo.add("resultEndTime", attempt.get("resultEndTime"));
                    vo.add("submitTime", attempt.get("submitTime"));
                }
                answer.add("examVo", vo);
            }
            return answer;
        });
        server.memberRoute("generateExamResult.json", request -> {
            JsonObject member = request.member();
            JsonObject exam = data.find("exams", "id", request.get("examId"));
            if (attempt(data, member, exam.get("id").getAsString()) == null) {
                long now = System.currentTimeMillis();
                JsonObject attempt = new JsonObject();
                attempt.addProperty("examId", exam.get("id").getAsString());
                attempt.addProperty("memberId", member.get("memberId").getAsString());
                attempt.addProperty("startTime", String.valueOf(now));
                attempt.addProperty("resultEndTime", String.valueOf(now + exam.get("duration").getAsLong() * 60000));
                JsonArray items = new JsonArray();
                for (JsonElement id : exam.getAsJsonArray("itemIds")) {
                    JsonObject item = new JsonObject();
                    item.addProperty("examItemResultId", member.get("memberId").getAsString() + "-" + exam.get("id").getAsString() + "-" + items.size());
                    item.add("itemId", id);
                    item.addProperty("serialNo", String.valueOf(items.size()));
                    items.add(item);
                }
                attempt.add("items", items);
                data.table("exam_results").add(attempt);
            }
            return StubServer.ok();
        });
        server.memberRoute("listExamItem.json", request -> {
            JsonObject attempt = attempt(data, request.member(), request.get("examId"));
            if (attempt == null) {
                return StubServer.result("01", "尚未开始考核");
            }
            JsonArray items = new JsonArray();
            for (JsonElement e : attempt.getAsJsonArray("items")) {
                JsonObject item = new JsonObject();
                item.add("itemType", data.find("item_pool", "itemId", e.getAsJsonObject().get("itemId").getAsString()).get("itemType"));
                items.add(item);
            }
            JsonObject answer = StubServer.ok();
            answer.add("endTime", attempt.get("resultEndTime"));
            answer.addProperty("totalCount", String.valueOf(items.size()));
            answer.add("examItemVoList", StubServer.page(items, request));
            return answer;
        });
        server.memberRoute("getItemPoolDetailByExamId.json", request -> {
            JsonObject attempt = attempt(data, request.member(), request.get("examId"));
            JsonObject item = attempt.getAsJsonArray("items").get(Integer.parseInt(request.get("itemNo"))).getAsJsonObject();
            JsonObject detail = HomeworkRoutes.pictures(server, data.find("item_pool", "itemId", item.get("itemId").getAsString()));
            detail.add("examItemResultId", item.get("examItemResultId"));
            detail.add("resultOptionNo", item.get("optionNo"));
            detail.add("answerResult", item.get("answerResult"));
            JsonObject answer = StubServer.ok();
            answer.add("examItemDetailVo", detail);
            return answer;
        });
        server.memberRoute("answerExamItem.json", request -> {
            for (JsonElement e : data.filter("exam_results", "memberId", request.member().get("memberId").getAsString())) {
                for (JsonElement item : e.getAsJsonObject().getAsJsonArray("items")) {
                    if (item.getAsJsonObject().get("examItemResultId").getAsString().equals(request.get("examItemResultId"))) {
                        item.getAsJsonObject().addProperty("optionNo", request.get("optionNo"));
                        return StubServer.result("00", "答题成功");
                    }
                }
            }
            return StubServer.result("01", "没有这道题");
        });
        server.memberRoute("listExamItemResult.json", request -> {
            JsonObject attempt = attempt(data, request.member(), request.get("examId"));
            int right = 0;
            JsonArray items = new JsonArray();
            for (JsonElement e : attempt.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                item.remove("examItemResultId");
                right += item.has("answerResult") && "0".equals(item.get("answerResult").getAsString()) ? 1 : 0;
                items.add(item);
            }
            JsonObject answer = StubServer.ok();
            answer.addProperty("countRight", String.valueOf(right));
            answer.addProperty("totalCount", String.valueOf(items.size()));
            answer.add("startTime", attempt.get("startTime"));
            answer.add("endTime", attempt.get("resultEndTime"));
            answer.add("submitTime", attempt.get("submitTime"));
            answer.add("examItemResultVoList", items);
            return answer;
        });
        server.memberRoute("submitExamItem.json", request -> {
            JsonObject attempt = attempt(data, request.member(), request.get("examId"));
            attempt.addProperty("submitTime", String.valueOf(System.currentTimeMillis()));
            for (JsonElement e : attempt.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                String answer = data.find("item_pool", "itemId", item.get("itemId").getAsString()).get("itemAnswer").getAsString();
                item.addProperty("answerResult", item.has("optionNo") && answer.equals(item.get("optionNo").getAsString()) ? "0" : "2");
            }
            return StubServer.result("00", "交卷成功");
        });
    }

    /** The member's attempt at the exam, or null. */
    static JsonObject attempt(Data data, JsonObject member, String examId) {
        for (JsonElement e : data.filter("exam_results", "memberId", member.get("memberId").getAsString())) {
            if (e.getAsJsonObject().get("examId").getAsString().equals(examId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
