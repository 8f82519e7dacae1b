package ec.gov.sri.dimm.rdep.validacion.servicios.interfaces;

import ec.gov.sri.dimm.rdep.validacion.DatoIR;

import java.math.BigDecimal;
import java.util.List;

/**
 * Servicio que gestiona los datos de IR (tabla para el cálculo del IR)
 *
 */
public interface RdepServicioDatoIR {

	/**
	 * Busca un DatoIR para el id especificado
	 * @param id
	 * @return
	 */
	DatoIR buscarPorId(int id);
	
	/**
	 * Obtiene todos los datosIR
	 * @return
	 */
	List<DatoIR> obtenerTodos();

	/**
	 * Busca un impuesto a la renta causado
	 * @param anio
	 * @param baseImponibleAcrumulada
	 * @return
	 */
	DatoIR buscarImpuestoRentaCausado(int anio, BigDecimal baseImponibleAcrumulada);
        
	/**
	 * Busca datos IR por el año especificado
	 * @param anio
	 * @return
	 */
	List<DatoIR> buscarPorAnio(int anio);

	/**
	 * Busca datos IR por el año especificado cuya fracción básica no supera el valor indicado
	 * @param anio
	 * @param fracBasica
	 * @return
	 */
	List<DatoIR> buscarPorAnioFraccBasica(int anio, BigDecimal fracBasica);
	
}
