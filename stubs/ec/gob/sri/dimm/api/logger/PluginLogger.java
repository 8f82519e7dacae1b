// Stand-in for the host application's logger: writes to standard error.
package ec.gob.sri.dimm.api.logger;

public class PluginLogger {

    public static void logError(String mensaje, String pluginId, Throwable error) {
        System.err.println("[" + pluginId + "] " + mensaje);
        if (error != null) {
            error.printStackTrace();
        }
    }
}
