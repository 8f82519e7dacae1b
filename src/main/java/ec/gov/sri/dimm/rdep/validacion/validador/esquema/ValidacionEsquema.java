/*
 * Validates an XML stream against an XSD stream with a SAX parser and turns the gathered messages
 * into a validation result. The parser is built without namespace awareness and without external
 * entities or DTDs, and the schema is attached to it. A fresh ValidacionXSDErrorHandlerRDEP
 * collects the messages during the parse, and each collected line becomes one ERROR message.
 */
package ec.gov.sri.dimm.rdep.validacion.validador.esquema;

import ec.gob.sri.dimm.api.modelo.validacion.MensajeValidacion;
import ec.gob.sri.dimm.api.modelo.validacion.ResultadoValidacion;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.XMLConstants;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public abstract class ValidacionEsquema {
	private static final String ERROR_ARCHIVO_MAL_FORMADO = "El XML está mal formado, favor revise el esquema";

	/**
	 * Valida el XML contra el esquema XSD.
	 *
	 * @param xsd Esquema
	 * @param anio período fiscal usado para completar los mensajes con %d
	 * @return resultado con los mensajes de validación
	 */
	public static ResultadoValidacion validarEsquema(InputStream xmlFile, InputStream xsd, int anio) {
		ResultadoValidacion resultado = new ResultadoValidacion();
		SAXParserFactory spf = SAXParserFactory.newInstance();
		spf.setNamespaceAware(false);
		InputSource xmlSource = new InputSource(xmlFile);
		InputSource xsdSource = new InputSource(xsd);
		try {
			// No se resuelven entidades ni DTD externos del XML
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

			SchemaFactory sf = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
			// The schema must compile before any XML is read; an XSD that fails to compile raises
			// SAXException and ends in the malformed-file message.
			Schema schema = sf.newSchema(new SAXSource(xsdSource));
			spf.setSchema(schema);

			SAXParser parser = spf.newSAXParser();

			ValidacionXSDErrorHandlerRDEP handler = new ValidacionXSDErrorHandlerRDEP();
			parser.parse(xmlSource, handler);

			// Guards the empty case, since splitting an empty string would yield one empty
			// message.
			if (handler.getErrors().length() > 0) {
				for (String error : handler.getErrors().split("\n")) {
					// Los mensajes con %d se completan con el período fiscal.
					error = error.contains("%d") ? String.format(error, anio) : error;

					resultado.agregarMensajeValidacion(MensajeValidacion.NivelMensaje.ERROR, error);
				}
			}
		} catch (SAXException | ParserConfigurationException | IOException e) {
			// Lines already gathered by the handler are not added on this path, so a parse that
			// throws reports only this one generic error.
			resultado.agregarMensajeValidacion(MensajeValidacion.NivelMensaje.ERROR, ERROR_ARCHIVO_MAL_FORMADO);
		} catch (Exception e) {
			// Any other exception is only printed, and the result keeps whatever messages were
			// added before it.
			e.printStackTrace();
		}
		return resultado.completarValidacionVariosMensajes();
	}

	/**
	 * Subclasses supply the schema stream; the static validarEsquema does not call this, so its
	 * caller passes the stream in as xsd.
	 */
	public abstract InputStream obtenerEsquema();
}
