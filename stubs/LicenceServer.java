// STAND-IN for the activation (licence) server that IP.CL_IP asks at URL_INSTALL.
// The real server is not rebuilt: like every stand-in of a licence server, this one always
// refuses, and every request gets "9999 9999" (installations, max: 9999 means refused).
// Start: java stubs/LicenceServer.java PORT   (PORT 0 takes a free port; the port is printed)
// Then:  java -DURL_INSTALL='http://localhost:PORT/install.aspx?' -jar target/program.jar

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class LicenceServer
{
	public static void main(String[] _args) throws Exception
	{
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(_args[0])), 0);
		server.createContext("/", exchange ->
		{
			byte[] answer = "9999 9999".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		server.start();
		System.out.println(server.getAddress().getPort());
	}
}
