/*
 * Routes of the backend's replacement (see StubBackend) for the app's shop screens.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class ShopRoutes {
	static void register(StubBackend backend) {
		// Shops nearest first from the sent position, with the distance as text; shops without
		// coordinates last. Without a position: no distance, in the data's order.
		backend.route("/nearbyshop", request -> {
			boolean located = !request.str("latitude").isEmpty() && !request.str("longitude").isEmpty();
			double lat = StubBackend.num(request.record, "latitude");
			double lng = StubBackend.num(request.record, "longitude");
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (JsonObject shop : backend.rows("shops")) {
				JsonObject row = shopListItem(shop);
				double d = Double.MAX_VALUE;
				if (located && !StubBackend.str(shop, "shop_lat").isEmpty()
						&& !StubBackend.str(shop, "shop_long").isEmpty()) {
					d = meters(lat, lng, StubBackend.num(shop, "shop_lat"), StubBackend.num(shop, "shop_long"));
					row.addProperty("distance", d < 1000 ? Math.round(d) + "米" : String.format("%.1f公里", d / 1000));
				}
				row.addProperty("meters", d);
				rows.add(row);
			}
			rows.sort(Comparator.comparingDouble(r -> r.get("meters").getAsDouble()));
			for (JsonObject row : rows) {
				row.remove("meters");
			}
			return StubBackend.page(rows, request);
		});
		backend.route("/shopdetail", request -> StubBackend.pick(shop(backend, request), "shop_id", "shop_name",
				"shop_enname", "shop_introduction", "shop_characteristic", "shop_businesstime", "shop_telephone",
				"shop_addr", "shop_bus", "shop_park", "shop_area", "shop_purpose", "shop_metro", "shop_long",
				"shop_lat", "shop_cuisines", "shop_wine", "shop_logos"));
		// The shop's wines, in its own order, paged.
		backend.route("/shoptowine", request -> {
			JsonObject shop = shop(backend, request);
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (JsonElement id : shop.getAsJsonArray("wine_ids")) {
				JsonObject wine = backend.find("wines", "wine_id", id.getAsString());
				if (wine != null) {
					JsonObject row = StubBackend.pick(wine, "wine_id", "wine_name", "wine_enname", "wine_logo", "wine_price");
					row.add("shop_id", shop.get("shop_id"));
					rows.add(row);
				}
			}
			return StubBackend.page(rows, request);
		});
		// The wines the shop matches with food, with their names and logos.
		backend.route("/shopwineidlist", request -> {
			JsonArray rows = new JsonArray();
			for (JsonElement e : shop(backend, request).getAsJsonArray("match_wines")) {
				JsonObject row = e.getAsJsonObject().deepCopy();
				JsonObject wine = backend.find("wines", "wine_id", StubBackend.str(row, "wine_id"));
				if (wine != null) {
					row.add("wine_name", wine.get("wine_name"));
					row.add("wine_logo", wine.get("wine_logo"));
					rows.add(row);
				}
			}
			return rows;
		});
		// The shop's dishes that go with the wine.
		backend.route("/shopincatelist", request -> {
			JsonArray rows = new JsonArray();
			for (JsonElement e : shop(backend, request).getAsJsonArray("dishes")) {
				if (StubBackend.str(e.getAsJsonObject(), "wine_id").equals(request.str("wine_id"))) {
					rows.add(StubBackend.pick(e.getAsJsonObject(), "cate_id", "cate_name", "cate_logo", "cate_introduce"));
				}
			}
			return rows;
		});
		backend.route("/othershop", request -> {
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (JsonObject shop : backend.rows("shops")) {
				if (!StubBackend.str(shop, "shop_id").equals(request.str("shop_id"))) {
					rows.add(shopListItem(shop));
				}
			}
			return StubBackend.page(rows, request);
		});
		backend.route("/shopeventlist", request -> {
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (JsonObject event : backend.rows("events")) {
				JsonArray shops = event.getAsJsonArray("shop_ids");
				if (shops != null && shops.contains(request.record.get("shop_id"))) {
					rows.add(EventRoutes.eventListItem(event));
				}
			}
			return StubBackend.page(rows, request);
		});
	}

	/** The shop the request names; an error reply when there is none. */
	static JsonObject shop(StubBackend backend, StubBackend.Request request) {
		JsonObject shop = backend.find("shops", "shop_id", request.str("shop_id"));
		if (shop == null) {
			throw new StubBackend.Failure("该商家不存在");
		}
		return shop;
	}

	/** A shop as the lists show it (Shop). */
	static JsonObject shopListItem(JsonObject shop) {
		return StubBackend.pick(shop, "shop_id", "shop_name", "shop_addr", "shop_cuisines", "shop_logo");
	}

	/** Great-circle distance in metres. */
	private static double meters(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
		double a = Math.pow(Math.sin(dLat / 2), 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(a));
	}
}
