/*
 * Routes of the backend's replacement (see StubBackend) for the app's shop screens.
 */
package backend;

class ShopRoutes {
	static void register(StubBackend backend) {
	}
}
