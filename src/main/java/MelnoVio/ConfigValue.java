package MelnoVio;

/**
 * Values read from the application descriptor by ApplicationMidlet.startApp().
 */
public class ConfigValue {

	public static String appName;
	public static String appVersion;
	public static String vendor;
	public static String smid;
	public static int SmIdint;
	// URL of the on/off server (STATS)
	public static String OnOffPath;
	public static String ioFlag;
}
