/*
 * Starts the host, then checks that the activator's bundle is active under its symbolic name and
 * that ResourceUtils serves a catalog file from inside it.
 */
package ec.gov.sri.dimm.rdep.validacion.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anfitrion.Anfitrion;
import ec.gov.sri.dimm.rdep.validacion.ActivatorRdepValidador;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.osgi.framework.Bundle;

public class ResourceUtilsTest {

	@Test
	public void elBundleIniciadoSirveSusArchivos() throws Exception {
		// With no @BeforeClass here, the start happens inside the test; iniciar does nothing on a
		// second call, so the order of test classes does not matter.
		Anfitrion.iniciar();
		Bundle bundle = ActivatorRdepValidador.getDefault().getBundle();
		assertEquals("ec.gov.sri.dimm.rdep.validacion", bundle.getSymbolicName());
		// ACTIVE means start has completed, so getDefault is no longer null.
		assertEquals(Bundle.ACTIVE, bundle.getState());
		// The path is relative to the bundle root, and try-with-resources closes the stream even
		// if the assertion fails.
		try (InputStream is = ResourceUtils.loadStream("catalogos/paises.xml")) {
			assertTrue(new String(is.readAllBytes(), StandardCharsets.UTF_8).contains("<pais>"));
		}
	}
}
