/*
 * Checks RdepServicioDatoIRImpl lookups in the income-tax table: by id, all rows, by year, by
 * basic fraction, and the bracket for a taxable base. It also shows how the ordinary and the Max
 * bracket lookups treat a base that equals an upper limit. A single service instance is built
 * after the host starts and is shared by every test.
 */
package ec.gov.sri.dimm.rdep.validacion.servicios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import anfitrion.Anfitrion;
import ec.gov.sri.dimm.rdep.validacion.DatoIR;
import ec.gov.sri.dimm.rdep.validacion.servicios.interfaces.RdepServicioDatoIR;

import java.math.BigDecimal;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class RdepServicioDatoIRImplTest {

	private static RdepServicioDatoIRImpl servicio;

	@BeforeClass
	public static void iniciarAnfitrion() throws Exception {
		Anfitrion.iniciar();
		// The service is created only after iniciar and is then shared, so tests must not depend
		// on any state left in it.
		servicio = new RdepServicioDatoIRImpl();
	}

	@Test
	public void buscarPorIdYObtenerTodos() {
		DatoIR dato = servicio.buscarPorId(12);
		assertEquals(2017, dato.getAnio());
		// compareTo ignores scale, so a stored 17990.00 also matches 17990.
		assertEquals(0, new BigDecimal("17990").compareTo(dato.getExcesoHasta()));
		assertEquals(18, servicio.obtenerTodos().size());
		// An unknown id gives null, not an exception.
		assertNull(servicio.buscarPorId(99));
	}

	@Test
	public void impuestoCausadoConBaseDentroDeUnTramoYEnSuLimiteSuperior() {
		// The interface type checks that the lookup is reachable through RdepServicioDatoIR and
		// not only through the implementation.
		RdepServicioDatoIR consulta = servicio;
		// A base of 15000.50 falls inside row 12, whose upper limit is 17990.
		assertEquals(12, consulta.buscarImpuestoRentaCausado(2017, new BigDecimal("15000.50")).getId());
		// En el límite superior el tramo ya no aplica: aplica el siguiente.
		assertEquals(13, consulta.buscarImpuestoRentaCausado(2017, new BigDecimal("17990")).getId());
		// The Max lookup returns row 12 for a base equal to its upper limit but null for 15000.50
		// inside it, so it does not choose by range the way the other lookup does.
		assertEquals(12, servicio.buscarImpuestoRentaCausadoMax(2017, new BigDecimal("17990")).getId());
		assertNull(servicio.buscarImpuestoRentaCausadoMax(2017, new BigDecimal("15000.50")));
		// A year with no rows gives null.
		assertNull(consulta.buscarImpuestoRentaCausado(2015, new BigDecimal("15000.50")));
	}

	@Test
	public void buscarPorAnioYPorFraccionBasica() {
		List<DatoIR> tabla = servicio.buscarPorAnio(2016);
		assertEquals(9, tabla.size());
		assertEquals(1, tabla.get(0).getId());
		// A basic fraction of 14240 gives the first three 2016 brackets, ids 1 to 3, in table
		// order.
		List<DatoIR> hasta = servicio.buscarPorAnioFraccBasica(2016, new BigDecimal("14240"));
		assertEquals(3, hasta.size());
		assertEquals(3, hasta.get(2).getId());
		// A year with no rows gives an empty list, not null.
		assertEquals(0, servicio.buscarPorAnio(2015).size());
	}
}
