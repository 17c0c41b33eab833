/*
 * Stand-in for the maker's on/off server, which HTTPPost asks at start whether the MIDlet is
 * approved. It runs beside the emulator (not on the phone) and answers each POST with the reply
 * it was started with ("Yes" approves).
 * Usage: java onoff.OnOffServer <port> <reply>
 */
package onoff;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class OnOffServer {

	public static HttpServer start(int port, final String reply) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				byte[] body = reply.getBytes("UTF-8");
				exchange.sendResponseHeaders(200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), args[1]);
		System.out.println("on/off stand-in on port " + args[0] + " answers " + args[1]);
	}
}
