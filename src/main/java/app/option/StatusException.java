package app.option;

import java.io.IOException;

public final class StatusException extends IOException {
	public StatusException(int statusCode, IOException cause, String url) {
		// The message is the URL followed by the code; for status 404 it ends with ", status code:
		// 404".
		super(url + ", status code: " + statusCode, cause);
	}
}
