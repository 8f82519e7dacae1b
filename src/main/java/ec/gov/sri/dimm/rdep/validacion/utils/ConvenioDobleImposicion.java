/*
 * Lists double-taxation-agreement codes with their descriptions; fromValue maps a code back to its
 * constant.
 */
package ec.gov.sri.dimm.rdep.validacion.utils;

public enum ConvenioDobleImposicion {
	SD("SD", "SIN DATO PARA EL PERÍODO (ANTERIORES AL 2013)"),
	NA("NA", "NO APLICA"),
	SI("SI", "CON CONVENIO"),
	NO("NO", "SIN CONVENIO");
	
	private String id;
	private String descripcion;

	private ConvenioDobleImposicion(String id, String descripcion) {
		this.descripcion = descripcion;
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public String getDescripcion() {
		return descripcion;
	}

	/**
	 * Linear search on the id, e.g. "SI" gives SI; an unknown code gives null, and a null argument
	 * throws NullPointerException from valor.equals.
	 */
	public static ConvenioDobleImposicion fromValue(String valor) {
		for (ConvenioDobleImposicion item : ConvenioDobleImposicion.values()) {
			if (valor.equals(item.getId())) {
				return item;
			}
		}
		return null;
	}

}
