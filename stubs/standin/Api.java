/*
 * The stand-in server's two API calls of api.service.example, done for real:
 * POST /api/Core/write_poetry35 renders the first line's text of the form field "con" into a PNG
 * and answers {"code":200,"data":"data:image/png;base64,..."};
 * POST /api/Upload/base64_img_save stores the image of the form field "base64" and answers
 * {"code":200,"data":"/<stored path>"}. Bad input answers code 400.
 */
package standin;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

final class Api {
    private static final Pattern FIRST_VAL = Pattern.compile("\"val\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");

    static String answer(StandInServer.Request request) throws IOException {
        Map<String, String> form = form(new String(request.body, StandardCharsets.UTF_8));
        switch (request.path) {
            case "/api/Core/write_poetry35": {
                Matcher val = FIRST_VAL.matcher(form.getOrDefault("con", ""));
                String text = val.find() ? val.group(1).replaceAll("\\\\(.)", "$1").trim() : "";
                if (text.isEmpty()) return error("no text");
                return ok("data:image/png;base64," + Base64.getEncoder().encodeToString(render(text)));
            }
            case "/api/Upload/base64_img_save": {
                byte[] image;
                try {
                    image = Base64.getMimeDecoder().decode(form.getOrDefault("base64", ""));
                } catch (IllegalArgumentException e) {
                    return error("bad base64");
                }
                if (ImageIO.read(new ByteArrayInputStream(image)) == null) return error("not an image");
                File dir = new File(System.getProperty("java.io.tmpdir"), "standin-uploads");
                dir.mkdirs();
                File stored = File.createTempFile("img", ".jpg", dir);
                Files.write(stored.toPath(), image);
                return ok("/uploads/" + stored.getName());
            }
            default:
                return error("unknown call");
        }
    }

    /** The text in black on white, one line, in a font that has Chinese characters. */
    static byte[] render(String text) throws IOException {
        System.setProperty("java.awt.headless", "true");
        Font font = new Font("WenQuanYi Micro Hei", Font.PLAIN, 48);
        BufferedImage probe = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
        FontMetrics metrics = probe.createGraphics().getFontMetrics(font);
        BufferedImage image = new BufferedImage(metrics.stringWidth(text) + 80, metrics.getHeight() + 80, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(Color.BLACK);
        g.setFont(font);
        g.drawString(text, 40, 40 + metrics.getAscent());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static String ok(String data) {
        return "{\"code\":200,\"data\":\"" + data + "\"}";
    }

    private static String error(String message) {
        return "{\"code\":400,\"msg\":\"" + message + "\"}";
    }
}
