/*
 * Validates small annexes in memory against the VERSION_07 schema through
 * ValidacionSchema.validarXml. It checks that a valid one yields no Critica and that each schema
 * error yields exactly one, with the parser's message and the line where it was found.
 */
package ec.gov.sri.dimm.rdep.validacion.servicios.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anfitrion.Anfitrion;
import ec.gov.sri.analisis.Critica;
import ec.gov.sri.dimm.rdep.validacion.utils.SchemaVersion;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;

import org.junit.BeforeClass;
import org.junit.Test;

public class ValidacionSchemaTest {

	@BeforeClass
	public static void iniciarAnfitrion() throws Exception {
		Anfitrion.iniciar();
	}

	private static Collection<Critica> validar(String xml) throws Exception {
		// The XML text is sent as UTF-8 bytes, and the schema is chosen by the version's file
		// name.
		return new ValidacionSchema().validarXml(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)),
				SchemaVersion.VERSION_07.getFileName());
	}

	@Test
	public void anexoValidoSinCriticas() throws Exception {
		// A record with only tipIdRet and idRet passes version 7.
		assertTrue(validar("<rdep><anio>2018</anio><datRetRelDep><tipIdRet>C</tipIdRet><idRet>1</idRet>"
				+ "</datRetRelDep></rdep>").isEmpty());
	}

	@Test
	public void cadaErrorEsUnaCriticaConSuLinea() throws Exception {
		Collection<Critica> criticas = validar("<rdep>\n<anio>2018</anio>\n<datRetRelDep><tipIdRet>C</tipIdRet>"
				+ "<idRet>1</idRet><deducArtycult>5</deducArtycult></datRetRelDep>\n</rdep>");
		// There is exactly one Critica, so the error is reported once and not also as a warning.
		assertEquals(1, criticas.size());
		Critica critica = criticas.iterator().next();
		assertTrue(critica.getMensaje(), critica.getMensaje().contains("deducArtycult"));
		assertEquals(3, critica.getLinea());
	}
}
