/*
 * Enumerates disability types by two-digit code and description; fromValue turns a code such as
 * "02" into TRABAJADOR_CON_DISCAPACIDAD_02.
 */
package ec.gov.sri.dimm.rdep.validacion.utils;

public enum TipoDiscapacidad {
	SIN_DATO_00("00", "SIN DATO PARA EL PERÍODO (ANTERIORES AL 2013)"),
	NO_APLICA_01("01", "NO APLICA"),
	TRABAJADOR_CON_DISCAPACIDAD_02("02","TRABAJADOR CON DISCAPACIDAD"),
	SUSTITUTO_PERSONA_CON_DISCAPACIDAD_03("03","TRABAJADOR QUE ACTÚA EN CALIDAD DE SUSTITUTO DE UNA PERSONA CON DISCAPACIDAD"),
	ACTUAL_CALIDAD_SUSTITUTO_CON_DISCAPACIDAD_04("04","TRABAJADOR TIENE CÓNYUGE, PAREJA EN UNIÓN DE HECHO O HIJO CON DISCAPACIDAD Y SE ENCUENTRA BAJO SU CUIDADO Y/O RESPONSABILIDAD");
	
	private String codigo;
	private String descripcion;

	private TipoDiscapacidad(String codigo, String descripcion) {
		this.codigo = codigo;
		this.descripcion = descripcion;
	}

	public String getCodigo() {
		return codigo;
	}

	/**
	 * Enum constants are single shared instances, so calling this changes the code seen by every
	 * caller and what fromValue matches from then on.
	 */
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getDescripcion() {
		return descripcion;
	}

	/**
	 * Like setCodigo, this changes the description of the shared constant for the whole JVM.
	 */
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
	
	/**
	 * Compares the text exactly, so "2" does not match "02"; no match gives null, and a null
	 * argument throws NullPointerException.
	 */
	public static TipoDiscapacidad fromValue(String valor) {
		for (TipoDiscapacidad item : TipoDiscapacidad.values()) {
			if (valor.equals(item.getCodigo())) {
				return item;
			}
		}
		return null;
	}

}
