package MelnoVio;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Asks the on/off server (ConfigValue.OnOffPath) whether the application is approved.
 */
public class HTTPPost {

	private static HTTPPost instance;

	public static HTTPPost instanse() {
		if (instance == null) {
			instance = new HTTPPost();
		}
		return instance;
	}

	/**
	 * POSTs to the on/off server and returns the body of its reply. Any failure throws.
	 */
	public String HttpByPost() throws IOException {
		HttpConnection connection = (HttpConnection) Connector.open(ConfigValue.OnOffPath);
		try {
			connection.setRequestMethod(HttpConnection.POST);
			if (connection.getResponseCode() != HttpConnection.HTTP_OK) {
				throw new IOException("on/off server answered " + connection.getResponseCode());
			}
			InputStream in = connection.openInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			int c;
			while ((c = in.read()) != -1) {
				body.write(c);
			}
			in.close();
			return new String(body.toByteArray(), "UTF-8");
		} finally {
			connection.close();
		}
	}
}
