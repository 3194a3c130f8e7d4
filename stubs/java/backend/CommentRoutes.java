/*
 * Routes of the backend's replacement (see StubBackend) for the app's comment screens.
 */
package backend;

class CommentRoutes {
	static void register(StubBackend backend) {
	}
}
