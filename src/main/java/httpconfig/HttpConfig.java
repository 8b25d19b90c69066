package httpconfig;

/**
 * Switches of the app's HTTP layer.
 */
public class HttpConfig {
	/** Logs each JSON request body that BaseAsyncModel builds. */
	public static final boolean REQUEST_LOGOUT = true;
}
