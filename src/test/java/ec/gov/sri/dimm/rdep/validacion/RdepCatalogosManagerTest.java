/*
 * Checks the catalogs that RdepCatalogosManager serves for a fiscal year: the income-tax brackets,
 * the countries as a list, a map and codes, the personal-expense limits per expense key, and the
 * disability exemptions. The host framework and the plug-in are started once before any test. Each
 * test then reads the fixed catalog data and asserts counts and sample values, including what a
 * year with no rows returns.
 */
package ec.gov.sri.dimm.rdep.validacion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anfitrion.Anfitrion;
import ec.gov.sri.anexo.rdep.analisis.semantico.v01.Constantes;
import ec.gov.sri.anexo.rdep.recepcion.ejb.entity.ExoneracionDiscapacitados;
import ec.gov.sri.anexo.rdep.recepcion.ejb.entity.LimiteRenta;

import java.math.BigDecimal;
import java.util.AbstractMap.SimpleEntry;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

public class RdepCatalogosManagerTest {

    /**
     * This is an instance field, so JUnit builds a new manager for every test and no cached state
     * passes from one test to the next.
     */
    private final RdepCatalogosManager manager = new RdepCatalogosManager();

    @BeforeClass
    public static void iniciarAnfitrion() throws Exception {
        // iniciar returns at once if a framework is already running, so other test classes in the
        // same JVM share this start.
        Anfitrion.iniciar();
    }

    @Test
    public void tablaImpuestoRentaDelAnio() {
        List<LimiteRenta> tabla = manager.obtenerDatosIRPorAnio(2017);
        assertEquals(9, tabla.size());
        // Index 1 is the second bracket of 2017: basic fraction 11290 up to 14390, with 0 fixed
        // tax and 5 percent on the excess.
        LimiteRenta segunda = tabla.get(1);
        assertEquals(11290.0, segunda.getFraccionBasica(), 0);
        assertEquals(14390.0, segunda.getFraccionHasta(), 0);
        assertEquals(0.0, segunda.getImpuesto(), 0);
        assertEquals(5.0, segunda.getPorcentaje(), 0);
        // This call takes no year and returns 18 rows, against 9 for 2017 alone.
        assertEquals(18, manager.obtenerDatosIRXML().size());
    }

    @Test
    public void paisesComoListaMapaYCodigos() {
        List<String> codigos = manager.obtenerPaisesCodigos();
        // asList equality also checks order, so the codes must come back in catalog order.
        assertEquals(Arrays.asList("218", "170", "604", "724", "840"), codigos);
        assertEquals(codigos.size(), manager.obtenerPaises().size());
        // The map is keyed by the same codigo text that the item holds.
        assertEquals("604", manager.obtenerPaisesMapa().get("604").getCodigo());
    }

    @Test
    public void limitesDelAnioPorTipoDeGastoYMaximoPorDiscapacidad() {
        Map<String, List<SimpleEntry<String, BigDecimal>>> limites = manager.obtenerLimitesValidacionMapaPorAnio(2017);
        // There is one entry for each of the ten expense keys. Each list pairs a text key ("N"
        // here) with an amount.
        assertEquals(10, limites.size());
        // BigDecimal.equals compares scale too, so the catalog amount must parse with two
        // decimals; 3669.250 would fail here.
        assertEquals(new BigDecimal("3669.25"), limites.get(Constantes.GP_EDUCACION).get(0).getValue());
        assertEquals("N", limites.get(Constantes.GP_EDUCACION).get(0).getKey());
        assertEquals(new BigDecimal("14677.00"), limites.get(Constantes.GP_SALUD).get(0).getValue());
        assertEquals(1, limites.get(Constantes.GP_ARTE_CULTURA).size());
        // A key with no rows for the year stays in the map with an empty list rather than being
        // left out.
        assertTrue(limites.get(Constantes.GP_EDUCACION_ARTE_Y_CULTURA).isEmpty());
        assertEquals(22580.0, manager.obtenerMaxExoDis(2017), 0);
    }

    @Test
    public void limitesIncluyenLosAniosDeSusBordesYUnAnioSinFilasQuedaVacio() {
        Map<String, List<SimpleEntry<String, BigDecimal>>> limites = manager.obtenerLimitesValidacionMapaPorAnio(2016);
        // 2016 has its own amounts: vivienda is 3630.25 here.
        assertEquals(new BigDecimal("3630.25"), limites.get(Constantes.GP_VIVIENDA).get(0).getValue());
        // arteCultura has one row in 2017 but none in 2016, so its list is empty for that year.
        assertTrue(limites.get(Constantes.GP_ARTE_CULTURA).isEmpty());
        // For 2015 every key is still present, each with an empty list, so callers can iterate
        // without null checks.
        for (List<SimpleEntry<String, BigDecimal>> lista : manager.obtenerLimitesValidacionMapaPorAnio(2015).values()) {
            assertTrue(lista.isEmpty());
        }
        // A year with no rows gives empty lists, not null.
        assertTrue(manager.obtenerDatosIRPorAnio(2015).isEmpty());
        assertTrue(manager.obtenerExoDiscapacitados(2015).isEmpty());
    }

    @Test
    public void exoneracionesPorDiscapacidadDelAnio() {
        // 2016 has four exemptions. The first is code 1, covering 30 to 49 with a 60 percent rate;
        // the text attributes come back parsed as Integer and Double.
        List<ExoneracionDiscapacitados> exoneraciones = manager.obtenerExoDiscapacitados(2016);
        assertEquals(4, exoneraciones.size());
        ExoneracionDiscapacitados primera = exoneraciones.get(0);
        assertEquals(Integer.valueOf(1), primera.getCodigo());
        assertEquals(Integer.valueOf(2016), primera.getAnio());
        assertEquals(30.0, primera.getValorInicial(), 0);
        assertEquals(49.0, primera.getValorFinal(), 0);
        assertEquals(60.0, primera.getPorcentaje(), 0);
    }
}
