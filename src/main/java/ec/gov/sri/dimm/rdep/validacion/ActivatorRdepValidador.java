/*
 * Holds the running plug-in instance in a static field between the bundle's start and stop, so
 * that code without a BundleContext can reach the bundle through getDefault.
 */
package ec.gov.sri.dimm.rdep.validacion;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * Activador del plug-in: el framework OSGi lo llama al iniciar el bundle, y ResourceUtils lee los
 * archivos del bundle a través de la instancia iniciada.
 */
public class ActivatorRdepValidador extends Plugin {

    private static ActivatorRdepValidador plugin;

    @Override
    public void start(BundleContext context) throws Exception {
        // The base start runs first, so getDefault never hands out an instance whose Plugin setup
        // has not finished.
        super.start(context);
        plugin = this;
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        // The field is cleared before the base stop, so from then on callers get null instead of a
        // plug-in that is stopping.
        plugin = null;
        super.stop(context);
    }

    /**
     * Devuelve la instancia iniciada, o null si el bundle no está iniciado.
     */
    public static ActivatorRdepValidador getDefault() {
        return plugin;
    }
}
