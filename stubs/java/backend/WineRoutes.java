/*
 * Routes of the backend's replacement (see StubBackend) for the app's wine screens.
 */
package backend;

class WineRoutes {
	static void register(StubBackend backend) {
	}
}
