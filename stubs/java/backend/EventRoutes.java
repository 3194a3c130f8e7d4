/*
 * Routes of the backend's replacement (see StubBackend) for the app's events and coupons.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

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
	}

	/** An event as the lists show it (WineEventList). */
	static JsonObject eventListItem(JsonObject event) {
		return StubBackend.pick(event, "wine_event_id", "wine_event_name", "wine_event_url", "wine_event_starttime",
				"wine_event_endtime", "wine_instruction", "wine_shop_id");
	}
}
