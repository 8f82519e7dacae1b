/*
 * Exposes the income tax rate table (DatoIR rows) loaded once from the catalogos/datosIR.xml
 * resource. The static initializer converts every catalog item into a DatoIR, gathers them in a
 * DatosImpuestoRenta and wraps it in one JXPathContext shared by all instances. Each lookup builds
 * a JXPath expression by concatenating its arguments over the datosIR collection. Single-result
 * lookups return null when nothing matches; list lookups return an empty list.
 */
package ec.gov.sri.dimm.rdep.validacion.servicios;

import ec.gov.sri.dimm.rdep.validacion.DatoIR;
import ec.gov.sri.dimm.rdep.validacion.DatosImpuestoRenta;
import ec.gov.sri.dimm.rdep.validacion.RdepCatalogoDatosIR;
import ec.gov.sri.dimm.rdep.validacion.RdepCatalogoItemDatoIR;
import ec.gov.sri.dimm.rdep.validacion.servicios.interfaces.RdepServicioDatoIR;
import ec.gov.sri.dimm.rdep.validacion.utils.ResourceUtils;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.JAXBException;

import org.apache.commons.jxpath.JXPathContext;

public class RdepServicioDatoIRImpl implements RdepServicioDatoIR {

	/**
	 * Shared, read-only after class initialization; every query method evaluates against this one
	 * context.
	 */
	private static final JXPathContext CONTEXT;

	static {
		try {
			CONTEXT = JXPathContext.newContext(obtenerDatosIR());
			// Sin coincidencias getValue devuelve null en lugar de lanzar JXPathNotFoundException
			CONTEXT.setLenient(true);
		} catch (Exception e) {
			// Throwing an Error makes class initialization fail, so every later use of the class
			// fails too; read errors inside obtenerDatosIR never reach here, since it catches them
			// itself.
			throw new Error(e);
		}
	}

	/**
	 * IO and JAXB failures are only printed, so the table can come back empty or hold only the
	 * rows added before the failure, instead of aborting.
	 */
	private static DatosImpuestoRenta obtenerDatosIR() {
		DatosImpuestoRenta datosIR = new DatosImpuestoRenta();
		try {

			InputStream is = ResourceUtils.loadStream("catalogos/datosIR.xml");
			List<RdepCatalogoItemDatoIR> listaXML = RdepCatalogoDatosIR.load(is).getItems();
			for(RdepCatalogoItemDatoIR item : listaXML ){
				// Rows keep catalog order, which is the order JXPath walks and the order of the
				// first-match results below.
				datosIR.getDatosIR().add(convertirADatoIR(item));
			}
			
			
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JAXBException e) {
			e.printStackTrace();
		}
		return datosIR;
	}

	private static DatoIR convertirADatoIR(RdepCatalogoItemDatoIR item){
		DatoIR datoIR = new DatoIR(
				item.getId(), item.getAnio(), 
				new BigDecimal(item.getFraccBasica().doubleValue()), 
				new BigDecimal(item.getExcesoHasta().doubleValue()), 
				new BigDecimal(item.getImpFraccBasica().doubleValue()), 
				new BigDecimal(item.getPorImpFraccExe().doubleValue()));
		return datoIR;
	}

	
	
	@Override
	public DatoIR buscarPorId(int id) {
		// Picks the row whose id equals the argument; with several equal ids, getValue returns the
		// first in catalog order.
		return (DatoIR) CONTEXT.getValue("/datosIR[id=" + id + "]");
	}

	@Override
	public List<DatoIR> obtenerTodos() {
		return (List<DatoIR>) CONTEXT.getValue("/datosIR");
	}

	@Override
	public DatoIR buscarImpuestoRentaCausado(int anio,BigDecimal baseImponible) {
		// Finds the bracket that holds the base: fraccBasica inclusive, excesoHasta exclusive. For
		// anio=2020 and base 15000 the path is /datosIR[anio=2020 and fraccBasica <=15000 and
		// excesoHasta > 15000]. A base equal to excesoHasta falls into the next bracket.
		return (DatoIR) CONTEXT.getValue("/datosIR[anio=" + anio + " and fraccBasica <="
				+     baseImponible + " and excesoHasta > " + baseImponible +"]");
	}

	/*
	 * Busca un DatoIR en función del año y del exceso hasta igual a la base imponible
	 * @param anio
	 * @param baseImponible
	 * @return Objeto con el DatoIR; Nulo en caso de no existir registros para los datos especificados
	 */
	public DatoIR buscarImpuestoRentaCausadoMax(int anio,BigDecimal baseImponible) {
		DatoIR dato = null;
		// Needs an exact equality on excesoHasta, so it only finds the row whose upper limit is
		// exactly the base; the null check guards the lenient no-match result before the cast.
		Object obj = CONTEXT.getValue("/datosIR[anio=" + anio + " and excesoHasta = "
				+     baseImponible +"]");
		if(obj != null){
			dato = (DatoIR) obj;
		}
		return dato;
	}
	
	@Override
	public List<DatoIR> buscarPorAnio(int anio) {
		// iterate yields every matching row, unlike getValue which returns only the first.
		Iterator iterator = CONTEXT.iterate("/datosIR[anio=" + anio + "]");
		List<DatoIR> lista = new ArrayList<DatoIR>(0);
		while (iterator.hasNext()) {
			lista.add((DatoIR) iterator.next());
		}
		return lista;
	}

	@Override
	public List<DatoIR> buscarPorAnioFraccBasica(int anio,
			BigDecimal baseImponible) {
		// Returns every bracket of the year that starts at or below the given value, i.e. that
		// bracket and all lower ones, in catalog order.
		Iterator iterator = CONTEXT.iterate("/datosIR[anio=" + anio + " and fraccBasica <="
				+     baseImponible +"]");
		List<DatoIR> lista = new ArrayList<DatoIR>(0);
		while (iterator.hasNext()) {
			lista.add((DatoIR) iterator.next());
		}
		return lista;
	}
}
