/*
 * Runs an XSLT-style transformation of an XML file with an STX stylesheet loaded from the
 * classpath, writing the output to a file. The Joost factory is forced through the JAXP system
 * property before a factory is created, and the property is cleared after the transform. The input
 * file stream and the stylesheet stream are both closed by the try block. The only close failure
 * that is ignored is an IOException.
 */
package ec.gov.sri.dimm.rdep.validacion.convertidor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.xml.sax.InputSource;

public class ConvertidorStx {

	private static final String TRANSFORMER_FACTORY = "javax.xml.transform.TransformerFactory";

	/**
	 * Factory class name that JAXP's TransformerFactory.newInstance reads from the system property
	 * named above.
	 */
	private static final String TRANSFORMER_FACTORY_IMPL = "net.sf.joost.trax.TransformerFactoryImpl";

	/**
	 * Joost extension output property, set to YES on the transformer so the stylesheet may disable
	 * output escaping.
	 */
	private static final String OUTPUT_ESCAPING = "{http://joost.sf.net/extension}support-disable-output-escaping";
	
	private static final String YES = "yes";

	/**
	 * Transforma el archivo de entrada con la hoja STX indicada y escribe el resultado en el archivo de salida.
	 * 
	 * @param archivoEntrada archivo XML a transformar
	 * @param rutaArchivoStx ruta del recurso STX
	 * @param archivoSalida archivo donde se escribe el resultado
	 * @throws FileNotFoundException
	 * @throws TransformerException
	 */
	public void convertirArchivo(File archivoEntrada, String rutaArchivoStx, File archivoSalida)
			throws FileNotFoundException, TransformerException {

		// This must run before TransformerFactory.newInstance below, because newInstance reads
		// this system property to choose the implementation; the property is JVM-wide, so other
		// threads creating factories meanwhile also get Joost.
		System.setProperty(TRANSFORMER_FACTORY, TRANSFORMER_FACTORY_IMPL);

		InputStream archivoXml = new FileInputStream(archivoEntrada);
		// The file stream is opened outside the parentheses, so a missing input file throws
		// FileNotFoundException before the stylesheet is looked up.
		try (archivoXml; InputStream archivoStx = ConvertidorStx.class
					.getResourceAsStream(rutaArchivoStx)) {
			InputSource entrada = new InputSource(archivoXml);
			Result resultado = new StreamResult(archivoSalida);

			Transformer transformador = TransformerFactory.newInstance().newTransformer(new StreamSource(archivoStx));
			transformador.setOutputProperty(OUTPUT_ESCAPING, YES);

			// Output goes straight into archivoSalida through the StreamResult; nothing is
			// returned to the caller.
			transformador.transform(new SAXSource(entrada), resultado);

			// Removing the property afterwards lets later factory lookups in the JVM fall back to
			// the default JAXP discovery.
			System.clearProperty(TRANSFORMER_FACTORY);
		} catch (IOException e) {
			// Solo el cierre de los flujos de lectura lanza IOException; la salida ya está escrita
		}

	}
}
