// Stand-in for the maker's constants: the keys of the personal-expense limits.
package ec.gov.sri.anexo.rdep.analisis.semantico.v01;

public class Constantes {

    public static final String GP_EDUCACION = "educacion";
    public static final String GP_SALUD = "salud";
    public static final String GP_ALIMENTACION = "alimentacion";
    public static final String GP_VIVIENDA = "vivienda";
    public static final String GP_VESTIMENTA = "vestimenta";
    public static final String GP_TOTAL_GP = "totalGastosPersonales";
    public static final String GP_TERCERA_EDAD = "terceraEdad";
    public static final String GP_DISCAPACIDAD = "discapacidad";
    public static final String GP_ARTE_CULTURA = "arteCultura";
    public static final String GP_EDUCACION_ARTE_Y_CULTURA = "educacionArteCultura";
}
