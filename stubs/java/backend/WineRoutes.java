/*
 * Routes of the backend's replacement (see StubBackend) for the app's wine screens.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class WineRoutes {
	static void register(StubBackend backend) {
		backend.route("/winetype", request -> StubBackend.page(backend.rows("wine_types"), request));
		backend.route("/winebrandlist", request -> StubBackend.page(backend.rows("wine_brands"), request));
		backend.route("/inbrandwine", request -> wineList(backend, request, "wine_brand_id",
				request.str("wine_brand_id"), false));
		// Recommended wines, of one type when wine_type is given.
		backend.route("/recommenwinelist", request -> wineList(backend, request, "wine_type_id",
				request.str("wine_type"), true));
		backend.route("/intypewine", request -> wineList(backend, request, "wine_type_id",
				request.str("wine_type_id"), false));
		backend.route("/winedetail", request -> {
			JsonObject w = wine(backend, request);
			JsonObject detail = StubBackend.pick(w, "wine_id", "wine_name", "wine_enname", "wine_breed",
					"wine_starlevel", "wine_introduce", "wine_brandstory", "wine_logos", "wine_country",
					"wine_price", "wine_pricearea", "wine_color", "wine_taste", "wine_smell", "wine_foodmatches",
					"wine_potentia");
			detail.add("wine_praisecount", w.get("praise_count"));
			detail.add("wine_collect_count", w.get("collect_count"));
			detail.add("wine_comment_count", w.get("comment_count"));
			return detail;
		});
		backend.route("/praise", request -> {
			JsonObject w = wine(backend, request);
			StubBackend.count(w, "praise_count", 1);
			JsonObject praise = StubBackend.pick(w, "wine_id", "praise_count");
			praise.addProperty("flag", "1");
			return praise;
		});
		backend.route("/collect", request -> {
			JsonObject w = wine(backend, request);
			String user = request.str("user_id");
			for (JsonObject c : backend.rows("collections")) {
				if (StubBackend.str(c, "user_id").equals(user) && StubBackend.str(c, "wine_id").equals(request.str("wine_id"))) {
					throw new StubBackend.Failure("您已收藏过该美酒");
				}
			}
			JsonObject collect = new JsonObject();
			collect.addProperty("collect_id", backend.newId("c"));
			collect.addProperty("user_id", user);
			collect.addProperty("wine_id", request.str("wine_id"));
			backend.table("collections").add(collect);
			StubBackend.count(w, "collect_count", 1);
			return collect;
		});
		// The shops that carry the wine, as the shop lists show them (Shop).
		backend.route("/pertaintoshop", request -> {
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (JsonObject s : backend.rows("shops")) {
				JsonArray ids = s.has("wine_ids") ? s.getAsJsonArray("wine_ids") : new JsonArray();
				for (JsonElement id : ids) {
					if (id.getAsString().equals(request.str("wine_id"))) {
						rows.add(ShopRoutes.shopListItem(s));
					}
				}
			}
			return StubBackend.page(rows, request);
		});
	}

	static JsonObject wine(StubBackend backend, StubBackend.Request request) {
		JsonObject w = backend.find("wines", "wine_id", request.str("wine_id"));
		if (w == null) {
			throw new StubBackend.Failure("该美酒不存在");
		}
		return w;
	}

	/**
	 * The wines (or the recommended ones) whose field has the value, all of them when the value is
	 * empty, sorted as the request's sort fields say: system_default by wine_rank, popularity by
	 * praise_count, price by wine_price, "desc" high first and "asc" low first; then paged.
	 */
	private static JsonArray wineList(StubBackend backend, StubBackend.Request request, String key, String value,
			boolean recommended) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject w : backend.rows("wines")) {
			if ((!recommended || w.get("recommend").getAsBoolean())
					&& (value.isEmpty() || StubBackend.str(w, key).equals(value))) {
				rows.add(w);
			}
		}
		String[][] sorts = { { "system_default", "wine_rank" }, { "popularity", "praise_count" },
				{ "price", "wine_price" } };
		for (String[] sort : sorts) {
			String order = request.str(sort[0]);
			if (!order.isEmpty()) {
				Comparator<JsonObject> by = Comparator.comparingDouble(w -> StubBackend.num(w, sort[1]));
				rows.sort("desc".equals(order) ? by.reversed() : by);
			}
		}
		JsonArray page = StubBackend.page(rows, request);
		JsonArray items = new JsonArray();
		for (JsonElement w : page) {
			items.add(StubBackend.pick(w.getAsJsonObject(), "wine_id", "wine_name", "wine_enname", "wine_logo",
					"wine_price", "collect_count", "praise_count", "discount"));
		}
		return items;
	}
}
