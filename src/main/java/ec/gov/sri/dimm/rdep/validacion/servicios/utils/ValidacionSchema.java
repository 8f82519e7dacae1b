/*
 * Validates an XML stream against a W3C XML Schema loaded as a plugin resource. It reports the
 * problems found as Critica objects gathered by a ValidatorErrorHandler. The schema stream is
 * closed once compiled. The caller's stream is read but not closed here.
 */
package ec.gov.sri.dimm.rdep.validacion.servicios.utils;

import ec.gov.sri.analisis.Critica;
import ec.gov.sri.dimm.rdep.validacion.utils.ResourceUtils;
import ec.gov.sri.dimm.rdep.validacion.v01.ValidatorErrorHandler;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;

import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

public class ValidacionSchema {

	public Collection<Critica> validarXml(InputStream is, String schemaSource) throws IOException, SAXException {
		SchemaFactory factory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);

		Schema schema;
		// The schema is fully compiled inside newSchema, so the resource can be closed before
		// validation starts.
		try (InputStream isSchema = ResourceUtils.loadStream(schemaSource)) {
			StreamSource ss = new StreamSource(isSchema);

			schema = factory.newSchema(ss);
		}

		Validator validator = schema.newValidator();
		try {
			// Evita la carga de DTD externas desde el XML validado
			validator.setProperty(XMLConstants.ACCESS_EXTERNAL_DTD, "");
		} catch (SAXNotRecognizedException | SAXNotSupportedException e) {
			// La implementacion no soporta la propiedad; se continua sin ella
		}

		ValidatorErrorHandler errorHandler = new ValidatorErrorHandler();

		// The handler must be installed before validate runs; what happens to each error is
		// decided by ValidatorErrorHandler, and its collected results are read after validate
		// returns.
		validator.setErrorHandler(errorHandler);
		validator.validate(new StreamSource(is));

		return errorHandler.getCriticas();
	}
}
