// Stand-in for the game's server (the rank and user service that App.DEFAULT_SERVER names): answers the
// POSTed JSON bodies of cn.bravelin.p1.model.api with {"err":0,"result":{...}}, computed from what it was
// sent and kept in memory while it runs. Loopback only.
// Run: java stubs/server/GameServer.java [port (12601)] [config version (1)]
// Callers say who they are with the "token" that /usr/createRole answered, sent in every later body.
// err: 1 bad ?id= signature, 2 missing field, 3 unknown token, 4 bad request.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class GameServer {
	static class Fail extends Exception {
		final int err;

		Fail(int err) {
			this.err = err;
		}
	}

	static class Role {
		int uid, roleId;
		long best;
		String name, token;
	}

	final List<Role> roles = new ArrayList<Role>();
	final Map<String, Role> byToken = new HashMap<String, Role>();
	final int version;

	GameServer(int version) {
		this.version = version;
	}

	public static void main(String[] args) throws IOException {
		HttpServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 12601,
				args.length > 1 ? Integer.parseInt(args[1]) : 1);
		System.out.println("Game server stand-in on http://127.0.0.1:" + s.getAddress().getPort());
	}

	/** Starts on 127.0.0.1 (port 0: a free one, see getAddress().getPort()); stop it with stop(0). */
	public static HttpServer start(int port) throws IOException {
		return start(port, 1);
	}

	public static HttpServer start(int port, int version) throws IOException {
		HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		GameServer g = new GameServer(version);
		s.createContext("/", g::handle);
		s.start();
		return s;
	}

	void handle(HttpExchange ex) throws IOException {
		Map<String, Object> ack = new LinkedHashMap<String, Object>();
		try {
			String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			String q = ex.getRequestURI().getRawQuery();
			if (q == null || !q.equals("id=" + md5(body)))
				throw new Fail(1);
			Map<String, Object> r = answer(ex.getRequestURI().getPath(), (Map<?, ?>) new Json(body).value());
			ack.put("err", 0);
			ack.put("result", r);
		} catch (Fail f) {
			ack.put("err", f.err);
		} catch (RuntimeException e) {
			ack.put("err", 4);
		}
		byte[] out = write(ack).getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		ex.sendResponseHeaders(200, out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}

	Map<String, Object> answer(String path, Map<?, ?> req) throws Fail {
		Map<String, Object> r = new LinkedHashMap<String, Object>();
		switch (path) {
		case "/usr/createRole": {
			Role u = new Role();
			u.name = (String) need(req, "name");
			u.uid = roles.size() + 1;
			u.token = UUID.randomUUID().toString().replace("-", "");
			roles.add(u);
			byToken.put(u.token, u);
			r.put("token", u.token);
			r.put("uid", u.uid);
			r.put("name", u.name);
			break;
		}
		case "/usr/rename": {
			Role u = who(req, true);
			u.name = (String) need(req, "name");
			r.put("name", u.name);
			break;
		}
		case "/rank/setResult": {
			Role u = who(req, false);
			Map<?, ?> res = (Map<?, ?>) need(req, "result");
			long score = ((Number) need(res, "score")).longValue();
			need(req, "key");
			if (u != null && score >= u.best) {
				u.best = score;
				u.roleId = ((Number) need(res, "roleId")).intValue();
			}
			long mine = u != null ? u.best : score;
			int lower = 0;
			for (Role o : roles)
				if (o.best < mine)
					lower++;
			r.put("rank", lower * 10000L / (roles.size() + (u != null ? 0 : 1)));
			break;
		}
		case "/rank/getList": {
			boolean top = (Boolean) need(req, "isTopOrMe");
			Role u = top ? null : who(req, true);
			List<Role> sorted = new ArrayList<Role>(roles);
			sorted.sort((a, b) -> a.best != b.best ? Long.compare(b.best, a.best) : a.uid - b.uid);
			int from = top ? 0 : Math.max(0, sorted.indexOf(u) - 5);
			int to = Math.min(sorted.size(), top ? 20 : sorted.indexOf(u) + 6);
			List<Object> list = new ArrayList<Object>();
			for (int i = from; i < to; i++) {
				Role o = sorted.get(i);
				Map<String, Object> m = new LinkedHashMap<String, Object>();
				m.put("uid", o.uid);
				m.put("rank", i + 1);
				m.put("roleId", o.roleId);
				m.put("bestScore", o.best);
				m.put("name", o.name);
				list.add(m);
			}
			r.put("list", list);
			break;
		}
		case "/cfg/NewVersion":
			r.put("version", version);
			break;
		default:
			throw new Fail(4);
		}
		return r;
	}

	/** The caller's role by its token; without a token: null, or Fail(2) when one is needed. */
	Role who(Map<?, ?> req, boolean needed) throws Fail {
		if (!needed && !req.containsKey("token"))
			return null;
		Role u = byToken.get(need(req, "token"));
		if (u == null)
			throw new Fail(3);
		return u;
	}

	static Object need(Map<?, ?> m, String key) throws Fail {
		Object v = m.get(key);
		if (v == null)
			throw new Fail(2);
		return v;
	}

	static String md5(String s) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, d));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static String write(Object v) {
		if (v instanceof Map) {
			StringBuilder sb = new StringBuilder("{");
			for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet())
				sb.append(sb.length() > 1 ? "," : "").append(write(e.getKey())).append(':').append(write(e.getValue()));
			return sb.append('}').toString();
		}
		if (v instanceof List) {
			StringBuilder sb = new StringBuilder("[");
			for (Object o : (List<?>) v)
				sb.append(sb.length() > 1 ? "," : "").append(write(o));
			return sb.append(']').toString();
		}
		if (v instanceof String) {
			StringBuilder sb = new StringBuilder("\"");
			for (char c : ((String) v).toCharArray())
				sb.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : "" + c);
			return sb.append('"').toString();
		}
		return String.valueOf(v);
	}

	/** A small JSON reader: objects as Map, arrays as List, numbers as Long or Double. */
	static class Json {
		final String s;
		int i;

		Json(String s) {
			this.s = s;
		}

		char next() {
			while (Character.isWhitespace(s.charAt(i)))
				i++;
			return s.charAt(i);
		}

		Object value() {
			char c = next();
			if (c == '{') {
				Map<String, Object> m = new LinkedHashMap<String, Object>();
				i++;
				while (next() != '}') {
					String k = (String) value();
					next();
					i++; // ':'
					m.put(k, value());
					if (next() == ',')
						i++;
				}
				i++;
				return m;
			}
			if (c == '[') {
				List<Object> l = new ArrayList<Object>();
				i++;
				while (next() != ']') {
					l.add(value());
					if (next() == ',')
						i++;
				}
				i++;
				return l;
			}
			if (c == '"') {
				StringBuilder sb = new StringBuilder();
				for (i++; (c = s.charAt(i++)) != '"';) {
					if (c == '\\') {
						c = s.charAt(i++);
						if (c == 'u') {
							c = (char) Integer.parseInt(s.substring(i, i + 4), 16);
							i += 4;
						} else
							c = c == 'n' ? '\n' : c == 't' ? '\t' : c == 'r' ? '\r' : c == 'b' ? '\b' : c == 'f' ? '\f' : c;
					}
					sb.append(c);
				}
				return sb.toString();
			}
			int st = i;
			while (i < s.length() && ",}] \t\r\n".indexOf(s.charAt(i)) < 0)
				i++;
			String w = s.substring(st, i);
			if (w.equals("true") || w.equals("false"))
				return Boolean.valueOf(w);
			if (w.equals("null"))
				return null;
			return w.matches("-?\\d+") ? (Object) Long.valueOf(w) : (Object) Double.valueOf(w);
		}
	}
}
