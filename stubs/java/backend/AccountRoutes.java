/*
 * Routes of the backend's replacement (see StubBackend) for the app's account screens: login and
 * register against `users`, the user's collected wines (`collections`) and downloaded coupons
 * (`downloads`), cities and business areas.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class AccountRoutes {
	static void register(StubBackend backend) {
		// Source 1 (or none) checks the account's password; 2 (Sina) and 3 (Tencent) find the
		// weibo account's user, or create it with the nickname and avatar sent.
		backend.route("/login", request -> {
			String source = request.str("usersource").isEmpty() ? "1" : request.str("usersource");
			JsonObject user = null;
			for (JsonObject u : backend.rows("users")) {
				if (StubBackend.str(u, "usersource").equals(source) && (source.equals("1")
						? StubBackend.str(u, "username").equals(request.str("username"))
						: StubBackend.str(u, "accountid").equals(request.str("accountid")))) {
					user = u;
				}
			}
			if (source.equals("1")) {
				if (user == null) {
					throw new StubBackend.Failure("用户不存在");
				}
				if (!StubBackend.str(user, "password").equals(request.str("password"))) {
					throw new StubBackend.Failure("密码错误");
				}
			} else if (user == null) {
				user = newUser(backend, "", "", request.str("nickname"), Integer.parseInt(source));
				user.addProperty("userpic", request.str("avatarurl"));
				user.addProperty("accountid", request.str("accountid"));
			}
			return reply(user);
		});
		// Multipart: the record is the "json" field; the "image" file, when sent, is kept as a
		// picture that this backend serves, and is the user's userpic.
		backend.route("/register", request -> {
			String name = request.str("username");
			if (name.isEmpty() || request.str("password").isEmpty()) {
				throw new StubBackend.Failure("用户名和密码不能为空");
			}
			if (backend.find("users", "username", name) != null) {
				throw new StubBackend.Failure("用户名已存在");
			}
			JsonObject user = newUser(backend, name, request.str("password"), request.str("nickname"), 1);
			if (request.files.containsKey("image")) {
				String picture = StubBackend.PICTURES + "avatar-" + StubBackend.str(user, "userid") + ".png";
				backend.pictures.put(picture, request.files.get("image"));
				user.addProperty("userpic", picture);
			}
			return reply(user);
		});
		backend.route("/mycollectlist", request -> {
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (JsonObject c : backend.rows("collections")) {
				JsonObject wine = backend.find("wines", "wine_id", StubBackend.str(c, "wine_id"));
				if (StubBackend.str(c, "user_id").equals(request.str("user_id")) && wine != null) {
					JsonObject row = StubBackend.pick(wine, "wine_id", "wine_name", "wine_enname", "wine_logo");
					row.addProperty("collect_id", StubBackend.str(c, "collect_id"));
					rows.add(row);
				}
			}
			return StubBackend.page(rows, request);
		});
		// Removes the user's collection and lowers the wine's collect_count.
		backend.route("/cancelcollect", request -> {
			JsonObject c = backend.find("collections", "collect_id", request.str("collect_id"));
			if (c == null || !StubBackend.str(c, "user_id").equals(request.str("user_id"))) {
				throw new StubBackend.Failure("没有这条收藏");
			}
			backend.table("collections").remove(c);
			JsonObject wine = backend.find("wines", "wine_id", StubBackend.str(c, "wine_id"));
			if (wine != null) {
				StubBackend.count(wine, "collect_count", -1);
			}
			return StubBackend.pick(c, "collect_id", "wine_id");
		});
		backend.route("/mydownloadlist", request -> {
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (JsonObject d : backend.rows("downloads")) {
				if (StubBackend.str(d, "user_id").equals(request.str("user_id"))) {
					rows.add(coupon(backend, d));
				}
			}
			return StubBackend.page(rows, request);
		});
		// Deletes the user's download of the coupon (of the event, when one is sent).
		backend.route("/deletemycoupon", request -> {
			JsonObject d = download(backend, request);
			backend.table("downloads").remove(d);
			return coupon(backend, d);
		});
		backend.route("/mycoupondetail", request -> coupon(backend, download(backend, request)));
		// A page of the cities, or only the city named.
		backend.route("/citylist", request -> {
			if (request.str("city").isEmpty()) {
				return StubBackend.page(backend.rows("cities"), request);
			}
			JsonArray named = new JsonArray();
			for (JsonObject city : backend.rows("cities")) {
				if (StubBackend.str(city, "city_name").equals(request.str("city"))) {
					named.add(city);
				}
			}
			return named;
		});
		backend.route("/businessarea", request -> StubBackend.page(backend.rows("business_areas"), request));
	}

	private static JsonObject newUser(StubBackend backend, String name, String password, String nickname, int source) {
		JsonObject user = new JsonObject();
		user.addProperty("userid", backend.newId("u"));
		user.addProperty("username", name);
		user.addProperty("password", password);
		user.addProperty("nickname", nickname);
		user.addProperty("userpic", "");
		user.addProperty("usersource", source);
		user.addProperty("accountid", "");
		backend.table("users").add(user);
		return user;
	}

	private static JsonObject reply(JsonObject user) {
		return StubBackend.pick(user, "userid", "nickname", "userpic", "usersource");
	}

	/** The request's user's download of its coupon_id (and event_id when sent); a Failure when none. */
	private static JsonObject download(StubBackend backend, StubBackend.Request request) {
		for (JsonObject d : backend.rows("downloads")) {
			if (StubBackend.str(d, "user_id").equals(request.str("user_id"))
					&& StubBackend.str(d, "coupon_id").equals(request.str("coupon_id"))
					&& (request.str("event_id").isEmpty() || StubBackend.str(d, "event_id").equals(request.str("event_id")))) {
				return d;
			}
		}
		throw new StubBackend.Failure("您没有下载这张优惠券");
	}

	/** A download as the app's Coupon: the coupon's fields, its shop's name and the download code. */
	private static JsonObject coupon(StubBackend backend, JsonObject download) {
		JsonObject coupon = backend.find("coupons", "coupon_id", StubBackend.str(download, "coupon_id"));
		JsonObject row = coupon == null ? new JsonObject() : coupon.deepCopy();
		row.addProperty("coupon_id", StubBackend.str(download, "coupon_id"));
		row.addProperty("event_id", StubBackend.str(download, "event_id"));
		row.addProperty("shop_name", StubBackend.str(backend.find("shops", "shop_id", StubBackend.str(download, "shop_id")), "shop_name"));
		row.addProperty("download_code", StubBackend.str(download, "download_code"));
		return row;
	}
}
