/*
 * Local stand-in for the wiki's web API (w/api.php) and its image host, JDK only.
 *
 * It serves a small invented wiki kept as plain files (stubs/wiki/store: pages/*.html,
 * images/*, namespaces.txt; format in stubs/wiki/README.md) over HTTPS on 127.0.0.1, so the app's
 * own Retrofit and Glide code reach it unchanged through the JVM settings that
 * build-tools/wiki-cert.sh documents (hosts file + trust store). Host names, the project namespace,
 * the code-check action and the home carousel's pages are read from the app's source at start, so
 * they stay the code's own. Every answer is computed from the stored pages and images and the
 * request's parameters.
 *
 * Run: java stubs/wiki/src/wikistub/WikiServer.java [storeDir=stubs/wiki/store] [port=443]
 * In a JVM: WikiServer.start(Paths.get("stubs/wiki/store"), 443) (returns the running server).
 */
package wikistub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadLocalRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class WikiServer {

    /** Password of target/wiki/wiki.p12 (key and store), as made by build-tools/wiki-cert.sh. */
    public static final String PASSWORD = "wikistub";

    public static void main(String[] args) throws Exception {
        Path store = Paths.get(args.length > 0 ? args[0] : "stubs/wiki/store").toAbsolutePath();
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 443;
        Path root = findRoot(store);
        WikiServer wiki = new WikiServer(store, root);
        serve(wiki, port, keystore(root));
        System.out.println("wiki stand-in on " + System.getProperty("wiki.ip", "127.0.0.1") + ":" + port + " for " + wiki.apiHost + ", "
                + wiki.imageHost + (wiki.desktopHost != null ? ", " + wiki.desktopHost : "")
                + " (" + wiki.pages.size() + " pages, " + wiki.images.size() + " images)");
    }

    /** Starts on 127.0.0.1:port (or the address in -Dwiki.ip) with target/wiki/wiki.p12 (made by wiki-cert.sh when missing). */
    public static HttpsServer start(Path storeDir, int port) throws IOException, GeneralSecurityException {
        Path root = findRoot(storeDir.toAbsolutePath());
        return start(storeDir, port, root, keystore(root));
    }

    public static HttpsServer start(Path storeDir, int port, Path root, Path keystore)
            throws IOException, GeneralSecurityException {
        return serve(new WikiServer(storeDir.toAbsolutePath(), root), port, keystore);
    }

    /** root/target/wiki/wiki.p12, made by build-tools/wiki-cert.sh first when it is missing. */
    static Path keystore(Path root) throws IOException {
        Path keystore = root.resolve("target/wiki/wiki.p12");
        if (!Files.exists(keystore)) {
            try {
                Process p = new ProcessBuilder("bash", "build-tools/wiki-cert.sh").directory(root.toFile())
                        .inheritIO().start();
                if (p.waitFor() != 0) throw new IOException("build-tools/wiki-cert.sh failed");
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IOException(e);
            }
        }
        return keystore;
    }

    /**
     * TLS is set up with SunJSSE and one SSLEngine made here, before any other provider (such as
     * Robolectric's Conscrypt) is put first.
     */
    private static HttpsServer serve(WikiServer wiki, int port, Path keystore) throws IOException, GeneralSecurityException {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keystore)) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(kmf.getKeyManagers(), null, null);
        ssl.createSSLEngine();
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(System.getProperty("wiki.ip", "127.0.0.1")), port), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "wiki-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", wiki::handle);
        server.start();
        return server;
    }

    /* ============================ the site's names, from the app's code ============================ */

    final String apiHost, imageHost, desktopHost, siteName, codeAction;
    /** Game pages the home carousel links to, and the image-host paths of their cover images. */
    final List<String> carouselPages = new ArrayList<>(), carouselCovers = new ArrayList<>();

    private static final Set<String> SOURCES = Set.of("App.java", "GlideImageLoader.java", "LinkHandler.java",
            "DataRepository.java", "ApiService.java", "Defaults.java");

    static Path findRoot(Path from) throws IOException {
        for (Path p = from.toAbsolutePath(); p != null; p = p.getParent()) {
            if (Files.isDirectory(p.resolve("src/main/java"))) return p;
        }
        throw new IOException("no src/main/java above " + from);
    }

    private static String find(Map<String, String> src, String file, String regex) {
        String text = src.get(file);
        if (text == null) return null;
        Matcher m = Pattern.compile(regex).matcher(text);
        return m.find() ? m.group(1) : null;
    }

    /* ============================ the store ============================ */

    final Map<Integer, String> nsNames = new TreeMap<>();
    final Map<String, Integer> nsIds = new HashMap<>();
    final Map<String, Page> pages = new TreeMap<>();
    final Map<String, Image> images = new TreeMap<>();
    final Map<String, Image> coverPaths = new HashMap<>();
    private final Map<String, byte[]> thumbCache = new ConcurrentHashMap<>();

    static final class Page {
        int id, ns, revid;
        String title, source, html, text, trail, redirect;
        List<String> categories = new ArrayList<>();
        List<String[]> uploads = new ArrayList<>();
        Set<String> imagesUsed = new LinkedHashSet<>();
        Set<String> links = new LinkedHashSet<>();
        Instant touched;

        /**
         * The first image met in the HTML or in file links becomes the page image. MediaWiki's
         * PageImages extension instead scores the candidates by position and size, and may pick
         * another image or none.
         */
        String pageImage() {
            for (String f : imagesUsed) return f;
            return null;
        }
    }

    static final class Image {
        String name, mime, mediatype;
        byte[] bytes;
        int width, height;
        Instant modified;
    }

    WikiServer(Path store, Path root) throws IOException {
        Map<String, String> src = new HashMap<>();
        try (Stream<Path> files = Files.walk(root.resolve("src/main/java"))) {
            for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".java"))::iterator) {
                String n = p.getFileName().toString();
                if (SOURCES.contains(n)) src.putIfAbsent(n, Files.readString(p));
            }
        }
        String domain = find(src, "App.java", "sBASE_URL\\s*=\\s*\"([^\"/]+)/?\"");
        String prefix = find(src, "App.java", "getString\\(\"site_domain_prefix\",\\s*\"([^\"]+)\"\\)");
        if (domain == null || prefix == null) throw new IOException("site domain not found in App.java");
        apiHost = prefix + "." + domain;
        imageHost = find(src, "GlideImageLoader.java", "replace\\(\"([^\"/]+)/\",\\s*\"\\1/thumb/\"\\)");
        if (imageHost == null) throw new IOException("image host not found in GlideImageLoader.java");
        desktopHost = find(src, "LinkHandler.java", "getDesktopURLFromMobile[^}]*?replace\\(\"[^\"]*\",\\s*\"([^\"]+)\"\\)");
        siteName = find(src, "DataRepository.java", "parsePage\\(\"([^\":]+):News\"\\)");
        codeAction = find(src, "ApiService.java", "action=(\\w+)[^\"]*\"\\)\\s*Call<WikiCodeObject>");
        for (String line : src.getOrDefault("Defaults.java", "").split("\n")) {
            if (!line.contains("new GameCarouselItem(")) continue;
            Matcher cover = Pattern.compile("\"https://" + Pattern.quote(imageHost) + "(/[^\"]+)\"").matcher(line);
            Matcher page = Pattern.compile("\"https://[^\"/]+/wiki/([^\"]+)\"").matcher(line);
            if (cover.find()) carouselCovers.add(cover.group(1));
            if (page.find()) carouselPages.add(page.group(1).replace('_', ' '));
        }

        // namespaces
        int maxNs = 0;
        for (String line : Files.readAllLines(store.resolve("namespaces.txt"))) {
            if (line.startsWith("#") || line.isBlank()) continue;
            String[] parts = subst(line.trim()).split("\\s+", 2);
            int id = Integer.parseInt(parts[0]);
            String[] names = parts.length > 1 ? parts[1].split("\\|") : new String[]{""};
            nsNames.put(id, names[0].trim());
            for (String n : names) nsIds.put(n.trim().toLowerCase(Locale.ROOT), id);
            maxNs = Math.max(maxNs, id);
        }
        for (String t : carouselPages) {
            int c = t.indexOf(':');
            if (c > 0 && !nsIds.containsKey(t.substring(0, c).toLowerCase(Locale.ROOT))) {
                maxNs += 2 - maxNs % 2;
                nsNames.put(maxNs, t.substring(0, c));
                nsIds.put(t.substring(0, c).toLowerCase(Locale.ROOT), maxNs);
            }
        }

        // images
        try (Stream<Path> files = Files.list(store.resolve("images"))) {
            for (Path p : files.sorted().collect(Collectors.toList())) {
                Image img = new Image();
                img.name = fileName(p.getFileName().toString());
                img.bytes = Files.readAllBytes(p);
                img.modified = Files.getLastModifiedTime(p).toInstant();
                String ext = img.name.substring(img.name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
                if (ext.equals("svg")) {
                    img.mime = "image/svg+xml";
                    img.mediatype = "DRAWING";
                    String svg = new String(img.bytes, StandardCharsets.UTF_8);
                    Matcher w = Pattern.compile("<svg[^>]*\\swidth=\"(\\d+)").matcher(svg);
                    Matcher h = Pattern.compile("<svg[^>]*\\sheight=\"(\\d+)").matcher(svg);
                    img.width = w.find() ? Integer.parseInt(w.group(1)) : 0;
                    img.height = h.find() ? Integer.parseInt(h.group(1)) : 0;
                } else {
                    img.mime = ext.equals("jpg") || ext.equals("jpeg") ? "image/jpeg" : "image/" + ext;
                    img.mediatype = "BITMAP";
                    BufferedImage bi = ImageIO.read(new ByteArrayInputStream(img.bytes));
                    img.width = bi.getWidth();
                    img.height = bi.getHeight();
                }
                images.put(img.name, img);
            }
        }

        // pages: header lines, a blank line, HTML
        List<Page> loaded = new ArrayList<>();
        try (Stream<Path> files = Files.list(store.resolve("pages"))) {
            for (Path p : files.filter(f -> f.toString().endsWith(".html")).sorted().collect(Collectors.toList())) {
                String content = subst(Files.readString(p));
                int split = content.indexOf("\n\n");
                String head = split < 0 ? content : content.substring(0, split);
                String body = split < 0 ? "" : content.substring(split + 2);
                Map<String, List<String>> h = new HashMap<>();
                for (String line : head.split("\n")) {
                    int c = line.indexOf(':');
                    if (line.startsWith("#") || c < 0) continue;
                    h.computeIfAbsent(line.substring(0, c).trim(), k -> new ArrayList<>()).add(line.substring(c + 1).trim());
                }
                List<String[]> instances = new ArrayList<>();
                if (h.containsKey("template")) {
                    for (String t : carouselPages) {
                        int c = t.indexOf(':');
                        instances.add(new String[]{c > 0 ? t.substring(0, c) : "", c > 0 ? t.substring(c + 1) : t});
                    }
                    for (String cover : h.getOrDefault("covers", List.of())) {
                        Image img = images.get(fileName(cover));
                        if (img != null) for (String path : carouselCovers) coverPaths.put(path, img);
                    }
                } else {
                    instances.add(null);
                }
                for (String[] inst : instances) {
                    java.util.function.UnaryOperator<String> fill = s -> inst == null ? s
                            : s.replace("{{NS}}", inst[0]).replace("{{PAGE}}", inst[1]);
                    Page pg = new Page();
                    pg.title = normalize(fill.apply(h.get("title").get(0)));
                    pg.ns = nsOf(pg.title);
                    pg.source = fill.apply(body).strip();
                    pg.touched = Files.getLastModifiedTime(p).toInstant();
                    if (h.containsKey("trail")) pg.trail = fill.apply(h.get("trail").get(0));
                    if (h.containsKey("redirect")) pg.redirect = normalize(h.get("redirect").get(0));
                    for (String c : h.getOrDefault("categories", List.of()))
                        for (String cat : c.split(",")) if (!cat.isBlank()) pg.categories.add(cat.trim());
                    for (String u : h.getOrDefault("upload", List.of())) pg.uploads.add(u.split("\\s*\\|\\s*", 3));
                    loaded.add(pg);
                    pages.put(pg.title, pg);
                }
            }
        }
        // Page ids run 1, 2, 3 in title order and are handed out afresh at each start, so adding a
        // page renumbers every page after it. MediaWiki fixes a page's id when the page is
        // created.
        int id = 1;
        for (Page pg : pages.values()) pg.id = id++;
        for (Page pg : loaded) {
            pg.html = pg.redirect != null ? redirectHtml(pg.redirect) : expand(pg.source, 0);
            CRC32 crc = new CRC32();
            crc.update(pg.html.getBytes(StandardCharsets.UTF_8));
            // The revision id is 100000 plus the CRC32 of the HTML modulo 900000, so it stays
            // within 100000..999999, changes only when the HTML does and can repeat across pages.
            // MediaWiki instead numbers revisions in one rising sequence. A CRC of 1234567 gives
            // 100000 + 334567 = 434567.
            pg.revid = 100000 + (int) (crc.getValue() % 900000);
            pg.text = plainText(pg.html);
            Matcher img = Pattern.compile("//" + Pattern.quote(imageHost) + "/(?:thumb/|archive/)?[0-9a-f]/[0-9a-f]{2}/([^/\"'\\s>]+)").matcher(pg.html);
            while (img.find()) pg.imagesUsed.add(decode(img.group(1)));
            Matcher link = Pattern.compile("href=\"/wiki/([^\"#?]+)").matcher(pg.html);
            while (link.find()) {
                String t = normalize(decode(link.group(1)));
                pg.links.add(t);
                if (nsOf(t) == 6) pg.imagesUsed.add(fileName(t.substring(t.indexOf(':') + 1)));
            }
            pg.imagesUsed.retainAll(images.keySet());
        }
    }

    private String subst(String s) {
        return siteName == null ? s : s.replace("{{SITENAME}}", siteName);
    }

    private String expand(String source, int depth) {
        StringBuilder out = new StringBuilder();
        Matcher m = Pattern.compile("\\{\\{(file|thumb|include):([^}|]+)(?:\\|(\\d+))?}}").matcher(source);
        while (m.find()) {
            String arg = m.group(2).trim(), rep;
            switch (m.group(1)) {
                case "file": rep = "//" + imageHost + imagePath(fileName(arg)); break;
                case "thumb": rep = "//" + imageHost + thumbPath(fileName(arg), Integer.parseInt(m.group(3))); break;
                default:
                    Page inc = pages.get(normalize(arg));
                    rep = inc == null || depth > 3 ? "" : expand(inc.source, depth + 1);
            }
            m.appendReplacement(out, Matcher.quoteReplacement(rep));
        }
        m.appendTail(out);
        return out.toString();
    }

    private static String redirectHtml(String target) {
        return "<div class=\"redirectMsg\"><p>Redirect to:</p><ul class=\"redirectText\"><li><a href=\"/wiki/"
                + target.replace(' ', '_') + "\" title=\"" + esc(target) + "\">" + esc(target) + "</a></li></ul></div>";
    }

    /* ============================ titles and image paths ============================ */

    String normalize(String raw) {
        String t = raw.replace('_', ' ').trim().replaceAll("\\s+", " ");
        int c = t.indexOf(':');
        if (c > 0) {
            Integer ns = nsIds.get(t.substring(0, c).trim().toLowerCase(Locale.ROOT));
            if (ns != null && ns != 0) return nsNames.get(ns) + ":" + ucfirst(t.substring(c + 1).trim());
        }
        return ucfirst(t);
    }

    int nsOf(String title) {
        int c = title.indexOf(':');
        if (c <= 0) return 0;
        Integer ns = nsIds.get(title.substring(0, c).toLowerCase(Locale.ROOT));
        return ns == null ? 0 : ns;
    }

    private static String ucfirst(String s) {
        return s.isEmpty() ? s : s.substring(0, 1).toUpperCase(Locale.ROOT) + s.substring(1);
    }

    /** A file's stored name: spaces as underscores, first letter upper-case (as MediaWiki keeps it). */
    static String fileName(String name) {
        return ucfirst(name.trim().replace(' ', '_'));
    }

    static String hashDirs(String name) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(name.getBytes(StandardCharsets.UTF_8));
            String hex = String.format("%02x", d[0] & 0xff);
            return hex.charAt(0) + "/" + hex;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static String imagePath(String name) {
        return "/" + hashDirs(name) + "/" + name;
    }

    static String thumbPath(String name, int width) {
        return "/thumb/" + hashDirs(name) + "/" + name + "/" + width + "px-" + name;
    }

    String imageUrl(String name) {
        return "https://" + imageHost + imagePath(name);
    }

    /* ============================ HTTP ============================ */

    private void handle(HttpExchange ex) throws IOException {
        try {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
            String path = ex.getRequestURI().getRawPath();
            if (host.equals(imageHost)) {
                serveImage(ex, path);
            } else if (path.equals("/w/api.php")) {
                String query = ex.getRequestURI().getRawQuery();
                if ("POST".equals(ex.getRequestMethod())) {
                    String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                    query = query == null ? body : query + "&" + body;
                }
                // The answer is always JSON, whatever the format parameter says. MediaWiki's
                // api.php uses the HTML-wrapped jsonfm when format is absent and also offers other
                // formats.
                send(ex, 200, "application/json; charset=utf-8", json(api(params(query))).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/wiki/")) {
                Page p = pages.get(normalize(decode(path.substring(6))));
                if (p == null) {
                    send(ex, 404, "text/html; charset=utf-8", "<!DOCTYPE html><html><body><p>There is no page with this title.</p></body></html>".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                            + esc(p.title) + "</title></head><body><h1>" + esc(p.title) + "</h1>" + p.html + "</body></html>")
                            .getBytes(StandardCharsets.UTF_8));
                }
            } else {
                send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            // A runtime failure is a plain-text 500 here. MediaWiki's api.php reports one as a
            // JSON error whose code begins with internal_api_error_.
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Query parameters, URL-decoded; a parameter given twice keeps its last value. */
    static Map<String, String> params(String raw) {
        Map<String, String> p = new LinkedHashMap<>();
        if (raw == null) return p;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            p.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return p;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /* ============================ image host ============================ */

    /**
     * Originals (/h/hh/Name), thumbnails (/thumb/h/hh/Name/NNNpx-Name), old versions
     * (/archive/h/hh/TIME!Name) and the carousel's cover paths; any other form is not found, as on
     * a MediaWiki image host.
     */
    private void serveImage(HttpExchange ex, String rawPath) throws IOException {
        List<String> segs = new ArrayList<>(Arrays.asList(decode(rawPath).replaceFirst("^/+", "").split("/")));
        String kind = !segs.isEmpty() && (segs.get(0).equals("thumb") || segs.get(0).equals("archive")) ? segs.remove(0) : "";
        boolean archive = kind.equals("archive"), thumb = kind.equals("thumb");
        Image img = null;
        int width = 0;
        if (segs.size() == (thumb ? 4 : 3)) {
            img = coverPaths.get("/" + String.join("/", segs.subList(0, 3)));
            String name = archive ? segs.get(2).substring(segs.get(2).indexOf('!') + 1) : segs.get(2);
            Image found = images.get(name);
            if (img == null && found != null && hashDirs(name).equals(segs.get(0) + "/" + segs.get(1))) img = found;
        }
        Matcher m = thumb && img != null ? Pattern.compile("^(\\d+)px-" + Pattern.quote(segs.get(2)) + "$").matcher(segs.get(3)) : null;
        if (img == null || (m != null && !m.find())) {
            send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (m != null) width = Integer.parseInt(m.group(1));
        byte[] bytes = img.bytes;
        // A thumbnail at least as wide as the original is answered with the original bytes.
        // MediaWiki's thumbnail handler will not upscale a bitmap and answers such a request with
        // an error.
        if (width > 0 && width < img.width && img.mediatype.equals("BITMAP")) {
            final Image source = img;
            final int w = width;
            bytes = thumbCache.computeIfAbsent(img.name + "/" + width, k -> scale(source, w));
        }
        ex.getResponseHeaders().set("Cache-Control", "max-age=86400");
        send(ex, 200, img.mime, bytes);
    }

    private static byte[] scale(Image img, int width) {
        try {
            BufferedImage src = ImageIO.read(new ByteArrayInputStream(img.bytes));
            int height = Math.max(1, Math.round(src.getHeight() * (float) width / src.getWidth()));
            boolean jpeg = img.mime.equals("image/jpeg");
            BufferedImage out = new BufferedImage(width, height, jpeg ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = out.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            g.drawImage(src, 0, 0, width, height, null);
            g.dispose();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ImageIO.write(out, jpeg ? "jpg" : "png", bytes);
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /* ============================ w/api.php ============================ */

    private Map<String, Object> api(Map<String, String> p) {
        // Only "2" selects format version 2 here; MediaWiki also accepts "latest" for it.
        boolean fv2 = "2".equals(p.get("formatversion"));
        // A request without an action ends in the badvalue error below, whereas MediaWiki's
        // api.php shows its help page when no action is given.
        String action = p.getOrDefault("action", "help");
        if (action.equals("parse")) return parse(p, fv2);
        if (action.equals("query")) return query(p, fv2);
        if (action.equals(codeAction)) {
            if (!p.containsKey("code")) return error("missingparam", "The \"code\" parameter must be set.", fv2);
            // Sponsor codes are a licence check: this stand-in never accepts one.
            return map("validcode", "false");
        }
        return error("badvalue", "Unrecognized value for parameter \"action\": " + action + ".", fv2);
    }

    private Map<String, Object> error(String code, String info, boolean fv2) {
        Map<String, Object> e = map("code", code, "info", info);
        String doc = "See https://" + apiHost + "/w/api.php for API usage.";
        if (fv2) e.put("docref", doc);
        else e.put("*", doc);
        return map("error", e, "servedby", "wiki-stand-in");
    }

    private static Object flag(boolean fv2) {
        return fv2 ? (Object) Boolean.TRUE : "";
    }

    /** action=parse: the page's HTML (mobile-format sections when mobileformat is given) and props. */
    private Map<String, Object> parse(Map<String, String> p, boolean fv2) {
        String raw = p.containsKey("page") ? p.get("page") : p.get("title");
        if (raw == null || raw.isBlank()) return error("missingparam", "The \"page\" parameter must be set.", fv2);
        Page page = pages.get(normalize(raw));
        // The redirect is followed only when its target exists. No "redirects" entry naming the
        // source and target is added to the result, unlike MediaWiki's action=parse, which adds
        // one.
        if (page != null && page.redirect != null && p.containsKey("redirects")) page = pages.getOrDefault(page.redirect, page);
        if (page == null) return error("missingtitle", "The page you specified doesn't exist.", fv2);
        // This default list is MediaWiki's own, but only text, revid, links, images, categories,
        // displaytitle and properties are answered from it. Langlinks, templates, externallinks,
        // sections, iwlinks and parsewarnings, which MediaWiki returns, never appear.
        Set<String> props = new LinkedHashSet<>(split(p.getOrDefault("prop",
                "text|langlinks|categories|links|templates|images|externallinks|sections|revid|displaytitle|iwlinks|properties|parsewarnings")));
        Map<String, Object> r = map("title", page.title, "pageid", page.id);
        if (props.contains("revid")) r.put("revid", page.revid);
        if (props.contains("text")) {
            String html = p.containsKey("mobileformat") ? mobileSections(page.html)
                    : "<div class=\"mw-parser-output\">" + page.html + "</div>";
            r.put("text", fv2 ? html : map("*", html));
        }
        if (props.contains("links")) {
            List<Object> links = new ArrayList<>();
            for (String t : page.links) {
                if (nsOf(t) == 6 || nsOf(t) == 14) continue;
                Map<String, Object> l = map("ns", nsOf(t));
                if (fv2) {
                    l.put("title", t);
                    l.put("exists", pages.containsKey(t));
                } else {
                    if (pages.containsKey(t)) l.put("exists", "");
                    l.put("*", t);
                }
                links.add(l);
            }
            r.put("links", links);
        }
        if (props.contains("images")) r.put("images", new ArrayList<>(page.imagesUsed));
        if (props.contains("categories")) {
            List<Object> cats = new ArrayList<>();
            for (String c : page.categories) {
                Map<String, Object> e = map("sortkey", "");
                e.put(fv2 ? "category" : "*", c.replace(' ', '_'));
                cats.add(e);
            }
            r.put("categories", cats);
        }
        if (props.contains("displaytitle")) r.put("displaytitle", esc(page.title));
        if (props.contains("properties")) {
            Map<String, Object> pr = new LinkedHashMap<>();
            if (page.trail != null) pr.put("breadCrumbTrail", page.trail);
            if (page.pageImage() != null) pr.put("page_image", page.pageImage());
            if (fv2) {
                r.put("properties", pr);
            } else {
                List<Object> list = new ArrayList<>();
                pr.forEach((k, v) -> list.add(map("name", k, "*", v)));
                r.put("properties", list);
            }
        }
        if (props.contains("categorieshtml")) {
            String html = categoriesHtml(page);
            r.put("categorieshtml", fv2 ? html : map("*", html));
        }
        return map("parse", r);
    }

    /** Splits parser output at its h2 headings into MobileFrontend's div.mf-section-N blocks. */
    static String mobileSections(String html) {
        Matcher m = Pattern.compile("<h2[^>]*>(.*?)</h2>\\n?", Pattern.DOTALL).matcher(html);
        StringBuilder out = new StringBuilder();
        int section = 0, last = 0;
        out.append("<div class=\"mf-section-0\" id=\"mf-section-0\">");
        while (m.find()) {
            out.append(html, last, m.start()).append("</div>");
            section++;
            out.append("<h2 class=\"section-heading\">").append(m.group(1)).append("</h2>")
                    .append("<div class=\"mf-section-").append(section).append(" collapsible-block\" id=\"mf-section-")
                    .append(section).append("\">");
            last = m.end();
        }
        return out.append(html.substring(last)).append("</div>").toString();
    }

    private String categoriesHtml(Page page) {
        if (page.categories.isEmpty()) return "<div id=\"catlinks\" class=\"catlinks catlinks-allhidden\" data-mw=\"interface\"></div>";
        StringBuilder s = new StringBuilder("<div id=\"catlinks\" class=\"catlinks\" data-mw=\"interface\"><div id=\"mw-normal-catlinks\" class=\"mw-normal-catlinks\"><a href=\"/wiki/Special:Categories\" title=\"Special:Categories\">Categories</a>: <ul>");
        for (String c : page.categories) {
            String t = nsNames.get(14) + ":" + c;
            s.append("<li><a href=\"/wiki/").append(t.replace(' ', '_')).append("\" title=\"").append(esc(t))
                    .append(pages.containsKey(t) ? "\">" : "\" class=\"new\">").append(esc(c)).append("</a></li>");
        }
        return s.append("</ul></div></div>").toString();
    }

    /** action=query: list=search, list=random, titles=... and generator=search, with their props. */
    private Map<String, Object> query(Map<String, String> p, boolean fv2) {
        Map<String, Object> q = new LinkedHashMap<>();
        Map<String, Object> cont = new LinkedHashMap<>();
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("batchcomplete", flag(fv2));
        List<String> lists = split(p.get("list"));
        if (lists.contains("search")) {
            if (!p.containsKey("srsearch") || p.get("srsearch").isBlank())
                return error("missingparam", "The \"srsearch\" parameter must be set.", fv2);
            int offset = intParam(p, "sroffset", 0), limit = Math.min(intParam(p, "srlimit", 10), 500);
            Search s = search(p.get("srsearch"), p.get("srnamespace"), true);
            Set<String> info = new LinkedHashSet<>(split(p.getOrDefault("srinfo", "totalhits|suggestion|rewrittenquery")));
            Map<String, Object> si = new LinkedHashMap<>();
            if (info.contains("totalhits")) si.put("totalhits", s.hits.size());
            if (info.contains("suggestion") && s.suggestion != null) {
                si.put("suggestion", s.suggestion);
                si.put("suggestionsnippet", s.suggestionSnippet);
            }
            q.put("searchinfo", si);
            Set<String> srprop = new LinkedHashSet<>(split(p.getOrDefault("srprop", "size|wordcount|timestamp|snippet")));
            List<Object> results = new ArrayList<>();
            for (Hit h : s.hits.subList(Math.min(offset, s.hits.size()), Math.min(offset + limit, s.hits.size()))) {
                Map<String, Object> e = map("ns", h.page.ns, "title", h.page.title, "pageid", h.page.id);
                // Size counts the bytes of the rendered HTML and wordcount the words of its plain
                // text, while MediaWiki measures both on the page's wikitext.
                if (srprop.contains("size")) e.put("size", h.page.html.getBytes(StandardCharsets.UTF_8).length);
                if (srprop.contains("wordcount")) e.put("wordcount", tokens(h.page.text).size());
                if (srprop.contains("snippet")) e.put("snippet", h.snippet);
                // Instant.toString keeps any fractional seconds of the file's modification time,
                // whereas MediaWiki's API timestamps are whole seconds. The imageinfo fallback in
                // addProps strips them; this field does not.
                if (srprop.contains("timestamp")) e.put("timestamp", h.page.touched.toString());
                if (h.redirect != null && srprop.contains("redirecttitle")) e.put("redirecttitle", map("ns", h.redirect.ns, "title", h.redirect.title));
                if (h.redirect != null && srprop.contains("redirectsnippet")) e.put("redirectsnippet", s.highlight(h.redirect.title));
                results.add(e);
            }
            q.put("search", results);
            if (offset + limit < s.hits.size()) cont.put("sroffset", offset + limit);
        }
        if (lists.contains("random")) {
            Set<Integer> ns = namespaces(p.get("rnnamespace"));
            String filter = p.getOrDefault("rnfilterredir", "nonredirects");
            List<Page> pool = pages.values().stream().filter(pg -> ns.contains(pg.ns)
                    && (filter.equals("all") || (pg.redirect != null) == filter.equals("redirects"))).collect(Collectors.toList());
            Collections.shuffle(pool, ThreadLocalRandom.current());
            List<Object> random = new ArrayList<>();
            for (Page pg : pool.subList(0, Math.min(intParam(p, "rnlimit", 1), pool.size())))
                random.add(map("id", pg.id, "ns", pg.ns, "title", pg.title));
            q.put("random", random);
        }

        // page set: titles, or the search generator
        List<Map<String, Object>> entries = new ArrayList<>();
        List<Page> entryPages = new ArrayList<>();
        List<Object> normalized = new ArrayList<>(), redirects = new ArrayList<>();
        if (p.containsKey("titles")) {
            for (String raw : split(p.get("titles"))) {
                String t = normalize(raw);
                if (!t.equals(raw)) normalized.add(fv2 ? map("fromencoded", false, "from", raw, "to", t) : map("from", raw, "to", t));
                Page pg = pages.get(t);
                // A redirect is followed only when its target page exists. MediaWiki follows it
                // regardless and lists the target as missing.
                if (pg != null && pg.redirect != null && p.containsKey("redirects") && pages.containsKey(pg.redirect)) {
                    redirects.add(map("from", t, "to", pg.redirect));
                    pg = pages.get(pg.redirect);
                    t = pg.title;
                }
                Map<String, Object> e;
                if (pg != null) {
                    e = map("pageid", pg.id, "ns", pg.ns, "title", pg.title);
                } else {
                    e = map("ns", nsOf(t), "title", t, "missing", flag(fv2));
                    if (nsOf(t) == 6 && images.containsKey(fileName(t.substring(t.indexOf(':') + 1)))) e.put("known", flag(fv2));
                }
                entries.add(e);
                entryPages.add(pg);
            }
        }
        if ("search".equals(p.get("generator"))) {
            String gq = p.getOrDefault("gsrsearch", "");
            if (gq.isBlank()) return error("missingparam", "The \"gsrsearch\" parameter must be set.", fv2);
            int offset = intParam(p, "gsroffset", 0), limit = Math.min(intParam(p, "gsrlimit", 10), 500);
            List<Hit> hits = search(gq, p.get("gsrnamespace"), false).hits;
            int i = offset;
            for (Hit h : hits.subList(Math.min(offset, hits.size()), Math.min(offset + limit, hits.size()))) {
                entries.add(map("pageid", h.page.id, "ns", h.page.ns, "title", h.page.title, "index", ++i));
                entryPages.add(h.page);
            }
            if (offset + limit < hits.size()) cont.put("gsroffset", offset + limit);
        }
        Set<String> props = new LinkedHashSet<>(split(p.get("prop")));
        for (int i = 0; i < entries.size(); i++) addProps(entries.get(i), entryPages.get(i), props, p, fv2);
        if (!normalized.isEmpty()) q.put("normalized", normalized);
        if (!redirects.isEmpty()) q.put("redirects", redirects);
        if (!entries.isEmpty()) {
            if (fv2) {
                q.put("pages", entries);
            } else {
                Map<String, Object> byId = new LinkedHashMap<>();
                List<Object> ids = new ArrayList<>();
                int missing = 0;
                for (Map<String, Object> e : entries) {
                    String id = e.containsKey("pageid") ? String.valueOf(e.get("pageid")) : String.valueOf(--missing);
                    byId.put(id, e);
                    ids.add(id);
                }
                if (p.containsKey("indexpageids")) q.put("pageids", ids);
                q.put("pages", byId);
            }
        }
        if (!cont.isEmpty()) {
            cont.put("continue", cont.containsKey("gsroffset") ? "gsroffset||" : "-||");
            r.put("continue", cont);
        }
        r.put("query", q);
        return r;
    }

    private void addProps(Map<String, Object> e, Page pg, Set<String> props, Map<String, String> p, boolean fv2) {
        String title = (String) e.get("title");
        String file = nsOf(title) == 6 ? fileName(title.substring(title.indexOf(':') + 1)) : null;
        if (props.contains("pageprops") && pg != null && pg.pageImage() != null)
            e.put("pageprops", map("page_image", pg.pageImage()));
        if (props.contains("categories") && pg != null && !pg.categories.isEmpty()) {
            List<Object> cats = new ArrayList<>();
            for (String c : pg.categories) cats.add(map("ns", 14, "title", nsNames.get(14) + ":" + c));
            e.put("categories", cats);
        }
        if (props.contains("imageinfo") && file != null) {
            Image img = images.get(file);
            e.put("imagerepository", img == null ? "" : "local");
            if (img != null) {
                Set<String> ii = new LinkedHashSet<>(split(p.getOrDefault("iiprop", "timestamp|user")));
                List<String[]> uploads = pg != null && !pg.uploads.isEmpty() ? pg.uploads
                        : List.<String[]>of(new String[]{img.modified.toString().replaceFirst("\\.\\d+Z$", "Z"), "", ""});
                List<Object> infos = new ArrayList<>();
                for (int i = 0; i < Math.min(uploads.size(), intParam(p, "iilimit", 1)); i++) {
                    String[] u = uploads.get(i);
                    String time = u[0], stamp = time.replaceAll("[^0-9]", "");
                    Map<String, Object> info = new LinkedHashMap<>();
                    if (ii.contains("timestamp")) info.put("timestamp", time);
                    if (ii.contains("user")) info.put("user", u.length > 1 ? u[1] : "");
                    if (ii.contains("size") || ii.contains("dimensions")) {
                        info.put("size", img.bytes.length);
                        info.put("width", img.width);
                        info.put("height", img.height);
                    }
                    if (ii.contains("comment")) info.put("comment", u.length > 2 ? u[2] : "");
                    // The comment is only HTML-escaped here; MediaWiki parses it as wikitext, so
                    // its links become anchors.
                    if (ii.contains("parsedcomment")) info.put("parsedcomment", esc(u.length > 2 ? u[2] : ""));
                    if (ii.contains("url")) {
                        info.put("url", i == 0 ? imageUrl(img.name)
                                : "https://" + imageHost + "/archive/" + hashDirs(img.name) + "/" + stamp + "!" + img.name);
                        info.put("descriptionurl", "https://" + apiHost + "/wiki/" + title.replace(' ', '_'));
                        info.put("descriptionshorturl", "https://" + apiHost + "/w/index.php?curid=" + (pg != null ? pg.id : 0));
                    }
                    if (ii.contains("mediatype")) info.put("mediatype", img.mediatype);
                    // This list is always empty here; MediaWiki fills it from metadata embedded in
                    // the file, such as the Exif data of a JPEG.
                    if (ii.contains("commonmetadata")) info.put("commonmetadata", new ArrayList<>());
                    if (ii.contains("archivename") && i > 0) info.put("archivename", stamp + "!" + img.name);
                    if (ii.contains("mime")) info.put("mime", img.mime);
                    infos.add(info);
                }
                e.put("imageinfo", infos);
            }
        }
        if (props.contains("fileusage") && file != null) {
            List<Object> usage = new ArrayList<>();
            for (Page user : pages.values())
                if (user.imagesUsed.contains(file) && !user.title.equals(title) && usage.size() < intParam(p, "fulimit", 10))
                    usage.add(map("pageid", user.id, "ns", user.ns, "title", user.title));
            usage.sort(Comparator.comparingInt(o -> (Integer) ((Map<?, ?>) o).get("pageid")));
            if (!usage.isEmpty()) e.put("fileusage", usage);
        }
        if (props.contains("pageimages") && pg != null && pg.pageImage() != null) {
            Image img = images.get(pg.pageImage());
            Set<String> pi = new LinkedHashSet<>(split(p.getOrDefault("piprop", "thumbnail|name")));
            if (pi.contains("thumbnail")) {
                int size = intParam(p, "pithumbsize", 50);
                double k = Math.min(1.0, Math.min(size / (double) img.width, size / (double) img.height));
                int w = (int) Math.round(img.width * k), h = (int) Math.round(img.height * k);
                // For an SVG the path ends in the .svg name, and the image host returns the SVG
                // itself. MediaWiki renders SVG thumbnails to PNG under a name ending in .svg.png.
                String src = w < img.width ? "https://" + imageHost + thumbPath(img.name, w) : imageUrl(img.name);
                e.put("thumbnail", map("source", src, "width", w, "height", h));
            }
            if (pi.contains("name")) e.put("pageimage", img.name);
        }
    }

    /* ============================ search ============================ */

    static final class Hit {
        Page page, redirect;
        int score;
        String snippet;
    }

    final class Search {
        List<Hit> hits = new ArrayList<>();
        List<String> terms;
        String suggestion, suggestionSnippet;

        String highlight(String text) {
            StringBuilder out = new StringBuilder();
            Matcher m = WORD.matcher(text);
            int last = 0;
            while (m.find()) {
                out.append(esc(text.substring(last, m.start())));
                String w = m.group();
                out.append(matchesAny(w.toLowerCase(Locale.ROOT), terms) ? "<span class=\"searchmatch\">" + esc(w) + "</span>" : esc(w));
                last = m.end();
            }
            return out.append(esc(text.substring(last))).toString();
        }
    }

    static final Pattern WORD = Pattern.compile("[\\p{L}\\p{N}]+\\*?");

    static List<String> tokens(String s) {
        List<String> t = new ArrayList<>();
        Matcher m = WORD.matcher(s.toLowerCase(Locale.ROOT));
        while (m.find()) t.add(m.group());
        return t;
    }

    private static String stem(String w) {
        return w.length() > 3 && w.endsWith("s") && !w.endsWith("ss") ? w.substring(0, w.length() - 1) : w;
    }

    static boolean matches(String token, String term) {
        if (term.endsWith("*")) return token.startsWith(term.substring(0, term.length() - 1));
        return token.equals(term) || stem(token).equals(stem(term));
    }

    static boolean matchesAny(String token, List<String> terms) {
        for (String t : terms) if (matches(token, t)) return true;
        return false;
    }

    private static int count(List<String> tokens, String term) {
        int n = 0;
        for (String t : tokens) if (matches(t, term)) n++;
        return n;
    }

    private static String bareTitle(Page pg) {
        return pg.ns == 0 ? pg.title : pg.title.substring(pg.title.indexOf(':') + 1);
    }

    /** Namespace ids from a "|" list (unknown or repeated ids are ignored); main namespace by default. */
    private Set<Integer> namespaces(String list) {
        Set<Integer> ns = new LinkedHashSet<>();
        for (String s : split(list)) {
            try {
                ns.add(Integer.parseInt(s.trim()));
            } catch (NumberFormatException ignored) {
            }
        }
        if (ns.isEmpty()) ns.add(0);
        return ns;
    }

    /**
     * Full-text search over the stored pages: every term must occur in the title or the text. A
     * "Name:" prefix limits the search to that namespace ("all:" to every namespace). Titles rank
     * above text. A misspelt term that is close to a word of a title gives a suggestion.
     */
    Search search(String query, String nsList, boolean suggest) {
        Search s = new Search();
        Set<Integer> ns = namespaces(nsList);
        String q = query.trim(), prefix = "";
        int c = q.indexOf(':');
        if (c > 0) {
            String name = q.substring(0, c).trim().toLowerCase(Locale.ROOT);
            if (name.equals("all")) {
                ns = new LinkedHashSet<>(nsNames.keySet());
                prefix = q.substring(0, c + 1);
                q = q.substring(c + 1);
            } else if (nsIds.containsKey(name)) {
                ns = Set.of(nsIds.get(name));
                prefix = q.substring(0, c + 1);
                q = q.substring(c + 1);
            }
        }
        s.terms = tokens(q);
        if (s.terms.isEmpty()) return s;
        Map<Page, Hit> found = new LinkedHashMap<>();
        for (Page pg : pages.values()) {
            Page target = pg.redirect == null ? pg : pages.get(pg.redirect);
            if (target == null || !ns.contains(target.ns)) continue;
            List<String> title = tokens(bareTitle(pg)), text = pg.redirect == null ? tokens(pg.text) : List.of();
            int score = 0;
            boolean all = true;
            for (String term : s.terms) {
                int inTitle = count(title, term), inText = count(text, term);
                if (inTitle + inText == 0) all = false;
                score += 20 * Math.min(inTitle, 1) + inText;
            }
            if (!all) continue;
            if (String.join(" ", title).equals(String.join(" ", s.terms))) score += 100;
            Hit h = found.get(target);
            if (h == null) {
                h = new Hit();
                h.page = target;
                found.put(target, h);
            }
            if (pg.redirect != null) h.redirect = pg;
            h.score = Math.max(h.score, score);
        }
        s.hits.addAll(found.values());
        s.hits.sort(Comparator.comparingInt((Hit h) -> -h.score).thenComparing(h -> h.page.title));
        for (Hit h : s.hits) h.snippet = snippet(h.page.text, s);
        if (suggest) {
            Set<String> vocabulary = new LinkedHashSet<>(), known = new java.util.HashSet<>();
            for (Page pg : pages.values()) {
                if (!ns.contains(pg.ns)) continue;
                vocabulary.addAll(tokens(bareTitle(pg)));
                known.addAll(tokens(bareTitle(pg)));
                known.addAll(tokens(pg.text));
            }
            List<String> fixed = new ArrayList<>();
            StringBuilder snippet = new StringBuilder();
            boolean changed = false;
            for (String term : s.terms) {
                String best = term;
                if (!term.endsWith("*") && known.stream().noneMatch(k -> matches(k, term))) {
                    int bestDist = term.length() > 4 ? 2 : 1;
                    for (String v : vocabulary) {
                        int d = distance(term, v);
                        if (d <= bestDist && (best.equals(term) || d < bestDist)) {
                            best = v;
                            bestDist = d;
                        }
                    }
                }
                fixed.add(best);
                if (snippet.length() > 0) snippet.append(' ');
                snippet.append(best.equals(term) ? esc(term) : "<em>" + esc(best) + "</em>");
                changed |= !best.equals(term);
            }
            if (changed && !search(prefix + String.join(" ", fixed), nsList, false).hits.isEmpty()) {
                s.suggestion = prefix + String.join(" ", fixed);
                s.suggestionSnippet = esc(prefix) + snippet;
            }
        }
        return s;
    }

    private static String snippet(String text, Search s) {
        Matcher m = WORD.matcher(text);
        int at = -1;
        while (m.find()) {
            if (matchesAny(m.group().toLowerCase(Locale.ROOT), s.terms)) {
                at = m.start();
                break;
            }
        }
        int start = at < 0 ? 0 : Math.max(0, at - 60), end = Math.min(text.length(), start + 180);
        while (start > 0 && !Character.isWhitespace(text.charAt(start - 1))) start++;
        while (end < text.length() && !Character.isWhitespace(text.charAt(end))) end++;
        return s.highlight(text.substring(Math.min(start, end), end).trim());
    }

    private static int distance(String a, String b) {
        int[] prev = new int[b.length() + 1], cur = new int[b.length() + 1];
        for (int j = 0; j <= b.length(); j++) prev[j] = j;
        for (int i = 1; i <= a.length(); i++) {
            cur[0] = i;
            for (int j = 1; j <= b.length(); j++)
                cur[j] = Math.min(Math.min(cur[j - 1], prev[j]) + 1, prev[j - 1] + (a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1));
            int[] t = prev;
            prev = cur;
            cur = t;
        }
        return prev[b.length()];
    }

    /* ============================ small helpers ============================ */

    static String plainText(String html) {
        String t = html.replaceAll("</?(p|div|li|ul|ol|h\\d|table|tr|td|th|br)\\b[^>]*>", " ").replaceAll("<[^>]+>", "").replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
        return t.replaceAll("\\s+", " ").trim();
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static List<String> split(String multi) {
        List<String> out = new ArrayList<>();
        if (multi == null) return out;
        for (String v : multi.split("\\|")) if (!v.isEmpty()) out.add(v);
        return out;
    }

    private static int intParam(Map<String, String> p, String name, int def) {
        try {
            return Integer.parseInt(p.getOrDefault(name, String.valueOf(def)).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String json(Object o) {
        StringBuilder s = new StringBuilder();
        json(o, s);
        return s.toString();
    }

    private static void json(Object o, StringBuilder s) {
        if (o == null) {
            s.append("null");
        } else if (o instanceof Map) {
            s.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (!first) s.append(',');
                first = false;
                json(String.valueOf(e.getKey()), s);
                s.append(':');
                json(e.getValue(), s);
            }
            s.append('}');
        } else if (o instanceof List) {
            s.append('[');
            boolean first = true;
            for (Object v : (List<?>) o) {
                if (!first) s.append(',');
                first = false;
                json(v, s);
            }
            s.append(']');
        } else if (o instanceof Number || o instanceof Boolean) {
            s.append(o);
        } else {
            s.append('"');
            for (char ch : o.toString().toCharArray()) {
                if (ch == '"' || ch == '\\') s.append('\\').append(ch);
                else if (ch == '\n') s.append("\\n");
                else if (ch < 0x20 || ch > 0x7e) s.append(String.format("\\u%04x", (int) ch));
                else s.append(ch);
            }
            s.append('"');
        }
    }
}
