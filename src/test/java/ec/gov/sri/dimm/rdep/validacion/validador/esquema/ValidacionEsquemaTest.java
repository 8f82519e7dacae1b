/*
 * Runs ValidacionEsquema.validarEsquema on in-memory annexes with a chosen schema version and
 * fiscal year. It checks that each schema or parse problem becomes one Spanish message at ERROR
 * level, and that the result is valid exactly when there are none. The cases cover a bad value, an
 * unexpected element, the version-specific Arte y Cultura rules, a duplicate identification, an
 * undeclared root and unclosed XML.
 */
package ec.gov.sri.dimm.rdep.validacion.validador.esquema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anfitrion.Anfitrion;
import ec.gob.sri.dimm.api.modelo.validacion.MensajeValidacion;
import ec.gob.sri.dimm.api.modelo.validacion.ResultadoValidacion;
import ec.gov.sri.dimm.rdep.validacion.utils.ResourceUtils;
import ec.gov.sri.dimm.rdep.validacion.utils.SchemaVersion;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class ValidacionEsquemaTest {

	@BeforeClass
	public static void iniciarAnfitrion() throws Exception {
		Anfitrion.iniciar();
	}

	private static String anexo(String... registros) {
		// The XML always carries anio 2017. The year the validator uses is the separate argument,
		// as the version 7 message quoting 2018 shows.
		StringBuilder xml = new StringBuilder("<rdep><anio>2017</anio>");
		for (String registro : registros) {
			xml.append("<datRetRelDep>").append(registro).append("</datRetRelDep>");
		}
		return xml.append("</rdep>").toString();
	}

	private static List<String> validar(String xml, SchemaVersion version, int anio) throws Exception {
		ResultadoValidacion resultado;
		// The XSD stream is closed once validation returns; the in-memory XML stream needs no
		// closing.
		try (InputStream xsd = ResourceUtils.loadStream(version.getFileName())) {
			resultado = ValidacionEsquema.validarEsquema(
					new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), xsd, anio);
		}
		List<String> mensajes = new ArrayList<String>();
		for (MensajeValidacion mensaje : resultado.getMensajes()) {
			// Every message must be at ERROR level, so one at any other level fails the helper
			// before the valid flag is checked.
			assertEquals(MensajeValidacion.NivelMensaje.ERROR, mensaje.getNivel());
			mensajes.add(mensaje.getMensaje());
		}
		// Valid and empty go together: any message must make the result invalid.
		assertEquals(mensajes.isEmpty(), resultado.isValido());
		return mensajes;
	}

	@Test
	public void anexoValidoNoDaMensajes() throws Exception {
		String xml = anexo("<tipIdRet>C</tipIdRet><idRet>1712345678</idRet><deducArtycult>120.50</deducArtycult>");
		// A 10-digit cedula with deducArtycult 120.50 passes version 6 for 2017.
		assertTrue(validar(xml, SchemaVersion.VERSION_06, 2017).isEmpty());
	}

	@Test
	public void valorInvalidoSeTraduce() throws Exception {
		// X is not an allowed tipIdRet code, so the raw schema error becomes one message quoting
		// the value and the element.
		List<String> mensajes = validar(anexo("<tipIdRet>X</tipIdRet><idRet>1</idRet>"), SchemaVersion.VERSION_05, 2015);
		assertEquals(1, mensajes.size());
		assertEquals("El valor 'X' del elemento 'tipIdRet' no es válido. Favor revisar la ficha técnica.", mensajes.get(0));
	}

	@Test
	public void contenidoInvalidoNombraLoEncontradoYLoEsperado() throws Exception {
		List<String> mensajes = validar(anexo("<otro>C</otro><idRet>1</idRet>"), SchemaVersion.VERSION_02, 2011);
		// The expected text keeps its double spaces and the braces around the element name
		// exactly, so any change to the translation breaks this assertion.
		assertEquals(Arrays.asList("Contenido Inválido se encontró  'otro'. cuando se esperaba  '{tipIdRet}'."), mensajes);
	}

	@Test
	public void arteCulturaObligatorioEnVersion6() throws Exception {
		// Version 6 requires deducArtycult, so a record without it gives the obligatory-field
		// message.
		List<String> mensajes = validar(anexo("<tipIdRet>C</tipIdRet><idRet>1</idRet>"), SchemaVersion.VERSION_06, 2017);
		assertEquals(1, mensajes.size());
		assertTrue(mensajes.get(0), mensajes.get(0).startsWith("El deducible Arte y Cultura es obligatorio"));
	}

	@Test
	public void arteCulturaDistintoDeCeroEnVersion7LlevaElPeriodo() throws Exception {
		String xml = anexo("<tipIdRet>C</tipIdRet><idRet>1</idRet><deducArtycult>150.00</deducArtycult>");
		// In version 7 a nonzero deducArtycult is rejected for 2018, and the message names the
		// period taken from the argument.
		List<String> mensajes = validar(xml, SchemaVersion.VERSION_07, 2018);
		assertEquals(1, mensajes.size());
		assertTrue(mensajes.get(0), mensajes.get(0).startsWith(
				"El valor del gasto personal de Arte y Cultura para el periodo fiscal 2018 debe ser 0.00."));
	}

	@Test
	public void identificacionDuplicada() throws Exception {
		String registro = "<tipIdRet>C</tipIdRet><idRet>1712345678</idRet>";
		// Two records with the same idRet under version 1 give a single message listing the
		// repeated value in brackets.
		List<String> mensajes = validar(anexo(registro, registro), SchemaVersion.VERSION_01, 2010);
		assertEquals(1, mensajes.size());
		assertEquals("El valor '[1712345678]' tiene registros iguales.", mensajes.get(0));
	}

	@Test
	public void raizNoDeclaradaSinMensajeEnBlanco() throws Exception {
		// An undeclared root has no translation. The message says so instead of coming back blank.
		List<String> mensajes = validar("<otro/>", SchemaVersion.VERSION_06, 2017);
		assertEquals(1, mensajes.size());
		assertTrue(mensajes.get(0), mensajes.get(0).contains("No se disponde de la traducción"));
	}

	@Test
	public void xmlMalFormado() throws Exception {
		// Unclosed XML can produce several messages, so only the last is checked, and it must be
		// the malformed-XML one.
		List<String> mensajes = validar("<rdep><anio>2017</anio>", SchemaVersion.VERSION_06, 2017);
		assertFalse(mensajes.isEmpty());
		assertEquals("El XML está mal formado, favor revise el esquema", mensajes.get(mensajes.size() - 1));
	}
}
