/*
 * Opens a resource packaged with the plugin. The path is wrapped in an Eclipse Path and resolved
 * through the activator's openStream. The caller must close the returned stream.
 */
package ec.gov.sri.dimm.rdep.validacion.utils;

import ec.gov.sri.dimm.rdep.validacion.ActivatorRdepValidador;

import java.io.IOException;
import java.io.InputStream;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

public class ResourceUtils {

	public static InputStream loadStream(String filePath) throws IOException {

		IPath path = new Path(filePath);
		return ActivatorRdepValidador.getDefault().openStream(path);

	}

}
