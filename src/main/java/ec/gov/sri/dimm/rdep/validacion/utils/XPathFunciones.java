/*
 * Supplies date-comparison functions for JXPath expressions. esFechaAntes and esFechaDespues both
 * delegate to verificarFecha. It parses the parameter and each node value as yyyy-MM-dd and
 * returns true as soon as one node passes an inclusive comparison. An empty node set gives false.
 * A node value that does not parse aborts the whole call with a RuntimeException rather than being
 * skipped.
 */
package ec.gov.sri.dimm.rdep.validacion.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

import org.apache.commons.jxpath.NodeSet;
import org.apache.commons.jxpath.Pointer;

/**
 * Funciones para la rdep
 */
public class XPathFunciones {

	private static final String FORMATO_FECHA = "yyyy-MM-dd";

	/**
	 * One shared formatter serves every call. DateFormat.parse(String) reads only a leading date,
	 * so "2020-01-01T10:00" parses as 2020-01-01. SimpleDateFormat is lenient by default, so an
	 * out-of-range month rolls over instead of failing.
	 */
	private static final DateFormat FORMATEADOR = new SimpleDateFormat(FORMATO_FECHA);

	/**
	 * Funcion que verifica si algun nodo date es igual o anterior a su parametro
	 * @param nodeSet
	 * @param value
	 * @return
	 */
	public static boolean esFechaAntes(NodeSet nodeSet, Object value) {
		return verificarFecha(nodeSet, value, true);
	}

	/**
	 * Funcion que verifica si algun nodo date es igual o posterior a su parametro
	 * 
	 * @param nodeSet
	 * @param value
	 * @return
	 */
	public static boolean esFechaDespues(NodeSet nodeSet, Object value) {
		return verificarFecha(nodeSet, value, false);
	}

	/**
	 * Compara las fechas de los nodos con la fecha indicada.
	 * 
	 * @param nodeSet
	 * @param value
	 * @param antes true para buscar fechas iguales o anteriores; false para iguales o posteriores
	 * @return
	 */
	public static boolean verificarFecha(NodeSet nodeSet, Object value, boolean antes) {

		// Checked before parsing so a missing parameter is reported explicitly rather than through
		// value.toString().
		if (value == null) {
			throw new NullPointerException("El valor de comparacion no puede ser nulo");
		}

		Date fechaParametro = null;

		try {
			fechaParametro = FORMATEADOR.parse(value.toString());
		} catch (ParseException e) {
			throw new RuntimeException("El valor de comparacion debe estar en el formato " + FORMATO_FECHA + ": "
					+ value);
		}

		Iterator iter = nodeSet.getPointers().iterator();

		while (iter.hasNext()) {

			Pointer item = (Pointer) iter.next();

			Date fechaXML = null;

			try {
				fechaXML = FORMATEADOR.parse(item.getValue().toString());
			} catch (ParseException e) {
				throw new RuntimeException("El parametro provisto del XML debe estar en el formato " + FORMATO_FECHA
						+ ": " + item.getValue());
			}

			if (antes) {

				// Inclusive check: nodes 2019-05-01 and 2021-01-01 against "2020-01-01" return
				// true on the first node, since it compares below zero.
				if (fechaXML.compareTo(fechaParametro) <= 0) {
					return true;
				}
			} else {
				// Also inclusive: a node equal to the parameter date counts as after it.
				if (fechaXML.compareTo(fechaParametro) >= 0) {
					return true;
				}
			}
		}
		// Reached only when no node satisfies the comparison, including an empty node set.
		return false;
	}
}
