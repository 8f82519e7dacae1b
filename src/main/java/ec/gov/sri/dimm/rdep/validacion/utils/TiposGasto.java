package ec.gov.sri.dimm.rdep.validacion.utils;

/**
 * Pairs each expense type with a numeric id (1 to 10) and a fraccionBasica value kept as text; no
 * conversion or arithmetic happens here.
 */
public enum TiposGasto {

	EDUCACION(1, "0.325"), 
	SALUD(2, "1.3"), 
	ALIMENTACION(3, "0.325"), 
	VIVIENDA(4, "0.325"), 
	VESTIMENTA(5, "0.325"), 
	TOTAL_GP(6, "1.3"), 
	TERCERA_EDAD(7, "2.0"), 
	DISCAPACIDAD(8, "2.0"), 
	ARTE_CULTURA(9, "0.325"),
	EDUCACION_ARTE_Y_CULTURA(10, "0.325");

	private int id;
	private String fraccionBasica;

	private TiposGasto(int id, String fraccionBasica) {
		this.id = id;
		this.fraccionBasica = fraccionBasica;
	}

	/**
	 * Changes the id on the shared enum constant, so every user of that constant sees the new
	 * value.
	 */
	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return this.id;
	}

	public String getFraccionBasica() {
		return fraccionBasica;
	}

	public void setFraccionBasica(String fraccionBasica) {
		this.fraccionBasica = fraccionBasica;
	}

}
