package com.fenvonia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static com.fenvonia.stubserver.Regulation.str;

/**
 * The stand-in server's paths for the app's member screens: a canteen's members, a member's own
 * certificates, the certificates' pictures (one placeholder picture, certificate.png) and the zip of
 * a canteen's certificates of one year and term.
 */
class MemberRoutes {

    static void register(StubServer server) {
        Data data = server.data;

        // a unit's members (id), of a position, by name or phone, paged
        server.memberRoute("listMember_S.json", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject m : Regulation.members(data, Regulation.inUnit(req.get("id"))
                    .and(Regulation.ofPosition(req.get("positionId"))).and(Regulation.matching(req.get("searchText"))))) {
                JsonObject unit = Regulation.unitOf(data, m);
                JsonObject o = new JsonObject();
                o.addProperty("name", str(m, "memberName"));
                o.addProperty("phone", str(m, "phone"));
                o.addProperty("unitName", unit == null ? "" : str(unit, "unitName"));
                o.addProperty("memberRoleId", str(m, "currentMemberRoleId"));
                o.addProperty("positionId", str(m, "positionId"));
                o.addProperty("imageId", str(m, "memberImageUrl"));
                list.add(o);
            }
            JsonObject answer = StubServer.ok();
            answer.add("memberList", StubServer.page(list, req));
            return answer;
        });

        // the signed-in member's certificates of the position
        server.memberRoute("listLearningCertMember.json", req -> {
            String positionId = req.get("positionId");
            JsonArray list = new JsonArray();
            for (JsonElement e : data.filter("certificates", "memberId", str(req.member(), "memberId"))) {
                JsonObject cert = e.getAsJsonObject();
                if (positionId == null || positionId.isEmpty() || positionId.equals(str(cert, "positionId"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("name", str(cert, "name"));
                    o.addProperty("imageId", server.url() + str(cert, "imageId"));
                    list.add(o);
                }
            }
            JsonObject answer = StubServer.ok();
            answer.add("learningCertVoList", list);
            return answer;
        });

        for (JsonElement e : data.table("certificates")) {
            servePicture(server, str(e.getAsJsonObject(), "imageId"));
        }

        // campus/downloadLearningCert.html: the pictures of a unit's certificates of one year and term
        server.route("downloadLearningCert.html", req -> {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                for (JsonElement e : data.filter("certificates", "unitId", req.get("unitId"))) {
                    JsonObject cert = e.getAsJsonObject();
                    if (str(cert, "year").equals(req.get("year")) && str(cert, "term").equals(req.get("term"))) {
                        JsonObject member = data.find("members", "memberId", str(cert, "memberId"));
                        zip.putNextEntry(new ZipEntry(str(member, "memberName") + ".png"));
                        zip.write(picture());
                        zip.closeEntry();
                    }
                }
            }
            return new StubServer.Raw("application/zip", bytes.toByteArray());
        });
    }

    /** Answers the placeholder picture at the imageId's path (routes go by the last part of a path). */
    static void servePicture(StubServer server, String imageId) {
        server.route(imageId.substring(imageId.lastIndexOf('/') + 1), req -> new StubServer.Raw("image/png", picture()));
    }

    private static byte[] picture() throws java.io.IOException {
        try (InputStream in = MemberRoutes.class.getResourceAsStream("/certificate.png")) {
            return StubServer.readAll(in);
        }
    }
}
