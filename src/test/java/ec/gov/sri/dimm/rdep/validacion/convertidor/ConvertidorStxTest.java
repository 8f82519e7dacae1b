/*
 * Converts a two-record annex with the stylesheet /prueba.stx and checks that both idRet values
 * come out as id elements inside one empleados element, in document order. The numeric "17" and
 * the text "A1" are copied alike.
 */
package ec.gov.sri.dimm.rdep.validacion.convertidor;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConvertidorStxTest {

	/**
	 * TemporaryFolder creates a new folder before each test and deletes it and its files
	 * afterwards.
	 */
	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();

	@Test
	public void convierteElArchivoConLaHojaStx() throws Exception {
		File entrada = carpeta.newFile("anexo.xml");
		Files.write(entrada.toPath(), ("<rdep><anio>2017</anio><datRetRelDep><idRet>17</idRet></datRetRelDep>"
				+ "<datRetRelDep><idRet>A1</idRet></datRetRelDep></rdep>").getBytes(StandardCharsets.UTF_8));
		// newFile creates the output file empty beforehand, so the converter writes over a file
		// that already exists.
		File salida = carpeta.newFile("salida.xml");

		new ConvertidorStx().convertirArchivo(entrada, "/prueba.stx", salida);

		String resultado = new String(Files.readAllBytes(salida.toPath()), StandardCharsets.UTF_8);
		// The output is passed as the assertion message so that a failure shows what was written.
		assertTrue(resultado, resultado.contains("<empleados><id>17</id><id>A1</id></empleados>"));
	}
}
