/*
 * Lists identification types by one-letter code, with a description and an expected digit count.
 * The counts are 0 for N, 10 for C and 13 for E and P. fromValue resolves a code to its constant.
 */
package ec.gov.sri.dimm.rdep.validacion.utils;

public enum TipoIdentificacion {

	SIN_DATO_00("N", "SIN DATO PARA EL PERÍODO", 0),
	CEDULA("C", "CÉDULA", 10), 
	TRIBUTARIA_EXTERIOR("E", "IDENTIFICACIÓN TRIBUTARIA DEL EXTERIOR ", 13), 
	PASAPORTE("P", "PASAPORTE", 13);

	private String codigo;
	private String descripcion;
	private int numDigitos;

	private TipoIdentificacion(String codigo, String descripcion, int numDigitos) {
		this.codigo = codigo;
		this.descripcion = descripcion;
		this.numDigitos = numDigitos;

	}

	public String getCodigo() {
		return codigo;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public int getNumDigitos() {
		return numDigitos;
	}
	
	/**
	 * Case-sensitive, so "c" gives null rather than CEDULA; a null argument throws
	 * NullPointerException.
	 */
	public static TipoIdentificacion fromValue(String valor) {
		for (TipoIdentificacion item : TipoIdentificacion.values()) {
			if (valor.equals(item.getCodigo())) {
				return item;
			}
		}
		return null;
	}
	

}
