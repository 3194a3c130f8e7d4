/*
 * Routes of the backend's replacement (see StubBackend) for the app's events and coupons.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

class EventRoutes {
	static void register(StubBackend backend) {
		// The home tab's events, in the order the data hold them, paged.
		backend.route("/eventindex", request -> {
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (JsonObject e : backend.rows("events")) {
				rows.add(eventListItem(e));
			}
			return StubBackend.page(rows, request);
		});
		// The events of a wine type (all when wine_type_id is empty), paged.
		backend.route("/wineevent", request -> {
			String type = request.str("wine_type_id");
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (JsonObject e : backend.rows("events")) {
				if (type.isEmpty() || StubBackend.str(e, "wine_type_id").equals(type)) {
					rows.add(eventListItem(e));
				}
			}
			return StubBackend.page(rows, request);
		});
		// The shops that hold the event, paged.
		backend.route("/eventbelongtoshop", request -> {
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (JsonElement id : event(backend, request.str("wine_event_id")).getAsJsonArray("shop_ids")) {
				rows.add(ShopRoutes.shopListItem(backend.find("shops", "shop_id", id.getAsString())));
			}
			return StubBackend.page(rows, request);
		});
		// The event as one shop holds it.
		backend.route("/eventdetali", request -> {
			JsonObject event = event(backend, request.str("event_id"));
			String shopId = request.str("shop_id");
			int comments = 0;
			for (JsonObject c : backend.rows("shop_comments")) {
				if (StubBackend.str(c, "shop_id").equals(shopId)) {
					comments++;
				}
			}
			JsonObject detail = new JsonObject();
			detail.addProperty("event_id", StubBackend.str(event, "wine_event_id"));
			detail.addProperty("event_name", StubBackend.str(event, "wine_event_name"));
			detail.addProperty("event_url", StubBackend.str(event, "wine_event_url"));
			detail.addProperty("event_time", StubBackend.str(event, "wine_event_starttime") + "至"
					+ StubBackend.str(event, "wine_event_endtime"));
			detail.addProperty("event_rules", StubBackend.str(event, "event_rules"));
			detail.addProperty("event_introduce", StubBackend.str(event, "event_introduce"));
			detail.addProperty("event_address", StubBackend.str(backend.find("shops", "shop_id", shopId), "shop_addr"));
			detail.addProperty("comment_count", String.valueOf(comments));
			return detail;
		});
		// Keeps a download of the event's coupon for the user, with a code, and counts it.
		backend.route("/downloadcoupon", request -> {
			JsonObject coupon = backend.find("coupons", "event_id", request.str("event_id"));
			if (coupon == null) {
				throw new StubBackend.Failure("该活动没有优惠券");
			}
			String code = String.valueOf(10000000 + new Random().nextInt(90000000));
			JsonObject download = new JsonObject();
			download.addProperty("download_id", backend.newId("d"));
			download.addProperty("user_id", request.str("user_id"));
			download.addProperty("coupon_id", StubBackend.str(coupon, "coupon_id"));
			download.addProperty("event_id", request.str("event_id"));
			download.addProperty("shop_id", request.str("shop_id"));
			download.addProperty("download_code", code);
			download.addProperty("download_date", LocalDate.now().toString());
			backend.table("downloads").add(download);
			StubBackend.count(coupon, "download_count", 1);
			JsonObject reply = coupon.deepCopy();
			reply.addProperty("download_code", code);
			reply.addProperty("shop_name",
					StubBackend.str(backend.find("shops", "shop_id", request.str("shop_id")), "shop_name"));
			return reply;
		});
		// The coupons whose title or offer holds the search text (all for an empty one), paged.
		backend.route("/couponlist", request -> {
			String search = request.str("search");
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (JsonObject c : backend.rows("coupons")) {
				if (StubBackend.str(c, "event_title").contains(search)
						|| StubBackend.str(c, "coupon_content").contains(search)) {
					rows.add(c);
				}
			}
			return StubBackend.page(rows, request);
		});
	}

	/** The event with the id; an unknown one is refused. */
	static JsonObject event(StubBackend backend, String id) {
		JsonObject event = backend.find("events", "wine_event_id", id);
		if (event == null) {
			throw new StubBackend.Failure("活动不存在");
		}
		return event;
	}

	/** An event as the lists show it (WineEventList). */
	static JsonObject eventListItem(JsonObject event) {
		return StubBackend.pick(event, "wine_event_id", "wine_event_name", "wine_event_url", "wine_event_starttime",
				"wine_event_endtime", "wine_instruction", "wine_shop_id");
	}
}
