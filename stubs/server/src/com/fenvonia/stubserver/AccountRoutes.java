package com.fenvonia.stubserver;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

/** The stand-in server's account paths: sign-in, picture captcha, SMS code and password reset. */
public class AccountRoutes {

    /** The picture captcha last drawn, and the SMS code last "sent" to each phone. */
    public static volatile String captcha;
    public static final Map<String, String> smsCodes = new HashMap<>();
    private static final Random random = new Random();

    static void register(StubServer server) {
        server.route("loginForMobileMSA_S.json", request -> {
            JsonObject member = server.data.find("members", "loginId", String.valueOf(request.get("userId")));
            if (member == null || !member.get("password").getAsString().equals(request.get("password"))) {
                return StubServer.result("01", "用户名或密码错误");
            }
            request.signIn(member);
            JsonObject answer = StubServer.result("00", "登录成功");
            answer.addProperty("positionId", member.get("positionId").getAsString());
            answer.addProperty("testMember", member.get("testMember").getAsString());
            JsonObject info = new JsonObject();
            for (String key : new String[]{"memberId", "memberName", "loginId", "currentMemberRoleId", "currentMemberRole",
                    "slogan", "memberImageUrl", "areaCode", "unitId", "type"}) {
                info.add(key, member.get(key));
            }
            answer.add("loginInfo", info);
            return answer;
        });
        server.route("privacyPolicy.html", request -> page("隐私政策"));
        server.route("userServiceAgreement.html", request -> page("用户使用协议"));
        server.route("getIdentifyCode.json", request -> {
            captcha = String.format("%04d", random.nextInt(10000));
            System.out.println("stand-in server: picture captcha " + captcha);
            JsonObject answer = StubServer.ok();
            answer.addProperty("result", Base64.getEncoder().encodeToString(draw(captcha)));
            return answer;
        });
        server.route("checkLoginPhone.json", request ->
                server.data.find("members", "phone", String.valueOf(request.get("username"))) == null
                        ? StubServer.result("11", "该手机号未注册") : StubServer.result("10", "该手机号已注册"));
        server.route("sendVerCodeForApp.json", request -> {
            if (captcha == null || !captcha.equals(request.get("imgCaptcha"))) {
                return StubServer.result("02", "图片验证码错误");
            }
            captcha = null;
            String code = String.format("%04d", random.nextInt(10000));
            synchronized (smsCodes) {
                smsCodes.put(request.get("username"), code);
            }
            System.out.println("stand-in server: SMS code " + code + " to " + request.get("username"));
            return StubServer.result("00", "验证码已发送");
        });
        server.route("resetMemberByPhoneForApp.json", request -> {
            String phone = request.get("username");
            JsonObject member = server.data.find("members", "phone", String.valueOf(phone));
            synchronized (smsCodes) {
                if (member == null || request.get("msgCaptcha") == null || !request.get("msgCaptcha").equals(smsCodes.get(phone))) {
                    return StubServer.result("03", "短信验证码错误");
                }
                smsCodes.remove(phone);
            }
            member.addProperty("password", request.get("newpassword"));
            return StubServer.result("00", "密码修改成功");
        });
    }

    private static Object page(String title) {
        return new StubServer.Raw("text/html; charset=utf-8", ("<html><body><h3>" + title
                + "</h3><p>知行书院示范平台</p></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private static byte[] draw(String text) throws java.io.IOException {
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 26));
        g.drawString(text, 12, 30);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
