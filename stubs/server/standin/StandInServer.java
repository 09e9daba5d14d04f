/*
 * 服务器替身：代替应用的服务器 http://203.0.113.10:8081/CreditAssistant 和新闻站点 http://www.news-portal.example，
 * 两者在此都无法访问。应用经 JVM 代理设置（-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=端口）把请求发到这里，
 * 按请求路径（及 Host）应答；数据只存在内存中，新闻文章取自类路径资源 /standin/news.txt。
 *
 * Java API（测试用）:
 *   static StandInServer start(int port)    启动，0 = 任一空闲端口
 *   int port(); void stop();
 *   String code(String mobile)              最近为该号码生成的验证码（注册或重置），没有则 null
 *   JSONObject user(String mobile)          该用户的存储对象（可直接修改，如 put("level", 1)）：userId, mobile, level,
 *                                           imageUrl, idCardUrl, createTime, fillInfo 的各字段, contacts, loans
 *   byte[] upload(String url)               上传文件的内容，url 为 imageUrl / idCardUrl 的值（"/upload/名"）
 *   void addCompanyLoan(String mobile, Map<String, Object> loan)    公司后台的贷款（hdLoanInfos，最后一笔为 hdInfo，含 returnState 1..5）
 *   void addOverdue(String mobile, Map<String, Object> overdue)     该用户的逾期期数（OverdueInfo 的字段）
 *   void setVersion(String versionName)     version.do 提供的版本名，默认 "1.0"
 *   void setApk(byte[] apk)                 /apk/CreditAssistant.apk 的内容，未设置时 404
 * 命令行: java standin.StandInServer [端口] [版本名] [APK 文件]
 */
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {

	static final String NEWS_HOST = "www.news-portal.example";
	static final String NEWS_DIR = "/hangyezixun/xingyezixun/";
	static final int PAGE_SIZE = 10;
	static final String[] FILL_FIELDS = {"userName", "idCard", "address", "company", "companyNature", "companyPhone",
			"education", "companyPosition", "companyAddress", "companyStreat"};

	private final HttpServer server;
	private final Random random = new Random();
	private final Map<String, JSONObject> users = new HashMap<>();          // 手机号 -> 用户
	private final Map<String, String> passwords = new HashMap<>();          // 手机号 -> 密码
	private final Map<String, String> codes = new HashMap<>();              // "regist"/"reset" + 手机号 -> 验证码；手机号 -> 最近的验证码
	private final Map<String, byte[]> uploads = new HashMap<>();            // "/upload/名" -> 内容
	private final Map<String, JSONArray> companyLoans = new HashMap<>();    // 手机号 -> 公司贷款
	private final Map<String, JSONArray> overdues = new HashMap<>();        // 手机号 -> 逾期期数
	private final List<String[]> news = loadNews();                         // {标题, 正文}
	private String version = "1.0";
	private byte[] apk;
	private int nextId = 1;

	record Part(String fileName, byte[] data) {
	}

	private StandInServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public static StandInServer start(int port) throws IOException {
		return new StandInServer(port);
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public synchronized String code(String mobile) {
		return codes.get(mobile);
	}

	public synchronized JSONObject user(String mobile) {
		return users.get(mobile);
	}

	public synchronized byte[] upload(String url) {
		return uploads.get(url);
	}

	public synchronized void addCompanyLoan(String mobile, Map<String, Object> loan) {
		JSONObject row = new JSONObject(new HashMap<>(loan));
		row.put("mobile", mobile);
		row.putIfAbsent("id", nextId++);
		companyLoans.computeIfAbsent(mobile, k -> new JSONArray()).add(row);
	}

	public synchronized void addOverdue(String mobile, Map<String, Object> overdue) {
		JSONObject row = new JSONObject(new HashMap<>(overdue));
		row.putIfAbsent("id", nextId++);
		overdues.computeIfAbsent(mobile, k -> new JSONArray()).add(row);
	}

	public synchronized void setVersion(String versionName) {
		version = versionName;
	}

	public synchronized void setApk(byte[] bytes) {
		apk = bytes;
	}

	private synchronized void handle(HttpExchange ex) throws IOException {
		try {
			URI uri = ex.getRequestURI();
			String host = uri.getHost() != null ? uri.getHost() : String.valueOf(ex.getRequestHeaders().getFirst("Host")).split(":")[0];
			String path = uri.getPath();
			if (NEWS_HOST.equalsIgnoreCase(host)) {
				newsPage(ex, path);
			} else if (path.startsWith("/CreditAssistant/upload/") && uploads.containsKey(path.substring(16))) {
				send(ex, 200, URLConnection.guessContentTypeFromName(path), uploads.get(path.substring(16)));
			} else if (path.equals("/CreditAssistant/apk/CreditAssistant.apk") && apk != null) {
				send(ex, 200, "application/vnd.android.package-archive", apk);
			} else if (path.startsWith("/CreditAssistant/system/")) {
				Map<String, String> f = new HashMap<>();
				Map<String, Part> files = new HashMap<>();
				readParams(ex, f, files);
				JSONObject answer = api(path.substring(23), f, files);
				send(ex, answer == null ? 404 : 200, "application/json;charset=UTF-8",
						(answer == null ? answer(0, "接口不存在") : answer).toJSONString().getBytes(StandardCharsets.UTF_8));
			} else {
				send(ex, 404, "text/html;charset=UTF-8", "<html><body>404 Not Found</body></html>".getBytes(StandardCharsets.UTF_8));
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(ex, 500, "application/json;charset=UTF-8", answer(0, "服务器错误").toJSONString().getBytes(StandardCharsets.UTF_8));
		}
	}

	// 各接口：path 形如 /system/user/login.do；未知接口返回 null
	private JSONObject api(String path, Map<String, String> f, Map<String, Part> files) {
		String mobile = f.get("mobile");
		JSONObject user = f.get("userId") == null ? null : byId(f.get("userId"));
		switch (path) {
		case "/user/getrandom.do":
			if (empty(mobile)) return answer(0, "请输入手机号");
			if (users.containsKey(mobile)) return answer(0, "该手机号已注册");
			makeCode("regist", mobile);
			return answer(1, "验证码已发送，请注意查收短信");
		case "/user/getreset.do":
			if (empty(mobile)) return answer(0, "请输入手机号");
			if (!users.containsKey(mobile)) return answer(0, "该手机号未注册");
			makeCode("reset", mobile);
			return answer(1, "验证码已发送，请注意查收短信");
		case "/user/regist.do":
			if (users.containsKey(mobile)) return answer(0, "该手机号已注册");
			if (empty(f.get("password"))) return answer(0, "请输入密码");
			if (!useCode("regist", mobile, f.get("authnumber"))) return answer(0, "验证码错误");
			user = new JSONObject();
			user.put("userId", nextId++);
			user.put("mobile", mobile);
			user.put("level", 0);
			user.put("createTime", new Date());
			user.put("contacts", new JSONArray());
			user.put("loans", new JSONArray());
			users.put(mobile, user);
			passwords.put(mobile, f.get("password"));
			return answer(1, "注册成功").fluentPut("user", userJson(user));
		case "/user/login.do":
			if (!users.containsKey(mobile)) return answer(0, "该手机号未注册");
			if (!passwords.get(mobile).equals(f.get("password"))) return answer(0, "密码错误");
			return answer(1, "登录成功").fluentPut("user", userJson(users.get(mobile)));
		case "/user/resetPassword.do":
			if (!users.containsKey(mobile)) return answer(0, "该手机号未注册");
			if (empty(f.get("password"))) return answer(0, "请输入新密码");
			if (!useCode("reset", mobile, f.get("authnumber"))) return answer(0, "验证码错误");
			passwords.put(mobile, f.get("password"));
			return answer(1, "密码重置成功");
		}
		if (path.equals("/version.do")) {
			return answer(1, "获取版本成功").fluentPut("version", version);
		}
		if (!path.matches("/(user/(fillInfo|uploadImg|uploadIDcord)|contact/addContact|loan/(addLoanInfo|getLoanInfo|getOverdue))\\.do")) {
			return null;
		}
		if (user == null) return answer(0, "用户不存在");
		mobile = user.getString("mobile");
		switch (path) {
		case "/user/fillInfo.do":
			for (String key : FILL_FIELDS) {
				if (f.containsKey(key)) user.put(key, f.get(key));
			}
			return answer(1, "信息提交成功");
		case "/contact/addContact.do":
			if (empty(f.get("contactName")) || empty(f.get("phone"))) return answer(0, "联系人信息不完整");
			user.getJSONArray("contacts").add(new JSONObject().fluentPut("contactName", f.get("contactName"))
					.fluentPut("relation", f.get("relation")).fluentPut("phone", f.get("phone")));
			return answer(1, "联系人保存成功");
		case "/loan/addLoanInfo.do":
			JSONObject loan = new JSONObject();
			try {
				loan.put("contractAmount", amount(f.get("contractAmount")));
				loan.put("monthRepayAmount", amount(f.get("monthRepayAmount")));
				loan.put("periods", Integer.parseInt(f.get("periods").trim()));
				loan.put("loanDate", date(f.get("loanDateStr")));
				loan.put("firstRepayDate", date(f.get("firstRepayDateStr")));
			} catch (RuntimeException e) {
				return answer(0, "贷款信息格式错误");
			}
			loan.put("id", nextId++);
			loan.put("userId", user.getIntValue("userId"));
			for (String key : new String[] {"platform", "bank", "bankAcount", "bankCard"}) {
				loan.put(key, f.get(key));
			}
			user.getJSONArray("loans").add(loan);
			return answer(1, "贷款信息保存成功");
		case "/loan/getLoanInfo.do":
			return answer(1, "查询成功").fluentPut("hdLoanInfos", companyLoans.getOrDefault(mobile, new JSONArray()))
					.fluentPut("loanInfos", user.getJSONArray("loans"));
		case "/loan/getOverdue.do":
			JSONArray hd = companyLoans.get(mobile);
			return answer(1, "查询成功").fluentPut("hdInfo", hd == null ? null : hd.get(hd.size() - 1))
					.fluentPut("overdue", overdues.getOrDefault(mobile, new JSONArray()));
		default:
			// uploadImg.do / uploadIDcord.do
			Part file = files.get("file");
			if (file == null || file.data().length == 0) return answer(0, "请选择图片");
			boolean avatar = path.equals("/user/uploadImg.do");
			String name = file.fileName().replaceAll(".*[/\\\\]", "");
			String url = "/upload/" + (avatar ? "avatar_" : "idcard_") + user.get("userId") + "_" + (nextId++)
					+ (name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg");
			uploads.put(url, file.data());
			user.put(avatar ? "imageUrl" : "idCardUrl", url);
			return avatar ? answer(1, "头像上传成功").fluentPut("url", url) : answer(1, "身份证上传成功");
		}
	}

	private JSONObject byId(String userId) {
		for (JSONObject u : users.values()) {
			if (u.getString("userId").equals(userId.trim())) return u;
		}
		return null;
	}

	// 验证码：生成时打印到控制台（短信替身）；使用一次后作废
	private void makeCode(String kind, String mobile) {
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(kind + mobile, code);
		codes.put(mobile, code);
		System.out.println("[短信替身 the SMS stand-in] " + mobile + " 的验证码: " + code);
	}

	private boolean useCode(String kind, String mobile, String code) {
		if (code == null || !code.trim().equals(codes.get(kind + mobile))) return false;
		codes.remove(kind + mobile);
		return true;
	}

	private static JSONObject userJson(JSONObject u) {
		JSONObject j = new JSONObject();
		for (String key : new String[] {"userId", "imageUrl", "level", "idCard", "mobile", "company", "address", "createTime"}) {
			j.put(key, u.get(key));
		}
		j.put("user_name", u.get("userName"));
		return j;
	}

	private static JSONObject answer(int code, String result) {
		return new JSONObject().fluentPut("result_code", code).fluentPut("result", result);
	}

	private static boolean empty(String s) {
		return s == null || s.trim().isEmpty();
	}

	private static BigDecimal amount(String s) {
		return new BigDecimal(s.replace(",", "").replace("，", "").trim());
	}

	// 日期：接受 2024-01-15、2024/1/15、2024年1月15日 等，取前三组数字
	private static Date date(String s) {
		Matcher m = Pattern.compile("(\\d{4})\\D+(\\d{1,2})\\D+(\\d{1,2})").matcher(s);
		if (!m.find()) throw new IllegalArgumentException(s);
		return new GregorianCalendar(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)) - 1, Integer.parseInt(m.group(3))).getTime();
	}

	// 读取查询串和请求体（application/x-www-form-urlencoded 或 multipart/form-data，UTF-8）
	private static void readParams(HttpExchange ex, Map<String, String> f, Map<String, Part> files) throws IOException {
		byte[] body = ex.getRequestBody().readAllBytes();
		form(ex.getRequestURI().getRawQuery(), f);
		String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
		Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
		if (!type.toLowerCase().startsWith("multipart/form-data") || !b.find()) {
			form(new String(body, StandardCharsets.UTF_8), f);
			return;
		}
		String sep = "--" + b.group(1);
		String s = new String(body, StandardCharsets.ISO_8859_1);
		int i = s.indexOf(sep);
		while (i >= 0 && !s.startsWith("--", i + sep.length())) {
			int head = i + sep.length();
			int start = s.indexOf("\r\n\r\n", head);
			int end = start < 0 ? -1 : s.indexOf("\r\n" + sep, start + 4);
			if (end < 0) break;
			String headers = new String(body, head, start - head, StandardCharsets.UTF_8);
			String name = attr(headers, "name"), fileName = attr(headers, "filename");
			if (fileName != null) {
				files.put(name, new Part(fileName, Arrays.copyOfRange(body, start + 4, end)));
			} else if (name != null) {
				f.put(name, new String(body, start + 4, end - start - 4, StandardCharsets.UTF_8));
			}
			i = end + 2;
		}
	}

	private static String attr(String headers, String key) {
		Matcher m = Pattern.compile("\\b" + key + "=\"([^\"]*)\"").matcher(headers);
		return m.find() ? m.group(1) : null;
	}

	private static void form(String s, Map<String, String> f) {
		if (empty(s)) return;
		for (String pair : s.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				f.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
	}

	// 新闻站点：列表页 list_56_N.html（每页 10 条），文章页 编号.html
	private void newsPage(HttpExchange ex, String path) throws IOException {
		int pages = (news.size() + PAGE_SIZE - 1) / PAGE_SIZE;
		Matcher list = Pattern.compile(Pattern.quote(NEWS_DIR) + "list_56_(\\d+)\\.html").matcher(path);
		Matcher article = Pattern.compile(Pattern.quote(NEWS_DIR) + "(\\d+)\\.html").matcher(path);
		StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>行业资讯</title></head><body>");
		if (list.matches() && Integer.parseInt(list.group(1)) >= 1 && Integer.parseInt(list.group(1)) <= pages) {
			int page = Integer.parseInt(list.group(1));
			html.append("<ul class=\"e2\">");
			for (int n = (page - 1) * PAGE_SIZE; n < Math.min(page * PAGE_SIZE, news.size()); n++) {
				html.append("<li><a href=\"").append(NEWS_DIR).append(n + 1).append(".html\">")
						.append(escape(news.get(n)[0])).append("</a></li>");
			}
			html.append("</ul><div class=\"pageinfo\">共 <strong>").append(pages).append("</strong> 页 <strong>")
					.append(news.size()).append("</strong> 条</div>");
		} else if (article.matches() && Integer.parseInt(article.group(1)) >= 1 && Integer.parseInt(article.group(1)) <= news.size()) {
			String[] a = news.get(Integer.parseInt(article.group(1)) - 1);
			html.append("<h1>").append(escape(a[0])).append("</h1><div class=\"content\">");
			for (String p : a[1].split("\n")) {
				html.append("<p>").append(escape(p)).append("</p>");
			}
			html.append("</div>");
		} else {
			send(ex, 404, "text/html;charset=utf-8", "<html><body>404 Not Found</body></html>".getBytes(StandardCharsets.UTF_8));
			return;
		}
		send(ex, 200, "text/html;charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	// news.txt：'#' 开头的行为注释；文章之间空一行，首行标题，其余行为正文
	private static List<String[]> loadNews() {
		List<String[]> list = new ArrayList<>();
		try (BufferedReader r = new BufferedReader(new InputStreamReader(
				StandInServer.class.getResourceAsStream("/standin/news.txt"), StandardCharsets.UTF_8))) {
			String title = null;
			StringBuilder text = new StringBuilder();
			for (String line = r.readLine(); ; line = r.readLine()) {
				if (line == null || line.trim().isEmpty()) {
					if (title != null) list.add(new String[] {title, text.toString().trim()});
					if (line == null) break;
					title = null;
					text.setLength(0);
				} else if (!line.startsWith("#")) {
					if (title == null) title = line.trim();
					else text.append(line.trim()).append('\n');
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return list;
	}

	private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
		ex.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	public static void main(String[] args) throws IOException {
		StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		if (args.length > 1) s.setVersion(args[1]);
		if (args.length > 2) s.setApk(Files.readAllBytes(Paths.get(args[2])));
		System.out.println("StandInServer (服务器替身) on port " + s.port());
		System.out.println("Point the app at it with: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + s.port());
	}
}
