/*
 * Registers the static methods of XPathFunciones under the prefix rdep in a JXPath context over a
 * two-record annex. It then calls the date checks with the node set of every fechaIngreso and a
 * date literal. By these results, esFechaAntes is true when some date falls on or before the
 * literal and esFechaDespues when some date falls on or after it, the bounds counting. Text that
 * is not in yyyy-MM-dd format ends in an exception.
 */
package ec.gov.sri.dimm.rdep.validacion.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ec.gov.sri.dimm.rdep.validacion.validador.dto.DIMMAnexoRdep;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.commons.jxpath.ClassFunctions;
import org.apache.commons.jxpath.JXPathContext;
import org.apache.commons.jxpath.JXPathException;
import org.apache.commons.jxpath.xml.DocumentContainer;
import org.junit.BeforeClass;
import org.junit.Test;

public class XPathFuncionesTest {

	private static JXPathContext contexto;

	@BeforeClass
	public static void cargarAnexo() throws Exception {
		// A temp file holds the XML because getInstance and DocumentContainer read from a file and
		// a URL; deleteOnExit removes it when the JVM ends.
		File archivo = File.createTempFile("anexo", ".xml");
		archivo.deleteOnExit();
		Files.write(archivo.toPath(), ("<rdep><datRetRelDep><fechaIngreso>2017-03-15</fechaIngreso></datRetRelDep>"
				+ "<datRetRelDep><fechaIngreso>2017-09-01</fechaIngreso></datRetRelDep></rdep>")
				.getBytes(StandardCharsets.UTF_8));
		DIMMAnexoRdep anexo = DIMMAnexoRdep.getInstance(archivo);
		// The container is set by hand, and JXPath parses the file through its URL when the
		// context is first queried.
		anexo.setContainerXML(new DocumentContainer(anexo.getFile().toURI().toURL()));
		contexto = JXPathContext.newContext(anexo.getContainerXML());
		// ClassFunctions exposes the public static methods of the class, called by name after the
		// rdep: prefix.
		contexto.setFunctions(new ClassFunctions(XPathFunciones.class, "rdep"));
	}

	private static Object evaluar(String funcion, String fecha) {
		// The date goes between single quotes inside the expression, so it must not contain an
		// apostrophe.
		return contexto.getValue("rdep:" + funcion + "(//fechaIngreso, '" + fecha + "')");
	}

	@Test
	public void fechasAntesYDespues() {
		// 2017-03-15 equals the earlier record and counts; 2017-03-14 comes before both dates and
		// does not.
		assertEquals(Boolean.TRUE, evaluar("esFechaAntes", "2017-03-15"));
		assertEquals(Boolean.FALSE, evaluar("esFechaAntes", "2017-03-14"));
		// 2017-09-01 equals the later record and counts; 2017-09-02 comes after both dates and
		// does not.
		assertEquals(Boolean.TRUE, evaluar("esFechaDespues", "2017-09-01"));
		assertEquals(Boolean.FALSE, evaluar("esFechaDespues", "2017-09-02"));
	}

	@Test
	public void fechaFueraDeFormato() {
		try {
			evaluar("esFechaAntes", "15/03/2017");
			fail();
		} catch (JXPathException e) {
			// JXPath wraps the exception the function throws, so the test walks to the innermost
			// cause, whose message names the pattern and the bad text.
			Throwable causa = e;
			while (causa.getCause() != null) {
				causa = causa.getCause();
			}
			assertTrue(causa.getMessage(), causa.getMessage().contains("yyyy-MM-dd: 15/03/2017"));
		}
	}
}
