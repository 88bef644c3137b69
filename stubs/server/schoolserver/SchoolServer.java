/*
 * Stand-in for the school's server, which can't be had here. Plain JDK: it answers the app's calls
 * (a POST to /Api/webserver/<call> whose body is the gzip of {'key':'value',...}, the reply
 * {"r":"1","m":...}) from school.properties and the request, serves the newest apk, and keeps and
 * prints each run that it accepts. Started on this machine with
 *     java stubs/server/schoolserver/SchoolServer.java stubs/server/school.properties 8080
 */
package schoolserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

public class SchoolServer {
	private static final String CALL = "/Api/webserver/";
	private static final String[] PLAN_COLUMNS = { "malespeed", "maxtimesperday", "femalespeed",
			"malemiles", "femalemiles", "eventno", "atttype" };
	private static final Pattern PAIR = Pattern.compile("'([^']*)'\\s*:\\s*'([^']*)'");

	private final Properties data = new Properties();
	private final File folder;
	private final HttpServer server;
	/** The runs accepted so far, each as the fields of its request. */
	public final List<Map<String, String>> runs = new CopyOnWriteArrayList<>();

	/** Starts on 127.0.0.1 at the port, or at a free one for 0. */
	public SchoolServer(File dataFile, int port) throws IOException {
		try (Reader in = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
			data.load(in);
		}
		folder = dataFile.getAbsoluteFile().getParentFile();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** The address that the app stores for its school: http://127.0.0.1:port/ */
	public String address() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		byte[] reply;
		if (path.equals("/" + data.getProperty("apk"))) {
			reply = Files.readAllBytes(new File(folder, data.getProperty("apk")).toPath());
		} else if (path.startsWith(CALL) && "POST".equals(exchange.getRequestMethod())) {
			String body = new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes(),
					StandardCharsets.UTF_8);
			Map<String, String> request = new HashMap<>();
			Matcher pair = PAIR.matcher(body);
			while (pair.find()) {
				request.put(pair.group(1), pair.group(2));
			}
			reply = answer(path.substring(CALL.length()), request).getBytes(StandardCharsets.UTF_8);
		} else {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		exchange.sendResponseHeaders(200, reply.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(reply);
		}
	}

	private String answer(String call, Map<String, String> request) {
		// <the bound uid>,<sex> of the student named in the request
		String[] student = data.getProperty("student." + request.get("studentno"), ",").split(",", -1);
		boolean current = !student[0].isEmpty() && student[0].equals(request.get("uid"));
		String[] plan = data.getProperty("plan").split(",");
		switch (call) {
		case "login":
			return ok(current ? "\"1\"" : "\"-1\"");
		case "plan":
			if (!data.getProperty("school").equals(request.get("schoolno"))) {
				return "{\"r\":\"0\",\"m\":\"no such school\"}";
			}
			StringBuilder m = new StringBuilder("[{");
			for (int i = 0; i < PLAN_COLUMNS.length; i++) {
				m.append(i > 0 ? "," : "").append('"').append(PLAN_COLUMNS[i]).append("\":\"")
						.append(plan[i]).append('"');
			}
			return ok(m.append("}]").toString());
		case "version":
			return ok("\"" + data.getProperty("version") + "\"");
		case "rundata":
			// A run counts when the uid is the student's and it meets the plan: distance is in km,
			// the plan's miles in metres, the men's or the women's by the student's sex.
			if (!current || !plan[5].equals(request.get("eventno"))
					|| Double.parseDouble(request.get("distance")) * 1000 < Double
							.parseDouble("男".equals(student[1]) ? plan[3] : plan[4])) {
				return ok("\"-1\"");
			}
			runs.add(request);
			System.out.println("run accepted: " + request);
			return ok("\"1\"");
		default:
			return "{\"r\":\"0\",\"m\":\"unknown call\"}";
		}
	}

	private static String ok(String m) {
		return "{\"r\":\"1\",\"m\":" + m + "}";
	}

	public static void main(String[] args) throws IOException {
		SchoolServer server = new SchoolServer(new File(args[0]), Integer.parseInt(args[1]));
		System.out.println("school server at " + server.address());
	}
}
