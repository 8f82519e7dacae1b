/*
 * The fromValue methods of three code enums map exact text to a constant and return null for
 * anything else, rather than throwing.
 */
package ec.gov.sri.dimm.rdep.validacion.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class CodigosTest {

	@Test
	public void fromValueDeCodigoConocidoYDesconocido() {
		assertEquals(TipoIdentificacion.CEDULA, TipoIdentificacion.fromValue("C"));
		// A cedula carries a digit count of 10.
		assertEquals(10, TipoIdentificacion.fromValue("C").getNumDigitos());
		assertNull(TipoIdentificacion.fromValue("X"));
		assertEquals(TipoDiscapacidad.SUSTITUTO_PERSONA_CON_DISCAPACIDAD_03, TipoDiscapacidad.fromValue("03"));
		// "3" is not "03": the lookup does not pad or parse numbers.
		assertNull(TipoDiscapacidad.fromValue("3"));
		assertEquals(ConvenioDobleImposicion.SI, ConvenioDobleImposicion.fromValue("SI"));
		// The match is case-sensitive, so "si" is unknown.
		assertNull(ConvenioDobleImposicion.fromValue("si"));
	}
}
