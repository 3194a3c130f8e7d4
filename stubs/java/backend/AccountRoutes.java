/*
 * Routes of the backend's replacement (see StubBackend) for the app's account screens.
 */
package backend;

class AccountRoutes {
	static void register(StubBackend backend) {
	}
}
