/*
 * SAX ErrorHandler that records each problem instead of throwing, so a validator that uses it can
 * go on after warnings and errors. All three levels end up in the same list with no level kept,
 * and getCriticas returns them afterwards in the order they were reported.
 */
package ec.gov.sri.dimm.rdep.validacion.v01;

import ec.gov.sri.analisis.Critica;

import java.util.ArrayList;
import java.util.Collection;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXParseException;

/**
 * Guarda una Critica por cada advertencia, error y error fatal que reporta el validador, con el
 * mensaje del parser y su línea.
 */
public class ValidatorErrorHandler implements ErrorHandler {

	private Collection<Critica> criticas = new ArrayList<Critica>();

	@Override
	public void warning(SAXParseException e) {
		agregarCritica(e);
	}

	@Override
	public void error(SAXParseException e) {
		agregarCritica(e);
	}

	@Override
	public void fatalError(SAXParseException e) {
		agregarCritica(e);
	}

	private void agregarCritica(SAXParseException e) {
		// A parser that does not know the line reports -1, and that value is stored unchanged.
		criticas.add(new Critica(e.getMessage(), e.getLineNumber()));
	}

	public Collection<Critica> getCriticas() {
		// Returns the handler's own list, so the collection keeps growing if the same handler
		// serves another validation.
		return criticas;
	}
}
