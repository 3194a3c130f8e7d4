/*
 * Routes of the backend's replacement (see StubBackend) for the app's comment screens: the
 * comments of a wine (wine_comments) or of a shop (shop_comments), listed newest first and paged,
 * and posted by a user.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

class CommentRoutes {
	static void register(StubBackend backend) {
		backend.route("/winecommentlist", request -> list(backend, request, "wine_comments", "wine_id"));
		backend.route("/eventcommentlist", request -> list(backend, request, "shop_comments", "shop_id"));
		// Also raises the wine's comment count, which its detail shows.
		backend.route("/winecomment", request -> {
			JsonObject w = WineRoutes.wine(backend, request);
			JsonObject comment = post(backend, request, "wine_comments", "wine_id");
			StubBackend.count(w, "comment_count", 1);
			return comment;
		});
		backend.route("/eventcomment", request -> {
			ShopRoutes.shop(backend, request);
			return post(backend, request, "shop_comments", "shop_id");
		});
	}

	/** Keeps the user's comment on the wine or shop (key), dated now; returns it as the lists do. */
	private static JsonObject post(StubBackend backend, StubBackend.Request request, String table, String key) {
		if (backend.find("users", "userid", request.str("user_id")) == null) {
			throw new StubBackend.Failure("请先登录");
		}
		JsonObject comment = new JsonObject();
		comment.addProperty("comment_id", backend.newId("m"));
		comment.addProperty(key, request.str(key));
		comment.addProperty("user_id", request.str("user_id"));
		comment.addProperty("comment_date", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
		comment.addProperty("comment_content", request.str("content"));
		backend.table(table).add(comment);
		return shown(backend, comment);
	}

	/** The comments on the request's wine or shop (key), newest first (the later kept first within a date), paged. */
	private static JsonArray list(StubBackend backend, StubBackend.Request request, String table, String key) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject c : backend.rows(table)) {
			if (StubBackend.str(c, key).equals(request.str(key))) {
				rows.add(0, c);
			}
		}
		rows.sort(Comparator.comparing((JsonObject c) -> StubBackend.str(c, "comment_date")).reversed());
		JsonArray page = new JsonArray();
		for (JsonElement c : StubBackend.page(rows, request)) {
			page.add(shown(backend, c.getAsJsonObject()));
		}
		return page;
	}

	/** A comment as WineCommentList holds it: with its user's nickname and picture, and its shop's name. */
	private static JsonObject shown(StubBackend backend, JsonObject comment) {
		JsonObject shown = StubBackend.pick(comment, "comment_id", "comment_date", "comment_content");
		JsonObject user = backend.find("users", "userid", StubBackend.str(comment, "user_id"));
		shown.addProperty("comment_nickname", StubBackend.str(user, "nickname"));
		shown.addProperty("comment_userlogo", StubBackend.str(user, "userpic"));
		JsonObject shop = backend.find("shops", "shop_id", StubBackend.str(comment, "shop_id"));
		if (shop != null) {
			shown.addProperty("shop_name", StubBackend.str(shop, "shop_name"));
		}
		return shown;
	}
}
