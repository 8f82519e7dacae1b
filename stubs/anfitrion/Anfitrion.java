// Stand-in for the host application: it starts an embedded OSGi framework, installs and starts the
// plug-in the way the host does, and its main is the README's example.
package anfitrion;

import ec.gob.sri.dimm.api.modelo.validacion.MensajeValidacion;
import ec.gob.sri.dimm.api.modelo.validacion.ResultadoValidacion;
import ec.gov.sri.dimm.rdep.validacion.ActivatorRdepValidador;
import ec.gov.sri.dimm.rdep.validacion.utils.ResourceUtils;
import ec.gov.sri.dimm.rdep.validacion.utils.SchemaVersion;
import ec.gov.sri.dimm.rdep.validacion.validador.esquema.ValidacionEsquema;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ServiceLoader;

import org.osgi.framework.Bundle;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

public class Anfitrion {

    private static Framework framework;

    /**
     * Pone el idioma del anfitrión (es-EC), inicia el framework e inicia el plug-in. Una segunda
     * llamada no hace nada.
     */
    public static synchronized void iniciar() throws Exception {
        if (framework != null) {
            return;
        }
        Locale.setDefault(new Locale("es", "EC"));
        Map<String, String> configuracion = new HashMap<String, String>();
        configuracion.put(Constants.FRAMEWORK_STORAGE, Files.createTempDirectory("anfitrion").toString());
        configuracion.put(Constants.FRAMEWORK_BOOTDELEGATION, "*");
        configuracion.put(Constants.FRAMEWORK_BUNDLE_PARENT, Constants.FRAMEWORK_BUNDLE_PARENT_FRAMEWORK);
        Framework nuevo = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(configuracion);
        nuevo.start();
        Bundle plugin = nuevo.getBundleContext().installBundle(
                "reference:" + ActivatorRdepValidador.class.getProtectionDomain().getCodeSource().getLocation());
        plugin.start();
        framework = nuevo;
    }

    public static synchronized void detener() throws Exception {
        if (framework != null) {
            framework.stop();
            framework.waitForStop(0);
            framework = null;
        }
    }

    /**
     * Valida un anexo: archivo XML, número de SchemaVersion y período fiscal.
     */
    public static void main(String[] args) throws Exception {
        if (args.length != 3) {
            System.err.println("Uso: Anfitrion <anexo.xml> <versión del esquema 1-7> <período fiscal>");
            System.exit(2);
        }
        iniciar();
        try {
            SchemaVersion version = SchemaVersion.values()[Integer.parseInt(args[1]) - 1];
            ResultadoValidacion resultado;
            try (InputStream xml = new FileInputStream(args[0]);
                    InputStream xsd = ResourceUtils.loadStream(version.getFileName())) {
                resultado = ValidacionEsquema.validarEsquema(xml, xsd, Integer.parseInt(args[2]));
            }
            for (MensajeValidacion mensaje : resultado.getMensajes()) {
                System.out.println(mensaje.getNivel() + ": " + mensaje.getMensaje());
            }
            System.out.println(resultado.isValido() ? "Anexo válido" : "Anexo con errores");
        } finally {
            detener();
        }
    }
}
